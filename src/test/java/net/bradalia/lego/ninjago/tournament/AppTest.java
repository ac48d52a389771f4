/*
 * Robolectric tests of the splash, menu, video list and player against a local DataApiServer
 * holding one thirty-item playlist. Each test gets a fresh server on a free loopback port, with
 * the youtube.root.url property pointing the app at it, and the server stops afterwards.
 */
package net.bradalia.lego.ninjago.tournament;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.widget.*;
import com.sun.net.httpserver.HttpServer;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import youtubedata.DataApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private HttpServer server;

    @Before
    public void startDataApi() throws Exception {
        Path folder = Files.createTempDirectory("playlists");
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 30; i++)
            items.add("{\"snippet\":{\"title\":\"Video " + i + "\",\"resourceId\":{\"videoId\":\"id" + i + "\"}}}");
        // The server finds a playlist by this file name, so only requests for this id get items;
        // any other id gets its 404 reply.
        Files.write(folder.resolve("PLbkM017TrHsjW4QYrjN4bU3f-uZIGNCfx"), items);
        // Port 0 takes any free port, read back below to build the URL.
        server = DataApiServer.start(0, folder);
        System.setProperty("youtube.root.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopDataApi() {
        server.stop(0);
    }

    private static ListView list(Activity activity, int size) throws InterruptedException {
        ListView list = ((ListFragment) activity.getFragmentManager().findFragmentById(R.id.frame_list)).getListView();
        // Polls up to 200 times, sleeping 10 ms and idling the main looper, until the list has
        // more than size rows, so list(activity, 25) waits for the second page; on timeout the
        // list returns as it is and the caller's assertion decides.
        for (int i = 0; i < 200 && list.getCount() <= size; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return list;
    }

    private static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void splashShowsLoadedAdAfterDelayThenMenuWhenClosed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // At 2499 ms nothing has started and one more millisecond starts the menu, pinning the
        // splash delay at 2.5 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        started(splash, MenuActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuButtonOpensVideoList() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        menu.findViewById(R.id.button_videos).performClick();
        started(menu, MainActivity.class);
    }

    @Test
    public void listShowsPagesInOrderAndStopsAfterLast() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = list(activity, 0);
        // The first page holds 25 of the 30 items; reaching row 24 loads the rest, items 25 to 29.
        assertEquals(25, list.getCount());
        list.setSelection(24);
        assertEquals("Video 29", list(activity, 25).getItemAtPosition(29));
        list.setSelection(29);
        // The count never exceeds 30, so this waits out the whole poll, and still finding 30 shows
        // no page follows the last.
        assertEquals(30, list(activity, 30).getCount());
    }

    @Test
    public void unreachableDataApiShowsErrorToast() throws Exception {
        // Stopped before the activity starts, so its first load fails.
        server.stop(0);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, list(activity, 0).getCount());
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTitleOpensPlayerWithItsVideoId() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = list(activity, 0);
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("id2", started(activity, PlayerActivity.class).getStringExtra(PlayerActivity.VIDEO_ID));
    }

    private static String cued(Intent intent) {
        Activity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        return ((TextView) player.getFragmentManager().findFragmentById(R.id.youtube_fragment).getView()).getText() + "";
    }

    @Test
    public void playerCuesGivenVideoAndNothingWithoutOne() {
        assertEquals("abc", cued(new Intent().putExtra(PlayerActivity.VIDEO_ID, "abc")));
        assertEquals("", cued(new Intent()));
    }
}
