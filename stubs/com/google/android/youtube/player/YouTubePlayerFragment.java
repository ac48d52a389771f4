// Stand-in for the YouTube Android Player API (it needs the YouTube app): initializes at once, plays nothing
// and shows the cued video id.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer, YouTubePlayer.Provider {

    private TextView view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view = new TextView(getActivity());
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Passes itself as player and ignores developerKey; the real fragment supplies a separate
        // YouTubePlayer.
        listener.onInitializationSuccess(this, this, false);
    }

    @Override
    public void cueVideo(String videoId) {
        view.setText(videoId);
    }
}
