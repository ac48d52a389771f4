/*
 * Starting from SplashActivity, builds each screen with Robolectric, runs the main looper three
 * simulated seconds, prints its shown texts with the recursive print, and follows the activity it
 * started until one starts nothing.
 */
package net.bradalia.lego.ninjago.tournament;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the app and prints each screen it opens. Run by name only, not a test. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        while (next != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Three seconds outlasts the splash's 2.5-second delay checked in AppTest, so the
            // splash has started the menu before the next intent is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // getNextStartedActivity gives null when the screen started nothing, which ends the
            // loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown())
            System.out.println("   " + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
