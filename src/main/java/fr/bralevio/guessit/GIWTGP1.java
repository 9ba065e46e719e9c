/*
 * Runs one timed guessing turn: it takes the current round's word list, shows random words from
 * it, and records each word the player confirms. onCreate picks the round from the keymanche,
 * keymanche2 and keymanche3 extras, copies that round's names, scores and untimeX list into static
 * fields, and wires two buttons. The start button begins a 30-second MyCountDownTimer on its first
 * press; each later press moves the shown word into verifList, while the pass button swaps the
 * shown word for another random one. A turn ends when the round list empties, from the start
 * button, or when the timer finishes, unless reset.dat holds true. Either way the lists and maps
 * are bundled into an intent for GIWTGVerif, GIWTGVerifm2 or GIWTGVerifm3.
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

/**
 * The activity's lists and maps are public static, so their contents outlive a single instance.
 * onCreate clears verifList and iptopList. It refills the maps and untimeXX only for the round it
 * matches.
 */
public class GIWTGP1 extends Activity {

	/**
	 * textChrono is a field rather than a local because MyCountDownTimer writes the remaining
	 * seconds into it on each tick, and "Stop !" when it finishes.
	 */
	public TextView textChrono;

    /**
     * Holds the words confirmed during this turn, in the order the start button recorded them. It
     * is sent as stock_list, and its size is sent as keysize.
     */
    public static ArrayList<String> verifList = new ArrayList<String>();
    /**
     * untime, untimem2 and untimem3 hold the very list objects that the verification classes'
     * fields referenced when this class was initialized, so removals and clears here change those
     * lists too. If those fields are later reassigned, these keep pointing at the old lists.
     */
    public static ArrayList<String> untime = GIWTGVerif.untime1;
    public static ArrayList<String> untimem2 = GIWTGVerifm2.untime1m2;
    public static ArrayList<String> untimem3 = GIWTGVerifm3.untime1m3;
    
    /**
     * Cleared in onCreate, then given 13 fixed entries whenever the turn ends, and sent as
     * stock_listp.
     */
    public static ArrayList<String> iptopList = new ArrayList<String>();
    String[] veriflist;
    /**
     * Copy of the current round's untimeX list, refilled in onCreate and forwarded unchanged as
     * stock_untimex.
     */
    public static ArrayList<String> untimeXX = new ArrayList<String>();
    /**
     * Player names keyed "Player1", "Player3" and so on. They are copied from the round's
     * verification class and used to build the team label.
     */
    public static HashMap<String, String> pnmap2 = new HashMap<String, String>();
	/**
	 * Scores copied from the round's verification class in onCreate and forwarded as map2; this
	 * class never changes them.
	 */
	public static HashMap<String, Integer> scoremap2 = new HashMap<String, Integer>();
	ImageView ttextround;
	TextView txt1;
	/**
	 * One generator shared by both listeners for every word draw.
	 */
	Random r = new Random();
	/**
	 * Filled by ReadReset from reset.dat; stays null until a read succeeds. onFinish tests it for
	 * "true".
	 */
	String reset = null;
	
	

	ImageView ccolorteam;
	TextView PName;
	String[] iptoplist;
	private Button startB ;
	private Button pass ;
	/**
	 * Created on the first start press and cancelled when the list empties. Keeping it in a field
	 * lets the listener's ending paths reach the same running timer.
	 */
	private CountDownTimer countDownTimer;

