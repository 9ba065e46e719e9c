/*
 * Runs one timed word-guessing turn. It picks the word list for the current round from the
 * keymanche3, keymanche2 and keymanche extras and shows one random word at a time. The first Start
 * tap begins a 30-second CountDownTimer and music; each later tap moves the shown word from the
 * round list into verifList, and the pass button swaps in a different random word. The turn ends
 * when the round list becomes empty or when the timer finishes, and both paths launch GIWTGVerif,
 * GIWTGVerifm2 or GIWTGVerifm3 with the lists, the two maps and counters as extras. The static
 * lists and maps outlive any one instance, so onCreate clears or reloads them before each turn.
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
 * Static fields here are shared by every instance of this activity, so values left by one turn are
 * still present when the next instance starts, until onCreate clears or reloads them.
 */
public class GIWTGP7 extends Activity  {
	/**
	 * Unseeded source for every random word pick made by the Start and pass listeners.
	 */
	Random random = new Random();
	/**
	 * Created lazily on the first Start tap and cancelled on the paths that end the turn because
	 * the word list ran out, which stops onFinish from also running.
	 */
	private CountDownTimer countDownTimer;
	public TextView textChrono;
	ImageView ttextround,ccolorteam;
	/**
	 * False until the first Start tap, and never set back within one instance; it separates the
	 * tap that begins the turn from the taps that confirm a word.
	 */
	private boolean timerHasStarted = false;
	
	private Button pass,startB;
	TextView PName;
	/**
	 * Words confirmed during this turn, in the order they were confirmed; its size is sent as
	 * keysize and the list itself as stock_list.
	 */
	public  static ArrayList<String> verifList = new ArrayList<String>();
	/**
	 * Cleared in onCreate, then extended by the same fixed seven-entry sequence each time a turn
	 * ends, and sent as stock_listp.
	 */
	public  static ArrayList<String> iptopList = new ArrayList<String>();
	/**
	 * Filled in onCreate from the untimeX list of the round's class and forwarded as
	 * stock_untimex.
	 */
	public  static ArrayList<String> untimeXX = new ArrayList<String>();

	/**
	 * Assigned once when this class is initialised, so it refers to the list object
	 * GIWTGVerif.untime7 held at that time; clear and remove calls here change that same list.
	 */
	public  static ArrayList<String> untime = GIWTGVerif.untime7;
	public static ArrayList<String> untimem2 = GIWTGVerifm2.untime7m2;
	public  static ArrayList<String> untimem3 = GIWTGVerifm3.untime7m3;
	
