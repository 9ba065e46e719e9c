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

public class GIWTGVerifm2 extends Activity {

    Button   Bobouig, Bobnong, bvalid, bannul, Bchangepx;
    TextView Changepz;

     @Override
    protected void onDestroy() {
        super.onDestroy();

        // unbindDrawables needs a non-null view, so the current layout must contain R.id.vl.
        unbindDrawables(findViewById(R.id.vl));

        System.gc();
    }

    /**
     * Affiche la demande de confirmation avant de revenir à l'écran principal.
     */
    @Override
    public  void onBackPressed() {
        bvalid.setVisibility(View.INVISIBLE);
        bannul.setVisibility(View.INVISIBLE);

         Changepz.setVisibility(View.VISIBLE);
         Bobnong.setVisibility(View.VISIBLE);
         Bobouig.setVisibility(View.VISIBLE);
         Bchangepx.setVisibility(View.VISIBLE)  ;

        Bobouig.setText(getString(R.string.btoui));
        Bobnong.setText(getString(R.string.btnon));
         Changepz.setText(getString(R.string.retourtitre));

        // Each back press sets these listeners again, replacing the previous ones.
        Bobnong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "No" restores the validate and cancel buttons and hides the prompt.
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
        // Clearing the callback stops the background drawable from keeping a reference back to
        // this view.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException;
        // its children are neither unbound nor removed.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are unbound first, while they are still attached, and only then
                // detached from the group.
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
    public void Sonfin(Context context) {
         MediaPlayer fini;
        fini = MediaPlayer.create(this.getBaseContext(), R.raw.siffletfin);
        fini.start();
        fini.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer fini) {
                // The player is released only once playback reaches its end.
                fini.release();
            }

        });

    }

}
