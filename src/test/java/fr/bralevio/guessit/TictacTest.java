/*
 * Drives GITictac, the 50-question timed pack. packTT.dat holds "AQ" plus the next question and
 * resopackTT.dat the answered count. tempstt.dat holds the elapsed milliseconds, and points.dat
 * the balance the end bonus is added to. tictacAt writes the first three files and starts the
 * screen, so a test can begin at any question or time. question checks the number, the hinted
 * letter and the definition.
 */
package fr.bralevio.guessit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;

/** TicTac: 50 questions against a clock that goes on across visits, and the time bonus at the end. */
public class TictacTest extends GameTest {

    static void answer(GITictac tictac, String reply) {
        ((EditText) tictac.findViewById(R.id.rep2)).setText(reply);
        tap(tictac, R.id.bok2);
    }

    /**
     * The answer field starts filled with the letter the answer begins with, and the number is
     * followed by a newline.
     */
    static void question(GITictac tictac, String number, String letter, int question) {
        assertEquals(number + "\n", text(tictac, R.id.numero2));
        assertEquals(letter, text(tictac, R.id.rep2));
        assertEquals(tictac.getString(question) + ".", text(tictac, R.id.def2));
    }

    /**
     * MainActivity is started first, then the files are written, then TicTac is started and reads
     * them.
     */
    static GITictac tictacAt(String code, String answered, String time) throws Exception {
        start(MainActivity.class);
        write("packTT.dat", code);
        write("resopackTT.dat", answered);
        write("tempstt.dat", time);
        return start(GITictac.class);
    }

    @Test
    public void afterThreePartyGamesTheRulesOpenTicTacAndARightAnswerMovesOn() throws Exception {
        // Three party games played is enough to open TicTac through its rules message.
        write("multi.dat", "3");
        GIPack packs = PackTest.packsFromTheMenu();
        tap(packs, R.id.gip5);
        assertEquals(packs.getString(R.string.ptictacregles), text(packs, R.id.infob));
        tap(packs, R.id.boboui);
        GITictac tictac = next(packs, GITictac.class);
        assertEquals("TT", read("pack.dat"));
        // With no saved time, the clock starts at 00:00.
        assertEquals("00:00", text(tictac, R.id.chronometer1));
        question(tictac, "001", "A", R.string.pttq1);
        answer(tictac, "astronaut");
        // A right answer hides OK until the message is dismissed.
        assertFalse(shown(tictac, R.id.bok2));
        assertEquals(tictac.getString(R.string.qcorrecttt), text(tictac, R.id.infobq2));
        assertEquals("AQ002", read("packTT.dat"));
        assertEquals("001", read("resopackTT.dat"));
        tap(tictac, R.id.bobouiq2);
        assertTrue(shown(tictac, R.id.bok2));
        question(tictac, "002", "B", R.string.pttq2);
    }

    @Test
    public void aWrongAnswerWritesNothingAndTheSecondAnswerIsAccepted() throws Exception {
        GITictac tictac = tictacAt("AQ004", "003", "Z");
        question(tictac, "004", "D", R.string.pttq4);
        answer(tictac, "Dunno");
        assertEquals(tictac.getString(R.string.qfaux), text(tictac, R.id.infobq2));
        assertEquals("AQ004", read("packTT.dat"));
        assertEquals("003", read("resopackTT.dat"));
        tap(tictac, R.id.bobouiq2);
        question(tictac, "004", "D", R.string.pttq4);
        // "Dunno" is refused, while "the Deepavali" is accepted despite the leading article.
        answer(tictac, "the Deepavali");
        assertEquals("AQ005", read("packTT.dat"));
        assertEquals("004", read("resopackTT.dat"));
    }

    @Test
    public void theClockGoesOnFromTheSavedTimeAcrossVisits() throws Exception {
        GITictac tictac = tictacAt("AQ010", "009", "65000");
        // 65000 ms is 1 minute 5 seconds.
        assertEquals("01:05", text(tictac, R.id.chronometer1));
        // The host never tells the window that the app is visible, and a Chronometer ticks only then.
        tictac.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        idle(Duration.ofMillis(10500));
        // 10.5 seconds later the clock shows ten more whole seconds.
        assertEquals("01:15", text(tictac, R.id.chronometer1));
        tictac.onBackPressed();
        opened(tictac, GIPack.class);
        // 75000 ms is the 01:15 shown: 65000 + 10500 would be 75500, so the half second is not
        // kept. Starting again resumes from it.
        assertEquals("75000", read("tempstt.dat"));
        assertEquals("01:15", text(start(GITictac.class), R.id.chronometer1));
    }

    @Test
    public void question50EndsThePackWithTheTimeBonusOnceAndOkOpensThePacks() throws Exception {
        // 1800000 ms is 30 minutes, which earns 75 points: the balance goes from 10 to 85.
        GITictac tictac = tictacAt("AQ050B", "049", "1800000");
        question(tictac, "050", "M", R.string.pttq50);
        answer(tictac, "Meteor");
        assertEquals("AQ051", read("packTT.dat"));
        assertEquals("050", read("resopackTT.dat"));
        tap(tictac, R.id.bobouiq2);
        assertEquals("85", read("points.dat"));
        assertEquals(tictac.getString(R.string.ptictacresult) + " 75 " + tictac.getString(R.string.ptictacpoints),
                text(tictac, R.id.infobq2));
        assertFalse(shown(tictac, R.id.bok2));
        tap(tictac, R.id.bobouiq2);
        opened(tictac, GIPack.class);
        assertEquals("85", read("points.dat"));
        // The end screen shown again, as after a rotation, tells the same bonus and adds nothing.
        assertTrue(text(start(GITictac.class), R.id.infobq2).contains(" 75 "));
        assertEquals("85", read("points.dat"));
    }

    @Test
    public void theBonusIs100UpTo25Minutes50UpTo2HoursAnd25After() throws Exception {
        // 25 minutes, 1 hour and 2 hours give 100, 50 and 25, added to 10.
        String[] times = {"1500000", "3600000", "7200000"};
        int[] gains = {100, 50, 25};
        for (int i = 0; i < 3; i++) {
            // AQ051 starts on the finished pack, so the bonus is added as the screen starts.
            GITictac tictac = tictacAt("AQ051", "050", times[i]);
            assertEquals(String.valueOf(10 + gains[i]), read("points.dat"));
            assertTrue(text(tictac, R.id.infobq2).contains(" " + gains[i] + " "));
            // Resets the balance to 10 so each pass adds its bonus to the same base.
            write("points.dat", "10");
        }
    }
}