	/**
	 * Reloaded in onCreate from the pnmap of the round's class; the name label reads its Player
	 * keys and every launch forwards it as "map".
	 */
	public static HashMap<String, String> pnmap2 = new HashMap<String, String>();
	/**
	 * Reloaded in onCreate from the scoremap of the round's class and forwarded unchanged as
	 * "map2".
	 */
	public static HashMap<String, Integer> scoremap2 = new HashMap<String, Integer>();
	/**
	 * onCreate declares a local TextView with this same name, and both listeners capture that
	 * local rather than this field.
	 */
	TextView txt1;
	
	
	private final long startTime = 45000 ;
	private final long startTime2 = 40000 ;
	private final long startTime3 = 35000 ;
	/**
	 * 30000 ms is the turn length that is actually passed to the timer and shown as the starting
	 * "30"; with interval 1000, onTick runs about once per second.
	 */
	private final long startTime4 = 30000 ;
	private final long interval = 1000;
	/**
	 * Filled by ReadReset; onFinish tests its text for "true" before routing.
	 */
	String reset = null;
	String[] veriflist;
	String[] iptoplist;

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.giwordstoguess);
	
		// verifList is static, so without this clear the words confirmed in the previous turn
		// would be counted again.
		verifList.clear();
		TextView PName = (TextView) findViewById(R.id.pname);
		// Declared final so the anonymous listeners below can read and change it.
		final TextView txt1 = (TextView) findViewById(R.id.merde);
		ttextround = (ImageView) findViewById(R.id.textround);
		ttextround.setBackgroundResource(R.drawable.wordseleccalque);
		
		
		//init List
		verifList.clear();
		iptopList.clear(); 
		
		//ATTENTION AUX FANTOMES !!!
		getIntent().removeExtra("stock_list");
		getIntent().removeExtra("stock_listp");
		
		getIntent().removeExtra("keyfin");
		getIntent().removeExtra("keyzero");
			
		getIntent().removeExtra("keyresults2");
		getIntent().removeExtra("keyresults3");
		
		// Missing round keys read as 0, so a value only selects a round when it equals exactly 3,
		// 2 or 1 in the tests below.
		Bundle mancheExtras = getIntent().getExtras();
		final int manche = mancheExtras.getInt("keymanche",0);
		
		Bundle manche2Extras = getIntent().getExtras();
		int manche2 = manche2Extras.getInt("keymanche2",0);
		Bundle manche3Extras = getIntent().getExtras();
		int manche3 = manche3Extras.getInt("keymanche3",0);
		
		
		/////COULEUR TEAMS///////
		Bundle nbjExtras = getIntent().getExtras();
		// nbj picks both the background drawable and which Player keys the name label shows.
		int nbj = nbjExtras.getInt("key",0);

		// The word stays hidden until the first Start tap fills it.
		txt1.setVisibility(View.GONE);
		
		ccolorteam = (ImageView) findViewById(R.id.colorteam2);
		textChrono = (TextView) findViewById(R.id.timer);
		TextView rul2 = (TextView) findViewById(R.id.consigne2);
		final TextView round = (TextView) findViewById(R.id.nround);
		
		//La couleur en fonction de l'equipe
		if(nbj ==7){

			ccolorteam.setBackgroundResource(R.drawable.unifondbleu);
	            
	        
			 textChrono.setTextColor(Color.parseColor("#000000"));
		}
		else if(nbj ==8){
			ccolorteam.setBackgroundResource(R.drawable.unifondbleu);
	        
	 
				 textChrono.setTextColor(Color.parseColor("#000000"));
			}
		else if(nbj ==9){
			ccolorteam.setBackgroundResource(R.drawable.unifondbleu);
	            

				 textChrono.setTextColor(Color.parseColor("#000000"));
			}
		else if(nbj ==10){
			ccolorteam.setBackgroundResource(R.drawable.unifondrouge);
            

			 textChrono.setTextColor(Color.parseColor("#000000"));
		}
		else if(nbj ==11){
			ccolorteam.setBackgroundResource(R.drawable.unifondrouge);
	        
	 
				 textChrono.setTextColor(Color.parseColor("#000000"));
			}
		else if(nbj ==12){
			ccolorteam.setBackgroundResource(R.drawable.unifondvert);
	        

				 textChrono.setTextColor(Color.parseColor("#000000"));
			}


		round.setTextColor(Color.parseColor("#ffffff"));
		rul2.setTextColor(Color.parseColor("#000000"));

		// The same asset font is applied to the word, the timer, the buttons, the rule text and
		// the round title.
		String fontPath2 = "fonts/AMBLE-BOLD.TTF";
  	  	Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
  	  	txt1.setTypeface(tf2);
  	  	textChrono.setTypeface(tf2);
		// Round three is tested first, then two, then one, so when several keys are set the
		// highest round wins; for example manche=1, manche2=2, manche3=0 takes the round-two
		// branch.
		if(manche3 ==3){

	        
	        scoremap2.clear();
	        scoremap2.putAll(GIWTGVerifm3.scoremap);
	        pnmap2.clear();
	        pnmap2.putAll(GIWTGVerifm3.pnmap);
	        untimeXX.clear();
	        untimeXX.addAll(GIWTGVerifm3.untimeX);
	        
	        // Emptying untime and untimem2 matters to onFinish, which checks untime first and then
	        // untimem2; with both empty a timed-out turn falls through to the round-three route.
	        untime.clear();
	    	untimem2.clear();
	    	round.setText(getString(R.string.gim3s));
	        
	        rul2.setTypeface(tf2);
	  	  	round.setTypeface(tf2);
			rul2.setText(getString(R.string.giruler3));
		}
		else if(manche2 ==2 ){

	        scoremap2.clear();
	        scoremap2.putAll(GIWTGVerifm2.scoremap);
	        pnmap2.clear();
	        pnmap2.putAll(GIWTGVerifm2.pnmap);
	        untimeXX.clear();
	        untimeXX.addAll(GIWTGVerifm2.untimeX);
	        
	        	// With untime emptied, onFinish skips its round-one route and reaches the untimem2
	        	// test.
	        	untime.clear();
	        	round.setText(getString(R.string.gim2s));
	            
	            rul2.setTypeface(tf2);
		  	  	round.setTypeface(tf2);
				rul2.setText(getString(R.string.giruler2));
		}
		
		else if(manche ==1){

	  		// Round one clears no word list; untime keeps its words, so onFinish takes the
	  		// GIWTGVerif route.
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
		
		
		textChrono = (TextView) findViewById(R.id.timer);
		// Appends the turn length in seconds, 30000 / 1000 = 30, to whatever text the layout gave
		// the timer view.
		textChrono.setText(textChrono.getText() + String.valueOf(startTime4 / 1000));
		
		
	    startB = (Button) findViewById(R.id.bstartchrono);
	    pass = (Button) findViewById(R.id.bpass);
	    pass.setTextColor(Color.parseColor("#ffffff"));
	    startB.setTextColor(Color.parseColor("#ffffff"));
	    // Pass stays hidden until the first Start tap, since there is no word to skip before then.
	    pass.setVisibility(View.GONE);
	    pass.setText(getString(R.string.btpass));
	    startB.setText(getString(R.string.go));



	    pass.setTypeface(tf2);
		startB.setTypeface(tf2);
		//Placer verif les bon noms
		
		
	    if (nbj == 7) {
		    String sn  = pnmap2.get("Player7");
		    String sn2  = pnmap2.get("Player3");

	    	String fontPath = "fonts/AMBLE-BOLD.TTF";
	  	  	Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	  	  	PName.setTypeface(tf);
	  	  	// For a French default locale the playingwith2 suffix is left off; every other
	  	  	// language appends it after the second name.
	  	  	if(Locale.getDefault().getLanguage().equals("fr")){
	                  PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2));
	            }
	            else{
		    	  	PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2)+" "+getString(R.string.playingwith2));
	            }


    	}
	    if (nbj == 8) {

		    String sn  = pnmap2.get("Player7");
		    String sn2  = pnmap2.get("Player3");

	    	

	    	String fontPath = "fonts/AMBLE-BOLD.TTF";
	  	  	Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	  	  	PName.setTypeface(tf);
	  	  	if(Locale.getDefault().getLanguage().equals("fr")){
	                  PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2));
	            }
	            else{
		    	  	PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2)+" "+getString(R.string.playingwith2));
	            }

   
    	}
	    if (nbj == 9) {

		    String sn  = pnmap2.get("Player7");
		    String sn2  = pnmap2.get("Player3");

	    	

	    	String fontPath = "fonts/AMBLE-BOLD.TTF";
	  	  	Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	  	  	PName.setTypeface(tf);
	  	  	if(Locale.getDefault().getLanguage().equals("fr")){
	                PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2));
	            }
	            else{
		    	  	PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2)+" "+getString(R.string.playingwith2));
	            }
   
    	}
    	
	    if (nbj == 10) {

		    String sn  = pnmap2.get("Player7");
		    String sn2  = pnmap2.get("Player2");


	    	String fontPath = "fonts/AMBLE-BOLD.TTF";
	  	  	Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	  	  	PName.setTypeface(tf);
	  	  	if(Locale.getDefault().getLanguage().equals("fr")){
	                  PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2));
	            }
	            else{
		    	  	PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2)+" "+getString(R.string.playingwith2));
	            }

   
    	}
    	
	    if (nbj == 11) {

		    String sn  = pnmap2.get("Player7");
		    String sn2  = pnmap2.get("Player2");
	    	
	    	String fontPath = "fonts/AMBLE-BOLD.TTF";
	  	  	Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	  	  	PName.setTypeface(tf);
	  	  	if(Locale.getDefault().getLanguage().equals("fr")){
	                  PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2));
	            }
	            else{
		    	  	PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2)+" "+getString(R.string.playingwith2));
	            }

   
    	}
	    if (nbj == 12) {

		    String sn  = pnmap2.get("Player7");
		    String sn2  = pnmap2.get("Player1");

	    	String fontPath = "fonts/AMBLE-BOLD.TTF";
	  	  	Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	  	  	PName.setTypeface(tf);
	  	  	if(Locale.getDefault().getLanguage().equals("fr")){
	              PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2));
	            }
	            else{
		    	  	PName.setText(String.valueOf(sn) + getString(R.string.playingwith)+ " "+String.valueOf(sn2)+" "+getString(R.string.playingwith2));
	            }

   
    	}



	//Bouton passe mot
	pass.setOnClickListener(new View.OnClickListener() {
	
	// Shows a different random word from the current round's list without counting the shown one;
	// the same round precedence as onCreate decides which list is used.
	public void onClick(View v) {
		// A throwaway player for the tap sound; the completion listener releases it once it has
		// played.
		final MediaPlayer nomp = MediaPlayer.create(GIWTGP7.this,R.raw.nosound);
        final Bundle mancheExtras = getIntent().getExtras();
		int manche = mancheExtras.getInt("keymanche",0);
		
		
		Bundle manche2Extras = getIntent().getExtras();
		int manche2 = manche2Extras.getInt("keymanche2",0);
		Bundle manche3Extras = getIntent().getExtras();
		int manche3 = manche3Extras.getInt("keymanche3",0);
		
		Bundle salExtras = getIntent().getExtras();
		int sal = salExtras.getInt("keysal",0);
		
		
		nomp.start();
        nomp.setOnCompletionListener(new OnCompletionListener(){
        @Override
        public void onCompletion(MediaPlayer nomp) {
  
        	 nomp.release();
        }
        });
        // Round three wins over two and two over one, matching the branch onCreate used to load
        // the round.
        if(manche3 ==3){
			// With one word left there is nothing to swap to, so this tap only hides the button
			// and keeps the current word.
			if (untimem3.size()==1){
				pass.setVisibility(View.GONE);
			}
			else{
		        String s2 = txt1.getText().toString() ;
		        String s1 ;
		        // Redraws until the pick differs from the shown text; the loop ends only when the
		        // list holds at least one entry not equal to that text, which the size test above
		        // leaves to the caller.
		        do{
		        	int index = random.nextInt(untimem3.size());
		        	s1 = untimem3.get(index);
		        } while(s2.equals(s1));
		        
				txt1.setText(s1) ;
			}
		}
        else if(manche2 ==2){
        	
        	if (untimem2.size()==1){
				pass.setVisibility(View.GONE);
			}
			else{
		        String s2 = txt1.getText().toString() ;
		        String s1 ;
		        do{
		        	int index = random.nextInt(untimem2.size());
		        	s1 = untimem2.get(index);
		        } while(s2.equals(s1));
		        
				txt1.setText(s1) ;
			}
        }
        else if (manche ==1){
			if (untime.size()==1){
				pass.setVisibility(View.GONE);
			}
			else{
		        String s2 = txt1.getText().toString() ;
		        String s1 ;
		        do{
		        	int index = random.nextInt(untime.size());
		        	s1 = untime.get(index);
		        } while(s2.equals(s1));
		        
				txt1.setText(s1) ;
			}
        }
		}
	});
	

	// Bouton Start/ok
	startB.setOnClickListener(new View.OnClickListener() {

	// one player for the whole turn, so the later stop() reaches the music that is playing
	final MediaPlayer chronomp= MediaPlayer.create(GIWTGP7.this,R.raw.chronosong);

	// First tap starts the turn; each later tap confirms the shown word and either shows the next
	// one or ends the turn when the round's list is empty.
	public void onClick(View v) {
		
		txt1.setVisibility(View.VISIBLE);
		// Created on the first tap only, so later taps reuse the same timer that cancel() must
		// reach.
		if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);
		// The confirm sound plays only once the turn is running; on the starting tap the new
		// player is released straight away.
		MediaPlayer yesmp = MediaPlayer.create(getBaseContext(),R.raw.yessound);

		if(timerHasStarted){
			yesmp.start();

		} else {
			yesmp.release();
		}
        yesmp.setOnCompletionListener(new OnCompletionListener(){
            public void onCompletion(MediaPlayer yesmp) {

            	yesmp.release();

            }
        });

		// Each getExtras bundle here holds all of the incoming extras, so each later putExtras
		// forwards every incoming key, not only the one put just before it.
		Bundle tourExtras = getIntent().getExtras();
		int tour = tourExtras.getInt("keytour",0);
		
		Bundle ptopExtras = getIntent().getExtras();
		int ptop = ptopExtras.getInt("keyptop",0);
		
		Bundle salExtras = getIntent().getExtras();
		int sal = salExtras.getInt("keysal",0);

		Bundle mancheExtras = getIntent().getExtras();
		final int manche = mancheExtras.getInt("keymanche",0);
		
		Bundle chronoExtras = getIntent().getExtras();
		final int chrono = chronoExtras.getInt("keychrono",0);

		Bundle nbjExtras = getIntent().getExtras();
		final int nbj = nbjExtras.getInt("key",0);
		Bundle manche2Extras = getIntent().getExtras();
		final int manche2 = manche2Extras.getInt("keymanche2",0);
		Bundle manche3Extras = getIntent().getExtras();
		final int manche3 = manche3Extras.getInt("keymanche3",0);
		
		// Same round precedence as onCreate; each branch below differs only in its list and target
		// activity.
		if(manche3 ==3){
			// The list can already be empty on a tap, for example when onCreate started with no
			// words left for this round; the turn then ends at once.
			if (untimem3.size()==0){
				// Taken before anything else changes, this count becomes keysize.
				int isize = verifList.size();
				startB.setVisibility(View.GONE);
				chronomp.stop();
				chronomp.release();
				
				// Every end of turn appends this same seven-entry sequence.
				iptopList.add("a");
				iptopList.add("b");
				iptopList.add("a");
				iptopList.add("b");
				iptopList.add("a");
				iptopList.add("a");
				iptopList.add("a");

				// Cancelling keeps the timer from later running onFinish, which would append the
				// sequence again and launch a second verification screen.
				countDownTimer.cancel();
				ccolorteam =null;
				final Intent intent = new Intent(GIWTGP7.this, GIWTGVerifm3.class);
				nbjExtras.putInt("key",nbj);
				intent.putExtras(nbjExtras);
				salExtras.putInt("keysal", sal);
				intent.putExtras(salExtras);

				Bundle fin = new Bundle();
				// keyfin is set to 1 only on the paths where the word list ran out; the timer path
				// never sets it, and onCreate strips any incoming value.
				fin.putInt("keyfin", 1);
				intent.putExtras(fin);
				mancheExtras.putInt("keymanche",manche);
				intent.putExtras(mancheExtras);
				tourExtras.putInt("keytour",tour);
				intent.putExtras(tourExtras);
				chronoExtras.putInt("keychrono",chrono);
				intent.putExtras(chronoExtras);
				Bundle ptopExtras2 = new Bundle();
				// keyptop goes out as 23 on every end-of-turn path.
				ptopExtras2.putInt("keyptop",23);
				intent.putExtras(ptopExtras2);
				// Lists are sent as they are at this moment; in this branch untimem3 is empty.
				intent.putStringArrayListExtra("stock_untime", untime);
				intent.putStringArrayListExtra("stock_untimex", untimeXX);
				intent.putStringArrayListExtra("stock_untimem2", untimem2);
				intent.putStringArrayListExtra("stock_untimem3", untimem3);
				intent.putStringArrayListExtra("stock_list",verifList);
				intent.putStringArrayListExtra("stock_listp",iptopList);
				// HashMap is Serializable, so both maps travel as serializable extras.
				intent.putExtra("map", pnmap2);
			    intent.putExtra("map2",scoremap2);
			    mancheExtras.putInt("keymanche2",manche2);
				intent.putExtras(manche2Extras);
				Bundle size = new Bundle();
				// keysize carries the number of confirmed words, for example 4 after four
				// confirming taps.
				size.putInt("keysize",isize);
				intent.putExtras(size);
				Bundle zero = new Bundle();
				// keyzero is 1 on every button-ended path; onFinish sends 0 instead when no word
				// was confirmed.
				zero.putInt("keyzero", 1);
				intent.putExtras(zero);

				// Detaches drawables and empties the view tree, then does it again after
				// startActivity; the second pass only finds the root's own background.
				unbindDrawables(findViewById(R.id.wtgt));
				startActivity(intent);	
				unbindDrawables(findViewById(R.id.wtgt));

			}
			else{
				// First tap: switch the button text, start the countdown and music, reveal pass
				// and show a random first word.
				if (!timerHasStarted) {
				        startB.setText(getString(R.string.btok));
				        countDownTimer.start();
				        timerHasStarted = true;
				        pass.setVisibility(View.VISIBLE);
						// nextInt(size) gives an index in 0..size-1; size is above zero here
						// because the empty case was handled above.
						int index = random.nextInt(untimem3.size());
						String s = untimem3.get(index);
						txt1.setText(String.valueOf(s)) ;
						chronomp.start();
				        chronomp.setOnCompletionListener(new OnCompletionListener(){
				          public void onCompletion(MediaPlayer chronomp) {

				              chronomp.release();
				          }
				          });
				       
				    }
				 else
				    {
					 // Confirms the shown word: remove(Object) drops only the first entry equal to
					 // the displayed text, so the text must match a list entry exactly for the
					 // list to shrink.
					 String s;
						 s = txt1.getText().toString() ;
						 verifList.add(s);
						 untimem3.remove(s);
						 // Once one word remains, pass is hidden because no different word is left
						 // to swap to.
						 if (untimem3.size()==1){
							 pass.setVisibility(View.GONE);
						 }
						 // The last word was just confirmed, so the turn ends the same way as the
						 // empty-list case above.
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

								countDownTimer.cancel();
								ccolorteam =null;
								final Intent intent = new Intent(GIWTGP7.this, GIWTGVerifm3.class);
								nbjExtras.putInt("key",nbj);
								intent.putExtras(nbjExtras);
								salExtras.putInt("keysal", sal);
								intent.putExtras(salExtras);

								Bundle fin = new Bundle();
								fin.putInt("keyfin", 1);
								intent.putExtras(fin);
								mancheExtras.putInt("keymanche",manche);
								intent.putExtras(mancheExtras);
								tourExtras.putInt("keytour",tour);
								intent.putExtras(tourExtras);
								chronoExtras.putInt("keychrono",chrono);
								intent.putExtras(chronoExtras);
								Bundle ptopExtras2 = new Bundle();
								ptopExtras2.putInt("keyptop",23);
								intent.putExtras(ptopExtras2);
								intent.putStringArrayListExtra("stock_untime", untime);
								intent.putStringArrayListExtra("stock_untimex", untimeXX);
								intent.putStringArrayListExtra("stock_untimem2", untimem2);
								intent.putStringArrayListExtra("stock_untimem3", untimem3);
								intent.putStringArrayListExtra("stock_list",verifList);
								intent.putStringArrayListExtra("stock_listp",iptopList);
								intent.putExtra("map", pnmap2);
							    intent.putExtra("map2",scoremap2);
								Bundle size = new Bundle();
								size.putInt("keysize",isize);
								intent.putExtras(size);
								Bundle zero = new Bundle();
								zero.putInt("keyzero", 1);
								intent.putExtras(zero);


								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(intent);
								unbindDrawables(findViewById(R.id.wtgt));

						 }
						 else{

						 // The confirmed word was removed, so this pick is a different word unless
						 // the list held duplicates of it.
						 int index = random.nextInt(untimem3.size());
							s = untimem3.get(index);
							txt1.setText(String.valueOf(s)) ;
						 }
					}
			}
		
			
		}
		
		else if(manche2 ==2){
			// Round-two end: same steps as round three, but keyptop is written into the
			// incoming-extras copy, stock_untime is not sent, and the target is GIWTGVerifm2.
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

				countDownTimer.cancel();
				ccolorteam =null;
				final Intent intent = new Intent(GIWTGP7.this, GIWTGVerifm2.class);
				nbjExtras.putInt("key",nbj);

				intent.putExtras(nbjExtras);
				salExtras.putInt("keysal", sal);
				intent.putExtras(salExtras);
	
				Bundle fin = new Bundle();
	      		fin.putInt("keyfin", 1);
	      		intent.putExtras(fin);
				mancheExtras.putInt("keymanche",manche);
				intent.putExtras(mancheExtras);
				tourExtras.putInt("keytour",tour);
				intent.putExtras(tourExtras);
				chronoExtras.putInt("keychrono",chrono);
				intent.putExtras(chronoExtras);
				
				ptopExtras.putInt("keyptop",23);
				intent.putExtras(ptopExtras);
				intent.putStringArrayListExtra("stock_untimem2", untimem2);
				intent.putStringArrayListExtra("stock_untimem3", untimem3);
				intent.putStringArrayListExtra("stock_untimex", untimeXX);
				intent.putStringArrayListExtra("stock_list",verifList);
				intent.putStringArrayListExtra("stock_listp",iptopList);
				intent.putExtra("map", pnmap2);
			    intent.putExtra("map2",scoremap2);
			    Bundle size = new Bundle();
				size.putInt("keysize",isize);
				intent.putExtras(size);
				Bundle zero = new Bundle();
				zero.putInt("keyzero", 1);
				intent.putExtras(zero);
				// Re-adds keymanche2 so the round-two screen receives the round value it was
				// started with.
				manche2Extras.putInt("keymanche2",manche2);
				intent.putExtras(manche2Extras);


				unbindDrawables(findViewById(R.id.wtgt));
				startActivity(intent);
				unbindDrawables(findViewById(R.id.wtgt));

				
			}
			else{
				// Starts the round-two turn with a random word from untimem2.
				if (!timerHasStarted) {
				        startB.setText(getString(R.string.btok));
				        countDownTimer.start();
				        timerHasStarted = true;
				        pass.setVisibility(View.VISIBLE);
						int index = random.nextInt(untimem2.size());
						String s = untimem2.get(index);
				        txt1.setText(String.valueOf(s)) ;
				        chronomp.start();
				        chronomp.setOnCompletionListener(new OnCompletionListener(){
				          public void onCompletion(MediaPlayer chronomp) {

				              chronomp.release();
				          }
				          });
				       
				    }
				 else
				    {
					 // Confirms the shown round-two word, removing its first match from untimem2.
					 String s;
						 s = txt1.getText().toString() ;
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

								countDownTimer.cancel();
								ccolorteam =null;
								final Intent intent = new Intent(GIWTGP7.this, GIWTGVerifm2.class);
								nbjExtras.putInt("key",nbj);

								intent.putExtras(nbjExtras);
								salExtras.putInt("keysal", sal);
								intent.putExtras(salExtras);
					
								Bundle fin = new Bundle();
					      		fin.putInt("keyfin", 1);
					      		intent.putExtras(fin);
								mancheExtras.putInt("keymanche",manche);
								intent.putExtras(mancheExtras);
								tourExtras.putInt("keytour",tour);
								intent.putExtras(tourExtras);
								chronoExtras.putInt("keychrono",chrono);
								intent.putExtras(chronoExtras);
								ptopExtras.putInt("keyptop",23);
								intent.putExtras(ptopExtras);
								intent.putStringArrayListExtra("stock_untimem2", untimem2);
								intent.putStringArrayListExtra("stock_untimem3", untimem3);
								intent.putStringArrayListExtra("stock_untimex", untimeXX);
								intent.putStringArrayListExtra("stock_list",verifList);
								intent.putStringArrayListExtra("stock_listp",iptopList);
								intent.putExtra("map", pnmap2);
							    intent.putExtra("map2",scoremap2);
								Bundle size = new Bundle();
								size.putInt("keysize",isize);
								intent.putExtras(size);
								Bundle zero = new Bundle();
								zero.putInt("keyzero", 1);
								intent.putExtras(zero);
								manche2Extras.putInt("keymanche2",manche2);
								intent.putExtras(manche2Extras);


								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(intent);
								unbindDrawables(findViewById(R.id.wtgt));
						 }
						 else{

						 int index = random.nextInt(untimem2.size());
							s = untimem2.get(index);
							txt1.setText(String.valueOf(s)) ;
						 }
					}
			}
			
		}
		else if (manche ==1){
			// Round-one end when untime is already empty; it sends all four word lists and targets
			// GIWTGVerif.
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
			
				countDownTimer.cancel();
				ccolorteam =null;
				final Intent intent = new Intent(GIWTGP7.this, GIWTGVerif.class);
				nbjExtras.putInt("key",nbj);
				intent.putExtras(nbjExtras);
				salExtras.putInt("keysal", sal);
				intent.putExtras(salExtras);
			
				Bundle fin = new Bundle();
	      		fin.putInt("keyfin", 1);
				intent.putExtras(fin);
				
				mancheExtras.putInt("keymanche",manche);
				intent.putExtras(mancheExtras);
				tourExtras.putInt("keytour",tour);
				intent.putExtras(tourExtras);
				chronoExtras.putInt("keychrono",chrono);
				intent.putExtras(chronoExtras);
				Bundle ptopExtras2 = new Bundle();
				ptopExtras2.putInt("keyptop",23);
				intent.putExtras(ptopExtras2);
				
				intent.putStringArrayListExtra("stock_untime", untime);
				intent.putStringArrayListExtra("stock_untimem2", untimem2);
				intent.putStringArrayListExtra("stock_untimem3", untimem3);
				intent.putStringArrayListExtra("stock_untimex", untimeXX);
				intent.putStringArrayListExtra("stock_list",verifList);
				intent.putStringArrayListExtra("stock_listp",iptopList);
				intent.putExtra("map", pnmap2);
			    intent.putExtra("map2",scoremap2);
			    Bundle size = new Bundle();
				size.putInt("keysize",isize);
				intent.putExtras(size);
				Bundle zero = new Bundle();
				zero.putInt("keyzero", 1);
				intent.putExtras(zero);


				unbindDrawables(findViewById(R.id.wtgt));
				startActivity(intent);
				unbindDrawables(findViewById(R.id.wtgt));

				
			}
			else{if (!timerHasStarted) {
			        startB.setText(getString(R.string.btok));
			        countDownTimer.start();
			        timerHasStarted = true;
			        pass.setVisibility(View.VISIBLE);
					int index = random.nextInt(untime.size());
					String s = untime.get(index);
					txt1.setText(String.valueOf(s)) ;
			        chronomp.start();
			        chronomp.setOnCompletionListener(new OnCompletionListener(){
			          public void onCompletion(MediaPlayer chronomp) {

			              chronomp.release();
			          }
			        });
			       
			    }
			 else
			    {
				 // Confirms the shown round-one word, removing its first match from untime.
				 String s;
					 s = txt1.getText().toString() ;
					 verifList.add(s);
					 untime.remove(s);
					 if (untime.size()==1){
						 pass.setVisibility(View.GONE);
					 }
					 if (untime.size()==0){
						 int isize = verifList.size();
						 // Music stops before the button is hidden here, the reverse of the other
						 // branches; the end result is the same.
						 chronomp.stop();
						 chronomp.release();
						 startB.setVisibility(View.GONE);
						 			
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						iptopList.add("a");
						iptopList.add("a");

						countDownTimer.cancel();
						ccolorteam =null;
						final Intent intent = new Intent(GIWTGP7.this, GIWTGVerif.class);
						nbjExtras.putInt("key",nbj);
						intent.putExtras(nbjExtras);
						salExtras.putInt("keysal", sal);
						intent.putExtras(salExtras);
					
						Bundle fin = new Bundle();
			      		fin.putInt("keyfin", 1);
						intent.putExtras(fin);
						
						mancheExtras.putInt("keymanche",manche);
						intent.putExtras(mancheExtras);
						tourExtras.putInt("keytour",tour);
						intent.putExtras(tourExtras);
						chronoExtras.putInt("keychrono",chrono);
						intent.putExtras(chronoExtras);
						Bundle ptopExtras2 = new Bundle();
						ptopExtras2.putInt("keyptop",23);
						intent.putExtras(ptopExtras2);
						
						intent.putStringArrayListExtra("stock_untime", untime);
						intent.putStringArrayListExtra("stock_untimem2", untimem2);
						intent.putStringArrayListExtra("stock_untimem3", untimem3);
						intent.putStringArrayListExtra("stock_untimex", untimeXX);
						intent.putStringArrayListExtra("stock_list",verifList);
						intent.putStringArrayListExtra("stock_listp",iptopList);
						intent.putExtra("map", pnmap2);
					    intent.putExtra("map2",scoremap2);
					    Bundle size = new Bundle();
						size.putInt("keysize",isize);
						intent.putExtras(size);
						Bundle zero = new Bundle();
						zero.putInt("keyzero", 1);
						intent.putExtras(zero);


						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));

				 }
				 else{

				 // Draws the next round-one word from what is left in untime.
				 int index = random.nextInt(untime.size());
					s = untime.get(index);
					txt1.setText(String.valueOf(s)) ;
				 }
		       }
			}
		}
	}
	 });
	}
	/**
	 * Clears drawable callbacks and view children when the activity goes away; System.gc is only a
	 * request to the runtime.
	 */
	@Override
	protected void onDestroy(){		
		super.onDestroy();
		unbindDrawables(findViewById(R.id.wtgt));
		System.gc();
	}
	/**
	 * Reads up to 255 characters from the private file reset.dat into the reset field and returns
	 * that field; on any read failure the field keeps its earlier value.
	 */
	public String ReadReset(Context context) {
	    FileInputStream fIn = null;
	    InputStreamReader isr = null;
	 
	    // Anything past 255 characters in the file is not read.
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
	 * Empty body: the back key does nothing, so a turn cannot be left that way.
	 */
	@Override
	public void onBackPressed() {
	}
	/**
	 * Inner class so its callbacks can read and write the activity's fields and start activities.
	 */
	public class MyCountDownTimer extends CountDownTimer {

	public MyCountDownTimer(long startTime, long interval) {
	super(startTime, interval);
	}


	/**
	 * Runs when the 30 seconds run out without the word list emptying, and routes to the
	 * verification screen of whichever round still has words.
	 */
	@Override
	public void onFinish() {
		// The marker sequence is appended before any test, even when the reset check below skips
		// all routing.
		iptopList.add("a");
		iptopList.add("b");
		iptopList.add("a");
		iptopList.add("b");
		iptopList.add("a");
		iptopList.add("a");
		iptopList.add("a");

		// Runs in every round: entries from GIWTGVerif.pnmap overwrite equal keys in pnmap2 before
		// it is forwarded.
		pnmap2.putAll(GIWTGVerif.pnmap);
		
		Bundle nbjExtras = getIntent().getExtras();
		int nbj = nbjExtras.getInt("key",0);

		Bundle salExtras = getIntent().getExtras();
		int sal = salExtras.getInt("keysal",0);
		
		Bundle mancheExtras = getIntent().getExtras();
		final int manche = mancheExtras.getInt("keymanche",0);
		
		Bundle tourExtras = getIntent().getExtras();
		int tour = tourExtras.getInt("keytour",0);
		
		Bundle chronoExtras = getIntent().getExtras();
		final int chrono = chronoExtras.getInt("keychrono",0);
		
		Bundle manche2Extras = getIntent().getExtras();
		int manche2 = manche2Extras.getInt("keymanche2",0);
		Bundle manche3Extras = getIntent().getExtras();
		int manche3 = manche3Extras.getInt("keymanche3",0);
		
		Bundle finExtras = getIntent().getExtras();
		final int fin = finExtras.getInt("keyfin",0);
		// The return value is ignored; ReadReset's side effect on the reset field is what the next
		// test reads.
		ReadReset(getApplicationContext());
		// All routing, including the "Stop !" text, happens only when the reset text lacks "true";
		// otherwise the timer just ends with no navigation.
		if(!reset.contains("true")) {
			textChrono.setText("Stop !");
		// Routing order: untime first, then untimem2, then untimem3. In round two, onCreate
		// emptied untime, so this test fails and the untimem2 test decides.
		if (untime.size()!=0){
			final int isize = verifList.size();
			// With at least one confirmed word, keysize and keyzero 1 are sent; otherwise keyzero
			// 0 and no keysize.
			if (isize>0){
					textChrono.setText("Stop !");
			ccolorteam =null;
			final Intent intent = new Intent(GIWTGP7.this, GIWTGVerif.class);
			nbjExtras.putInt("key",nbj);
			intent.putExtras(nbjExtras);
			salExtras.putInt("keysal", sal);
			intent.putExtras(salExtras);
			
			mancheExtras.putInt("keymanche",manche);
			intent.putExtras(mancheExtras);
			tourExtras.putInt("keytour",tour);
			intent.putExtras(tourExtras);
			chronoExtras.putInt("keychrono",chrono);
			intent.putExtras(chronoExtras);
			Bundle ptopExtras2 = new Bundle();
			ptopExtras2.putInt("keyptop",23);
			intent.putExtras(ptopExtras2);
			intent.putStringArrayListExtra("stock_untime", untime);
			intent.putStringArrayListExtra("stock_untimem2", untimem2);
			intent.putStringArrayListExtra("stock_untimem3", untimem3);
			intent.putStringArrayListExtra("stock_list",verifList);
			intent.putStringArrayListExtra("stock_listp",iptopList);
			intent.putExtra("map", pnmap2);
		    intent.putExtra("map2",scoremap2);
		    Bundle size = new Bundle();
			size.putInt("keysize",isize);
			intent.putExtras(size);
			Bundle zero = new Bundle();
			zero.putInt("keyzero", 1);
			intent.putExtras(zero);


			unbindDrawables(findViewById(R.id.wtgt));
			startActivity(intent);
			unbindDrawables(findViewById(R.id.wtgt));
			}
			else{
				textChrono.setText("Stop !");
				ccolorteam =null;
				final Intent intent = new Intent(GIWTGP7.this, GIWTGVerif.class);
				nbjExtras.putInt("key",nbj);
				intent.putExtras(nbjExtras);
				salExtras.putInt("keysal", sal);
				intent.putExtras(salExtras);
			
				mancheExtras.putInt("keymanche",manche);
				intent.putExtras(mancheExtras);
				tourExtras.putInt("keytour",tour);
				intent.putExtras(tourExtras);
				chronoExtras.putInt("keychrono",chrono);
				intent.putExtras(chronoExtras);
				Bundle ptopExtras2 = new Bundle();
				ptopExtras2.putInt("keyptop",23);
			    intent.putExtra("map", pnmap2);
			    intent.putExtra("map2",scoremap2);
				intent.putExtras(ptopExtras2);
				intent.putStringArrayListExtra("stock_untime", untime);
				intent.putStringArrayListExtra("stock_untimem2", untimem2);
				intent.putStringArrayListExtra("stock_untimem3", untimem3);
				intent.putStringArrayListExtra("stock_list",verifList);
				intent.putStringArrayListExtra("stock_listp",iptopList);


				Bundle zero = new Bundle();
				zero.putInt("keyzero", 0);
				intent.putExtras(zero);

				unbindDrawables(findViewById(R.id.wtgt));
				startActivity(intent);
				unbindDrawables(findViewById(R.id.wtgt));
			}
		}
		else{
			// Round-two and round-three routes both sit under this test, so a timed-out
			// round-three turn reaches GIWTGVerifm3 only if keymanche2 is also at least 2 and
			// untimem2 is empty.
			if(manche2 >=2){
				if(untimem2.size() !=0){
					final int isize = verifList.size();
					// Confirmed words exist, so keysize is sent with keyzero 1; keysal and keytour
					// still go out through the merged incoming-extras bundles.
					if (isize>0){


						ccolorteam =null;
	                    textChrono.setText("Stop !");

						final Intent intent = new Intent(GIWTGP7.this, GIWTGVerifm2.class);
						nbjExtras.putInt("key",nbj);
						intent.putExtras(nbjExtras);
						
						mancheExtras.putInt("keymanche",manche);
						intent.putExtras(mancheExtras);
						chronoExtras.putInt("keychrono",chrono);
						intent.putExtras(chronoExtras);		

						intent.putStringArrayListExtra("stock_untime", untime);
						intent.putStringArrayListExtra("stock_untimem2", untimem2);
						intent.putStringArrayListExtra("stock_untimem3", untimem3);
						intent.putStringArrayListExtra("stock_untimex", untimeXX);
						intent.putStringArrayListExtra("stock_list",verifList);
						intent.putStringArrayListExtra("stock_listp",iptopList);
						intent.putExtra("map", pnmap2);
					    intent.putExtra("map2",scoremap2);
						Bundle size = new Bundle();
						size.putInt("keysize",isize);
						intent.putExtras(size);
						Bundle zero = new Bundle();
						zero.putInt("keyzero", 1);
						intent.putExtras(zero);
						
						// keymanche2 arrives through manche2Extras, which already holds the
						// incoming keymanche2.
						mancheExtras.putInt("keymanche2",manche2);
						intent.putExtras(manche2Extras);

						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));					
				
					}
					else{

						// Round two timed out with nothing confirmed: keyzero 0 and no keysize.
						textChrono.setText("Stop !");
						ccolorteam =null;
	                    
						final Intent intent = new Intent(GIWTGP7.this, GIWTGVerifm2.class);
						nbjExtras.putInt("key",nbj);
						intent.putExtras(nbjExtras);
						salExtras.putInt("keysal", sal);
						intent.putExtras(salExtras);
					
						mancheExtras.putInt("keymanche",manche);
						intent.putExtras(mancheExtras);
						tourExtras.putInt("keytour",tour);
						intent.putExtras(tourExtras);
						chronoExtras.putInt("keychrono",chrono);
						intent.putExtras(chronoExtras);
						Bundle ptopExtras2 = new Bundle();
						ptopExtras2.putInt("keyptop",23);
					    intent.putExtra("map", pnmap2);
					    intent.putExtra("map2",scoremap2);
						intent.putExtras(ptopExtras2);
						intent.putStringArrayListExtra("stock_untime", untime);
						intent.putStringArrayListExtra("stock_untimem2", untimem2);
						intent.putStringArrayListExtra("stock_untimem3", untimem3);
						intent.putStringArrayListExtra("stock_untimex", untimeXX);
						intent.putStringArrayListExtra("stock_list",verifList);
						intent.putStringArrayListExtra("stock_listp",iptopList);


						Bundle zero = new Bundle();
						zero.putInt("keyzero", 0);
						intent.putExtras(zero);
						
						mancheExtras.putInt("keymanche2",manche2);
						intent.putExtras(manche2Extras);
						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));
					}
				}
				else{
					// Reached only when untimem2 is empty, which onCreate arranges for round
					// three.
					if(manche3 >=3){
						if(untimem3.size() !=0){
							final int isize = verifList.size();
							// Round three with confirmed words sends keysize and keyzero 1, and
							// also forwards keymanche2 and keymanche3 explicitly.
							if (isize>0){
						
								textChrono.setText("Stop !");
				        
								ccolorteam =null;
								final Intent intent = new Intent(GIWTGP7.this, GIWTGVerifm3.class);
								nbjExtras.putInt("key",nbj);
								intent.putExtras(nbjExtras);
								salExtras.putInt("keysal", sal);
								intent.putExtras(salExtras);
								mancheExtras.putInt("keymanche",manche);
								intent.putExtras(mancheExtras);
								manche2Extras.putInt("keymanche2",manche2);
								intent.putExtras(manche2Extras);
								manche3Extras.putInt("keymanche3",manche3);
								intent.putExtras(manche3Extras);
								tourExtras.putInt("keytour",tour);
								intent.putExtras(tourExtras);
								chronoExtras.putInt("keychrono",chrono);
								intent.putExtras(chronoExtras);
								Bundle ptopExtras2 = new Bundle();
								ptopExtras2.putInt("keyptop",23);
								intent.putExtras(ptopExtras2);

								intent.putStringArrayListExtra("stock_untime", untime);
								intent.putStringArrayListExtra("stock_untimem2", untimem2);
								intent.putStringArrayListExtra("stock_untimem3", untimem3);
								intent.putStringArrayListExtra("stock_list",verifList);
								intent.putStringArrayListExtra("stock_listp",iptopList);
								intent.putExtra("map", pnmap2);
							    intent.putExtra("map2",scoremap2);
								Bundle size = new Bundle();
								size.putInt("keysize",isize);
								intent.putExtras(size);
								Bundle zero = new Bundle();
								zero.putInt("keyzero", 1);
								intent.putExtras(zero);
								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(intent);
								unbindDrawables(findViewById(R.id.wtgt));					
						
							}
							else{

								// Round three timed out with nothing confirmed: keyzero 0 and no
								// keysize.
								textChrono.setText("Stop !");

								ccolorteam =null;
			                    
								final Intent intent = new Intent(GIWTGP7.this, GIWTGVerifm3.class);
								nbjExtras.putInt("key",nbj);
								intent.putExtras(nbjExtras);
								salExtras.putInt("keysal", sal);
								intent.putExtras(salExtras);
							
								mancheExtras.putInt("keymanche",manche);
								intent.putExtras(mancheExtras);
								manche2Extras.putInt("keymanche2",manche2);
								intent.putExtras(manche2Extras);
								manche3Extras.putInt("keymanche3",manche3);
								intent.putExtras(manche3Extras);
								tourExtras.putInt("keytour",tour);
								intent.putExtras(tourExtras);
								chronoExtras.putInt("keychrono",chrono);
								intent.putExtras(chronoExtras);
								Bundle ptopExtras2 = new Bundle();
								ptopExtras2.putInt("keyptop",23);
							    intent.putExtra("map", pnmap2);
							    intent.putExtra("map2",scoremap2);
								intent.putExtras(ptopExtras2);
								intent.putStringArrayListExtra("stock_untime", untime);
								intent.putStringArrayListExtra("stock_untimem2", untimem2);
								intent.putStringArrayListExtra("stock_untimem3", untimem3);
								intent.putStringArrayListExtra("stock_list",verifList);
								intent.putStringArrayListExtra("stock_listp",iptopList);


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
	/**
	 * Integer division floors the remaining time, so 29400 ms shows as 29 and the last ticks show
	 * 0 before onFinish.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		textChrono.setText(""+millisUntilFinished / 1000);

      }


	}	
		/**
		 * Writes the given text into the app-private file reset.dat; MODE_PRIVATE replaces any
		 * earlier content, so a later ReadReset sees only this text; write errors are ignored.
		 */
		public void WriteReset(Context context, String reset) {
		    FileOutputStream fOut = null;
		    OutputStreamWriter osw = null;
		    File file = new File("reset.dat");
		    try{
		    	PrintWriter writer = new PrintWriter(file);
		    	writer.print("");
		    	writer.close();
		    }
		    catch (Exception ex) {
			 }

		    try {
		        fOut = context.openFileOutput("reset.dat", MODE_PRIVATE);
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
	     * Clears each background drawable's callback and, for ViewGroups, recurses into every
	     * child before removing them all, so the drawables no longer reference the views.
	     */
	    private void unbindDrawables(View view) {
	        if (view.getBackground() != null) {
	            view.getBackground().setCallback(null);
	        }
	        // AdapterView is skipped because its removeAllViews throws
	        // UnsupportedOperationException.
	        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
	            // Children are visited before removeAllViews, since the loop needs them still
	            // attached to find them by index.
	            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	                    unbindDrawables(((ViewGroup) view).getChildAt(i));
	            }
	            ((ViewGroup) view).removeAllViews();
	        }
	    }
	}
