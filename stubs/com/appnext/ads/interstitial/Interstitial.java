// Stand-in for the Appnext ads SDK (an ad service): the ad loads at once, shows nothing, and is closed.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.*;

public class Interstitial {

    private boolean loaded;
    private OnAdClosed onAdClosed;

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        onAdClosed.onAdClosed();
    }

    /**
     * Callback ignored, so adLoaded never fires, unlike the Appnext SDK after loading.
     */
    public void setOnAdLoadedCallback(OnAdLoaded callback) {
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
    }
}
