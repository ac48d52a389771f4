/*
 * Inflates the menu layout; openVideos takes the clicked View as a layout click handler would and
 * starts MainActivity, as AppTest checks by clicking button_videos.
 */
package net.bradalia.lego.ninjago.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu: its one button opens the video list, MainActivity.
 */
public class MenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    public void openVideos(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }
}
