package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Word selection screen; ReadResoPack1 to ReadResoPackTT read one data file each and cache it in
 * the matching resopack field.
 */
public class GIWordsSelection extends Activity implements View.OnTouchListener {

    TextView Changepz;

    Button Bobnong, Bobouig, Bchangepx, Bchangepx2;

    EditText Exp1;

    ImageView ccolorteam;

    String resopack1 = null, resopack2 = null, resopack3 = null,resopack4 = null, resopackTT = null;

    Boolean retour;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbindDrawables(findViewById(R.id.rltest)); //je vide le cache de la vue

        System.gc();
    }

    private void unbindDrawables(View view) { //fonction qui vide le cache de la vue (quit)
        // Clearing the callback stops the drawable from keeping a reference to the view.
        if (view.getBackground() != null) view.getBackground().setCallback(null);
        // AdapterView does not support removeAllViews() and throws, so its children are left
        // attached.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // Children are visited before removeAllViews(), which would otherwise drop them
            // unvisited.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onBackPressed() { //*********************** comangement de la precedente vue si besoin ****************
        // Back must not leave this screen directly: super.onBackPressed() is never called, so the
        // activity only closes through the "yes" button below. retour must hold true or false
        // before the first back press, since unboxing null throws.
        if(retour){
            // First press only closes the input field; resetting here makes the next press show
            // the quit prompt.
            retour = false;
            Exp1.setVisibility(View.INVISIBLE);
            Bchangepx2.setVisibility(View.INVISIBLE);
        }else {
            Changepz.setVisibility(View.VISIBLE);
            Bobnong.setVisibility(View.VISIBLE);
            Bobouig.setVisibility(View.VISIBLE);
            Bchangepx.setVisibility(View.VISIBLE);
            // The label is reset each time the prompt is shown.
            Bobouig.setText(getString(R.string.btoui));

            Bobnong.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Changepz.setVisibility(View.INVISIBLE);
                    Bobnong.setVisibility(View.INVISIBLE);
                    Bobouig.setVisibility(View.INVISIBLE);
                    Bchangepx.setVisibility(View.INVISIBLE);
                }
            });

            // "Yes" hides the prompt, then opens MainActivity with the view cache cleared.
            Bobouig.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Changepz.setVisibility(View.INVISIBLE);
                    Bobnong.setVisibility(View.INVISIBLE);
                    Bobouig.setVisibility(View.INVISIBLE);
                    Bchangepx.setVisibility(View.INVISIBLE);
                    ccolorteam = null;
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                    unbindDrawables(findViewById(R.id.rltest)); //je vide le cache de la vue

                    startActivity(intent);

                    unbindDrawables(findViewById(R.id.rltest)); //je vide le cache de la vue
                }
            });

    }}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so normal handling still runs.
        return false;
    }


    public String ReadResoPack1(Context context){//Lecture du fichier resopack1.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        // One read() of at most 255 chars; longer files are cut at 255.
        char[] inputBuffer = new char[255];

        try {
            fIn = context.openFileInput("resopack1.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            resopack1 = new String(inputBuffer);

        } catch (Exception e) {
        } finally {
            try {
                if (isr != null) isr.close();
                if (fIn != null) fIn.close();
            } catch (IOException e) {
            }
        }
        // If the file is missing or unreadable the error is ignored and the field's previous
        // value, null at first, is returned.
        return resopack1;
    }

    public String ReadResoPack2(Context context){//Lecture du fichier resopack2.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        char[] inputBuffer = new char[255];

        try {
            fIn = context.openFileInput("resopack2.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            resopack2 = new String(inputBuffer);

        } catch (Exception e) {
        } finally {
            try {
                if (isr != null) isr.close();
                if (fIn != null) fIn.close();
            } catch (IOException e) {
            }
        }
        return resopack2;
    }

    public String ReadResoPack3(Context context){//Lecture du fichier resopack3.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        char[] inputBuffer = new char[255];

        try {
            fIn = context.openFileInput("resopack3.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            resopack3 = new String(inputBuffer);

        } catch (Exception e) {
        } finally {
            try {
                if (isr != null) isr.close();
                if (fIn != null) fIn.close();
            } catch (IOException e) {
            }
        }
        return resopack3;
    }

    public String ReadResoPack4(Context context){//Lecture du fichier resopack4.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        char[] inputBuffer = new char[255];

        try {
            fIn = context.openFileInput("resopack4.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            resopack4 = new String(inputBuffer);

        } catch (Exception e) {
        } finally {
            try {
                if (isr != null) isr.close();
                if (fIn != null) fIn.close();
            } catch (IOException e) {
            }
        }
        return resopack4;
    }

    public String ReadResoPackTT(Context context){//Lecture du fichier resopackTT.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        char[] inputBuffer = new char[255];

        try {
            fIn = context.openFileInput("resopackTT.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            resopackTT = new String(inputBuffer);

        } catch (Exception e) {
        } finally {
            try {
                if (isr != null) isr.close();
                if (fIn != null) fIn.close();
            } catch (IOException e) {
            }
        }
        return resopackTT;
    }

}
