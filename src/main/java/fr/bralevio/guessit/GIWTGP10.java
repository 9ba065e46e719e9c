/*
 * Runs one timed turn of a word-guessing round: words are drawn at random from a shared pool, the
 * player confirms or skips them, and the results go to a checking activity when the pool empties
 * or the timer runs out. onCreate reads the round flags from the intent, with round 3 checked
 * before 2 and 2 before 1. It copies the name and score maps and a word list from the matching
 * GIWTGVerif class, then sets up the labels and both buttons. The start button's first tap starts
 * MyCountDownTimer and the chrono sound. Each later tap moves the shown word into verifList,
 * removes it from the pool and shows another.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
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
 * Everything the turn needs lives in fields of the activity or its static lists, so the listeners
 * and the timer can reach the same state without passing arguments.
 */
public class GIWTGP10 extends Activity {
		/**
		 * Stays null until the first tap on the start button creates it, and the same object is
		 * kept after that, so cancel() in the end-of-turn paths always has a timer to stop.
		 */
		private CountDownTimer countDownTimer;
		private final long startTime = 45000;
		private final long startTime2 = 40000;
		private final long startTime3 = 35000;
		/**
		 * 30000 ms. This is the value the turn's timer is built with and the value appended to the
		 * timer label in onCreate.
		 */
		private final long startTime4 = 30000;
	    /**
	     * Tick period in ms, so onTick refreshes the seconds label about once a second.
	     */
	    private final long interval = 1000;
	    /**
	     * Drives every random word choice in both listeners.
	     */
	    Random r = new Random();
	    /**
	     * Words confirmed during this turn, in the order they were confirmed. It is emptied in
	     * onCreate, and its size is sent as keysize.
	     */
	    public static ArrayList<String> verifList = new ArrayList<String>();
	    /**
	     * Gets the same ten fixed entries appended each time a turn ends, and is sent as
	     * stock_listp.
	     */
	    public static ArrayList<String> iptopList = new ArrayList<String>();
	    /**
	     * Copy of the untimeX list of whichever round onCreate detects.
	     */
	    public static ArrayList<String> untimeXX = new ArrayList<String>();
	    /**
	     * The same list object as GIWTGVerif.untime10, not a copy, so every clear or remove on
	     * untime also changes that field's contents. The next two fields follow the same rule.
	     */
	    public static ArrayList<String> untime = GIWTGVerif.untime10;
	    public static ArrayList<String> untimem2 = GIWTGVerifm2.untime10m2;
	    public static ArrayList<String> untimem3 = GIWTGVerifm3.untime10m3;
	    /**
	     * Label showing the seconds left. onTick rewrites it, and onFinish sets it to "Stop !".
	     */
	    public TextView textChrono;
	    private Button startB;
	    private Button pass;
	    /**
	     * Text read back from reset.dat. ReadReset both assigns it and returns it.
	     */
	    String reset = null;
	    TextView PName;
	    /**
	     * False until the first start tap. It decides whether a tap on the start button starts the
	     * turn or confirms the shown word.
	     */
	    private boolean timerHasStarted = false;
	    String[] veriflist;
	    String[] iptoplist;
	    /**
	     * Player names keyed "PlayerN" and their scores. onCreate refills both from the detected
	     * round's class, and they are sent as "map" and "map2".
	     */
	    public static HashMap<String, String> pnmap2 = new HashMap<String, String>();
	    public static HashMap<String, Integer> scoremap2 = new HashMap<String, Integer>();
	    ImageView ccolorteam;
	    ImageView ttextround;
	    TextView txt1;

