/*
 * Builds the word list for one game and collects the players' names before the first turn.
 * AjoutMots reads five private app files and turns each file's text into a number of words, taken
 * in order from string resources, that are appended to Dico. If Dico ends up empty, the name input
 * is hidden and a message is shown. Otherwise onCreate asks for each of N names in turn through
 * Joueur, which colours the screen with the player's team from equipe. Once all N names are in,
 * Lancer writes the names, zero scores and three copies of Dico into the static collections and
 * starts GIwordsToGuess. Back first hides the input, then opens a two-button panel whose Bobouig
 * button starts MainActivity.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Instance fields hold this screen's state only; the static collections are what the game screens
 * share. The flag retour records whether the name input is showing, and it decides what a back
 * press does. noms grows by one on each accepted name and is never cleared here, so its size plus
 * one is always the number of the player being asked next.
 */
public class GIWordsSelection extends Activity implements View.OnTouchListener {

    /**
     * The game's shared state, read by GIwordsToGuess at class load. Each object is created once
     * and only ever cleared and refilled, never reassigned.
     */
    public static final ArrayList<String> saladierRuntime = new ArrayList<String>();
    /**
     * Lancer gives each of the three lists its own addAll of Dico. Removing a word from one of
     * them leaves the other two whole. All three start with the same words in the same order: the
     * pack 1 words first, then packs 2, 3 and 4, then the TT pack.
     */
    public static final ArrayList<String> saladierRuntimem2 = new ArrayList<String>();
    public static final ArrayList<String> saladierRuntimem3 = new ArrayList<String>();
    /**
     * Filled in player order, so index i holds the name of player i + 1. That is the same name
     * mappn keeps under "Player" + (i + 1). Names may repeat, and nothing in this class checks for
     * duplicates.
     */
    public static final ArrayList<String> playersName = new ArrayList<String>();
    /**
     * Keys run from "Player1" to "PlayerN". Because the key is the player's position and not the
     * name, two players who type the same name still get two separate entries instead of one
     * overwriting the other.
     */
    public static final HashMap<String, String> mappn = new HashMap<String, String>();
    /**
     * Keys run from "ScoreP1" to "ScorePN", and Lancer sets each one to 0. Clearing the map first
     * matters: a 9-player game followed by a 6-player one would otherwise leave "ScoreP7" to
     * "ScoreP9" behind, still holding their old scores.
     */
    public static final HashMap<String, Integer> mapscore = new HashMap<String, Integer>();

    /**
     * Title of the back panel. onCreate fills it with R.string.retourtitre, and it only becomes
     * visible in the else branch of onBackPressed.
     */
    TextView Changepz;

    /**
     * Bobnong and Bobouig are the panel's two choices; their texts are set in onCreate and
     * onBackPressed. Bchangepx is shown and hidden together with the panel. Bchangepx2 submits the
     * name typed in Exp1.
     */
    Button Bobnong, Bobouig, Bchangepx, Bchangepx2;

    EditText Exp1;

    /**
     * Its background shows the colour of the team of the player being named. It is also the tap
     * target that brings back an input hidden by back. The panel's Bobouig handler sets it to null
     * just before MainActivity starts.
     */
    ImageView ccolorteam;

    /**
     * True while the name input is visible. Because this is a boxed Boolean, it is null until
     * assigned. Both exits of onCreate assign it, false on an empty Dico and true otherwise,
     * before any back press can reach onBackPressed.
     */
    Boolean retour;

    /**
     * Prompt above the input. It shows R.string.nomjoueur formatted with the player number, or
     * R.string.motsvides when Dico is empty.
     */
    TextView Nomjoueur;

    /** Names given so far, player 1 first. */
    ArrayList<String> noms = new ArrayList<String>();

    /**
     * Teams as GIResults forms them, for N = 4 to 12 players (row N - 4), in team order: green,
     * red, blue, orange, violet, pink, the colours of COULEURS.
     */
    static final int[][][] EQUIPES = {
            {{1, 3}, {2, 4}},
            {{1, 3, 5}, {2, 4}},
            {{1, 4}, {2, 5}, {3, 6}},
            {{1, 4, 6}, {2, 5}, {3, 7}},
            {{1, 5}, {2, 6}, {3, 7}, {4, 8}},
            {{1, 5, 8}, {2, 6}, {3, 7}, {4, 9}},
            {{1, 6}, {2, 7}, {3, 8}, {4, 9}, {5, 10}},
            {{1, 6, 10}, {2, 7}, {3, 8}, {4, 9}, {5, 11}},
            {{1, 7}, {2, 8}, {3, 9}, {4, 10}, {5, 11}, {6, 12}}};
    /**
     * One drawable per team, in team order. The largest row of EQUIPES, for 12 players, has six
     * teams, so every team index that equipe returns for a valid player is in range. The team
     * count is N / 2 rounded down: 4 and 5 players make 2 teams, 6 and 7 make 3, and 11 make 5.
     * With an odd N, one team has three players, for example {1, 4, 6} when N is 7.
     */
    static final int[] COULEURS = {R.drawable.unifondvert, R.drawable.unifondrouge,
            R.drawable.unifondbleu, R.drawable.unifondorange, R.drawable.unifondviolet,
            R.drawable.unifondrose};

    /** The team, an index in COULEURS, of player p among n players. */
    static int equipe(int n, int p) {
        // n must be between 4 and 12. Row n - 4 is indexed directly, so 3 or 13 throws
        // ArrayIndexOutOfBoundsException. The search goes team by team and returns the first team
        // whose list holds p. Example: equipe(7, 6) reads row 3, {{1, 4, 6}, {2, 5}, {3, 7}}, and
        // returns 0 from the first list. equipe(7, 7) goes on to the third list and returns 2.
        for (int t = 0; t < EQUIPES[n - 4].length; t++) {
            for (int joueur : EQUIPES[n - 4][t]) {
                // Each row lists every number from 1 to n exactly once, checked row by row. The
                // first match is therefore the only one, and the team order of the other lists
                // does not matter for the result.
                if (joueur == p) return t;
            }
        }
        // -1 means p is not in row n - 4. For p from 1 to n this cannot happen. A p of 0 or above
        // n reaches this line, and Joueur would then read COULEURS[-1], which throws.
        return -1;
    }

    /**
     * Fills the bowl from the unlocked packs, asks each player's name in turn, then fills the
     * game's shared state and starts the first turn. The count N comes under "key".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below searches the giwordsselection layout set here. Looked up before
        // this call, the views would not be found and the fields would be null.
        setContentView(R.layout.giwordsselection);
        Changepz = (TextView) findViewById(R.id.changepz);
        Bobnong = (Button) findViewById(R.id.bobnong);
        Bobouig = (Button) findViewById(R.id.bobouig);
        Bchangepx = (Button) findViewById(R.id.bchangepx);
        Bchangepx2 = (Button) findViewById(R.id.bchangepx2);
        Exp1 = (EditText) findViewById(R.id.exp1);
        ccolorteam = (ImageView) findViewById(R.id.ccolorteam);
        Nomjoueur = (TextView) findViewById(R.id.tvnomjoueur);
        String fontPath2 = "fonts/AMBLE-BOLD.TTF";
        // One Typeface loaded from the APK assets is shared by three views: Nomjoueur, Changepz
        // and Bchangepx2. Bobnong, Bobouig and Exp1 keep the font their layout gives them.
        Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
        Nomjoueur.setTypeface(tf2);
        Changepz.setTypeface(tf2);
        Bchangepx2.setTypeface(tf2);
        // These two panel texts are set once. Bobouig gets its text each time the panel opens in
        // onBackPressed, so the panel only shows complete text from its first opening.
        Changepz.setText(getString(R.string.retourtitre));
        Bobnong.setText(getString(R.string.btnon));
        // N, the number of players. It is read once and captured by the name button's listener,
        // which is why the local is final. getInt falls back to 0 when "key" is absent. Joueur
        // with 0 would index row -4 of EQUIPES, so the caller has to send a count from 4 to 12.
        final int inbj = getIntent().getExtras().getInt("key", 0);

        // Dico has no initializer, so it has to be created before AjoutMots starts appending to
        // it.
        Dico = new ArrayList<String>();
        // Reads the five files and appends the allowed words pack by pack, in the order 1, 2, 3,
        // 4, TT. AjoutMots explains how a file's text becomes a word count.
        AjoutMots(getApplicationContext());
        // Each pack adds at least one word unless its text contains "000". Dico is therefore empty
        // only when all five texts contain that code.
        if (Dico.isEmpty()) {
            // A fresh install unlocks no word: there is nothing to play with.
            retour = false;
            // With the field and its submit button both hidden, nothing on screen can call Lancer,
            // so no game can start with an empty bowl.
            Exp1.setVisibility(View.INVISIBLE);
            Bchangepx2.setVisibility(View.INVISIBLE);
            Nomjoueur.setText(getString(R.string.motsvides));
            // Returning here skips Joueur and both listeners. A tap on ccolorteam then does
            // nothing and retour stays false, so the first back press opens the panel directly.
            return;
        }
        // The input is showing, so the first back press only hides it, through the first branch of
        // onBackPressed.
        retour = true;
        // noms is still empty here, so this asks for player 1 and paints the screen with that
        // player's team colour.
        Joueur(inbj);

        Bchangepx2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // trim() drops surrounding spaces. Typing "  A  " stores "A", and a name made only
                // of spaces counts as empty and is refused.
                String nom = Exp1.getText().toString().trim();
                // An empty name is refused: the same player is asked again.
                if (nom.isEmpty()) return;
                // Names are appended in the order given, so noms.get(p - 1) is player p's name
                // when Lancer reads it.
                noms.add(nom);
                // Example with N = 4: after the third name, size is 3 and Joueur asks for player
                // 4. The fourth name makes size 4, so Lancer runs instead. Lancer therefore always
                // finds at least N names.
                if (noms.size() < inbj) {
                    Joueur(inbj);
                } else {
                    Lancer(inbj);
                }
            }
        });

        // After back has hidden the input, a tap on the team colour shows it again.
        ccolorteam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only this tap sets retour back to true. It undoes the first branch of
                // onBackPressed, so the next back press hides the input again instead of opening
                // the panel.
                retour = true;
                Exp1.setVisibility(View.VISIBLE);
                Bchangepx2.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Asks the next player's name, on the colour of that player's team. */
    void Joueur(int inbj) {
        // Player numbers start at 1. With three names stored, p is 4.
        int p = noms.size() + 1;
        // Example: with N = 6 and p = 4, equipe reads row 2, {{1, 4}, {2, 5}, {3, 6}}. It finds 4
        // in the first list and returns 0, so the background becomes COULEURS[0].
        ccolorteam.setBackgroundResource(COULEURS[equipe(inbj, p)]);
        // getString with a format argument puts p into R.string.nomjoueur, so the prompt names the
        // player number being asked.
        Nomjoueur.setText(getString(R.string.nomjoueur, p));
        // Empties the field after each accepted name, so the next player does not start from the
        // previous name.
        Exp1.setText("");
    }

