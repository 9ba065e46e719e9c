package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class GIWTGVerif extends Activity {

    /**
     * These lists are static, so every instance of this activity shares them, and their contents
     * outlive a destroyed and recreated activity for as long as the process lives. Clear them
     * explicitly whenever a fresh state is needed.
     */
    public static ArrayList<String> untime2 = new ArrayList<String>();
    public static ArrayList<String> untimeX = new ArrayList<String>();
    public static ArrayList<String> untime2m2 = new ArrayList<String>();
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
     * Static like the lists above. Putting a key that is already present replaces its value rather
     * than adding a second entry.
     */
    public static HashMap<String, String> pnmap = new HashMap<String, String>();
    /**
     * Calling get with a missing key returns null, so unboxing the result to int without a check
     * throws NullPointerException.
     */
    public static HashMap<String, Integer> scoremap = new HashMap<String, Integer>();

    /**
     * These arrays stay null until assigned.
     */
    String[] veriflist;
    String[] iptoplist;
    String[] sruntime;
    /**
     * Each activity instance gets its own unseeded generator, so sequences differ between
     * instances.
     */
    Random r = new Random();

    TextView Changepz;
    Button Bchangepx;
    Button bannul;
    Button bvalid;
    TextView tvScore;
    
    Button Bobouig;
    Button Bobnong;

    /** The turn screens of players 1 to 12. */
    static final Class<?>[] TOURS = {GIWTGP1.class, GIWTGP2.class, GIWTGP3.class, GIWTGP4.class,
            GIWTGP5.class, GIWTGP6.class, GIWTGP7.class, GIWTGP8.class, GIWTGP9.class,
            GIWTGP10.class, GIWTGP11.class, GIWTGP12.class};

    /**
     * Checks the turn of round 1 that just ended. The first turn's screen (one marker, from
     * GIwordsToGuess) also takes the game's names, scores and whole bowl.
     */
    @Override
    @SuppressWarnings("unchecked")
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
        Intent intent = getIntent();
        if (intent.getStringArrayListExtra("stock_listp").size() == 1) {
            pnmap.clear();
            pnmap.putAll((HashMap<String, String>) intent.getSerializableExtra("map"));
            scoremap.clear();
            scoremap.putAll((HashMap<String, Integer>) intent.getSerializableExtra("map2"));
            untimeX.clear();
            untimeX.addAll(intent.getStringArrayListExtra("stock_untimem2"));
        }
        Bundle manche = new Bundle();
        manche.putInt("keymanche", 1);
        final int inbj = intent.getIntExtra("key", 0);
        verifier(this, scoremap, pnmap, "", "stock_untime", Arrays.asList(untime1, untime2,
                untime3, untime4, untime5, untime6, untime7, untime8, untime9, untime10, untime11,
                untime12), manche, new Runnable() {
            public void run() {
                Sonfin(getApplicationContext());
                Intent resultats = new Intent(getApplicationContext(), GIResults.class);
                resultats.putExtra("key", inbj);
                resultats.putExtra("keymanche", 1);
                startActivity(resultats);
            }
        });
    }

    /**
     * The check of a turn, the same in the three rounds. tvScore shows the player's name and the
     * words found with their count; bvalid adds the count to "ScoreP<k>" + round, bannul gives
     * the words back to the pool. Then the next player's list in listes gets the words left
     * (the extra named pool) and that player's turn starts with the round's keys in manche. With
     * no word left, fin runs instead.
     */
    static void verifier(final Activity ecran, final HashMap<String, Integer> scoremap,
            HashMap<String, String> pnmap, final String round, String pool,
            final List<ArrayList<String>> listes, final Bundle manche, final Runnable fin) {
        final Intent intent = ecran.getIntent();
        final int inbj = intent.getIntExtra("key", 0);
        int marqueurs = intent.getStringArrayListExtra("stock_listp").size();
        // One marker from GIwordsToGuess and 13 from GIWTGP1 are both player 1's turn.
        final int k = marqueurs == 13 ? 1 : marqueurs;
        final ArrayList<String> trouves = intent.getStringArrayListExtra("stock_list");
        final ArrayList<String> reste = intent.getStringArrayListExtra(pool);
        ((TextView) ecran.findViewById(R.id.tvscore)).setText(pnmap.get("Player" + k) + "\n\n"
                + TextUtils.join("\n", trouves) + "\n\n" + trouves.size() + " "
                + ecran.getString(R.string.motstrouves));
        ecran.findViewById(R.id.bvalid).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cle = "ScoreP" + k + round;
                scoremap.put(cle, scoremap.get(cle) + trouves.size());
                suivant(ecran, inbj, k, reste, listes, manche, fin);
            }
        });
        ecran.findViewById(R.id.bannul).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                reste.addAll(trouves);
                suivant(ecran, inbj, k, reste, listes, manche, fin);
            }
        });
    }

    /** Hands the words left to player k mod N + 1 and starts that turn, or ends the round. */
    static void suivant(Activity ecran, int inbj, int k, ArrayList<String> reste,
            List<ArrayList<String>> listes, Bundle manche, Runnable fin) {
        if (reste.isEmpty()) {
            fin.run();
            return;
        }
        int j = k % inbj + 1;
        listes.get(j - 1).clear();
        listes.get(j - 1).addAll(reste);
        Intent tour = tour(ecran, TOURS[j - 1], manche);
        tour.putExtra("key", inbj);
        ecran.startActivity(tour);
    }

    /**
     * The intent of a turn: the extras that came in, with the round's keys in manche. The pools
     * that came in belong to the turn that ended, and some ends of turn merge their incoming
     * extras after their own pools, so they are not handed on.
     */
    static Intent tour(Activity ecran, Class<?> joueur, Bundle manche) {
        Intent tour = new Intent(ecran, joueur);
        tour.putExtras(ecran.getIntent().getExtras());
        tour.putExtras(manche);
        for (String pool : new String[] {"stock_untime", "stock_untimem2", "stock_untimem3",
                "stock_untimex"}) {
            tour.removeExtra(pool);
        }
        return tour;
    }

    /**
     * The start of rounds 2 and 3, called from GIResults and GIResultsm2: the round's names and
     * scores (with "ScoreP<k>" + round at 0 for every player), the whole bowl in untimeX for the
     * next round, and player 1's list from the extra named pool; then player 1's turn.
     */
    @SuppressWarnings("unchecked")
    static void debut(Activity ecran, HashMap<String, String> pnmap,
            HashMap<String, Integer> scoremap, String round, ArrayList<String> untimeX,
            ArrayList<String> untime1, String pool, Bundle manche) {
        Intent intent = ecran.getIntent();
        pnmap.clear();
        pnmap.putAll((HashMap<String, String>) intent.getSerializableExtra("map"));
        scoremap.clear();
        scoremap.putAll((HashMap<String, Integer>) intent.getSerializableExtra("map2"));
        for (int p = 1; p <= intent.getIntExtra("key", 0); p++) {
            scoremap.put("ScoreP" + p + round, 0);
        }
        untimeX.clear();
        untimeX.addAll(intent.getStringArrayListExtra("stock_untimex"));
        untime1.clear();
        untime1.addAll(intent.getStringArrayListExtra(pool));
        ecran.startActivity(tour(ecran, GIWTGP1.class, manche));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.vl));
        System.gc();
    }

    @Override
    public void onBackPressed(){
        // Demande de confirmation avant de retourner au titre

        // On cache les vues
        bvalid.setVisibility(View.INVISIBLE);
        bannul.setVisibility(View.INVISIBLE);

        // On affiche les vues
        Changepz.setVisibility(View.VISIBLE);
        Bobnong.setVisibility(View.VISIBLE);
        Bobouig.setVisibility(View.VISIBLE);
        Bchangepx.setVisibility(View.VISIBLE);
        Bobouig.setText(getString(R.string.btoui));
        Bobnong.setText(getString(R.string.btnon));
        Changepz.setText(getString(R.string.retourtitre));

        /**
         * (Non)
         **/
        Bobnong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On affiche les vues
                bvalid.setVisibility(View.VISIBLE);
                bannul.setVisibility(View.VISIBLE);

                // On cache les vues
                Changepz.setVisibility(View.INVISIBLE);
                Bobnong.setVisibility(View.INVISIBLE);
                Bobouig.setVisibility(View.INVISIBLE);
                Bchangepx.setVisibility(View.INVISIBLE);
            }
        });


        /**
         * (Oui)
         **/
        Bobouig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On cache les vues
                Changepz.setVisibility(View.INVISIBLE);
                Bobnong.setVisibility(View.INVISIBLE);
                Bobouig.setVisibility(View.INVISIBLE);
                Bchangepx.setVisibility(View.INVISIBLE);

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                unbindDrawables(findViewById(R.id.vl));
                // On demarre l'activité
                startActivity(intent);
                // On clean la memoire
                unbindDrawables(findViewById(R.id.vl));
            }
        });

    }

    /**
     * A METTRE DANS LA FONCTION ON DESTROY
     * **/
    private void unbindDrawables(View view) {
        // The view must not be null, so R.id.vl has to exist in the current layout.
        if (view.getBackground() != null) {
            // Clearing the callback stops the drawable from keeping a reference to the view and
            // its activity.
            view.getBackground().setCallback(null);
        }
        // AdapterView rejects removeAllViews by throwing, so its children are neither walked nor
        // removed.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    public void Sonfin(Context context){
        // Each call creates its own player, which is released in onCompletion once the sound ends.
        MediaPlayer fini = MediaPlayer.create(getBaseContext(), R.raw.siffletfin);
        fini.start();
        fini.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }
}
