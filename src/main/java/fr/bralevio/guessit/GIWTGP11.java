/*
 * Runs one timed turn of a word-guessing round. It shows a random word from the current round's
 * pool, lets the player confirm it (moving it into verifList) or pass to another word, and counts
 * down 30 seconds. The round flags in the intent extras (3, then 2, then 1) choose which static
 * pool is used and which verification activity (GIWTGVerif, GIWTGVerifm2 or GIWTGVerifm3) receives
 * the results. The pools are the same list objects those classes hold, so every removal here is
 * visible to them. A turn ends when the pool empties inside the start-button handler, or in the
 * timer's onFinish unless reset.dat contains "true"; either way lists, maps and counters are
 * packed into an Intent and the verification screen is started.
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
 * Most state lives in static collections, so it outlives a single instance of this screen and is
 * read and refilled across turns; onCreate clears or re-copies it before each turn.
 */
public class GIWTGP11 extends Activity {
	
	// VARIABLES
	public static ArrayList<String> verifList = new ArrayList<String>();
	/**
	 * Gets a fixed eleven-entry sequence appended when a turn ends and is forwarded as
	 * "stock_listp"; onCreate clears it so each turn starts empty.
	 */
	public static ArrayList<String> iptopList = new ArrayList<String>();
	/**
	 * Copy of the chosen round's untimeX list, refilled in onCreate and forwarded as
	 * "stock_untimex".
	 */
	public static ArrayList<String> untimeXX = new ArrayList<String>();
	
	/**
	 * These hold the list objects the verification classes' static fields referenced when this
	 * class was initialized, not copies, so remove and clear calls here change the lists those
	 * classes see.
	 */
	public static ArrayList<String> untime = GIWTGVerif.untime11;
	public static ArrayList<String> untimem2 = GIWTGVerifm2.untime11m2;
	public static ArrayList<String> untimem3 = GIWTGVerifm3.untime11m3;
	
	/**
	 * Copies of the current round's name and score maps, replaced in onCreate; pnmap2 supplies the
	 * names shown in PName, and both are forwarded as "map" and "map2".
	 */
	public static HashMap<String, String> pnmap2 = new HashMap<String, String>();
	public static HashMap<String, Integer> scoremap2 = new HashMap<String, Integer>();
	
	private Button startB;
	private Button pass;
	public TextView textChrono;
	TextView PName, txt1;
	ImageView ccolorteam, ttextround;
	String[] iptoplist;
	String[] veriflist;
	Random random = new Random();
	/**
	 * Last content read by ReadReset; null until the first successful read, and it keeps its old
	 * value when a read fails.
	 */
	String reset = null;
	
	/**
	 * Decides whether the start button starts the turn or confirms a word; it is set true on the
	 * first start click and not reset anywhere in this class.
	 */
	private boolean timerHasStarted = false;
	private final long startTime = 45 * 1000;
	private final long startTime2 = 40 * 1000;
	private final long startTime3 = 35 * 1000;
	/**
	 * Only this 30 000 ms duration is used, both for the countdown and for the initial label; with
	 * the 1000 ms interval the timer ticks about once per second.
	 */
	private final long startTime4 = 30 * 1000;
	private final long interval = 1 * 1000;
	
	
	/**
	 * Created on the first start-button click and kept, so cancel and onFinish act on the one
	 * instance this activity started.
	 */
	private CountDownTimer countDownTimer;
	
