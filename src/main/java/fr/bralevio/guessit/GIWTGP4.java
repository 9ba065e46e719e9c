/*
 * Runs one timed guessing turn. onCreate picks the active round from the keymanche3, keymanche2
 * and keymanche extras, checked in that order. It copies that round's scores, names and untimeX
 * list from the matching verification class and labels the two players for the "key" value. The
 * start button's first click starts a 30-second MyCountDownTimer and shows a random word. Each
 * later click moves the shown word from the round's list into verifList and shows another, while
 * the pass button swaps in a different word. When the list empties, or the timer finishes and
 * reset.dat holds no "true", the lists, maps and counters go into an Intent for that round's
 * verification screen; the static lists and maps outlive this activity and are shared with those
 * screens.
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
 * Static members below are shared with the verification screens and survive from one turn to the
 * next; the view fields, timer and timerHasStarted belong to a single instance.
 */
public class GIWTGP4 extends Activity
{ 
	/**
	 * Holds the same list object that GIWTGVerif.untime4 referred to when this class was loaded,
	 * so removing a guessed word here also shrinks that list; untimem2 and untimem3 below alias
	 * their sources the same way.
	 */
	public static ArrayList<String> untime = GIWTGVerif.untime4; 
	/**
	 * Filled in onCreate from the current round's untimeX list and passed on as "stock_untimex";
	 * addAll copies the entries, so later clears of this list do not empty the source.
	 */
	public static ArrayList<String> untimeXX = new ArrayList<String>(); 
	public static ArrayList<String> untimem2 = GIWTGVerifm2.untime4m2; 
	public static ArrayList<String> untimem3 = GIWTGVerifm3.untime4m3;  
	/**
	 * Words confirmed during this turn, in the order they were confirmed; cleared in onCreate, and
	 * its size at hand-off becomes the "keysize" extra.
	 */
	public static ArrayList<String> verifList=new ArrayList<String>();  	 
	private final long startTime = 45 * 1000;
	private final long startTime2 = 40 * 1000;
	private final long startTime3 = 35 * 1000;	
	/**
	 * The timer is built from this 30 000 ms value and ticks every interval (1 000 ms); its
	 * seconds value, 30, is also appended to the timer label in onCreate.
	 */
	private final long startTime4 = 30 * 1000;	
	private final long interval = 1 * 1000;
	public TextView textChrono; 	
	/**
	 * Player names keyed "Player1", "Player2" and so on, refilled in onCreate from the current
	 * round's pnmap; the name line reads its pair from here.
	 */
	public static HashMap<String, String> pnmap2 = new HashMap<String, String>(); 
	private Button startB; 
	ImageView ccolorteam; 
	String[] veriflist;	
	/**
	 * Score map refilled from the round's verification class in onCreate and handed on unchanged
	 * as the "map2" extra.
	 */
	public static HashMap<String, Integer> scoremap2 = new HashMap<String, Integer>();
	/**
	 * Cleared in onCreate; four one-letter markers are appended just before each hand-off and in
	 * onFinish, and the list travels as "stock_listp".
	 */
	public static ArrayList<String> iptopList = new ArrayList<String>(); 
	public TextView PName;  
	private Button pass; 
	/**
	 * One generator serves every pick: the first word, the word after each confirm, and each pass
	 * replacement.
	 */
	Random random = new Random(); 
	TextView txt1;
	ImageView ttextround; 
	String[] iptoplist; 
	/**
	 * Built lazily on the first start click so that later clicks, the cancel calls before a
	 * hand-off and onFinish all refer to the same timer.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * False until the first start click; afterwards each start click confirms the shown word
	 * instead of starting the turn.
	 */
	private boolean timerHasStarted = false;
	/**
	 * Set only by ReadReset from reset.dat; onFinish tests it for "true" before handing off.
	 */
	String reset = null; 
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.giwordstoguess);  
    	verifList.clear();   	
    	// This local, not the field of the same name, is the view both click listeners capture; it
    	// stays hidden until the start button is pressed.
    	final TextView txt1 = (TextView) findViewById(R.id.merde); 
    	ttextround = (ImageView) findViewById(R.id.textround);  
    	ttextround.setBackgroundResource(R.drawable.wordseleccalque);  
    	verifList.clear();
    	iptopList.clear();
    	// Removing these extras from the activity's own Intent means every later
    	// getIntent().getExtras() in this class no longer carries the previous screen's word
    	// lists, end flag or zero flag.
    	getIntent().removeExtra("stock_list");  	
    	getIntent().removeExtra("stock_listp"); 
    	getIntent().removeExtra("keyfin"); 
    	getIntent().removeExtra("keyzero");
    	getIntent().removeExtra("keyresults2");
    	getIntent().removeExtra("keyresults3");   
    	textChrono = (TextView) findViewById(R.id.timer);    
    	// Whatever text the layout gives the timer label is followed by "30" (30 000 / 1000);
    	// onTick later replaces the whole text with the remaining seconds.
    	textChrono.setText(textChrono.getText() + String.valueOf((startTime4 / 1000)));    
    	startB = (Button)findViewById(R.id.bstartchrono);   	 
    	pass = (Button) findViewById(R.id.bpass);
    	pass.setTextColor(Color.parseColor("#ffffff"));
    	startB.setTextColor(Color.parseColor("#ffffff")); 
    	// Pass stays hidden until the turn starts, so no word can be skipped before one is shown.
    	pass.setVisibility(View.GONE);
    	Bundle manche = getIntent().getExtras(); 															
    	// Each round flag defaults to 0 when absent, so in onCreate only a flag equal to its round
    	// number (1, 2 or 3) selects that round.
    	int imanche = manche.getInt("keymanche",0); 
    	Bundle manche2 = getIntent().getExtras();
    	int imanche2 = manche2.getInt("keymanche2",0);
    	Bundle manche3 = getIntent().getExtras(); 
    	int imanche3 = manche3.getInt("keymanche3",0);
    	Bundle nbj = getIntent().getExtras();  
    	// The "key" value drives both the team colour and which second player is named; a value
    	// outside 4 to 12 gets the orange background and leaves the name line untouched.
    	int inbj = nbj.getInt("key",0); 
    	txt1.setVisibility(View.GONE);     	
    	ccolorteam = (ImageView) findViewById(R.id.colorteam2);    		
    	final TextView rul2 = (TextView) findViewById(R.id.consigne2);      
        TextView round = (TextView) findViewById(R.id.nround);	  	
        textChrono = (TextView) findViewById(R.id.timer);     
        // 4 and 5 use the red background, 6 and 7 the green one, and every other value the orange
        // one; the timer text is black in each case.
        if (inbj == 4)
        {
        	ccolorteam.setBackgroundResource(R.drawable.unifondrouge);  
        	textChrono.setTextColor(Color.parseColor("#000000"));
        }
		else if (inbj == 5)
		{
			ccolorteam.setBackgroundResource(R.drawable.unifondrouge);
			textChrono.setTextColor(Color.parseColor("#000000")); 
		}
		else if (inbj == 6)				 	
		{ 
			ccolorteam.setBackgroundResource(R.drawable.unifondvert);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}
		else if (inbj == 7)				 	
		{ 
			ccolorteam.setBackgroundResource(R.drawable.unifondvert);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}
		else 
		{
			ccolorteam.setBackgroundResource(R.drawable.unifondorange); 
			textChrono.setTextColor(Color.parseColor("#000000"));
		}  	
		round.setTextColor(Color.parseColor("#ffffff"));
		rul2.setTextColor(Color.parseColor("#000000")); 
		String fontPath2 = "fonts/AMBLE-BOLD.TTF";
		// The bold font is loaded from assets once here and reused for the word, timer, round
		// title, rules and both buttons.
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);  
	    txt1.setTypeface(tf2);
	    textChrono.setTypeface(tf2); 
        // Round 3 is checked before 2 and 1, so a lower flag still present does not override it.
        // Emptying untime and untimem2 here leaves the round-3 list as the first non-empty one,
        // which is what steers onFinish's list-by-list cascade to GIWTGVerifm3.
        if (imanche3 == 3)
        {
        	untime.clear();
        	untimem2.clear();
        	scoremap2.clear();
       	 	// putAll copies the entries into scoremap2, so clearing scoremap2 at the start of a
       	 	// later turn leaves GIWTGVerifm3.scoremap intact.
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
        else if (imanche2 == 2)
        {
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
        else if (imanche == 1)
        {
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
      	// This local view, not the PName field, is the one that receives the player line.
      	final TextView PName = (TextView) findViewById(R.id.pname);	  
      	pass.setText(getString(R.string.btpass));
    	startB.setText(getString(R.string.go)); 
    	pass.setTypeface(tf2);   			
    	startB.setTypeface(tf2);
      	// Player4 is always named first; the partner is Player2 for 4 and 5, Player1 for 6,
      	// Player6 for 7, Player8 for 8, Player9 for 9 to 11 and Player10 for 12.
      	if (inbj == 4)
      	{      			 
      		// A missing key makes get return null, and String.valueOf then shows the text "null"
      		// instead of throwing.
      		String tname2 = pnmap2.get("Player4"); 
      		String tname3 = pnmap2.get("Player2"); 
      		String fontPath = "fonts/AMBLE-BOLD.TTF";
        	Typeface tf = Typeface.createFromAsset(getAssets(),fontPath);     
        	PName.setTypeface(tf);     	
      		// French text is the first name, playingwith, a space and the second name; other
      		// languages add a space and playingwith2 after the second name.
      		if (Locale.getDefault().getLanguage().equals("fr"))
      		{
      		PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3)); 
      		}
      		else 
      		{
      			PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3) + " " + getString(R.string.playingwith2)); 
      		} 		
      	}
      	if (inbj == 5)
      	{      			 
      		String tname2 = pnmap2.get("Player4"); 
      		String tname3 = pnmap2.get("Player2"); 
      		String fontPath = "fonts/AMBLE-BOLD.TTF";
        	Typeface tf = Typeface.createFromAsset(getAssets(),fontPath);     
        	PName.setTypeface(tf);     	
      		if (Locale.getDefault().getLanguage().equals("fr"))
      		{
      		PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3));     		
      		}
      		else 
      		{
      			PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3) + " " + getString(R.string.playingwith2)); 
      		} 		
      	} 
      	if (inbj == 6)				 	
      	{ 
      		String tname2 = pnmap2.get("Player4"); 
      		String tname3 = pnmap2.get("Player1"); 	      		
    		String fontPath = "fonts/AMBLE-BOLD.TTF";
          	Typeface tf = Typeface.createFromAsset(getAssets(),fontPath);     
          	PName.setTypeface(tf);     	
        	if (Locale.getDefault().getLanguage().equals("fr"))
        	{
        	PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3));       	
        	}
        	else 
        	{
        		PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3) + " " + getString(R.string.playingwith2)); 
        	}
      	}
      	if (inbj == 7)				 	
      	{ 
      		String tname2 = pnmap2.get("Player4"); 
      		String tname3 = pnmap2.get("Player6"); 	
      		String fontPath = "fonts/AMBLE-BOLD.TTF";
          	Typeface tf = Typeface.createFromAsset(getAssets(),fontPath);     
          	PName.setTypeface(tf);    	
        	if (Locale.getDefault().getLanguage().equals("fr"))
        	{
        	PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3));       	
        	}
        	else 
        	{
        		PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3) + " " + getString(R.string.playingwith2)); 
        	}
      	}
      	if (inbj == 8)				 	
      	{ 
      		String tname2 = pnmap2.get("Player4"); 
      		String tname3 = pnmap2.get("Player8"); 	
      		String fontPath = "fonts/AMBLE-BOLD.TTF";
          	Typeface tf = Typeface.createFromAsset(getAssets(),fontPath);     
          	PName.setTypeface(tf);    	
        	if (Locale.getDefault().getLanguage().equals("fr"))
        	{
        	PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3));       	
        	}
        	else 
        	{
        		PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3) + " " + getString(R.string.playingwith2)); 
        	}
      	}
        if (inbj == 9)				 	
     	{ 
     		String tname2 = pnmap2.get("Player4"); 
     		String tname3 = pnmap2.get("Player9"); 	  		
     		String fontPath = "fonts/AMBLE-BOLD.TTF";
          	Typeface tf = Typeface.createFromAsset(getAssets(),fontPath);     
          	PName.setTypeface(tf);
        	if (Locale.getDefault().getLanguage().equals("fr"))
        	{
        	PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3));       	
        	}
        	else 
        	{
        		PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3) + " " + getString(R.string.playingwith2)); 
        	}
     	}
        if (inbj == 10)				 	
     	{ 
     		String tname2 = pnmap2.get("Player4"); 
     		String tname3 = pnmap2.get("Player9"); 	  		
     		String fontPath = "fonts/AMBLE-BOLD.TTF";
          	Typeface tf = Typeface.createFromAsset(getAssets(),fontPath);     
          	PName.setTypeface(tf);     
        	if (Locale.getDefault().getLanguage().equals("fr"))
        	{
        	PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3));       	
        	}
        	else 
        	{
        		PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3) + " " + getString(R.string.playingwith2)); 
        	} 
     	}
        if (inbj == 11)				 	
     	{ 
     		String tname2 = pnmap2.get("Player4"); 
     		String tname3 = pnmap2.get("Player9"); 	  		
     		String fontPath = "fonts/AMBLE-BOLD.TTF";
          	Typeface tf = Typeface.createFromAsset(getAssets(),fontPath);     
          	PName.setTypeface(tf);    	
        	if (Locale.getDefault().getLanguage().equals("fr"))
        	{
        	PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3));       	
        	}
        	else 
        	{
        		PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3) + " " + getString(R.string.playingwith2)); 
        	}
     	}
        if (inbj == 12)				 	
     	{ 
     		String tname2 = pnmap2.get("Player4"); 
     		String tname3 = pnmap2.get("Player10"); 	  		
     		String fontPath = "fonts/AMBLE-BOLD.TTF";
          	Typeface tf = Typeface.createFromAsset(getAssets(),fontPath);     
          	PName.setTypeface(tf);    	
        	if (Locale.getDefault().getLanguage().equals("fr"))
        	{
        	PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3));       	
        	}
        	else 
        	{
        		PName.setText(String.valueOf(tname2) + getString(R.string.playingwith) + " " + String.valueOf(tname3) + " " + getString(R.string.playingwith2)); 
        	}
     	}
        // These values are read from the Intent once, when the listener is created, so every click
        // sees the round flags present at that moment.
        pass.setOnClickListener(new View.OnClickListener()
        {   
 			Bundle tour = getIntent().getExtras();	  
        	int itour=tour.getInt("keytour",0);  
        	Bundle isal = getIntent().getExtras();
    		int i=isal.getInt("keysal",0);
    		Bundle manche = getIntent().getExtras(); 															
        	int imanche = manche.getInt("keymanche",0);
        	Bundle manche2 = getIntent().getExtras();
        	int imanche2 = manche2.getInt("keymanche2",0);
        	Bundle manche3 = getIntent().getExtras(); 
        	int imanche3 = manche3.getInt("keymanche3",0);
        	
    		
            @Override	 
            public void onClick(View view)
            {	                 
            	// A short sound is created and started per click and frees itself in its own
            	// completion callback, so click players do not pile up.
            	MediaPlayer nomp = MediaPlayer.create(GIWTGP4.this, R.raw.nosound);
				nomp.start();  
				nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  
            	{
        		    @Override
        		    public void onCompletion(MediaPlayer nomp)
        		    {
        		    	nomp.release(); 
        		       
        		    }
            	}); 
            	// Uses the same round order as onCreate: 3, then 2, then 1.
            	if (imanche3 == 3)
            	{
            		// With one word left there is nothing else to swap to, so the button is
            		// hidden; otherwise the do-while below could never find a different word.
            		if (untimem3.size()== 1)
            		{
            			pass.setVisibility(View.GONE);  
            		}
            		else
            		{  
	            		// Draws until the pick differs from the shown text; with 3 words, each
	            		// draw hits the current one with chance 1/3, so the loop repeats until one
	            		// of the other two comes up. Duplicates of the shown word are rejected
	            		// too.
	            		String s2 = txt1.getText().toString();  
		        		String s; 
		        		do 
		        		{ 
		            		int index = random.nextInt(untimem3.size());
		            		s = untimem3.get(index); 
		        		}
		        		while (s2.equals(s));   
		        		txt1.setText(s); 
            		}
            	}
            	else if(imanche2 == 2)
            	{ 
            		if (untimem2.size()== 1)
            		{
            			pass.setVisibility(View.GONE); 
            		}
            		else
            		{  
	            		String s2 = txt1.getText().toString();  
		        		String s; 
		        		do 
		        		{ 
		            		int index = random.nextInt(untimem2.size());
		            		s = untimem2.get(index); 
		        		}
		        		while (s2.equals(s));   
		        		txt1.setText(s); 
            		}
            	}
            	else if(imanche == 1)
            	{
            		if(untime.size()== 1)
	      	          { 
	      	        	 pass.setVisibility(View.GONE); 
	      	          }
		                else 
		                {
		                	String s2 = txt1.getText().toString();   
			        		String s; 
			        		do 
			        		{ 
			            		int index = random.nextInt(untime.size());
			            		s = untime.get(index); 
			        		}
			        		while (s2.equals(s));   
			        		txt1.setText(s);  
		             	}
            	}
             }
         });		  
        // All extras are captured once when the listener is built; the same Bundle objects are
        // later refilled and attached to the outgoing Intent.
        startB.setOnClickListener(new View.OnClickListener() 
        {  
        	Bundle isal = getIntent().getExtras();   
        	int i=isal.getInt("keysal",0);
        	Bundle manche = getIntent().getExtras(); 																	
        	int imanche = manche.getInt("keymanche",0);
        	Bundle chrono = getIntent().getExtras();
        	int ichrono=chrono.getInt("keychrono",0); 
        	Bundle tour = getIntent().getExtras();
        	int itour=tour.getInt("keytour",0); 
        	Bundle nbj = getIntent().getExtras();
        	int inbj = nbj.getInt("key",0);	
        	Bundle manche2 = getIntent().getExtras();
        	int imanche2 = manche2.getInt("keymanche2",0);
        	Bundle manche3 = getIntent().getExtras(); 
        	int imanche3 = manche3.getInt("keymanche3",0);
        	// Created once, when the listener is built, and shared by all clicks. It is released
        	// when playback completes, or stopped and released when the list runs out.
        	final MediaPlayer chronomp = MediaPlayer.create(GIWTGP4.this, R.raw.chronosong);
        	 
        	@Override             
            public void onClick(View view) 
            { 
        		// Reveals the word view, which then stays visible for the rest of the turn.
        		txt1.setVisibility(View.VISIBLE);   
        		// The first click makes the turn's timer and starts it; later clicks keep the same one.
        		if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);
        		// The confirm sound plays only once the turn has started; on the starting click
        		// this player is released at once instead.
        		MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.yessound); 
			    if (timerHasStarted)
			    {
			    yesmp.start();
			    } else {
			    	yesmp.release();
			    }
			    yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		    	{
					@Override
					public void onCompletion(MediaPlayer yesmp)
				    {
						yesmp.release(); 
					}
		    	});
			    // Same round order as onCreate: only the first matching flag decides which list
			    // and which verification screen are used.
			    if (imanche3 == 3)
			    {
			    	// A list already empty at click time goes straight to the hand-off, even when
			    	// the timer was never started.
			    	if (untimem3.size() == 0)
			            {
			            	// Read before the Intent is built: the number of words confirmed this
			            	// turn, sent as "keysize".
			            	int isize = verifList.size(); 
			            	 
			            	// Hiding the start button and cancelling the timer keep a further
			            	// click or onFinish from launching a second verification screen.
			            	startB.setVisibility(View.GONE);
			            	chronomp.stop(); 
			            	chronomp.release();
			            	// Four one-letter markers are appended to iptopList before it is sent
			            	// as "stock_listp".
			            	iptopList.add("a"); 
			            	iptopList.add("b"); 
			            	iptopList.add("c"); 
			            	iptopList.add("d");
			            	countDownTimer.cancel();  
		            		// Drops this activity's reference to the team-colour view before the
		            		// layout is torn down.
		            		ccolorteam = null; 
		            		// Detaches drawable callbacks and empties the layout under wtgt before
		            		// the next screen is started.
		            		unbindDrawables(findViewById(R.id.wtgt));  
		            		// Round-3 hand-off to GIWTGVerifm3 with keyfin 1, keyptop 41, keyzero
		            		// 1 and keysize, plus every word list and both maps.
		            		final Intent r2 = new Intent(GIWTGP4.this, GIWTGVerifm3.class);	   			            		
		            		nbj.putInt("key",inbj);  
								r2.putExtras(nbj);	   
							isal.putInt("keysal",i);
								r2.putExtras(isal);  
							Bundle ifin=new Bundle();  
								ifin.putInt("keyfin", 1);
								r2.putExtras(ifin);  
							manche.putInt("keymanche",imanche);
								r2.putExtras(manche);  
							tour.putInt("keytour",itour);
								r2.putExtras(tour);  
							chrono.putInt("keychrono",ichrono); 
								r2.putExtras(chrono);  
							Bundle ptop=new Bundle();  
								ptop.putInt("keyptop", 41);
								r2.putExtras(ptop); 
							r2.putStringArrayListExtra("stock_untime", untime); 
							r2.putStringArrayListExtra("stock_untimex", untimeXX); 
							r2.putStringArrayListExtra("stock_untimem2", untimem2); 
							r2.putStringArrayListExtra("stock_untimem3", untimem3); 
							r2.putStringArrayListExtra("stock_list", verifList);   
							r2.putStringArrayListExtra("stock_listp", iptopList);
							r2.putExtra("map", pnmap2);
							r2.putExtra("map2", scoremap2);  
							manche.putInt("keymanche2",imanche2);
								r2.putExtras(manche2); 
							Bundle size = new Bundle();
							   size.putInt("keysize", isize);
							   r2.putExtras(size); 
							   Bundle zero=new Bundle();  
          	                   zero.putInt("keyzero", 1);
          	                   r2.putExtras(zero); 
          	                // By now the first unbindDrawables call has removed the children of
          	                // wtgt, so this pass only touches the root's own background.
          	                GIWTGP4.this.startActivity(r2); 
          	                unbindDrawables(findViewById(R.id.wtgt)); 
			            }
			            else 
			            {
			              // The first click on a non-empty list starts the turn: timer, OK label,
			              // pass button, a random word and the background song.
			              if (!timerHasStarted)
			              {
			            	countDownTimer.start();
			                startB.setText(getString(R.string.btok));
			                timerHasStarted = true;
			                pass.setVisibility(View.VISIBLE); 
			                // Any word may come first, since there is no shown word yet to avoid.
			                int index = random.nextInt(untimem3.size());
			        		String s = untimem3.get(index);
	  		            	txt1.setText(String.valueOf(s));
	  		            	chronomp.start(); 
	  		            	// The song's player releases itself if it plays to the end before the
	  		            	// list runs out.
	  		            	chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
	      	  		    	{
	      	  					@Override
	      	  					public void onCompletion(MediaPlayer chronomp)
	      	  				    {
	      	  						chronomp.release();
	      	  					}
	      	  		    	});
			                } 
			            else 
			            {  
			            	  // A later click confirms the shown word: it is appended to verifList
			            	  // and its first equal entry is removed from the round's list.
			            	  String s = txt1.getText().toString(); 
			      	          verifList.add(s); 
			      	          untimem3.remove(s);
			      	          // Pass is hidden at one word left, matching the pass listener's own
			      	          // guard.
			      	          if (untimem3.size()== 1)
			      	          { 
			      	        	 pass.setVisibility(View.GONE);
			      	          }
			      	          	// Confirming the last word ends the turn at once, with the same
			      	          	// hand-off as a list found empty at click time.
			      	          	if (untimem3.size() == 0)
			      	          	{
				            		int isize = verifList.size(); 
				         			 startB.setVisibility(View.GONE);   
				         			 chronomp.stop();
				         			 chronomp.release();
				                	 iptopList.add("a");	
				                	 iptopList.add("b");	
				                	 iptopList.add("c");	
				                	 iptopList.add("d"); 	
				                	 countDownTimer.cancel();	                	
				                	 ccolorteam = null;
				                	 unbindDrawables(findViewById(R.id.wtgt));
				                	 final Intent r2 = new Intent(GIWTGP4.this, GIWTGVerifm3.class);	   			            		
				                	 nbj.putInt("key",inbj);  
										r2.putExtras(nbj);	   
									 isal.putInt("keysal",i);
										r2.putExtras(isal);  
									 Bundle ifin=new Bundle();  
										ifin.putInt("keyfin", 1);
										r2.putExtras(ifin);  
									 manche.putInt("keymanche",imanche);
										r2.putExtras(manche);  
									 tour.putInt("keytour",itour);
										r2.putExtras(tour);  
									 chrono.putInt("keychrono",ichrono); 
										r2.putExtras(chrono);  
									 Bundle ptop=new Bundle();  
										ptop.putInt("keyptop", 41);
										r2.putExtras(ptop); 
									 r2.putStringArrayListExtra("stock_untime", untime); 
									 r2.putStringArrayListExtra("stock_untimex", untimeXX); 
									 r2.putStringArrayListExtra("stock_untimem2", untimem2); 
									 r2.putStringArrayListExtra("stock_untimem3", untimem3); 
									 r2.putStringArrayListExtra("stock_list", verifList);   
									 r2.putStringArrayListExtra("stock_listp", iptopList); 
									 r2.putExtra("map", pnmap2);  
									 r2.putExtra("map2", scoremap2); 
											Bundle size = new Bundle();
											size.putInt("keysize", isize);
											r2.putExtras(size);   
							    		   Bundle zero=new Bundle();  
							    		   zero.putInt("keyzero", 1); 
							    		   r2.putExtras(zero); 
				         			  GIWTGP4.this.startActivity(r2);
				         			  unbindDrawables(findViewById(R.id.wtgt));   
			      	          	}
			      	          	else 
			      	          	{  
			      	        	  // The next word is drawn from what remains; the confirmed word
			      	        	  // can reappear only if the list held a duplicate of it.
			      	        	  int index = random.nextInt(untimem3.size());
			      		          String s2 = untimem3.get(index);  
			                      txt1.setText(String.valueOf(s2));  	 
			         		 	}
			                } 
			        }  
			    }  
				else if (imanche2 == 2)
				{
					// Round 2 follows the round-3 steps with untimem2 and GIWTGVerifm2.
					if (untimem2.size() == 0)
			            {
			            	int isize = verifList.size(); 
			            	 
			            	startB.setVisibility(View.GONE);
			            	chronomp.stop();
			            	chronomp.release();
			            	iptopList.add("a"); 
			            	iptopList.add("b"); 
			            	iptopList.add("c"); 
			            	iptopList.add("d"); 
			            	countDownTimer.cancel();  
		            		ccolorteam = null; 
		            		unbindDrawables(findViewById(R.id.wtgt));
		            		 	// Round-2 hand-off: the same extras as round 3, sent to
		            		 	// GIWTGVerifm2.
		            		 	final Intent r2 = new Intent(GIWTGP4.this, GIWTGVerifm2.class);	   			            		
		            			nbj.putInt("key",inbj);  
									r2.putExtras(nbj);	   
								isal.putInt("keysal",i);
									r2.putExtras(isal);   
								Bundle ifin=new Bundle();  
									ifin.putInt("keyfin", 1);
									r2.putExtras(ifin); 
								manche.putInt("keymanche",imanche);
									r2.putExtras(manche);  
								tour.putInt("keytour",itour);
									r2.putExtras(tour);  
								chrono.putInt("keychrono",ichrono); 
									r2.putExtras(chrono);  
								Bundle ptop=new Bundle();  
									ptop.putInt("keyptop", 41);
									r2.putExtras(ptop); 
								r2.putStringArrayListExtra("stock_untime", untime); 
								r2.putStringArrayListExtra("stock_untimex", untimeXX); 
								r2.putStringArrayListExtra("stock_untimem2", untimem2); 
								r2.putStringArrayListExtra("stock_untimem3", untimem3); 
								r2.putStringArrayListExtra("stock_list", verifList);   
								r2.putStringArrayListExtra("stock_listp", iptopList); 
								r2.putExtra("map", pnmap2);  
								r2.putExtra("map2", scoremap2);  
								manche.putInt("keymanche2",imanche2); 
									r2.putExtras(manche2); 
								Bundle size = new Bundle();
								size.putInt("keysize", isize);
								r2.putExtras(size); 
								Bundle zero=new Bundle();  
          	                     zero.putInt("keyzero", 1);
          	                     r2.putExtras(zero);
          	                GIWTGP4.this.startActivity(r2); 
          	                unbindDrawables(findViewById(R.id.wtgt)); 
			            }
			            else 
			            {
			              // Starting click for round 2: timer, OK label, pass button, first word
			              // and song.
			              if (!timerHasStarted)
			              {
			            	countDownTimer.start();
			                startB.setText(getString(R.string.btok));
			                timerHasStarted = true;
			                pass.setVisibility(View.VISIBLE); 
			                int index = random.nextInt(untimem2.size());
			        		String s = untimem2.get(index);
	  		            	txt1.setText(String.valueOf(s));
	  		            chronomp.start(); 
	  		            	chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
	      	  		    	{
	      	  					@Override
	      	  					public void onCompletion(MediaPlayer chronomp)
	      	  				    {
	      	  						chronomp.release();
	      	  					}
	      	  		    	});
			                } 
			            else 
			            {  
			            	  // Confirm for round 2: record the word, remove it from untimem2,
			            	  // then either finish or show another.
			            	  String s = txt1.getText().toString(); 
			      	          verifList.add(s); 
			      	          untimem2.remove(s);
			      	          if (untimem2.size()== 1)
			      	          { 
			      	        	 pass.setVisibility(View.GONE);
			      	          }
			      	          	if (untimem2.size() == 0)
			      	          	{
				            		int isize = verifList.size(); 
				         			 startB.setVisibility(View.GONE);   
				         			 chronomp.stop();
				         			 chronomp.release();
				                	 iptopList.add("a");	
				                	 iptopList.add("b");	
				                	 iptopList.add("c");	
				                	 iptopList.add("d");	
				                	 countDownTimer.cancel();	                	
				                	 ccolorteam = null;
				                	 unbindDrawables(findViewById(R.id.wtgt));
				                	 final Intent r2 = new Intent(GIWTGP4.this, GIWTGVerifm2.class);	   			            		
				                	 nbj.putInt("key",inbj);  
										r2.putExtras(nbj);	   
									 isal.putInt("keysal",i);
										r2.putExtras(isal);    
									 Bundle ifin=new Bundle();  
										ifin.putInt("keyfin", 1);
										r2.putExtras(ifin);
									 manche.putInt("keymanche",imanche);
										r2.putExtras(manche);  
									 tour.putInt("keytour",itour);
										r2.putExtras(tour);  
									 chrono.putInt("keychrono",ichrono); 
										r2.putExtras(chrono);  
									 Bundle ptop=new Bundle();  
										ptop.putInt("keyptop", 41);
										r2.putExtras(ptop); 
									 r2.putStringArrayListExtra("stock_untime", untime); 
									 r2.putStringArrayListExtra("stock_untimex", untimeXX); 
									 r2.putStringArrayListExtra("stock_untimem2", untimem2); 
									 r2.putStringArrayListExtra("stock_untimem3", untimem3); 
									 r2.putStringArrayListExtra("stock_list", verifList);   
									 r2.putStringArrayListExtra("stock_listp", iptopList);
									 r2.putExtra("map", pnmap2);  
									 r2.putExtra("map2", scoremap2);  
											Bundle size = new Bundle();
											size.putInt("keysize", isize);
											r2.putExtras(size); 
							    		   Bundle zero=new Bundle();  
											zero.putInt("keyzero", 1); 
											r2.putExtras(zero); 
				         			  GIWTGP4.this.startActivity(r2);
				         			  unbindDrawables(findViewById(R.id.wtgt)); 
			      	          	}
			      	          	else 
			      	          	{  
			      	        	  int index = random.nextInt(untimem2.size());
			      		          String s2 = untimem2.get(index);  
			                      txt1.setText(String.valueOf(s2));  	 
			         		 	}
			                } 
			        }
				}  
			    else if (imanche == 1)
			    {
			    	// Round 1 uses untime and GIWTGVerif; its markers are "a", "b", "c" and "c".
			    	if (untime.size() == 0)
		            {
		            	int isize = verifList.size(); 
		            	
		            	startB.setVisibility(View.GONE);
		            	chronomp.stop();
		            	chronomp.release();
		            	iptopList.add("a"); 
		            	iptopList.add("b"); 
		            	iptopList.add("c"); 
		            	iptopList.add("c"); 
		            	countDownTimer.cancel();
		            	ccolorteam = null;
		            	unbindDrawables(findViewById(R.id.wtgt));
		            		// Round-1 hand-off to GIWTGVerif; keyzero and keysize are attached in
		            		// the reverse order of the other rounds, which gives the same set of
		            		// extras.
		            		final Intent r2 = new Intent(GIWTGP4.this, GIWTGVerif.class);	   			            		
		            		 	nbj.putInt("key",inbj);  
								r2.putExtras(nbj);	   
							isal.putInt("keysal",i);
								r2.putExtras(isal);    
							Bundle ifin=new Bundle();  
								ifin.putInt("keyfin", 1);
								r2.putExtras(ifin);
							manche.putInt("keymanche",imanche);
								r2.putExtras(manche);  
							tour.putInt("keytour",itour);
								r2.putExtras(tour);  
							chrono.putInt("keychrono",ichrono); 
								r2.putExtras(chrono);  
							Bundle ptop=new Bundle();  
								ptop.putInt("keyptop", 41);
								r2.putExtras(ptop); 
							r2.putStringArrayListExtra("stock_untime", untime); 
							r2.putStringArrayListExtra("stock_untimex", untimeXX); 
							r2.putStringArrayListExtra("stock_untimem2", untimem2); 
							r2.putStringArrayListExtra("stock_untimem3", untimem3); 
							r2.putStringArrayListExtra("stock_list", verifList);   
							r2.putStringArrayListExtra("stock_listp", iptopList); 
							r2.putExtra("map", pnmap2);  
							r2.putExtra("map2", scoremap2);   
							Bundle zero=new Bundle();  
          	                 zero.putInt("keyzero", 1);
          	                 r2.putExtras(zero);
							Bundle size = new Bundle();
	                        size.putInt("keysize", isize);
	                        r2.putExtras(size);
						   GIWTGP4.this.startActivity(r2); 
						   unbindDrawables(findViewById(R.id.wtgt));
		             }
		             else 
		             {
		               if (!timerHasStarted)
		               {
		            	   startB.setText(getString(R.string.btok));
		            	   countDownTimer.start();
		            	   timerHasStarted = true;
		            	   pass.setVisibility(View.VISIBLE); 
		            	   int index = random.nextInt(untime.size());
		            	   String s = untime.get(index);
		            	   txt1.setText(String.valueOf(s));
	                       chronomp.start();
	                       	chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
      	  		    	{
      	  					@Override
      	  					public void onCompletion(MediaPlayer chronomp)
      	  				    {
      	  						chronomp.release();
      	  					}
      	  		    	}); 
		               }
		               else 
		               {  
		                  // Confirm for round 1: record the word, remove its first copy from
		                  // untime, then finish or draw again.
		                  String s = txt1.getText().toString(); 
		                  verifList.add(s);
		                  untime.remove(s); 
		                  if(untime.size() == 1) 
		                  { 		        	 
		                     pass.setVisibility(View.GONE);       
		                  }
		               
		                  if(untime.size() == 0) 
		                  {
		                	int isize = verifList.size();
		                	chronomp.stop();
		                	chronomp.release();
		                	iptopList.add("a"); 
			            	iptopList.add("b"); 
			            	iptopList.add("c"); 
			            	iptopList.add("c"); 
		                  	countDownTimer.cancel();
		                  	ccolorteam = null;
		                  	unbindDrawables(findViewById(R.id.wtgt));
		                  	final Intent r2 = new Intent(GIWTGP4.this, GIWTGVerif.class);	   			            		
			            		 	nbj.putInt("key",inbj);  
									r2.putExtras(nbj);	   
								isal.putInt("keysal",i);
									r2.putExtras(isal);    
								Bundle ifin=new Bundle();  
									ifin.putInt("keyfin", 1);
									r2.putExtras(ifin);
								manche.putInt("keymanche",imanche);
									r2.putExtras(manche);  
								tour.putInt("keytour",itour);
									r2.putExtras(tour);  
								chrono.putInt("keychrono",ichrono); 
									r2.putExtras(chrono);  
								Bundle ptop=new Bundle();  
									ptop.putInt("keyptop", 41);
									r2.putExtras(ptop); 
								r2.putStringArrayListExtra("stock_untime", untime); 
								r2.putStringArrayListExtra("stock_untimex", untimeXX); 
								r2.putStringArrayListExtra("stock_untimem2", untimem2); 
								r2.putStringArrayListExtra("stock_untimem3", untimem3); 
								r2.putStringArrayListExtra("stock_list", verifList);   
								r2.putStringArrayListExtra("stock_listp", iptopList); 
								r2.putExtra("map", pnmap2);  
								r2.putExtra("map2", scoremap2);  
								Bundle zero=new Bundle();  
          	                     zero.putInt("keyzero", 1);
          	                     r2.putExtras(zero);
								Bundle size = new Bundle();
								size.putInt("keysize", isize);
								r2.putExtras(size);
								GIWTGP4.this.startActivity(r2); 
								unbindDrawables(findViewById(R.id.wtgt));
		                  }
			              else 
			              {  
			        	      int index = random.nextInt(untime.size());
			        	      String s2 = untime.get(index);  
			        	      txt1.setText(String.valueOf(s2));  	 
			                  } 
		                 }   
		             }
			    }  	  
           }	  
       });	
    }
   
    /**
     * Inner class, so its callbacks reach this activity's views, Intent and fields directly.
     */
    public class MyCountDownTimer extends CountDownTimer
    {
        public MyCountDownTimer(long startTime, long interval)
        {
            super(startTime, interval);
        }
 
        /**
         * Runs only when the 30 seconds pass without a cancel; every hand-off from the click
         * listener cancels first, so this fires only if time runs out with words still in the
         * list.
         */
        @Override
        public void onFinish()
        {  
            // Markers are appended before the reset check, so they are added even when no hand-off
            // follows.
            GIWTGP4.iptopList.add("a");  	
            GIWTGP4.iptopList.add("b");	
            GIWTGP4.iptopList.add("c");  
            GIWTGP4.iptopList.add("c"); 
            
            // Merges round-1 names into pnmap2 whatever the round, replacing entries with the same
            // key.
            pnmap2.putAll(GIWTGVerif.pnmap);
            
            // Round flags and counters are re-read here because the timer does not share the click
            // listeners' captured values.
            Bundle nbj = getIntent().getExtras();  
	      	int inbj = nbj.getInt("key",0);
	      	Bundle isal = getIntent().getExtras();  
	      	int i=isal.getInt("keysal",0);
	      	Bundle manche = getIntent().getExtras(); 															
	      	int imanche = manche.getInt("keymanche",0);
	      	Bundle manche2 = getIntent().getExtras();															
	      	int imanche2 = manche2.getInt("keymanche2",0);
	      	Bundle manche3 = getIntent().getExtras(); 
	    	int imanche3 = manche3.getInt("keymanche3",0);

        	Bundle tour = getIntent().getExtras();	  
        	int itour=tour.getInt("keytour",0); 
        	Bundle chrono = getIntent().getExtras();
        	int ichrono=chrono.getInt("keychrono",0); 
        	Bundle fin=getIntent().getExtras();	  
        	int iz = fin.getInt("keyfin",0); 
        	
        	// ReadReset stores the file's text in the reset field, which the check below reads.
        	ReadReset(getApplicationContext());
        	
        	// The whole hand-off is skipped when that text contains "true"; then only the markers
        	// and the name merge above take effect.
        	if (!reset.contains("true"))
        		{ 
	        	textChrono.setText("Stop !");
	        	
		        // The destination is chosen by which list still has words: untime first, then
		        // untimem2 when keymanche2 is at least 2, then untimem3 when keymanche3 is also at
		        // least 3. onCreate's clears make the current round's list the first non-empty
		        // one.
		        if (untime.size() != 0)
		        {
						 
				    // With at least one confirmed word, keysize and keyzero 1 are sent; with none,
				    // keysize is left out and keyzero is 0.
				    int isize = verifList.size();
						 if (isize > 0)
						 { 
							ccolorteam = null;
							unbindDrawables(findViewById(R.id.wtgt)); 
							textChrono.setText("Stop !");  
							Intent r2 = new Intent(GIWTGP4.this, GIWTGVerif.class);
							nbj.putInt("key",inbj);
								r2.putExtras(nbj);	
								isal.putInt("keysal",i);
								r2.putExtras(isal);
							manche.putInt("keymanche",imanche);
								r2.putExtras(manche);  
							tour.putInt("keytour",itour);
								r2.putExtras(tour);  
							chrono.putInt("keychrono",ichrono); 
								r2.putExtras(chrono);  
							Bundle ptop=new Bundle(); 
							    ptop.putInt("keyptop", 41); 
								r2.putExtras(ptop);   
							r2.putStringArrayListExtra("stock_untime", untime); 
							r2.putStringArrayListExtra("stock_untimex", untimeXX); 
							r2.putStringArrayListExtra("stock_untimem2", untimem2); 
							r2.putStringArrayListExtra("stock_untimem3", untimem3); 
							r2.putStringArrayListExtra("stock_list", verifList);   
							r2.putStringArrayListExtra("stock_listp", iptopList); 
							r2.putExtra("map", pnmap2);  
							r2.putExtra("map2", scoremap2);  
							Bundle size = new Bundle();
							size.putInt("keysize", isize);
							r2.putExtras(size); 
							Bundle zero=new Bundle();  
	          	         zero.putInt("keyzero", 1);
	          	         r2.putExtras(zero);
							GIWTGP4.this.startActivity(r2);  
							unbindDrawables(findViewById(R.id.wtgt));
		             	}
						 else 
							 {
							  textChrono.setText("Stop !");
								ccolorteam = null;
							  Intent r2 = new Intent(GIWTGP4.this, GIWTGVerif.class);
									nbj.putInt("key",inbj);
										r2.putExtras(nbj);
									isal.putInt("keysal",i);
										r2.putExtras(isal);
									manche.putInt("keymanche",imanche);
										r2.putExtras(manche); 
									tour.putInt("keytour",itour);
										r2.putExtras(tour);
									chrono.putInt("keychrono",ichrono); 
										r2.putExtras(chrono);
									Bundle ptop=new Bundle(); 
										ptop.putInt("keyptop", 41);
										r2.putExtra("map", pnmap2);
										r2.putExtra("map2", scoremap2);
									 	r2.putExtras(ptop);  
									r2.putStringArrayListExtra("stock_untime", untime); 
									r2.putStringArrayListExtra("stock_untimex", untimeXX); 
									r2.putStringArrayListExtra("stock_untimem2", untimem2); 
									r2.putStringArrayListExtra("stock_untimem3", untimem3);
									r2.putStringArrayListExtra("stock_list", verifList); 
									r2.putStringArrayListExtra("stock_listp", iptopList);
									Bundle zero=new Bundle(); 
									     zero.putInt("keyzero", 0);
									     r2.putExtras(zero);
							          unbindDrawables(findViewById(R.id.wtgt));
							         GIWTGP4.this.startActivity(r2); 
									 unbindDrawables(findViewById(R.id.wtgt));
							 }
			}  
			else if (imanche2 >= 2)
			{
				if (untimem2.size() != 0)
		        {
					 
				    int isize = verifList.size();
						 if (isize > 0)
						 { 
							textChrono.setText("Stop !");
							ccolorteam = null;
							unbindDrawables(findViewById(R.id.wtgt));
							Intent r2 = new Intent(GIWTGP4.this, GIWTGVerifm2.class);
							nbj.putInt("key",inbj);
								r2.putExtras(nbj);	
								isal.putInt("keysal",i);
								r2.putExtras(isal);
							manche.putInt("keymanche",imanche);
								r2.putExtras(manche); 
							tour.putInt("keytour",itour);
								r2.putExtras(tour); 
							chrono.putInt("keychrono",ichrono); 
								r2.putExtras(chrono);
							Bundle ptop=new Bundle(); 
								ptop.putInt("keyptop", 41);
								r2.putExtras(ptop);
							r2.putStringArrayListExtra("stock_untime", untime); 
							r2.putStringArrayListExtra("stock_untimex", untimeXX);   
							r2.putStringArrayListExtra("stock_untimem2", untimem2); 
							r2.putStringArrayListExtra("stock_untimem3", untimem3); 
							r2.putStringArrayListExtra("stock_list", verifList);   
							r2.putStringArrayListExtra("stock_listp", iptopList); 
							r2.putExtra("map", pnmap2);  
							r2.putExtra("map2", scoremap2);  
							Bundle size = new Bundle();
							size.putInt("keysize", isize);
							r2.putExtras(size); 
							Bundle zero=new Bundle();  
	          	                 zero.putInt("keyzero", 1);
	          	                 r2.putExtras(zero);
							manche.putInt("keymanche2",imanche2);
								r2.putExtras(manche2);  
							GIWTGP4.this.startActivity(r2);  
							unbindDrawables(findViewById(R.id.wtgt));
		            	}
						 else 
							 {
							  textChrono.setText("Stop !");
								ccolorteam = null;
							  unbindDrawables(findViewById(R.id.wtgt));	
							  Intent r2 = new Intent(GIWTGP4.this, GIWTGVerifm2.class);
							  nbj.putInt("key",inbj);
									r2.putExtras(nbj);	
									isal.putInt("keysal",i);
									r2.putExtras(isal);
								manche.putInt("keymanche",imanche);
									r2.putExtras(manche); 
								tour.putInt("keytour",itour);
									r2.putExtras(tour); 
								chrono.putInt("keychrono",ichrono); 
									r2.putExtras(chrono);
								Bundle ptop=new Bundle(); 
									ptop.putInt("keyptop", 41);
									r2.putExtra("map", pnmap2);
					        		r2.putExtra("map2", scoremap2);
									r2.putExtras(ptop);  
								r2.putStringArrayListExtra("stock_untime", untime); 
								r2.putStringArrayListExtra("stock_untimex", untimeXX); 
								r2.putStringArrayListExtra("stock_untimem2", untimem2); 
								r2.putStringArrayListExtra("stock_untimem3", untimem3);
								r2.putStringArrayListExtra("stock_list", verifList); 
								r2.putStringArrayListExtra("stock_listp", iptopList); 
								Bundle zero=new Bundle(); 
									zero.putInt("keyzero", 0); 
									r2.putExtras(zero);
								manche.putInt("keymanche2",imanche2);
									r2.putExtras(manche2); 
							    GIWTGP4.this.startActivity(r2); 
							    unbindDrawables(findViewById(R.id.wtgt));
							 }
				} 
				else if (imanche3 >= 3)
					{
					if (untimem3.size() != 0)
			        {
						 
					    int isize = verifList.size();
							 if (isize > 0)
							 { 
								textChrono.setText("Stop !");
								ccolorteam = null;
								unbindDrawables(findViewById(R.id.wtgt));
								Intent r2 = new Intent(GIWTGP4.this, GIWTGVerifm3.class);
								nbj.putInt("key",inbj);
									r2.putExtras(nbj);	
									isal.putInt("keysal",i);
									r2.putExtras(isal);
								manche.putInt("keymanche",imanche);
									r2.putExtras(manche); 
								// Only these round-3 hand-offs put keymanche2 and keymanche3 into
								// the outgoing Intent from their own Bundles.
								manche2.putInt("keymanche2",imanche2);
									r2.putExtras(manche2); 
								manche3.putInt("keymanche3",imanche3);
									r2.putExtras(manche3); 
								tour.putInt("keytour",itour);
									r2.putExtras(tour); 
								chrono.putInt("keychrono",ichrono); 
									r2.putExtras(chrono);
								Bundle ptop=new Bundle(); 
									ptop.putInt("keyptop", 41);
									r2.putExtras(ptop);
								r2.putStringArrayListExtra("stock_untime", untime); 
								r2.putStringArrayListExtra("stock_untimex", untimeXX);   
								r2.putStringArrayListExtra("stock_untimem2", untimem2); 
								r2.putStringArrayListExtra("stock_untimem3", untimem3); 
								r2.putStringArrayListExtra("stock_list", verifList);   
								r2.putStringArrayListExtra("stock_listp", iptopList); 
								r2.putExtra("map", pnmap2);  
								r2.putExtra("map2", scoremap2);  
								Bundle size = new Bundle();
								size.putInt("keysize", isize);
								r2.putExtras(size);
								Bundle zero=new Bundle();  
            	                 zero.putInt("keyzero", 1);
            	                 r2.putExtras(zero);
								GIWTGP4.this.startActivity(r2);  
								unbindDrawables(findViewById(R.id.wtgt));
			            	}
							 else 
								 {
								  textChrono.setText("Stop !");
									ccolorteam = null;
								  unbindDrawables(findViewById(R.id.wtgt));	
								  Intent r2 = new Intent(GIWTGP4.this, GIWTGVerifm3.class);
								  nbj.putInt("key",inbj);
										r2.putExtras(nbj);	
										isal.putInt("keysal",i);
										r2.putExtras(isal);
									manche.putInt("keymanche",imanche);
										r2.putExtras(manche); 
									manche2.putInt("keymanche2",imanche2);
										r2.putExtras(manche2); 
									manche3.putInt("keymanche3",imanche3);
										r2.putExtras(manche3); 
									tour.putInt("keytour",itour);
										r2.putExtras(tour); 
									chrono.putInt("keychrono",ichrono); 
										r2.putExtras(chrono);
									Bundle ptop=new Bundle(); 
										ptop.putInt("keyptop", 41);
										r2.putExtra("map", pnmap2);
						        		r2.putExtra("map2", scoremap2);
										r2.putExtras(ptop);  
									r2.putStringArrayListExtra("stock_untime", untime); 
									r2.putStringArrayListExtra("stock_untimex", untimeXX); 
									r2.putStringArrayListExtra("stock_untimem2", untimem2); 
									r2.putStringArrayListExtra("stock_untimem3", untimem3);
									r2.putStringArrayListExtra("stock_list", verifList); 
									r2.putStringArrayListExtra("stock_listp", iptopList); 
									Bundle zero=new Bundle(); 
										zero.putInt("keyzero", 0); 
										r2.putExtras(zero);
								    GIWTGP4.this.startActivity(r2); 
								    unbindDrawables(findViewById(R.id.wtgt));
								 }
					  }
					}
			}
        		}
        }
 
        @Override
        public void onTick(long millisUntilFinished)
        {
        	// Shows whole seconds left, truncated: 29 500 ms left displays 29.
        	textChrono.setText("" + millisUntilFinished / 1000);
        }
    }
    
    /**
     * Releases drawable callbacks and view children when the screen is destroyed, then asks the VM
     * to collect garbage; System.gc is only a request.
     */
    @Override  
	protected void onDestroy() 
	{    
    	super.onDestroy();
    	unbindDrawables(findViewById(R.id.wtgt));
    	System.gc(); 
	}
    
    /**
     * Reads the app-private file reset.dat into the reset field and returns it. If opening or
     * reading fails, the exception is swallowed and reset keeps its previous value, which is null
     * if nothing was read before.
     */
    public String ReadReset (Context context)
	{  
		FileInputStream fIn = null; 
		InputStreamReader isr = null;  
		// Unfilled slots stay as zero characters and become part of the resulting string, so
		// callers test it with contains.
		char[] inputBuffer = new char[255];
		try 
		{  
		fIn = context.openFileInput("reset.dat");		  
		isr = new InputStreamReader(fIn);	 
		// A single read call: at most 255 characters, and only as many as that one call returns.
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
			    // isr is closed before fIn; an IOException from either close is ignored.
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
     * Writes the given text into the app-private reset.dat; openFileOutput with MODE_PRIVATE
     * replaces the existing contents. Any failure while writing is ignored.
     */
    public void WriteReset (Context context, String reset)
   	{
   		FileOutputStream fOut = null;
   		OutputStreamWriter osw = null;
	    // A file named reset.dat at this relative path is created or emptied first through a
	    // PrintWriter; a failure there is ignored and the write below still runs.
	    File file=new File("reset.dat");
   			try
   			{
   			     PrintWriter writer = new PrintWriter(file);
   			     writer.print("");
   			     writer.close();
   			}
   			catch (Exception e)
   			{
   			}			
   		try
   		{
   		    fOut = context.openFileOutput("reset.dat",MODE_PRIVATE);
   		    osw = new OutputStreamWriter(fOut);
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

 // back navigation is disabled on this screen
 	@Override   
 	public void onBackPressed()  
 	{
 	 
 	}
 	
    /**
     * Walks the view tree depth first: each view's background drawable has its callback cleared,
     * then every ViewGroup except an AdapterView has its children removed after they are
     * processed. AdapterView is skipped because it rejects removeAllViews with an
     * UnsupportedOperationException.
     */
    private void unbindDrawables(View view)
    {
        if (view.getBackground() != null)
        {
          view.getBackground().setCallback(null); 
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView))
        	{
            // Children are visited by index before removeAllViews, since removing them first would
            // leave nothing to unbind.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            	{
                   unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
            ((ViewGroup) view).removeAllViews();
            }
     }
    	
}
