/*
 * Runs the second round's verification screen and keeps round-two state in static lists and maps,
 * which outlive any single instance of the activity. onCreate sends its work to GIWTGVerif.debut
 * when the launching intent has keyresults2 equal to 2, and to GIWTGVerif.verifier otherwise. In
 * both cases it passes the shared maps, the "M2" suffix, the "stock_untimem2" name and a Bundle
 * that marks round 2. The Runnable given to verifier plays the end whistle and opens GIResultsm2.
 * The back key shows a yes/no prompt instead of leaving, and onDestroy detaches drawables from the
 * layout rooted at R.id.vl.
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


// Verification screen: static lists and maps shared across rounds, plus the screen's buttons,
// text views and arrays.
public class GIWTGVerifm2 extends Activity {
	
	/**
	 * Twelve numbered groups, each with a plain, m2 and m3 list. Being static, their contents last
	 * across activity instances. untimeX and untime1m2 go to debut, and the twelve m2 lists go to
	 * verifier in order 1 to 12.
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
	 * Shared by both helper calls, but in a different argument order: debut takes pnmap before
	 * scoremap, while verifier takes scoremap first.
	 */
	public static HashMap<String, String> pnmap = new HashMap<String, String>();
	public static HashMap<String, Integer> scoremap = new HashMap<String, Integer>();
	
	/**
	 * Bound in onCreate, which always runs before onBackPressed can touch them.
	 */
	Button bvalid;
    TextView Changepz;
	Button Bchangepx;
	String[] veriflist;
	TextView tvScore;
	Button bannul;
	String[] sruntime;
	String[] iptoplist;
	Random r = new Random();
	Button Bobnong;
	Button Bobouig;

    /**
     * Round 2's check of a turn, as GIWTGVerif's in round 1, with the points under
     * "ScoreP<k>M2". Called from GIResults (keyresults2 = 2), it starts the round instead.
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
        // Marks the round as 2 for whichever helper runs. The same value is also sent as an extra
        // to GIResultsm2.
        Bundle manche = new Bundle();
        manche.putInt("keymanche2", 2);
        // A missing extra reads as 0, so any other launch goes to verification. The return stops
        // debut and verifier from both running.
        if (getIntent().getIntExtra("keyresults2", 0) == 2) {
            GIWTGVerif.debut(this, pnmap, scoremap, "M2", untimeX, untime1m2, "stock_untimem2", manche);
            return;
        }
        // Final so the anonymous Runnable can capture it. It defaults to 0 when absent and is
        // forwarded unchanged as "key".
        final int inbj = getIntent().getIntExtra("key", 0);
        // The Runnable is only handed over; onCreate never calls it, so verifier decides when the
        // results screen opens.
        GIWTGVerif.verifier(this, scoremap, pnmap, "M2", "stock_untimem2", Arrays.asList(untime1m2,
                untime2m2, untime3m2, untime4m2, untime5m2, untime6m2, untime7m2, untime8m2,
                untime9m2, untime10m2, untime11m2, untime12m2), manche, new Runnable() {
            public void run() {
                // The whistle starts before the results activity is launched.
                Sonfin(getApplicationContext());
                Intent resultats = new Intent(getApplicationContext(), GIResultsm2.class);
                resultats.putExtra("key", inbj);
                resultats.putExtra("keymanche2", 2);
                startActivity(resultats);
            }
        });
    }


     @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on the root layout, so every child view's background callback is cleared and its
        // children are removed.
        unbindDrawables(findViewById(R.id.vl));

        // Only a hint to the runtime; a collection is not guaranteed.
        System.gc();
    }

    /**
     * Affiche la demande de confirmation avant de revenir à l'écran principal.
     */
    @Override
    public  void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes the screen. It swaps the
        // valid/cancel buttons for a confirmation prompt. The listeners are set again on each
        // press, replacing the previous ones.
        bvalid.setVisibility(View.INVISIBLE);
        bannul.setVisibility(View.INVISIBLE);

         Changepz.setVisibility(View.VISIBLE);
         Bobnong.setVisibility(View.VISIBLE);
         Bobouig.setVisibility(View.VISIBLE);
         Bchangepx.setVisibility(View.VISIBLE)  ;

        Bobouig.setText(getString(R.string.btoui));
        Bobnong.setText(getString(R.string.btnon));
         Changepz.setText(getString(R.string.retourtitre));

        Bobnong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "No" restores the exact visibility state that existed before the prompt.
                bvalid.setVisibility(View.VISIBLE);
                bannul.setVisibility(View.VISIBLE);

                 Changepz.setVisibility(View.INVISIBLE);
                 Bobnong.setVisibility(View.INVISIBLE);
                 Bobouig.setVisibility(View.INVISIBLE);
                 Bchangepx.setVisibility(View.INVISIBLE);
            }
        });

        Bobouig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 Changepz.setVisibility(View.INVISIBLE);
                 Bobnong.setVisibility(View.INVISIBLE);
                 Bobouig.setVisibility(View.INVISIBLE);
                 Bchangepx.setVisibility(View.INVISIBLE);

                // "Yes" opens MainActivity without finishing this one. The first unbind empties
                // vl, so the second call finds no children and only clears vl's background
                // callback.
                Intent repondre ;
                repondre  = new Intent(getApplicationContext(), MainActivity.class);
                unbindDrawables(findViewById(R.id.vl));

                startActivity(repondre);
                unbindDrawables(findViewById(R.id.vl));
            }
        });

    }

    /* Libère les drawables de la vue et de toutes ses vues filles */
    private void unbindDrawables(View view) {
        // Detaches the drawable from the view so the drawable no longer holds a reference back to
        // it.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
        // Children are visited depth-first before their parent is emptied.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
    /**
     * Plays the siffletfin sound. The player is released in its completion listener, so each call
     * creates a player that frees itself once playback ends.
     */
    public void Sonfin(Context context) {
         MediaPlayer fini;
        fini = MediaPlayer.create(this.getBaseContext(), R.raw.siffletfin);
        fini.start();
        fini.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer fini) {
                fini.release();
            }

        });

    }
}