	// METHODE
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giwordstoguess);
		
		verifList.clear();
		TextView PName = (TextView) findViewById(R.id.pname);
		final TextView txt1 = (TextView)findViewById(R.id.merde);
		ttextround = (ImageView)findViewById(R.id.textround);
		ttextround.setBackgroundResource(R.drawable.wordseleccalque);
		// The lists are static, so without these clears they would still hold the previous turn's
		// confirmed words and appended entries.
		verifList.clear();
		iptopList.clear();
		// Removing these keys from this activity's intent means every later getExtras() here,
		// including the bundles the listeners forward to the next screen, no longer contains them.
		getIntent().removeExtra("stock_list");
		getIntent().removeExtra("stock_listp");
		getIntent().removeExtra("keyfin");
		getIntent().removeExtra("keyzero");
		getIntent().removeExtra("keyresults2");
		getIntent().removeExtra("keyresults3");
		// A missing key gives 0, which matches none of the round checks below.
		Bundle manche = getIntent().getExtras();
        int imanche = manche.getInt("keymanche",0);
        Bundle manche2 = getIntent().getExtras();
        int imanche2 = manche2.getInt("keymanche2",0);
        Bundle manche3 = getIntent().getExtras();
        int imanche3 = manche3.getInt("keymanche3",0);
        Bundle nbj = getIntent().getExtras();
        int inbj = nbj.getInt("key", 0); 
		// The word view stays hidden until the first start click makes it visible.
		txt1.setVisibility(View.GONE);
		ccolorteam = (ImageView)findViewById(R.id.colorteam2);
		ccolorteam.setBackgroundResource(R.drawable.unifondviolet);

        TextView rul2 = (TextView)findViewById(R.id.consigne2);
        TextView round = (TextView)findViewById(R.id.nround);
        round.setTextColor(Color.parseColor("#ffffff"));
        rul2.setTextColor(Color.parseColor("#000000"));
        String fontPath2 = "fonts/AMBLE-BOLD.TTF";
        Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		txt1.setTypeface(tf2);
		
		textChrono = (TextView) findViewById(R.id.timer);
		textChrono.setTextColor(Color.parseColor("#000000"));
		textChrono.setTypeface(tf2);
			
		// Rounds are tested from 3 down, so if several flags are set the highest wins; for example
		// keymanche=1 with keymanche2=2 selects round 2. If none matches, the copied maps and
		// lists keep whatever they held before.
		if(imanche3 == 3){
			scoremap2.clear();
			scoremap2.putAll(GIWTGVerifm3.scoremap);
			pnmap2.clear();
			pnmap2.putAll(GIWTGVerifm3.pnmap);
			untimeXX.clear();
			untimeXX.addAll(GIWTGVerifm3.untimeX);
			// Entering round 3 empties the round-1 and round-2 pools, which are the same objects
			// as GIWTGVerif.untime11 and GIWTGVerifm2.untime11m2.
			untime.clear();
			untimem2.clear();
			round.setText(getString(R.string.gim3s));
			rul2.setTypeface(tf2);
			round.setTypeface(tf2);
			rul2.setText(getString(R.string.giruler3));
		}
		else if(imanche2 == 2){
			scoremap2.clear();
			scoremap2.putAll(GIWTGVerifm2.scoremap);
			pnmap2.clear();
			pnmap2.putAll(GIWTGVerifm2.pnmap);
			untimeXX.clear();
			untimeXX.addAll(GIWTGVerifm2.untimeX);
			// Entering round 2 empties only the round-1 pool, leaving the round-3 pool untouched.
			untime.clear();
			round.setText(getString(R.string.gim2s));
			rul2.setTypeface(tf2);
			round.setTypeface(tf2);
			rul2.setText(getString(R.string.giruler2));
		}
		else if (imanche == 1){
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
		// Appends 30 (startTime4 / 1000) to whatever text the layout gives the timer view, before
		// any tick replaces it.
		textChrono = (TextView) findViewById(R.id.timer);
		textChrono.setText(textChrono.getText() + String.valueOf(startTime4/1000));
		startB = (Button) findViewById(R.id.bstartchrono);
		pass = (Button) findViewById(R.id.bpass); 
		pass.setTextColor(Color.parseColor("#ffffff"));
		startB.setTextColor(Color.parseColor("#ffffff"));
		// Pass stays hidden until the turn starts, since there is no shown word to swap yet.
		pass.setVisibility(View.GONE);
		pass.setText(getString(R.string.btpass));
		startB.setText(getString(R.string.go));
        pass.setTypeface(tf2);
        startB.setTypeface(tf2);

		// Player counts 11 and 12 both show the same pair, Player11 and Player5 from pnmap2; a
		// missing key gives null, which string concatenation prints as "null".
		if(inbj == 11){
			String sn = pnmap2.get("Player11");
			String sn2 = pnmap2.get("Player5");
			
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			// In French the sentence ends after the partner's name; every other language appends
			// the playingwith2 string.
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(sn +getString(R.string.playingwith)+ " "  + sn2);
			}
			else {
				PName.setText(sn +getString(R.string.playingwith)+ " "  + sn2 + " " +getString(R.string.playingwith2));
			}
		}
		if(inbj == 12){
			String sn = pnmap2.get("Player11");
			String sn2 = pnmap2.get("Player5");
			
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(sn +getString(R.string.playingwith)+ " "  + sn2);
			}
			else {
				PName.setText(sn +getString(R.string.playingwith)+ " "  + sn2 + " " +getString(R.string.playingwith2));
			}
		}
		
		// Pass swaps the shown word for another from the current round's pool without touching
		// verifList or the pool. The bundle fields below are read once, when this listener object
		// is built during onCreate, not at each click.
		pass.setOnClickListener(new View.OnClickListener() {
        	
			Bundle tour = getIntent().getExtras();
            int itour = tour.getInt("keytour",0);
			Bundle manche = getIntent().getExtras();
			int imanche = manche.getInt("keymanche",0);
			Bundle isal = getIntent().getExtras();
            int i = isal.getInt("keysal",0);
            Bundle manche2 = getIntent().getExtras();
	        int imanche2 = manche2.getInt("keymanche2",0);
	        Bundle manche3 = getIntent().getExtras();
	        int imanche3 = manche3.getInt("keymanche3",0);
	        
        	@Override
	        public void onClick(View v) {
        		
        		// A short sound plays on every pass; the player releases itself when playback
        		// completes.
        		MediaPlayer nomp = MediaPlayer.create(GIWTGP11.this, R.raw.nosound);
				nomp.start();
				
            	nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            		@Override
            		public void onCompletion(MediaPlayer nomp) {
            			nomp.release();
            		}
            	});
            	// With one word left no different pick exists and the do-while below would never
            	// end, so pass is hidden instead. With two or more it redraws until the pick
            	// differs from the shown text; for example, a pool {x, y} showing x keeps drawing
            	// until it gets y.
            	if(imanche3 == 3){if(untimem3.size() == 1){pass.setVisibility(View.GONE);}
            	else {
            		String s2 = txt1.getText().toString();
    				String s;
    				do {
    				int index = random.nextInt(untimem3.size());
                    s = untimem3.get(index);
                    } while(s2.equals(s));
                    txt1.setText(s);
            	}}
            	else if(imanche2 == 2){if(untimem2.size() == 1){pass.setVisibility(View.GONE);}
            	else {
            		String s2 = txt1.getText().toString();
    				String s;
    				do {
    				int index = random.nextInt(untimem2.size());
                    s = untimem2.get(index);
                    } while(s2.equals(s));
                    txt1.setText(s);
            	}}
            	else if (imanche == 1){if(untime.size() == 1){pass.setVisibility(View.GONE);}
            	else {
            		String s2 = txt1.getText().toString();
    				String s;
    				do {
    				int index = random.nextInt(untime.size());
                    s = untime.get(index);
                    } while(s2.equals(s));
                    txt1.setText(s);
            	}}
        	}
        });
		
		// The same button first starts the turn and then confirms each shown word. The round
		// flags, read when the listener is built, choose the pool and the verification class, with
		// the same 3-then-2-then-1 priority as onCreate.
		startB.setOnClickListener(new View.OnClickListener() {
			
			Bundle ptop = getIntent().getExtras();
	        int iptop = ptop.getInt("keyptop",0);
	        Bundle isal = getIntent().getExtras();
            int i = isal.getInt("keysal",0);
            Bundle manche = getIntent().getExtras();
            int imanche = manche.getInt("keymanche",0);
            Bundle chrono = getIntent().getExtras();
            int ichrono = chrono.getInt("keychrono",0);
            Bundle tour = getIntent().getExtras();
            int itour = tour.getInt("keytour",0);
            Bundle nbj = getIntent().getExtras();
            int inbj = nbj.getInt("key",0); 
	        Bundle manche2 = getIntent().getExtras();
	        int imanche2 = manche2.getInt("keymanche2",0);
	        Bundle manche3 = getIntent().getExtras();
	        int imanche3 = manche3.getInt("keymanche3",0);
	        
        	// One player serves the whole turn. It is started on the first click, and released when
        	// it completes or, stopped, when a pool runs out.
        	final MediaPlayer chronomp = MediaPlayer.create(GIWTGP11.this, R.raw.chronosong);
	        
			@Override
	        public void onClick(View v) {
	        	
				// Making the word visible on every click has no further effect after the first.
				txt1.setVisibility(View.VISIBLE);
				if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);
				
					// A new player for the confirmation sound is created on each click. It plays
					// only once the turn is running, so the click that starts the turn is silent;
					// otherwise it is released straight away.
					MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.yessound);
					
					if(timerHasStarted){
						yesmp.start();
					} else {
						yesmp.release();
					}
					
					
					yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
	            		@Override
	            		public void onCompletion(MediaPlayer yesmp) {
	            			yesmp.release();
	            		}
	            	});
					
				// Each round branch handles the same three cases: a pool that is already empty
				// ends the turn at once, the first click starts the turn, and later clicks confirm
				// the shown word.
				if(imanche3 == 3){
					
					// Reached with an empty pool, for example when earlier turns used every word,
					// this skips the countdown and goes straight to verification; verifList was
					// cleared in onCreate, so keysize is 0.
					if(untimem3.size() == 0){
		        		int isize = verifList.size();
						startB.setVisibility(View.GONE);
		        		chronomp.stop();
		        		chronomp.release();
		        		// Every turn ending appends the same eleven entries: "b" at positions two
		        		// and four and "a" elsewhere.
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		// Cancelling keeps onFinish from also firing and starting a second
		        		// verification screen.
		        		countDownTimer.cancel();
		        		ccolorteam = null;
		        	
		        		// This ending sets keyfin to 1 and keyzero to 1 and sends keysize; the
		        		// timer's ending puts no keyfin. The lists and maps travel as extras
		        		// alongside the shared static fields.
		        		Intent intent = new Intent(GIWTGP11.this, GIWTGVerifm3.class);
		        		nbj.putInt("key", inbj);
		        		intent.putExtras(nbj);
		        		isal.putInt("keysal",i);
		        		intent.putExtras(isal);
		        		Bundle fin = new Bundle();
				        fin.putInt("keyfin",1);
				        intent.putExtras(fin);
		        		manche.putInt("keymanche", imanche);
		        		intent.putExtras(manche);
		        		tour.putInt("keytour", itour);
		        		intent.putExtras(tour);
		        		chrono.putInt("keychrono", ichrono);
				        intent.putExtras(chrono);
				        Bundle ptop = new Bundle();
				        ptop.putInt("keyptop",23);
				        intent.putExtras(ptop);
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
				        size.putInt("keysize",isize);
				        intent.putExtras(size);
				        Bundle zero = new Bundle();
				        zero.putInt("keyzero",1);
				        intent.putExtras(zero);
				        // The first call detaches the layout's children, so the call after
				        // startActivity finds none left and only clears the root's background
				        // callback again.
				        unbindDrawables(findViewById(R.id.wtgt));
		        		startActivity(intent);
		        		unbindDrawables(findViewById(R.id.wtgt));
					}
					else if (!timerHasStarted){
						// On the first start click the button becomes the confirm button, the
						// countdown and the music start, pass appears, and a random word is shown.
						startB.setText(getString(R.string.btok));
			            countDownTimer.start();
			            timerHasStarted = true;
			            pass.setVisibility(View.VISIBLE);
					// nextInt(size) returns 0 to size-1; the pool cannot be empty here because the
					// size-0 case was handled above.
					int index = random.nextInt(untimem3.size());
	                String s = untimem3.get(index);
	                txt1.setText(String.valueOf(s));
	                
        		    	chronomp.start();
        		    	
                	// The music player releases itself if it plays to the end; if the pool runs
                	// out first, the ending branch stops and releases it.
                	chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                		@Override
                		public void onCompletion(MediaPlayer chronomp) {
                			chronomp.release();
                		}
                	});
                	}
					else{		        
	               // The confirmed word is the text on screen. remove(Object) deletes only its
	               // first matching entry, so a word listed twice in the pool needs two
	               // confirmations.
	               String s = txt1.getText().toString();
	               verifList.add(s);
			       untimem3.remove(s);
			       // With one word left, pass has nothing to swap to (see the pass handler), so it
			       // is hidden.
			       if(untimem3.size() == 1){pass.setVisibility(View.GONE);}
			       // Confirming the last word ends the turn like the empty-pool case, with keysize
			       // equal to the number confirmed; for example, a pool of 5 words all confirmed
			       // sends keysize 5.
			       if(untimem3.size() == 0){
		        		int isize = verifList.size();
						startB.setVisibility(View.GONE);
		        		chronomp.stop();
		        		chronomp.release();
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		countDownTimer.cancel();
		        		ccolorteam = null;
		        	
		        		Intent intent = new Intent(GIWTGP11.this, GIWTGVerifm3.class);
		        		nbj.putInt("key", inbj);
		        		intent.putExtras(nbj);
		        		isal.putInt("keysal",i);
		        		intent.putExtras(isal);
		        		Bundle fin = new Bundle();
				        fin.putInt("keyfin",1);
				        intent.putExtras(fin);
		        		manche.putInt("keymanche", imanche);
		        		intent.putExtras(manche);
		        		tour.putInt("keytour", itour);
		        		intent.putExtras(tour);
		        		chrono.putInt("keychrono", ichrono);
				        intent.putExtras(chrono);
				        Bundle ptop = new Bundle();
				        ptop.putInt("keyptop",23);
				        intent.putExtras(ptop);
				        intent.putStringArrayListExtra("stock_untime", untime);
				        intent.putStringArrayListExtra("stock_untimex", untimeXX);
				        intent.putStringArrayListExtra("stock_untimem2", untimem2);
				        intent.putStringArrayListExtra("stock_untimem3", untimem3);
				        intent.putStringArrayListExtra("stock_list", verifList);
				        intent.putStringArrayListExtra("stock_listp", iptopList);
				        intent.putExtra("map", pnmap2);
				        intent.putExtra("map2", scoremap2);
				        Bundle size = new Bundle();
				        size.putInt("keysize",isize);
				        intent.putExtras(size);
				        Bundle zero = new Bundle();
				        zero.putInt("keyzero",1);
				        intent.putExtras(zero);
				        unbindDrawables(findViewById(R.id.wtgt));
		        		startActivity(intent);
		        		unbindDrawables(findViewById(R.id.wtgt));
					}
					else { 
						// The confirmed word has already been removed, so the next random pick
						// comes only from the words still left.
						int index = random.nextInt(untimem3.size());
	                    String s2 = untimem3.get(index);
	                    txt1.setText(String.valueOf(s2));
					}}
					
				}
				else if(imanche2 == 2){
					
					// Same three cases as round 3, on untimem2, ending in GIWTGVerifm2; this
					// ending sends keymanche2 and no "stock_untime" list.
					if(untimem2.size() == 0){
		        		int isize = verifList.size();
						startB.setVisibility(View.GONE);
						
		        		chronomp.stop();
		        		chronomp.release();
		        		
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		countDownTimer.cancel();
		        		ccolorteam = null;
		        	
		        		Intent intent = new Intent(GIWTGP11.this, GIWTGVerifm2.class);
		        		nbj.putInt("key", inbj);
		        		intent.putExtras(nbj);
		        		isal.putInt("keysal",i);
		        		intent.putExtras(isal);
		        		Bundle fin = new Bundle();
				        fin.putInt("keyfin",1);
				        intent.putExtras(fin);
		        		manche.putInt("keymanche", imanche);
		        		intent.putExtras(manche);
		        		tour.putInt("keytour", itour);
		        		intent.putExtras(tour);
		        		chrono.putInt("keychrono", ichrono);
				        intent.putExtras(chrono);
				        // Here ptop is the listener's own bundle field, not a new Bundle as in the
				        // other rounds.
				        ptop.putInt("keyptop",23);
				        intent.putExtras(ptop);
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
				        size.putInt("keysize",isize);
				        intent.putExtras(size);
				        Bundle zero = new Bundle();
				        zero.putInt("keyzero",1);
				        intent.putExtras(zero);
				        unbindDrawables(findViewById(R.id.wtgt));
		        		startActivity(intent);
		        		unbindDrawables(findViewById(R.id.wtgt));
					}
					else if (!timerHasStarted){
						startB.setText(getString(R.string.btok));
			            countDownTimer.start();
			            timerHasStarted = true;
			            pass.setVisibility(View.VISIBLE);
					int index = random.nextInt(untimem2.size());
	                String s = untimem2.get(index);
	                txt1.setText(String.valueOf(s));
	                
        		    	chronomp.start();
        		    	
                	chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                		@Override
                		public void onCompletion(MediaPlayer chronomp) {
                			chronomp.release();
                		}
                	});
                	}
					else{		        
	               String s = txt1.getText().toString();
	               verifList.add(s);
			       untimem2.remove(s);
			       if(untimem2.size() == 1){pass.setVisibility(View.GONE);}
			       if(untimem2.size() == 0){
		        		int isize = verifList.size();
						startB.setVisibility(View.GONE);
						
		        		chronomp.stop();
		        		chronomp.release();
		        		
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		countDownTimer.cancel();
		        		ccolorteam = null;
		        	
		        		Intent intent = new Intent(GIWTGP11.this, GIWTGVerifm2.class);
		        		nbj.putInt("key", inbj);
		        		intent.putExtras(nbj);
		        		isal.putInt("keysal",i);
		        		intent.putExtras(isal);
		        		Bundle fin = new Bundle();
				        fin.putInt("keyfin",1);
				        intent.putExtras(fin);
		        		manche.putInt("keymanche", imanche);
		        		intent.putExtras(manche);
		        		tour.putInt("keytour", itour);
		        		intent.putExtras(tour);
		        		chrono.putInt("keychrono", ichrono);
				        intent.putExtras(chrono);
				        ptop.putInt("keyptop",23);
				        intent.putExtras(ptop);
				        intent.putStringArrayListExtra("stock_untimem2", untimem2);
				        intent.putStringArrayListExtra("stock_untimem3", untimem3);
				        intent.putStringArrayListExtra("stock_untimex", untimeXX);
				        intent.putStringArrayListExtra("stock_list", verifList);
				        intent.putStringArrayListExtra("stock_listp", iptopList);
				        intent.putExtra("map", pnmap2);
				        intent.putExtra("map2", scoremap2);
				        Bundle size = new Bundle();
				        size.putInt("keysize",isize);
				        intent.putExtras(size);
				        Bundle zero = new Bundle();
				        zero.putInt("keyzero",1);
				        intent.putExtras(zero);
				        manche2.putInt("keymanche2", imanche2);
				        intent.putExtras(manche2);
				        unbindDrawables(findViewById(R.id.wtgt));
		        		startActivity(intent);
		        		unbindDrawables(findViewById(R.id.wtgt));
					}
					else { 
						int index = random.nextInt(untimem2.size());
	                    String s2 = untimem2.get(index);
	                    txt1.setText(String.valueOf(s2));
					}}
					
				}
				else if(imanche == 1){
					
					// Same three cases on the round-1 pool untime, ending in GIWTGVerif with every
					// pool list attached.
					if(untime.size() == 0){
		        		int isize = verifList.size();
						startB.setVisibility(View.GONE);
						
		        		chronomp.stop();
		        		chronomp.release();
		        		
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		countDownTimer.cancel();
		        		ccolorteam = null;
		        	
		        		Intent intent = new Intent(GIWTGP11.this, GIWTGVerif.class);
		        		nbj.putInt("key", inbj);
		        		intent.putExtras(nbj);
		        		isal.putInt("keysal",i);
		        		intent.putExtras(isal);
		        		Bundle fin = new Bundle();
				        fin.putInt("keyfin",1);
				        intent.putExtras(fin);
		        		manche.putInt("keymanche", imanche);
		        		intent.putExtras(manche);
		        		tour.putInt("keytour", itour);
		        		intent.putExtras(tour);
		        		chrono.putInt("keychrono", ichrono);
				        intent.putExtras(chrono);
				        Bundle ptop = new Bundle();
				        ptop.putInt("keyptop",23);
				        intent.putExtras(ptop);
				        intent.putStringArrayListExtra("stock_untime", untime);
				        intent.putStringArrayListExtra("stock_untimem2", untimem2);
				        intent.putStringArrayListExtra("stock_untimem3", untimem3);
				        intent.putStringArrayListExtra("stock_untimex", untimeXX);
				        intent.putStringArrayListExtra("stock_list", verifList);
				        intent.putStringArrayListExtra("stock_listp", iptopList);
				        intent.putExtra("map", pnmap2);
				        intent.putExtra("map2", scoremap2);
				        Bundle size = new Bundle();
				        size.putInt("keysize",isize);
				        intent.putExtras(size);
				        Bundle zero = new Bundle();
				        zero.putInt("keyzero",1);
				        intent.putExtras(zero);
				        unbindDrawables(findViewById(R.id.wtgt));
		        		startActivity(intent);
		        		unbindDrawables(findViewById(R.id.wtgt));
					}
					else if (!timerHasStarted){
						startB.setText(getString(R.string.btok));
			            countDownTimer.start();
			            timerHasStarted = true;
			            pass.setVisibility(View.VISIBLE);
					int index = random.nextInt(untime.size());
	                String s = untime.get(index);
	                txt1.setText(String.valueOf(s));
	                
        		    	chronomp.start();
        		    	
                	chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                		@Override
                		public void onCompletion(MediaPlayer chronomp) {
                			chronomp.release();
                		}
                	});
                	}
					else{		        
	               String s = txt1.getText().toString();
	               verifList.add(s);
			       untime.remove(s);
			       if(untime.size() == 1){pass.setVisibility(View.GONE);}
			       if(untime.size() == 0){
		        		int isize = verifList.size();
						startB.setVisibility(View.GONE);
						
		        		chronomp.stop();
		        		chronomp.release();
		        		
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("b");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		iptopList.add("a");
		        		countDownTimer.cancel();
		        		ccolorteam = null;
		        	
		        		Intent intent = new Intent(GIWTGP11.this, GIWTGVerif.class);
		        		nbj.putInt("key", inbj);
		        		intent.putExtras(nbj);
		        		isal.putInt("keysal",i);
		        		intent.putExtras(isal);
		        		Bundle fin = new Bundle();
				        fin.putInt("keyfin",1);
				        intent.putExtras(fin);
		        		manche.putInt("keymanche", imanche);
		        		intent.putExtras(manche);
		        		tour.putInt("keytour", itour);
		        		intent.putExtras(tour);
		        		chrono.putInt("keychrono", ichrono);
				        intent.putExtras(chrono);
				        Bundle ptop = new Bundle();
				        ptop.putInt("keyptop",23);
				        intent.putExtras(ptop);
				        intent.putStringArrayListExtra("stock_untime", untime);
				        intent.putStringArrayListExtra("stock_untimem2", untimem2);
				        intent.putStringArrayListExtra("stock_untimem3", untimem3);
				        intent.putStringArrayListExtra("stock_untimex", untimeXX);
				        intent.putStringArrayListExtra("stock_list", verifList);
				        intent.putStringArrayListExtra("stock_listp", iptopList);
				        intent.putExtra("map", pnmap2);
				        intent.putExtra("map2", scoremap2);
				        Bundle size = new Bundle();
				        size.putInt("keysize",isize);
				        intent.putExtras(size);
				        Bundle zero = new Bundle();
				        zero.putInt("keyzero",1);
				        intent.putExtras(zero);
				        unbindDrawables(findViewById(R.id.wtgt));
		        		startActivity(intent);
		        		unbindDrawables(findViewById(R.id.wtgt));
					}
					else { 
						int index = random.nextInt(untime.size());
	                    String s2 = untime.get(index);
	                    txt1.setText(String.valueOf(s2));
					}}}
				}	
			});
}
	/**
	 * On destruction the layout root's drawables are detached and its child views removed, then a
	 * garbage collection is requested.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.wtgt));
		System.gc();
	}
	
	
    /**
     * Declared as an inner class, so it can reach the activity's views, intent and lists. onTick
     * updates the label, and onFinish ends the turn when the time runs out.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
         }
            @Override
            public void onFinish() {
            
    		// The same eleven entries as the button's endings are appended.
    		iptopList.add("a");
    		iptopList.add("b");
    		iptopList.add("a");
    		iptopList.add("b");
    		iptopList.add("a");
    		iptopList.add("a");
    		iptopList.add("a");
    		iptopList.add("a");
    		iptopList.add("a");
    		iptopList.add("a");
    		iptopList.add("a");
    		
    		// The round-1 name map is merged into pnmap2 in every round, overwriting entries that
    		// share its keys.
    		pnmap2.putAll(GIWTGVerif.pnmap);
    		
    		// Extras are read at finish time, from the intent as it stands after onCreate removed
    		// its keys.
    		Bundle nbj = getIntent().getExtras();
            int inbj = nbj.getInt("key",0);
            Bundle isal = getIntent().getExtras();
            int i = isal.getInt("keysal",0);
            Bundle manche = getIntent().getExtras();
            int imanche = manche.getInt("keymanche",0);
            Bundle tour = getIntent().getExtras();
            int itour = tour.getInt("keytour",0);
            Bundle chrono = getIntent().getExtras();
            int ichrono = chrono.getInt("keychrono",0);
            Bundle manche2 = getIntent().getExtras();
	        int imanche2 = manche2.getInt("keymanche2",0);
	        Bundle manche3 = getIntent().getExtras();
	        int imanche3 = manche3.getInt("keymanche3",0);
	        Bundle fin = getIntent().getExtras();
            fin.getInt("keyfin",0);
	        
            // ReadReset stores the file content in reset; when it contains "true", the timer end
            // does nothing more and the activity stays on screen.
            ReadReset(getApplicationContext());
            if(reset.contains("true")){}
            else {
            // The target depends on which pool still has words: the round-1 pool first; otherwise,
            // when keymanche2 >= 2, the round-2 pool; and if that is empty and keymanche3 >= 3,
            // the round-3 pool. If none applies, only "Stop !" is shown.
            textChrono.setText("Stop !");
    		if(untime.size() != 0){
    		int isize = verifList.size();
    		// With at least one confirmed word, keyzero is 1 and keysize carries the count; for
    		// example, 3 confirmed words send keyzero 1 and keysize 3.
    		if( isize > 0 ){textChrono.setText("Stop !");
			ccolorteam = null;
			
			Intent intent = new Intent(GIWTGP11.this, GIWTGVerif.class);
			nbj.putInt("key", inbj);
    		intent.putExtras(nbj);
			isal.putInt("keysal",i);
    		intent.putExtras(isal);
    		manche.putInt("keymanche", imanche);
    		intent.putExtras(manche);
    		tour.putInt("keytour", itour);
    		intent.putExtras(tour);
    		chrono.putInt("keychrono", ichrono);
	        intent.putExtras(chrono);
	        Bundle ptop = new Bundle();
	        ptop.putInt("keyptop",23);
	        intent.putExtras(ptop);
	        intent.putStringArrayListExtra("stock_untime", untime);
	        intent.putStringArrayListExtra("stock_untimem2", untimem2);
	        intent.putStringArrayListExtra("stock_untimem3", untimem3);
	        intent.putStringArrayListExtra("stock_list", verifList);
	        intent.putStringArrayListExtra("stock_listp", iptopList);
	        intent.putExtra("map", pnmap2);
	        intent.putExtra("map2", scoremap2);
	        Bundle size = new Bundle();
	        size.putInt("keysize",isize);
	        intent.putExtras(size);
	        Bundle zero = new Bundle();
	        zero.putInt("keyzero",1);
	        intent.putExtras(zero);
	        unbindDrawables(findViewById(R.id.wtgt));
    		startActivity(intent);
    		unbindDrawables(findViewById(R.id.wtgt));
    		}
    		else {textChrono.setText("Stop !");
			ccolorteam = null;
			
			Intent intent = new Intent(GIWTGP11.this, GIWTGVerif.class);
			nbj.putInt("key", inbj);
    		intent.putExtras(nbj);
			isal.putInt("keysal",i);
    		intent.putExtras(isal);
    		manche.putInt("keymanche", imanche);
    		intent.putExtras(manche);
    		tour.putInt("keytour", itour);
    		intent.putExtras(tour);
    		chrono.putInt("keychrono", ichrono);
	        intent.putExtras(chrono);
	        Bundle ptop = new Bundle();
	        ptop.putInt("keyptop",23);
	        intent.putExtra("map", pnmap2);
	        intent.putExtra("map2", scoremap2);
	        intent.putExtras(ptop);
	        intent.putStringArrayListExtra("stock_untime", untime);
	        intent.putStringArrayListExtra("stock_untimem2", untimem2);
	        intent.putStringArrayListExtra("stock_untimem3", untimem3);
	        intent.putStringArrayListExtra("stock_list", verifList);
	        intent.putStringArrayListExtra("stock_listp", iptopList);
	        Bundle zero = new Bundle();
	        zero.putInt("keyzero",0);
	        intent.putExtras(zero);
	        unbindDrawables(findViewById(R.id.wtgt));
    		startActivity(intent);
    		unbindDrawables(findViewById(R.id.wtgt));
    		}}
    		else{
    			if(imanche2 >= 2){
    				if(untimem2.size() != 0){
    		    		int isize = verifList.size();
    		    		// Round-2 ending with confirmed words; unlike the branch below it sends no
    		    		// keysal, keytour or keyptop.
    		    		if( isize > 0 ){
    	    			ccolorteam = null;
    	    			textChrono.setText("Stop !");
    	    			
    	    			Intent intent = new Intent(GIWTGP11.this, GIWTGVerifm2.class);
    	    			nbj.putInt("key", inbj);
    	        		intent.putExtras(nbj);
    	        		manche.putInt("keymanche", imanche);
    	        		intent.putExtras(manche);
    	        		chrono.putInt("keychrono", ichrono);
    	    	        intent.putExtras(chrono);
    	    	        intent.putStringArrayListExtra("stock_untime", untime);
    	    	        intent.putStringArrayListExtra("stock_untimem2", untimem2);
    	    	        intent.putStringArrayListExtra("stock_untimem3", untimem3);
    	    	        intent.putStringArrayListExtra("stock_untimex", untimeXX);
    	    	        intent.putStringArrayListExtra("stock_list", verifList);
    	    	        intent.putStringArrayListExtra("stock_listp", iptopList);
    	    	        intent.putExtra("map", pnmap2);
    	    	        intent.putExtra("map2", scoremap2);
    	    	        Bundle size = new Bundle();
    	    	        size.putInt("keysize",isize);
    	    	        intent.putExtras(size);
    	    	        Bundle zero = new Bundle();
    	    	        zero.putInt("keyzero",1);
    	    	        intent.putExtras(zero);
    	    	        manche.putInt("keymanche2", imanche2);
    	    	        intent.putExtras(manche2);
    	    	        unbindDrawables(findViewById(R.id.wtgt));
    	        		startActivity(intent);
    	        		unbindDrawables(findViewById(R.id.wtgt));
    		    		}
    		    		else {textChrono.setText("Stop !");
    	    			ccolorteam = null;
    	    			
    	    			Intent intent = new Intent(GIWTGP11.this, GIWTGVerifm2.class);
    	    			nbj.putInt("key", inbj);
    		    		intent.putExtras(nbj);
    		    		isal.putInt("keysal",i);
    		    		intent.putExtras(isal);
    		    		manche.putInt("keymanche", imanche);
    		    		intent.putExtras(manche);
    		    		tour.putInt("keytour", itour);
    		    		intent.putExtras(tour);
    		    		chrono.putInt("keychrono", ichrono);
    			        intent.putExtras(chrono);
    			        Bundle ptop = new Bundle();
    			        ptop.putInt("keyptop",23);
    			        intent.putExtra("map", pnmap2);
    			        intent.putExtra("map2", scoremap2);
    			        intent.putExtras(ptop);
    			        intent.putStringArrayListExtra("stock_untime", untime);
    			        intent.putStringArrayListExtra("stock_untimem2", untimem2);
    			        intent.putStringArrayListExtra("stock_untimem3", untimem3);
    			        intent.putStringArrayListExtra("stock_untimex", untimeXX);
    			        intent.putStringArrayListExtra("stock_list", verifList);
    			        intent.putStringArrayListExtra("stock_listp", iptopList);
    			        Bundle zero = new Bundle();
    			        zero.putInt("keyzero",0);
    			        intent.putExtras(zero);
    			        manche.putInt("keymanche2", imanche2);
    			        intent.putExtras(manche2);
    			        unbindDrawables(findViewById(R.id.wtgt));
    		    		startActivity(intent);
    		    		unbindDrawables(findViewById(R.id.wtgt));
    		    		}
    				}
    				else if(imanche3 >= 3){
    					if(untimem3.size() != 0){
    		    		int isize = verifList.size();
    		    		if( isize > 0 ){
    					textChrono.setText("Stop !");
    	    				ccolorteam = null;
    	    				
    	    				Intent intent = new Intent(GIWTGP11.this, GIWTGVerifm3.class);
    	    				nbj.putInt("key", inbj);
    	    		        intent.putExtras(nbj);
    	    		        isal.putInt("keysal",i);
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
    	    			    ptop.putInt("keyptop",23);
    	    			    intent.putExtras(ptop);
    	    			    intent.putStringArrayListExtra("stock_untime", untime);
    	    			    intent.putStringArrayListExtra("stock_untimem2", untimem2);
    	    		        intent.putStringArrayListExtra("stock_untimem3", untimem3);
    	    		        intent.putStringArrayListExtra("stock_list", verifList);
    	    		        intent.putStringArrayListExtra("stock_listp", iptopList);
    	    		        intent.putExtra("map", pnmap2);
    	    		        intent.putExtra("map2", scoremap2);
    	    		        Bundle size = new Bundle();
    	    		        size.putInt("keysize",isize);
    	    		        intent.putExtras(size);
    	    		        Bundle zero = new Bundle();
    	    		        zero.putInt("keyzero",1);
    	    		        intent.putExtras(zero);
    	    		        unbindDrawables(findViewById(R.id.wtgt));
	    	        		startActivity(intent);
	    	        		unbindDrawables(findViewById(R.id.wtgt));
    	    		        }
    	    		        else {textChrono.setText("Stop !");
        	    				ccolorteam = null;
        	    				
        	    				Intent intent = new Intent(GIWTGP11.this, GIWTGVerifm3.class);
        	    				nbj.putInt("key", inbj);
        	    		        intent.putExtras(nbj);
        	    		        isal.putInt("keysal",i);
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
        	    			    ptop.putInt("keyptop",23);
        	    			    intent.putExtra("map", pnmap2);
        	    		        intent.putExtra("map2", scoremap2);
        	    			    intent.putExtras(ptop);
        	    			    intent.putStringArrayListExtra("stock_untime", untime);
        	    			    intent.putStringArrayListExtra("stock_untimem2", untimem2);
        	    			    intent.putStringArrayListExtra("stock_untimem3", untimem3);
        	    			    intent.putStringArrayListExtra("stock_list", verifList);
        	    			    intent.putStringArrayListExtra("stock_listp", iptopList);
        	    			    Bundle zero = new Bundle();
        	    			    zero.putInt("keyzero",0);
        	    			    intent.putExtras(zero);
        	    			    unbindDrawables(findViewById(R.id.wtgt));
        		        		startActivity(intent);
        		        		unbindDrawables(findViewById(R.id.wtgt));
        		        		 }
    	    		}}}}
            }
            }
            
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time; for example, 29 400 ms shows 29 and
                // 999 ms shows 0.
                textChrono.setText(millisUntilFinished / 1000+"");
            }
        }
    
	/**
	 * One read call fills at most 255 chars of a zero-filled buffer, so a successful read yields a
	 * 255-char string with '\0' after the file content; this is why callers test it with contains
	 * rather than equals. Exceptions are swallowed, leaving reset at its previous value.
	 */
	public String ReadReset(Context context)
    {
        FileInputStream fIn = null;
        InputStreamReader isr = null;
        char[] inputBuffer = new char[255];

        try
        {
            // openFileInput opens reset.dat in the app's private files directory, the file
            // WriteReset writes through openFileOutput.
            fIn = context.openFileInput( "reset.dat" );
            isr = new InputStreamReader( fIn );
            isr.read(inputBuffer);
            reset = new String( inputBuffer );
        }
        catch (Exception e) {}
        finally
        {
            try { isr.close(); fIn.close(); }
            catch (IOException ioe) {}
        }
        return reset;
    }
    
    /**
     * Writes reset so that a later ReadReset returns it. It first opens and closes a PrintWriter
     * on a File built from the relative name "reset.dat", then writes reset through
     * openFileOutput; errors in either step are swallowed.
     */
    public void WriteReset(Context context, String reset)
    {
        FileOutputStream fOut = null;
        OutputStreamWriter osw = null;
        
        File file = new File("reset.dat");
        PrintWriter writer;
		try {
			writer = new PrintWriter(file);
			writer.print("");
			writer.close();
		} catch (Exception e) {}
        
        try
        {
            // MODE_PRIVATE replaces any earlier content, so the file holds exactly reset.
            fOut = context.openFileOutput("reset.dat", Context.MODE_PRIVATE);
            osw = new OutputStreamWriter(fOut);
            // flush pushes the writer's buffered chars to the stream before the close in finally.
            osw.write(reset);
            osw.flush();
        }
        catch (Exception e) {}
        finally
        {
            try { osw.close(); fOut.close(); }
            catch (IOException ioe) {}
        }
    }

	// The back button is ignored on this screen.
	@Override
	public void onBackPressed() {
	}
	
	/**
	 * Walks the tree depth first: each view's background drawable loses its callback, and a
	 * ViewGroup's children are visited before the group removes them all.
	 */
	private void unbindDrawables(View view) {
	    if (view.getBackground() != null) {
	    view.getBackground().setCallback(null);
	    }
	    // AdapterView subclasses are left intact because AdapterView throws
	    // UnsupportedOperationException from removeAllViews; their own background callback has
	    // already been cleared above.
	    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	        unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    }
	}
}