    /**
     * Fills the shared state in place (the turn screens keep the objects they found at class
     * load) and starts player 1's first turn. Round 1 empties saladierRuntime; the two copies are
     * the pool of rounds 2 and 3.
     */
    void Lancer(int inbj) {
        // The collections are static and keep whatever an earlier game left in them. Calling put
        // or add without clearing would keep older entries next to the new ones.
        mappn.clear();
        playersName.clear();
        mapscore.clear();
        // Runs p from 1 to N and reads noms.get(p - 1). The size check in the name button's
        // listener guarantees at least N names when this runs.
        for (int p = 1; p <= inbj; p++) {
            // Example with N = 2 and names "a" and "b": mappn gets Player1 to a and Player2 to b,
            // playersName becomes [a, b], and mapscore gets ScoreP1 and ScoreP2, both 0.
            mappn.put("Player" + p, noms.get(p - 1));
            playersName.add(noms.get(p - 1));
            mapscore.put("ScoreP" + p, 0);
        }
        // Each list is cleared before addAll. It ends up with exactly Dico's words, in Dico's
        // order, whatever a previous game left in it.
        saladierRuntime.clear();
        saladierRuntime.addAll(Dico);
        saladierRuntimem2.clear();
        saladierRuntimem2.addAll(Dico);
        saladierRuntimem3.clear();
        saladierRuntimem3.addAll(Dico);
        Intent intent = new Intent(getApplicationContext(), GIwordsToGuess.class);
        intent.putExtra("key", inbj);
        intent.putExtra("keymanche", 1);
        // key passes N on, keymanche starts the round count at 1, and keysal carries the bowl
        // size. Example: 149 when pack 1 adds 99 words, TT adds 50 and packs 2 to 4 add none. The
        // size ranges from 1, because Dico is not empty here, up to 450.
        intent.putExtra("keysal", Dico.size());
        // Detaches every child of rltest before the turn screen starts, so this screen is left
        // empty behind it. The later call in onDestroy then finds only rltest itself, with no
        // children.
        unbindDrawables(findViewById(R.id.rltest));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing each background's callback drops the drawable's reference back to its view.
        // removeAllViews then detaches the views from their parents.
        unbindDrawables(findViewById(R.id.rltest)); //je vide le cache de la vue

        // System.gc() only suggests a collection; the runtime may ignore it.
        System.gc();
    }

