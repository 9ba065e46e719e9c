/*
 * Runs one timed guessing turn: the start button's first press starts a 30-second countdown, plays
 * a music clip and shows a random word from the current round's list. Each later press moves the
 * shown word from that list into verifList and draws another, and the pass button swaps in a
 * different word. The round comes from the keymanche3, keymanche2 and keymanche extras, tested in
 * that order; onCreate copies that round's names, scores and untimeX list from the matching
 * GIWTGVerif class and clears the word lists of earlier rounds. The static lists untime, untimem2
 * and untimem3 refer to lists held by the GIWTGVerif classes, so removals made here are seen
 * there. Both ways a turn can end append six marker strings to iptopList: a press that empties the
 * list always starts the round's GIWTGVerif screen, while MyCountDownTimer.onFinish does so only
 * when the reset.dat text lacks "true" and the round's list still holds words.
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

public class GIWTGP6 extends Activity {
    /**
     * Turn lengths in milliseconds: 45 000, 40 000, 35 000 and 30 000. The start button builds the
     * countdown from startTime4, so a turn lasts 30 s, and interval gives one onTick call per
     * second.
     */
    private final long startTime = 45 * 1000;
    private final long startTime2 = 40 * 1000;
    private final long startTime3 = 35 * 1000;
    private final long startTime4 = 30 * 1000;
    private final long interval = 1 * 1000;
    /**
     * Shows the seconds left through onTick and "Stop !" when onFinish runs with the reset text
     * lacking "true".
     */
    public TextView textChrono;
    /**
     * Words validated during this turn, in press order. Being static, it outlives an activity
     * instance, so onCreate clears it; it is sent on as stock_list and its size becomes keysize.
     */
    public static ArrayList<String> verifList = new ArrayList<String>();
    /**
     * Cleared in onCreate and given six marker strings whenever a turn ends, by button or by
     * timer; sent on as stock_listp.
     */
    public static ArrayList<String> iptopList = new ArrayList<String>();

    /**
     * Copy of the current round's untimeX list taken in onCreate, sent on as stock_untimex.
     */
    public static ArrayList<String> untimeXX = new ArrayList<String>();

    /**
     * Each of these three fields holds the list object that the named GIWTGVerif field referred to
     * when this class was initialised, so a word removed here is gone from that list too.
     */
    public static ArrayList<String> untime = GIWTGVerif.untime6 ;
    public static ArrayList<String> untimem2 = GIWTGVerifm2.untime6m2 ;
    public static ArrayList<String> untimem3 = GIWTGVerifm3.untime6m3 ;
    TextView PName;

    /**
     * Coloured background behind the timer, chosen from the "key" extra; set to null when the turn
     * ends.
     */
    ImageView ccolorteam;
    private Button pass;
    /**
     * Created on the first start press and kept for the life of the activity; the button end paths
     * cancel it so onFinish cannot launch a second screen.
     */
    private CountDownTimer countDownTimer;
    String[] veriflist;
    String[] iptoplist;
    TextView txt1;
    ImageView ttextround;
    /**
     * Player names keyed by strings such as "Player6", copied from the round's GIWTGVerif class
     * and sent on as "map"; scoremap2 holds scores the same way and goes out as "map2".
     */
    public static HashMap<String, String> pnmap2 = new HashMap<String,String>();
    public static HashMap<String, Integer> scoremap2 = new HashMap<String,Integer>();


    private Button startB;
    /**
     * False until the first start press launches the countdown; nothing here sets it back, so
     * every later press counts the shown word as found.
     */
    private boolean timerHasStarted = false;

    /**
     * Source of the random index used to pick the next word in both listeners.
     */
    Random r = new Random();

    /**
     * Text last read from reset.dat by ReadReset; onFinish tests it for "true".
     */
    String reset = null;
    /**
     * Builds the screen, works out the current round, copies that round's shared data and wires
     * the pass and start buttons; nothing moves until the first start press.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.giwordstoguess);
        verifList.clear();
        // These locals PName and txt1 shadow the fields of the same names, and both button
        // listeners capture the local txt1.
        TextView PName = (TextView)findViewById(R.id.pname);
        TextView txt1 = (TextView)findViewById(R.id.merde);
        ttextround = (ImageView)findViewById(R.id.textround);
        ttextround.setBackgroundResource(R.drawable.wordseleccalque);

        // Static lists keep the previous turn's content, so both are emptied before this turn adds
        // anything.
        verifList.clear();
        iptopList.clear();

        // Later code takes copies of the incoming extras with getIntent().getExtras() and forwards
        // them whole, so these keys are removed first; fresh stock_list, stock_listp and keyzero
        // values are put back at turn end, and keyfin only on the button path.
        getIntent().removeExtra("stock_list");
        getIntent().removeExtra("stock_listp");

        getIntent().removeExtra("keyfin");
        getIntent().removeExtra("keyzero");
        getIntent().removeExtra("keyresults2");
        getIntent().removeExtra("keyresults3");

        // Each round flag defaults to 0 when the extra is absent, which means "not this round" in
        // every test below.
        Bundle manche = getIntent().getExtras();
        int imanche = manche.getInt("keymanche", 0);
        Bundle manche2 = getIntent().getExtras();
        int imanche2 = manche2.getInt("keymanche2", 0);
        Bundle manche3 = getIntent().getExtras();
        int imanche3 = manche3.getInt("keymanche3", 0);

        Bundle nbj = getIntent().getExtras();
        int inbj = nbj.getInt("key", 0);

        // The word stays hidden until the first start press makes it visible.
        txt1.setVisibility(View.GONE);

        ccolorteam = (ImageView) findViewById(R.id.colorteam2);
        textChrono = (TextView) findViewById(R.id.timer);
        TextView rul2 = (TextView)findViewById(R.id.consigne2);
        TextView round = (TextView)findViewById(R.id.nround);

// modification des couleurs de fond du chono
        if (inbj == 6) {
            // Values 6 to 12 of the "key" extra pick a background; any other value keeps the
            // layout's own. The timer text is black in every case and is set black again after the
            // chain.
            ccolorteam.setBackgroundResource(R.drawable.unifondbleu);
            textChrono.setTextColor(Color.parseColor("#000000"));

        } else if (inbj == 7) {
            ccolorteam.setBackgroundResource(R.drawable.unifondvert);
            textChrono.setTextColor(Color.parseColor("#000000"));
        } else if (inbj == 8) {
            ccolorteam.setBackgroundResource(R.drawable.unifondrouge);
            textChrono.setTextColor(Color.parseColor("#000000"));
        } else if (inbj == 9) {
            ccolorteam.setBackgroundResource(R.drawable.unifondrouge);
            textChrono.setTextColor(Color.parseColor("#000000"));
        } else if (inbj == 10) {
            ccolorteam.setBackgroundResource(R.drawable.unifondvert);
            textChrono.setTextColor(Color.parseColor("#000000"));
        } else if (inbj == 11) {
            ccolorteam.setBackgroundResource(R.drawable.unifondvert);
            textChrono.setTextColor(Color.parseColor("#000000"));
        } else if (inbj == 12) {
            ccolorteam.setBackgroundResource(R.drawable.unifondrose);
            textChrono.setTextColor(Color.parseColor("#000000"));
        }
// changement des couleurs de texte et de police des textview
        textChrono.setTextColor(Color.parseColor("#000000"));


        round.setTextColor(Color.parseColor("#ffffff"));
        rul2.setTextColor(Color.parseColor("#000000"));
        // One typeface loaded from the assets folder serves the word, the timer, the round title
        // and the rule text.
        String fontPath2 = "fonts/AMBLE-BOLD.TTF";
        Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
        txt1.setTypeface(tf2);
        textChrono.setTypeface(tf2);

        // The round is chosen by priority: keymanche3 == 3 wins over keymanche2 == 2, which wins
        // over keymanche == 1. If none matches, the static maps and untimeXX keep whatever an
        // earlier turn left in them.
        if (imanche3 == 3) {

            scoremap2.clear();
            scoremap2.putAll(GIWTGVerifm3.scoremap);
            pnmap2.clear();
            pnmap2.putAll(GIWTGVerifm3.pnmap);
            untimeXX.clear();
            untimeXX.addAll(GIWTGVerifm3.untimeX);

            // Emptying the round-1 and round-2 lists makes the chain in onFinish, which tests
            // untime first and then untimem2, fall through to untimem3.
            untime.clear();
            untimem2.clear();
            round.setText(getString(R.string.gim3s));
            rul2.setTypeface(tf2);
            round.setTypeface(tf2);
            rul2.setText(getString(R.string.giruler3));

        }
         else if (imanche2 == 2) {

            scoremap2.clear();
            scoremap2.putAll(GIWTGVerifm2.scoremap);
            pnmap2.clear();
            pnmap2.putAll(GIWTGVerifm2.pnmap);
            untimeXX.clear();
            untimeXX.addAll(GIWTGVerifm2.untimeX);

            // In round 2 only the round-1 list is emptied, so onFinish's first test fails and it
            // moves on to untimem2.
            untime.clear();
            round.setText(getString(R.string.gim2s));
            rul2.setTypeface(tf2);
            round.setTypeface(tf2);
            rul2.setText(getString(R.string.giruler2));
        } else if (imanche == 1) {

            // Round 1 clears no word list; untime is the list this turn draws from.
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

// changement de la valeur de départ du champ timer
        textChrono = (TextView) findViewById(R.id.timer);
        // Appends "30" to whatever text the layout gives the timer view; the first onTick replaces
        // it with the live count.
        long timer6 = 30;
        textChrono.setText(textChrono.getText() + String.valueOf(timer6));

        startB = (Button) findViewById(R.id.bstartchrono);
        pass = (Button) findViewById(R.id.bpass);

// changement des couleurs de texte et de police des boutons et affichage du texte
        pass.setTextColor(Color.parseColor("#ffffff"));
        startB.setTextColor(Color.parseColor("#ffffff"));
        // Pass stays hidden until the timer starts and is hidden again once a single word is left,
        // since it then has no other word to switch to.
        pass.setVisibility(View.GONE);
        pass.setText(getString(R.string.btpass));
        startB.setText(getString(R.string.go));
        pass.setTypeface(tf2);
        startB.setTypeface(tf2);

// changement de l'affichage du nom du duo de joueurs
        if (inbj == 6) {

            // Player6 is always the first name; the partner key depends on "key": 6 gives Player3,
            // 7 and 10 give Player1, 8 and 9 give Player2, 11 gives Player10 and 12 gives
            // Player12. A name missing from pnmap2 shows as the text "null" through string
            // concatenation.
            String sn = pnmap2.get("Player6");
            String sn2 = pnmap2.get("Player3");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            // French text ends after the partner's name; every other language appends the
            // playingwith2 string.
            if (Locale.getDefault().getLanguage().equals("fr")) {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
            } else {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2 + " " + getString(R.string.playingwith2));
            }
        }

        if (inbj == 7) {

            String sn = pnmap2.get("Player6");
            String sn2 = pnmap2.get("Player1");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            if (Locale.getDefault().getLanguage().equals("fr")) {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
            } else {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2 + " " + getString(R.string.playingwith2));
            }
        }

        if (inbj == 8) {

            String sn = pnmap2.get("Player6");
            String sn2 = pnmap2.get("Player2");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            if (Locale.getDefault().getLanguage().equals("fr")) {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
            } else {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2 + " " + getString(R.string.playingwith2));
            }
        }
        // Values 8 and 9 produce the same pairing, with Player2 as partner.
        if (inbj == 9) {

            String sn = pnmap2.get("Player6");
            String sn2 = pnmap2.get("Player2");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            if (Locale.getDefault().getLanguage().equals("fr")) {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
            } else {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2 + " " + getString(R.string.playingwith2));
            }
        }
        if (inbj == 10) {

            String sn = pnmap2.get("Player6");
            String sn2 = pnmap2.get("Player1");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            if (Locale.getDefault().getLanguage().equals("fr")) {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
            } else {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2 + " " + getString(R.string.playingwith2));
            }
        }
        // Same pattern with Player10 as partner.
        if (inbj == 11) {

            String sn = pnmap2.get("Player6");
            String sn2 = pnmap2.get("Player10");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            if (Locale.getDefault().getLanguage().equals("fr")) {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
            } else {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2 + " " + getString(R.string.playingwith2));
            }
        }
        if (inbj == 12) {

            String sn = pnmap2.get("Player6");
            String sn2 = pnmap2.get("Player12");
            String fontPath = "fonts/AMBLE-BOLD.TTF";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            PName.setTypeface(tf);

            if (Locale.getDefault().getLanguage().equals("fr")) {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
            } else {
                PName.setText(sn + getString(R.string.playingwith) + " " + sn2 + " " + getString(R.string.playingwith2));
            }
        }

        // Pass replaces the shown word with another random word from the current round's list
        // without validating it or removing anything.
        pass.setOnClickListener(new View.OnClickListener() {
            // These fields are read once, when the listener is built during onCreate, so every
            // click sees the extras as they were at start-up.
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

                // A new player is created on each click and released by its own completion
                // listener once the clip ends.
                final MediaPlayer nomp = MediaPlayer.create(GIWTGP6.this, R.raw.nosound);
                nomp.start();

                nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer nomp) {
                        nomp.release();
                    }

                });

                // Same round priority as onCreate, so the list drawn from matches the one the
                // start button removes from.
                if (imanche3 == 3) {
                    // With one word left, no different word exists; the button is hidden and the
                    // current word stays on screen.
                    if (untimem3.size() == 1) {
                        pass.setVisibility(View.GONE);
                    } else {

                        // Redraws until the pick differs from the word on screen. Example: list
                        // [A, B] with A shown; index 0 returns A and loops, index 1 returns B and
                        // ends.
                        String s2 = txt1.getText().toString();
                        String s;

                        do {
                            int index = r.nextInt(untimem3.size());
                            s = untimem3.get(index);
                        } while (s2.equals(s));
                        txt1.setText(s);

                    }
                } else if (imanche2 == 2) {
                    if (untimem2.size() == 1) {
                        pass.setVisibility(View.GONE);
                    } else {

                        String s2 = txt1.getText().toString();
                        String s;

                        do {
                            int index = r.nextInt(untimem2.size());
                            s = untimem2.get(index);
                        } while (s2.equals(s));
                        txt1.setText(s);

                    }
                } else if (imanche == 1) {
                    if (untime.size() == 1) {
                        pass.setVisibility(View.GONE);
                    } else {

                        String s2 = txt1.getText().toString();
                        String s;

                        do {
                            int index = r.nextInt(untime.size());
                            s = untime.get(index);
                        } while (s2.equals(s));
                        txt1.setText(s);

                    }
                }

            }
        });
        // First press starts the turn; each later press validates the shown word, removes it from
        // the round's list and shows another, ending the turn when the list runs out.
        startB.setOnClickListener(new View.OnClickListener() {

            // Every getExtras call returns a separate copy of the incoming extras, so putInt on
            // these bundles never changes this activity's intent, and putExtras with any one of
            // them forwards all incoming keys left after onCreate's removals.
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

            // One player is shared by every press of this button. It starts on the first press and
            // is stopped and released when the turn ends early.
            final MediaPlayer chronomp = MediaPlayer.create(GIWTGP6.this, R.raw.chronosong);

            @Override
            public void onClick(View v) {
                // The countdown is created on the first click with startTime4 (30 000 ms) and
                // interval (1 000 ms); later clicks reuse that instance.
                txt1.setVisibility(View.VISIBLE);

// Instanciation du timer avec la valeur de départ choisie
                if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);
                // The yes sound plays only when the timer is already running, that is on
                // validating presses; on the first press the player is released unplayed.
                final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.yessound);

                if (timerHasStarted) {

                    yesmp.start();

                } else {
                    yesmp.release();
                }

                yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer yesmp) {
                        yesmp.release();
                    }

                });

                // Round order matches onCreate: round 3 first, then round 2, then round 1.
                if (imanche3 == 3) {
                    // Reached when the round-3 list is already empty at the press, so the turn
                    // ends at once without starting the timer.
                    if (untimem3.size() == 0) {
                        // Number of words found, captured before leaving and sent as keysize.
                        int isize = verifList.size();
                        // Hiding the start button blocks further presses while the next screen
                        // starts.
                        startB.setVisibility(View.GONE);
                        // The music player shared by this listener is stopped and freed here; the
                        // activity is leaving, so it is not started again.
                        chronomp.stop();
                        chronomp.release();

                        // Six marker strings are appended at every turn end, in the same order on
                        // each path.
                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("a");

                        // Cancelling stops onFinish from firing later and launching the check
                        // screen a second time.
                        countDownTimer.cancel();
                        ccolorteam = null;
                        Intent intent = new Intent(GIWTGP6.this, GIWTGVerifm3.class);

                        // nbj is a copy of all incoming extras, so this putExtras alone forwards
                        // every one of them; the bundles added after it add keys or overwrite keys
                        // with the same name.
                        nbj.putInt("key", inbj);
                        intent.putExtras(nbj);
                        isal.putInt("keysal", i);
                        intent.putExtras(isal);

                        // keyfin 1 appears only on the button paths; the timer paths in onFinish
                        // forward none because onCreate removed it from the intent.
                        Bundle ifin = new Bundle();
                        ifin.putInt("keyfin", 1);
                        intent.putExtras(ifin);

                        manche.putInt("keymanche", imanche);
                        intent.putExtras(manche);

                        tour.putInt("keytour", itour);
                        intent.putExtras(tour);

                        chrono.putInt("keychrono", ichrono);
                        intent.putExtras(chrono);

                        // keyptop is fixed at 23 on this path whatever value came in.
                        Bundle ptop = new Bundle();
                        ptop.putInt("keyptop", 23);
                        intent.putExtras(ptop);

                        // All three round lists go out, along with the untimeX copy, the validated
                        // words and the markers.
                        intent.putStringArrayListExtra("stock_untime", untime);
                        intent.putStringArrayListExtra("stock_untimex", untimeXX);
                        intent.putStringArrayListExtra("stock_untimem2", untimem2);
                        intent.putStringArrayListExtra("stock_untimem3", untimem3);
                        intent.putStringArrayListExtra("stock_list", verifList);
                        intent.putStringArrayListExtra("stock_listp", iptopList);

                        // Both maps are HashMaps and so go out as Serializable extras.
                        intent.putExtra("map", pnmap2);
                        intent.putExtra("map2", scoremap2);

                        // manche2 is its own copy of the incoming extras, so the keymanche2 that
                        // reaches the intent is the incoming value.
                        manche.putInt("keymanche2", imanche2);
                        intent.putExtras(manche2);

                        // keysize carries the count of validated words taken above.
                        Bundle size = new Bundle();
                        size.putInt("keysize", isize);
                        intent.putExtras(size);

                        // keyzero 1 on both button end paths of this round.
                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 1);
                        intent.putExtras(zero);

                        // Clears drawable callbacks and empties the layout tree around the call
                        // that starts the next screen; startActivity returns before that screen
                        // appears.
                        unbindDrawables(findViewById(R.id.wtgt));
                        startActivity(intent);
                        unbindDrawables(findViewById(R.id.wtgt));

                    } else {


                        // First press with words left: label the button for validation, start the
                        // countdown and music, show pass and draw the first word.
                        if (timerHasStarted == false) {
                            startB.setText(getString(R.string.btok));
                            countDownTimer.start();
                            timerHasStarted = true;
                            pass.setVisibility(View.VISIBLE);
                            // The list is known to be non-empty here, so nextInt gets a positive
                            // bound.
                            int index = r.nextInt(untimem3.size());
                            String s = untimem3.get(index);
                            txt1.setText(String.valueOf(s));
                            chronomp.start();

                            // Frees the music player if the clip reaches its end before the turn
                            // does.
                            chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer chronomp) {
                                    chronomp.release();
                                }

                            });


                        } else {

                            // The shown word counts as found: it is recorded in verifList and
                            // removed from the round-3 list; remove drops only the first equal
                            // entry.
                            String s = txt1.getText().toString();
                            verifList.add(s);
                            untimem3.remove(s);

                            // One word left leaves pass nothing else to offer, so it is hidden.
                            if (untimem3.size() == 1) {
                                pass.setVisibility(View.GONE);
                            }
                            // The last word was just found, so the turn ends before the timer runs
                            // out. Example: list [A, B, C]; press 1 shows a word, presses 2, 3 and
                            // 4 validate one each, and press 4 leaves with keysize 3.
                            if (untimem3.size() == 0) {

                                int isize = verifList.size();
                                startB.setVisibility(View.GONE);
                                chronomp.stop();
                                chronomp.release();

                                iptopList.add("a");
                                iptopList.add("b");
                                iptopList.add("a");
                                iptopList.add("b");
                                iptopList.add("a");
                                iptopList.add("a");

                                countDownTimer.cancel();
                                ccolorteam = null;

                                // Same hand-off as the empty-list case above, with the validated
                                // words now in verifList.
                                Intent intent = new Intent(GIWTGP6.this, GIWTGVerifm3.class);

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
                                size.putInt("keysize", isize);
                                intent.putExtras(size);

                                Bundle zero = new Bundle();
                                zero.putInt("keyzero", 1);
                                intent.putExtras(zero);

                                unbindDrawables(findViewById(R.id.wtgt));
                                startActivity(intent);
                                unbindDrawables(findViewById(R.id.wtgt));


                            } else {

                                // The validated word has been removed, so the new pick is one of
                                // the remaining words.
                                int index = r.nextInt(untimem3.size());
                                String s2 = untimem3.get(index);
                                txt1.setText(String.valueOf(s2));

                            }
                        }
                    }
                } else if (imanche2 == 2) {
                    // Round-2 counterpart of the empty-list case: ends the turn at once and hands
                    // over to GIWTGVerifm2.
                    if (untimem2.size() == 0) {
                        int isize = verifList.size();
                        startB.setVisibility(View.GONE);
                        chronomp.stop();
                        chronomp.release();

                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("a");

                        countDownTimer.cancel();
                        ccolorteam = null;
                        // Round 2 hands its result to GIWTGVerifm2.
                        Intent intent = new Intent(GIWTGP6.this, GIWTGVerifm2.class);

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

                        // Here ptop is the listener's copy of the incoming extras, so keyptop 23
                        // is written into a bundle that also carries every incoming key.
                        ptop.putInt("keyptop", 23);
                        intent.putExtras(ptop);

                        // Round 2 puts no stock_untime extra of its own; it still goes out if it
                        // came in, inside the copied bundles.
                        intent.putStringArrayListExtra("stock_untimem2", untimem2);
                        intent.putStringArrayListExtra("stock_untimem3", untimem3);
                        intent.putStringArrayListExtra("stock_untimex", untimeXX);
                        intent.putStringArrayListExtra("stock_list", verifList);
                        intent.putStringArrayListExtra("stock_listp", iptopList);

                        intent.putExtra("map", pnmap2);
                        intent.putExtra("map2", scoremap2);

                        // keymanche2 is written into manche2 itself before it is added.
                        manche2.putInt("keymanche2", imanche2);
                        intent.putExtras(manche2);

                        Bundle size = new Bundle();
                        size.putInt("keysize", isize);
                        intent.putExtras(size);

                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 1);
                        intent.putExtras(zero);

                        unbindDrawables(findViewById(R.id.wtgt));
                        startActivity(intent);
                        unbindDrawables(findViewById(R.id.wtgt));

                    } else {


                        // First press in round 2: same start sequence, drawing from untimem2.
                        if (timerHasStarted == false) {
                            startB.setText(getString(R.string.btok));
                            countDownTimer.start();
                            timerHasStarted = true;
                            pass.setVisibility(View.VISIBLE);
                            int index = r.nextInt(untimem2.size());
                            String s = untimem2.get(index);
                            txt1.setText(String.valueOf(s));
                            chronomp.start();

                            chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer chronomp) {
                                    chronomp.release();
                                }

                            });


                        } else {

                            // Validating press in round 2: the shown word leaves untimem2 and
                            // joins verifList.
                            String s = txt1.getText().toString();
                            verifList.add(s);
                            untimem2.remove(s);

                            // Hides pass when a single round-2 word remains.
                            if (untimem2.size() == 1) {
                                pass.setVisibility(View.GONE);
                            }
                            // Last round-2 word found: the turn ends before the timer.
                            if (untimem2.size() == 0) {

                                int isize = verifList.size();
                                startB.setVisibility(View.GONE);
                                chronomp.stop();
                                chronomp.release();

                                iptopList.add("a");
                                iptopList.add("b");
                                iptopList.add("a");
                                iptopList.add("b");
                                iptopList.add("a");
                                iptopList.add("a");

                                countDownTimer.cancel();
                                ccolorteam = null;

                                // Same round-2 hand-off as the empty-list case, now carrying the
                                // words found.
                                Intent intent = new Intent(GIWTGP6.this, GIWTGVerifm2.class);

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
                                size.putInt("keysize", isize);
                                intent.putExtras(size);

                                Bundle zero = new Bundle();
                                zero.putInt("keyzero", 1);
                                intent.putExtras(zero);

                                // keymanche2 is added last here; putExtras overwrites any earlier
                                // copy of that key.
                                manche2.putInt("keymanche2", imanche2);
                                intent.putExtras(manche2);

                                unbindDrawables(findViewById(R.id.wtgt));
                                startActivity(intent);
                                unbindDrawables(findViewById(R.id.wtgt));


                            } else {

                                // Draws the next round-2 word from what remains.
                                int index = r.nextInt(untimem2.size());
                                String s2 = untimem2.get(index);
                                txt1.setText(String.valueOf(s2));

                            }
                        }
                    }


                } else if (imanche == 1) {
                    // Round-1 counterpart of the empty-list case: ends the turn at once and hands
                    // over to GIWTGVerif.
                    if (untime.size() == 0) {
                        int isize = verifList.size();
                        startB.setVisibility(View.GONE);
                        chronomp.stop();
                        chronomp.release();

                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("b");
                        iptopList.add("a");
                        iptopList.add("a");

                        countDownTimer.cancel();
                        ccolorteam = null;

                        // Round 1 hands its result to GIWTGVerif.
                        Intent intent = new Intent(GIWTGP6.this, GIWTGVerif.class);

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

                        // Round 1 forwards untime together with the other two round lists.
                        intent.putStringArrayListExtra("stock_untime", untime);
                        intent.putStringArrayListExtra("stock_untimem2", untimem2);
                        intent.putStringArrayListExtra("stock_untimem3", untimem3);
                        intent.putStringArrayListExtra("stock_untimex", untimeXX);
                        intent.putStringArrayListExtra("stock_list", verifList);
                        intent.putStringArrayListExtra("stock_listp", iptopList);

                        intent.putExtra("map", pnmap2);
                        intent.putExtra("map2", scoremap2);

                        Bundle size = new Bundle();
                        size.putInt("keysize", isize);
                        intent.putExtras(size);

                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 1);
                        intent.putExtras(zero);


                        unbindDrawables(findViewById(R.id.wtgt));
                        startActivity(intent);
                        unbindDrawables(findViewById(R.id.wtgt));

                    } else {


                        // First press in round 1: same start sequence, drawing from untime.
                        if (timerHasStarted == false) {
                            startB.setText(getString(R.string.btok));
                            countDownTimer.start();
                            timerHasStarted = true;
                            pass.setVisibility(View.VISIBLE);
                            int index = r.nextInt(untime.size());
                            String s = untime.get(index);
                            txt1.setText(String.valueOf(s));
                            chronomp.start();

                            chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer chronomp) {
                                    chronomp.release();
                                }

                            });


                        } else {

                            // Validating press in round 1: the shown word leaves untime and joins
                            // verifList.
                            String s = txt1.getText().toString();
                            verifList.add(s);
                            untime.remove(s);

                            if (untime.size() == 1) {
                                pass.setVisibility(View.GONE);
                            }
                            // Last round-1 word found: the turn ends before the timer.
                            if (untime.size() == 0) {

                                int isize = verifList.size();
                                chronomp.stop();
                                chronomp.release();
                                startB.setVisibility(View.GONE);

                                iptopList.add("a");
                                iptopList.add("b");
                                iptopList.add("a");
                                iptopList.add("b");
                                iptopList.add("a");
                                iptopList.add("a");

                                countDownTimer.cancel();
                                ccolorteam = null;

                                // Same round-1 hand-off as the empty-list case, now carrying the
                                // words found.
                                Intent intent = new Intent(GIWTGP6.this, GIWTGVerif.class);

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
                                size.putInt("keysize", isize);
                                intent.putExtras(size);

                                Bundle zero = new Bundle();
                                zero.putInt("keyzero", 1);
                                intent.putExtras(zero);

                                unbindDrawables(findViewById(R.id.wtgt));
                                startActivity(intent);
                                unbindDrawables(findViewById(R.id.wtgt));


                            } else {

                                // Draws the next round-1 word from what remains.
                                int index = r.nextInt(untime.size());
                                String s2 = untime.get(index);
                                txt1.setText(String.valueOf(s2));

                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Countdown that writes the remaining seconds into textChrono and, at zero, sends the turn to
     * the current round's check screen unless reset.dat says otherwise.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }
        /**
         * Runs when the 30 s elapse without a button path having cancelled the timer; the music
         * player held by the start listener is not touched here.
         */
        @Override
        public void onFinish() {

            // The markers are appended before the reset check, so they are added even when the
            // screen stays put.
            iptopList.add("a");
            iptopList.add("b");
            iptopList.add("a");
            iptopList.add("b");
            iptopList.add("a");
            iptopList.add("a");


            // Merges the round-1 names into pnmap2 in every round, overwriting entries that share
            // a key.
            pnmap2.putAll(GIWTGVerif.pnmap);


            // Fresh copies of the incoming extras, read at finish time; as in the listeners, each
            // carries every incoming key.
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
            fin.getInt("keyfin", 0);

            // ReadReset fills the reset field; when its text contains "true", nothing below runs
            // and the screen stays as it is.
            ReadReset(getApplicationContext());
            if (!reset.contains("true")) {
                textChrono.setText("Stop !");

                // Round is found by which list still holds words. Round 1 leaves untime filled,
                // while rounds 2 and 3 emptied it in onCreate, so only round 1 matches here;
                // example: round 2 with untime cleared falls through to the untimem2 test.
                if (untime.size() != 0) {

                    // Words found before time ran out decide keyzero: 1 with keysize when at least
                    // one was found, 0 without keysize when none was.
                    int isize = verifList.size();


                    if (isize > 0) {

                        textChrono.setText("Stop !");

                        ccolorteam = null;
                        // Timer path for round 1 with words found; keysal and keytour are set
                        // explicitly and keyfin is absent.
                        Intent intent = new Intent(GIWTGP6.this, GIWTGVerif.class);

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

                        // keyptop 23 as on the button paths; no stock_untimex is put on this path.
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
                        size.putInt("keysize", isize);
                        intent.putExtras(size);

                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 1);
                        intent.putExtras(zero);

                        unbindDrawables(findViewById(R.id.wtgt));
                        startActivity(intent);
                        unbindDrawables(findViewById(R.id.wtgt));
                    } else {
                        // No word was found this turn.
                        textChrono.setText("Stop !");

                        ccolorteam = null;
                        Intent intent = new Intent(GIWTGP6.this, GIWTGVerif.class);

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

                        // keyptop 23 reaches the intent through the putExtras call after the maps.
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


                        // keyzero 0 and no keysize tell the check screen that nothing was
                        // validated.
                        Bundle zero = new Bundle();
                        zero.putInt("keyzero", 0);
                        intent.putExtras(zero);

                        unbindDrawables(findViewById(R.id.wtgt));
                        startActivity(intent);
                        unbindDrawables(findViewById(R.id.wtgt));
                    }
                } else {

                    // Rounds 2 and 3 both pass through here; the round-3 test sits inside, so it
                    // is reached only when keymanche2 is at least 2 and untimem2 is empty, as
                    // onCreate leaves it in round 3.
                    if (imanche2 >= 2) {
                        // Non-empty untimem2 means round 2 ended by time.
                        if (untimem2.size() != 0 ) {

                            int isize = verifList.size();

                            // Round-2 timer path with words found.
                            if (isize > 0) {
                                ccolorteam = null;
                                textChrono.setText("Stop !");
                                Intent intent = new Intent(GIWTGP6.this, GIWTGVerifm2.class);

                                // keysal, keytour and the incoming keyptop still reach the target
                                // inside the nbj copy, since only some keys are put explicitly
                                // here.
                                nbj.putInt("key", inbj);
                                intent.putExtras(nbj);
                                manche.putInt("keymanche", imanche);
                                intent.putExtras(manche);
                                chrono.putInt("keychrono", ichrono);
                                intent.putExtras(chrono);

                                intent.putStringArrayListExtra("stock_untime", untime);
                                intent.putStringArrayListExtra("stock_untimem2", untimem2);
                                intent.putStringArrayListExtra("stock_untimem3", untimem3);
                                intent.putStringArrayListExtra("stock_untimex", untimeXX);

                                intent.putStringArrayListExtra("stock_list", verifList);
                                intent.putStringArrayListExtra("stock_listp", iptopList);

                                intent.putExtra("map", pnmap2);
                                intent.putExtra("map2", scoremap2);

                                Bundle size = new Bundle();
                                size.putInt("keysize", isize);
                                intent.putExtras(size);

                                // keyzero 1 with keysize, as on the other paths with words found.
                                Bundle zero = new Bundle();
                                zero.putInt("keyzero", 1);
                                intent.putExtras(zero);
                                // manche2, a copy of the incoming extras, supplies the forwarded
                                // keymanche2.
                                manche.putInt("keymanche2", imanche2);
                                intent.putExtras(manche2);

                                unbindDrawables(findViewById(R.id.wtgt));
                                startActivity(intent);
                                unbindDrawables(findViewById(R.id.wtgt));

                            } else {

                                // Round-2 timer path with no word found: keyzero 0 and no keysize.
                                textChrono.setText("Stop !");
                                ccolorteam = null;
                                Intent intent = new Intent(GIWTGP6.this, GIWTGVerifm2.class);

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

                                // keyzero 0 flags an empty verifList for GIWTGVerifm2.
                                Bundle zero = new Bundle();
                                zero.putInt("keyzero", 0);
                                intent.putExtras(zero);
                                manche.putInt("keymanche2", imanche2);
                                intent.putExtras(manche2);

                                unbindDrawables(findViewById(R.id.wtgt));
                                startActivity(intent);
                                unbindDrawables(findViewById(R.id.wtgt));
                            }
                        } else {
                            // Round 3 ended by time when untimem3 still holds words.
                            if (imanche3 >= 3) {
                                if (untimem3.size() != 0) {
                                    int isize = verifList.size();


                                    // Round-3 timer path with words found; all three round flags
                                    // are set explicitly.
                                    if (isize > 0) {

                                        textChrono.setText("Stop !");
                                        ccolorteam = null;
                                        Intent intent = new Intent(GIWTGP6.this, GIWTGVerifm3.class);

                                        nbj.putInt("key", inbj);
                                        intent.putExtras(nbj);
                                        isal.putInt("keysal", i);
                                        intent.putExtras(isal);

                                        // keymanche, keymanche2 and keymanche3 each go out from
                                        // their own copy with the value read at finish time.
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
                                        intent.putExtras(ptop);

                                        intent.putStringArrayListExtra("stock_untime", untime);
                                        intent.putStringArrayListExtra("stock_untimem2", untimem2);
                                        intent.putStringArrayListExtra("stock_untimem3", untimem3);
                                        intent.putStringArrayListExtra("stock_list", verifList);
                                        intent.putStringArrayListExtra("stock_listp", iptopList);

                                        intent.putExtra("map", pnmap2);
                                        intent.putExtra("map2", scoremap2);

                                        Bundle size = new Bundle();
                                        size.putInt("keysize", isize);
                                        intent.putExtras(size);

                                        Bundle zero = new Bundle();
                                        zero.putInt("keyzero", 1);
                                        intent.putExtras(zero);


                                        unbindDrawables(findViewById(R.id.wtgt));
                                        startActivity(intent);
                                        unbindDrawables(findViewById(R.id.wtgt));
                                    } else {

                                        // Round-3 timer path with no word found: keyzero 0 and no
                                        // keysize.
                                        textChrono.setText("Stop !");
                                        ccolorteam = null;
                                        Intent intent = new Intent(GIWTGP6.this, GIWTGVerifm3.class);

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

                                        // keyzero 0 flags an empty verifList for GIWTGVerifm3.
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
        }

        /**
         * Called once per interval while counting down.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 29 400 ms left shows "29".
            textChrono.setText("" + millisUntilFinished / 1000L);
        }
    }

    /**
     * Detaches drawables and empties the layout when the activity is destroyed, then asks the
     * runtime for a collection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbindDrawables(findViewById(R.id.wtgt));


        // System.gc only suggests a collection; the runtime may ignore it.
        System.gc();


    }

    /**
     * Leaving the body empty without calling super means the Back button does nothing during a
     * turn.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Reads up to 255 characters from the app-private file reset.dat into the reset field and
     * returns that field. On any failure to open or read, the field keeps its earlier value, null
     * until a read succeeds.
     */
    public String ReadReset(Context ctx) {
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        // Only one read of at most 255 characters is made; longer content is cut off.
        char[] inputBuffer = new char[255];


        try {
            fIn = ctx.openFileInput("reset.dat");

            isr = new InputStreamReader(fIn);

            // The count of characters read is not kept, so the whole buffer becomes the string
            // below.
            isr.read(inputBuffer);

            // Unread slots stay as the zero character, so the text is padded to 255 characters;
            // example: a file holding "true" gives "true" plus 251 zero characters, which is why
            // onFinish tests with contains.
            reset = new String(inputBuffer);


        } catch (Exception e) {

        } finally {
            // Closes the reader first, then the underlying stream; IOExceptions from closing are
            // ignored.
            try {
                isr.close();
                fIn.close();
            } catch (IOException ioe) {
            }
        }
        return reset;

    }

    /**
     * Stores a string in the app-private file reset.dat, which ReadReset reads back.
     */
    public void WriteReset(Context context, String reset) {

        FileOutputStream fOut = null;
        OutputStreamWriter osw = null;

        // This File uses a relative path resolved against the process working directory; it is
        // written empty and any failure is ignored.
        File file = new File("reset.dat");

        try {
            PrintWriter writer = new PrintWriter(file);
            writer.print("");
            writer.close();
        } catch (Exception exception) {
        }

        try {
            // MODE_PRIVATE replaces any previous content, so the file then holds just the given
            // string.
            fOut = context.openFileOutput("reset.dat", MODE_PRIVATE);

            osw = new OutputStreamWriter(fOut);

// ----Write the string to the file----

            osw.write(reset);

            // Flushing pushes the text through the writer's buffer into the file stream before the
            // close in finally.
            osw.flush();

        } catch (Exception e) {

        } finally {
            try {
                osw.close();
                fOut.close();
            } catch (IOException ioe) {
            }
        }

    }

    /**
     * Walks a view tree depth-first, detaching each background drawable from its view and emptying
     * every ViewGroup after its children have been visited.
     */
    private void unbindDrawables(View view)
    {
        // Views without a background are skipped; setCallback(null) stops the drawable from
        // calling back into the view.
        if (view.getBackground() != null)
        {
            view.getBackground().setCallback(null);
        }
        // AdapterView is excluded because its removeAllViews throws UnsupportedOperationException;
        // its children are therefore left in place and not visited.
        if (view instanceof ViewGroup && !(view instanceof AdapterView))
        {
            // Children are visited before removeAllViews runs, since afterwards getChildCount
            // returns 0 and the loop would see nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }







}
