/*
 * Shows a splash screen while an interstitial ad loads, then after 2.5 seconds either shows the ad
 * or opens MenuActivity directly. When the ad is shown, MenuActivity starts only once the ad is
 * closed. The splash activity finishes right after that delayed decision in both cases.
 */
package net.bradalia.lego.ninjago.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class SplashActivity extends Activity {

    private Interstitial interstitial_Ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // The ad is created with the app ID from the appnext_id string resource.
        interstitial_Ad = new Interstitial(SplashActivity.this, getString(R.string.appnext_id));

        //Optional - Loading the ad
        interstitial_Ad.loadAd();

        //Optional - Set an AdListener to handle the different events.
        interstitial_Ad.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded() {
            }
        });

        interstitial_Ad.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {

            }
        });

        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                // When the ad was shown, this is the only path to the menu, and it runs after the
                // splash has already finished.
                startActivity(new Intent(SplashActivity.this, MenuActivity.class));
            }
        });

        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {

            }
        });

        // Schedule a task for displaying the Ad
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // An ad that finishes loading after the 2500 ms delay is never shown; the menu
                // opens instead.
                if (interstitial_Ad.isAdLoaded()) {
                    interstitial_Ad.showAd();
                } else {
                    startActivity(new Intent(SplashActivity.this, MenuActivity.class));
                }
                // Called in both branches, so Back from the menu does not return to the splash.
                finish();
            }
        }, 2500);
    }
}
