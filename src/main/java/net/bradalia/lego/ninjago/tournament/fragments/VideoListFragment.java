/*
 * Shows MainActivity's video titles, asks it for the next page when scrolled to the end, and plays
 * a tapped row's video, keeping no videos itself. Handlers cast the host to MainActivity and use a
 * row position as an index into getVideos, so rows match videos only while refresh has run since
 * that list last changed.
 */
package net.bradalia.lego.ninjago.tournament.fragments;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.api.services.youtube.model.PlaylistItem;

import net.bradalia.lego.ninjago.tournament.MainActivity;
import net.bradalia.lego.ninjago.tournament.PlayerActivity;

/**
 * Lists MainActivity's videos; reaching the end loads the next page, a tap plays the video.
 */
public class VideoListFragment extends ListFragment implements AbsListView.OnScrollListener {

    /**
     * Created on first refresh, then only emptied and refilled.
     */
    private ArrayAdapter<String> adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setOnScrollListener(this);
        refresh();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // True once the last row shows, e.g. first 20 plus 5 visible reaching total 25; an empty
        // list is skipped, and each further scroll there can call loadVideos again.
        if (total > 0 && first + visible >= total)
            ((MainActivity) getActivity()).loadVideos();
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        PlaylistItem item = ((MainActivity) getActivity()).getVideos().get(position);
        startActivity(new Intent(getActivity(), PlayerActivity.class)
                .putExtra(PlayerActivity.VIDEO_ID, item.getSnippet().getResourceId().getVideoId()));
    }

    /**
     * Shows the list of videos as it now is.
     */
    public void refresh() {
        if (adapter == null)
            setListAdapter(adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1));
        adapter.clear();
        for (PlaylistItem item : ((MainActivity) getActivity()).getVideos())
            adapter.add(item.getSnippet().getTitle());
    }
}