		/**
		 * Builds the screen for the detected round and wires the two buttons. No word is shown and
		 * the timer does not run until the first start tap.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			setContentView(R.layout.giwordstoguess);
			verifList.clear();
        // These locals, not the same-named fields, are the views the click listeners below capture
        // and use.
        TextView PName = (TextView) findViewById(R.id.pname);
        TextView txt1 = (TextView) findViewById(R.id.merde);
        ttextround = (ImageView) findViewById(R.id.textround);
        ttextround.setBackgroundResource(R.drawable.wordseleccalque);
        verifList.clear();
        iptopList.clear(); 
		// getExtras returns all of the intent's extras, and the bundles read from it are later
		// passed whole to putExtras. Removing these keys here keeps their earlier values from
		// being forwarded with the rest.
		getIntent().removeExtra("stock_list");   
        getIntent().removeExtra("stock_listp");
        getIntent().removeExtra("keyfin");
        getIntent().removeExtra("keyzero");
        getIntent().removeExtra("keyresults2");
        getIntent().removeExtra("keyresults3");
		Bundle manche = getIntent().getExtras();
		// A missing key reads as 0, which matches none of the round checks below.
		final int imanche = manche.getInt("keymanche", 0);
		Bundle manche2 = getIntent().getExtras();
		final int imanche2 = manche2.getInt("keymanche2", 0);
		Bundle manche3 = getIntent().getExtras();
		final int imanche3 = manche3.getInt("keymanche3", 0);
	    Bundle nbj = getIntent().getExtras();
		final int inbj = nbj.getInt("key", 0);
		// Kept hidden until the start button's first tap makes it visible.
		txt1.setVisibility(View.GONE);
		TextView rul2 = (TextView) findViewById(R.id.consigne2);
		TextView round = (TextView) findViewById(R.id.nround);
		textChrono = (TextView) findViewById(R.id.timer);
		// The value of "key" picks the background drawable, and each of these cases also sets the
		// timer text to black. Any other value leaves the background unset.
		if (inbj == 10) {
		    ccolorteam = (ImageView) findViewById(R.id.colorteam2);
		    ccolorteam.setBackgroundResource(R.drawable.unifondviolet);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}else if (inbj == 11) {
		    ccolorteam = (ImageView) findViewById(R.id.colorteam2);
		    ccolorteam.setBackgroundResource(R.drawable.unifondvert);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}else if (inbj == 12) {
		    ccolorteam = (ImageView) findViewById(R.id.colorteam2);
		    ccolorteam.setBackgroundResource(R.drawable.unifondorange);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}
		round.setTextColor(Color.parseColor("#ffffff"));
		rul2.setTextColor(Color.parseColor("#000000"));
	    String fontPath2 = "fonts/AMBLE-BOLD.TTF";
	    Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
	    txt1.setTypeface(tf2);
		// Round 3 is tested first, so keymanche3 == 3 wins even if the other flags are also set.
		// Clearing untime and untimem2 empties the GIWTGVerif and GIWTGVerifm2 lists they share.
		// If no flag matches, the maps, labels and pools are left as they were.
		if (imanche3 ==3){
			scoremap2.clear();
		    scoremap2.putAll(GIWTGVerifm3.scoremap);
		    pnmap2.clear();
		    pnmap2.putAll(GIWTGVerifm3.pnmap);
        	untimeXX.clear();
            untimeXX.addAll(GIWTGVerifm3.untimeX);
            untime.clear();
            untimem2.clear();
            round.setText(R.string.gim3s);	
    		rul2.setTypeface(tf2);
    	    round.setTypeface(tf2);
    	    rul2.setText(R.string.giruler3);
		}else if (imanche2 ==2){
    		scoremap2.clear();
    	    scoremap2.putAll(GIWTGVerifm2.scoremap);
    		pnmap2.clear();
    	    pnmap2.putAll(GIWTGVerifm2.pnmap);
        	untimeXX.clear();
            untimeXX.addAll(GIWTGVerifm2.untimeX);
            untime.clear();
            round.setText(R.string.gim2s);	
    		rul2.setTypeface(tf2);
    	    round.setTypeface(tf2);
    	    rul2.setText(R.string.giruler2);
    	}else if (imanche ==1){
    		scoremap2.clear();
    	    scoremap2.putAll(GIWTGVerif.scoremap);
    		pnmap2.clear();
    	    pnmap2.putAll(GIWTGVerif.pnmap);
        	untimeXX.clear();
            untimeXX.addAll(GIWTGVerif.untimeX);
            round.setText(R.string.gim1s);
    		rul2.setTypeface(tf2);
    	    round.setTypeface(tf2);
    	    rul2.setText(R.string.giruler1);
    	}
		textChrono= (TextView)findViewById(R.id.timer);
	    textChrono.setTypeface(tf2);
	    // Appends 30, the seconds of startTime4, to whatever text the layout gives the timer view.
	    textChrono.setText(textChrono.getText() + String.valueOf(startTime4 / 1000));
	    startB = (Button) findViewById(R.id.bstartchrono);
	    pass = (Button) findViewById(R.id.bpass);
	    pass.setTextColor(Color.parseColor("#ffffff"));
	    startB.setTextColor(Color.parseColor("#ffffff"));
	    // Skipping only makes sense once a word is on screen, so the pass button appears on the
	    // start tap.
	    pass.setVisibility(View.GONE);
		pass.setText(getString(R.string.btpass));
		startB.setText(getString(R.string.go));
		pass.setTypeface(tf2);
		startB.setTypeface(tf2);
	    // String.valueOf turns a missing map entry into the text "null" instead of throwing.
	    String sn2 = null;
		String sn = null;
		// Each "key" value pairs Player10 with a different partner: 10 with Player5, 11 with
		// Player1, and 12 with Player4.
		if (inbj == 10) {
			 sn = pnmap2.get("Player10");
			 sn2 = pnmap2.get("Player5");
		    String fontPath = "fonts/AMBLE-BOLD.TTF";
		    Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		    PName.setTypeface(tf);
		    // The French text ends after the partner's name. Other languages add " " plus
		    // playingwith2, for example name + playingwith + " " + partner + " " + playingwith2.
		    if(Locale.getDefault().getLanguage().equals("fr")) {
			    PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2));
		    }else{
			    PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2)+ " " + getString(R.string.playingwith2));
		    }
		}
		if (inbj == 11) {
			 sn = pnmap2.get("Player10");
			 sn2 = pnmap2.get("Player1");
		     String fontPath = "fonts/AMBLE-BOLD.TTF";
		     Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		     PName.setTypeface(tf);
		     if(Locale.getDefault().getLanguage().equals("fr")) {
			     PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2));
		     }else{
			     PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2)+ " " + getString(R.string.playingwith2));
		     }
		}
		if (inbj == 12) {
			 sn = pnmap2.get("Player10");
			 sn2 = pnmap2.get("Player4");
		     String fontPath = "fonts/AMBLE-BOLD.TTF";
		     Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		     PName.setTypeface(tf);
		     if(Locale.getDefault().getLanguage().equals("fr")) {
			     PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2));
		     }else{
			     PName.setText(String.valueOf(sn) + getString(R.string.playingwith) + " " + String.valueOf(sn2)+ " " + getString(R.string.playingwith2));
		     }
		}
		// The round flags are read once, when the listener is created. onClick then uses them to
		// pick which pool to draw the replacement word from.
		pass.setOnClickListener(new OnClickListener() {
			Bundle tour = getIntent().getExtras();
			int itour = tour.getInt("keytour", 0);
			Bundle manche = getIntent().getExtras();
			int imanche = manche.getInt("keymanche", 0);
			Bundle isal = getIntent().getExtras();
			int i = isal.getInt("keysal", 0);
			Bundle manche2 = getIntent().getExtras();
			int imanche2 = manche2.getInt("keymanche2", 0);
			Bundle manche3 = getIntent().getExtras();
			int imanche3 = manche3.getInt("keymanche3", 0);
		
			@Override
				public void onClick(View v) {
					// A short sound is played on every skip, and the player releases itself when
					// playback completes.
					MediaPlayer nomp = MediaPlayer.create(GIWTGP10.this, R.raw.nosound);

					nomp.start();
					nomp.setOnCompletionListener(new OnCompletionListener() {
					    
					    @Override
					    public void onCompletion(MediaPlayer nomp) {
					            nomp.release();        
					        }
					    });
			        // With a single word left, no other word exists, so the retry loop below could
			        // never end. Hiding the button avoids that. With two or more words, the loop
			        // redraws until it lands on a word other than the one shown.
			        if (imanche3 ==3){
			        	if (untimem3.size()==1){
			        		pass.setVisibility(View.GONE);
			        	}else{
			        	// The word currently on screen, which the replacement has to differ from.
			        	String s2 = txt1.getText().toString();
			        	// pick another word than the one shown
			        	while (true){
			        		// nextInt(size) returns a value from 0 to size - 1. For a pool of 2,
			        		// half of the draws hit the shown word and are retried.
			        		int index = r.nextInt(untimem3.size());
			        		String s = untimem3.get(index);
			        		if (s2.equals(s)){
			        			continue;
			        		}else{
							txt1.setText(s);
							break;
			        		}
			        	}
			          }
			        }else if (imanche2 ==2){
			        	if (untimem2.size()==1){
			        		pass.setVisibility(View.GONE);
			        	}else{
			        	String s2 = txt1.getText().toString();
			        	while (true){
			        		int index = r.nextInt(untimem2.size());
			        		String s = untimem2.get(index);
			        		if (s2.equals(s)){
			        			continue;
			        		}else{
							txt1.setText(s);
							break;
			        		}
			        	}
			          }
			        }else if (imanche ==1){
			            if (untime.size()==1){
			            	pass.setVisibility(View.GONE);
			            }else{
			            String s2 = txt1.getText().toString();
			        	while (true){
			        		int index = r.nextInt(untime.size());
			        		String s = untime.get(index);
			        		if (s2.equals(s)){
			        			continue;
			        		}else{
							txt1.setText(s);		
							break;
			        		}
			        	}
			          }
			        }
					}
			});
	    // The Bundle fields below each hold the intent's extras as they stood when the listener
	    // was built. The end-of-turn paths update one key in them and then pass them whole to
	    // putExtras.
	    startB.setOnClickListener(new OnClickListener() {
	    	Bundle ptop = getIntent().getExtras();
	       	int iptop =  ptop.getInt("keyptop", 0);
			Bundle isal = getIntent().getExtras();
			int i = isal.getInt("keysal", 0);
	    	Bundle manche = getIntent().getExtras();
	       	int imanche =  manche.getInt("keymanche", 0);
			Bundle chrono = getIntent().getExtras();
			int ichrono = chrono.getInt("keychrono", 0);
			Bundle tour = getIntent().getExtras();
			int itour = tour.getInt("keytour", 0);
		    Bundle nbj = getIntent().getExtras();
			final int inbj = nbj.getInt("key", 0);
	    	Bundle manche2 = getIntent().getExtras();
	       	int imanche2 =  manche2.getInt("keymanche2", 0);
	       	Bundle manche3 = getIntent().getExtras();
	       	int imanche3 =  manche3.getInt("keymanche3", 0);
	       	// One player serves the whole activity and is created with the listener. It is
	       	// released when playback completes, or stopped and released in the paths that end the
	       	// turn on an empty list.
	       	final MediaPlayer chronomp = MediaPlayer.create(GIWTGP10.this, R.raw.chronosong);
	       	
			@Override
		   public void onClick(View v) {
			   txt1.setVisibility(View.VISIBLE);
			   // The first tap makes the turn's timer and starts it; later taps keep the same one.
			   if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);
			   // The confirm sound plays only on taps after the turn has started. On the starting
			   // tap the player is released straight away.
			   MediaPlayer yesmp = MediaPlayer.create(GIWTGP10.this.getBaseContext(), R.raw.yessound);
			   if (timerHasStarted) {
					yesmp.start();	
				   } else {
					yesmp.release();
				   }
			   yesmp.setOnCompletionListener(new OnCompletionListener() {
						public void onCompletion(MediaPlayer yesmp) {
		                     yesmp.release();        
						   }
				       });
		    // Each round has three cases. If the pool is already empty, the turn ends. If the
		    // timer has not started, the turn starts. Otherwise the shown word is confirmed.
		    if (imanche3 ==3){
		    	// The pool can already be empty when the tap arrives, and then the turn ends
		    	// straight away with whatever verifList already holds.
		    	if (untimem3.size()==0){
					   // Number of words confirmed this turn, sent as keysize.
					   int isize = verifList.size();
					   startB.setVisibility(View.GONE);
					   // The chrono player is stopped and released before leaving, since this path
					   // never reaches its completion listener.
					   chronomp.stop();
					   chronomp.release();
						  // Ten fixed entries, two of them "b", added to iptopList on every way a
						  // turn ends.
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
						  // Cancelling stops onFinish from firing later and starting a second
						  // checking activity.
						  countDownTimer.cancel(); 
						  ccolorteam = null;
						  Intent intent = new Intent(GIWTGP10.this,GIWTGVerifm3.class);
						  // putExtras copies every extra in the bundle, not just the key set here.
						  // Later putExtras calls overwrite keys that earlier ones set.
						  nbj.putInt("key", inbj);
						  intent.putExtras(nbj);
						  isal.putInt("keysal", i);
						  intent.putExtras(isal);
						  // keyfin = 1 is added only when the button ends the turn. The timer path
						  // leaves it out, and onCreate removed any incoming value.
						  Bundle ifin = new Bundle();
						  ifin.putInt("keyfin", 1);
						  intent.putExtras(ifin);
						  manche.putInt("keymanche", imanche);
						  intent.putExtras(manche);
						  tour.putInt("keytour", itour);
						  intent.putExtras(tour);
						  chrono.putInt("keychrono", ichrono);
						  intent.putExtras(chrono);
	  					  // keyptop is set to 23 in a new bundle.
	  					  Bundle ptop = new Bundle();
						  ptop.putInt("keyptop", 23);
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
						  // keysize lets the checking activity know how many entries of stock_list
						  // were confirmed.
						  Bundle size = new Bundle();
						  size.putInt("keysize", isize);
						  intent.putExtras(size);
						  // keyzero is 1 on every button-ended turn. onFinish sends 0 when nothing
						  // was confirmed.
						  Bundle zero = new Bundle();
						  zero.putInt("keyzero", 1);
						  intent.putExtras(zero);
						  // Clears background callbacks and detaches every child of the root view.
						  // startActivity only schedules the new screen, so this activity's views
						  // are torn down while it opens.
						  unbindDrawables(findViewById(R.id.wtgt));
						  startActivity(intent);
						  unbindDrawables(findViewById(R.id.wtgt));
		    	}else if (timerHasStarted == false) {
			    	 startB.setText(getString(R.string.btok));
				  countDownTimer.start();
				  timerHasStarted = true;
				  pass.setVisibility(View.VISIBLE);	  
				  // The empty check above guarantees size > 0, which nextInt requires.
				  int index = r.nextInt(untimem3.size());
				  String s = untimem3.get(index);
				  txt1.setText(String.valueOf(s));
				  chronomp.start();
				  chronomp.setOnCompletionListener(new OnCompletionListener() {
					  public void onCompletion(MediaPlayer chronomp) {
		                    chronomp.release();
					  }
				  });
		    	}else{
			  			// Confirm path. The shown text is recorded, and remove(Object) drops the
			  			// first equal entry from the pool. Example: with pool [cat, dog] and dog
			  			// shown, verifList gains dog, the pool becomes [cat], the pass button
			  			// hides, and cat is drawn next.
			  			String s = txt1.getText().toString();
			  			verifList.add(s);
		            	untimem3.remove(s);
			            // One word left means the pass loop has nothing to switch to, so the
			            // button is hidden.
			            if (untimem3.size()==1){
			            	pass.setVisibility(View.GONE);
			            }
				        // This confirm emptied the pool, so the turn ends exactly as in the
				        // already-empty case above.
				        if (untimem3.size()==0){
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
							countDownTimer.cancel(); 
							ccolorteam = null;
							Intent intent = new Intent(GIWTGP10.this,GIWTGVerifm3.class);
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
		  					ptop.putInt("keyptop", 23);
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
							  size.putInt("keysize", isize);
							  intent.putExtras(size);
							  Bundle zero = new Bundle();
							  zero.putInt("keyzero", 1);
							  intent.putExtras(zero);
							unbindDrawables(findViewById(R.id.wtgt));
							startActivity(intent);
							unbindDrawables(findViewById(R.id.wtgt));
				        }else{
						  // Draws the next word from what remains. The confirmed entry is already
						  // gone from the pool.
						  int index = r.nextInt(untimem3.size());
						  String s2 = untimem3.get(index);
						  txt1.setText(String.valueOf(s2));
						  }
			          }	
			}else if (imanche2 ==2){
			    	// Round 2 mirrors round 3 but targets GIWTGVerifm2 and puts no stock_untime
			    	// extra explicitly.
			    	if (untimem2.size()==0){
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
							countDownTimer.cancel(); 
							ccolorteam = null;
							Intent intent = new Intent(GIWTGP10.this,GIWTGVerifm2.class);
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
		  					 // Here keyptop is written into the listener's own ptop bundle, so
		  					 // every other incoming extra it holds is forwarded again along with
		  					 // it.
		  					 ptop.putInt("keyptop", 23);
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
							 size.putInt("keysize", isize);
							 intent.putExtras(size);
				             Bundle zero = new Bundle();
				             zero.putInt("keyzero", 1);
				             intent.putExtras(zero);
							unbindDrawables(findViewById(R.id.wtgt));
							startActivity(intent);
							unbindDrawables(findViewById(R.id.wtgt));
			    	}else if (timerHasStarted == false) {
			    	         startB.setText(getString(R.string.btok));
					  countDownTimer.start();
					  timerHasStarted = true;
					  pass.setVisibility(View.VISIBLE);	  
					  int index = r.nextInt(untimem2.size());
					  String s = untimem2.get(index);
					  txt1.setText(String.valueOf(s));
					  chronomp.start();
					  chronomp.setOnCompletionListener(new OnCompletionListener() {
						  public void onCompletion(MediaPlayer chronomp) {
			                     chronomp.release();
						  }
					 });
			    	}else{
				  			String s = txt1.getText().toString();
				  			verifList.add(s);
			            	untimem2.remove(s);
				            if (untimem2.size()==1){
				            	pass.setVisibility(View.GONE);
				            }
					        if (untimem2.size()==0){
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
								countDownTimer.cancel(); 
								ccolorteam = null;
								Intent intent = new Intent(GIWTGP10.this,GIWTGVerifm2.class);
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
			  					 ptop.putInt("keyptop", 23);
			  					intent.putExtras(ptop);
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
					        }else{
							  int index = r.nextInt(untimem2.size());
							  String s2 = untimem2.get(index);
							  txt1.setText(String.valueOf(s2));
							  }
				          }
			}else if (imanche ==1){
			    	// Round 1 mirrors the others, targets GIWTGVerif and reads from untime.
			    	if (untime.size()==0){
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
							countDownTimer.cancel(); 
							ccolorteam = null;
							Intent intent = new Intent(GIWTGP10.this,GIWTGVerif.class);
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
							ptop.putInt("keyptop", 23);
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
							 size.putInt("keysize", isize);
							 intent.putExtras(size);
				             Bundle zero = new Bundle();
				             zero.putInt("keyzero", 1);
				             intent.putExtras(zero);
							unbindDrawables(findViewById(R.id.wtgt));
							startActivity(intent);
							unbindDrawables(findViewById(R.id.wtgt));
			    	}else if (timerHasStarted == false) {
				              startB.setText(getString(R.string.btok));
					  countDownTimer.start();
					  timerHasStarted = true;
					  pass.setVisibility(View.VISIBLE);	  
					  int index = r.nextInt(untime.size());
					  String s = untime.get(index);
					  txt1.setText(String.valueOf(s));
					  chronomp.start();
					  chronomp.setOnCompletionListener(new OnCompletionListener() {
						  public void onCompletion(MediaPlayer chronomp) {
			                    chronomp.release();
						  }
					 });
			    	}else{
				  			String s = txt1.getText().toString();
				  			verifList.add(s);
			            	untime.remove(s);
				            if (untime.size()==1){
				            	pass.setVisibility(View.GONE);
				            }
					        if (untime.size()==0){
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
								countDownTimer.cancel(); 
								ccolorteam = null;
								Intent intent = new Intent(GIWTGP10.this,GIWTGVerif.class);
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
								ptop.putInt("keyptop", 23);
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
								 size.putInt("keysize", isize);
								 intent.putExtras(size);
				    	         Bundle zero = new Bundle();
				    	         zero.putInt("keyzero", 1);
				    	         intent.putExtras(zero);
								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(intent);
								unbindDrawables(findViewById(R.id.wtgt));
					        }else{
							  int index = r.nextInt(untime.size());
							  String s2 = untime.get(index);
							  txt1.setText(String.valueOf(s2));
							  }
				          }
			}
    }
    });
	   }
		  /**
		   * Counts the turn down. Ticks update the seconds label, and the finish ends the turn by
		   * time unless reset.dat says otherwise.
		   */
		  public class MyCountDownTimer extends CountDownTimer {
				
