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

public class GIWTGVerif extends Activity {

    TextView Changepz;
    Button bvalid;
    Button bannul;
    Button Bobouig;
    Button Bchangepx;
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
