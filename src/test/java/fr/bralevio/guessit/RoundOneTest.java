/*
 * Plays round 1 of the party game. Each turn screen (GIwordsToGuess for player 1, then GIWTGP2,
 * GIWTGP3 and so on) shows words from the bowl. GIWTGVerif then validates or refuses what was
 * found and opens the next turn or GIResults. State passes between screens in static maps and
 * lists on GIWordsSelection, GIWTGVerif and GIWTGVerifm2, and in the "key" (player count) and
 * "keymanche" extras. firstTurn, findOne and turn chain these steps so a test can walk a whole
 * round. The last tests start single screens directly after filling the static maps themselves.
 */
package fr.bralevio.guessit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;

/** Round 1: each turn is checked and scored, passes to the next player, and ends on GIResults. */
public class RoundOneTest extends GameTest {

    /**
     * The pack-1 count sets the bowl size ("005" gives five words), and the other packs are set to
     * 000.
     */
    static GIwordsToGuess firstTurn(String unlocked) throws Exception {
        SetupTest.unlock(unlocked);
        return SetupTest.names(SetupTest.fromTheMenu(), "Ann", "Bob", "Cid", "Dee");
    }

    /** A turn that finds the word shown, then, unless that emptied the pool, runs out of time. */
    static void findOne(Activity turn) {
        // The first tap starts the turn and shows a word, and the second finds it.
        tap(turn, R.id.bstartchrono);
        tap(turn, R.id.bstartchrono);
        // peek leaves the started intent in place for next() to read. If no screen opened, 31
        // seconds of clock time run out the turn's timer.
        if (shadowOf(turn).peekNextStartedActivity() == null) {
            idle(Duration.ofSeconds(31));
        }
    }

    /** Finds one word on this turn, validates it and opens the next screen of the given class. */
    static <T extends Activity> T turn(Activity turn, Class<? extends Activity> verify, Class<T> then) {
        // Fails unless the turn opens the verify class and validating opens the class given as
        // then.
        findOne(turn);
        Activity check = next(turn, verify);
        tap(check, R.id.bvalid);
        return next(check, then);
    }

    @Test
    public void aFourPlayerRoundEndsOnTheResultsWithTheValidatedPoints() throws Exception {
        // A bowl of five words with one found per turn lasts five turns: Ann, Bob, Cid, Dee, then
        // Ann again, whose word empties it.
        GIwordsToGuess first = firstTurn("005");
        findOne(first);
        GIWTGVerif check = next(first, GIWTGVerif.class);
        // stock_list carries only the word found on this turn.
        assertEquals(1, check.getIntent().getStringArrayListExtra("stock_list").size());
        assertTrue(text(check, R.id.tvscore).startsWith("Ann"));
        tap(check, R.id.bvalid);
        GIWTGP2 second = next(check, GIWTGP2.class);
        assertEquals(1, second.getIntent().getIntExtra("keymanche", 0));
        // Four of the five words are still to be found.
        assertEquals(4, GIWTGVerif.untime2.size());
        GIWTGP4 fourth = turn(turn(second, GIWTGVerif.class, GIWTGP3.class), GIWTGVerif.class, GIWTGP4.class);
        GIWTGP1 again = turn(fourth, GIWTGVerif.class, GIWTGP1.class);
        // The final whistle is loaded only once the round ends on the results.
        assertFalse(loaded(R.raw.siffletfin));
        GIResults results = turn(again, GIWTGVerif.class, GIResults.class);
        assertTrue(loaded(R.raw.siffletfin));
        assertEquals(4, results.getIntent().getIntExtra("key", 0));
        assertEquals(5, GIWTGVerif.untimeX.size());

        tap(results, R.id.bstvert);
        // Green is Ann and Cid, as player 3 plays with player 1. Ann found turns 1 and 5 and Cid
        // turn 3, giving 3, while red, Bob and Dee, gets 2.
        assertEquals("3", text(results, R.id.teamgreensm1));
        assertFalse(shown(results, R.id.gimanchesuiv));
        tap(results, R.id.bstrouge);
        assertEquals("2", text(results, R.id.teamredsm1));
        // The next-round button appears only after red's total is shown too.
        assertTrue(shown(results, R.id.gimanchesuiv));
    }

    @Test
    public void passShowsAnotherWordAndKeepsItInThePool() throws Exception {
        GIwordsToGuess first = firstTurn("003");
        tap(first, R.id.bstartchrono);
        String word = text(first, R.id.merde);
        tap(first, R.id.bpass);
        // Pass swaps the word without removing it, so all three stay in the bowl.
        assertNotEquals(word, text(first, R.id.merde));
        assertEquals(3, GIWordsSelection.saladierRuntime.size());
    }

