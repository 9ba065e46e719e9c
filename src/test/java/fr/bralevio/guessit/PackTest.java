/*
 * Drives the one-player pack list and the points shop through helpers from GameTest such as start,
 * tap, next, opened, text, read and write. Progress and ownership live in small files (pack1.dat
 * to pack4.dat, resopackN.dat, packTT.dat, points.dat, multi.dat, pack.dat). Tests write these
 * files before starting a screen, then read them back after a tap to see what was stored.
 * packsFromTheMenu walks menu, Play and one player to the pack list, and the quiz and TicTac tests
 * reuse it. Prices show through balances: 120 less one pack leaves 70, and 100 buys two packs down
 * to 0.
 */
package fr.bralevio.guessit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;

/** The solo side: the pack list and the shop that sells packs 2 to 4. */
public class PackTest extends GameTest {

    /**
     * The five pack buttons in screen order, so index i is pack i+1 and PACKS[n - 1] is pack n.
     * Index 4 is the TicTac button, whose totals run to 50 rather than 100.
     */
    static final int[] PACKS = {R.id.gip1, R.id.gip2, R.id.gip3, R.id.gip4, R.id.gip5};

    /**
     * Compares the view's background with the resolved colour resource. The cast needs a plain
     * ColorDrawable background, and any other drawable type fails the test with a
     * ClassCastException.
     */
    static void colour(Activity activity, int id, int colour) {
        assertEquals(context().getColor(colour),
                ((ColorDrawable) activity.findViewById(id).getBackground()).getColor());
    }

    /**
     * Each next() expects the screen just tapped to have started the given activity, and returns
     * that new activity, so the chain fails at the first screen that does not open.
     */
    static GIPack packsFromTheMenu() {
        MainActivity menu = start(MainActivity.class);
        tap(menu, R.id.bplay);
        GINbPlayers players = next(menu, GINbPlayers.class);
        tap(players, R.id.gi1p);
        return next(players, GIPack.class);
    }

    @Test
    public void boughtPackIsPlayedFromTheMenuAfterTheShop() throws Exception {
        GIPack packs = packsFromTheMenu();
        // With no files written, pack 1 is open at 000/100, while pack 2 and TicTac show the lock
        // text.
        assertEquals("Pack 1 \n000/100", text(packs, R.id.gip1));
        colour(packs, R.id.gip1, R.color.btvert);
        assertEquals(packs.getString(R.string.packunlock) + "\nPack 2 !", text(packs, R.id.gip2));
        colour(packs, R.id.gip2, R.color.btrouge);
        assertEquals(packs.getString(R.string.packunlock) + "\n" + packs.getString(R.string.packtictac),
                text(packs, R.id.gip5));
        tap(packs, R.id.gip1);
        opened(packs, GIQuestions.class);
        // Choosing pack 1 records "01" in pack.dat, which the quiz uses to pick its pack.
        assertEquals("01", read("pack.dat"));

        // 120 points leave room for one 50-point purchase. The balance becomes 70, and pack2.dat
        // starts at "AQ001", its first question.
        write("points.dat", "120");
        MainActivity menu = start(MainActivity.class);
        tap(menu, R.id.pshop);
        PShop shop = next(menu, PShop.class);
        assertEquals("120", text(shop, R.id.cpointshop));
        tap(shop, R.id.gis2);
        assertEquals(shop.getString(R.string.achatp2), text(shop, R.id.infoshop));
        tap(shop, R.id.bouishop);
        assertEquals("70", read("points.dat"));
        assertEquals("AQ001", read("pack2.dat"));
        assertEquals("70", text(shop, R.id.cpointshop));
        assertEquals(shop.getString(R.string.achate), text(shop, R.id.gis2));
        assertEquals(shop.getString(R.string.achatp2b), text(shop, R.id.infoshop));
        // After a purchase, a second tap on OK only closes the message: nothing is bought twice
        // and the balance stays at 70.
        tap(shop, R.id.bouishop);
        assertFalse(shown(shop, R.id.infoshop));
        assertEquals("70", read("points.dat"));
        shop.onBackPressed();
        opened(shop, MainActivity.class);

        // The pack list is rebuilt from the menu so that it reads the new pack2.dat.
        packs = packsFromTheMenu();
        assertEquals("Pack 2 \n000/100", text(packs, R.id.gip2));
        tap(packs, R.id.gip2);
        opened(packs, GIQuestions.class);
        assertEquals("02", read("pack.dat"));
    }

    @Test
    public void labelsShowProgressOrTheLock() throws Exception {
        start(MainActivity.class);
        write("pack2.dat", "AQ043");
        write("resopack2.dat", "042");
        write("packTT.dat", "AQ005");
        write("resopackTT.dat", "004");
        GIPack packs = start(GIPack.class);
        assertEquals("Pack 2 \n042/100", text(packs, R.id.gip2));
        colour(packs, R.id.gip2, R.color.btvert);
        // The TicTac label has no pack name before the newline and counts out of 50, so "004"
        // answered shows as 004/50.
        assertEquals(" \n004/50", text(packs, R.id.gip5));
        colour(packs, R.id.gip5, R.color.btvert);
        // No file was written for pack 3, so it still shows the lock.
        assertEquals(packs.getString(R.string.packunlock) + "\nPack 3 !", text(packs, R.id.gip3));
    }

