/*
 * Runs the app under Robolectric and gives the game tests the steps they drive screens with. start
 * builds a screen from an intent, next launches the target of the intent a screen started, tap
 * clicks and runs due main-thread work, and idle moves the main looper's clock on. A media
 * provider records each sound source the app sets up, and write and read reach the app's private
 * save files.
 */
package fr.bralevio.guessit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part shared by the tests: media the app plays, screens, taps and save files. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    /** The sounds the app has loaded since the test began. */
    static final List<DataSource> sounds = new ArrayList<>();

    /**
     * Runs before each test: empties the shared list, then answers every media lookup with a 500
     * ms duration and no prepare delay, after recording the source.
     */
    @Before
    public void hostMedia() {
        sounds.clear();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            sounds.add(ds);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    static boolean loaded(int sound) {
        // Matches only a source given as an android.resource URI built from the package name and
        // the raw resource id.
        return sounds.contains(DataSource.toDataSource("android.resource://" + context().getPackageName() + "/" + sound));
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The given intent is pointed at screen, and setup takes the activity through creation up
        // to being resumed.
        return Robolectric.buildActivity(screen, intent.setClass(context(), screen)).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** The intent of the screen that activity opened last, checked to be of the given class. */
    static Intent opened(Activity activity, Class<? extends Activity> screen) {
        // The started intent is taken off the shadow's queue, so each start can be checked once;
        // when nothing was started the check fails on null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Opens, as the app would, the screen that activity started. */
    static <T extends Activity> T next(Activity activity, Class<T> screen) {
        return start(screen, opened(activity, screen));
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A zero idle runs tasks already due but leaves delayed ones, such as timers, waiting.
        idle(Duration.ZERO);
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void write(String file, String value) throws Exception {
        try (FileOutputStream out = context().openFileOutput(file, Context.MODE_PRIVATE)) {
            out.write(value.getBytes());
        }
    }

    static String read(String file) throws Exception {
        try (InputStreamReader in = new InputStreamReader(context().openFileInput(file))) {
            // A single read of at most 255 chars; an empty file gives -1 and so "".
            char[] buffer = new char[255];
            int n = in.read(buffer);
            return n < 0 ? "" : new String(buffer, 0, n);
        }
    }
}
