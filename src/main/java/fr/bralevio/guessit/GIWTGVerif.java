package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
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