    /**
     * Works depth first. Each child is visited before its parent's removeAllViews runs, because
     * after that call getChildAt would find no children left to visit.
     */
    private void unbindDrawables(View view) { //fonction qui vide le cache de la vue (quit)
        // setCallback(null) stops the background drawable from keeping its view as its callback.
        if (view.getBackground() != null) view.getBackground().setCallback(null);
        // AdapterView is left out because its removeAllViews throws UnsupportedOperationException.
        // Its children are then neither visited nor removed.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // getChildCount is read again on each pass, but nothing is removed inside the loop, so
            // each child is visited exactly once.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onBackPressed() { //*********************** comangement de la precedente vue si besoin ****************
        if(retour){
            // After this, the next back press takes the else branch, unless a tap on ccolorteam
            // shows the input again first.
            retour = false;
            Exp1.setVisibility(View.INVISIBLE);
            Bchangepx2.setVisibility(View.INVISIBLE);
        }else {
            // Opens the panel: the title, both choices and Bchangepx become visible. retour stays
            // false, so each further back press reopens the panel and sets its listeners again.
            Changepz.setVisibility(View.VISIBLE);
            Bobnong.setVisibility(View.VISIBLE);
            Bobouig.setVisibility(View.VISIBLE);
            Bchangepx.setVisibility(View.VISIBLE);
            // Bobouig's text is set on every opening, whereas Bobnong's was set once in onCreate.
            Bobouig.setText(getString(R.string.btoui));

            // setOnClickListener replaces any listener set at an earlier opening, so repeated back
            // presses still leave only one handler per button.
            Bobnong.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Closing the panel only hides it. The name input stays hidden and retour
                    // stays false, so the player still has to tap ccolorteam to type a name again.
                    Changepz.setVisibility(View.INVISIBLE);
                    Bobnong.setVisibility(View.INVISIBLE);
                    Bobouig.setVisibility(View.INVISIBLE);
                    Bchangepx.setVisibility(View.INVISIBLE);
                }
            });

            Bobouig.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Changepz.setVisibility(View.INVISIBLE);
                    Bobnong.setVisibility(View.INVISIBLE);
                    Bobouig.setVisibility(View.INVISIBLE);
                    Bchangepx.setVisibility(View.INVISIBLE);
                    ccolorteam = null;
                    // The Intent carries no extras, so MainActivity receives none of this game's
                    // state. The static collections keep their last contents until a later Lancer
                    // clears them.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                    // This runs once before startActivity and once after. startActivity returns
                    // without waiting for the new screen to appear, so the second call finds
                    // rltest's children already removed and only clears its background callback
                    // again.
                    unbindDrawables(findViewById(R.id.rltest)); //je vide le cache de la vue

                    startActivity(intent);

                    unbindDrawables(findViewById(R.id.rltest)); //je vide le cache de la vue
                }
            });

    }}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's own touch handling, clicks
        // included, still runs.
        return false;
    }


    /**
     * The text is stored in the field resopack1 as well as returned. AjoutMots ignores the return
     * value and reads the field.
     */
    public String ReadResoPack1(Context context){//Lecture du fichier resopack1.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        // The buffer is a fixed 255 chars. A longer file is cut off, and a single read call can
        // return fewer chars than the file holds.
        char[] inputBuffer = new char[255];

        try {
            // openFileInput opens resopack1.dat in this app's private files directory. A missing
            // file throws FileNotFoundException, which the empty catch below swallows like any
            // other exception.
            fIn = context.openFileInput("resopack1.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            // Positions that read did not fill keep the char value 0. new String(inputBuffer)
            // takes all 255 chars, so the string is always 255 long, with zero chars after the
            // text. Zero chars never form any of the digit codes AjoutMots looks for.
            resopack1 = new String(inputBuffer);

        } catch (Exception e) {
        } finally {
            try {
                // Closing the reader also closes the stream under it. The second close on fIn then
                // has nothing left to do.
                if (isr != null) isr.close();
                if (fIn != null) fIn.close();
            } catch (IOException e) {
            }
        }
        // If anything failed, the field keeps its previous value, which is null on this first and
        // only read. AjoutMots calls contains on the field right after this returns, so it needs
        // this read to have succeeded.
        return resopack1;
    }

    /**
     * Same steps as ReadResoPack1, applied to resopack2.dat, with the result in resopack2.
     * AjoutMots reads this second, so pack 2's words follow pack 1's in Dico.
     */
    public String ReadResoPack2(Context context){//Lecture du fichier resopack2.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        char[] inputBuffer = new char[255];

        try {
            // A missing resopack2.dat leaves resopack2 at null, just as in the first reader. There
            // is one read call, and text is cut at 255 chars.
            fIn = context.openFileInput("resopack2.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            // The string is 255 chars long with zero chars after the text, so AjoutMots searches
            // the file's content followed by padding that cannot match a code.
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

    /**
     * Same steps again, for resopack3.dat into resopack3. This is the third text AjoutMots checks,
     * so pack 3's words come after packs 1 and 2.
     */
    public String ReadResoPack3(Context context){//Lecture du fichier resopack3.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        char[] inputBuffer = new char[255];

        try {
            fIn = context.openFileInput("resopack3.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            // As in the other readers, the full 255-char buffer becomes the string, and only the
            // file's own chars can hold digit codes.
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

    /**
     * Same steps for resopack4.dat into resopack4. AjoutMots reads it fourth, after pack 3.
     */
    public String ReadResoPack4(Context context){//Lecture du fichier resopack4.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        char[] inputBuffer = new char[255];

        try {
            fIn = context.openFileInput("resopack4.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            // One read of at most 255 chars. The rest of the buffer stays as zero chars in the
            // resulting string.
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

    /**
     * Same steps for resopackTT.dat into resopackTT. This is read last, so the TT words end Dico.
     */
    public String ReadResoPackTT(Context context){//Lecture du fichier resopackTT.dat
        FileInputStream fIn = null;
        InputStreamReader isr = null;

        char[] inputBuffer = new char[255];

        try {
            fIn = context.openFileInput("resopackTT.dat");
            isr = new InputStreamReader(fIn);
            isr.read(inputBuffer);
            // As in the other four readers, failure leaves the field unchanged and the stored
            // string is always 255 chars long.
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

	
	/**
	 * Each field holds the text read from its file, and AjoutMots searches it for three-digit
	 * codes. They start as null and are set only when a read succeeds.
	 */
	String resopack1 = null;
	String resopack2 = null;
	String resopack3 = null;
	String resopack4 = null;
	String resopackTT = null;
	/**
	 * Words of every unlocked pack, in pack order. It is created in onCreate, filled once by
	 * AjoutMots, then copied three times by Lancer. The same word is kept twice if two resources
	 * hold it.
	 */
	ArrayList<String> Dico;

	/**
	 * Each pack's text chooses how many of that pack's words join Dico. "000" anywhere adds none.
	 * Otherwise the smallest k whose three-digit form, such as "007", appears adds words 1 to k.
	 * When no code from "001" to "099" appears, packs 1 to 4 add 99 words, or 100 with "100". The
	 * TT pack adds 50.
	 */
	public void AjoutMots(Context context) {
		// ----- C r é a t i o n   d e   l a   l i s t e -----
		// --- R E S O   1 ---
		ReadResoPack1(getApplicationContext());
		// "000" beats every other code. The text "1000" contains "000" and adds nothing, even
		// though it also contains "100".
		if (!resopack1.contains("000")) {
			// Codes are tested from "001" upward, and the first hit ends the chain, so the
			// smallest code present decides. contains matches any substring: the text "0100" holds
			// "010" and "100", and "010" is met first, giving 10 words.
			if (resopack1.contains("001")) {
				// getString looks up the resource for the current configuration, so the word comes
				// in the device's language wherever a translation exists.
				Dico.add(getString(R.string.p1m1));
			} else {
				// Each else branch adds the current word before testing the next code. Reaching
				// the test for code k therefore means words 1 to k - 1 are already in Dico.
				Dico.add(getString(R.string.p1m1));
				// The text "002" gives 2 words: "001" fails, word 1 is added in the else branch,
				// then "002" matches and adds word 2.
				if (resopack1.contains("002")) {
					Dico.add(getString(R.string.p1m2));
				} else {
					Dico.add(getString(R.string.p1m2));
					if (resopack1.contains("003")) {
						Dico.add(getString(R.string.p1m3));
					} else {
						Dico.add(getString(R.string.p1m3));
						if (resopack1.contains("004")) {
							Dico.add(getString(R.string.p1m4));
						} else {
							Dico.add(getString(R.string.p1m4));
							if (resopack1.contains("005")) {
								Dico.add(getString(R.string.p1m5));
							} else {
								Dico.add(getString(R.string.p1m5));
								if (resopack1.contains("006")) {
									Dico.add(getString(R.string.p1m6));
								} else {
									Dico.add(getString(R.string.p1m6));
									if (resopack1.contains("007")) {
										Dico.add(getString(R.string.p1m7));
									} else {
										Dico.add(getString(R.string.p1m7));
										if (resopack1.contains("008")) {
											Dico.add(getString(R.string.p1m8));
										} else {
											Dico.add(getString(R.string.p1m8));
											if (resopack1.contains("009")) {
												Dico.add(getString(R.string.p1m9));
											} else {
												Dico.add(getString(R.string.p1m9));
												// With the text "010", the nine else branches above
												// have added words 1 to 9, and this branch adds word
												// 10, for 10 words from pack 1.
												if (resopack1.contains("010")) {
													Dico.add(getString(R.string.p1m10));
												} else {
													Dico.add(getString(R.string.p1m10));
													if (resopack1.contains("011")) {
														Dico.add(getString(R.string.p1m11));
													} else {
														Dico.add(getString(R.string.p1m11));
														if (resopack1.contains("012")) {
															Dico.add(getString(R.string.p1m12));
														} else {
															Dico.add(getString(R.string.p1m12));
															if (resopack1.contains("013")) {
																Dico.add(getString(R.string.p1m13));
															} else {
																Dico.add(getString(R.string.p1m13));
																if (resopack1.contains("014")) {
																	Dico.add(getString(R.string.p1m14));
																} else {
																	Dico.add(getString(R.string.p1m14));
																	if (resopack1.contains("015")) {
																		Dico.add(getString(R.string.p1m15));
																	} else {
																		Dico.add(getString(R.string.p1m15));
																		if (resopack1.contains("016")) {
																			Dico.add(getString(R.string.p1m16));
																		} else {
																			Dico.add(getString(R.string.p1m16));
																			if (resopack1.contains("017")) {
																				Dico.add(getString(R.string.p1m17));
																			} else {
																				Dico.add(getString(R.string.p1m17));
																				if (resopack1.contains("018")) {
																					Dico.add(getString(R.string.p1m18));
																				} else {
																					Dico.add(getString(R.string.p1m18));
																					if (resopack1.contains("019")) {
																						Dico.add(getString(R.string.p1m19));
																					} else {
																						Dico.add(getString(R.string.p1m19));
																						if (resopack1.contains("020")) {
																							Dico.add(getString(R.string.p1m20));
																						} else {
																							Dico.add(getString(R.string.p1m20));
																							if (resopack1.contains("021")) {
																								Dico.add(getString(R.string.p1m21));
																							} else {
																								Dico.add(getString(R.string.p1m21));
																								if (resopack1.contains("022")) {
																								Dico.add(getString(R.string.p1m22));
																								} else {
																								Dico.add(getString(R.string.p1m22));
																								if (resopack1.contains("023")) {
																								Dico.add(getString(R.string.p1m23));
																								} else {
																								Dico.add(getString(R.string.p1m23));
																								if (resopack1.contains("024")) {
																								Dico.add(getString(R.string.p1m24));
																								} else {
																								Dico.add(getString(R.string.p1m24));
																								// The text "3025" holds "302" and "025". Only "025"
																								// lies between "001" and "100", so the chain stops
																								// here with 25 words.
																								if (resopack1.contains("025")) {
																								Dico.add(getString(R.string.p1m25));
																								} else {
																								Dico.add(getString(R.string.p1m25));
																								if (resopack1.contains("026")) {
																								Dico.add(getString(R.string.p1m26));
																								} else {
																								Dico.add(getString(R.string.p1m26));
																								if (resopack1.contains("027")) {
																								Dico.add(getString(R.string.p1m27));
																								} else {
																								Dico.add(getString(R.string.p1m27));
																								if (resopack1.contains("028")) {
																								Dico.add(getString(R.string.p1m28));
																								} else {
																								Dico.add(getString(R.string.p1m28));
																								if (resopack1.contains("029")) {
																								Dico.add(getString(R.string.p1m29));
																								} else {
																								Dico.add(getString(R.string.p1m29));
																								if (resopack1.contains("030")) {
																								Dico.add(getString(R.string.p1m30));
																								} else {
																								Dico.add(getString(R.string.p1m30));
																								if (resopack1.contains("031")) {
																								Dico.add(getString(R.string.p1m31));
																								} else {
																								Dico.add(getString(R.string.p1m31));
																								if (resopack1.contains("032")) {
																								Dico.add(getString(R.string.p1m32));
																								} else {
																								Dico.add(getString(R.string.p1m32));
																								if (resopack1.contains("033")) {
																								Dico.add(getString(R.string.p1m33));
																								} else {
																								Dico.add(getString(R.string.p1m33));
																								if (resopack1.contains("034")) {
																								Dico.add(getString(R.string.p1m34));
																								} else {
																								Dico.add(getString(R.string.p1m34));
																								if (resopack1.contains("035")) {
																								Dico.add(getString(R.string.p1m35));
																								} else {
																								Dico.add(getString(R.string.p1m35));
																								if (resopack1.contains("036")) {
																								Dico.add(getString(R.string.p1m36));
																								} else {
																								Dico.add(getString(R.string.p1m36));
																								if (resopack1.contains("037")) {
																								Dico.add(getString(R.string.p1m37));
																								} else {
																								Dico.add(getString(R.string.p1m37));
																								if (resopack1.contains("038")) {
																								Dico.add(getString(R.string.p1m38));
																								} else {
																								Dico.add(getString(R.string.p1m38));
																								if (resopack1.contains("039")) {
																								Dico.add(getString(R.string.p1m39));
																								} else {
																								Dico.add(getString(R.string.p1m39));
																								if (resopack1.contains("040")) {
																								Dico.add(getString(R.string.p1m40));
																								} else {
																								Dico.add(getString(R.string.p1m40));
																								if (resopack1.contains("041")) {
																								Dico.add(getString(R.string.p1m41));
																								} else {
																								Dico.add(getString(R.string.p1m41));
																								if (resopack1.contains("042")) {
																								Dico.add(getString(R.string.p1m42));
																								} else {
																								Dico.add(getString(R.string.p1m42));
																								if (resopack1.contains("043")) {
																								Dico.add(getString(R.string.p1m43));
																								} else {
																								Dico.add(getString(R.string.p1m43));
																								if (resopack1.contains("044")) {
																								Dico.add(getString(R.string.p1m44));
																								} else {
																								Dico.add(getString(R.string.p1m44));
																								if (resopack1.contains("045")) {
																								Dico.add(getString(R.string.p1m45));
																								} else {
																								Dico.add(getString(R.string.p1m45));
																								if (resopack1.contains("046")) {
																								Dico.add(getString(R.string.p1m46));
																								} else {
																								Dico.add(getString(R.string.p1m46));
																								if (resopack1.contains("047")) {
																								Dico.add(getString(R.string.p1m47));
																								} else {
																								Dico.add(getString(R.string.p1m47));
																								if (resopack1.contains("048")) {
																								Dico.add(getString(R.string.p1m48));
																								} else {
																								Dico.add(getString(R.string.p1m48));
																								if (resopack1.contains("049")) {
																								Dico.add(getString(R.string.p1m49));
																								} else {
																								Dico.add(getString(R.string.p1m49));
																								// With the text "0500", the substrings are "050" and
																								// "500". Only "050" is a code in range, so pack 1
																								// gives 50 words.
																								if (resopack1.contains("050")) {
																								Dico.add(getString(R.string.p1m50));
																								} else {
																								Dico.add(getString(R.string.p1m50));
																								if (resopack1.contains("051")) {
																								Dico.add(getString(R.string.p1m51));
																								} else {
																								Dico.add(getString(R.string.p1m51));
																								if (resopack1.contains("052")) {
																								Dico.add(getString(R.string.p1m52));
																								} else {
																								Dico.add(getString(R.string.p1m52));
																								if (resopack1.contains("053")) {
																								Dico.add(getString(R.string.p1m53));
																								} else {
																								Dico.add(getString(R.string.p1m53));
																								if (resopack1.contains("054")) {
																								Dico.add(getString(R.string.p1m54));
																								} else {
																								Dico.add(getString(R.string.p1m54));
																								if (resopack1.contains("055")) {
																								Dico.add(getString(R.string.p1m55));
																								} else {
																								Dico.add(getString(R.string.p1m55));
																								if (resopack1.contains("056")) {
																								Dico.add(getString(R.string.p1m56));
																								} else {
																								Dico.add(getString(R.string.p1m56));
																								if (resopack1.contains("057")) {
																								Dico.add(getString(R.string.p1m57));
																								} else {
																								Dico.add(getString(R.string.p1m57));
																								if (resopack1.contains("058")) {
																								Dico.add(getString(R.string.p1m58));
																								} else {
																								Dico.add(getString(R.string.p1m58));
																								if (resopack1.contains("059")) {
																								Dico.add(getString(R.string.p1m59));
																								} else {
																								Dico.add(getString(R.string.p1m59));
																								if (resopack1.contains("060")) {
																								Dico.add(getString(R.string.p1m60));
																								} else {
																								Dico.add(getString(R.string.p1m60));
																								if (resopack1.contains("061")) {
																								Dico.add(getString(R.string.p1m61));
																								} else {
																								Dico.add(getString(R.string.p1m61));
																								if (resopack1.contains("062")) {
																								Dico.add(getString(R.string.p1m62));
																								} else {
																								Dico.add(getString(R.string.p1m62));
																								if (resopack1.contains("063")) {
																								Dico.add(getString(R.string.p1m63));
																								} else {
																								Dico.add(getString(R.string.p1m63));
																								if (resopack1.contains("064")) {
																								Dico.add(getString(R.string.p1m64));
																								} else {
																								Dico.add(getString(R.string.p1m64));
																								if (resopack1.contains("065")) {
																								Dico.add(getString(R.string.p1m65));
																								} else {
																								Dico.add(getString(R.string.p1m65));
																								if (resopack1.contains("066")) {
																								Dico.add(getString(R.string.p1m66));
																								} else {
																								Dico.add(getString(R.string.p1m66));
																								if (resopack1.contains("067")) {
																								Dico.add(getString(R.string.p1m67));
																								} else {
																								Dico.add(getString(R.string.p1m67));
																								if (resopack1.contains("068")) {
																								Dico.add(getString(R.string.p1m68));
																								} else {
																								Dico.add(getString(R.string.p1m68));
																								if (resopack1.contains("069")) {
																								Dico.add(getString(R.string.p1m69));
																								} else {
																								Dico.add(getString(R.string.p1m69));
																								if (resopack1.contains("070")) {
																								Dico.add(getString(R.string.p1m70));
																								} else {
																								Dico.add(getString(R.string.p1m70));
																								if (resopack1.contains("071")) {
																								Dico.add(getString(R.string.p1m71));
																								} else {
																								Dico.add(getString(R.string.p1m71));
																								if (resopack1.contains("072")) {
																								Dico.add(getString(R.string.p1m72));
																								} else {
																								Dico.add(getString(R.string.p1m72));
																								if (resopack1.contains("073")) {
																								Dico.add(getString(R.string.p1m73));
																								} else {
																								Dico.add(getString(R.string.p1m73));
																								if (resopack1.contains("074")) {
																								Dico.add(getString(R.string.p1m74));
																								} else {
																								Dico.add(getString(R.string.p1m74));
																								if (resopack1.contains("075")) {
																								Dico.add(getString(R.string.p1m75));
																								} else {
																								Dico.add(getString(R.string.p1m75));
																								if (resopack1.contains("076")) {
																								Dico.add(getString(R.string.p1m76));
																								} else {
																								Dico.add(getString(R.string.p1m76));
																								if (resopack1.contains("077")) {
																								Dico.add(getString(R.string.p1m77));
																								} else {
																								Dico.add(getString(R.string.p1m77));
																								if (resopack1.contains("078")) {
																								Dico.add(getString(R.string.p1m78));
																								} else {
																								Dico.add(getString(R.string.p1m78));
																								if (resopack1.contains("079")) {
																								Dico.add(getString(R.string.p1m79));
																								} else {
																								Dico.add(getString(R.string.p1m79));
																								if (resopack1.contains("080")) {
																								Dico.add(getString(R.string.p1m80));
																								} else {
																								Dico.add(getString(R.string.p1m80));
																								if (resopack1.contains("081")) {
																								Dico.add(getString(R.string.p1m81));
																								} else {
																								Dico.add(getString(R.string.p1m81));
																								if (resopack1.contains("082")) {
																								Dico.add(getString(R.string.p1m82));
																								} else {
																								Dico.add(getString(R.string.p1m82));
																								if (resopack1.contains("083")) {
																								Dico.add(getString(R.string.p1m83));
																								} else {
																								Dico.add(getString(R.string.p1m83));
																								if (resopack1.contains("084")) {
																								Dico.add(getString(R.string.p1m84));
																								} else {
																								Dico.add(getString(R.string.p1m84));
																								if (resopack1.contains("085")) {
																								Dico.add(getString(R.string.p1m85));
																								} else {
																								Dico.add(getString(R.string.p1m85));
																								if (resopack1.contains("086")) {
																								Dico.add(getString(R.string.p1m86));
																								} else {
																								Dico.add(getString(R.string.p1m86));
																								if (resopack1.contains("087")) {
																								Dico.add(getString(R.string.p1m87));
																								} else {
																								Dico.add(getString(R.string.p1m87));
																								if (resopack1.contains("088")) {
																								Dico.add(getString(R.string.p1m88));
																								} else {
																								Dico.add(getString(R.string.p1m88));
																								if (resopack1.contains("089")) {
																								Dico.add(getString(R.string.p1m89));
																								} else {
																								Dico.add(getString(R.string.p1m89));
																								if (resopack1.contains("090")) {
																								Dico.add(getString(R.string.p1m90));
																								} else {
																								Dico.add(getString(R.string.p1m90));
																								if (resopack1.contains("091")) {
																								Dico.add(getString(R.string.p1m91));
																								} else {
																								Dico.add(getString(R.string.p1m91));
																								if (resopack1.contains("092")) {
																								Dico.add(getString(R.string.p1m92));
																								} else {
																								Dico.add(getString(R.string.p1m92));
																								if (resopack1.contains("093")) {
																								Dico.add(getString(R.string.p1m93));
																								} else {
																								Dico.add(getString(R.string.p1m93));
																								if (resopack1.contains("094")) {
																								Dico.add(getString(R.string.p1m94));
																								} else {
																								Dico.add(getString(R.string.p1m94));
																								if (resopack1.contains("095")) {
																								Dico.add(getString(R.string.p1m95));
																								} else {
																								Dico.add(getString(R.string.p1m95));
																								if (resopack1.contains("096")) {
																								Dico.add(getString(R.string.p1m96));
																								} else {
																								Dico.add(getString(R.string.p1m96));
																								if (resopack1.contains("097")) {
																								Dico.add(getString(R.string.p1m97));
																								} else {
																								Dico.add(getString(R.string.p1m97));
																								if (resopack1.contains("098")) {
																								Dico.add(getString(R.string.p1m98));
																								} else {
																								Dico.add(getString(R.string.p1m98));
																								// Reaching this test means words 1 to 98 are in
																								// Dico. "099" adds word 99 and stops. The else
																								// branch also adds word 99, then moves on to the
																								// last test.
																								if (resopack1.contains("099")) {
																								Dico.add(getString(R.string.p1m99));
																								} else {
																								Dico.add(getString(R.string.p1m99));
																								// Only this test has no else. Without any code from
																								// "001" to "099", word 100 joins only when "100" is
																								// present. A text such as "125", with no code from
																								// "001" to "100" as a substring, therefore yields 99
																								// words.
																								if (resopack1.contains("100")) {
																								Dico.add(getString(R.string.p1m100));
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// --- R E S O   2 ---
		ReadResoPack2(getApplicationContext());
		// Pack 2 is tested exactly like pack 1, on its own text and its words p2m1 to p2m100. Its
		// words come after all of pack 1's, so Dico stays grouped pack by pack.
		if (!resopack2.contains("000")) {
			// Example: a resopack2 text of "001" stops here after one word, so pack 2 adds only
			// p2m1.
			if (resopack2.contains("001")) {
				Dico.add(getString(R.string.p2m1));
			} else {
				Dico.add(getString(R.string.p2m1));
				if (resopack2.contains("002")) {
					Dico.add(getString(R.string.p2m2));
				} else {
					Dico.add(getString(R.string.p2m2));
					if (resopack2.contains("003")) {
						Dico.add(getString(R.string.p2m3));
					} else {
						Dico.add(getString(R.string.p2m3));
						if (resopack2.contains("004")) {
							Dico.add(getString(R.string.p2m4));
						} else {
							Dico.add(getString(R.string.p2m4));
							if (resopack2.contains("005")) {
								Dico.add(getString(R.string.p2m5));
							} else {
								Dico.add(getString(R.string.p2m5));
								if (resopack2.contains("006")) {
									Dico.add(getString(R.string.p2m6));
								} else {
									Dico.add(getString(R.string.p2m6));
									if (resopack2.contains("007")) {
										Dico.add(getString(R.string.p2m7));
									} else {
										Dico.add(getString(R.string.p2m7));
										if (resopack2.contains("008")) {
											Dico.add(getString(R.string.p2m8));
										} else {
											Dico.add(getString(R.string.p2m8));
											if (resopack2.contains("009")) {
												Dico.add(getString(R.string.p2m9));
											} else {
												Dico.add(getString(R.string.p2m9));
												if (resopack2.contains("010")) {
													Dico.add(getString(R.string.p2m10));
												} else {
													Dico.add(getString(R.string.p2m10));
													if (resopack2.contains("011")) {
														Dico.add(getString(R.string.p2m11));
													} else {
														Dico.add(getString(R.string.p2m11));
														if (resopack2.contains("012")) {
															Dico.add(getString(R.string.p2m12));
														} else {
															Dico.add(getString(R.string.p2m12));
															if (resopack2.contains("013")) {
																Dico.add(getString(R.string.p2m13));
															} else {
																Dico.add(getString(R.string.p2m13));
																if (resopack2.contains("014")) {
																	Dico.add(getString(R.string.p2m14));
																} else {
																	Dico.add(getString(R.string.p2m14));
																	if (resopack2.contains("015")) {
																		Dico.add(getString(R.string.p2m15));
																	} else {
																		Dico.add(getString(R.string.p2m15));
																		if (resopack2.contains("016")) {
																			Dico.add(getString(R.string.p2m16));
																		} else {
																			Dico.add(getString(R.string.p2m16));
																			if (resopack2.contains("017")) {
																				Dico.add(getString(R.string.p2m17));
																			} else {
																				Dico.add(getString(R.string.p2m17));
																				if (resopack2.contains("018")) {
																					Dico.add(getString(R.string.p2m18));
																				} else {
																					Dico.add(getString(R.string.p2m18));
																					if (resopack2.contains("019")) {
																						Dico.add(getString(R.string.p2m19));
																					} else {
																						Dico.add(getString(R.string.p2m19));
																						if (resopack2.contains("020")) {
																							Dico.add(getString(R.string.p2m20));
																						} else {
																							Dico.add(getString(R.string.p2m20));
																							if (resopack2.contains("021")) {
																								Dico.add(getString(R.string.p2m21));
																							} else {
																								Dico.add(getString(R.string.p2m21));
																								if (resopack2.contains("022")) {
																								Dico.add(getString(R.string.p2m22));
																								} else {
																								Dico.add(getString(R.string.p2m22));
																								if (resopack2.contains("023")) {
																								Dico.add(getString(R.string.p2m23));
																								} else {
																								Dico.add(getString(R.string.p2m23));
																								if (resopack2.contains("024")) {
																								Dico.add(getString(R.string.p2m24));
																								} else {
																								Dico.add(getString(R.string.p2m24));
																								// The text "1250" holds "125" and "250", neither a
																								// code from "001" to "100". It passes this test and
																								// every other, and pack 2 adds 99 words.
																								if (resopack2.contains("025")) {
																								Dico.add(getString(R.string.p2m25));
																								} else {
																								Dico.add(getString(R.string.p2m25));
																								if (resopack2.contains("026")) {
																								Dico.add(getString(R.string.p2m26));
																								} else {
																								Dico.add(getString(R.string.p2m26));
																								if (resopack2.contains("027")) {
																								Dico.add(getString(R.string.p2m27));
																								} else {
																								Dico.add(getString(R.string.p2m27));
																								if (resopack2.contains("028")) {
																								Dico.add(getString(R.string.p2m28));
																								} else {
																								Dico.add(getString(R.string.p2m28));
																								if (resopack2.contains("029")) {
																								Dico.add(getString(R.string.p2m29));
																								} else {
																								Dico.add(getString(R.string.p2m29));
																								if (resopack2.contains("030")) {
																								Dico.add(getString(R.string.p2m30));
																								} else {
																								Dico.add(getString(R.string.p2m30));
																								if (resopack2.contains("031")) {
																								Dico.add(getString(R.string.p2m31));
																								} else {
																								Dico.add(getString(R.string.p2m31));
																								if (resopack2.contains("032")) {
																								Dico.add(getString(R.string.p2m32));
																								} else {
																								Dico.add(getString(R.string.p2m32));
																								if (resopack2.contains("033")) {
																								Dico.add(getString(R.string.p2m33));
																								} else {
																								Dico.add(getString(R.string.p2m33));
																								if (resopack2.contains("034")) {
																								Dico.add(getString(R.string.p2m34));
																								} else {
																								Dico.add(getString(R.string.p2m34));
																								if (resopack2.contains("035")) {
																								Dico.add(getString(R.string.p2m35));
																								} else {
																								Dico.add(getString(R.string.p2m35));
																								if (resopack2.contains("036")) {
																								Dico.add(getString(R.string.p2m36));
																								} else {
																								Dico.add(getString(R.string.p2m36));
																								if (resopack2.contains("037")) {
																								Dico.add(getString(R.string.p2m37));
																								} else {
																								Dico.add(getString(R.string.p2m37));
																								if (resopack2.contains("038")) {
																								Dico.add(getString(R.string.p2m38));
																								} else {
																								Dico.add(getString(R.string.p2m38));
																								if (resopack2.contains("039")) {
																								Dico.add(getString(R.string.p2m39));
																								} else {
																								Dico.add(getString(R.string.p2m39));
																								if (resopack2.contains("040")) {
																								Dico.add(getString(R.string.p2m40));
																								} else {
																								Dico.add(getString(R.string.p2m40));
																								if (resopack2.contains("041")) {
																								Dico.add(getString(R.string.p2m41));
																								} else {
																								Dico.add(getString(R.string.p2m41));
																								if (resopack2.contains("042")) {
																								Dico.add(getString(R.string.p2m42));
																								} else {
																								Dico.add(getString(R.string.p2m42));
																								if (resopack2.contains("043")) {
																								Dico.add(getString(R.string.p2m43));
																								} else {
																								Dico.add(getString(R.string.p2m43));
																								if (resopack2.contains("044")) {
																								Dico.add(getString(R.string.p2m44));
																								} else {
																								Dico.add(getString(R.string.p2m44));
																								if (resopack2.contains("045")) {
																								Dico.add(getString(R.string.p2m45));
																								} else {
																								Dico.add(getString(R.string.p2m45));
																								if (resopack2.contains("046")) {
																								Dico.add(getString(R.string.p2m46));
																								} else {
																								Dico.add(getString(R.string.p2m46));
																								if (resopack2.contains("047")) {
																								Dico.add(getString(R.string.p2m47));
																								} else {
																								Dico.add(getString(R.string.p2m47));
																								if (resopack2.contains("048")) {
																								Dico.add(getString(R.string.p2m48));
																								} else {
																								Dico.add(getString(R.string.p2m48));
																								if (resopack2.contains("049")) {
																								Dico.add(getString(R.string.p2m49));
																								} else {
																								Dico.add(getString(R.string.p2m49));
																								// With the text "050", pack 2 adds 50 words.
																								// Combined with 99 from pack 1, Dico holds 149 at
																								// this point.
																								if (resopack2.contains("050")) {
																								Dico.add(getString(R.string.p2m50));
																								} else {
																								Dico.add(getString(R.string.p2m50));
																								if (resopack2.contains("051")) {
																								Dico.add(getString(R.string.p2m51));
																								} else {
																								Dico.add(getString(R.string.p2m51));
																								if (resopack2.contains("052")) {
																								Dico.add(getString(R.string.p2m52));
																								} else {
																								Dico.add(getString(R.string.p2m52));
																								if (resopack2.contains("053")) {
																								Dico.add(getString(R.string.p2m53));
																								} else {
																								Dico.add(getString(R.string.p2m53));
																								if (resopack2.contains("054")) {
																								Dico.add(getString(R.string.p2m54));
																								} else {
																								Dico.add(getString(R.string.p2m54));
																								if (resopack2.contains("055")) {
																								Dico.add(getString(R.string.p2m55));
																								} else {
																								Dico.add(getString(R.string.p2m55));
																								if (resopack2.contains("056")) {
																								Dico.add(getString(R.string.p2m56));
																								} else {
																								Dico.add(getString(R.string.p2m56));
																								if (resopack2.contains("057")) {
																								Dico.add(getString(R.string.p2m57));
																								} else {
																								Dico.add(getString(R.string.p2m57));
																								if (resopack2.contains("058")) {
																								Dico.add(getString(R.string.p2m58));
																								} else {
																								Dico.add(getString(R.string.p2m58));
																								if (resopack2.contains("059")) {
																								Dico.add(getString(R.string.p2m59));
																								} else {
																								Dico.add(getString(R.string.p2m59));
																								if (resopack2.contains("060")) {
																								Dico.add(getString(R.string.p2m60));
																								} else {
																								Dico.add(getString(R.string.p2m60));
																								if (resopack2.contains("061")) {
																								Dico.add(getString(R.string.p2m61));
																								} else {
																								Dico.add(getString(R.string.p2m61));
																								if (resopack2.contains("062")) {
																								Dico.add(getString(R.string.p2m62));
																								} else {
																								Dico.add(getString(R.string.p2m62));
																								if (resopack2.contains("063")) {
																								Dico.add(getString(R.string.p2m63));
																								} else {
																								Dico.add(getString(R.string.p2m63));
																								if (resopack2.contains("064")) {
																								Dico.add(getString(R.string.p2m64));
																								} else {
																								Dico.add(getString(R.string.p2m64));
																								if (resopack2.contains("065")) {
																								Dico.add(getString(R.string.p2m65));
																								} else {
																								Dico.add(getString(R.string.p2m65));
																								if (resopack2.contains("066")) {
																								Dico.add(getString(R.string.p2m66));
																								} else {
																								Dico.add(getString(R.string.p2m66));
																								if (resopack2.contains("067")) {
																								Dico.add(getString(R.string.p2m67));
																								} else {
																								Dico.add(getString(R.string.p2m67));
																								if (resopack2.contains("068")) {
																								Dico.add(getString(R.string.p2m68));
																								} else {
																								Dico.add(getString(R.string.p2m68));
																								if (resopack2.contains("069")) {
																								Dico.add(getString(R.string.p2m69));
																								} else {
																								Dico.add(getString(R.string.p2m69));
																								if (resopack2.contains("070")) {
																								Dico.add(getString(R.string.p2m70));
																								} else {
																								Dico.add(getString(R.string.p2m70));
																								if (resopack2.contains("071")) {
																								Dico.add(getString(R.string.p2m71));
																								} else {
																								Dico.add(getString(R.string.p2m71));
																								if (resopack2.contains("072")) {
																								Dico.add(getString(R.string.p2m72));
																								} else {
																								Dico.add(getString(R.string.p2m72));
																								if (resopack2.contains("073")) {
																								Dico.add(getString(R.string.p2m73));
																								} else {
																								Dico.add(getString(R.string.p2m73));
																								if (resopack2.contains("074")) {
																								Dico.add(getString(R.string.p2m74));
																								} else {
																								Dico.add(getString(R.string.p2m74));
																								if (resopack2.contains("075")) {
																								Dico.add(getString(R.string.p2m75));
																								} else {
																								Dico.add(getString(R.string.p2m75));
																								if (resopack2.contains("076")) {
																								Dico.add(getString(R.string.p2m76));
																								} else {
																								Dico.add(getString(R.string.p2m76));
																								if (resopack2.contains("077")) {
																								Dico.add(getString(R.string.p2m77));
																								} else {
																								Dico.add(getString(R.string.p2m77));
																								if (resopack2.contains("078")) {
																								Dico.add(getString(R.string.p2m78));
																								} else {
																								Dico.add(getString(R.string.p2m78));
																								if (resopack2.contains("079")) {
																								Dico.add(getString(R.string.p2m79));
																								} else {
																								Dico.add(getString(R.string.p2m79));
																								if (resopack2.contains("080")) {
																								Dico.add(getString(R.string.p2m80));
																								} else {
																								Dico.add(getString(R.string.p2m80));
																								if (resopack2.contains("081")) {
																								Dico.add(getString(R.string.p2m81));
																								} else {
																								Dico.add(getString(R.string.p2m81));
																								if (resopack2.contains("082")) {
																								Dico.add(getString(R.string.p2m82));
																								} else {
																								Dico.add(getString(R.string.p2m82));
																								if (resopack2.contains("083")) {
																								Dico.add(getString(R.string.p2m83));
																								} else {
																								Dico.add(getString(R.string.p2m83));
																								if (resopack2.contains("084")) {
																								Dico.add(getString(R.string.p2m84));
																								} else {
																								Dico.add(getString(R.string.p2m84));
																								if (resopack2.contains("085")) {
																								Dico.add(getString(R.string.p2m85));
																								} else {
																								Dico.add(getString(R.string.p2m85));
																								if (resopack2.contains("086")) {
																								Dico.add(getString(R.string.p2m86));
																								} else {
																								Dico.add(getString(R.string.p2m86));
																								if (resopack2.contains("087")) {
																								Dico.add(getString(R.string.p2m87));
																								} else {
																								Dico.add(getString(R.string.p2m87));
																								if (resopack2.contains("088")) {
																								Dico.add(getString(R.string.p2m88));
																								} else {
																								Dico.add(getString(R.string.p2m88));
																								if (resopack2.contains("089")) {
																								Dico.add(getString(R.string.p2m89));
																								} else {
																								Dico.add(getString(R.string.p2m89));
																								if (resopack2.contains("090")) {
																								Dico.add(getString(R.string.p2m90));
																								} else {
																								Dico.add(getString(R.string.p2m90));
																								if (resopack2.contains("091")) {
																								Dico.add(getString(R.string.p2m91));
																								} else {
																								Dico.add(getString(R.string.p2m91));
																								if (resopack2.contains("092")) {
																								Dico.add(getString(R.string.p2m92));
																								} else {
																								Dico.add(getString(R.string.p2m92));
																								if (resopack2.contains("093")) {
																								Dico.add(getString(R.string.p2m93));
																								} else {
																								Dico.add(getString(R.string.p2m93));
																								if (resopack2.contains("094")) {
																								Dico.add(getString(R.string.p2m94));
																								} else {
																								Dico.add(getString(R.string.p2m94));
																								if (resopack2.contains("095")) {
																								Dico.add(getString(R.string.p2m95));
																								} else {
																								Dico.add(getString(R.string.p2m95));
																								if (resopack2.contains("096")) {
																								Dico.add(getString(R.string.p2m96));
																								} else {
																								Dico.add(getString(R.string.p2m96));
																								if (resopack2.contains("097")) {
																								Dico.add(getString(R.string.p2m97));
																								} else {
																								Dico.add(getString(R.string.p2m97));
																								if (resopack2.contains("098")) {
																								Dico.add(getString(R.string.p2m98));
																								} else {
																								Dico.add(getString(R.string.p2m98));
																								if (resopack2.contains("099")) {
																								Dico.add(getString(R.string.p2m99));
																								} else {
																								Dico.add(getString(R.string.p2m99));
																								// Pack 2 can add at most 100 words, so after the
																								// first two packs Dico holds at most 200.
																								if (resopack2.contains("100")) {
																								Dico.add(getString(R.string.p2m100));
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// --- R E S O   3 ---
		ReadResoPack3(getApplicationContext());
		// Pack 3 uses resopack3 and its words p3m1 to p3m100, added after packs 1 and 2. "000"
		// anywhere in the text still skips the whole pack.
		if (!resopack3.contains("000")) {
			if (resopack3.contains("001")) {
				Dico.add(getString(R.string.p3m1));
			} else {
				Dico.add(getString(R.string.p3m1));
				// Overlapping codes: the text "00203" holds "002", "020" and "203". "002" is
				// tested before "020", so pack 3 adds 2 words.
				if (resopack3.contains("002")) {
					Dico.add(getString(R.string.p3m2));
				} else {
					Dico.add(getString(R.string.p3m2));
					if (resopack3.contains("003")) {
						Dico.add(getString(R.string.p3m3));
					} else {
						Dico.add(getString(R.string.p3m3));
						if (resopack3.contains("004")) {
							Dico.add(getString(R.string.p3m4));
						} else {
							Dico.add(getString(R.string.p3m4));
							if (resopack3.contains("005")) {
								Dico.add(getString(R.string.p3m5));
							} else {
								Dico.add(getString(R.string.p3m5));
								if (resopack3.contains("006")) {
									Dico.add(getString(R.string.p3m6));
								} else {
									Dico.add(getString(R.string.p3m6));
									if (resopack3.contains("007")) {
										Dico.add(getString(R.string.p3m7));
									} else {
										Dico.add(getString(R.string.p3m7));
										if (resopack3.contains("008")) {
											Dico.add(getString(R.string.p3m8));
										} else {
											Dico.add(getString(R.string.p3m8));
											if (resopack3.contains("009")) {
												Dico.add(getString(R.string.p3m9));
											} else {
												Dico.add(getString(R.string.p3m9));
												if (resopack3.contains("010")) {
													Dico.add(getString(R.string.p3m10));
												} else {
													Dico.add(getString(R.string.p3m10));
													if (resopack3.contains("011")) {
														Dico.add(getString(R.string.p3m11));
													} else {
														Dico.add(getString(R.string.p3m11));
														if (resopack3.contains("012")) {
															Dico.add(getString(R.string.p3m12));
														} else {
															Dico.add(getString(R.string.p3m12));
															if (resopack3.contains("013")) {
																Dico.add(getString(R.string.p3m13));
															} else {
																Dico.add(getString(R.string.p3m13));
																if (resopack3.contains("014")) {
																	Dico.add(getString(R.string.p3m14));
																} else {
																	Dico.add(getString(R.string.p3m14));
																	if (resopack3.contains("015")) {
																		Dico.add(getString(R.string.p3m15));
																	} else {
																		Dico.add(getString(R.string.p3m15));
																		if (resopack3.contains("016")) {
																			Dico.add(getString(R.string.p3m16));
																		} else {
																			Dico.add(getString(R.string.p3m16));
																			if (resopack3.contains("017")) {
																				Dico.add(getString(R.string.p3m17));
																			} else {
																				Dico.add(getString(R.string.p3m17));
																				if (resopack3.contains("018")) {
																					Dico.add(getString(R.string.p3m18));
																				} else {
																					Dico.add(getString(R.string.p3m18));
																					if (resopack3.contains("019")) {
																						Dico.add(getString(R.string.p3m19));
																					} else {
																						Dico.add(getString(R.string.p3m19));
																						if (resopack3.contains("020")) {
																							Dico.add(getString(R.string.p3m20));
																						} else {
																							Dico.add(getString(R.string.p3m20));
																							if (resopack3.contains("021")) {
																								Dico.add(getString(R.string.p3m21));
																							} else {
																								Dico.add(getString(R.string.p3m21));
																								if (resopack3.contains("022")) {
																								Dico.add(getString(R.string.p3m22));
																								} else {
																								Dico.add(getString(R.string.p3m22));
																								if (resopack3.contains("023")) {
																								Dico.add(getString(R.string.p3m23));
																								} else {
																								Dico.add(getString(R.string.p3m23));
																								if (resopack3.contains("024")) {
																								Dico.add(getString(R.string.p3m24));
																								} else {
																								Dico.add(getString(R.string.p3m24));
																								if (resopack3.contains("025")) {
																								Dico.add(getString(R.string.p3m25));
																								} else {
																								Dico.add(getString(R.string.p3m25));
																								if (resopack3.contains("026")) {
																								Dico.add(getString(R.string.p3m26));
																								} else {
																								Dico.add(getString(R.string.p3m26));
																								if (resopack3.contains("027")) {
																								Dico.add(getString(R.string.p3m27));
																								} else {
																								Dico.add(getString(R.string.p3m27));
																								if (resopack3.contains("028")) {
																								Dico.add(getString(R.string.p3m28));
																								} else {
																								Dico.add(getString(R.string.p3m28));
																								if (resopack3.contains("029")) {
																								Dico.add(getString(R.string.p3m29));
																								} else {
																								Dico.add(getString(R.string.p3m29));
																								if (resopack3.contains("030")) {
																								Dico.add(getString(R.string.p3m30));
																								} else {
																								Dico.add(getString(R.string.p3m30));
																								if (resopack3.contains("031")) {
																								Dico.add(getString(R.string.p3m31));
																								} else {
																								Dico.add(getString(R.string.p3m31));
																								if (resopack3.contains("032")) {
																								Dico.add(getString(R.string.p3m32));
																								} else {
																								Dico.add(getString(R.string.p3m32));
																								if (resopack3.contains("033")) {
																								Dico.add(getString(R.string.p3m33));
																								} else {
																								Dico.add(getString(R.string.p3m33));
																								if (resopack3.contains("034")) {
																								Dico.add(getString(R.string.p3m34));
																								} else {
																								Dico.add(getString(R.string.p3m34));
																								if (resopack3.contains("035")) {
																								Dico.add(getString(R.string.p3m35));
																								} else {
																								Dico.add(getString(R.string.p3m35));
																								if (resopack3.contains("036")) {
																								Dico.add(getString(R.string.p3m36));
																								} else {
																								Dico.add(getString(R.string.p3m36));
																								if (resopack3.contains("037")) {
																								Dico.add(getString(R.string.p3m37));
																								} else {
																								Dico.add(getString(R.string.p3m37));
																								if (resopack3.contains("038")) {
																								Dico.add(getString(R.string.p3m38));
																								} else {
																								Dico.add(getString(R.string.p3m38));
																								if (resopack3.contains("039")) {
																								Dico.add(getString(R.string.p3m39));
																								} else {
																								Dico.add(getString(R.string.p3m39));
																								if (resopack3.contains("040")) {
																								Dico.add(getString(R.string.p3m40));
																								} else {
																								Dico.add(getString(R.string.p3m40));
																								if (resopack3.contains("041")) {
																								Dico.add(getString(R.string.p3m41));
																								} else {
																								Dico.add(getString(R.string.p3m41));
																								if (resopack3.contains("042")) {
																								Dico.add(getString(R.string.p3m42));
																								} else {
																								Dico.add(getString(R.string.p3m42));
																								if (resopack3.contains("043")) {
																								Dico.add(getString(R.string.p3m43));
																								} else {
																								Dico.add(getString(R.string.p3m43));
																								if (resopack3.contains("044")) {
																								Dico.add(getString(R.string.p3m44));
																								} else {
																								Dico.add(getString(R.string.p3m44));
																								if (resopack3.contains("045")) {
																								Dico.add(getString(R.string.p3m45));
																								} else {
																								Dico.add(getString(R.string.p3m45));
																								if (resopack3.contains("046")) {
																								Dico.add(getString(R.string.p3m46));
																								} else {
																								Dico.add(getString(R.string.p3m46));
																								if (resopack3.contains("047")) {
																								Dico.add(getString(R.string.p3m47));
																								} else {
																								Dico.add(getString(R.string.p3m47));
																								if (resopack3.contains("048")) {
																								Dico.add(getString(R.string.p3m48));
																								} else {
																								Dico.add(getString(R.string.p3m48));
																								if (resopack3.contains("049")) {
																								Dico.add(getString(R.string.p3m49));
																								} else {
																								Dico.add(getString(R.string.p3m49));
																								// A text with "050" and "075" in it stops here, at
																								// the smaller code, so pack 3 gives 50 words and
																								// never reaches the "075" test.
																								if (resopack3.contains("050")) {
																								Dico.add(getString(R.string.p3m50));
																								} else {
																								Dico.add(getString(R.string.p3m50));
																								if (resopack3.contains("051")) {
																								Dico.add(getString(R.string.p3m51));
																								} else {
																								Dico.add(getString(R.string.p3m51));
																								if (resopack3.contains("052")) {
																								Dico.add(getString(R.string.p3m52));
																								} else {
																								Dico.add(getString(R.string.p3m52));
																								if (resopack3.contains("053")) {
																								Dico.add(getString(R.string.p3m53));
																								} else {
																								Dico.add(getString(R.string.p3m53));
																								if (resopack3.contains("054")) {
																								Dico.add(getString(R.string.p3m54));
																								} else {
																								Dico.add(getString(R.string.p3m54));
																								if (resopack3.contains("055")) {
																								Dico.add(getString(R.string.p3m55));
																								} else {
																								Dico.add(getString(R.string.p3m55));
																								if (resopack3.contains("056")) {
																								Dico.add(getString(R.string.p3m56));
																								} else {
																								Dico.add(getString(R.string.p3m56));
																								if (resopack3.contains("057")) {
																								Dico.add(getString(R.string.p3m57));
																								} else {
																								Dico.add(getString(R.string.p3m57));
																								if (resopack3.contains("058")) {
																								Dico.add(getString(R.string.p3m58));
																								} else {
																								Dico.add(getString(R.string.p3m58));
																								if (resopack3.contains("059")) {
																								Dico.add(getString(R.string.p3m59));
																								} else {
																								Dico.add(getString(R.string.p3m59));
																								if (resopack3.contains("060")) {
																								Dico.add(getString(R.string.p3m60));
																								} else {
																								Dico.add(getString(R.string.p3m60));
																								if (resopack3.contains("061")) {
																								Dico.add(getString(R.string.p3m61));
																								} else {
																								Dico.add(getString(R.string.p3m61));
																								if (resopack3.contains("062")) {
																								Dico.add(getString(R.string.p3m62));
																								} else {
																								Dico.add(getString(R.string.p3m62));
																								if (resopack3.contains("063")) {
																								Dico.add(getString(R.string.p3m63));
																								} else {
																								Dico.add(getString(R.string.p3m63));
																								if (resopack3.contains("064")) {
																								Dico.add(getString(R.string.p3m64));
																								} else {
																								Dico.add(getString(R.string.p3m64));
																								if (resopack3.contains("065")) {
																								Dico.add(getString(R.string.p3m65));
																								} else {
																								Dico.add(getString(R.string.p3m65));
																								if (resopack3.contains("066")) {
																								Dico.add(getString(R.string.p3m66));
																								} else {
																								Dico.add(getString(R.string.p3m66));
																								if (resopack3.contains("067")) {
																								Dico.add(getString(R.string.p3m67));
																								} else {
																								Dico.add(getString(R.string.p3m67));
																								if (resopack3.contains("068")) {
																								Dico.add(getString(R.string.p3m68));
																								} else {
																								Dico.add(getString(R.string.p3m68));
																								if (resopack3.contains("069")) {
																								Dico.add(getString(R.string.p3m69));
																								} else {
																								Dico.add(getString(R.string.p3m69));
																								if (resopack3.contains("070")) {
																								Dico.add(getString(R.string.p3m70));
																								} else {
																								Dico.add(getString(R.string.p3m70));
																								if (resopack3.contains("071")) {
																								Dico.add(getString(R.string.p3m71));
																								} else {
																								Dico.add(getString(R.string.p3m71));
																								if (resopack3.contains("072")) {
																								Dico.add(getString(R.string.p3m72));
																								} else {
																								Dico.add(getString(R.string.p3m72));
																								if (resopack3.contains("073")) {
																								Dico.add(getString(R.string.p3m73));
																								} else {
																								Dico.add(getString(R.string.p3m73));
																								if (resopack3.contains("074")) {
																								Dico.add(getString(R.string.p3m74));
																								} else {
																								Dico.add(getString(R.string.p3m74));
																								if (resopack3.contains("075")) {
																								Dico.add(getString(R.string.p3m75));
																								} else {
																								Dico.add(getString(R.string.p3m75));
																								if (resopack3.contains("076")) {
																								Dico.add(getString(R.string.p3m76));
																								} else {
																								Dico.add(getString(R.string.p3m76));
																								if (resopack3.contains("077")) {
																								Dico.add(getString(R.string.p3m77));
																								} else {
																								Dico.add(getString(R.string.p3m77));
																								if (resopack3.contains("078")) {
																								Dico.add(getString(R.string.p3m78));
																								} else {
																								Dico.add(getString(R.string.p3m78));
																								if (resopack3.contains("079")) {
																								Dico.add(getString(R.string.p3m79));
																								} else {
																								Dico.add(getString(R.string.p3m79));
																								if (resopack3.contains("080")) {
																								Dico.add(getString(R.string.p3m80));
																								} else {
																								Dico.add(getString(R.string.p3m80));
																								if (resopack3.contains("081")) {
																								Dico.add(getString(R.string.p3m81));
																								} else {
																								Dico.add(getString(R.string.p3m81));
																								if (resopack3.contains("082")) {
																								Dico.add(getString(R.string.p3m82));
																								} else {
																								Dico.add(getString(R.string.p3m82));
																								if (resopack3.contains("083")) {
																								Dico.add(getString(R.string.p3m83));
																								} else {
																								Dico.add(getString(R.string.p3m83));
																								if (resopack3.contains("084")) {
																								Dico.add(getString(R.string.p3m84));
																								} else {
																								Dico.add(getString(R.string.p3m84));
																								if (resopack3.contains("085")) {
																								Dico.add(getString(R.string.p3m85));
																								} else {
																								Dico.add(getString(R.string.p3m85));
																								if (resopack3.contains("086")) {
																								Dico.add(getString(R.string.p3m86));
																								} else {
																								Dico.add(getString(R.string.p3m86));
																								if (resopack3.contains("087")) {
																								Dico.add(getString(R.string.p3m87));
																								} else {
																								Dico.add(getString(R.string.p3m87));
																								if (resopack3.contains("088")) {
																								Dico.add(getString(R.string.p3m88));
																								} else {
																								Dico.add(getString(R.string.p3m88));
																								if (resopack3.contains("089")) {
																								Dico.add(getString(R.string.p3m89));
																								} else {
																								Dico.add(getString(R.string.p3m89));
																								if (resopack3.contains("090")) {
																								Dico.add(getString(R.string.p3m90));
																								} else {
																								Dico.add(getString(R.string.p3m90));
																								if (resopack3.contains("091")) {
																								Dico.add(getString(R.string.p3m91));
																								} else {
																								Dico.add(getString(R.string.p3m91));
																								if (resopack3.contains("092")) {
																								Dico.add(getString(R.string.p3m92));
																								} else {
																								Dico.add(getString(R.string.p3m92));
																								if (resopack3.contains("093")) {
																								Dico.add(getString(R.string.p3m93));
																								} else {
																								Dico.add(getString(R.string.p3m93));
																								if (resopack3.contains("094")) {
																								Dico.add(getString(R.string.p3m94));
																								} else {
																								Dico.add(getString(R.string.p3m94));
																								if (resopack3.contains("095")) {
																								Dico.add(getString(R.string.p3m95));
																								} else {
																								Dico.add(getString(R.string.p3m95));
																								if (resopack3.contains("096")) {
																								Dico.add(getString(R.string.p3m96));
																								} else {
																								Dico.add(getString(R.string.p3m96));
																								if (resopack3.contains("097")) {
																								Dico.add(getString(R.string.p3m97));
																								} else {
																								Dico.add(getString(R.string.p3m97));
																								if (resopack3.contains("098")) {
																								Dico.add(getString(R.string.p3m98));
																								} else {
																								Dico.add(getString(R.string.p3m98));
																								if (resopack3.contains("099")) {
																								Dico.add(getString(R.string.p3m99));
																								} else {
																								Dico.add(getString(R.string.p3m99));
																								// After pack 3, Dico holds at most 300 words, 100
																								// per pack.
																								if (resopack3.contains("100")) {
																								Dico.add(getString(R.string.p3m100));
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// --- R E S O   4 ---
		ReadResoPack4(getApplicationContext());
		// Pack 4 follows the same rule on resopack4, adding words p4m1 onward after pack 3's.
		if (!resopack4.contains("000")) {
			// The order of the tests decides, not where a code sits in the text. The text "9001"
			// holds "900" and "001", and "001" is tested first, so pack 4 adds only p4m1 even
			// though "001" comes last.
			if (resopack4.contains("001")) {
				Dico.add(getString(R.string.p4m1));
			} else {
				Dico.add(getString(R.string.p4m1));
				if (resopack4.contains("002")) {
					Dico.add(getString(R.string.p4m2));
				} else {
					Dico.add(getString(R.string.p4m2));
					if (resopack4.contains("003")) {
						Dico.add(getString(R.string.p4m3));
					} else {
						Dico.add(getString(R.string.p4m3));
						if (resopack4.contains("004")) {
							Dico.add(getString(R.string.p4m4));
						} else {
							Dico.add(getString(R.string.p4m4));
							if (resopack4.contains("005")) {
								Dico.add(getString(R.string.p4m5));
							} else {
								Dico.add(getString(R.string.p4m5));
								if (resopack4.contains("006")) {
									Dico.add(getString(R.string.p4m6));
								} else {
									Dico.add(getString(R.string.p4m6));
									if (resopack4.contains("007")) {
										Dico.add(getString(R.string.p4m7));
									} else {
										Dico.add(getString(R.string.p4m7));
										if (resopack4.contains("008")) {
											Dico.add(getString(R.string.p4m8));
										} else {
											Dico.add(getString(R.string.p4m8));
											if (resopack4.contains("009")) {
												Dico.add(getString(R.string.p4m9));
											} else {
												Dico.add(getString(R.string.p4m9));
												if (resopack4.contains("010")) {
													Dico.add(getString(R.string.p4m10));
												} else {
													Dico.add(getString(R.string.p4m10));
													if (resopack4.contains("011")) {
														Dico.add(getString(R.string.p4m11));
													} else {
														Dico.add(getString(R.string.p4m11));
														if (resopack4.contains("012")) {
															Dico.add(getString(R.string.p4m12));
														} else {
															Dico.add(getString(R.string.p4m12));
															if (resopack4.contains("013")) {
																Dico.add(getString(R.string.p4m13));
															} else {
																Dico.add(getString(R.string.p4m13));
																if (resopack4.contains("014")) {
																	Dico.add(getString(R.string.p4m14));
																} else {
																	Dico.add(getString(R.string.p4m14));
																	if (resopack4.contains("015")) {
																		Dico.add(getString(R.string.p4m15));
																	} else {
																		Dico.add(getString(R.string.p4m15));
																		if (resopack4.contains("016")) {
																			Dico.add(getString(R.string.p4m16));
																		} else {
																			Dico.add(getString(R.string.p4m16));
																			if (resopack4.contains("017")) {
																				Dico.add(getString(R.string.p4m17));
																			} else {
																				Dico.add(getString(R.string.p4m17));
																				if (resopack4.contains("018")) {
																					Dico.add(getString(R.string.p4m18));
																				} else {
																					Dico.add(getString(R.string.p4m18));
																					if (resopack4.contains("019")) {
																						Dico.add(getString(R.string.p4m19));
																					} else {
																						Dico.add(getString(R.string.p4m19));
																						if (resopack4.contains("020")) {
																							Dico.add(getString(R.string.p4m20));
																						} else {
																							Dico.add(getString(R.string.p4m20));
																							if (resopack4.contains("021")) {
																								Dico.add(getString(R.string.p4m21));
																							} else {
																								Dico.add(getString(R.string.p4m21));
																								if (resopack4.contains("022")) {
																								Dico.add(getString(R.string.p4m22));
																								} else {
																								Dico.add(getString(R.string.p4m22));
																								if (resopack4.contains("023")) {
																								Dico.add(getString(R.string.p4m23));
																								} else {
																								Dico.add(getString(R.string.p4m23));
																								if (resopack4.contains("024")) {
																								Dico.add(getString(R.string.p4m24));
																								} else {
																								Dico.add(getString(R.string.p4m24));
																								if (resopack4.contains("025")) {
																								Dico.add(getString(R.string.p4m25));
																								} else {
																								Dico.add(getString(R.string.p4m25));
																								if (resopack4.contains("026")) {
																								Dico.add(getString(R.string.p4m26));
																								} else {
																								Dico.add(getString(R.string.p4m26));
																								if (resopack4.contains("027")) {
																								Dico.add(getString(R.string.p4m27));
																								} else {
																								Dico.add(getString(R.string.p4m27));
																								if (resopack4.contains("028")) {
																								Dico.add(getString(R.string.p4m28));
																								} else {
																								Dico.add(getString(R.string.p4m28));
																								if (resopack4.contains("029")) {
																								Dico.add(getString(R.string.p4m29));
																								} else {
																								Dico.add(getString(R.string.p4m29));
																								if (resopack4.contains("030")) {
																								Dico.add(getString(R.string.p4m30));
																								} else {
																								Dico.add(getString(R.string.p4m30));
																								if (resopack4.contains("031")) {
																								Dico.add(getString(R.string.p4m31));
																								} else {
																								Dico.add(getString(R.string.p4m31));
																								if (resopack4.contains("032")) {
																								Dico.add(getString(R.string.p4m32));
																								} else {
																								Dico.add(getString(R.string.p4m32));
																								if (resopack4.contains("033")) {
																								Dico.add(getString(R.string.p4m33));
																								} else {
																								Dico.add(getString(R.string.p4m33));
																								if (resopack4.contains("034")) {
																								Dico.add(getString(R.string.p4m34));
																								} else {
																								Dico.add(getString(R.string.p4m34));
																								if (resopack4.contains("035")) {
																								Dico.add(getString(R.string.p4m35));
																								} else {
																								Dico.add(getString(R.string.p4m35));
																								if (resopack4.contains("036")) {
																								Dico.add(getString(R.string.p4m36));
																								} else {
																								Dico.add(getString(R.string.p4m36));
																								if (resopack4.contains("037")) {
																								Dico.add(getString(R.string.p4m37));
																								} else {
																								Dico.add(getString(R.string.p4m37));
																								if (resopack4.contains("038")) {
																								Dico.add(getString(R.string.p4m38));
																								} else {
																								Dico.add(getString(R.string.p4m38));
																								if (resopack4.contains("039")) {
																								Dico.add(getString(R.string.p4m39));
																								} else {
																								Dico.add(getString(R.string.p4m39));
																								if (resopack4.contains("040")) {
																								Dico.add(getString(R.string.p4m40));
																								} else {
																								Dico.add(getString(R.string.p4m40));
																								if (resopack4.contains("041")) {
																								Dico.add(getString(R.string.p4m41));
																								} else {
																								Dico.add(getString(R.string.p4m41));
																								if (resopack4.contains("042")) {
																								Dico.add(getString(R.string.p4m42));
																								} else {
																								Dico.add(getString(R.string.p4m42));
																								if (resopack4.contains("043")) {
																								Dico.add(getString(R.string.p4m43));
																								} else {
																								Dico.add(getString(R.string.p4m43));
																								if (resopack4.contains("044")) {
																								Dico.add(getString(R.string.p4m44));
																								} else {
																								Dico.add(getString(R.string.p4m44));
																								if (resopack4.contains("045")) {
																								Dico.add(getString(R.string.p4m45));
																								} else {
																								Dico.add(getString(R.string.p4m45));
																								if (resopack4.contains("046")) {
																								Dico.add(getString(R.string.p4m46));
																								} else {
																								Dico.add(getString(R.string.p4m46));
																								if (resopack4.contains("047")) {
																								Dico.add(getString(R.string.p4m47));
																								} else {
																								Dico.add(getString(R.string.p4m47));
																								if (resopack4.contains("048")) {
																								Dico.add(getString(R.string.p4m48));
																								} else {
																								Dico.add(getString(R.string.p4m48));
																								if (resopack4.contains("049")) {
																								Dico.add(getString(R.string.p4m49));
																								} else {
																								Dico.add(getString(R.string.p4m49));
																								// With the text "050", pack 4 contributes 50 words.
																								// A code later in the same text, such as "090", is
																								// never reached.
																								if (resopack4.contains("050")) {
																								Dico.add(getString(R.string.p4m50));
																								} else {
																								Dico.add(getString(R.string.p4m50));
																								if (resopack4.contains("051")) {
																								Dico.add(getString(R.string.p4m51));
																								} else {
																								Dico.add(getString(R.string.p4m51));
																								if (resopack4.contains("052")) {
																								Dico.add(getString(R.string.p4m52));
																								} else {
																								Dico.add(getString(R.string.p4m52));
																								if (resopack4.contains("053")) {
																								Dico.add(getString(R.string.p4m53));
																								} else {
																								Dico.add(getString(R.string.p4m53));
																								if (resopack4.contains("054")) {
																								Dico.add(getString(R.string.p4m54));
																								} else {
																								Dico.add(getString(R.string.p4m54));
																								if (resopack4.contains("055")) {
																								Dico.add(getString(R.string.p4m55));
																								} else {
																								Dico.add(getString(R.string.p4m55));
																								if (resopack4.contains("056")) {
																								Dico.add(getString(R.string.p4m56));
																								} else {
																								Dico.add(getString(R.string.p4m56));
																								if (resopack4.contains("057")) {
																								Dico.add(getString(R.string.p4m57));
																								} else {
																								Dico.add(getString(R.string.p4m57));
																								if (resopack4.contains("058")) {
																								Dico.add(getString(R.string.p4m58));
																								} else {
																								Dico.add(getString(R.string.p4m58));
																								if (resopack4.contains("059")) {
																								Dico.add(getString(R.string.p4m59));
																								} else {
																								Dico.add(getString(R.string.p4m59));
																								if (resopack4.contains("060")) {
																								Dico.add(getString(R.string.p4m60));
																								} else {
																								Dico.add(getString(R.string.p4m60));
																								if (resopack4.contains("061")) {
																								Dico.add(getString(R.string.p4m61));
																								} else {
																								Dico.add(getString(R.string.p4m61));
																								if (resopack4.contains("062")) {
																								Dico.add(getString(R.string.p4m62));
																								} else {
																								Dico.add(getString(R.string.p4m62));
																								if (resopack4.contains("063")) {
																								Dico.add(getString(R.string.p4m63));
																								} else {
																								Dico.add(getString(R.string.p4m63));
																								if (resopack4.contains("064")) {
																								Dico.add(getString(R.string.p4m64));
																								} else {
																								Dico.add(getString(R.string.p4m64));
																								if (resopack4.contains("065")) {
																								Dico.add(getString(R.string.p4m65));
																								} else {
																								Dico.add(getString(R.string.p4m65));
																								if (resopack4.contains("066")) {
																								Dico.add(getString(R.string.p4m66));
																								} else {
																								Dico.add(getString(R.string.p4m66));
																								if (resopack4.contains("067")) {
																								Dico.add(getString(R.string.p4m67));
																								} else {
																								Dico.add(getString(R.string.p4m67));
																								if (resopack4.contains("068")) {
																								Dico.add(getString(R.string.p4m68));
																								} else {
																								Dico.add(getString(R.string.p4m68));
																								if (resopack4.contains("069")) {
																								Dico.add(getString(R.string.p4m69));
																								} else {
																								Dico.add(getString(R.string.p4m69));
																								if (resopack4.contains("070")) {
																								Dico.add(getString(R.string.p4m70));
																								} else {
																								Dico.add(getString(R.string.p4m70));
																								if (resopack4.contains("071")) {
																								Dico.add(getString(R.string.p4m71));
																								} else {
																								Dico.add(getString(R.string.p4m71));
																								if (resopack4.contains("072")) {
																								Dico.add(getString(R.string.p4m72));
																								} else {
																								Dico.add(getString(R.string.p4m72));
																								if (resopack4.contains("073")) {
																								Dico.add(getString(R.string.p4m73));
																								} else {
																								Dico.add(getString(R.string.p4m73));
																								if (resopack4.contains("074")) {
																								Dico.add(getString(R.string.p4m74));
																								} else {
																								Dico.add(getString(R.string.p4m74));
																								if (resopack4.contains("075")) {
																								Dico.add(getString(R.string.p4m75));
																								} else {
																								Dico.add(getString(R.string.p4m75));
																								if (resopack4.contains("076")) {
																								Dico.add(getString(R.string.p4m76));
																								} else {
																								Dico.add(getString(R.string.p4m76));
																								if (resopack4.contains("077")) {
																								Dico.add(getString(R.string.p4m77));
																								} else {
																								Dico.add(getString(R.string.p4m77));
																								if (resopack4.contains("078")) {
																								Dico.add(getString(R.string.p4m78));
																								} else {
																								Dico.add(getString(R.string.p4m78));
																								if (resopack4.contains("079")) {
																								Dico.add(getString(R.string.p4m79));
																								} else {
																								Dico.add(getString(R.string.p4m79));
																								if (resopack4.contains("080")) {
																								Dico.add(getString(R.string.p4m80));
																								} else {
																								Dico.add(getString(R.string.p4m80));
																								if (resopack4.contains("081")) {
																								Dico.add(getString(R.string.p4m81));
																								} else {
																								Dico.add(getString(R.string.p4m81));
																								if (resopack4.contains("082")) {
																								Dico.add(getString(R.string.p4m82));
																								} else {
																								Dico.add(getString(R.string.p4m82));
																								if (resopack4.contains("083")) {
																								Dico.add(getString(R.string.p4m83));
																								} else {
																								Dico.add(getString(R.string.p4m83));
																								if (resopack4.contains("084")) {
																								Dico.add(getString(R.string.p4m84));
																								} else {
																								Dico.add(getString(R.string.p4m84));
																								if (resopack4.contains("085")) {
																								Dico.add(getString(R.string.p4m85));
																								} else {
																								Dico.add(getString(R.string.p4m85));
																								if (resopack4.contains("086")) {
																								Dico.add(getString(R.string.p4m86));
																								} else {
																								Dico.add(getString(R.string.p4m86));
																								if (resopack4.contains("087")) {
																								Dico.add(getString(R.string.p4m87));
																								} else {
																								Dico.add(getString(R.string.p4m87));
																								if (resopack4.contains("088")) {
																								Dico.add(getString(R.string.p4m88));
																								} else {
																								Dico.add(getString(R.string.p4m88));
																								if (resopack4.contains("089")) {
																								Dico.add(getString(R.string.p4m89));
																								} else {
																								Dico.add(getString(R.string.p4m89));
																								if (resopack4.contains("090")) {
																								Dico.add(getString(R.string.p4m90));
																								} else {
																								Dico.add(getString(R.string.p4m90));
																								if (resopack4.contains("091")) {
																								Dico.add(getString(R.string.p4m91));
																								} else {
																								Dico.add(getString(R.string.p4m91));
																								if (resopack4.contains("092")) {
																								Dico.add(getString(R.string.p4m92));
																								} else {
																								Dico.add(getString(R.string.p4m92));
																								if (resopack4.contains("093")) {
																								Dico.add(getString(R.string.p4m93));
																								} else {
																								Dico.add(getString(R.string.p4m93));
																								if (resopack4.contains("094")) {
																								Dico.add(getString(R.string.p4m94));
																								} else {
																								Dico.add(getString(R.string.p4m94));
																								if (resopack4.contains("095")) {
																								Dico.add(getString(R.string.p4m95));
																								} else {
																								Dico.add(getString(R.string.p4m95));
																								if (resopack4.contains("096")) {
																								Dico.add(getString(R.string.p4m96));
																								} else {
																								Dico.add(getString(R.string.p4m96));
																								if (resopack4.contains("097")) {
																								Dico.add(getString(R.string.p4m97));
																								} else {
																								Dico.add(getString(R.string.p4m97));
																								if (resopack4.contains("098")) {
																								Dico.add(getString(R.string.p4m98));
																								} else {
																								Dico.add(getString(R.string.p4m98));
																								if (resopack4.contains("099")) {
																								Dico.add(getString(R.string.p4m99));
																								} else {
																								Dico.add(getString(R.string.p4m99));
																								// Pack 4 ends at word 100. Packs 1 to 4 together
																								// give at most 400 words before the TT pack is
																								// added.
																								if (resopack4.contains("100")) {
																								Dico.add(getString(R.string.p4m100));
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// --- R E S O   T T ---
		ReadResoPackTT(getApplicationContext());
		// The TT pack is checked last, with words pttm1 to pttm50. "000" still skips it entirely,
		// and the same smallest-code rule applies up to "049".
		if (!resopackTT.contains("000")) {
			// A TT text of "001" adds only pttm1. Any code from "051" to "100" has no test here
			// and cannot change the count.
			if (resopackTT.contains("001")) {
				Dico.add(getString(R.string.pttm1));
			} else {
				Dico.add(getString(R.string.pttm1));
				if (resopackTT.contains("002")) {
					Dico.add(getString(R.string.pttm2));
				} else {
					Dico.add(getString(R.string.pttm2));
					if (resopackTT.contains("003")) {
						Dico.add(getString(R.string.pttm3));
					} else {
						Dico.add(getString(R.string.pttm3));
						if (resopackTT.contains("004")) {
							Dico.add(getString(R.string.pttm4));
						} else {
							Dico.add(getString(R.string.pttm4));
							if (resopackTT.contains("005")) {
								Dico.add(getString(R.string.pttm5));
							} else {
								Dico.add(getString(R.string.pttm5));
								if (resopackTT.contains("006")) {
									Dico.add(getString(R.string.pttm6));
								} else {
									Dico.add(getString(R.string.pttm6));
									if (resopackTT.contains("007")) {
										Dico.add(getString(R.string.pttm7));
									} else {
										Dico.add(getString(R.string.pttm7));
										if (resopackTT.contains("008")) {
											Dico.add(getString(R.string.pttm8));
										} else {
											Dico.add(getString(R.string.pttm8));
											if (resopackTT.contains("009")) {
												Dico.add(getString(R.string.pttm9));
											} else {
												Dico.add(getString(R.string.pttm9));
												if (resopackTT.contains("010")) {
													Dico.add(getString(R.string.pttm10));
												} else {
													Dico.add(getString(R.string.pttm10));
													// With the text "011", the else branches above have
													// added pttm1 to pttm10, and this branch adds
													// pttm11, for 11 TT words.
													if (resopackTT.contains("011")) {
														Dico.add(getString(R.string.pttm11));
													} else {
														Dico.add(getString(R.string.pttm11));
														if (resopackTT.contains("012")) {
															Dico.add(getString(R.string.pttm12));
														} else {
															Dico.add(getString(R.string.pttm12));
															if (resopackTT.contains("013")) {
																Dico.add(getString(R.string.pttm13));
															} else {
																Dico.add(getString(R.string.pttm13));
																if (resopackTT.contains("014")) {
																	Dico.add(getString(R.string.pttm14));
																} else {
																	Dico.add(getString(R.string.pttm14));
																	if (resopackTT.contains("015")) {
																		Dico.add(getString(R.string.pttm15));
																	} else {
																		Dico.add(getString(R.string.pttm15));
																		if (resopackTT.contains("016")) {
																			Dico.add(getString(R.string.pttm16));
																		} else {
																			Dico.add(getString(R.string.pttm16));
																			if (resopackTT.contains("017")) {
																				Dico.add(getString(R.string.pttm17));
																			} else {
																				Dico.add(getString(R.string.pttm17));
																				if (resopackTT.contains("018")) {
																					Dico.add(getString(R.string.pttm18));
																				} else {
																					Dico.add(getString(R.string.pttm18));
																					if (resopackTT.contains("019")) {
																						Dico.add(getString(R.string.pttm19));
																					} else {
																						Dico.add(getString(R.string.pttm19));
																						if (resopackTT.contains("020")) {
																							Dico.add(getString(R.string.pttm20));
																						} else {
																							Dico.add(getString(R.string.pttm20));
																							if (resopackTT.contains("021")) {
																								Dico.add(getString(R.string.pttm21));
																							} else {
																								Dico.add(getString(R.string.pttm21));
																								if (resopackTT.contains("022")) {
																								Dico.add(getString(R.string.pttm22));
																								} else {
																								Dico.add(getString(R.string.pttm22));
																								if (resopackTT.contains("023")) {
																								Dico.add(getString(R.string.pttm23));
																								} else {
																								Dico.add(getString(R.string.pttm23));
																								if (resopackTT.contains("024")) {
																								Dico.add(getString(R.string.pttm24));
																								} else {
																								Dico.add(getString(R.string.pttm24));
																								if (resopackTT.contains("025")) {
																								Dico.add(getString(R.string.pttm25));
																								} else {
																								Dico.add(getString(R.string.pttm25));
																								if (resopackTT.contains("026")) {
																								Dico.add(getString(R.string.pttm26));
																								} else {
																								Dico.add(getString(R.string.pttm26));
																								if (resopackTT.contains("027")) {
																								Dico.add(getString(R.string.pttm27));
																								} else {
																								Dico.add(getString(R.string.pttm27));
																								if (resopackTT.contains("028")) {
																								Dico.add(getString(R.string.pttm28));
																								} else {
																								Dico.add(getString(R.string.pttm28));
																								if (resopackTT.contains("029")) {
																								Dico.add(getString(R.string.pttm29));
																								} else {
																								Dico.add(getString(R.string.pttm29));
																								if (resopackTT.contains("030")) {
																								Dico.add(getString(R.string.pttm30));
																								} else {
																								Dico.add(getString(R.string.pttm30));
																								if (resopackTT.contains("031")) {
																								Dico.add(getString(R.string.pttm31));
																								} else {
																								Dico.add(getString(R.string.pttm31));
																								if (resopackTT.contains("032")) {
																								Dico.add(getString(R.string.pttm32));
																								} else {
																								Dico.add(getString(R.string.pttm32));
																								if (resopackTT.contains("033")) {
																								Dico.add(getString(R.string.pttm33));
																								} else {
																								Dico.add(getString(R.string.pttm33));
																								if (resopackTT.contains("034")) {
																								Dico.add(getString(R.string.pttm34));
																								} else {
																								Dico.add(getString(R.string.pttm34));
																								if (resopackTT.contains("035")) {
																								Dico.add(getString(R.string.pttm35));
																								} else {
																								Dico.add(getString(R.string.pttm35));
																								if (resopackTT.contains("036")) {
																								Dico.add(getString(R.string.pttm36));
																								} else {
																								Dico.add(getString(R.string.pttm36));
																								if (resopackTT.contains("037")) {
																								Dico.add(getString(R.string.pttm37));
																								} else {
																								Dico.add(getString(R.string.pttm37));
																								if (resopackTT.contains("038")) {
																								Dico.add(getString(R.string.pttm38));
																								} else {
																								Dico.add(getString(R.string.pttm38));
																								if (resopackTT.contains("039")) {
																								Dico.add(getString(R.string.pttm39));
																								} else {
																								Dico.add(getString(R.string.pttm39));
																								if (resopackTT.contains("040")) {
																								Dico.add(getString(R.string.pttm40));
																								} else {
																								Dico.add(getString(R.string.pttm40));
																								if (resopackTT.contains("041")) {
																								Dico.add(getString(R.string.pttm41));
																								} else {
																								Dico.add(getString(R.string.pttm41));
																								if (resopackTT.contains("042")) {
																								Dico.add(getString(R.string.pttm42));
																								} else {
																								Dico.add(getString(R.string.pttm42));
																								if (resopackTT.contains("043")) {
																								Dico.add(getString(R.string.pttm43));
																								} else {
																								Dico.add(getString(R.string.pttm43));
																								if (resopackTT.contains("044")) {
																								Dico.add(getString(R.string.pttm44));
																								} else {
																								Dico.add(getString(R.string.pttm44));
																								if (resopackTT.contains("045")) {
																								Dico.add(getString(R.string.pttm45));
																								} else {
																								Dico.add(getString(R.string.pttm45));
																								if (resopackTT.contains("046")) {
																								Dico.add(getString(R.string.pttm46));
																								} else {
																								Dico.add(getString(R.string.pttm46));
																								if (resopackTT.contains("047")) {
																								Dico.add(getString(R.string.pttm47));
																								} else {
																								Dico.add(getString(R.string.pttm47));
																								if (resopackTT.contains("048")) {
																								Dico.add(getString(R.string.pttm48));
																								} else {
																								Dico.add(getString(R.string.pttm48));
																								if (resopackTT.contains("049")) {
																								Dico.add(getString(R.string.pttm49));
																								} else {
																								Dico.add(getString(R.string.pttm49));
																								// Both branches of this last test add word 50, TT's
																								// final word. A TT text with no code from "001" to
																								// "049" therefore adds all 50 words whether or not
																								// it holds "050".
																								if (resopackTT.contains("050")) {
																								Dico.add(getString(R.string.pttm50));
																								} else {
																								// At most 450 words come out of AjoutMots in total:
																								// 100 from each of packs 1 to 4 and 50 from TT.
																								Dico.add(getString(R.string.pttm50));
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
