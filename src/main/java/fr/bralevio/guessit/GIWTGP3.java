/*
 * Runs a timed turn for the player stored as Player3 in each of the game's three rounds. The first
 * press of startB starts a 30-second countdown and shows a random word from the round's list; each
 * later press counts the shown word as found and draws another, and pass swaps the word without
 * counting it. Round state is shared with GIWTGVerif, GIWTGVerifm2 and GIWTGVerifm3 through static
 * fields: untime, untimem2 and untimem3 are their word lists, and onCreate loads their names,
 * scores and untimeX. A turn ends when the round's list empties or the countdown finishes. Either
 * way, "a", "b" and "c" are appended to iptopList and the round's verifier is started with the
 * found words, the lists and the maps as extras; on time-out this happens only if reset.dat does
 * not contain "true". onCreate must run before any press, because it clears the earlier rounds'
 * lists, and the time-out branching depends on that.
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

public class GIWTGP3 extends Activity {
	TextView PName;
	private CountDownTimer countDownTimer;
	/**
	 * Words the player marked as found during this turn, in order. It is cleared in onCreate,
	 * grows with each later press of startB, and is sent on as stock_list, with its size as
	 * keysize.
	 */
	public static ArrayList<String> verifList = new ArrayList<String>();
    /**
     * Gets "a", "b" and "c" appended at every turn end. It is forwarded as stock_listp.
     */
    public static ArrayList<String> iptopList = new ArrayList<String>();
    /**
     * Per-round list refilled in onCreate from the untimeX of the verifier that matches the round,
     * and forwarded as stock_untimex.
     */
    public static ArrayList<String>untimeXX= new ArrayList<String>();
	private Button pass,startB;
	public TextView textChrono;
	ImageView ccolorteam,ttextround;
	/**
	 * Set at class initialisation to the list object that GIWTGVerif.untime3 then refers to, so
	 * the clear and remove calls here change that same list; untimem2 and untimem3 follow the same
	 * pattern for rounds 2 and 3.
	 */
	public static ArrayList<String>untime=GIWTGVerif.untime3;
	public static ArrayList<String>untimem2= GIWTGVerifm2.untime3m2;
	public static ArrayList<String>untimem3= GIWTGVerifm3.untime3m3;
	/**
	 * Player names keyed as Player1, Player2 and so on, refilled in onCreate from the round's
	 * verifier and forwarded as map; scoremap2 does the same for scores and travels as map2.
	 */
	public static HashMap<String, String> pnmap2 = new HashMap<String, String>();
	public static HashMap<String, Integer> scoremap2 = new HashMap<String, Integer>();
	TextView txt1;
	Random random = new Random();
	String[] veriflist,iptoplist;
	String reset=null;
	/**
	 * False until the first press of startB. That press starts the countdown, and every later
	 * press counts the shown word as found.
	 */
	private boolean timerHasStarted;
	private final long startTime = 45 * 1000;
    private final long startTime2 = 40 * 1000;
    private final long startTime3 = 35 * 1000;
    /**
     * The countdown and the timer label both use this value, so a turn lasts 30 000 ms, that is 30
     * seconds, with a tick every interval of 1 000 ms.
     */
    private final long startTime4 = 30 * 1000;
    private final long interval = 1 * 1000;
	/**
	 * Builds the turn screen: it drops stale extras, reads the round and the player count from the
	 * extras, loads the round's names, scores and lists, and wires the two buttons. No word shows
	 * until startB is pressed, because txt1 starts GONE.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.giwordstoguess);
		timerHasStarted=false;
		verifList.clear();
		 PName = (TextView)findViewById(R.id.pname);
		 txt1 = (TextView)findViewById(R.id.merde);//palabra elegida
		ttextround=(ImageView)findViewById(R.id.textround);
		ttextround.setBackgroundResource(R.drawable.wordseleccalque);
		verifList.clear();
		iptopList.clear();
		// After these removals, every Bundle later taken from the intent's extras lacks these
		// keys, so keyfin, keyzero and the lists reach the next screen only where this class sets
		// them again.
		getIntent().removeExtra("stock_list");
		getIntent().removeExtra("stock_listp");
		getIntent().removeExtra("keyfin");
		getIntent().removeExtra("keyzero");
		getIntent().removeExtra("keyresults2");
		getIntent().removeExtra("keyresults3");
		Bundle manche=getIntent().getExtras();
		// Each round flag defaults to 0 when absent. The branches below test keymanche3 first,
		// then keymanche2, then keymanche, so the higher round wins when several flags are set.
		int imanche = manche.getInt("keymanche", 0);
		Bundle  manche2= getIntent().getExtras();
		int imanche2 = manche2.getInt("keymanche2", 0);
		 Bundle  manche3= getIntent().getExtras();
			int imanche3 = manche3.getInt("keymanche3", 0);
		// Number of players, read here because the team colour below depends on it.
		Bundle nbj = getIntent().getExtras();
		int inbj = nbj.getInt("key", 0);
		txt1.setVisibility(View.GONE);
	ccolorteam =(ImageView)findViewById(R.id.colorteam2);//color team
		
	// Team background by player count, in GIResults' team order: Player3 is in the green team
	// for 4 and 5, and in the blue team from 6 to 12.
	if(inbj==4){
		ccolorteam.setBackgroundResource(R.drawable.unifondvert);
	}else if(inbj==5){
		ccolorteam.setBackgroundResource(R.drawable.unifondvert);
	}else{
		ccolorteam.setBackgroundResource(R.drawable.unifondbleu);
	}
	TextView rul2 = (TextView)findViewById(R.id.consigne2);
		TextView round = (TextView)findViewById(R.id.nround);//round
		round.setTextColor(Color.parseColor("#ffffff"));
		rul2.setTextColor(Color.parseColor("#000000"));
		String fontPath2 = "fonts/AMBLE-BOLD.TTF";
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		txt1.setTypeface(tf2);
		textChrono = (TextView)findViewById(R.id.timer);//chrono
		textChrono.setTextColor(Color.parseColor("#000000"));
		textChrono.setTypeface(tf2);
		// Round 3 takes names and scores from GIWTGVerifm3. Clearing untime and untimem2 leaves
		// untimem3 as the only list with words, and onFinish relies on this when it picks a
		// verifier by testing which list is non-empty.
		if(imanche3==3){
			
			 scoremap2.clear();
				scoremap2.putAll(GIWTGVerifm3.scoremap);		
				 pnmap2.clear();
				 pnmap2.putAll(GIWTGVerifm3.pnmap);
				 untimeXX.clear();
					untimeXX.addAll(GIWTGVerifm3.untimeX);
				 untime.clear();
				 untimem2.clear();
    round.setText(getString(R.string.gim3s));
    rul2.setTypeface(tf2);
	round.setTypeface(tf2);
	 rul2.setText(getString(R.string.giruler3));}
		else if(imanche2==2){
			 scoremap2.clear();
				scoremap2.putAll(GIWTGVerifm2.scoremap);		
				 pnmap2.clear();
				 pnmap2.putAll(GIWTGVerifm2.pnmap);
				 untimeXX.clear();
					untimeXX.addAll(GIWTGVerifm2.untimeX);
				 untime.clear();
        round.setText(getString(R.string.gim2s));
		
	rul2.setTypeface(tf2);
	round.setTypeface(tf2);
	 rul2.setText(getString(R.string.giruler2));
} else if(imanche==1){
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
	textChrono = (TextView)findViewById(R.id.timer);
	// Appends 30000 / 1000 = 30 to whatever text the timer view already holds from the layout.
	textChrono.setText(textChrono.getText() + String.valueOf(startTime4
            / 1000));
	startB = (Button)findViewById(R.id.bstartchrono);
	pass=(Button)findViewById(R.id.bpass);
	// Passing is offered only while the countdown runs, so the button stays GONE until the first
	// press of startB.
	pass.setVisibility(View.GONE);
	pass.setText(getString(R.string.btpass));
	startB.setText(getString(R.string.go));
	pass.setTextColor(Color.parseColor("#ffffff"));
	startB.setTextColor(Color.parseColor("#ffffff"));
	pass.setTypeface(tf2);
	startB.setTypeface(tf2);
	// The partner is Player3's team-mate from GIResults: Player1 for 4, Player5 for 5 (the
	// green trio 1, 3, 5), then Player6, 7, 7, 7, 8, 8, 9 for 6 to 12. A name missing from
	// pnmap2 prints as "null".
	if(inbj==4){
		String sn = pnmap2.get("Player3");
		 String sn2 = pnmap2.get("Player1");
		   String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		// French text ends with the partner's name; other languages add playingwith2 after it.
		String SystemLang = Locale.getDefault().getLanguage();
		 if (SystemLang.equals("fr")) { 
			 PName.setText(sn + getString(R.string.playingwith)+" "+sn2);
			 }else
		PName.setText(sn + getString(R.string.playingwith)+" "+sn2+" "+getString(R.string.playingwith2));
	}
	if(inbj==5){
		String sn = pnmap2.get("Player3");
		 String sn2 = pnmap2.get("Player5");
		   String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		String SystemLang = Locale.getDefault().getLanguage();
		 if (SystemLang.equals("fr")) { 
			 PName.setText(sn + getString(R.string.playingwith)+" "+sn2);
			 }else
		PName.setText(sn + getString(R.string.playingwith)+" "+sn2+" "+getString(R.string.playingwith2));
	}
	if(inbj==6){
		String sn = pnmap2.get("Player3");
		 String sn2 = pnmap2.get("Player6");
		   String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		String SystemLang = Locale.getDefault().getLanguage();
		 if (SystemLang.equals("fr")) { 
			 PName.setText(sn + getString(R.string.playingwith)+" "+sn2);
			 }else
		PName.setText(sn + getString(R.string.playingwith)+" "+sn2+" "+getString(R.string.playingwith2));
	}
	if(inbj==7){
		String sn = pnmap2.get("Player3");
		 String sn2 = pnmap2.get("Player7");
		   String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		//joueur 3 + avec
		String SystemLang = Locale.getDefault().getLanguage();
		 if (SystemLang.equals("fr")) { 
			 PName.setText(sn + getString(R.string.playingwith)+" "+sn2);
			 }else
		PName.setText(sn + getString(R.string.playingwith)+" "+sn2+" "+getString(R.string.playingwith2));
	}
	if(inbj==8){
		String sn = pnmap2.get("Player3");
		 String sn2 = pnmap2.get("Player7");
		   String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		String SystemLang = Locale.getDefault().getLanguage();
		 if (SystemLang.equals("fr")) { 
			 PName.setText(sn + getString(R.string.playingwith)+" "+sn2);
			 }else
		PName.setText(sn + getString(R.string.playingwith)+" "+sn2+" "+getString(R.string.playingwith2));
	}
	if(inbj==9){
		String sn = pnmap2.get("Player3");
		 String sn2 = pnmap2.get("Player7");
		   String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		String SystemLang = Locale.getDefault().getLanguage();
		 if (SystemLang.equals("fr")) { 
			 PName.setText(sn + getString(R.string.playingwith)+" "+sn2);
			 }else
		PName.setText(sn + getString(R.string.playingwith)+" "+sn2+" "+getString(R.string.playingwith2));
	}
	if(inbj==10){
		String sn = pnmap2.get("Player3");
		 String sn2 = pnmap2.get("Player8");
		   String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		String SystemLang = Locale.getDefault().getLanguage();
		 if (SystemLang.equals("fr")) { 
			 PName.setText(sn + getString(R.string.playingwith)+" "+sn2);
			 }else
		PName.setText(sn + getString(R.string.playingwith)+" "+sn2+" "+getString(R.string.playingwith2));
	}
	if(inbj==11){
		String sn = pnmap2.get("Player3");
		 String sn2 = pnmap2.get("Player8");
		   String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		String SystemLang = Locale.getDefault().getLanguage();
		 if (SystemLang.equals("fr")) { 
			 PName.setText(sn + getString(R.string.playingwith)+" "+sn2);
			 }else
		PName.setText(sn + getString(R.string.playingwith)+" "+sn2+" "+getString(R.string.playingwith2));
	}
	if(inbj==12){
		String sn = pnmap2.get("Player3");
		 String sn2 = pnmap2.get("Player9");
		   String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		String SystemLang = Locale.getDefault().getLanguage();
		 if (SystemLang.equals("fr")) { 
			 PName.setText(sn + getString(R.string.playingwith)+" "+sn2);
			 }else
		PName.setText(sn + getString(R.string.playingwith)+" "+sn2+" "+getString(R.string.playingwith2));
	}	
	// Replaces the shown word with another word from the round's list without counting it. The
	// extras are read once, when onCreate builds this listener.
	pass.setOnClickListener(new  View.OnClickListener() {
			
			Bundle tour = getIntent().getExtras();
			int itour = tour.getInt("keytour", 0);
			 Bundle  manche= getIntent().getExtras();
				int imanche = manche.getInt("keymanche", 0);
		 Bundle  isal= getIntent().getExtras();
		int i = isal.getInt("keysal", 0);
		Bundle  manche2= getIntent().getExtras();
		int imanche2 = manche2.getInt("keymanche2", 0);
		Bundle  manche3= getIntent().getExtras();
		int imanche3 = manche3.getInt("keymanche3", 0);
			@Override
			public void onClick(View v) {
				// Plays the pass sound and releases the player when playback completes.
				final MediaPlayer nomp = MediaPlayer.create(GIWTGP3.this, R.raw.nosound);
	            nomp.start();
	             nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer nomp) {
						nomp.release();
					}
	       });
// The rounds are tested in the same order as in onCreate, so the list drawn from is the one
// onCreate left filled.
if(imanche3==3){
	// With one word left there is nothing to swap to, so the press only hides the button.
	if (untimem3.size()==1) { 

	pass.setVisibility(View.GONE);
} else {
	String s2=txt1.getText().toString();
	String s;
	// Draws again until the pick differs from the shown word; with three distinct words, one of
	// them shown, each draw ends the loop with chance 2/3. The loop needs a second, different
	// entry to finish, which is why pass is hidden once one word remains.
	do{
		int index = random.nextInt(untimem3.size());
			 s = untimem3.get(index);
					
	}while(s2.equals(s));
	txt1.setText(s);
}}else if(imanche2==2){
	if (untimem2.size()==1) { 

	pass.setVisibility(View.GONE);
} else {
	String s2=txt1.getText().toString();
	String s;
	do{
		int index = random.nextInt(untimem2.size());
			 s = untimem2.get(index);
					
	}while(s2.equals(s));
	txt1.setText(s);
}}else if(imanche==1){
	if (untime.size()==1) { 

	pass.setVisibility(View.GONE);
} else {
	String s2=txt1.getText().toString();
	String s;
	do{
		int index = random.nextInt(untime.size());
			 s = untime.get(index);
					
	}while(s2.equals(s));
	txt1.setText(s);
}}
			}
			
		});
		// The extras and the chrono player are captured once for the listener's lifetime. chronomp
		// is released when playback completes, or stopped and released when the list runs out.
		startB.setOnClickListener(new  View.OnClickListener() {
			// These Bundles come from getIntent().getExtras() when the listener is built, after
			// onCreate's removeExtra calls. Each one therefore carries all remaining incoming
			// extras, and passing any of them to putExtras forwards those extras too.
			Bundle ptop = getIntent().getExtras();
			int iptop = ptop.getInt("keyptop", 0); 
			Bundle isal= getIntent().getExtras();
			int i = isal.getInt("keysal", 0);
			Bundle manche= getIntent().getExtras();
			int imanche = manche.getInt("keymanche", 0);
			Bundle  chrono= getIntent().getExtras();
			int ichrono = chrono.getInt("keychrono", 0);
			Bundle tour = getIntent().getExtras();
			int itour = tour.getInt("keytour", 0);
			Bundle nbj = getIntent().getExtras();
			int inbj = nbj.getInt("key", 0);
			Bundle  manche2= getIntent().getExtras();
			int imanche2 = manche2.getInt("keymanche2", 0);
			Bundle  manche3= getIntent().getExtras();
			int imanche3 = manche3.getInt("keymanche3", 0);
			// Created once with the listener, so the countdown music starts on the first press
			// only. It is released when playback completes or when the list runs out.
			final MediaPlayer chronomp = MediaPlayer.create(GIWTGP3.this, R.raw.chronosong);

	           
			@Override
			public void onClick(View v) {
				
				// The word view, GONE since onCreate, is visible from the first press on.
				txt1.setVisibility(View.VISIBLE);
				// The timer is created on the first press and kept in the field, so later presses
				// reuse it and can cancel it when the list runs out.
				if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);
				
				// A new player on each press. On the first press timerHasStarted is still false,
				// so this player is released without playing, and the yes sound marks only the
				// later, word-found presses.
				MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.yessound);
	           
				if(timerHasStarted) 
		           yesmp.start();
				else
		           yesmp.release();
				 yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer yesmp) {
							yesmp.release();
						}
		            });
				 if(imanche3==3){
						// This branch runs when the round-3 list is already empty at the press.
						// Because startB is hidden once a press empties the list, that means the
						// list was empty when the screen opened, and the turn ends at once.
						if (untimem3.size() == 0) {
                            int n;
                            // n is the number of words found, sent as keysize.
                            n = verifList.size();
                            startB.setVisibility(View.GONE);							
							chronomp.stop();
							chronomp.release();
							// Every turn end, whether the list runs out or the time does, appends
							// "a", "b", "c": three markers for player 3.
							iptopList.add("a");
							iptopList.add("b");
							iptopList.add("c");
							// Cancelling stops onFinish from firing later, which would append
							// another set of markers and start a second verifier.
							countDownTimer.cancel();
							ccolorteam =null;
							Intent intent = new Intent(GIWTGP3.this,GIWTGVerifm3.class);
							// nbj carries every remaining incoming extra, so this one putExtras
							// forwards them all; the puts that follow overwrite single keys.
							nbj.putInt("key", inbj);
							intent.putExtras(nbj);
							isal.putInt("keysal", i);
							intent.putExtras(isal);
							Bundle mfin = new Bundle();
							// keyfin 1 marks a turn that ended because the list was emptied. The
							// time-out path in onFinish never sets it, and onCreate removed any
							// incoming value.
							mfin.putInt("keyfin",1);
							intent.putExtras(mfin);
							
							manche.putInt("keymanche", imanche);
							intent.putExtras(manche);
							
							tour.putInt("keytour", itour);
							intent.putExtras(tour);
							
							chrono.putInt("keychrono", ichrono);
							intent.putExtras(chrono);
							
							 Bundle   ptop= new Bundle();
							 // Every exit from this screen sets keyptop to 23 in place of the
							 // incoming value.
							 ptop.putInt("keyptop", 23);
							 intent.putExtras(ptop);
							intent.putStringArrayListExtra("stock_untime",untime);
							intent.putStringArrayListExtra("stock_untimex",untimeXX);
							intent.putStringArrayListExtra("stock_untimem2",untimem2);
							intent.putStringArrayListExtra("stock_untimem3",untimem3);
							intent.putStringArrayListExtra("stock_list",verifList);
							intent.putStringArrayListExtra("stock_listp",iptopList);
							intent.putExtra("map", pnmap2);
							intent.putExtra("map2", scoremap2);
							manche.putInt("keymanche2",imanche2);
							intent.putExtras(manche2);
							Bundle zize = new Bundle();
							zize.putInt("keysize", n);
							intent.putExtras(zize);
							Bundle mzero = new Bundle();
							// keyzero is 1 on this path; onFinish sends 0 instead when time ran
							// out before any word was found.
							mzero.putInt("keyzero", 1);
							intent.putExtras(mzero);
							// Detaches background callbacks and removes child views under wtgt,
							// before starting the verifier and again after.
							unbindDrawables(findViewById(R.id.wtgt));
							startActivity(intent);
							unbindDrawables(findViewById(R.id.wtgt));
							   
							
						} else {
							// First press: starts the countdown and the music and shows the first
							// word, chosen uniformly from the round-3 list.
							if (!GIWTGP3.this.timerHasStarted) {
								startB.setText(getString(R.string.btok));
								countDownTimer.start();
								GIWTGP3.this.timerHasStarted = true;
								 pass.setVisibility(View.VISIBLE);
								// nextInt(size) returns 0 to size-1; with 8 words left it picks an
								// index from 0 to 7.
								int index = random.nextInt(untimem3.size());
								String s = untimem3.get(index);
								txt1.setText(String.valueOf(s));
								chronomp.start();
								chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer chronomp) {
										chronomp.release();
									}

								});
							} else {
								
								// Later press: the shown word counts as found. remove(Object)
								// drops the first equal entry, so from [sun, sea, sky] with sea
								// shown, verifList gains sea and the list becomes [sun, sky].
								String s2 = txt1.getText().toString();
								verifList.add(s2);
							
								untimem3.remove(s2);
								// Down to one word, pass is hidden because its redraw loop needs a
								// second word.
								if (untimem3.size() == 1) {
									pass.setVisibility(View.GONE);
								}	
								// Finding the last word ends the turn the same way as a list that
								// was empty on entry.
								if (untimem3.size() == 0) {
		                            int n;
		                            n = verifList.size();
		                            startB.setVisibility(View.GONE);
									chronomp.stop();
									chronomp.release();
									iptopList.add("a");
									iptopList.add("b");
									iptopList.add("c");
									countDownTimer.cancel();
									ccolorteam =null;
									Intent intent = new Intent(GIWTGP3.this,GIWTGVerifm3.class);
									nbj.putInt("key", inbj);
									intent.putExtras(nbj);
									isal.putInt("keysal", i);
									intent.putExtras(isal);
									Bundle mfin = new Bundle();
									mfin.putInt("keyfin",1);
									intent.putExtras(mfin);
									
									manche.putInt("keymanche", imanche);
									intent.putExtras(manche);
									
									tour.putInt("keytour", itour);
									intent.putExtras(tour);
									
									chrono.putInt("keychrono", ichrono);
									intent.putExtras(chrono);
									
									 Bundle  ptop= new Bundle();
									 ptop.putInt("keyptop", 23);
									 intent.putExtras(ptop);
									intent.putStringArrayListExtra("stock_untime",untime);
									intent.putStringArrayListExtra("stock_untimex",untimeXX);
									intent.putStringArrayListExtra("stock_untimem2",untimem2);
									intent.putStringArrayListExtra("stock_untimem3",untimem3);
									intent.putStringArrayListExtra("stock_list",verifList);
									intent.putStringArrayListExtra("stock_listp",iptopList);
									intent.putExtra("map", pnmap2);
									intent.putExtra("map2", scoremap2);
									
									Bundle zize = new Bundle();
									zize.putInt("keysize", n);
									intent.putExtras(zize);
									Bundle mzero = new Bundle();
									mzero.putInt("keyzero", 1);
									intent.putExtras(mzero);
									unbindDrawables(findViewById(R.id.wtgt));
									startActivity(intent);
									unbindDrawables(findViewById(R.id.wtgt));

																	
								} else {
									// Otherwise the next word is drawn from what remains, so a
									// found word cannot come up again.
									int index = random.nextInt(untimem3.size());
									String s = untimem3.get(index);
									txt1.setText(String.valueOf(s));
									}
							
							}
						}
				}else
				 if(imanche2==2){
						// Round-2 counterpart of the block above, ending at GIWTGVerifm2. Unlike
						// the button exits of rounds 1 and 3, these exits do not forward
						// stock_untime.
						if (untimem2.size() == 0) {
                            int n;
                            n = verifList.size();
                            startB.setVisibility(View.GONE);							
							chronomp.stop();
							chronomp.release();
							iptopList.add("a");
							iptopList.add("b");
							iptopList.add("c");
							countDownTimer.cancel();
							ccolorteam =null;
							Intent intent = new Intent(GIWTGP3.this,GIWTGVerifm2.class);
							nbj.putInt("key", inbj);
							intent.putExtras(nbj);
							isal.putInt("keysal", i);
							intent.putExtras(isal);
							Bundle mfin = new Bundle();
							mfin.putInt("keyfin",1);
							intent.putExtras(mfin);
							
							manche.putInt("keymanche", imanche);
							intent.putExtras(manche);
							
							tour.putInt("keytour", itour);
							intent.putExtras(tour);
							
							chrono.putInt("keychrono", ichrono);
							intent.putExtras(chrono);
							
							 // Here ptop is the listener's Bundle from the intent's extras, not a
							 // new one, so this putExtras also resends the incoming extras, with
							 // keyptop set to 23.
							 ptop.putInt("keyptop", 23);
							 intent.putExtras(ptop);
							intent.putStringArrayListExtra("stock_untimem2",untimem2);
							intent.putStringArrayListExtra("stock_untimem3",untimem3);
							intent.putStringArrayListExtra("stock_untimex",untimeXX);
							intent.putStringArrayListExtra("stock_list",verifList);
							intent.putStringArrayListExtra("stock_listp",iptopList);
							intent.putExtra("map", pnmap2);
							intent.putExtra("map2", scoremap2);
							// Puts the round-2 flag back under keymanche2 on the extras the
							// verifier receives.
							manche2.putInt("keymanche2",imanche2);
							intent.putExtras(manche2);
							Bundle zize = new Bundle();
							zize.putInt("keysize", n);
							intent.putExtras(zize);
							Bundle mzero = new Bundle();
							mzero.putInt("keyzero", 1);
							intent.putExtras(mzero);
							unbindDrawables(findViewById(R.id.wtgt));
							startActivity(intent);
							unbindDrawables(findViewById(R.id.wtgt));
							   
							
						} else {
							// The same start, found and draw steps as in round 3, applied to
							// untimem2.
							if (!GIWTGP3.this.timerHasStarted) {
								startB.setText(getString(R.string.btok));
								countDownTimer.start();
								GIWTGP3.this.timerHasStarted = true;
								 pass.setVisibility(View.VISIBLE);
								int index = random.nextInt(untimem2.size());
								String s = untimem2.get(index);
								txt1.setText(String.valueOf(s));
								chronomp.start();
								chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer chronomp) {
										chronomp.release();
									}

								});
							} else {
								
								String s2 = txt1.getText().toString();
								verifList.add(s2);
							
								untimem2.remove(s2);
								if (untimem2.size() == 1) {
									pass.setVisibility(View.GONE);
								}	
								if (untimem2.size() == 0) {
		                            int n;
		                            n = verifList.size();
		                            startB.setVisibility(View.GONE);
									chronomp.stop();
									chronomp.release();
									iptopList.add("a");
									iptopList.add("b");
									iptopList.add("c");
									countDownTimer.cancel();
									ccolorteam =null;
									Intent intent = new Intent(GIWTGP3.this,GIWTGVerifm2.class);
									nbj.putInt("key", inbj);
									intent.putExtras(nbj);
									isal.putInt("keysal", i);
									intent.putExtras(isal);
									Bundle mfin = new Bundle();
									mfin.putInt("keyfin",1);
									intent.putExtras(mfin);
									
									manche.putInt("keymanche", imanche);
									intent.putExtras(manche);
									
									tour.putInt("keytour", itour);
									intent.putExtras(tour);
									
									chrono.putInt("keychrono", ichrono);
									intent.putExtras(chrono);
									
									ptop.putInt("keyptop", 23);
									 intent.putExtras(ptop);
									intent.putStringArrayListExtra("stock_untimem2",untimem2);
									intent.putStringArrayListExtra("stock_untimem3",untimem3);
									intent.putStringArrayListExtra("stock_untimex",untimeXX);
									intent.putStringArrayListExtra("stock_list",verifList);
									intent.putStringArrayListExtra("stock_listp",iptopList);
									intent.putExtra("map", pnmap2);
									intent.putExtra("map2", scoremap2);
									
									Bundle zize = new Bundle();
									zize.putInt("keysize", n);
									intent.putExtras(zize);
									Bundle mzero = new Bundle();
									mzero.putInt("keyzero", 1);
									intent.putExtras(mzero);
									manche2.putInt("keymanche2",imanche2);
									intent.putExtras(manche2);
									unbindDrawables(findViewById(R.id.wtgt));
									startActivity(intent);
									unbindDrawables(findViewById(R.id.wtgt));

																	
								} else {
									int index = random.nextInt(untimem2.size());
									String s = untimem2.get(index);
									txt1.setText(String.valueOf(s));
									}
							
							}
						}
				}else
			if(imanche==1){
				// Round-1 counterpart, ending at GIWTGVerif and forwarding all three word lists.
				if (untime.size() == 0) {
                    int n;
                    n = verifList.size();
                    startB.setVisibility(View.GONE);							
					chronomp.stop();
					chronomp.release();
					iptopList.add("a");
					iptopList.add("b");
					iptopList.add("c");
					countDownTimer.cancel();
					ccolorteam =null;
					Intent intent = new Intent(GIWTGP3.this,GIWTGVerif.class);
					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("keysal", i);
					intent.putExtras(isal);
					Bundle mfin = new Bundle();
					mfin.putInt("keyfin",1);
					intent.putExtras(mfin);
					
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					
					tour.putInt("keytour", itour);
					intent.putExtras(tour);
					
					chrono.putInt("keychrono", ichrono);
					intent.putExtras(chrono);
					
					 Bundle  ptop= new Bundle();
					 ptop.putInt("keyptop", 23);
					 intent.putExtras(ptop);
					intent.putStringArrayListExtra("stock_untime",untime);
					intent.putStringArrayListExtra("stock_untimem2",untimem2);
					intent.putStringArrayListExtra("stock_untimem3",untimem3);	
					intent.putStringArrayListExtra("stock_untimex",untimeXX);
					intent.putStringArrayListExtra("stock_list",verifList);
					intent.putStringArrayListExtra("stock_listp",iptopList);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					Bundle zize = new Bundle();
					zize.putInt("keysize", n);
					intent.putExtras(zize);
					Bundle mzero = new Bundle();
					mzero.putInt("keyzero", 1);
					intent.putExtras(mzero);
					unbindDrawables(findViewById(R.id.wtgt));
					startActivity(intent);
					unbindDrawables(findViewById(R.id.wtgt));
					   
					
				} else {
					if (!GIWTGP3.this.timerHasStarted) {
						startB.setText(getString(R.string.btok));
						countDownTimer.start();
						GIWTGP3.this.timerHasStarted = true;
						 pass.setVisibility(View.VISIBLE);
						int index = random.nextInt(untime.size());
						String s = untime.get(index);
						txt1.setText(String.valueOf(s));
						chronomp.start();
						chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer chronomp) {
								chronomp.release();
							}

						});
					} else {
						
						// Found words move from untime to verifList, which GIWTGVerif receives as
						// stock_list.
						String s2 = txt1.getText().toString();
						verifList.add(s2);
					
						untime.remove(s2);
						if (untime.size() == 1) {
							pass.setVisibility(View.GONE);
						}	
						if (untime.size() == 0) {
                            int n;
                            n = verifList.size();
                            startB.setVisibility(View.GONE);
							chronomp.stop();
							chronomp.release();
							iptopList.add("a");
							iptopList.add("b");
							iptopList.add("c");
							countDownTimer.cancel();
							ccolorteam =null;
							Intent intent = new Intent(GIWTGP3.this,GIWTGVerif.class);
							nbj.putInt("key", inbj);
							intent.putExtras(nbj);
							isal.putInt("keysal", i);
							intent.putExtras(isal);
							Bundle mfin = new Bundle();
							mfin.putInt("keyfin",1);
							intent.putExtras(mfin);
							
							manche.putInt("keymanche", imanche);
							intent.putExtras(manche);
							
							tour.putInt("keytour", itour);
							intent.putExtras(tour);
							
							chrono.putInt("keychrono", ichrono);
							intent.putExtras(chrono);
							
							 Bundle  ptop= new Bundle();
							 ptop.putInt("keyptop", 23);
							 intent.putExtras(ptop);
							intent.putStringArrayListExtra("stock_untime",untime);
							intent.putStringArrayListExtra("stock_untimem2",untimem2);
							intent.putStringArrayListExtra("stock_untimem3",untimem3);	
							intent.putStringArrayListExtra("stock_untimex",untimeXX);
							intent.putStringArrayListExtra("stock_list",verifList);
							intent.putStringArrayListExtra("stock_listp",iptopList);
							intent.putExtra("map", pnmap2);
							intent.putExtra("map2", scoremap2);
							
							Bundle zize = new Bundle();
							zize.putInt("keysize", n);
							intent.putExtras(zize);
							Bundle mzero = new Bundle();
							mzero.putInt("keyzero", 1);
							intent.putExtras(mzero);
							unbindDrawables(findViewById(R.id.wtgt));
							startActivity(intent);
							unbindDrawables(findViewById(R.id.wtgt));

															
						} else {
							int index = random.nextInt(untime.size());
							String s = untime.get(index);
							txt1.setText(String.valueOf(s));
							}
					
					}
				}
			}
			
			
			}
		});
		
	}

	/**
	 * Frees the view tree's drawables on destruction and asks the VM to collect garbage; System.gc
	 * is only a request.
	 */
	@Override
	protected void onDestroy() { 
		super.onDestroy();
		unbindDrawables(findViewById(R.id.wtgt));
		System.gc();		
	}
	/**
	 * Reads reset.dat with one read into a 255-char buffer. The String is built from the whole
	 * buffer, so a file holding true gives true followed by 251 NUL chars, which is why onFinish
	 * tests with contains. If the file cannot be opened or read, reset keeps its previous value.
	 */
	public String ReadReset(Context context) {
		FileInputStream fIn = null;
		InputStreamReader isr = null;
		char[] inputBuffer = new char[255];
		try {
			fIn = context.openFileInput("reset.dat");
			 isr = new InputStreamReader(fIn);
			isr.read(inputBuffer);
			 reset = new String(inputBuffer);
			
		} catch (Exception e) {
			
		} finally {
			try {
				isr.close();
				fIn.close();
			} catch (IOException e) {
			}
		}
		return reset;
	}
	/**
	 * Stores reset as the whole content of reset.dat for ReadReset to find; failures to open or
	 * write are ignored.
	 */
	public void WriteReset(Context context,String reset) {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		File file = new File("reset.dat");
		 PrintWriter writer = null;
		    try {
		        writer = new PrintWriter(file);
		        writer.print("");
		        writer.close();
		    } catch (Exception e) {
		    }
		try {
			// MODE_PRIVATE replaces earlier content, so the file then holds only reset.
			fOut = context.openFileOutput("reset.dat",Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);
			osw.write(reset);
			osw.flush();
		
		} catch (Exception e) {
			
		} finally {
			try {
				osw.close();
				fOut.close();
			} catch (IOException e) {
			}
		}
		
	} 
	/**
	 * An inner class, so its callbacks reach the activity's lists, maps, views and intent.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) { 
	        super(startTime, interval);
	    }

		 /**
		  * Time-out ends the turn. Which verifier starts depends on which round list still holds
		  * words, and keyzero tells that verifier whether any word was found.
		  */
		 @Override
	    public void onFinish() {
	            // The "a", "b", "c" markers are appended before the reset check, so they are added
	            // even when no navigation follows.
	            iptopList.add("a");
				iptopList.add("b");
				iptopList.add("c");
			// Entries of GIWTGVerif.pnmap replace those with the same key in pnmap2 in every
			// round, before the map is forwarded.
			pnmap2.putAll(GIWTGVerif.pnmap);
			// The extras are read here, when the timer finishes, after onCreate's removals.
			Bundle nbj = getIntent().getExtras();
			int inbj = nbj.getInt("key", 0);
			 Bundle isal= getIntent().getExtras();
			int i = isal.getInt("keysal", 0);
			Bundle manche= getIntent().getExtras();
			int imanche = manche.getInt("keymanche", 0);
			Bundle tour = getIntent().getExtras();
			int itour = tour.getInt("keytour", 0);
			Bundle chrono= getIntent().getExtras();
			int ichrono = chrono.getInt("keychrono", 0);
			Bundle  manche2= getIntent().getExtras();
			int imanche2 = manche2.getInt("keymanche2", 0);
			Bundle  manche3= getIntent().getExtras();
			int imanche3 = manche3.getInt("keymanche3", 0);
			Bundle  mfin= getIntent().getExtras();
			mfin.getInt("keyfin", 0);
			// If reset.dat contains true, nothing below runs: the markers are still added, but no
			// verifier starts and the timer label keeps its last tick.
			ReadReset(getApplicationContext());
			if(!reset.contains("true")) {
				textChrono.setText("Stop !");
				// Only round 1 leaves untime filled, since rounds 2 and 3 clear it in onCreate. A
				// round-1 list emptied by presses never gets here, because that path cancels the
				// timer.
				if (untime.size() != 0) {
					// At least one word found: keyzero is 1 and keysize is n.
					if (verifList.size() > 0) {	
						textChrono.setText("Stop !");
			ccolorteam =null;
					Intent intent = new Intent(GIWTGP3.this,GIWTGVerif.class);
			int n;
            n = verifList.size();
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
		
		 Bundle  ptop= new Bundle();
		 ptop.putInt("keyptop", 23);
		 intent.putExtras(ptop);
		intent.putStringArrayListExtra("stock_untime",untime);
		intent.putStringArrayListExtra("stock_untimem2",untimem2);
		intent.putStringArrayListExtra("stock_untimem3",untimem3);	
		intent.putStringArrayListExtra("stock_list",verifList);
		intent.putStringArrayListExtra("stock_listp",iptopList);
		intent.putExtra("map", pnmap2);
		intent.putExtra("map2", scoremap2);
		Bundle zize = new Bundle();
		zize.putInt("keysize", n);
		intent.putExtras(zize);
		Bundle mzero = new Bundle();
		mzero.putInt("keyzero", 1);
		intent.putExtras(mzero);
		unbindDrawables(findViewById(R.id.wtgt));	
		startActivity(intent);
		unbindDrawables(findViewById(R.id.wtgt));
			} else {
				textChrono.setText("Stop !");
				ccolorteam =null;
				Intent intent = new Intent(GIWTGP3.this,GIWTGVerif.class);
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
			
			 Bundle  ptop= new Bundle();
			 ptop.putInt("keyptop", 23);
			intent.putExtra("map", pnmap2);
			intent.putExtra("map2", scoremap2);
			 intent.putExtras(ptop);
			intent.putStringArrayListExtra("stock_untime",untime);
			intent.putStringArrayListExtra("stock_untimem2",untimem2);
			intent.putStringArrayListExtra("stock_untimem3",untimem3);	
			intent.putStringArrayListExtra("stock_list",verifList);
			intent.putStringArrayListExtra("stock_listp",iptopList);
			Bundle mzero = new Bundle();
			mzero.putInt("keyzero", 0);
			intent.putExtras(mzero);
			unbindDrawables(findViewById(R.id.wtgt));
			startActivity(intent);
			unbindDrawables(findViewById(R.id.wtgt));
			}
	}else
				
	          	   if(imanche2>=2){	
	            	     if (untimem2.size() != 0) {
	            	    	 if (verifList.size() > 0) {
	     						ccolorteam =null;
	     						textChrono.setText("Stop !");
	     						Intent intent = new Intent(GIWTGP3.this,GIWTGVerifm2.class);
	     			int n;
	                 n = verifList.size();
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
	     		
	     		 Bundle  ptop= new Bundle();
	     		 ptop.putInt("keyptop", 23);
	     		 intent.putExtras(ptop);
	     		intent.putStringArrayListExtra("stock_untime",untime);
	     		intent.putStringArrayListExtra("stock_untimem2",untimem2);
	     		intent.putStringArrayListExtra("stock_untimem3",untimem3);
	     		intent.putStringArrayListExtra("stock_untimex",untimeXX);
	     		intent.putStringArrayListExtra("stock_list",verifList);
	     		intent.putStringArrayListExtra("stock_listp",iptopList);
	     		intent.putExtra("map", pnmap2);
				intent.putExtra("map2", scoremap2);
	     		Bundle zize = new Bundle();
	     		zize.putInt("keysize", n);
	     		intent.putExtras(zize);
	     		Bundle mzero = new Bundle();
	     		mzero.putInt("keyzero", 1);
	     		intent.putExtras(mzero);
				manche.putInt("keymanche2", imanche2);
				intent.putExtras(manche2);	
	     		unbindDrawables(findViewById(R.id.wtgt));
	     		startActivity(intent);
	     		unbindDrawables(findViewById(R.id.wtgt));
	     			} else {
	     				textChrono.setText("Stop !");
	     				ccolorteam =null;
	     				Intent intent = new Intent(GIWTGP3.this,GIWTGVerifm2.class);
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
	     			
	     			 Bundle  ptop= new Bundle();
	     			 ptop.putInt("keyptop", 23);
	     			intent.putExtra("map", pnmap2);
	     			intent.putExtra("map2", scoremap2);
	     			 intent.putExtras(ptop);
	     			intent.putStringArrayListExtra("stock_untime",untime);
	     			intent.putStringArrayListExtra("stock_untimem2",untimem2);
	     			intent.putStringArrayListExtra("stock_untimem3",untimem3);
	     			intent.putStringArrayListExtra("stock_untimex",untimeXX);
	     			intent.putStringArrayListExtra("stock_list",verifList);
	     			intent.putStringArrayListExtra("stock_listp",iptopList);
	     			Bundle mzero = new Bundle();
	     			mzero.putInt("keyzero", 0);
	     			intent.putExtras(mzero);
	     			manche.putInt("keymanche2", imanche2);
					intent.putExtras(manche2);
	     			unbindDrawables(findViewById(R.id.wtgt));
	     			startActivity(intent);
	     			unbindDrawables(findViewById(R.id.wtgt));	     				
	     			}
	            	 }else if(imanche3>=3){
	            		 if(untimem3.size()!=0){
	            		 if (verifList.size() > 0) {
	      						textChrono.setText("Stop !");
	      						ccolorteam =null;
	      						Intent intent = new Intent(GIWTGP3.this,GIWTGVerifm3.class);
	      			int n;
	                  n = verifList.size();
	      			nbj.putInt("key", inbj);
	      		intent.putExtras(nbj);
	      		isal.putInt("keysal", i);
	      		intent.putExtras(isal);
	      		
	      		manche.putInt("keymanche", imanche);
	      		intent.putExtras(manche);
	      		// The round-3 exits put all three round flags back, so GIWTGVerifm3 receives
	      		// keymanche, keymanche2 and keymanche3.
	      		manche2.putInt("keymanche2", imanche2);
	      		intent.putExtras(manche2);
	      		manche3.putInt("keymanche3", imanche3);
	      		intent.putExtras(manche3);
	      		tour.putInt("keytour", itour);
	      		intent.putExtras(tour);
	      		
	      		chrono.putInt("keychrono", ichrono);
	      		intent.putExtras(chrono);
	      		
	      		 Bundle  ptop= new Bundle();
	      		 ptop.putInt("keyptop", 23);
	      		 intent.putExtras(ptop);
	      		intent.putStringArrayListExtra("stock_untime",untime);
	      		intent.putStringArrayListExtra("stock_untimem2",untimem2);
	      		intent.putStringArrayListExtra("stock_untimem3",untimem3);
	      		intent.putStringArrayListExtra("stock_list",verifList);
	      		intent.putStringArrayListExtra("stock_listp",iptopList);
	      		intent.putExtra("map", pnmap2);
				intent.putExtra("map2", scoremap2);
	      		Bundle zize = new Bundle();
	      		zize.putInt("keysize", n);
	      		intent.putExtras(zize);
	      		Bundle mzero = new Bundle();
	      		mzero.putInt("keyzero", 1);
	      		intent.putExtras(mzero);
	      		unbindDrawables(findViewById(R.id.wtgt));
	      		startActivity(intent);
	      		unbindDrawables(findViewById(R.id.wtgt));
	      			} else {
	      				textChrono.setText("Stop !");
	      				ccolorteam =null;
	      				Intent intent = new Intent(GIWTGP3.this,GIWTGVerifm3.class);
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
	      			
	      			 Bundle  ptop= new Bundle();
	      			 ptop.putInt("keyptop", 23);
	      			intent.putExtra("map", pnmap2);
	      			intent.putExtra("map2", scoremap2);
	      			 intent.putExtras(ptop);
	      			intent.putStringArrayListExtra("stock_untime",untime);
	      			intent.putStringArrayListExtra("stock_untimem2",untimem2);
	      			intent.putStringArrayListExtra("stock_untimem3",untimem3);
	      			
	      			intent.putStringArrayListExtra("stock_list",verifList);
	      			intent.putStringArrayListExtra("stock_listp",iptopList);
	      			Bundle mzero = new Bundle();
	      			mzero.putInt("keyzero", 0);
	      			intent.putExtras(mzero);
	      			unbindDrawables(findViewById(R.id.wtgt));
	      			
	      			startActivity(intent);
	      			unbindDrawables(findViewById(R.id.wtgt));
	      				
	      			}
	      		
	      	
	            
	       }
	            	 }
	             
 
 }

	    }
	    }

	    /**
	     * Shows the whole seconds left by integer division, so 29 400 ms displays 29.
	     */
	    @Override
	    public void onTick(long millisUntilFinished) {
	        textChrono.setText("" + millisUntilFinished / 1000);
	    }
	}
 
	/**
	 * Left empty, so the back key cannot leave a turn in progress.
	 */
	@Override
	 public void onBackPressed() {
	
	}
	/**
	 * Walks the view tree depth first. It clears each background's callback so the drawable no
	 * longer refers to its view, then removes every child of each ViewGroup once they have been
	 * visited.
	 */
	private void unbindDrawables(View view) { 
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) { 
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));  
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
