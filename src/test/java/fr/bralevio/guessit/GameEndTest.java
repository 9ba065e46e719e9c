/*
 * Drives whole rounds through the game's screens and checks what rounds 2 and 3 and the end of a
 * game leave behind. Each turn runs from a player's screen through a verify screen to the next
 * screen, using RoundOneTest's turn helpers and GameTest's screen steps, and results carries a
 * results screen into the next round.
 */
package fr.bralevio.guessit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;

/** Rounds 2 and 3 and the end of the game, after a 4-player round 1. */
public class GameEndTest extends GameTest {

    /** Players 1, 2 and 3 each find one of the three words of a round. */
    static Activity round(Activity first, Class<? extends Activity> verify, Class<? extends Activity> end) {
        // The innermost turn runs first and ends on GIWTGP2, the middle one on GIWTGP3 and the
        // outer one on end, so the round closes after player 3's turn.
        return RoundOneTest.turn(RoundOneTest.turn(RoundOneTest.turn(first, verify, GIWTGP2.class),
                verify, GIWTGP3.class), verify, end);
    }

    /**
     * Taps both team buttons and then the next-round button; next fails unless the screen this
     * opens is of class then.
     */
    static Activity results(Activity results, Class<? extends Activity> then) {
        tap(results, R.id.bstvert);
        tap(results, R.id.bstrouge);
        tap(results, R.id.gimanchesuiv);
        return next(results, then);
    }

    /** Player 1 ends round 1 by finding the last words, 10 s go by, then runs out in round 2. */
    @Test
    public void aTurnThatEmptiesThePoolLeavesNoTimerRunningIntoTheNextRound() throws Exception {
        // Player 1's turn leads to player 2, and each loop pass starts the chrono and idles 31 s
        // before validating, passing the turn to players 3, 4 and back to 1.
        Activity turn = RoundOneTest.turn(RoundOneTest.firstTurn("005"), GIWTGVerif.class, GIWTGP2.class);
        for (Class<? extends Activity> then : java.util.Arrays.asList(GIWTGP3.class, GIWTGP4.class, GIWTGP1.class)) {
            tap(turn, R.id.bstartchrono);
            idle(Duration.ofSeconds(31));
            Activity check = next(turn, GIWTGVerif.class);
            tap(check, R.id.bvalid);
            turn = next(check, then);
        }
        for (int tap = 0; tap < 5; tap++) {
            tap(turn, R.id.bstartchrono);
        }
        // No idle is needed here: the five taps alone are enough for the verify screen to be
        // started.
        Activity check = next(turn, GIWTGVerif.class);
        // This 5 s and the 5 s on the results screen make up the 10 s in which a timer left over
        // from round 1 could still fire.
        idle(Duration.ofSeconds(5));
        tap(check, R.id.bvalid);
        Activity results = next(check, GIResults.class);
        idle(Duration.ofSeconds(5));
        GIWTGP1 round2 = next(results(results, GIWTGVerifm2.class), GIWTGP1.class);
        tap(round2, R.id.bstartchrono);
        idle(Duration.ofSeconds(31));
        GIWTGVerifm2 check2 = next(round2, GIWTGVerifm2.class);
        assertTrue(text(check2, R.id.tvscore).startsWith("Ann\n"));
        tap(check2, R.id.bvalid);
        opened(check2, GIWTGP2.class);
    }

    @Test
    public void aWholeGameEndsWithTheTeamTotalsAndTheThirdOpensTicTac() throws Exception {
        // Starting multi.dat at 2 lets the end of this game be seen raising it to 3.
        write("multi.dat", "2");
        Activity results1 = round(RoundOneTest.firstTurn("003"), GIWTGVerif.class, GIResults.class);
        Activity start2 = results(results1, GIWTGVerifm2.class);
        GIWTGP1 round2 = next(start2, GIWTGP1.class);
        assertEquals(2, round2.getIntent().getIntExtra("keymanche2", 0));

        // After clearing, loaded sees only sounds loaded during round 2.
        sounds.clear();
        Activity results2 = round(round2, GIWTGVerifm2.class, GIResultsm2.class);
        assertTrue(loaded(R.raw.siffletfin));
        tap(results2, R.id.bstvert);
        assertEquals("4", text(results2, R.id.teamgreensm1));
        Activity start3 = results(results2, GIWTGVerifm3.class);

        GIWTGP1 round3 = next(start3, GIWTGP1.class);
        RoundOneTest.findOne(round3);
        // After player 1's single find, the next screen is round 3's verify screen, whose
        // validation passes the turn to player 2.
        GIWTGVerifm3 timedOut = next(round3, GIWTGVerifm3.class);
        tap(timedOut, R.id.bvalid);
        GIWTGP3 last = RoundOneTest.turn(next(timedOut, GIWTGP2.class), GIWTGVerifm3.class, GIWTGP3.class);
        RoundOneTest.findOne(last);
        // Player 3's find ends the game: validating shows both team totals on this screen with
        // bannul hidden.
        GIWTGVerifm3 end = next(last, GIWTGVerifm3.class);
        tap(end, R.id.bvalid);
        String totals = text(end, R.id.tvscore);
        assertTrue(totals, totals.contains("Green (Ann & Cid): 6"));
        assertTrue(totals, totals.contains("Red (Bob & Dee): 3"));
        assertFalse(shown(end, R.id.bannul));
        assertEquals("3", read("multi.dat"));
        // A second validation returns to the main menu, from which one player and pack 5 show the
        // tic-tac rules.
        tap(end, R.id.bvalid);
        MainActivity menu = next(end, MainActivity.class);
        tap(menu, R.id.bplay);
        GINbPlayers players = next(menu, GINbPlayers.class);
        tap(players, R.id.gi1p);
        GIPack packs = next(players, GIPack.class);
        tap(packs, R.id.gip5);
        assertEquals(packs.getString(R.string.ptictacregles), text(packs, R.id.infob));
        tap(packs, R.id.boboui);
        opened(packs, GITictac.class);
    }
}
