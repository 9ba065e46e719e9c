/*
 * Starts the app as a launcher would: it asks the package manager for the launch intent, checks it
 * names SplashScreenActivity, starts it and advances the clock. Nothing opens at 3.9 seconds, and
 * MainActivity has opened at 4.0. The menu's visible texts are then printed to standard output and
 * must include the Play label. visibleTexts walks the view tree depth first.
 */
package fr.bralevio.guessit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The start: opens the launcher that the manifest names, lets the splash run and prints what the
 * main menu shows. The README's start command runs this.
 */
public class StartTest extends GameTest {

    @Test
    public void splashOpensTheMainMenuAfterFourSeconds() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so this follows what the
        // manifest declares.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(SplashScreenActivity.class, launcher);
        Activity splash = start(launcher, launch);

        // 3900 ms then 100 ms more sit on either side of the 4-second delay.
        idle(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(Duration.ofMillis(100));
        Activity menu = next(splash, MainActivity.class);

        List<String> texts = new ArrayList<String>();
        visibleTexts(menu.getWindow().getDecorView(), texts);
        System.out.println("MainActivity shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(texts.contains(menu.getString(R.string.giplay)));
    }

    /**
     * A view that is not VISIBLE is skipped with all its children. Buttons count too, as TextView
     * subclasses. Texts are trimmed, blanks are dropped, and the rest are added in tree order.
     */
    static void visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