    @Test
    public void finishedPacksSaySoAndOkClosesTheBox() throws Exception {
        start(MainActivity.class);
        for (int n = 1; n <= 4; n++) {
            // "AQ101" with 100 answers sets packs 1 to 4 one past their last question. TicTac is
            // set the same way at AQ051 with 050.
            write("pack" + n + ".dat", "AQ101");
            write("resopack" + n + ".dat", "100");
        }
        write("packTT.dat", "AQ051");
        write("resopackTT.dat", "050");
        // A value of 5 is past the three party games TicTac needs, so its button reaches the
        // finished message instead of the count.
        write("multi.dat", "5");
        GIPack packs = start(GIPack.class);
        for (int i = 0; i < PACKS.length; i++) {
            colour(packs, PACKS[i], R.color.tgbut);
            assertTrue(text(packs, PACKS[i]).endsWith(i < 4 ? "100/100" : "050/50"));
            tap(packs, PACKS[i]);
            assertEquals(packs.getString(R.string.packfini), text(packs, R.id.infob));
            tap(packs, R.id.boboui);
            assertFalse(shown(packs, R.id.infob) || shown(packs, R.id.boboui));
        }
        // No tap on a finished pack started any activity.
        assertNull(shadowOf(packs).getNextStartedActivity());
    }

    @Test
    public void packsNotBoughtOfferTheShop() throws Exception {
        start(MainActivity.class);
        for (int i = 1; i <= 3; i++) {
            // A new pack list is started on each pass, because the previous pass ended with the
            // shop open.
            GIPack packs = start(GIPack.class);
            tap(packs, PACKS[i]);
            assertEquals(packs.getString(R.string.gipacknd), text(packs, R.id.infob));
            // No only closes the box, while Yes on the same offer opens the shop.
            tap(packs, R.id.bobnon);
            assertFalse(shown(packs, R.id.infob) || shown(packs, R.id.bobnon));
            tap(packs, PACKS[i]);
            tap(packs, R.id.boboui);
            opened(packs, PShop.class);
        }
    }

    @Test
    public void boughtPacks3And4OpenTheirQuestions() throws Exception {
        start(MainActivity.class);
        for (int n = 3; n <= 4; n++) {
            // Owning pack n only takes a pack file with a question code. pack.dat then gets "0" +
            // n, for example "03".
            write("pack" + n + ".dat", "AQ001");
            GIPack packs = start(GIPack.class);
            tap(packs, PACKS[n - 1]);
            opened(packs, GIQuestions.class);
            assertEquals("0" + n, read("pack.dat"));
        }
    }

    @Test
    public void tictacStaysShutBeforeThreePartyGamesAndBackOpensTheCount() throws Exception {
        start(MainActivity.class);
        // One party game played, so the message counts the 2 still needed before the three that
        // open TicTac.
        write("multi.dat", "1");
        GIPack packs = start(GIPack.class);
        tap(packs, R.id.gip5);
        assertEquals(packs.getString(R.string.ptictacparties) + " 2 " + packs.getString(R.string.ptictacparties2),
                text(packs, R.id.infob));
        tap(packs, R.id.boboui);
        assertFalse(shown(packs, R.id.infob));
        assertNull(shadowOf(packs).getNextStartedActivity());
        // Back from the pack list returns to the player-count screen.
        packs.onBackPressed();
        opened(packs, GINbPlayers.class);
    }

    @Test
    public void shopSellsPacks3And4ForFiftyEach() throws Exception {
        start(MainActivity.class);
        // Packs 3 and 4 at 50 each take 100 points down to exactly 0.
        write("points.dat", "100");
        PShop shop = start(PShop.class);
        tap(shop, R.id.gis3);
        tap(shop, R.id.bouishop);
        tap(shop, R.id.gis4);
        tap(shop, R.id.bouishop);
        assertEquals("0", read("points.dat"));
        assertEquals("AQ001", read("pack3.dat"));
        assertEquals("AQ001", read("pack4.dat"));
        // The file of an unbought pack reads "Q001", without the leading A that a purchase writes.
        assertEquals("Q001", read("pack2.dat"));
    }

    @Test
    public void shopRefusesWithTooFewPointsAndTakesNothing() throws Exception {
        start(MainActivity.class);
        // 49 is one point short of the 50 a pack costs.
        write("points.dat", "49");
        PShop shop = start(PShop.class);
        tap(shop, R.id.gis2);
        tap(shop, R.id.bouishop);
        assertEquals(shop.getString(R.string.qpass2), text(shop, R.id.infoshop));
        assertEquals("49", read("points.dat"));
        // The refused purchase leaves pack 2 unbought.
        assertEquals("Q001", read("pack2.dat"));
        // The second tap on OK dismisses the refusal.
        tap(shop, R.id.bouishop);
        assertFalse(shown(shop, R.id.infoshop));
    }

    @Test
    public void shopShowsBoughtPacksAndNoClosesTheOffer() throws Exception {
        start(MainActivity.class);
        write("pack2.dat", "AQ010");
        PShop shop = start(PShop.class);
        // A pack that is already owned is labelled as bought, and tapping it opens no offer.
        assertEquals(shop.getString(R.string.achate), text(shop, R.id.gis2));
        tap(shop, R.id.gis2);
        assertFalse(shown(shop, R.id.infoshop));
        tap(shop, R.id.gis3);
        tap(shop, R.id.bnonshop);
        assertFalse(shown(shop, R.id.infoshop) || shown(shop, R.id.bouishop));
        // Neither tap spent points or bought pack 3.
        assertEquals("10", read("points.dat"));
        assertEquals("Q001", read("pack3.dat"));
    }
}