        private final long startTime = 45 * 1000;
        private final long startTime2 = 40 * 1000;
        private final long startTime3 = 35 * 1000;
        /**
         * startTime4 sets each turn's length: 30 000 ms. The label therefore shows 30 before the
         * start, and MyCountDownTimer counts down from it.
         */
        private final long startTime4 = 30 * 1000;
        /**
         * One tick per second, so onTick refreshes the label once a second.
         */
        private final long interval = 1 * 1000;
        /**
         * False until the first start press. It decides whether a start press begins the turn or
         * confirms the shown word, and whether the confirmation sound plays.
         */
        private boolean timerHasStarted = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);         
		setContentView(R.layout.giwordstoguess);
		// verifList is static, so it must be emptied here; otherwise words from a previous turn
		// would be sent again with this turn's results.
		verifList.clear();
		TextView PName = (TextView)findViewById(R.id.pname);
		ttextround = (ImageView)findViewById(R.id.textround);
		ttextround.setBackgroundResource(R.drawable.wordseleccalque);
		
		// This final local shadows the txt1 field. Both listeners capture the local, so the word
		// display they read and write is this view.
		final TextView txt1 = (TextView)findViewById(R.id.merde);
		verifList.clear();
		iptopList.clear();
		// Removing these keys from the launching intent keeps the getExtras calls below, and those
		// in the listeners, from seeing any values under them.
		getIntent().removeExtra("stock_list");
		getIntent().removeExtra("stock_listp");
		getIntent().removeExtra("keyfin");
		getIntent().removeExtra("keyzero");
		getIntent().removeExtra("keyresults2");
		getIntent().removeExtra("keyresults3");
		// A missing round flag reads as 0, so the checks below match only when a flag carries
		// exactly 3, 2 or 1.
		Bundle manche = getIntent().getExtras();
		int imanche = manche.getInt("keymanche", 0);
		Bundle manche2 = getIntent().getExtras();
		int imanche2 = manche2.getInt("keymanche2", 0);
		Bundle manche3 = getIntent().getExtras();
		int imanche3 = manche3.getInt("keymanche3", 0);
		Bundle nbj = getIntent().getExtras();
		int inbj = nbj.getInt("key", 0);
		// The word display stays hidden until the first start press makes it visible.
		txt1.setVisibility(View.GONE);
		String fontPath2 = "fonts/AMBLE-BOLD.TTF";
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		txt1.setTypeface(tf2);
		ccolorteam = (ImageView)findViewById(R.id.colorteam2);
		ccolorteam.setBackgroundResource(R.drawable.unifondvert);
        TextView rul2 = (TextView)findViewById(R.id.consigne2);
        TextView round = (TextView)findViewById(R.id.nround);
		round.setTextColor(Color.parseColor("#ffffff"));
		rul2.setTextColor(Color.parseColor("#000000"));
	
		// Round flags are tested from 3 down to 1, so the later round wins when several are set.
		// Round 3 empties the round 1 and 2 lists, and round 2 empties the round 1 list. onFinish
		// targets the first non-empty list among untime, untimem2 and untimem3, so these clears
		// steer it to the current round. If no flag matches, the maps and untimeXX keep whatever
		// they last held.
		if (imanche3==3){
			untime.clear();
			untimem2.clear();
			scoremap2.clear();
			scoremap2.putAll(GIWTGVerifm3.scoremap);
			pnmap2.clear();
			pnmap2.putAll(GIWTGVerifm3.pnmap);
			untimeXX.clear();
			untimeXX.addAll(GIWTGVerifm3.untimeX);
			round.setText(getString(R.string.gim3s));
			rul2.setTypeface(tf2);
			round.setTypeface(tf2);
			rul2.setText(getString(R.string.giruler3));
		}
		else{

			if (imanche2==2){
				untime.clear();
				scoremap2.clear();
				scoremap2.putAll(GIWTGVerifm2.scoremap);
				pnmap2.clear();
				pnmap2.putAll(GIWTGVerifm2.pnmap);
				untimeXX.clear();
				untimeXX.addAll(GIWTGVerifm2.untimeX);
				round.setText(getString(R.string.gim2s));
				rul2.setTypeface(tf2);
				round.setTypeface(tf2);
				rul2.setText(getString(R.string.giruler2));
			}
			else{
				if (imanche==1){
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
			}
		}
		textChrono = (TextView) findViewById(R.id.timer);
		textChrono.setTextColor(Color.parseColor("#000000"));
		textChrono.setTypeface(tf2);

		// Appends the turn length in seconds, 30000 / 1000 = 30, to whatever text the layout gives
		// the label.
		textChrono.setText(textChrono.getText() + String.valueOf(startTime4/1000));
		startB = (Button) findViewById(R.id.bstartchrono);
		pass = (Button) findViewById(R.id.bpass);
		pass.setTextColor(Color.parseColor("#ffffff"));
		startB.setTextColor(Color.parseColor("#ffffff"));
		// Pass stays hidden until the turn starts, so no word can be skipped before one is shown.
		pass.setVisibility(View.GONE);
		pass.setText(getString(R.string.btpass));
		startB.setText(getString(R.string.go));
		pass.setTypeface(tf2);
		startB.setTypeface(tf2);
		
		// The player count in the key extra picks Player1's partner: 4 and 5 give Player3, 6 and 7
		// give Player4, and so on up to 12, which gives Player7. In general the partner is
		// Player(inbj/2 + 1) with integer division; for example, 9/2 + 1 = 5. Other counts leave
		// the label unset.
		if (inbj == 4){
			String ppnm1 = pnmap2.get("Player1");
			String ppnm2 = pnmap2.get("Player3");
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			// With a French locale the label ends after the partner's name; other locales append
			// the playingwith2 string as well.
			if (Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2);
			}
			else{
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2+" "+getString(R.string.playingwith2));
			}
		}
		if (inbj == 5){
			String ppnm1 = pnmap2.get("Player1");
			String ppnm2 = pnmap2.get("Player3");
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2);
			}
			else{
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2+" "+getString(R.string.playingwith2));
			}
		}
		if (inbj == 6){
			String ppnm1 = pnmap2.get("Player1");
			String ppnm2 = pnmap2.get("Player4");
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2);
			}
			else{
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2+" "+getString(R.string.playingwith2));
			}
		}
		if (inbj == 7){
			String ppnm1 = pnmap2.get("Player1");
			String ppnm2 = pnmap2.get("Player4");
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2);
			}
			else{
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2+" "+getString(R.string.playingwith2));
			}
		}
		if (inbj == 8){
			String ppnm1 = pnmap2.get("Player1");
			String ppnm2 = pnmap2.get("Player5");
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2);
			}
			else{
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2+" "+getString(R.string.playingwith2));
			}

		}
		if (inbj == 9){
			String ppnm1 = pnmap2.get("Player1");
			String ppnm2 = pnmap2.get("Player5");
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2);
			}
			else{
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2+" "+getString(R.string.playingwith2));
			}
		}
		if (inbj == 10){
			String ppnm1 = pnmap2.get("Player1");
			String ppnm2 = pnmap2.get("Player6");
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2);
			}
			else{
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2+" "+getString(R.string.playingwith2));
			}

		}
		if (inbj == 11){
			String ppnm1 = pnmap2.get("Player1");
			String ppnm2 = pnmap2.get("Player6");
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2);
			}
			else{
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2+" "+getString(R.string.playingwith2));
			}
		}
		if (inbj == 12){
			String ppnm1 = pnmap2.get("Player1");
			String ppnm2 = pnmap2.get("Player7");
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2);
			}
			else{
				PName.setText(ppnm1+getString(R.string.playingwith)+" "+ppnm2+" "+getString(R.string.playingwith2));
			}
		}


		// The listener's fields are read from the intent once, when the listener is created. Later
		// changes to the intent's extras do not reach it.
		pass.setOnClickListener(new View.OnClickListener() {
			Bundle tour = getIntent().getExtras();
			int itour = tour.getInt("keytour", 0);
			Bundle isal = getIntent().getExtras();
			int i = isal.getInt("keysal", 0);
			Bundle manche = getIntent().getExtras();
			int imanche = manche.getInt("keymanche", 0);
			Bundle manche2 = getIntent().getExtras();
			int imanche2 = manche2.getInt("keymanche2", 0);
			Bundle manche3 = getIntent().getExtras();
			int imanche3 = manche3.getInt("keymanche3", 0);
			@Override
			public void onClick(View v) {

				// A short sound on each press; the player releases itself when playback completes.
				final MediaPlayer nomp = MediaPlayer.create(GIWTGP1.this, R.raw.nosound);
				nomp.start();
				nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						nomp.release();
					}});
				// Same round priority as onCreate: 3, then 2, then 1.
				if (imanche3==3){
					// With one word left, the only candidate can be the word already on screen,
					// and the do-while below would then never end. Pass is hidden instead of
					// drawing.
					if (untimem3.size()==1){
						pass.setVisibility(View.GONE);
					}
					else{
						String s2 = txt1.getText().toString();
						int index;
						String s;
						// Draws until the word differs from the one shown. With words w1 and w2
						// and w2 shown, each draw picks w1 with probability 1/2. The list itself
						// is untouched, so a skipped word can come back later.
						do {
							index = r.nextInt(untimem3.size());
							s = untimem3.get(index);
						}while(s2.equals(s));
						txt1.setText(s);
					}
				}
				else{
					if (imanche2==2){
						if (untimem2.size()==1){
							pass.setVisibility(View.GONE);
						}
						else{
							String s2 = txt1.getText().toString();
							int index;
							String s;
							do {
								index = r.nextInt(untimem2.size());
								s = untimem2.get(index);
							}while(s2.equals(s));
							txt1.setText(s);
						}
					}
					else{
						if (imanche==1){
							if (untime.size()==1){
								pass.setVisibility(View.GONE);
							}
							else{
								String s2 = txt1.getText().toString();
								int index;
								String s;
								do {
									index = r.nextInt(untime.size());
									s = untime.get(index);
								}while(s2.equals(s));
								txt1.setText(s);
							}
						}
					}
				}
			}

		});
		// Click listener for Start button       
		startB.setOnClickListener(new View.OnClickListener() {
			// These values are read once, then written back into the same-named bundles just
			// before those bundles are attached to the outgoing intent.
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
			// Created once per listener, so the same player serves every click; it releases itself
			// when playback completes, and a turn that empties the list stops and releases it.
			final MediaPlayer chronomp = MediaPlayer.create(GIWTGP1.this, R.raw.chronosong);

			@Override
			public void onClick(View v) {
				// Every press shows the word display, including the first press, which also draws
				// the first word.
				txt1.setVisibility(View.VISIBLE);
				// The timer is made lazily on the first press and reused afterwards, so cancel on
				// the ending paths reaches the running timer.
				if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);
				// The confirmation sound plays only when the timer was already running, that is,
				// on a confirming press. On the first press the player is released at once without
				// playing.
				final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.yessound);
	            if (timerHasStarted){
							yesmp.start();
	            } else {
	            	yesmp.release();
	            }
				yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						yesmp.release();
					}});
				if (imanche3==3){
					// A list that is already empty when the button is pressed ends the turn at
					// once, exactly like the branch below that empties it.
					if (untimem3.size()==0){
						int isize = verifList.size();
						chronomp.stop();
						chronomp.release();
						startB.setVisibility(View.GONE);
						// Thirteen entries are appended: a, b, c four times, then one more c.
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("c");
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("c");
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("c");
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("c");
						iptopList.add("c");
						// Cancelling keeps onFinish from firing later and starting a verification
						// screen a second time.
						countDownTimer.cancel();
						ccolorteam = null;
						Intent intent = new Intent(GIWTGP1.this, GIWTGVerifm3.class);
						// The turn's inputs go back out under the same keys. On this path keyfin
						// and keyzero are both 1, and keysize carries how many words were
						// confirmed.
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
						// At this point the current round list is empty, and verifList holds every
						// confirmed word.
						intent.putStringArrayListExtra("stock_untime", untime);
						intent.putStringArrayListExtra("stock_untimex", untimeXX);
						intent.putStringArrayListExtra("stock_untimem2", untimem2);
						intent.putStringArrayListExtra("stock_untimem3", untimem3);
						intent.putStringArrayListExtra("stock_list", verifList);
						intent.putStringArrayListExtra("stock_listp", iptopList);
						intent.putExtra("map", pnmap2);
						intent.putExtra("map2", scoremap2);
						manche.putInt("keymanche2", imanche2);
						intent.putExtras(manche2);
						Bundle size = new Bundle(); 
						size.putInt("keysize", isize); 
						intent.putExtras(size);
						Bundle zero = new Bundle();
						zero.putInt("keyzero", 1); 
						intent.putExtras(zero);
						// unbindDrawables detaches background callbacks and strips the layout's
						// children before the next activity starts. The second call, after
						// startActivity, finds the root with no children and only clears its
						// background callback.
						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));
					}
					else{
						// The first press starts the timer and the music, relabels the button, and
						// shows pass and a random word. Nothing is recorded yet.
						if (!timerHasStarted) {
							countDownTimer.start();
							startB.setText(getString(R.string.btok));
							timerHasStarted = true;
							pass.setVisibility(View.VISIBLE);
							int index = r.nextInt(untimem3.size());
							String s = untimem3.get(index);
							txt1.setText(String.valueOf(s));
							chronomp.start();
							chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									chronomp.release();
								}});
						}
						else {
							// A later press confirms the word on screen: it is appended to
							// verifList, and its first equal entry is removed from the round list.
							// For example, untimem3 [w1, w2, w3] with w2 shown gives verifList
							// [w2] and untimem3 [w1, w3], and the next word is drawn from those
							// two.
							String s = txt1.getText().toString();
							verifList.add(s);
							untimem3.remove(s);
							// At one word left, pass is hidden for the reason given in the pass
							// listener.
							if (untimem3.size()==1){
								pass.setVisibility(View.GONE);
							}
							// Removing the last word ends the turn straight away, before the timer
							// runs out.
							if (untimem3.size()==0){
								int isize = verifList.size();
								startB.setVisibility(View.GONE);
								chronomp.stop();
								chronomp.release();
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("c");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("c");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("c");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("c");
								iptopList.add("c");
								countDownTimer.cancel();
								ccolorteam = null;
								Intent intent = new Intent(GIWTGP1.this, GIWTGVerifm3.class);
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
							}
							else{
								// The next word is drawn only from the remaining words, so the
								// word just confirmed cannot reappear.
								int index = r.nextInt(untimem3.size());
								String s1 = untimem3.get(index);
								txt1.setText(String.valueOf(s1));
							}

						}
					}
				}
				else{
					// Round 2 mirrors round 3 but targets GIWTGVerifm2 and does not send
					// stock_untime.
					if (imanche2==2){
						if (untimem2.size()==0){
							int isize = verifList.size();
							startB.setVisibility(View.GONE);
							chronomp.stop();
							chronomp.release();
							iptopList.add("a");
							iptopList.add("b");
							iptopList.add("c");
							iptopList.add("a");
							iptopList.add("b");
							iptopList.add("c");
							iptopList.add("a");
							iptopList.add("b");
							iptopList.add("c");
							iptopList.add("a");
							iptopList.add("b");
							iptopList.add("c");
							iptopList.add("c");
							countDownTimer.cancel();
							ccolorteam = null;
							Intent intent = new Intent(GIWTGP1.this, GIWTGVerifm2.class);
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
							intent.putStringArrayListExtra("stock_untimem2", untimem2);
							intent.putStringArrayListExtra("stock_untimem3", untimem3);
							intent.putStringArrayListExtra("stock_untimex", untimeXX);
							intent.putStringArrayListExtra("stock_list", verifList);
							intent.putStringArrayListExtra("stock_listp", iptopList);
							intent.putExtra("map", pnmap2);
							intent.putExtra("map2", scoremap2);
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
						}
						else{
							if (!timerHasStarted) {
								startB.setText(getString(R.string.btok));
								countDownTimer.start();
								timerHasStarted = true;
								pass.setVisibility(View.VISIBLE);
								int index = r.nextInt(untimem2.size());
								String s = untimem2.get(index);
								txt1.setText(String.valueOf(s));
								chronomp.start();
								chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									public void onCompletion(MediaPlayer mp) {
										chronomp.release();
									}});
							}
							else {
								String s = txt1.getText().toString();
								verifList.add(s);
								untimem2.remove(s);
								if (untimem2.size()==1){
									pass.setVisibility(View.GONE);
								}
								if (untimem2.size()==0){
									int isize = verifList.size();
									chronomp.stop();
									chronomp.release();
									startB.setVisibility(View.GONE);
									iptopList.add("a");
									iptopList.add("b");
									iptopList.add("c");
									iptopList.add("a");
									iptopList.add("b");
									iptopList.add("c");
									iptopList.add("a");
									iptopList.add("b");
									iptopList.add("c");
									iptopList.add("a");
									iptopList.add("b");
									iptopList.add("c");
									iptopList.add("c");
									countDownTimer.cancel();
									ccolorteam = null;
									Intent intent = new Intent(GIWTGP1.this, GIWTGVerifm2.class);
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
									manche2.putInt("keymanche2", imanche2);
									intent.putExtras(manche2);
									unbindDrawables(findViewById(R.id.wtgt));
									startActivity(intent);
									unbindDrawables(findViewById(R.id.wtgt));
								}
								else{
									int index = r.nextInt(untimem2.size());
									String s1 = untimem2.get(index);
									txt1.setText(String.valueOf(s1));
								}

							}
						}

					}
					else{
						// Round 1 mirrors the other rounds, targets GIWTGVerif, and also sends
						// keyptop.
						if (imanche==1){
							if (untime.size()==0){
								int iptop;
								int isize = verifList.size();
								startB.setVisibility(View.GONE);
								chronomp.stop();
								chronomp.release();
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("c");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("c");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("c");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("c");
								iptopList.add("c");
								// The value 1212 goes out unchanged as keyptop, as it does on
								// every path onFinish takes to a verification screen.
								iptop = 1212;
								countDownTimer.cancel();
								ccolorteam = null;
								Intent intent = new Intent(GIWTGP1.this, GIWTGVerif.class);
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
								ptop.putInt("keyptop", iptop); 
								intent.putExtras(ptop);
								intent.putStringArrayListExtra("stock_untime", untime);
								intent.putStringArrayListExtra("stock_untimem2", untimem2);
								intent.putStringArrayListExtra("stock_untimem3", untimem3);
								intent.putStringArrayListExtra("stock_list", verifList);
								intent.putStringArrayListExtra("stock_listp", iptopList);
								intent.putStringArrayListExtra("stock_untimex", untimeXX);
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
							}
							else{
								if (!timerHasStarted) {
									startB.setText(getString(R.string.btok));
									countDownTimer.start();
									timerHasStarted = true;
									pass.setVisibility(View.VISIBLE);
									int index = r.nextInt(untime.size());
									String s = untime.get(index);
									txt1.setText(String.valueOf(s));
									chronomp.start();
									chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										public void onCompletion(MediaPlayer mp) {
											chronomp.release();
										}});
								}
								else {
									// Trace: untime [a, b] with b shown. b joins verifList and
									// untime becomes [a]; size 1 hides pass. The next press
									// records a and empties untime, so the intent carries keysize
									// 2.
									String s = txt1.getText().toString();
									verifList.add(s);
									untime.remove(s);
									if (untime.size()==1){
										pass.setVisibility(View.GONE);
									}
									if (untime.size()==0){
										int iptop;
										int isize = verifList.size();
										startB.setVisibility(View.GONE);
										chronomp.stop();
										chronomp.release();
										iptopList.add("a");
										iptopList.add("b");
										iptopList.add("c");
										iptopList.add("a");
										iptopList.add("b");
										iptopList.add("c");
										iptopList.add("a");
										iptopList.add("b");
										iptopList.add("c");
										iptopList.add("a");
										iptopList.add("b");
										iptopList.add("c");
										iptopList.add("c");
										iptop = 1212;
										countDownTimer.cancel();
										ccolorteam = null;
										Intent intent = new Intent(GIWTGP1.this, GIWTGVerif.class);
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
										ptop.putInt("keyptop", iptop); 
										intent.putExtras(ptop);
										intent.putStringArrayListExtra("stock_untime", untime);
										intent.putStringArrayListExtra("stock_untimem2", untimem2);
										intent.putStringArrayListExtra("stock_untimem3", untimem3);
										intent.putStringArrayListExtra("stock_list", verifList);
										intent.putStringArrayListExtra("stock_listp", iptopList);
										intent.putStringArrayListExtra("stock_untimex", untimeXX);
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
									}
									else{
										int index = r.nextInt(untime.size());
										String s1 = untime.get(index);
										txt1.setText(String.valueOf(s1));
									}

								}
							}
						}
					}
				}
			}
		});

	}

	/**
	 * Counts down one turn. Each tick shows the whole seconds left, and finishing sends the turn's
	 * results to a verification screen.
	 */
	public class MyCountDownTimer extends CountDownTimer 
	{

		public MyCountDownTimer(long startTime, long interval) 
		{
			super(startTime, interval);
		}

		@Override
		public void onFinish() 
		{

			// The same 13 entries are appended here, so stock_listp carries them whichever way the
			// turn ends.
			iptopList.add("a");
			iptopList.add("b");
			iptopList.add("c");
			iptopList.add("a");
			iptopList.add("b");
			iptopList.add("c");
			iptopList.add("a");
			iptopList.add("b");
			iptopList.add("c");
			iptopList.add("a");
			iptopList.add("b");
			iptopList.add("c");
			iptopList.add("c");
			// Names from the round 1 verification class are merged in whatever the round,
			// overwriting entries that have the same keys.
			pnmap2.putAll(GIWTGVerif.pnmap);
			Bundle nbj = getIntent().getExtras();
			int inbj = nbj.getInt("key", 0);
			Bundle isal = getIntent().getExtras();
			int i = isal.getInt("keysal", 0);
			Bundle manche = getIntent().getExtras();
			int imanche = manche.getInt("keymanche", 0);
			Bundle manche2 = getIntent().getExtras();
			int imanche2 = manche2.getInt("keymanche2", 0);
			Bundle manche3 = getIntent().getExtras();
			int imanche3 = manche3.getInt("keymanche3", 0);
			Bundle tour = getIntent().getExtras();
			int itour = tour.getInt("keytour", 0);
			Bundle chrono = getIntent().getExtras();
			int ichrono = chrono.getInt("keychrono", 0);
			Bundle fin = getIntent().getExtras();
			fin.getInt("keyfin", 0);
			textChrono.setText("Stop !");
			// ReadReset refreshes the reset field from reset.dat. When the read fails, reset keeps
			// its earlier value.
			ReadReset(getApplicationContext());
			// When the read text contains "true", no verification screen is started and the label
			// just shows "Stop !".
			if (!reset.contains("true")){
				// The target is the first non-empty list among untime, untimem2 and untimem3. If
				// all three are empty, nothing is started.
				if (untime.size()!=0){
					int isize = verifList.size(); 
					// If words were confirmed before time ran out, keysize carries their count and
					// keyzero is 1; for example, 3 confirmed words give keysize 3. With none
					// confirmed, keysize is not sent and keyzero is 0.
					if (isize > 0){
						int iptop;

						textChrono.setText("Stop !");
						ccolorteam = null;
						Intent intent = new Intent(GIWTGP1.this, GIWTGVerif.class);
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
						iptop = 1212;
						ptop.putInt("keyptop", iptop); 
						intent.putExtras(ptop);
						intent.putStringArrayListExtra("stock_untime", untime);
						intent.putStringArrayListExtra("stock_untimem2", untimem2);
						intent.putStringArrayListExtra("stock_untimem3", untimem3);
						intent.putStringArrayListExtra("stock_list", verifList);
						intent.putStringArrayListExtra("stock_listp", iptopList);
						intent.putStringArrayListExtra("stock_untimex", untimeXX);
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
					}
					else{
						int iptop;

						textChrono.setText("Stop !");
						ccolorteam = null;
						Intent intent = new Intent(GIWTGP1.this, GIWTGVerif.class);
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
						iptop = 1212;
						ptop.putInt("keyptop", iptop); 
						intent.putExtra("map", pnmap2);
						intent.putExtra("map2", scoremap2);
						intent.putExtras(ptop);
						intent.putStringArrayListExtra("stock_untime", untime);
						intent.putStringArrayListExtra("stock_untimem2", untimem2);
						intent.putStringArrayListExtra("stock_untimem3", untimem3);
						intent.putStringArrayListExtra("stock_list", verifList);
						intent.putStringArrayListExtra("stock_listp", iptopList);
						intent.putStringArrayListExtra("stock_untimex", untimeXX);
						Bundle zero = new Bundle();
						zero.putInt("keyzero", 0); 
						intent.putExtras(zero);
						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));
					}
				}
				else{
					// Round 2 is considered only when untime is empty and keymanche2 is at least
					// 2. Round 3 further needs untimem2 empty and keymanche3 at least 3, so a
					// round 3 intent must also carry a keymanche2 of 2 or more to reach
					// GIWTGVerifm3 here.
					if (imanche2>=2){
						if (untimem2.size()!=0){
							int isize = verifList.size(); 
							if (isize > 0){
								int iptop;

								textChrono.setText("Stop !");
								ccolorteam = null;
								Intent intent = new Intent(GIWTGP1.this, GIWTGVerifm2.class);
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
								iptop = 1212;
								ptop.putInt("keyptop", iptop); 
								intent.putExtras(ptop);
								intent.putStringArrayListExtra("stock_untime", untime);
								intent.putStringArrayListExtra("stock_untimem2", untimem2);
								intent.putStringArrayListExtra("stock_untimem3", untimem3);
								intent.putStringArrayListExtra("stock_list", verifList);
								intent.putStringArrayListExtra("stock_listp", iptopList);
								intent.putStringArrayListExtra("stock_untimex", untimeXX);
								intent.putExtra("map", pnmap2);
								intent.putExtra("map2", scoremap2);
								Bundle size = new Bundle(); 
								size.putInt("keysize", isize); 
								intent.putExtras(size);
								Bundle zero = new Bundle();
								zero.putInt("keyzero", 1); 
								intent.putExtras(zero);
								manche.putInt("keymanche2", imanche2);
								intent.putExtras(manche2);
								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(intent);
								unbindDrawables(findViewById(R.id.wtgt));
							}
							else{
								int iptop;

								textChrono.setText("Stop !");
								ccolorteam = null;
								Intent intent = new Intent(GIWTGP1.this, GIWTGVerifm2.class);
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
								iptop = 1212;
								ptop.putInt("keyptop", iptop); 
								intent.putExtra("map", pnmap2);
								intent.putExtra("map2", scoremap2);
								intent.putExtras(ptop);
								intent.putStringArrayListExtra("stock_untime", untime);
								intent.putStringArrayListExtra("stock_untimem2", untimem2);
								intent.putStringArrayListExtra("stock_untimem3", untimem3);
								intent.putStringArrayListExtra("stock_list", verifList);
								intent.putStringArrayListExtra("stock_listp", iptopList);
								intent.putStringArrayListExtra("stock_untimex", untimeXX);
								Bundle zero = new Bundle();
								zero.putInt("keyzero", 0); 
								intent.putExtras(zero);
								manche.putInt("keymanche2", imanche2);
								intent.putExtras(manche2);
								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(intent);
								unbindDrawables(findViewById(R.id.wtgt));
							}
						}
						else{
							if (imanche3>=3){
								if (untimem3.size()!=0){
									int isize = verifList.size(); 
									if (isize > 0){
										int iptop;

										textChrono.setText("Stop !");
										ccolorteam = null;
										Intent intent = new Intent(GIWTGP1.this, GIWTGVerifm3.class);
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
										iptop = 1212;
										ptop.putInt("keyptop", iptop); 
										intent.putExtras(ptop);
										intent.putStringArrayListExtra("stock_untime", untime);
										intent.putStringArrayListExtra("stock_untimem2", untimem2);
										intent.putStringArrayListExtra("stock_untimem3", untimem3);
										intent.putStringArrayListExtra("stock_list", verifList);
										intent.putStringArrayListExtra("stock_listp", iptopList);
										intent.putStringArrayListExtra("stock_untimex", untimeXX);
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
									}
									else{
										int iptop;

										textChrono.setText("Stop !");
										ccolorteam = null;
										Intent intent = new Intent(GIWTGP1.this, GIWTGVerifm3.class);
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
										iptop = 1212;
										ptop.putInt("keyptop", iptop); 
										intent.putExtra("map", pnmap2);
										intent.putExtra("map2", scoremap2);
										intent.putExtras(ptop);
										intent.putStringArrayListExtra("stock_untime", untime);
										intent.putStringArrayListExtra("stock_untimem2", untimem2);
										intent.putStringArrayListExtra("stock_untimem3", untimem3);
										intent.putStringArrayListExtra("stock_list", verifList);
										intent.putStringArrayListExtra("stock_listp", iptopList);
										intent.putStringArrayListExtra("stock_untimex", untimeXX);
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

		@Override
		public void onTick(long millisUntilFinished) 
		{
			// Shows whole seconds remaining, truncated; for example, 29 400 ms shows 29.
			textChrono.setText("" + millisUntilFinished / 1000);

		}
	}
	public String ReadReset(Context context) {
		FileInputStream fIn = null;
		InputStreamReader isr = null;
		char[] inputBuffer = new char[255];


		try {
			fIn = context.openFileInput("reset.dat");
			isr = new InputStreamReader(fIn); 
			isr.read(inputBuffer);
			reset = new String(inputBuffer);    

		}

		catch (Exception e) {
		}
		finally {
			try {
				// The closes sit in finally so the streams are released whether or not the read
				// succeeded.
				isr.close(); 
				fIn.close();
			}
			catch(IOException e){
			}
		}
		return reset;
	}

	/**
	 * Replaces the text of reset.dat in the app's private files with the given string. It first
	 * blanks a file of that name, then writes through openFileOutput; failures are swallowed.
	 */
	public void WriteReset(Context context, String reset) {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		// The File is built from the bare name, so it resolves against the process's working
		// directory, not the app files directory that openFileOutput uses.
		File file = new File("reset.dat");
		try {
			PrintWriter pw = new PrintWriter(file); pw.print("");
			pw.close();
		} catch (Exception e) { }    
		try {
			// openFileOutput in MODE_PRIVATE overwrites the whole file rather than appending, so
			// reset replaces any earlier content.
			fOut = context.openFileOutput("reset.dat", MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);
			// flush pushes the buffered chars to the file before the streams are closed.
			osw.write(reset);
			osw.flush();
		}

		catch (Exception e) {
		}
		finally{
			try {
				osw.close(); 
				fOut.close();
			}
			catch (IOException e){
			}
		}

	}
	/**
	 * Back presses are ignored, so the back key cannot abandon a running turn.
	 */
	@Override
	public void onBackPressed() {
		//Do nothing!
	}
	@Override
	protected void onDestroy() 
	{
		// The layout is unbound once more, then a garbage collection is requested; System.gc is
		// only a hint to the runtime.
		super.onDestroy();
		unbindDrawables(findViewById(R.id.wtgt));
		System.gc();
	}

	/**
	 * Walks the view tree depth first. Each background drawable loses its callback, so it no
	 * longer references its view. Then each group's children are handled and removed. AdapterView
	 * is not treated as a group, because its removeAllViews throws UnsupportedOperationException,
	 * but its own background callback is still cleared.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

}