		    /**
		     * startTime is the total length in ms and interval is the tick period, both passed
		     * straight to CountDownTimer.
		     */
		    public MyCountDownTimer( long startTime, long interval) {
		      super(startTime, interval);
						}
			/**
			 * Runs when time runs out without the button having cancelled the timer. putAll
			 * overwrites pnmap2 entries with the same keys from GIWTGVerif.pnmap, whatever the
			 * round.
			 */
			@Override		
		    public void onFinish() {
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
		 		 pnmap2.putAll(GIWTGVerif.pnmap);
			    // The extras are read fresh here, after onCreate has removed stock_list, keyfin,
			    // keyzero and the result keys.
			    Bundle nbj = getIntent().getExtras();
			    int inbj = nbj.getInt("key", 0);
				Bundle isal = getIntent().getExtras();
				int i = isal.getInt("keysal", 0);
			    Bundle manche = getIntent().getExtras();
				int imanche = manche.getInt("keymanche", 0);
				Bundle tour = getIntent().getExtras();
				int itour = tour.getInt("keytour", 0);			  
				Bundle chrono = getIntent().getExtras();
				int ichrono = chrono.getInt("keychrono", 0);
				Bundle manche2 = getIntent().getExtras();
				int imanche2 = manche2.getInt("keymanche2", 0);
				Bundle manche3 = getIntent().getExtras();
				int imanche3 = manche3.getInt("keymanche3", 0);
				Bundle fin = getIntent().getExtras();
				int ifin = fin.getInt("keyfin", 0);
		// ReadReset reads reset.dat. The turn is ended from here only when that text does not
		// contain "true".
		reset = ReadReset(getApplicationContext());
		// When the text does contain "true", nothing else happens: the label keeps its last tick
		// value and no activity is started.
		if(!reset.contains("true")) {
		      textChrono.setText("Stop !");
		      // The branch is chosen by which pool still has words. onCreate empties untime for
		      // rounds 2 and 3, so only a round-1 turn can enter this branch.
		      if (untime.size()!=0){
		   	   			 int isize = verifList.size();
		   	   			 // Example: with three confirmed words, keysize is 3 and keyzero is 1.
		   	   			 // With none, keysize is left out and keyzero is 0.
		   	   			 if (isize > 0){
							textChrono.setText("Stop !");
							ccolorteam = null;
					  	    Intent intent = new Intent(GIWTGP10.this,GIWTGVerif.class);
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
		   					 ptop.putInt("keyptop", 23);
		   					 intent.putExtras(ptop);
		    				 intent.putStringArrayListExtra("stock_untime", untime);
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
							 }else{
					      textChrono.setText("Stop !");
					      ccolorteam = null;
				   	      Intent intent = new Intent(GIWTGP10.this,GIWTGVerif.class);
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
	  					 ptop.putInt("keyptop", 23);
						  intent.putExtra("map", pnmap2);
						  intent.putExtra("map2", scoremap2);
	  					intent.putExtras(ptop);
					      intent.putStringArrayListExtra("stock_untime", untime);
					      intent.putStringArrayListExtra("stock_untimem2", untimem2);
					      intent.putStringArrayListExtra("stock_untimem3", untimem3);
					      intent.putStringArrayListExtra("stock_list", verifList);
	  					  intent.putStringArrayListExtra("stock_listp", iptopList);
				   	      Bundle zero = new Bundle();
				   	      zero.putInt("keyzero", 0);
				   	      intent.putExtras(zero);
						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));
		   	            	 }
		      }else if (imanche2 >=2){
	 	   		       if (untimem2.size()!=0){
			   	   			 int isize = verifList.size();
			   	   			 // This case puts fewer keys explicitly. nbj, manche and chrono are
			   	   			 // full copies of the incoming extras, so values such as keysal and
			   	   			 // keytour still travel with them.
			   	   			 if (isize > 0){
								textChrono.setText("Stop !");
				 	    	    ccolorteam = null;
						  	    Intent intent = new Intent(GIWTGP10.this,GIWTGVerifm2.class);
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
								 }else{
					      textChrono.setText("Stop !");
					      ccolorteam = null;
				   	      Intent intent = new Intent(GIWTGP10.this,GIWTGVerifm2.class);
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
	  					 ptop.putInt("keyptop", 23);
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
				   	      zero.putInt("keyzero", 0);
				   	      intent.putExtras(zero);
						    	 manche.putInt("keymanche2", imanche2);
						    	  intent.putExtras(manche2);
						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));
		   	            	 }
		      }else {
		 	     // Round-3 timeouts also forward keymanche, keymanche2 and keymanche3 explicitly.
		 	     if (imanche3 >=3){
		 	   		       if (untimem3.size()!=0){
				   	   			 int isize = verifList.size();
				   	   			 if (isize > 0){
									textChrono.setText("Stop !");
									ccolorteam = null;
							  	    Intent intent = new Intent(GIWTGP10.this,GIWTGVerifm3.class);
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
				   					 ptop.putInt("keyptop", 23);
				   					 intent.putExtras(ptop);
				    				 intent.putStringArrayListExtra("stock_untime", untime);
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
									 }else{
							      textChrono.setText("Stop !");
							      ccolorteam = null;
						   	      Intent intent = new Intent(GIWTGP10.this,GIWTGVerifm3.class);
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
			  					 ptop.putInt("keyptop", 23);
								  intent.putExtra("map", pnmap2);
								  intent.putExtra("map2", scoremap2);
			  					intent.putExtras(ptop);
							      intent.putStringArrayListExtra("stock_untime", untime);
							      intent.putStringArrayListExtra("stock_untimem2", untimem2);
							      intent.putStringArrayListExtra("stock_untimem3", untimem3);
							      intent.putStringArrayListExtra("stock_list", verifList);
			  					  intent.putStringArrayListExtra("stock_listp", iptopList);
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
		    /**
		     * Integer division drops the fraction, so 12400 ms remaining shows as "12".
		     */
		    public void onTick(long millisUntilFinished) {
		      textChrono.setText("" + millisUntilFinished / 1000);
		    }
	  	  }
		  /**
		   * Detaches the view tree's drawables when the activity is destroyed. System.gc only
		   * requests a collection.
		   */
		  @Override
		  protected void onDestroy() 
		   {
		       super.onDestroy();
		       unbindDrawables(findViewById(R.id.wtgt));
		       System.gc();
		   }
			public String ReadReset(Context context) 
		     { 
		           FileInputStream fIn = null; 
		           InputStreamReader isr = null; 
		           
		           char[] inputBuffer = new char[255]; 
		           try 
		           { 
		               fIn = context.openFileInput("reset.dat"); 
		               isr = new InputStreamReader(fIn); 
		               isr.read(inputBuffer); 
		               reset = new String(inputBuffer); 
		           } 
		           catch (Exception e) 
		           { 
		            
		           } 
		           finally 
		           { 
		               try 
		               { 
		                isr.close(); 
		                fIn.close(); 
		               } 
		               catch (IOException e) 
		               { 
		               
		               } 
		           } 
		           return reset; 
		       }
		       /**
		        * Stores the given text in reset.dat, the file ReadReset reads. Any exception is
		        * ignored.
		        */
		       public void WriteReset(Context context, String reset) 
		       {
		           FileOutputStream fOut = null; 
		           OutputStreamWriter osw = null; 
					   File aFileWrite = new File("reset.dat");
					   try{
					      PrintWriter writer = new PrintWriter(aFileWrite);
					      writer.print("");
					      writer.close();
					   }
					   catch (Exception e) {

					   }
					       try 
					       { 
					      
					           // MODE_PRIVATE replaces the file's content, so afterwards the file
					           // holds only reset.
					           fOut = context.openFileOutput("reset.dat", Context.MODE_PRIVATE); 
					           osw = new OutputStreamWriter(fOut); 
					           // The text is written as-is. ReadReset later reads back only its
					           // first 255 chars.
					           osw.write(reset); 
					        
					           osw.flush(); 
					       } 
					       catch (Exception e) 
					       { 
					       
					       } 
					       finally 
					       { 
					           try 
					           { 
					            osw.close(); 
					            fOut.close(); 
					           } 
					           catch (IOException e) 
					           { 
					              
					           } 
					       }  
				   }
		      /**
		       * Left empty, so the back button does nothing during a turn.
		       */
		      @Override
		      public void onBackPressed() {
		      }
		      /**
		       * Walks the tree depth-first, dropping each background's callback to its view. It
		       * unbinds the children before removeAllViews detaches them. AdapterView is skipped
		       * because its removeAllViews throws UnsupportedOperationException.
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
