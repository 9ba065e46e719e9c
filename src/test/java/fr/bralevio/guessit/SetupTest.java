/*
 * Covers the setup screen GIWordsSelection, reached from the menu with four players or started
 * directly with a player count in "key". unlock writes the answered-count files, so only pack 1's
 * count decides how many words are available. names types each name and taps the button, and after
 * the last name the first turn opens. Tests then check the intent extras and the static bowl, name
 * and score collections that the turn screens read.
 */
package fr.bralevio.guessit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;

/** Game setup: GIWordsSelection names the players, fills the bowl and starts the first turn. */
public class SetupTest extends GameTest {

    /**
     * Only pack 1 gets the given count, and packs 2, 3, 4 and TicTac get "000", so the bowl draws
     * on pack 1 alone.
     */
    static void unlock(String pack1) throws Exception {
        write("resopack1.dat", pack1);
        for (String pack : new String[] {"2", "3", "4", "TT"}) {
            write("resopack" + pack + ".dat", "000");
        }
    }

    /**
     * Skips the menu and rules, passing the player count directly.
     */
    static GIWordsSelection setup(int players) {
        return start(GIWordsSelection.class, new Intent().putExtra("key", players));
    }

    /** Main menu, Play, 4 players, OK on the rules. */
    static GIWordsSelection fromTheMenu() {
        MainActivity menu = start(MainActivity.class);
        tap(menu, R.id.bplay);
        GINbPlayers players = next(menu, GINbPlayers.class);
        tap(players, R.id.gi4p);
        GIRules rules = next(players, GIRules.class);
        tap(rules, R.id.confirmrules);
        return next(rules, GIWordsSelection.class);
    }

    /**
     * One field serves every player in turn, and the button submits the name typed.
     */
    static void name(GIWordsSelection setup, String name) {
        ((EditText) setup.findViewById(R.id.exp1)).setText(name);
        tap(setup, R.id.bchangepx2);
    }

    /** Names players 1 to n and opens the first turn, as the player taps through. */
    static GIwordsToGuess names(GIWordsSelection setup, String... names) {
        for (String name : names) {
            name(setup, name);
        }
        return next(setup, GIwordsToGuess.class);
    }

    @Test
    public void fourNamesFillTheBowlAndStartTheFirstTurn() throws Exception {
        unlock("003");
        GIWordsSelection setup = fromTheMenu();
        // A name made only of spaces is refused, and the prompt still asks for player 1.
        name(setup, "  ");
        assertEquals(setup.getString(R.string.nomjoueur, 1), text(setup, R.id.tvnomjoueur));
        GIwordsToGuess turn = names(setup, "Ann", "Bob", "Cid", "Dee");

        Intent first = turn.getIntent();
        assertEquals(4, first.getIntExtra("key", 0));
        assertEquals(1, first.getIntExtra("keymanche", 0));
        // "003" unlocked gives a bowl of three: pack 1's first three words, in order.
        assertEquals(3, first.getIntExtra("keysal", 0));
        assertEquals(Arrays.asList(setup.getString(R.string.p1m1), setup.getString(R.string.p1m2),
                setup.getString(R.string.p1m3)), GIWordsSelection.saladierRuntime);
        // The second list holds the same words.
        assertEquals(GIWordsSelection.saladierRuntime, GIWordsSelection.saladierRuntimem3);
        assertEquals(Arrays.asList("Ann", "Bob", "Cid", "Dee"), GIWordsSelection.playersName);
        assertEquals(Integer.valueOf(0), GIWordsSelection.mapscore.get("ScoreP4"));
        // Player 1 plays with player 3.
        assertTrue(text(turn, R.id.pname).startsWith("Ann plays with Cid"));

        tap(turn, R.id.bstartchrono);
        // The first word shown is drawn from the bowl.
        assertTrue(GIWordsSelection.saladierRuntime.contains(text(turn, R.id.merde)));
    }

    @Test
    public void backHidesTheNameInputAndTheTeamColourShowsItAgain() throws Exception {
        unlock("003");
        GIWordsSelection setup = setup(5);
        name(setup, "Ann");
        // Back first hides the name input without asking to leave. The team-colour tap shows it
        // again.
        setup.onBackPressed();
        assertFalse(shown(setup, R.id.exp1));
        assertFalse(shown(setup, R.id.changepz));
        tap(setup, R.id.ccolorteam);
        assertTrue(shown(setup, R.id.exp1));
        // Two backs in a row: the first hides the input and the second asks to leave, where Yes
        // returns to the menu.
        setup.onBackPressed();
        setup.onBackPressed();
        assertTrue(shown(setup, R.id.changepz));
        tap(setup, R.id.bobouig);
        opened(setup, MainActivity.class);
    }

    @Test
    public void withNothingUnlockedNoTurnStarts() throws Exception {
        unlock("000");
        GIWordsSelection setup = setup(4);
        // With no words unlocked, the screen says so and hides the input, and naming a player
        // opens no turn.
        assertEquals(setup.getString(R.string.motsvides), text(setup, R.id.tvnomjoueur));
        assertFalse(shown(setup, R.id.exp1));
        name(setup, "Ann");
        assertNull(shadowOf(setup).getNextStartedActivity());
    }
}