    @Test
    public void aRefusedTurnGivesNoPointAndReturnsItsWords() throws Exception {
        GIwordsToGuess first = firstTurn("003");
        findOne(first);
        GIWTGVerif check = next(first, GIWTGVerif.class);
        tap(check, R.id.bannul);
        // Refusing scores nothing, and the found word goes back, so the next player still has all
        // three.
        assertEquals(Integer.valueOf(0), GIWTGVerif.scoremap.get("ScoreP1"));
        opened(check, GIWTGP2.class);
        assertEquals(3, GIWTGVerif.untime2.size());
    }

    @Test
    public void backOnTheCheckAsksFirst() throws Exception {
        GIwordsToGuess first = firstTurn("003");
        findOne(first);
        GIWTGVerif check = next(first, GIWTGVerif.class);
        check.onBackPressed();
        // Back asks for confirmation: No keeps the check screen, and Yes goes to the main menu.
        assertTrue(shown(check, R.id.changepz));
        tap(check, R.id.bobnong);
        assertFalse(shown(check, R.id.changepz));
        assertTrue(shown(check, R.id.bvalid));
        check.onBackPressed();
        tap(check, R.id.bobouig);
        opened(check, MainActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void elevenPlayersReachTheEleventhTurnAndItsCheckNamesPlayerEleven() throws Exception {
        // Thirty words are enough for eleven turns that each find one.
        SetupTest.unlock("030");
        Activity turn = SetupTest.names(SetupTest.setup(11), "N1", "N2", "N3", "N4", "N5", "N6",
                "N7", "N8", "N9", "N10", "N11");
        for (int p = 2; p <= 11; p++) {
            // TOURS[p - 1] is the turn screen class for player p.
            turn = turn(turn, GIWTGVerif.class, (Class<? extends Activity>) GIWTGVerif.TOURS[p - 1]);
        }
        findOne(turn);
        // The trailing newline ensures the name is exactly N11.
        assertTrue(text(next(turn, GIWTGVerif.class), R.id.tvscore).startsWith("N11\n"));
    }

    /**
     * Skips setup: names go straight into pnmap and the screen starts with the count and round 1.
     */
    static GIWTGP3 playerThree(int players) {
        GIWTGVerif.pnmap.clear();
        for (int p = 1; p <= players; p++) {
            GIWTGVerif.pnmap.put("Player" + p, "N" + p);
        }
        return start(GIWTGP3.class, new Intent().putExtra("key", players).putExtra("keymanche", 1));
    }

    static int colour(Activity turn) {
        // The drawable resource behind the team-colour image, which tells the team's colour.
        return shadowOf(((ImageView) turn.findViewById(R.id.colorteam2)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void playerThreeShowsTheRightPartnerAndColour() {
        // With four players, player 3 partners N1 on green, and with seven, N7 on blue.
        GIWTGP3 four = playerThree(4);
        assertTrue(text(four, R.id.pname).startsWith("N3 plays with N1"));
        assertEquals(R.drawable.unifondvert, colour(four));
        GIWTGP3 seven = playerThree(7);
        assertTrue(text(seven, R.id.pname).startsWith("N3 plays with N7"));
        assertEquals(R.drawable.unifondbleu, colour(seven));
    }

    @Test
    public void withElevenPlayersTheVioletLabelNamesPlayersFiveAndEleven() {
        // Every score key, with and without the M2 suffix, is set to 0 in both maps before either
        // results screen starts.
        for (HashMap<String, Integer> scores : java.util.Arrays.asList(GIWTGVerif.scoremap, GIWTGVerifm2.scoremap)) {
            for (int p = 1; p <= 11; p++) {
                scores.put("ScoreP" + p, 0);
                scores.put("ScoreP" + p + "M2", 0);
            }
        }
        for (HashMap<String, String> names : java.util.Arrays.asList(GIWTGVerif.pnmap, GIWTGVerifm2.pnmap)) {
            for (int p = 1; p <= 11; p++) {
                names.put("Player" + p, "N" + p);
            }
        }
        for (Class<? extends Activity> screen : java.util.Arrays.asList(GIResults.class, GIResultsm2.class)) {
            Activity results = start(screen, new Intent().putExtra("key", 11).putExtra("keymanche", 1));
            tap(results, R.id.bstviolet);
            // Both results screens give the violet team as players 5 and 11.
            assertEquals("N5 & N11", text(results, R.id.teamgreen));
        }
    }
}
