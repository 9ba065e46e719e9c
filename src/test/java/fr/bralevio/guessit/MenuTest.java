/*
 * Opens the menu screens on their own and checks where each button leads and what it shows.
 * Screens are started with GameTest's steps, and the intent each tap starts is taken with opened,
 * so a test that taps several buttons starts a fresh screen for each one. The key extra carries
 * the player count into the rules and then into the word selection, with 0 when the rules come
 * from help. The save files are checked right after the menu opens, once on a fresh install and
 * once with saves already written.
 */
package fr.bralevio.guessit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;

/** The main menu and its help, the player count and the rules, as a group of players taps them. */
public class MenuTest extends GameTest {

    /**
     * Each pair is a file name and the content it must hold after the menu's first opening.
     */
    static final String[][] SEEDS = {
        {"pack1.dat", "AQ001"}, {"pack2.dat", "Q001"}, {"pack3.dat", "Q001"}, {"pack4.dat", "Q001"},
        {"packTT.dat", "Q001"}, {"resopack1.dat", "000"}, {"resopack2.dat", "000"},
        {"resopack3.dat", "000"}, {"resopack4.dat", "000"}, {"resopackTT.dat", "000"},
        {"points.dat", "10"}, {"multi.dat", "0"}, {"tempstt.dat", "Z"}, {"indicestate.dat", "false"},
        {"reset.dat", "true"}};

    static void back(Activity activity) {
        activity.onBackPressed();
        idle(Duration.ZERO);
    }

    /**
     * Gives -1 when the intent has no key extra, so a missing extra fails both the count and the
     * zero checks.
     */
    static int key(Intent intent) {
        return intent.getIntExtra("key", -1);
    }

    @Test
    public void firstOpenSeedsTheSavesThenPlayLeadsThroughCountAndRulesToTheWords() throws Exception {
        // Robolectric gives each test empty app storage, so this opening is a first one and must
        // write every seed.
        MainActivity menu = start(MainActivity.class);
        for (String[] seed : SEEDS) {
            // The file name serves as the failure message.
            assertEquals(seed[0], seed[1], read(seed[0]));
        }
        tap(menu, R.id.bplay);
        GINbPlayers players = next(menu, GINbPlayers.class);
        tap(players, R.id.gi4p);
        Intent toRules = opened(players, GIRules.class);
        assertEquals(4, key(toRules));
        GIRules rules = start(GIRules.class, toRules);
        int[] rounds = {R.id.gim1, R.id.gim2, R.id.gim3};
        int[] texts = {R.string.giruler1A, R.string.giruler2A, R.string.giruler3A};
        // Each round button shows its own rule text: gim1 shows giruler1A, and so on up to round
        // 3.
        for (int i = 0; i < 3; i++) {
            tap(rules, rounds[i]);
            assertEquals(rules.getString(texts[i]), text(rules, R.id.tvgirule2));
        }
        tap(rules, R.id.confirmrules);
        assertEquals(4, key(opened(rules, GIWordsSelection.class)));
    }

    @Test
    public void laterOpenKeepsTheSavesButRewritesResetAndShopOpensTheShop() throws Exception {
        // Saves written before the menu opens: the menu must leave points.dat and pack2.dat as
        // they are and still set reset.dat back to "true".
        write("points.dat", "42");
        write("pack2.dat", "AQ007");
        write("reset.dat", "false");
        MainActivity menu = start(MainActivity.class);
        assertEquals("42", read("points.dat"));
        assertEquals("AQ007", read("pack2.dat"));
        assertEquals("true", read("reset.dat"));
        tap(menu, R.id.pshop);
        opened(menu, PShop.class);
    }

