/*
 * Runs the third round's turn check and, once that round is done, the end of the game. onCreate
 * either starts the round through GIWTGVerif.debut, when the incoming intent carries keyresults3 =
 * 3, or lets GIWTGVerif.verifier check the turn over the twelve m3 lists, handing it a callback
 * that runs Fin with the player count from the "key" extra. Fin adds up each team's points from
 * the static scoremap across the three rounds, shows them, adds one to the game counter in
 * multi.dat and makes OK open MainActivity. The back key never leaves directly: it swaps in a
 * yes/no prompt whose yes also opens MainActivity.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;


public class GIWTGVerifm3 extends Activity
{
    // Ici ya tous les champs. Oui, full de champs. Haha.

    public static ArrayList<String> untime2 = new ArrayList<String>();
    /**
     * Passed to GIWTGVerif.debut together with untime1m3 and the "stock_untimem3" name when the
     * round starts.
     */
    public static ArrayList<String> untimeX = new ArrayList<String>();
    public static ArrayList<String> untime2m2 = new ArrayList<String>();
    /**
     * The m3 lists, untime1m3 to untime12m3, go to GIWTGVerif.verifier in that order; being
     * static, their content outlives any single instance of this activity.
     */
    public static ArrayList<String> untime2m3 = new ArrayList<String>();
    public static ArrayList<String> untime3 = new ArrayList<String>();
    public static ArrayList<String> untime3m2 = new ArrayList<String>();
    public static ArrayList<String> untime3m3 = new ArrayList<String>();
    public static ArrayList<String> untime4 = new ArrayList<String>();
    public static ArrayList<String> untime4m2 = new ArrayList<String>();
    public static ArrayList<String> untime4m3 = new ArrayList<String>();
    public static ArrayList<String> untime1 = new ArrayList<String>();
    public static ArrayList<String> untime1m2 = new ArrayList<String>();
    public static ArrayList<String> untime1m3 = new ArrayList<String>();
    public static ArrayList<String> untime5 = new ArrayList<String>();
    public static ArrayList<String> untime5m2 = new ArrayList<String>();
    public static ArrayList<String> untime5m3 = new ArrayList<String>();
    public static ArrayList<String> untime6 = new ArrayList<String>();
    public static ArrayList<String> untime6m2 = new ArrayList<String>();
    public static ArrayList<String> untime6m3 = new ArrayList<String>();
    public static ArrayList<String> untime7 = new ArrayList<String>();
    public static ArrayList<String> untime7m2 = new ArrayList<String>();
    public static ArrayList<String> untime7m3 = new ArrayList<String>();
    public static ArrayList<String> untime8 = new ArrayList<String>();
    public static ArrayList<String> untime8m2 = new ArrayList<String>();
    public static ArrayList<String> untime8m3 = new ArrayList<String>();
    public static ArrayList<String> untime9 = new ArrayList<String>();
    public static ArrayList<String> untime9m2 = new ArrayList<String>();
    public static ArrayList<String> untime9m3 = new ArrayList<String>();
    public static ArrayList<String> untime10 = new ArrayList<String>();
    public static ArrayList<String> untime10m2 = new ArrayList<String>();
    public static ArrayList<String> untime10m3 = new ArrayList<String>();
    public static ArrayList<String> untime11 = new ArrayList<String>();
    public static ArrayList<String> untime11m2 = new ArrayList<String>();
    public static ArrayList<String> untime11m3 = new ArrayList<String>();
    public static ArrayList<String> untime12 = new ArrayList<String>();
    public static ArrayList<String> untime12m2 = new ArrayList<String>();
    public static ArrayList<String> untime12m3 = new ArrayList<String>();

    /**
     * Read here with keys "Player<p>" for a name and "ScoreP<p>", "ScoreP<p>M2" and "ScoreP<p>M3"
     * for a player's points in rounds 1, 2 and 3; both maps are static and are handed to the
     * GIWTGVerif calls.
     */
    public static HashMap<String, String> pnmap = new HashMap<String, String>();
    public static HashMap<String, Integer> scoremap = new HashMap<String, Integer>();


    String[] veriflist;

    String[] sruntime;

    TextView tvScore;

    Button Bchangepx;

    Button
    bvalid,
    Bobnong,
    Bobouig,
    bannul;

    TextView Changepz;


    Random r = new Random();

    /**
     * Round 3's check of a turn, as GIWTGVerif's in round 1, with the points under
     * "ScoreP<k>M3". Called from GIResultsm2 (keyresults3 = 3), it starts the round instead. When
     * round 3's pool is empty, the game is over.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giwtgverif);
        tvScore = (TextView) findViewById(R.id.tvscore);
        bvalid = (Button) findViewById(R.id.bvalid);
        bannul = (Button) findViewById(R.id.bannul);
        Changepz = (TextView) findViewById(R.id.changepz);
        Bchangepx = (Button) findViewById(R.id.bchangepx);
        Bobouig = (Button) findViewById(R.id.bobouig);
        Bobnong = (Button) findViewById(R.id.bobnong);
        // The turn screens reach their round-3 timer end only inside their keymanche2 branch.
        Bundle manche = new Bundle();
        manche.putInt("keymanche3", 3);
        manche.putInt("keymanche2", 2);
        // On this path the round only starts, and the return skips the check, so Fin cannot run
        // from here.
        if (getIntent().getIntExtra("keyresults3", 0) == 3) {
            GIWTGVerif.debut(this, pnmap, scoremap, "M3", untimeX, untime1m3, "stock_untimem3", manche);
            return;
        }
        // Fin uses this player count as EQUIPES[inbj - 4], so it must be at least 4; the default
        // is 0 when the extra is absent.
        final int inbj = getIntent().getIntExtra("key", 0);
        // The Runnable defers Fin until verifier chooses to run it; inbj is final so the anonymous
        // class can capture it.
        GIWTGVerif.verifier(this, scoremap, pnmap, "M3", "stock_untimem3", Arrays.asList(untime1m3,
                untime2m3, untime3m3, untime4m3, untime5m3, untime6m3, untime7m3, untime8m3,
                untime9m3, untime10m3, untime11m3, untime12m3), manche, new Runnable() {
            public void run() {
                Fin(inbj);
            }
        });
    }

    /**
     * The end of the game: the whistle, each team's total over the three rounds (a team of three
     * counts two thirds of its sum, as GIResults counts it), one more game in multi.dat, and OK
     * back to the main menu.
     */
    void Fin(int inbj) {
        Sonfin(getApplicationContext());
        int[] couleurs = {R.string.t1s, R.string.t2s, R.string.t3s, R.string.t4s, R.string.t5s,
                R.string.t6s};
        String totaux = getString(R.string.finpartie);
        // Each row lists, per team, the player numbers; 4 players read row 0. couleurs holds six
        // labels, so a row may hold at most six teams.
        int[][] equipes = GIWordsSelection.EQUIPES[inbj - 4];
        for (int t = 0; t < equipes.length; t++) {
            int somme = 0;
            String noms = "";
            for (int p : equipes[t]) {
                // Every player needs all three score keys in scoremap, since the sum unboxes each
                // Integer.
                somme += scoremap.get("ScoreP" + p) + scoremap.get("ScoreP" + p + "M2")
                        + scoremap.get("ScoreP" + p + "M3");
                // Players named A and B give "A & B"; the first name gets no separator.
                noms += (noms.isEmpty() ? "" : " & ") + pnmap.get("Player" + p);
            }
            if (equipes[t].length == 3) {
                // The integer arithmetic runs before the float: a sum of 10 gives 10 / 3 = 3,
                // times 2 = 6, so tscore is 6.0 and Math.round keeps 6.
                float tscore = somme / 3 * 2;
                somme = Math.round(tscore);
            }
            // Each team adds a line such as "<colour> (A & B): 12" under the finpartie heading.
            totaux += "\n" + getString(couleurs[t]) + " (" + noms + "): " + somme;
        }
        tvScore.setText(totaux);
        // Hidden so that only OK stays on the results screen.
        bannul.setVisibility(View.INVISIBLE);
        // multi.dat counts the finished party games; its read carries '\0' padding.
        String multi = GIQuestions.ReadFile(getApplicationContext(), "multi.dat", "0");
        // replaceAll strips every non-digit, the padding included, before parseInt; a stored "7"
        // becomes "8". The stored text must keep at least one digit or parseInt throws.
        GIQuestions.WriteFile(getApplicationContext(), "multi.dat",
                String.valueOf(Integer.parseInt(multi.replaceAll("\\D+", "")) + 1));
        bvalid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the drawables of the view tree under vl before the activity goes; System.gc only
        // requests a collection.
        super.onDestroy();
        unbindDrawables(findViewById(R.id.vl));
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // With no call to super.onBackPressed the activity stays open; the key only swaps the two
        // action buttons for the confirm prompt.
        bvalid.setVisibility(View.INVISIBLE);
        bannul.setVisibility(View.INVISIBLE);



        // Display Buttons
        Changepz.setVisibility(View.VISIBLE);
        Bobnong.setVisibility(View.VISIBLE);
        Bobouig.setVisibility(View.VISIBLE);
        Bchangepx.setVisibility(Button.VISIBLE);
        Bobouig.setText(getString(R.string.btoui));
        Bobnong.setText(getString(R.string.btnon));
        Changepz.setText(getString(R.string.retourtitre));

        // Boutton pour revenir en arriere
        Bobnong.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {


                // No shows bvalid and bannul again and hides the whole prompt.
                bvalid.setVisibility(View.VISIBLE);
                bannul.setVisibility(View.VISIBLE);

                Changepz.setVisibility(View.INVISIBLE);
                Bobnong.setVisibility(View.INVISIBLE);
                Bobouig.setVisibility(View.INVISIBLE);
                Bchangepx.setVisibility(Button.INVISIBLE);

            }
        });


        // Boutton pour revenir au menu principal
        Bobouig.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Yes hides the prompt, strips the drawables under vl and opens MainActivity;
                // finish is never called on this activity.
                Changepz.setVisibility(View.INVISIBLE);
                Bobnong.setVisibility(View.INVISIBLE);
                Bobouig.setVisibility(View.INVISIBLE);
                Bchangepx.setVisibility(Button.INVISIBLE);

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                unbindDrawables(findViewById(R.id.vl));

                startActivity(intent);

                unbindDrawables(findViewById(R.id.vl));

            }

        });



    }

    // Fonction qui détruit les drawable (au lieu de simplement les cacher)
    // pour eviter les pb de gestion de memoire
    private void unbindDrawables(View view) {
        // view must not be null, so R.id.vl has to be in the giwtgverif layout; clearing the
        // callback detaches the background drawable from this view.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is left whole because its removeAllViews throws
        // UnsupportedOperationException, though its background was still cleared above; children
        // are cleared depth first before the group empties itself.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }



    // Son de fin du jeu
    public void Sonfin(Context context)
    {
        // Built on the base context rather than the context argument, and played once per call.
        final MediaPlayer Menu = MediaPlayer.create(getBaseContext(), R.raw.siffletfin);
        Menu.start();

        Menu.setOnCompletionListener (new MediaPlayer.OnCompletionListener(){

            @Override
            public void onCompletion(MediaPlayer Menu) {
                // Released when playback ends, so each call frees its own player.
                Menu.release();
            }

        });

    }
}
