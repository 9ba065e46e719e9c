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

public class GIWTGVerifm3 extends Activity {

    Button bvalid, bannul;
    TextView Changepz;
    Button Bobouig, Bobnong, Bchangepx;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.vl));
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity; it swaps these two buttons for a yes/no prompt.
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
            // "No" restores the two buttons and hides the prompt without leaving.
            @Override
            public void onClick(View view) {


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
            // "Yes" hides the prompt and opens MainActivity; this activity is not finished here.
            @Override
            public void onClick(View view) {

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
        if (view.getBackground() != null) {
            // Clearing the callback drops the drawable's reference back to this view, so the
            // drawable no longer holds the view in memory.
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because it rejects removeAllViews with an exception; its children
        // are left in place.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // Children are unbound while still attached, before removeAllViews detaches them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }



    // Son de fin du jeu
    public void Sonfin(Context context)
    {
        final MediaPlayer Menu = MediaPlayer.create(getBaseContext(), R.raw.siffletfin);
        Menu.start();

        Menu.setOnCompletionListener (new MediaPlayer.OnCompletionListener(){

            @Override
            public void onCompletion(MediaPlayer Menu) {
                // The player is released only when playback completes, so each call creates and
                // frees its own instance.
                Menu.release();
            }

        });

    }
}
