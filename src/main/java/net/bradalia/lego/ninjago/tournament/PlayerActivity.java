/*
 * Plays one YouTube video whose ID arrives in the VIDEO_ID intent extra. onCreate reads the ID,
 * then initializes the player fragment from the layout with the API key; on success the video is
 * cued, and on failure an error toast appears.
 */
package net.bradalia.lego.ninjago.tournament;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import net.bradalia.lego.ninjago.tournament.constants.Properties;

public class PlayerActivity extends TemplateActivity {
    /**
     * Intent extra key under which callers put the video ID.
     */
    public static final String VIDEO_ID = "video_id";
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        if (getIntent() != null) {
            videoId = getIntent().getStringExtra(VIDEO_ID);
        }
        YouTubePlayerFragment youTubePlayerFragment =
                (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_fragment);
        youTubePlayerFragment.initialize(Properties.YOUTUBE_API_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                                boolean wasRestored) {
                // A missing or empty ID leaves the player initialized with nothing cued; cueVideo
                // prepares the video without starting playback.
                if (videoId != null && !videoId.isEmpty()) {
                    player.cueVideo(videoId);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
                // errorReason is not shown; the user sees only the generic error string.
                Toast.makeText(PlayerActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
