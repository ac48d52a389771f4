/*
 * Shows a YouTube playlist one page at a time in a list fragment. onCreate attaches the fragment
 * and starts the first load. loadVideos runs a background task that builds a YouTube Data API
 * client, requests up to 25 items of the configured playlist, appends them to the shared videos
 * list and stores the next page token. Back on the UI thread the task clears the loading flag,
 * then either has the fragment redraw from getVideos or shows an error toast. The isLoading and
 * isLastPage flags stop loadVideos from starting a request while one runs or after the final page.
 */
package net.bradalia.lego.ninjago.tournament;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.bradalia.lego.ninjago.tournament.constants.Properties;
import net.bradalia.lego.ninjago.tournament.fragments.VideoListFragment;
import net.bradalia.lego.ninjago.tournament.utils.Auth;

public class MainActivity extends TemplateActivity {

    private static YouTube youtube;
    /**
     * Page size passed to setMaxResults; a 60-item playlist, for example, takes three requests
     * returning 25, 25 and 10 items.
     */
    private static final long NUMBER_OF_VIDEOS_RETURNED = 25;
    private VideoListFragment listFragment;
    /**
     * Null before the first request, so the first page is fetched; each response replaces it.
     * After the last page it is null again, and isLastPage stops further requests.
     */
    private String nextPageToken;
    private boolean isLastPage;
    private boolean isLoading;
    /**
     * Accumulated items from every page loaded so far; after onCreate it is only appended to.
     */
    private List<PlaylistItem> videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        videos = new ArrayList<>();
        listFragment = new VideoListFragment();
        // The fragment is in place before loadVideos runs, so onPostExecute has a fragment to
        // refresh.
        getFragmentManager().beginTransaction().replace(R.id.frame_list, listFragment).commit();
        loadVideos();

    }

    private void refresh() {
        listFragment.refresh();
    }

    /**
     * Returns the live list rather than a copy, so readers see items added by later pages.
     */
    public List<PlaylistItem> getVideos() {
        return videos;
    }

    /**
     * Does nothing while a request is running or once the last page has arrived; otherwise starts
     * a task that fetches the page after nextPageToken.
     */
    public void loadVideos() {
        if (!isLoading && !isLastPage)
            new GetVideosAsyncTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private class GetVideosAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            // Set on the UI thread before doInBackground starts, so a loadVideos call made in the
            // meantime returns without starting a second task.
            isLoading = true;
        }

        @Override
        protected String doInBackground(Void... params) {
            // The client is rebuilt for every page request; its initializer leaves requests
            // unchanged, and the root URL comes from the youtube.root.url system property if set,
            // else the library default.
            youtube = new YouTube.Builder(Auth.HTTP_TRANSPORT, Auth.JSON_FACTORY, new HttpRequestInitializer() {
                @Override
                public void initialize(HttpRequest request) throws IOException {
                }
            }).setApplicationName("youtube-cmdline-search-sample")
                    .setRootUrl(System.getProperty("youtube.root.url", YouTube.DEFAULT_ROOT_URL)).build();

            try {
                // Define the API request for retrieving the playlist items.
                YouTube.PlaylistItems.List search = youtube.playlistItems().list("id,snippet");
                // Requests are authorized with the API key alone.
                search.setKey(Properties.YOUTUBE_API_KEY);
                search.setMaxResults(NUMBER_OF_VIDEOS_RETURNED);
                search.setPlaylistId(Properties.YOUTUBE_PLAYLIST_ID);
                // Omitted on the first request, so the first page is returned.
                if (nextPageToken != null)
                    search.setPageToken(nextPageToken);
                // Call the API and append the returned items.
                PlaylistItemListResponse searchResponse = search.execute();
                nextPageToken = searchResponse.getNextPageToken();
                // In the 60-item example, the third response has no token, so isLastPage becomes
                // true.
                isLastPage = nextPageToken == null;
                List<PlaylistItem> searchResultList = searchResponse.getItems();
                // A null item list adds nothing, but the token and isLastPage above are still
                // updated.
                if (searchResultList != null) {
                    videos.addAll(searchResultList);
                }
                Log.e("TEST", "Size: " + videos.size());
            } catch (IOException e) {
                Log.e("ERROR", e.toString());
                // A non-null result tells onPostExecute the request failed; since execute threw
                // before the token was updated, a later loadVideos retries the same page.
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Cleared on success and on failure alike, so another load can start either way.
            isLoading = false;
            if (result == null)
                refresh();
            else {
                Toast.makeText(MainActivity.this, R.string.error, Toast.LENGTH_LONG).show();
            }
        }
    }

}