    @Test
    public void theGamePagesThroughFourHelpPagesThenQuitsAndBackLeavesTheApp() {
        MainActivity menu = start(MainActivity.class);
        tap(menu, R.id.bhtplay);
        assertTrue(shown(menu, R.id.info) && shown(menu, R.id.info2) && shown(menu, R.id.info3));
        tap(menu, R.id.info);
        int[] pages = {R.string.helpgame2, R.string.helpgame3, R.string.helpgame4, R.string.helpgame5};
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                tap(menu, R.id.infor);
            }
            // Page i+1 begins with its number out of 4, e.g. the first page is "(1/4)\n" then
            // helpgame2 then "\n \n"; the button reads helpsuit on pages 1 to 3 and helpquit on
            // the fourth.
            assertEquals("(" + (i + 1) + "/4)\n" + menu.getString(pages[i]) + "\n \n", text(menu, R.id.infoh));
            assertEquals(menu.getString(i < 3 ? R.string.helpsuit : R.string.helpquit), text(menu, R.id.infor));
        }
        // Quit on the last page hides the help and its buttons, so the back that follows leaves
        // the app by moving the task to the back.
        tap(menu, R.id.infor);
        assertFalse(shown(menu, R.id.infoh) || shown(menu, R.id.infor) || shown(menu, R.id.binfo));
        back(menu);
        assertTrue(shadowOf(menu).isTaskMovedToBack());
    }

    @Test
    public void aboutShowsWhoWeAreAndBackClosesItBeforeLeaving() {
        MainActivity menu = start(MainActivity.class);
        tap(menu, R.id.bhtplay);
        tap(menu, R.id.info3);
        assertEquals(menu.getString(R.string.aboutPB), text(menu, R.id.infoh));
        // The first back only closes the about text; the second one leaves.
        back(menu);
        assertFalse(shown(menu, R.id.infoh) || shown(menu, R.id.binfo));
        assertFalse(shadowOf(menu).isTaskMovedToBack());
        back(menu);
        assertTrue(shadowOf(menu).isTaskMovedToBack());
    }

    @Test
    public void helpRulesOpenTheRulesWithKeyZeroWhoseOkComesBackToTheMenu() {
        MainActivity menu = start(MainActivity.class);
        tap(menu, R.id.bhtplay);
        tap(menu, R.id.info2);
        Intent toRules = opened(menu, GIRules.class);
        // Key 0 marks rules opened from help, whose OK goes back to MainActivity rather than on to
        // the word selection.
        assertEquals(0, key(toRules));
        GIRules rules = start(GIRules.class, toRules);
        tap(rules, R.id.confirmrules);
        opened(rules, MainActivity.class);
    }

    @Test
    public void evenCountsOpenTheRulesWithThatCount() {
        int[] buttons = {R.id.gi4p, R.id.gi6p, R.id.gi8p, R.id.gi10p, R.id.gi12p};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh screen for each button; index i maps to 4 + 2i players, that is 4, 6, 8, 10
            // and 12.
            GINbPlayers players = start(GINbPlayers.class);
            tap(players, buttons[i]);
            assertEquals(4 + 2 * i, key(opened(players, GIRules.class)));
        }
    }

    @Test
    public void oddCountsFirstShowTheNoticeWhoseOkOpensTheRulesWithThatCount() {
        int[] buttons = {R.id.gi5p, R.id.gi7p, R.id.gi9p, R.id.gi11p};
        for (int i = 0; i < buttons.length; i++) {
            GINbPlayers players = start(GINbPlayers.class);
            tap(players, buttons[i]);
            assertTrue(shown(players, R.id.infobnb) && shown(players, R.id.bouinb));
            assertEquals(players.getString(R.string.impair), text(players, R.id.infobnb));
            // An odd count starts nothing until the notice's OK is tapped; the count is then 5 +
            // 2i, that is 5, 7, 9 or 11, and the notice is hidden again.
            assertNull(shadowOf(players).getNextStartedActivity());
            tap(players, R.id.bouinb);
            assertEquals(5 + 2 * i, key(opened(players, GIRules.class)));
            assertFalse(shown(players, R.id.infobnb) || shown(players, R.id.bouinb));
        }
    }

    @Test
    public void backFromTheCountOpensTheMenu() {
        GINbPlayers players = start(GINbPlayers.class);
        back(players);
        opened(players, MainActivity.class);
    }
}
