/*
 * Runs one timed guessing turn for a pair of players in a word game. onCreate copies the scores,
 * player names and remaining-word list from one of three verification screens, chosen by the
 * "keymanche3", "keymanche2" and "keymanche" extras in that order of precedence, then labels the
 * screen. The start button starts a 30-second countdown and shows a random word; each later press
 * records the shown word in verifList, removes it from the round's list and shows another, while
 * pass swaps in a different word. When the list runs out, or the timer finishes, the lists, maps
 * and turn extras go into an Intent that starts the matching verification activity. State is
 * shared through static lists and maps, and untime, untimem2 and untimem3 hold references to the
 * verification classes' lists, so removals here change those lists.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class GIWTGP9 extends Activity {
    /**
     * Of the four durations, only startTime4 (30 s) is passed to the countdown, when the start
     * button is first pressed.
     */
    private final long startTime = 45 * 1000;
    private final long startTime2 = 40 * 1000;
    private final long startTime3 = 35 * 1000;
    private final long startTime4 = 30 * 1000;
    /**
     * Tick period of the countdown in milliseconds, so onTick runs about once per second; onCreate
     * also derives the displayed starting value from it (1000 * 30 / 1000 = 30).
     */
    private final long interval = 1 * 1000;
    TextView PName;
    TextView txt1;
    ImageView ccolorteam;
    ImageView ttextround;
    private Button startB;
    private Button pass;
    Random random = new Random();
    /**
     * Created on the first start press only, so later presses reuse the same running timer and can
     * cancel it before a hand-off.
     */
    private CountDownTimer countDownTimer;
    public TextView textChrono;
    /**
     * Filled by ReadReset with the raw file content; onFinish tests it with contains, so it must
     * be non-null by the time the timer ends.
     */
    String reset = null;
    /**
     * False until the first start press. It decides whether a press starts the turn (timer, first
     * word, pass shown) or confirms the shown word, and whether the confirmation sound plays.
     */
    private boolean timerHasStarted = false;

    /**
     * Words confirmed during this turn, in press order. It is static, so onCreate clears it; its
     * size is sent as "keysize" and the list itself as "stock_list".
     */
    public static ArrayList<String> verifList = new ArrayList<String>();
    /**
     * Before every hand-off the same nine entries are appended here and the list is sent as
     * "stock_listp". Being static, it is cleared in onCreate so one turn's entries do not pile
     * onto the next.
     */
    public static ArrayList<String> iptopList = new ArrayList<String>();

    String veriflist[];
    String iptoplist[];

    /**
     * Copy of the current round's untimeX list from the verification screen, refilled in onCreate
     * and forwarded as "stock_untimex".
     */
    public static ArrayList<String> untimeXX = new ArrayList<String>();
    /**
     * These three hold the list objects the verification classes keep, read once when this class
     * loads; clearing or removing from them here changes those classes' lists too, unless those
     * classes later assign new lists.
     */
    public static ArrayList<String> untime = GIWTGVerif.untime9;
    public static ArrayList<String> untimem2 = GIWTGVerifm2.untime9m2;
    public static ArrayList<String> untimem3 = GIWTGVerifm3.untime9m3;
    /**
     * Player names keyed as "Player3", "Player4", "Player9" and so on; copied from the round's
     * verification screen in onCreate and forwarded as "map".
     */
    public static HashMap<String, String> pnmap2 = new HashMap<String, String>();
    /**
     * Scores copied from the round's verification screen in onCreate and forwarded unchanged as
     * "map2"; nothing in this class changes a score.
     */
    public static HashMap<String, Integer> scoremap2 = new HashMap<String, Integer>();

    public GIWTGP9() {

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the turn screen: clears the static per-turn lists, reads the round and team
        // extras, copies the round's shared state, styles the views and attaches the start and
        // pass listeners, which both read the local txt1 view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giwordstoguess);

        // verifList is static, so without this the words confirmed in the previous turn would
        // still be counted here.
        verifList.clear();

        // These locals, not the same-named fields, are the views the rest of onCreate and both
        // listeners work with.
        TextView PName = (TextView) findViewById(R.id.pname);

        TextView txt1 = (TextView) findViewById(R.id.merde);

        ttextround = (ImageView) findViewById(R.id.textround);

        ttextround.setBackgroundResource(R.drawable.wordseleccalque);


        verifList.clear();
        iptopList.clear();

        // Drops hand-off keys left from an earlier screen from the launching Intent, so later
        // reads of getIntent() in this activity, including those in onFinish, no longer see them.
        getIntent().removeExtra("stock_list");
        getIntent().removeExtra("stock_listp");
        getIntent().removeExtra("keyfin");
        getIntent().removeExtra("keyzero");
        getIntent().removeExtra("keyresults2");
        getIntent().removeExtra("keyresults3");

        // Each getInt falls back to 0 when a key is absent, so a round flag that was never set
        // reads as 0 and its branch is skipped; the launching Intent must carry an extras bundle,
        // since getExtras is used without a null check.
        Bundle manche = getIntent().getExtras();
        int imanche = manche.getInt("keymanche", 0);

        Bundle manche2 = getIntent().getExtras();
        int imanche2 = manche2.getInt("keymanche2", 0);

        Bundle manche3 = getIntent().getExtras();
        int imanche3 = manche3.getInt("keymanche3", 0);

        Bundle nbj = getIntent().getExtras();
        // Value of "key" selects the team colour and which two player names are shown; only 9, 10,
        // 11 and 12 are handled.
        int inbj = nbj.getInt("key", 0);


        // The word stays hidden until the start button is pressed, which makes it visible again.
        txt1.setVisibility(View.GONE);
        ccolorteam = (ImageView) findViewById(R.id.colorteam2);


        final TextView rul2 = (TextView) findViewById(R.id.consigne2);
        final TextView round = (TextView) findViewById(R.id.nround);
        textChrono = (TextView) findViewById(R.id.timer);


        // One bold font loaded from assets serves the word, timer, round labels and buttons.
        String fontPath2 = "fonts/AMBLE-BOLD.TTF";
        Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);

        txt1.setTypeface(tf2);
        textChrono.setTypeface(tf2);


        // 9, 10 and 11 get the orange background and 12 the blue one; any other value keeps the
        // layout's default background. The timer text is black in all four cases.
        if (inbj == 9)

        {
            ccolorteam.setBackgroundResource(R.drawable.unifondorange);
            textChrono.setTextColor(Color.parseColor("#000000"));
        } else if (inbj == 10) {
            ccolorteam.setBackgroundResource(R.drawable.unifondorange);
            textChrono.setTextColor(Color.parseColor("#000000"));

        } else if (inbj == 11) {
            ccolorteam.setBackgroundResource(R.drawable.unifondorange);
            textChrono.setTextColor(Color.parseColor("#000000"));
        } else if (inbj == 12) {
            ccolorteam.setBackgroundResource(R.drawable.unifondbleu);
            textChrono.setTextColor(Color.parseColor("#000000"));
        }

        round.setTextColor(Color.parseColor("#ffffff"));
        rul2.setTextColor(Color.parseColor("#000000"));


        // Round 3 is checked before round 2 and round 2 before round 1, so if several flags are
        // set the highest round wins; if none matches, the static maps keep whatever the previous
        // turn left in them.
        if (imanche3 == 3) {

            // Each map and untimeXX is cleared before putAll or addAll so entries from an earlier
            // round or turn are not kept alongside the new ones.
            scoremap2.clear();
            scoremap2.putAll(GIWTGVerifm3.scoremap);

            pnmap2.clear();
            pnmap2.putAll(GIWTGVerifm3.pnmap);

            untimeXX.clear();
            untimeXX.addAll(GIWTGVerifm3.untimeX);

            // Emptying the round-1 and round-2 lists here matters for onFinish, which picks its
            // target screen by the first non-empty list among untime, untimem2 and untimem3.
            untime.clear();
            untimem2.clear();


            round.setText(getString(R.string.gim3s));
            rul2.setTypeface(tf2);
            round.setTypeface(tf2);
            rul2.setText(getString(R.string.giruler3));


        } else if (imanche2 == 2) {

            scoremap2.clear();
            scoremap2.putAll(GIWTGVerifm2.scoremap);

            pnmap2.clear();
            pnmap2.putAll(GIWTGVerifm2.pnmap);

            untimeXX.clear();
            untimeXX.addAll(GIWTGVerifm2.untimeX);

            // Only the round-1 list is emptied in round 2, so onFinish skips the round-1 branch
            // and uses untimem2.
            untime.clear();

            round.setText(getString(R.string.gim2s));
            rul2.setTypeface(tf2);
            round.setTypeface(tf2);
            rul2.setText(getString(R.string.giruler2));

        } else if (imanche == 1) {

            // Round 1 leaves all word lists as they are; onFinish then uses untime while it still
            // has words.
            scoremap2.clear();
            scoremap2.putAll(GIWTGVerif.scoremap);

            pnmap2.clear();
            pnmap2.putAll(GIWTGVerif.pnmap);

            untimeXX.clear();
            untimeXX.addAll(GIWTGVerif.untimeX);

            round.setText(getString(R.string.gim1s));
            rul2.setTypeface(tf2);
            round.setTypeface(tf2);
            rul2.setText(getString(R.string.giruler1));
        }


        // Appends the starting seconds (30) to whatever text the timer view already has in the
        // layout.
        textChrono = (TextView) findViewById(R.id.timer);
        textChrono.setText(textChrono.getText() + String.valueOf(interval * 30 / 1000));


        startB = (Button) findViewById(R.id.bstartchrono);
        pass = (Button) findViewById(R.id.bpass);

        pass.setTextColor(Color.parseColor("#ffffff"));
        startB.setTextColor(Color.parseColor("#ffffff"));


        // Pass stays hidden until the turn starts, since there is no word to swap before that.
        pass.setVisibility(View.GONE);
        pass.setText(getString(R.string.btpass));
        startB.setText(getString(R.string.go));

        pass.setTypeface(tf2);
        startB.setTypeface(tf2);

        String sn;
        String sn2;


        // Teams 9, 10 and 11 show "Player9" with "Player4", and team 12 shows "Player9" with
        // "Player3"; a missing name appears as the text "null" because of String.valueOf.
        if (inbj == 9) {


            sn = pnmap2.get("Player9");
            sn2 = pnmap2.get("Player4");

            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            // French text ends after the partner's name; every other language appends the
            // playingwith2 string as well.
            if (Locale.getDefault().getLanguage().equals("fr")) {

                PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2));

            } else {

                PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2) + " " + getString(R.string.playingwith2));

            }

        }

        if (inbj == 10) {

            sn = pnmap2.get("Player9");
            sn2 = pnmap2.get("Player4");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            if (Locale.getDefault().getLanguage().equals("fr")) {

                PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2));

            } else {

                PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2) + " " + getString(R.string.playingwith2));

            }
        }

        if (inbj == 11) {

            sn = pnmap2.get("Player9");
            sn2 = pnmap2.get("Player4");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            if (Locale.getDefault().getLanguage().equals("fr")) {

                PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2));

            } else {

                PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2) + " " + getString(R.string.playingwith2));

            }
        }

        if (inbj == 12) {

            sn = pnmap2.get("Player9");
            sn2 = pnmap2.get("Player3");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);
            if (Locale.getDefault().getLanguage().equals("fr")) {

                PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2));

            } else {

                PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2) + " " + getString(R.string.playingwith2));

            }
        }

        // Swaps the shown word for another from the current round's list without recording it.
        pass.setOnClickListener(new View.OnClickListener() {
            // These extras are read once, when the listener is built during onCreate, not at each
            // click.
            Bundle tour = getIntent().getExtras();
            int itour = tour.getInt("keytour", 0);

            Bundle manche = getIntent().getExtras();
            int imanche = manche.getInt("keymanche", 0);

            Bundle isal = getIntent().getExtras();
            int i = isal.getInt("keysal", 0);

            Bundle manche2 = getIntent().getExtras();
            int imanche2 = manche2.getInt("keymanche2", 0);

            Bundle manche3 = getIntent().getExtras();
            int imanche3 = manche3.getInt("keymanche3", 0);

            @Override
            public void onClick(View v) {

                MediaPlayer nomp;

                // A new player is created for every click and releases itself when playback
                // completes.
                nomp = MediaPlayer.create(GIWTGP9.this, R.raw.nosound);
                nomp.start();

                nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer nomp) {
                        nomp.release();
                    }
                });


                // Same round precedence as onCreate: round 3, then 2, then 1.
                if (imanche3 == 3) {
                    // With one word left no different word exists, and the do-while below would
                    // never end, so pass is hidden instead.
                    if (untimem3.size() == 1) {
                        pass.setVisibility(View.GONE);
                    } else {

                        String s2 = txt1.getText().toString();
                        String s;
                        // Redraws until the pick differs from the shown word. Example: list [A, B]
                        // with A shown keeps drawing until index 1 yields B; the word passed stays
                        // in the list and can come back later.
                        do {
                            int index = random.nextInt(untimem3.size());
                            s = untimem3.get(index);
                        }
                        while (s2.equals(s));

                        txt1.setText(s);
                    }
                } else if (imanche2 == 2) {

                    if (untimem2.size() == 1) {
                        pass.setVisibility(View.GONE);
                    } else {

                        String s2 = txt1.getText().toString();
                        String s;
                        do {
                            int index = random.nextInt(untimem2.size());
                            s = untimem2.get(index);
                        }

                        while (s2.equals(s));

                        txt1.setText(s);
                    }
                } else if (imanche == 1) {

                    if (untime.size() == 1) {
                        pass.setVisibility(View.GONE);
                    } else {
                        String s2 = txt1.getText().toString();
                        String s;
                        do {
                            int index = random.nextInt(untime.size());
                            s = untime.get(index);
                        }

                        while (s2.equals(s));

                        txt1.setText(s);
                    }
                }


            }


        });


        // Drives the turn: first press starts the timer and shows a word, later presses confirm
        // the shown word, and an empty list ends the turn with a hand-off to the verification
        // screen.
        startB.setOnClickListener(new View.OnClickListener() {
            // The extras bundles are read once when the listener is built and are reused as
            // carriers when the hand-off Intent is filled.
            Bundle ptop = getIntent().getExtras();
            int iptop = ptop.getInt("keyptop", 0);

            Bundle isal = getIntent().getExtras();
            int i = isal.getInt("keysal", 0);

            Bundle manche = getIntent().getExtras();
            int imanche = manche.getInt("keymanche", 0);

            Bundle chrono = getIntent().getExtras();
            int ichrono = chrono.getInt("keychrono", 0);

            Bundle tour = getIntent().getExtras();
            int itour = tour.getInt("keytour", 0);

            Bundle nbj = getIntent().getExtras();
            int inbj = nbj.getInt("key", 0);

            Bundle manche2 = getIntent().getExtras();
            int imanche2 = manche2.getInt("keymanche2", 0);

            Bundle manche3 = getIntent().getExtras();
            int imanche3 = manche3.getInt("keymanche3", 0);


            // Created once with the listener, so a single player plays the countdown sound for the
            // whole turn and is the one stopped and released at a hand-off.
            MediaPlayer chronomp = MediaPlayer.create(GIWTGP9.this, R.raw.chronosong);

            @Override
            public void onClick(View v) {



                // Reveals the word view on every press; the first press is what makes it visible
                // for the turn.
                txt1.setVisibility(View.VISIBLE);
                // Creating a new CountDown Timer
                if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);

                // A fresh confirmation sound is created per press but played only once the turn is
                // running; on the starting press it is released straight away.
                MediaPlayer yesmp;

                yesmp = MediaPlayer.create(getBaseContext(), R.raw.yessound);


                if (timerHasStarted) {

                    yesmp.start();
                } else {
                    yesmp.release();
                }

                yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer yesmp) {
                        yesmp.release();

                    }
                });


                // Same round order as onCreate; each round block has the same three cases: list
                // already empty, first press, or confirming a word.
                if (imanche3 == 3) {
                    // An empty list on press means nothing is left to guess, so the turn ends at
                    // once without drawing a word.
                    if (untimem3.size() == 0) {
                        // Number of words confirmed this turn, sent as "keysize".
                        int il = verifList.size();
                        startB.setVisibility(View.GONE);
                        // The countdown sound is stopped and released before leaving, since the
                        // player would otherwise keep playing.
                        chronomp.stop();
                        chronomp.release();

                        // The same nine entries are appended at every hand-off in this class, here
                        // and in onFinish, before the list is sent as "stock_listp".
                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("a");
                        iptopList.add("a");
                        iptopList.add("a");
                        iptopList.add("a");

                        // Cancelling the timer keeps onFinish from running later and launching a
                        // second verification screen.
                        countDownTimer.cancel();
                        ccolorteam = null;

                        Intent intent = new Intent(GIWTGP9.this, GIWTGVerifm3.class);

                        // Each of these bundles came from getIntent().getExtras(), so putExtras
                        // merges every key the bundle holds into the Intent, not only the key just
                        // set.
                        nbj.putInt("key", inbj);
                        intent.putExtras(nbj);

                        isal.putInt("keysal", i);
                        intent.putExtras(isal);

                        Bundle ifin = new Bundle();
                        // "keyfin" is set to 1 only in the button hand-offs; onFinish hand-offs do
                        // not add it.
                        ifin.putInt("keyfin", 1);
                        intent.putExtras(ifin);

                        manche.putInt("keymanche", imanche);
                        intent.putExtras(manche);

                        tour.putInt("keytour", itour);
                        intent.putExtras(tour);

                        chrono.putInt("keychrono", ichrono);
                        intent.putExtras(chrono);

                        Bundle ptop = new Bundle();
                        // A new bundle carries the fixed "keyptop" value of 23 in this round.
                        ptop.putInt("keyptop", 23);
                        intent.putExtras(ptop);

                        // The word lists, confirmed words and both maps travel as extras, while
                        // the static lists themselves remain shared with the target screen.
                        intent.putStringArrayListExtra("stock_untime", untime);
                        intent.putStringArrayListExtra("stock_untimex", untimeXX);
                        intent.putStringArrayListExtra("stock_untimem2", untimem2);
                        intent.putStringArrayListExtra("stock_untimem3", untimem3);
                        intent.putStringArrayListExtra("stock_list", verifList);
                        intent.putStringArrayListExtra("stock_listp", iptopList);
                        intent.putExtra("map", pnmap2);
                        intent.putExtra("map2", scoremap2);

                        // keymanche2 is written into manche after manche was merged, so the value
                        // actually forwarded is whatever manche2 holds from the launching extras.
                        manche.putInt("keymanche2", imanche2);
                        intent.putExtras(manche2);

                        // New bundles are used for keys that are not read from the launching
                        // Intent: the confirmed count and the "keyzero" flag.
                        Bundle size = new Bundle();
                        size.putInt("keysize", il);
                        intent.putExtras(size);

                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 1);
                        intent.putExtras(zero);


                        // Clears drawable callbacks and removes child views of the layout root so
                        // the screen being left does not hold on to its images.
                        unbindDrawables(findViewById(R.id.wtgt));

                        // The new screen is started without finishing this one; back presses here
                        // are ignored by onBackPressed.
                        startActivity(intent);
                        unbindDrawables(findViewById(R.id.wtgt));

                    } else if (!timerHasStarted) {


                        // First press: the button label changes, the countdown starts and the flag
                        // switches so the next press confirms a word instead.
                        startB.setText(getString(R.string.btok));
                        countDownTimer.start();
                        timerHasStarted = true;

                        pass.setVisibility(View.VISIBLE);
                        // The list has at least one word here, since the empty case was handled
                        // above, so nextInt gets a positive bound.
                        int index = random.nextInt(untimem3.size());
                        String s = untimem3.get(index);

                        txt1.setText(String.valueOf(s));

                        // The countdown sound plays alongside the timer and releases itself if it
                        // completes before a hand-off stops it.
                        chronomp.start();

                        chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer chronomp) {
                                chronomp.release();
                            }
                        });

                    } else {

                        // Confirming records the shown text and removes the first equal entry from
                        // the round list, so a word found here will not be drawn again.
                        String s = txt1.getText().toString();
                        verifList.add(s);

                        untimem3.remove(s);

                        // Once one word remains, pass is hidden because it could not swap to a
                        // different word.
                        if (untimem3.size() == 1) {
                            pass.setVisibility(View.GONE);
                        }


                        // Confirming the last word ends the turn right away with the same hand-off
                        // as an empty list on press.
                        if (untimem3.size() == 0) {

                            int il = verifList.size();

                            startB.setVisibility(View.GONE);
                            chronomp.stop();
                            chronomp.release();

                            iptopList.add("a");
                            iptopList.add("b");
                            iptopList.add("a");
                            iptopList.add("b");
                            iptopList.add("a");
                            iptopList.add("a");
                            iptopList.add("a");
                            iptopList.add("a");
                            iptopList.add("a");


                            // Timer cancelled before leaving so the finish callback cannot start
                            // another hand-off.
                            countDownTimer.cancel();
                            ccolorteam = null;

                            // Round 3 always hands off to GIWTGVerifm3.
                            Intent intent = new Intent(GIWTGP9.this, GIWTGVerifm3.class);

                            nbj.putInt("key", inbj);
                            intent.putExtras(nbj);

                            isal.putInt("keysal", i);
                            intent.putExtras(isal);

                            Bundle ifin = new Bundle();
                            ifin.putInt("keyfin", 1);
                            intent.putExtras(ifin);

                            manche.putInt("keymanche", imanche);
                            intent.putExtras(manche);

                            tour.putInt("keytour", itour);
                            intent.putExtras(tour);

                            chrono.putInt("keychrono", ichrono);
                            intent.putExtras(chrono);

                            Bundle ptop = new Bundle();
                            ptop.putInt("keyptop", 23);
                            intent.putExtras(ptop);

                            intent.putStringArrayListExtra("stock_untime", untime);
                            intent.putStringArrayListExtra("stock_untimex", untimeXX);
                            intent.putStringArrayListExtra("stock_untimem2", untimem2);
                            intent.putStringArrayListExtra("stock_untimem3", untimem3);
                            intent.putStringArrayListExtra("stock_list", verifList);
                            intent.putStringArrayListExtra("stock_listp", iptopList);
                            intent.putExtra("map", pnmap2);
                            intent.putExtra("map2", scoremap2);

                            Bundle size = new Bundle();
                            size.putInt("keysize", il);
                            intent.putExtras(size);

                            Bundle zero = new Bundle();
                            zero.putInt("keyzero", 1);
                            intent.putExtras(zero);


                            // Detaches drawables before starting the next screen, as in every
                            // hand-off here.
                            unbindDrawables(findViewById(R.id.wtgt));

                            startActivity(intent);
                            unbindDrawables(findViewById(R.id.wtgt));


                        } else {
                            // Next word is any remaining one, picked uniformly; the just-confirmed
                            // word is already gone from the list.
                            int index2 = random.nextInt(untimem3.size());
                            String s2 = untimem3.get(index2);

                            txt1.setText(String.valueOf(s2));


                        }
                    }
                } else if (imanche2 == 2) {

                    // Round 2 follows the same steps as round 3 but targets GIWTGVerifm2 and does
                    // not put "stock_untime" explicitly.
                    if (untimem2.size() == 0) {


                        // Count of confirmed words for "keysize".
                        int il = verifList.size();

                        startB.setVisibility(View.GONE);
                        chronomp.stop();
                        chronomp.release();

                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("a");
                        iptopList.add("a");
                        iptopList.add("a");
                        iptopList.add("a");

                        countDownTimer.cancel();
                        ccolorteam = null;

                        // Round 2 always hands off to GIWTGVerifm2.
                        Intent intent = new Intent(GIWTGP9.this, GIWTGVerifm2.class);

                        nbj.putInt("key", inbj);
                        intent.putExtras(nbj);

                        isal.putInt("keysal", i);
                        intent.putExtras(isal);

                        Bundle ifin = new Bundle();
                        ifin.putInt("keyfin", 1);
                        intent.putExtras(ifin);

                        manche.putInt("keymanche", imanche);
                        intent.putExtras(manche);

                        tour.putInt("keytour", itour);
                        intent.putExtras(tour);

                        chrono.putInt("keychrono", ichrono);
                        intent.putExtras(chrono);

                        // Here keyptop 23 is written into the reused extras bundle rather than a
                        // new one; putExtras still merges it into the Intent.
                        ptop.putInt("keyptop", 23);
                        intent.putExtras(ptop);

                        // untimem2 is empty at this point, so the verification screen receives an
                        // empty round-2 list.
                        intent.putStringArrayListExtra("stock_untimem2", untimem2);
                        intent.putStringArrayListExtra("stock_untimem3", untimem3);
                        intent.putStringArrayListExtra("stock_untimex", untimeXX);
                        intent.putStringArrayListExtra("stock_list", verifList);
                        intent.putStringArrayListExtra("stock_listp", iptopList);
                        intent.putExtra("map", pnmap2);
                        intent.putExtra("map2", scoremap2);

                        // Set on the same bundle that is merged next, so keymanche2 reaches the
                        // Intent with the value read at setup.
                        manche2.putInt("keymanche2", imanche2);
                        intent.putExtras(manche2);


                        Bundle size = new Bundle();
                        size.putInt("keysize", il);
                        intent.putExtras(size);


                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 1);
                        intent.putExtras(zero);

                        unbindDrawables(findViewById(R.id.wtgt));

                        startActivity(intent);
                        unbindDrawables(findViewById(R.id.wtgt));


                    } else if (!timerHasStarted) {


                        // Starts the round-2 turn: timer, flag, pass button and a first random
                        // word from untimem2.
                        startB.setText(getString(R.string.btok));
                        countDownTimer.start();
                        timerHasStarted = true;

                        pass.setVisibility(View.VISIBLE);
                        int index = random.nextInt(untimem2.size());
                        String s = untimem2.get(index);

                        txt1.setText(String.valueOf(s));

                        chronomp.start();

                        chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer chronomp) {
                                chronomp.release();
                            }
                        });

                    } else {

                        // Records the shown word and removes it from the shared round-2 list.
                        String s = txt1.getText().toString();
                        verifList.add(s);

                        untimem2.remove(s);

                        if (untimem2.size() == 1) {
                            pass.setVisibility(View.GONE);
                        }


                        // Last round-2 word confirmed: stop sound, cancel timer and hand off.
                        if (untimem2.size() == 0) {
                            int il = verifList.size();

                            startB.setVisibility(View.GONE);
                            chronomp.stop();
                            chronomp.release();

                            iptopList.add("a");
                            iptopList.add("b");
                            iptopList.add("a");
                            iptopList.add("b");
                            iptopList.add("a");
                            iptopList.add("a");
                            iptopList.add("a");
                            iptopList.add("a");
                            iptopList.add("a");


                            countDownTimer.cancel();
                            ccolorteam = null;


                            // Target for a finished round-2 turn.
                            Intent intent = new Intent(GIWTGP9.this, GIWTGVerifm2.class);

                            nbj.putInt("key", inbj);
                            intent.putExtras(nbj);

                            isal.putInt("keysal", i);
                            intent.putExtras(isal);

                            Bundle ifin = new Bundle();
                            ifin.putInt("keyfin", 1);
                            intent.putExtras(ifin);

                            manche.putInt("keymanche", imanche);
                            intent.putExtras(manche);

                            tour.putInt("keytour", itour);
                            intent.putExtras(tour);

                            chrono.putInt("keychrono", ichrono);
                            intent.putExtras(chrono);

                            // As in the other round-2 hand-off, "keyptop" goes into the reused
                            // extras bundle.
                            ptop.putInt("keyptop", 23);
                            intent.putExtras(ptop);

                            intent.putStringArrayListExtra("stock_untimem2", untimem2);
                            intent.putStringArrayListExtra("stock_untimem3", untimem3);
                            intent.putStringArrayListExtra("stock_untimex", untimeXX);
                            intent.putStringArrayListExtra("stock_list", verifList);
                            intent.putStringArrayListExtra("stock_listp", iptopList);
                            intent.putExtra("map", pnmap2);
                            intent.putExtra("map2", scoremap2);


                            Bundle size = new Bundle();
                            size.putInt("keysize", il);
                            intent.putExtras(size);

                            Bundle zero = new Bundle();
                            zero.putInt("keyzero", 1);
                            intent.putExtras(zero);

                            // keymanche2 is merged last here; its value matches what setup read
                            // from the launching extras.
                            manche2.putInt("keymanche2", imanche2);
                            intent.putExtras(manche2);

                            unbindDrawables(findViewById(R.id.wtgt));

                            startActivity(intent);
                            unbindDrawables(findViewById(R.id.wtgt));


                        } else {

                            // Draws the next round-2 word from what remains.
                            int index2 = random.nextInt(untimem2.size());
                            String s2 = untimem2.get(index2);


                            txt1.setText(String.valueOf(s2));


                        }
                    }


                } else if (imanche == 1) {

                    // Round 1 ends when untime is empty and hands off to GIWTGVerif.
                    if (untime.size() == 0) {
                        int il = verifList.size();

                        startB.setVisibility(View.GONE);
                        chronomp.stop();
                        chronomp.release();

                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("a");
                        iptopList.add("a");
                        iptopList.add("a");
                        iptopList.add("a");

                        countDownTimer.cancel();
                        ccolorteam = null;

                        // Round 1 always hands off to GIWTGVerif.
                        Intent intent = new Intent(GIWTGP9.this, GIWTGVerif.class);

                        nbj.putInt("key", inbj);
                        intent.putExtras(nbj);

                        isal.putInt("keysal", i);
                        intent.putExtras(isal);

                        Bundle ifin = new Bundle();
                        ifin.putInt("keyfin", 1);
                        intent.putExtras(ifin);

                        manche.putInt("keymanche", imanche);
                        intent.putExtras(manche);

                        tour.putInt("keytour", itour);
                        intent.putExtras(tour);

                        chrono.putInt("keychrono", ichrono);
                        intent.putExtras(chrono);

                        Bundle ptop = new Bundle();
                        ptop.putInt("keyptop", 23);
                        intent.putExtras(ptop);

                        // Unlike the round-2 hand-off, round 1 also sends "stock_untime"
                        // explicitly.
                        intent.putStringArrayListExtra("stock_untime", untime);
                        intent.putStringArrayListExtra("stock_untimem2", untimem2);
                        intent.putStringArrayListExtra("stock_untimem3", untimem3);
                        intent.putStringArrayListExtra("stock_untimex", untimeXX);
                        intent.putStringArrayListExtra("stock_list", verifList);
                        intent.putStringArrayListExtra("stock_listp", iptopList);
                        intent.putExtra("map", pnmap2);
                        intent.putExtra("map2", scoremap2);

                        Bundle size = new Bundle();
                        size.putInt("keysize", il);
                        intent.putExtras(size);

                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 1);
                        intent.putExtras(zero);


                        unbindDrawables(findViewById(R.id.wtgt));

                        startActivity(intent);
                        unbindDrawables(findViewById(R.id.wtgt));


                    } else if (!timerHasStarted) {

                        // Starts the round-1 turn and shows the first word from untime.
                        startB.setText(getString(R.string.btok));
                        countDownTimer.start();
                        timerHasStarted = true;

                        pass.setVisibility(View.VISIBLE);
                        int index = random.nextInt(untime.size());
                        String s = untime.get(index);

                        txt1.setText(String.valueOf(s));

                        chronomp.start();

                        chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer chronomp) {
                                chronomp.release();
                            }
                        });

                    } else {
                        // Records the shown word and removes it from the shared round-1 list.
                        String s = txt1.getText().toString();
                        verifList.add(s);

                        untime.remove(s);

                        if (untime.size() == 1) {
                            pass.setVisibility(View.GONE);

                        }


                        // Last round-1 word confirmed: same hand-off as an empty list on press.
                        if (untime.size() == 0) {
                            int il = verifList.size();
                            chronomp.stop();
                            chronomp.release();

                            startB.setVisibility(View.GONE);

                            iptopList.add("a");
                            iptopList.add("b");
                            iptopList.add("a");
                            iptopList.add("b");
                            iptopList.add("a");
                            iptopList.add("a");
                            iptopList.add("a");
                            iptopList.add("a");
                            iptopList.add("a");


                            countDownTimer.cancel();
                            ccolorteam = null;

                            Intent intent = new Intent(GIWTGP9.this, GIWTGVerif.class);

                            nbj.putInt("key", inbj);
                            intent.putExtras(nbj);

                            isal.putInt("keysal", i);
                            intent.putExtras(isal);

                            Bundle ifin = new Bundle();
                            ifin.putInt("keyfin", 1);
                            intent.putExtras(ifin);

                            manche.putInt("keymanche", imanche);
                            intent.putExtras(manche);

                            tour.putInt("keytour", itour);
                            intent.putExtras(tour);

                            chrono.putInt("keychrono", ichrono);
                            intent.putExtras(chrono);

                            Bundle ptop = new Bundle();
                            ptop.putInt("keyptop", 23);
                            intent.putExtras(ptop);

                            intent.putStringArrayListExtra("stock_untime", untime);
                            intent.putStringArrayListExtra("stock_untimem2", untimem2);
                            intent.putStringArrayListExtra("stock_untimem3", untimem3);
                            intent.putStringArrayListExtra("stock_untimex", untimeXX);
                            intent.putStringArrayListExtra("stock_list", verifList);
                            intent.putStringArrayListExtra("stock_listp", iptopList);
                            intent.putExtra("map", pnmap2);
                            intent.putExtra("map2", scoremap2);


                            Bundle size = new Bundle();
                            size.putInt("keysize", il);
                            intent.putExtras(size);

                            Bundle zero = new Bundle();
                            zero.putInt("keyzero", 1);
                            intent.putExtras(zero);

                            unbindDrawables(findViewById(R.id.wtgt));

                            startActivity(intent);
                            unbindDrawables(findViewById(R.id.wtgt));


                        } else {
                            // Draws the next round-1 word from what remains.
                            int index2 = random.nextInt(untime.size());
                            String s2 = untime.get(index2);


                            txt1.setText(String.valueOf(s2));


                        }
                    }
                }
            }


        });


    }


    /**
     * Countdown for one turn; it writes the remaining seconds into textChrono and, when it runs
     * out, hands off to the verification screen picked by which word list still has words.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }


        /**
         * Runs only if the timer was not cancelled, which every button hand-off does first, so a
         * turn ends through exactly one of the two paths.
         */
        @Override
        public void onFinish() {

            // The same nine entries as in the button hand-offs, appended before any check,
            // including when the reset test below stops the hand-off.
            iptopList.add("a");
            iptopList.add("b");
            iptopList.add("a");
            iptopList.add("b");
            iptopList.add("a");
            iptopList.add("a");
            iptopList.add("a");
            iptopList.add("a");
            iptopList.add("a");

            // Names from GIWTGVerif.pnmap are merged whatever the round, so any key present there
            // replaces the entry copied in onCreate.
            pnmap2.putAll(GIWTGVerif.pnmap);


            // Extras are read again at finish time rather than reusing the listener's copies.
            Bundle nbj = getIntent().getExtras();
            int inbj = nbj.getInt("key", 0);

            Bundle isal = getIntent().getExtras();
            int i = isal.getInt("keysal", 0);

            Bundle manche = getIntent().getExtras();
            int imanche = manche.getInt("keymanche", 0);

            Bundle tour = getIntent().getExtras();
            int itour = tour.getInt("keytour", 0);

            Bundle chrono = getIntent().getExtras();
            int ichrono = chrono.getInt("keychrono", 0);

            Bundle manche2 = getIntent().getExtras();
            int imanche2 = manche2.getInt("keymanche2", 0);

            Bundle manche3 = getIntent().getExtras();
            int imanche3 = manche3.getInt("keymanche3", 0);

            Bundle fin = getIntent().getExtras();
            int ifin = fin.getInt("keyfin", 0);


            // Loads reset.dat into the reset field; a failed read leaves the field as it was.
            ReadReset(getApplicationContext());


            // When the content contains "true" the timer end does nothing: no "Stop !" text and no
            // hand-off. contains is used because the field holds the whole 255-char read buffer.
            if (reset.contains("true")) {


            } else {
                // Shows "Stop !" in place of the seconds count.
                textChrono.setText("Stop !");

                // The target screen is chosen by the first non-empty list: untime, then untimem2,
                // then untimem3. onCreate empties the lower rounds' lists in rounds 2 and 3, so
                // the check follows the current round.
                if (untime.size() != 0) {
                    int il = verifList.size();
                    // At least one word confirmed sends "keysize" and "keyzero" 1; none confirmed
                    // sends "keyzero" 0 and no "keysize".
                    if (il > 0) {

                        textChrono.setText("Stop !");
                        ccolorteam = null;


                        // Round-1 words remain, so the turn goes to GIWTGVerif.
                        Intent intent = new Intent(GIWTGP9.this, GIWTGVerif.class);

                        nbj.putInt("key", inbj);
                        intent.putExtras(nbj);

                        isal.putInt("keysal", i);
                        intent.putExtras(isal);

                        manche.putInt("keymanche", imanche);
                        intent.putExtras(manche);

                        tour.putInt("keytour", itour);
                        intent.putExtras(tour);

                        chrono.putInt("keychrono", ichrono);
                        intent.putExtras(chrono);

                        // keyptop is 23 on every timer-driven hand-off too.
                        Bundle ptop = new Bundle();
                        ptop.putInt("keyptop", 23);
                        intent.putExtras(ptop);

                        intent.putStringArrayListExtra("stock_untime", untime);
                        intent.putStringArrayListExtra("stock_untimem2", untimem2);
                        intent.putStringArrayListExtra("stock_untimem3", untimem3);
                        intent.putStringArrayListExtra("stock_list", verifList);
                        intent.putStringArrayListExtra("stock_listp", iptopList);
                        intent.putExtra("map", pnmap2);
                        intent.putExtra("map2", scoremap2);

                        // Example: two words confirmed before time ran out sends keysize 2 with
                        // keyzero 1.
                        Bundle size = new Bundle();
                        size.putInt("keysize", il);
                        intent.putExtras(size);

                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 1);
                        intent.putExtras(zero);


                        unbindDrawables(findViewById(R.id.wtgt));

                        startActivity(intent);

                        unbindDrawables(findViewById(R.id.wtgt));


                    } else {
                        // Nothing confirmed this turn: same target but "keyzero" is 0 and
                        // "keysize" is left out.
                        textChrono.setText("Stop !");
                        ccolorteam = null;

                        Intent intent = new Intent(GIWTGP9.this, GIWTGVerif.class);

                        nbj.putInt("key", inbj);
                        intent.putExtras(nbj);

                        isal.putInt("keysal", i);
                        intent.putExtras(isal);

                        manche.putInt("keymanche", imanche);
                        intent.putExtras(manche);

                        tour.putInt("keytour", itour);
                        intent.putExtras(tour);

                        chrono.putInt("keychrono", ichrono);
                        intent.putExtras(chrono);

                        // The order of these puts does not matter, since each key is stored
                        // independently in the Intent.
                        Bundle ptop = new Bundle();
                        ptop.putInt("keyptop", 23);
                        intent.putExtra("map", pnmap2);
                        intent.putExtra("map2", scoremap2);
                        intent.putExtras(ptop);
                        intent.putStringArrayListExtra("stock_untime", untime);
                        intent.putStringArrayListExtra("stock_untimem2", untimem2);
                        intent.putStringArrayListExtra("stock_untimem3", untimem3);
                        intent.putStringArrayListExtra("stock_list", verifList);
                        intent.putStringArrayListExtra("stock_listp", iptopList);

                        // 0 here marks a turn that ended with no confirmed words.
                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 0);
                        intent.putExtras(zero);

                        unbindDrawables(findViewById(R.id.wtgt));

                        startActivity(intent);
                        unbindDrawables(findViewById(R.id.wtgt));


                    }


                } else if (imanche2 >= 2) {

                    // Reached only when untime is empty and keymanche2 is 2 or more; round-2 words
                    // remain, so the target is GIWTGVerifm2.
                    if (untimem2.size() != 0) {

                        int il = verifList.size();
                        // Same split as round 1: confirmed words present or not decides keysize
                        // and the keyzero value.
                        if (il > 0) {

                            ccolorteam = null;

                            textChrono.setText("Stop !");

                            // Fewer keys are put explicitly here, but the reused extras bundles
                            // still carry every key read from the launching Intent.
                            Intent intent = new Intent(GIWTGP9.this, GIWTGVerifm2.class);

                            nbj.putInt("key", inbj);
                            intent.putExtras(nbj);

                            manche.putInt("keymanche", imanche);
                            intent.putExtras(manche);

                            chrono.putInt("keychrono", ichrono);
                            intent.putExtras(chrono);

                            // Round-2 hand-offs also forward untimeXX as "stock_untimex".
                            intent.putStringArrayListExtra("stock_untime", untime);
                            intent.putStringArrayListExtra("stock_untimem2", untimem2);
                            intent.putStringArrayListExtra("stock_untimem3", untimem3);
                            intent.putStringArrayListExtra("stock_untimex", untimeXX);
                            intent.putStringArrayListExtra("stock_list", verifList);
                            intent.putStringArrayListExtra("stock_listp", iptopList);

                            intent.putExtra("map", pnmap2);
                            intent.putExtra("map2", scoremap2);


                            Bundle size = new Bundle();
                            size.putInt("keysize", il);
                            intent.putExtras(size);

                            Bundle zero = new Bundle();
                            zero.putInt("keyzero", 1);
                            intent.putExtras(zero);

                            // keymanche2 is forwarded through manche2, which already holds the
                            // value from the launching extras.
                            manche.putInt("keymanche2", imanche2);
                            intent.putExtras(manche2);


                            unbindDrawables(findViewById(R.id.wtgt));

                            startActivity(intent);
                            unbindDrawables(findViewById(R.id.wtgt));


                        } else {
                            // No words confirmed in round 2: keyzero 0 and no keysize.
                            textChrono.setText("Stop !");

                            ccolorteam = null;

                            Intent intent = new Intent(GIWTGP9.this, GIWTGVerifm2.class);

                            nbj.putInt("key", inbj);
                            intent.putExtras(nbj);

                            isal.putInt("keysal", i);
                            intent.putExtras(isal);

                            manche.putInt("keymanche", imanche);
                            intent.putExtras(manche);

                            tour.putInt("keytour", itour);
                            intent.putExtras(tour);

                            chrono.putInt("keychrono", ichrono);
                            intent.putExtras(chrono);

                            Bundle ptop = new Bundle();
                            ptop.putInt("keyptop", 23);
                            intent.putExtra("map", pnmap2);
                            intent.putExtra("map2", scoremap2);
                            intent.putExtras(ptop);
                            intent.putStringArrayListExtra("stock_untime", untime);
                            intent.putStringArrayListExtra("stock_untimem2", untimem2);
                            intent.putStringArrayListExtra("stock_untimem3", untimem3);

                            intent.putStringArrayListExtra("stock_untimex", untimeXX);

                            intent.putStringArrayListExtra("stock_list", verifList);
                            intent.putStringArrayListExtra("stock_listp", iptopList);

                            // Turn ended with nothing confirmed.
                            Bundle zero = new Bundle();
                            zero.putInt("keyzero", 0);
                            intent.putExtras(zero);

                            // Same forwarding of keymanche2 as in the other round-2 branch.
                            manche.putInt("keymanche2", imanche2);
                            intent.putExtras(manche2);


                            unbindDrawables(findViewById(R.id.wtgt));

                            startActivity(intent);
                            unbindDrawables(findViewById(R.id.wtgt));


                        }
                    } else {

                        // Reached only when untime and untimem2 are both empty; if untimem3 is
                        // empty too, or keymanche3 is below 3, the timer end starts no new screen.
                        if (imanche3 >= 3) {

                            // Round-3 words remain, so the turn goes to GIWTGVerifm3.
                            if (untimem3.size() != 0) {

                                int il = verifList.size();
                                // Confirmed count again decides keysize and keyzero.
                                if (il > 0) {

                                    textChrono.setText("Stop !");
                                    ccolorteam = null;


                                    // All three round flags are put explicitly for the round-3
                                    // target.
                                    Intent intent = new Intent(GIWTGP9.this, GIWTGVerifm3.class);

                                    nbj.putInt("key", inbj);
                                    intent.putExtras(nbj);

                                    isal.putInt("keysal", i);
                                    intent.putExtras(isal);

                                    manche.putInt("keymanche", imanche);
                                    intent.putExtras(manche);

                                    // Round-3 hand-offs from the timer forward keymanche2 and
                                    // keymanche3 alongside keymanche.
                                    manche2.putInt("keymanche2", imanche2);
                                    intent.putExtras(manche2);

                                    manche3.putInt("keymanche3", imanche3);
                                    intent.putExtras(manche3);

                                    tour.putInt("keytour", itour);
                                    intent.putExtras(tour);

                                    chrono.putInt("keychrono", ichrono);
                                    intent.putExtras(chrono);

                                    Bundle ptop = new Bundle();
                                    ptop.putInt("keyptop", 23);
                                    intent.putExtras(ptop);

                                    intent.putStringArrayListExtra("stock_untime", untime);
                                    intent.putStringArrayListExtra("stock_untimem2", untimem2);
                                    intent.putStringArrayListExtra("stock_untimem3", untimem3);
                                    intent.putStringArrayListExtra("stock_list", verifList);
                                    intent.putStringArrayListExtra("stock_listp", iptopList);
                                    intent.putExtra("map", pnmap2);
                                    intent.putExtra("map2", scoremap2);

                                    Bundle size = new Bundle();
                                    size.putInt("keysize", il);
                                    intent.putExtras(size);

                                    Bundle zero = new Bundle();
                                    zero.putInt("keyzero", 1);
                                    intent.putExtras(zero);


                                    unbindDrawables(findViewById(R.id.wtgt));

                                    startActivity(intent);

                                    unbindDrawables(findViewById(R.id.wtgt));


                                } else {
                                    // No words confirmed in round 3: keyzero 0 and no keysize.
                                    textChrono.setText("Stop !");

                                    ccolorteam = null;

                                    Intent intent = new Intent(GIWTGP9.this, GIWTGVerifm3.class);

                                    nbj.putInt("key", inbj);
                                    intent.putExtras(nbj);

                                    isal.putInt("keysal", i);
                                    intent.putExtras(isal);

                                    manche.putInt("keymanche", imanche);
                                    intent.putExtras(manche);

                                    manche2.putInt("keymanche2", imanche2);
                                    intent.putExtras(manche2);

                                    manche3.putInt("keymanche3", imanche3);
                                    intent.putExtras(manche3);

                                    tour.putInt("keytour", itour);
                                    intent.putExtras(tour);

                                    chrono.putInt("keychrono", ichrono);
                                    intent.putExtras(chrono);

                                    Bundle ptop = new Bundle();
                                    ptop.putInt("keyptop", 23);
                                    intent.putExtra("map", pnmap2);
                                    intent.putExtra("map2", scoremap2);
                                    intent.putExtras(ptop);
                                    intent.putStringArrayListExtra("stock_untime", untime);
                                    intent.putStringArrayListExtra("stock_untimem2", untimem2);
                                    intent.putStringArrayListExtra("stock_untimem3", untimem3);

                                    intent.putStringArrayListExtra("stock_list", verifList);
                                    intent.putStringArrayListExtra("stock_listp", iptopList);

                                    // Turn ended with nothing confirmed.
                                    Bundle zero = new Bundle();
                                    zero.putInt("keyzero", 0);
                                    intent.putExtras(zero);

                                    unbindDrawables(findViewById(R.id.wtgt));

                                    startActivity(intent);
                                    unbindDrawables(findViewById(R.id.wtgt));


                                }
                            }

                        }
                    }

                }
            }
        }


        /**
         * Shows whole seconds left; integer division drops the fraction, so 29 400 ms shows as
         * "29".
         */
        @Override
        public void onTick(long millisUntilFinished) {

            textChrono.setText("" + millisUntilFinished / 1000);

        }


    }


    /**
     * Reads reset.dat from the app's private files into the reset field and returns that field.
     * Any read error is swallowed, so a failed read returns the previous value, which is null
     * until a read succeeds.
     */
    public String ReadReset(Context context)
    // read reset file
    {
        InputStreamReader isr = null;
        FileInputStream fIn = null;
        // At most 255 chars are read in a single call.
        char[] inputBuffer = new char[255];

        try {
            // openFileInput reads from the app's private files directory.
            fIn = context.openFileInput("reset.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            // The String is built from the whole buffer, so unread slots remain as '\0' chars and
            // the result is always 255 chars long; callers must use contains, not equals.
            reset = new String(inputBuffer);


        } catch (Exception e) {


        } finally {
            // Closing the reader closes the wrapped stream as well; any IOException from closing
            // is ignored.
            try {
                isr.close();
                fIn.close();
            } catch (IOException ioe) {
            }
        }

        // Same value as the reset field, so callers can use either.
        return reset;


    }


    /**
     * Stores the given text as the content of reset.dat in the app's private files; exceptions in
     * both steps are swallowed and the method returns nothing.
     */
    public void WriteReset(Context context, String reset)
    // write reset file
    {
        OutputStreamWriter osw = null;
        FileOutputStream fOut = null;

        // A File built from a bare name is resolved against the process working directory, not
        // against openFileOutput's directory.
        File file = new File("reset.dat");

        try {
            // Truncates that file by printing an empty string; any failure, such as the file not
            // being creatable, is ignored.
            PrintWriter pw = new PrintWriter(file);
            pw.print("");
            pw.close();

        } catch (Exception e) {


        }


        try {


            // MODE_PRIVATE replaces earlier content, so a later ReadReset sees only reset, cut to
            // its first 255 chars.
            fOut = context.openFileOutput("reset.dat", Context.MODE_PRIVATE);
            osw = new OutputStreamWriter(fOut);
            // Writes the text as is; ReadReset later reads back at most the first 255 chars.
            osw.write(reset);
            osw.flush();


        } catch (Exception e) {


        } finally {
            // Closing the writer also closes the stream; close errors are ignored.
            try {
                osw.close();
                fOut.close();
            } catch (IOException ioe) {
            }
        }


    }


    /**
     * Empty override: the back key does nothing during a turn, so the player can only leave
     * through a hand-off.
     */
    @Override
    public void onBackPressed() {


    }


    /**
     * On destruction, drawables of the layout root are detached again before a garbage collection
     * is requested.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbindDrawables(findViewById(R.id.wtgt));

        // Only a request; the runtime may ignore it.
        System.gc();

    }


    /**
     * Walks a view tree depth-first, clearing each background drawable's callback so the drawable
     * no longer refers to its view, then empties each ViewGroup.
     */
    private void unbindDrawables(View view) {
        // Views with no background are skipped; their children are still visited.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);

        }
        // AdapterView is excluded because it does not support removeAllViews, which would throw.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // Children are visited before removeAllViews runs, since after removal getChildCount
            // would be 0 and none would be reached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }

    }


}
