/*
 * Runs one timed turn that shows words from a list one at a time. onCreate reads the keymanche,
 * keymanche2 and keymanche3 extras to pick level 1, 2 or 3. It then copies that level's score map,
 * name map and untimeX list from the matching verification class into static fields, and shows two
 * player names. The start button's first press starts a 30-second countdown and shows a random
 * word. Each later press records the shown word in verifList, removes it from the level's list and
 * shows another. Pass swaps the word without removing it. The turn ends when the list empties or
 * the countdown finishes, by packing lists, maps and counters into an intent for that level's
 * verification activity.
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
 * The listeners and the inner timer class are all built inside onCreate, so they share state
 * through these fields rather than through parameters.
 */
public class GIWTGP12 extends Activity {
	// for keeping track of whether the timer is running
	private boolean timerHasStarted = false;
	private Button startB;
	private Button pass;
	/**
	 * txt1 shows the current word and stays hidden until the start button is first pressed; PName
	 * shows the two player names.
	 */
	TextView txt1,PName;
	/**
	 * Static and cleared in onCreate; receives the word on screen at each start press after the
	 * first, and its size is sent as keysize when the turn ends.
	 */
	public static  ArrayList<String> verifList=new ArrayList<String>();
	/**
	 * Cleared in onCreate, then receives twelve fixed entries on each end-of-turn path, and is
	 * forwarded as stock_listp.
	 */
	public static  ArrayList<String> iptopList=new ArrayList<String>();
	/**
	 * Refilled from the selected level's untimeX list in onCreate and forwarded as stock_untimex
	 * by most end-of-turn paths.
	 */
	public static  ArrayList<String> untimeXX =new ArrayList<String>();
	/**
	 * Assigned once when this class is initialised, so untime, untimem2 and untimem3 point at the
	 * list objects the verification classes held then; removing or clearing words through these
	 * names changes those same lists.
	 */
	public static  ArrayList<String> untime =GIWTGVerif.untime12;
	public static  ArrayList<String> untimem2 =GIWTGVerifm2.untime12m2;
	public static  ArrayList<String> untimem3 =GIWTGVerifm3.untime12m3;
	/**
	 * pnmap2 holds player names keyed like Player12 and Player6, and scoremap2 holds integer
	 * scores. onCreate replaces both from the selected level's verification class, and they are
	 * forwarded as map and map2.
	 */
	public static HashMap<String,String> pnmap2=new HashMap<String, String>();
	public static HashMap<String,Integer> scoremap2=new HashMap< String,Integer>();
		String[] veriflist,iptoplist ;
		/**
		 * Shared by both listeners to draw word indexes.
		 */
		Random r = new Random();
		/**
		 * Set only by ReadReset from reset.dat; it stays null until that read succeeds, and
		 * onFinish tests it right after calling ReadReset.
		 */
		String reset = null;
		
	// defines the start time
	// and the interval at which the timer will notify
	// us of changes
	private final long startTime = 45 * 1000;
	private final long startTime2 = 40 * 1000;
	private final long startTime3 = 35 * 1000;
	private final long startTime4 = 30 * 1000;
	/**
	 * The timer is built from startTime4 and this one-second interval, so a turn lasts 30 000 ms
	 * and onTick fires about once per second.
	 */
	private final long interval = 1 * 1000;
	
	// we'll use a countdown timer
	private CountDownTimer countDownTimer;
	/**
	 * Reassigned to the same view near the end of onCreate; onTick writes the remaining seconds
	 * into it.
	 */
	public  TextView textChrono;
	/**
	 * ccolorteam is set to null on every path that ends the turn; here both views only receive
	 * background drawables.
	 */
	ImageView ttextround,ccolorteam;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giwordstoguess);
	
		verifList.clear();
		
		 PName =(TextView)findViewById(R.id.pname);
		 txt1=(TextView)findViewById(R.id.merde);
		 ttextround =(ImageView)findViewById(R.id.textround);
		 ttextround.setBackgroundResource(R.drawable.wordseleccalque);

		 // The lists are static, so clearing them here starts each turn empty whatever an earlier
		 // instance left in them.
		 verifList.clear();
		 iptopList.clear();
		
			Intent intent = getIntent();
			Intent intent3 =getIntent();
			// Drops the previous turn's lists and flags from the launching intent before any
			// bundle below is read. The getExtras bundles forwarded later therefore no longer
			// carry these keys unless a path writes them again.
			intent.removeExtra("stock_list");
			intent3.removeExtra("stock_listp");
			intent.removeExtra("keyfin");
			intent.removeExtra("keyzero");
			intent.removeExtra("keyresults2");
			intent.removeExtra("keyresults3");	

			//---get the bundle send by previous activity---
			Bundle jbmanche = intent.getExtras();       
			// Each getExtras call reads the same incoming extras, and a missing key gives 0. With
			// none of the three level keys set, no branch below runs and the static maps and lists
			// keep what they held.
			int imanche = jbmanche.getInt("keymanche",0);	
			//
			Bundle jbmanche2 = intent.getExtras();       
			 int imanche2 = jbmanche2.getInt("keymanche2",0);	 
			//
			Bundle jbmanche3 = intent.getExtras();       
			int imanche3 = jbmanche3.getInt("keymanche3",0);	
			//
			Bundle jbpseud = intent.getExtras();       
			jbpseud.getInt("key",0);	

			 // The word view stays hidden until the start button is pressed.
			 txt1.setVisibility(View.GONE);
			 ccolorteam =(ImageView)findViewById(R.id.colorteam2);
			 ccolorteam.setBackgroundResource(R.drawable.unifondrose);
			 TextView rul2 =(TextView)findViewById(R.id.consigne2);
			 TextView round =(TextView)findViewById(R.id.nround);
			 round.setTextColor(Color.parseColor("#ffffff"));
			 rul2.setTextColor(Color.parseColor("#000000"));
			 
			 String fontPath2 = "fonts/AMBLE-BOLD.TTF";
			 // Loads the bundled bold font from assets; PName gets its own load of the same file
			 // further down.
			 Typeface tf2  = Typeface.createFromAsset(getAssets(), fontPath2);
			 txt1.setTypeface(tf2);
	
			 textChrono  =(TextView)findViewById(R.id.timer);
			 textChrono.setTextColor(Color.parseColor("#000000"));
			 textChrono.setTypeface(tf2);
			 
			 // Level 3 is tested first, so an intent with keymanche3 = 3 takes this branch even if
			 // keymanche2 = 2 or keymanche = 1 is also present.
			 if(imanche3==3)	{
				 
				 // Clearing before putAll replaces the contents instead of merging them with
				 // leftover entries.
				 scoremap2.clear();
				 scoremap2.putAll(GIWTGVerifm3.scoremap);	
				 //
				 pnmap2.clear();
				 pnmap2.putAll(GIWTGVerifm3.pnmap);
				 //
				 untimeXX.clear();
				 untimeXX.addAll(GIWTGVerifm3.untimeX);
				 ////
				 untime.clear();	 
				 untimem2.clear();
				 ////
				 round.setText(getString(R.string.gim3s));
				 rul2.setTypeface(tf2);
				 round.setTypeface(tf2);
				rul2.setText(getString(R.string.giruler3));
			}
			
			 else if(imanche2==2)	{
				 
				 scoremap2.clear();
				 scoremap2.putAll(GIWTGVerifm2.scoremap);
				 //
				 pnmap2.clear();
				 pnmap2.putAll(GIWTGVerifm2.pnmap);
				 //
				 untimeXX.clear();
				 untimeXX.addAll(GIWTGVerifm2.untimeX);
				 ////
				 untime.clear();
				 ////
				 round.setText(getString(R.string.gim2s));
				 rul2.setTypeface(tf2);
				 round.setTypeface(tf2);
				 rul2.setText(getString(R.string.giruler2));
				
			}
			 
			 else if(imanche==1)	{
				 scoremap2.clear();
				 scoremap2.putAll(GIWTGVerif.scoremap);
				 //
				 pnmap2.clear();
				 pnmap2.putAll(GIWTGVerif.pnmap);
				 //
				 untimeXX.clear();
				 // Level 1 clears no word list, so all three lists keep whatever the verification
				 // classes last left in them.
				 untimeXX.addAll(GIWTGVerif.untimeX);	
				 ////
				 round.setText(getString(R.string.gim1s));
				 rul2.setTypeface(tf2);
				 round.setTypeface(tf2);
				 rul2.setText(getString(R.string.giruler1));
			}
			
		// create the TextView for showing how much time is left
		textChrono = (TextView) findViewById(R.id.timer);
		// Appends startTime4 / 1000 = 30 to whatever text the layout gave the view; the first tick
		// replaces it.
		textChrono.setText(textChrono.getText() + String.valueOf(startTime4 / 1000));	
	
		// create the start Button
		// and set the onClick listener
		// using an anonymous inner class
		// whose onClick() method is called
		// when the Button is clicked
		startB = (Button) this
				.findViewById(R.id.bstartchrono);
		pass = (Button)this.findViewById(R.id.bpass);
		 pass.setTextColor(Color.parseColor("#ffffff"));
		  startB.setTextColor(Color.parseColor("#ffffff"));
		
		// Pass stays hidden until the first start press, when a word is on screen to swap.
		pass.setVisibility(View.GONE);
	
		pass.setText(getString(R.string.btpass));
		startB.setText(getString(R.string.go));
		pass.setTypeface(tf2);
		startB.setTypeface(tf2);
		
		// A name missing from the map gives null, which String.valueOf turns into the text null
		// instead of throwing.
		String sn = pnmap2.get("Player12");
		String sn2=pnmap2.get("Player6");
		String fontPath = "fonts/AMBLE-BOLD.TTF";
		Typeface tf  = Typeface.createFromAsset(getAssets(), fontPath);
		PName.setTypeface(tf);
		// Only non-French locales append the playingwith2 string after the second name.
		if(Locale.getDefault().getLanguage().equals("fr"))
		
		PName.setText(String.valueOf(sn)+getString(R.string.playingwith)+" "+String.valueOf(sn2));
		else
		PName.setText(String.valueOf(sn)+getString(R.string.playingwith)+" "+String.valueOf(sn2)+" "+getString(R.string.playingwith2));
	
	// Pass shows another random word from the current level's list without removing the shown one,
	// so a passed word can be drawn again later in the turn.
	pass.setOnClickListener(new View.OnClickListener() {
		  
		  // These field initialisers run once, when the listener is built in onCreate after the
		  // removeExtra calls; only the three level values decide what a click does.
		  Bundle tour = getIntent().getExtras();       
			int itour = tour.getInt("keytour",0);	
			  
			Bundle jbmanche = getIntent().getExtras();       
			int imanche = jbmanche.getInt("keymanche",0);	
			
			Bundle jbsal = getIntent().getExtras();       
			int isal = jbsal.getInt("keysal",0);	
				
			//
			Bundle jbmanche2 = getIntent().getExtras();       
			int imanche2 = jbmanche2.getInt("keymanche2",0);	
			 
			//
			Bundle jbmanche3 = getIntent().getExtras();       
			int imanche3 = jbmanche3.getInt("keymanche3",0);	

		@Override
		public void onClick(View v) {
			
			// A new player is created on each click and releases itself when playback completes.
			MediaPlayer nomp = MediaPlayer.create(GIWTGP12.this, R.raw.nosound);
			nomp.start();
			nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer Mp){
					Mp.release();
				}
			});
			
			   // Same level order as onCreate: 3, then 2, then 1.
			   if (imanche3==3){
				   
				   // With one word left, the only candidate is the one on screen, so the do-while
				   // below could never finish; the button is hidden instead.
				   if (untimem3.size()==1){
			  
					  pass.setVisibility(View.GONE);
					 }
					 
					 else{
						
					   String s2 =txt1.getText().toString();
					   String s; 
					// Redraws until the pick differs from the shown word. With n words each draw
					// succeeds with chance (n-1)/n, for example 3/4 with four words.
					do{ 
						int indexx = r.nextInt(untimem3.size());
						 s=untimem3.get(indexx); 
						}while(s2.equals(s));
			     
				     txt1.setText(s);
				     
				       	  }
				   }    
				  //
				  else    
			   		if (imanche2==2){
				   
				   if (untimem2.size()==1){
			  
					  pass.setVisibility(View.GONE);
					 }
					 
					 else{
						
					   String s2 =txt1.getText().toString();
					   String s; 
					do{ 
						int indexx = r.nextInt(untimem2.size());
						 s=untimem2.get(indexx); 
						}while(s2.equals(s));
			     
				     txt1.setText(s);
			         	
					 }  
			  }
			   else    
		   		if (imanche==1){
		      
		      if (untime.size()==1){
			  
			  pass.setVisibility(View.GONE);
			 }
			 
			 else{
				
			   String s2 =txt1.getText().toString();
			   String s; 
			do{ 
				int indexx = r.nextInt(untime.size());
				 s=untime.get(indexx); 
				}while(s2.equals(s));
	     
		     txt1.setText(s);
		       	  }
		      }
		}
		});
	
	// Start drives the turn. The first press starts the timer and shows a word. Each later press
	// records the shown word, removes it from the level's list, and then either shows another word
	// or ends the turn once the list is empty.
	startB.setOnClickListener(new View.OnClickListener() {
		// Read once when the listener is built. The level 2 finish paths write keyptop into this
		// same ptop bundle. In the other finish paths a local iptop shadows this field, or a new
		// bundle replaces it.
		Bundle ptop = getIntent().getExtras();       
		int iptop = ptop.getInt("keyptop",0);
		Bundle jbsal = getIntent().getExtras();       
		int isal = jbsal.getInt("keysal",0);	
		//
		Bundle jbmanche = getIntent().getExtras();       
		int imanche = jbmanche.getInt("keymanche",0);	
		//
		Bundle jbchrono = getIntent().getExtras();       
		int ichrono = jbchrono.getInt("keychrono",0);
		 //
		Bundle jbtour = getIntent().getExtras();       
		int itour = jbtour.getInt("keytour",0);	
		//
		Bundle jbpseud = getIntent().getExtras();       
		int ipseud = jbpseud.getInt("key",0);	
		 //
		Bundle jbmanche2 = getIntent().getExtras();       
		 int imanche2 = jbmanche2.getInt("keymanche2",0);	
		 ////
		 Bundle jbmanche3 = getIntent().getExtras();       
		 int imanche3 = jbmanche3.getInt("keymanche3",0);	

	 // Created once per listener, so the same player serves every click of this turn. It is
	 // released when it completes, or stopped and released when the list runs out.
	 MediaPlayer chronomp = MediaPlayer.create(GIWTGP12.this, R.raw.chronosong);
		@Override
		public void onClick(View v) {
			 // Made visible on every press, including the first, which is also the press that
			 // fills it.
			 txt1.setVisibility(View.VISIBLE); 
				// create our CountDownTimer once per turn
				if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);
				// timerHasStarted is still false during the first press, because only the branch
				// further down sets it. That first press therefore releases this player without
				// playing it.
				MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.yessound);
				// play the OK sound only once the timer is running
				if (timerHasStarted)
					 yesmp.start();
				else
					 yesmp.release();
				yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer Mp){
					Mp.release();
					}
				});
		///////////////
				if (imanche3==3){
					
					// Checked before the first-press branch, so a level list that is already empty
					// ends the turn on any press, even before the timer was started.
					if (untimem3.size()==0  ){
					// keysize is the number of words recorded this turn.
					int isize =verifList.size();
					startB.setVisibility(View.GONE);
					
					chronomp.stop();
					chronomp.release();
					
					     // Twelve fixed entries, a b a b followed by eight a, are appended on each
					     // end-of-turn path, including the one in onFinish.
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
					     iptopList.add("a"); 
					     // Shadows the listener's iptop read from keyptop, so this path sends
					     // keyptop = 23.
					     int iptop=23;
					    //
					    countDownTimer.cancel();   
						 
					     ccolorteam=null;
						     
					     // putExtras merges every entry of the given bundle. jbpseud and the other
					     // getExtras bundles hold all incoming extras, so each such call forwards
					     // the whole incoming set plus the key just written. A later put
					     // overwrites an earlier value of the same key.
					     Intent results = new Intent(GIWTGP12.this, GIWTGVerifm3.class);
						 	jbpseud.putInt("key", ipseud);
							results.putExtras(jbpseud);
							///
							jbsal.putInt("keysal", isal);
							results.putExtras(jbsal);
							//
							Bundle ifin = new Bundle();
				       		// keyfin = 1 is written only on the button finish paths; the timer
				       		// paths in onFinish never write it.
				       		ifin.putInt("keyfin", 1);
				       		
				       		results.putExtras(ifin);
							//
							jbmanche.putInt("keymanche", imanche);
							results.putExtras(jbmanche);
							//
							jbtour.putInt("keytour", itour);
							results.putExtras(jbtour);
							//
							jbchrono.putInt("keychrono", ichrono);
							results.putExtras(jbchrono);
							/////
							
							Bundle ptop = new Bundle();
				       		ptop.putInt("keyptop", iptop);
				       		results.putExtras(ptop);
				
				       		 //////
				       		results.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
				       		results.putStringArrayListExtra("stock_untimex", GIWTGP12.untimeXX);
				       	
							results.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
							results.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
				       		
				       		results.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
				       		results.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
				       		results.putExtra("map", GIWTGP12.pnmap2);
				       		results.putExtra("map2", GIWTGP12.scoremap2);
				    		 ///////
				       		jbmanche2.putInt("keymanche2", imanche2);
							results.putExtras(jbmanche2);
							//
				       		Bundle isize2 = new Bundle();
							isize2.putInt("keysize", isize);
							results.putExtras(isize2);			
						/////
							Bundle izero = new Bundle();
				       		// keyzero is 1 on every button finish path; onFinish sends 0 when no
				       		// word was recorded.
				       		izero.putInt("keyzero", 1);
				       		results.putExtras(izero);
						
						/////
					 	unbindDrawables(findViewById(R.id.wtgt));
						startActivity(results);
						unbindDrawables(findViewById(R.id.wtgt));
						
				       		}
					
					// MINUTEUR IF NOT STARTED
				       	else if (timerHasStarted == false) {
						
						// First press: the label switches to the btok string and the countdown
						// starts. Setting timerHasStarted sends every later press to the else
						// branch.
						startB.setText(getString(R.string.btok));
						countDownTimer.start(); // c'est le 1er TOP.
						timerHasStarted = true;
						pass.setVisibility(View.VISIBLE); 
						 // The list is non-empty here because size 0 was handled above, so nextInt
						 // gets a positive bound.
						 int indexx = r.nextInt(untimem3.size());
						
						 String string = untimem3.get(indexx);
						 txt1.setText(String.valueOf(string));
				
				        // START CHRONO sound !
						 chronomp.start();
						 chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							 @Override
							 public void onCompletion(MediaPlayer Mp){
								 Mp.release();
							 }
						 });
					}
					
				    else{
						
					 // The word on screen is the one recorded. It is removed next, so no later
					 // draw this turn can show it again.
					 String s2  =txt1.getText().toString();
					 verifList.add(s2);
					 // remove(Object) drops only the first equal entry, so a word listed twice
					 // stays available once more.
					 untimem3.remove(s2);	
					 // With one word left, pass is hidden for the same reason as in its own
					 // listener.
					 if (untimem3.size()==1){
						 pass.setVisibility(View.GONE);	 
					}
					     if (untimem3.size()==0  ){						     
						
						 int isize =verifList.size();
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
					     iptopList.add("a"); 
				
					     int iptop=23;
					     
					     //
					     countDownTimer.cancel();   
						
					     ccolorteam=null;
					     
						Intent results = new Intent(GIWTGP12.this, GIWTGVerifm3.class);
						 	jbpseud.putInt("key", ipseud);
							results.putExtras(jbpseud);
							///
							jbsal.putInt("keysal", isal);
							results.putExtras(jbsal);
							//
							Bundle ifin = new Bundle();
				       		ifin.putInt("keyfin", 1);
				       		
				       		results.putExtras(ifin);
							//
							jbmanche.putInt("keymanche", imanche);
							results.putExtras(jbmanche);
							//
							jbtour.putInt("keytour", itour);
							results.putExtras(jbtour);
							//
							jbchrono.putInt("keychrono", ichrono);
							results.putExtras(jbchrono);
							/////
							
							Bundle ptop = new Bundle();
				       		ptop.putInt("keyptop", iptop);
				       		results.putExtras(ptop);
				
				       		 //////
				       		results.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
				       		results.putStringArrayListExtra("stock_untimex", GIWTGP12.untimeXX);
				       	
							results.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
							results.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
				       		
				       		results.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
				       		results.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
				       		results.putExtra("map", GIWTGP12.pnmap2);
				       		results.putExtra("map2", GIWTGP12.scoremap2);
	
				       		Bundle isize2 = new Bundle();
							isize2.putInt("keysize", isize);
							results.putExtras(isize2);			
						/////
							Bundle izero = new Bundle();
				       		izero.putInt("keyzero", 1);
				       		results.putExtras(izero);
						
						/////
						    	 unbindDrawables(findViewById(R.id.wtgt));
						    	 startActivity(results);
						    	 unbindDrawables(findViewById(R.id.wtgt));
							}
				       	      else{
				      // At least one word remains here, and the word just recorded is already
				      // gone, so any pick is a new word.
				      int indexx = r.nextInt(untimem3.size());
			   String string = untimem3.get(indexx);
					     txt1.setText(String.valueOf(string));
					}
				       	      }
							}
				    
				    else  if (imanche2==2){
						
						if (untimem2.size()==0  ){
						int isize =verifList.size();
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
					     iptopList.add("a"); 
					     int iptop=23;
					    //
					    countDownTimer.cancel();   
							    
					   ccolorteam=null; //
						     
					     Intent results = new Intent(GIWTGP12.this, GIWTGVerifm2.class);
						 	jbpseud.putInt("key", ipseud);
							results.putExtras(jbpseud);
							///
							jbsal.putInt("keysal", isal);
							results.putExtras(jbsal);
							//
							Bundle ifin = new Bundle();
				       		ifin.putInt("keyfin", 1);
				       		
				       		results.putExtras(ifin);
							//
							jbmanche.putInt("keymanche", imanche);
							results.putExtras(jbmanche);
							//
							jbtour.putInt("keytour", itour);
							results.putExtras(jbtour);
							//
							jbchrono.putInt("keychrono", ichrono);
							results.putExtras(jbchrono);
							/////
							
							ptop.putInt("keyptop", iptop);
				       		results.putExtras(ptop);
				
				       		 //////
							results.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
							results.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
				       		results.putStringArrayListExtra("stock_untimex", GIWTGP12.untimeXX);
				       		results.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
				       		results.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
				       		results.putExtra("map", GIWTGP12.pnmap2);
				       		results.putExtra("map2", GIWTGP12.scoremap2);
				    		 ///////
				    		 jbmanche2.putInt("keymanche2", imanche2);
							results.putExtras(jbmanche2);
							//
				       		Bundle isize2 = new Bundle();
							isize2.putInt("keysize", isize);
							results.putExtras(isize2);			
						/////
							Bundle izero = new Bundle();
				       		izero.putInt("keyzero", 1);
				       		results.putExtras(izero);
						
						/////
						  	unbindDrawables(findViewById(R.id.wtgt));
							  startActivity(results);
							  unbindDrawables(findViewById(R.id.wtgt));
				       		}
						
					    else if (timerHasStarted == false) {
							
							startB.setText(getString(R.string.btok));
							countDownTimer.start(); // c'est le 1er TOP.
							timerHasStarted = true;
							pass.setVisibility(View.VISIBLE); 
				  
							 int indexx = r.nextInt(untimem2.size());
							
							 String string = untimem2.get(indexx);
							 txt1.setText(String.valueOf(string));
					
							  // START CHRONO INITIALISATION BLOCK
							 chronomp.start();
							 chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								 @Override
								 public void onCompletion(MediaPlayer Mp){
									 Mp.release();
								 }
								});
						}
					   
					   else{
							
						 String s2  =txt1.getText().toString();
						 verifList.add(s2);
						 untimem2.remove(s2);	
						 if (untimem2.size()==1){
							 pass.setVisibility(View.GONE);	 
						}
						     if (untimem2.size()==0){						     
							 int isize =verifList.size();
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
						     iptopList.add("a"); 
					
						    //
						    countDownTimer.cancel();   
						
						     ccolorteam=null; //
							     
						     Intent results = new Intent(GIWTGP12.this, GIWTGVerifm2.class);
						jbpseud.putInt("key", ipseud);
							 results.putExtras(jbpseud);
								///
								jbsal.putInt("keysal", isal);
								results.putExtras(jbsal);
								//
								Bundle ifin = new Bundle();
					       		ifin.putInt("keyfin", 1);
					       		
					       		results.putExtras(ifin);
								//
								jbmanche.putInt("keymanche", imanche);
								results.putExtras(jbmanche);
								//
								jbtour.putInt("keytour", itour);
								results.putExtras(jbtour);
								//
								jbchrono.putInt("keychrono", ichrono);
								results.putExtras(jbchrono);
								/////
								
								ptop.putInt("keyptop", 23);
					       		results.putExtras(ptop);
					
					       		 //////
								results.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
								results.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
					       		results.putStringArrayListExtra("stock_untimex", GIWTGP12.untimeXX);
					       		results.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
					       		results.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
					       		results.putExtra("map", GIWTGP12.pnmap2);
					       		results.putExtra("map2", GIWTGP12.scoremap2);
			
					       		Bundle isize2 = new Bundle();
								isize2.putInt("keysize", isize);
								results.putExtras(isize2);			
							/////
								Bundle izero = new Bundle();
					       		izero.putInt("keyzero", 1);
					       		results.putExtras(izero);
								
					       		jbmanche2.putInt("keymanche2", imanche2);
								results.putExtras(jbmanche2);
							/////
								 unbindDrawables(findViewById(R.id.wtgt));
						    	 startActivity(results);
						    	 unbindDrawables(findViewById(R.id.wtgt));
								
								}
				    
					    else{
								 int indexx = r.nextInt(untimem2.size());
					   String string = untimem2.get(indexx);
							     txt1.setText(String.valueOf(string));
							}
				    
						       	      }
				    }
				    
				    else  if (imanche==1){
					
					if (untime.size()==0  ){
					int isize =verifList.size();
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
				     iptopList.add("a"); 
				     
				    //
				    countDownTimer.cancel();   
					
				     ccolorteam=null; //
					     
				     Intent doublered = new Intent(GIWTGP12.this, GIWTGVerif.class);
					 	jbpseud.putInt("key", ipseud);
						doublered.putExtras(jbpseud);
						///
						jbsal.putInt("keysal", isal);
						doublered.putExtras(jbsal);
						//
						Bundle ifin = new Bundle();
			       		ifin.putInt("keyfin", 1);
			       		
			       		doublered.putExtras(ifin);
						//
						jbmanche.putInt("keymanche", imanche);
						doublered.putExtras(jbmanche);
						//
						jbtour.putInt("keytour", itour);
						doublered.putExtras(jbtour);
						//
						jbchrono.putInt("keychrono", ichrono);
						doublered.putExtras(jbchrono);
						/////
						
						Bundle ptop = new Bundle();
						ptop.putInt("keyptop", 23);
			       		doublered.putExtras(ptop);
			
			       		 //////
			       		doublered.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
			       		
						doublered.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
						doublered.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
			       		doublered.putStringArrayListExtra("stock_untimex", GIWTGP12.untimeXX);
			       		doublered.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
			       		doublered.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
			       		doublered.putExtra("map", GIWTGP12.pnmap2);
			       		doublered.putExtra("map2", GIWTGP12.scoremap2);
		
			       		Bundle isize2 = new Bundle();
						isize2.putInt("keysize", isize);
						doublered.putExtras(isize2);			
					/////
						Bundle izero = new Bundle();
			       		izero.putInt("keyzero", 1);
			       		doublered.putExtras(izero);
						
						 unbindDrawables(findViewById(R.id.wtgt));
				       	 startActivity(doublered);
				    	 unbindDrawables(findViewById(R.id.wtgt));
							}
					else if (timerHasStarted == false) {
						
						startB.setText(getString(R.string.btok));
						countDownTimer.start(); // c'est le 1er TOP.
						timerHasStarted = true;
						pass.setVisibility(View.VISIBLE); 
	
						 int indexx = r.nextInt(untime.size());
						
						 String string = untime.get(indexx);
						 txt1.setText(String.valueOf(string));
				
						  // START CHRONO INITIALISATION BLOCK
						 chronomp.start();
						 chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							 @Override
							 public void onCompletion(MediaPlayer Mp){
								 Mp.release();
							 }
							});
					}
				    
				    else{
				
					     String s2  =txt1.getText().toString(); 
							verifList.add(s2);
							untime.remove(s2);
							
							if (untime.size()==1){
								pass.setVisibility(View.GONE);
							}
								     if (untime.size()==0){
								      
								      chronomp.stop();
								      chronomp.release();
								      int isize =verifList.size();
								startB.setVisibility(View.GONE);
							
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
								     iptopList.add("a"); 
									
								    //
								    countDownTimer.cancel();   
										 
								   ccolorteam=null; 
										     
								     Intent doublered = new Intent(GIWTGP12.this, GIWTGVerif.class);
									 	jbpseud.putInt("key", ipseud);
										doublered.putExtras(jbpseud);
										///
										jbsal.putInt("keysal", isal);
										doublered.putExtras(jbsal);
										//
										Bundle ifin = new Bundle();
							       		ifin.putInt("keyfin", 1);
							       		
							       		doublered.putExtras(ifin);
										//
										jbmanche.putInt("keymanche", imanche);
										doublered.putExtras(jbmanche);
										//
										jbtour.putInt("keytour", itour);
										doublered.putExtras(jbtour);
										//
										jbchrono.putInt("keychrono", ichrono);
										doublered.putExtras(jbchrono);
										/////
										
										Bundle ptop = new Bundle();
										ptop.putInt("keyptop", 23);
							       		doublered.putExtras(ptop);
							
							       		 //////
							       		doublered.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
							       		
										doublered.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
										doublered.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
							       		doublered.putStringArrayListExtra("stock_untimex", GIWTGP12.untimeXX);
							       		doublered.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
							       		doublered.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
							       		doublered.putExtra("map", GIWTGP12.pnmap2);
							       		doublered.putExtra("map2", GIWTGP12.scoremap2);
	
							       		Bundle isize2 = new Bundle();
										isize2.putInt("keysize", isize);
										doublered.putExtras(isize2);			
									/////
										Bundle izero = new Bundle();
							       		izero.putInt("keyzero", 1);
							       		doublered.putExtras(izero);
						
										  	unbindDrawables(findViewById(R.id.wtgt));
										 startActivity(doublered);
								    	 unbindDrawables(findViewById(R.id.wtgt));
								         
											}
								     else{
								    	 int indexx = r.nextInt(untime.size());
								    	 String string = untime.get(indexx);
								    	 txt1.setText(String.valueOf(string));
								     }
						       	      }
				    }
	}
	
	});
} 

/**
 * Empties the view tree once more and asks the runtime for a garbage collection, which it is free
 * to skip.
 */
@Override
protected void onDestroy() {
	super.onDestroy();
	unbindDrawables(findViewById(R.id.wtgt));
	System.gc();
}

/**
 * A non-static inner class, so it reads the activity's fields and calls getIntent and
 * startActivity on the activity directly.
 */
public class MyCountDownTimer extends CountDownTimer {
	public MyCountDownTimer(long startTime, long interval) {
		super(startTime, interval);
	}
	
	/**
	 * Runs when 30 seconds pass without the turn ending from a button. The button finish paths
	 * cancel the timer, so this does not also run after them.
	 */
	@Override
	public void onFinish() {
		
	     // Same twelve entries as the button finish paths.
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
	     iptopList.add("a"); 
	     //////////////
		 pnmap2.putAll(GIWTGVerif.pnmap);
		
	// Recomputed in each branch below before it is sent.
	int isize = verifList.size();
	
	Bundle jbsal = getIntent().getExtras();       
	int isal = jbsal.getInt("keysal",0);	
	//
	Bundle jbmanche = getIntent().getExtras();       
	int imanche = jbmanche.getInt("keymanche",0);	
	//
	Bundle jbtour = getIntent().getExtras();       
	int itour = jbtour.getInt("keytour",0);	
	//
	Bundle jbchrono = getIntent().getExtras();       
	int ichrono = jbchrono.getInt("keychrono",0);
	
	////
	Bundle jbmanche2 = getIntent().getExtras();       
	 int imanche2 = jbmanche2.getInt("keymanche2",0);	 
	// ///
	 
		Bundle jbmanche3 = getIntent().getExtras();       
		int imanche3 = jbmanche3.getInt("keymanche3",0);	
	 ////
	 
		Bundle ifin = getIntent().getExtras();       
		ifin.getInt("keyfin",0);	
	 ////
  
	//---get the bundle send by previous activity---
	Bundle jbpseud = getIntent().getExtras();       
	int ipseud = jbpseud.getInt("key",0);	
	
	//
	ReadReset(getApplicationContext());
	 
	// The 255-char read buffer pads the unread part with NUL characters, so contains still finds
	// true. When reset contains true, nothing below runs: no screen is started and the countdown
	// text keeps its last value.
	if (!reset.contains("true")) {
	     	
	textChrono.setText("Stop !");
		
		// Target choice: a non-empty level 1 list goes to GIWTGVerif. Otherwise, with keymanche2
		// at least 2, a non-empty level 2 list goes to GIWTGVerifm2. Otherwise, with keymanche3
		// also at least 3, a non-empty level 3 list goes to GIWTGVerifm3. If none holds, the turn
		// ends on this screen.
		if (untime.size()!=0){
		isize =verifList.size();
		
		// isize > 0 means at least one word was recorded. That case sends keysize and keyzero = 1;
		// the else branch sends no keysize and keyzero = 0.
		if (isize>0){
			
			textChrono.setText("Stop !");
			
		 ccolorteam=null;
			 
	  // Every incoming extra rides along through jbpseud; the puts after it overwrite those keys
	  // with the values read at the top of onFinish.
	  Intent doublered = new Intent(GIWTGP12.this, GIWTGVerif.class);
		 	jbpseud.putInt("key", ipseud);
		    doublered.putExtras(jbpseud);
			///
			jbsal.putInt("keysal", isal);
			doublered.putExtras(jbsal);
			//
			jbmanche.putInt("keymanche", imanche);
			doublered.putExtras(jbmanche);
			//
			jbtour.putInt("keytour", itour);
			doublered.putExtras(jbtour);
			//
			jbchrono.putInt("keychrono", ichrono);
			doublered.putExtras(jbchrono);
			/////
			
			Bundle ptop = new Bundle();
			ptop.putInt("keyptop", 23);
      		doublered.putExtras(ptop);

      		 //////
      		doublered.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
      		doublered.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
			doublered.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
      		doublered.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
      		doublered.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
	       		doublered.putExtra("map", GIWTGP12.pnmap2);
	       		doublered.putExtra("map2", GIWTGP12.scoremap2);
	       		Bundle isize2 = new Bundle();
				isize2.putInt("keysize", isize);
				doublered.putExtras(isize2);			
				/////
	       		Bundle izero = new Bundle();
	       		izero.putInt("keyzero", 1);
	       		doublered.putExtras(izero);
		
	 	  unbindDrawables(findViewById(R.id.wtgt));
	      startActivity(doublered);
	  	  unbindDrawables(findViewById(R.id.wtgt));
		}	
		///
		else{
			
			textChrono.setText("Stop !");

			 ccolorteam=null;
				 
		  Intent doublered = new Intent(GIWTGP12.this, GIWTGVerif.class);
			 	jbpseud.putInt("key", ipseud);
			    doublered.putExtras(jbpseud);
				///
				jbsal.putInt("keysal", isal);
				doublered.putExtras(jbsal);
				//
				jbmanche.putInt("keymanche", imanche);
				doublered.putExtras(jbmanche);
				//
				jbtour.putInt("keytour", itour);
				doublered.putExtras(jbtour);
				//
				jbchrono.putInt("keychrono", ichrono);
				doublered.putExtras(jbchrono);
				/////
				
				Bundle ptop = new Bundle();
				ptop.putInt("keyptop", 23);
				
				// This no-word case attaches neither keysize nor stock_untimex.
				doublered.putExtra("map", GIWTGP12.pnmap2);
				doublered.putExtra("map2", GIWTGP12.scoremap2);
				doublered.putExtras(ptop);
	  			doublered.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
	  			doublered.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
				doublered.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
				doublered.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
	  			doublered.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
		   		
		      	  	Bundle izero = new Bundle();
				    izero.putInt("keyzero", 0);
				    doublered.putExtras(izero);		
				//     		
				 	  unbindDrawables(findViewById(R.id.wtgt));
				      startActivity(doublered);
				  	  unbindDrawables(findViewById(R.id.wtgt));	
					 }
		}
	//// 
			 
   else if (imanche2>=2){
		 
	 if  (untimem2.size()!=0){
	isize =verifList.size();
		
		  if (isize>0){ // longueur verifList
			 
			  ccolorteam=null;
			  
			  textChrono.setText("Stop !");
			  // Unlike level 1, this intent writes no keysal, keytour or keyptop itself. Those
			  // arrive only as far as the incoming extras in jbpseud carried them.
			  Intent doublered = new Intent(GIWTGP12.this, GIWTGVerifm2.class);
				 	jbpseud.putInt("key", ipseud);
				    doublered.putExtras(jbpseud);
					//
					jbmanche.putInt("keymanche", imanche);
					doublered.putExtras(jbmanche);
					//
					jbchrono.putInt("keychrono", ichrono);
					doublered.putExtras(jbchrono);
					/////
		    		 doublered.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
		    		 doublered.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
					 doublered.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
					  doublered.putStringArrayListExtra("stock_untimex", GIWTGP12.untimeXX);
		    		 doublered.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
		    		 doublered.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
		        			doublered.putExtra("map", GIWTGP12.pnmap2);
		        		    doublered.putExtra("map2", GIWTGP12.scoremap2);
			        		 Bundle isize2 = new Bundle();
							 isize2.putInt("keysize", isize);
							 doublered.putExtras(isize2);			
		
				       		Bundle ibool = new Bundle();
				       		ibool.putInt("keyzero", 1);
				       		doublered.putExtras(ibool);
						/////
				       		
				       		jbmanche2.putInt("keymanche2", imanche2);
							doublered.putExtras(jbmanche2);
							//
				      	  unbindDrawables(findViewById(R.id.wtgt));
				           startActivity(doublered);
					  	  unbindDrawables(findViewById(R.id.wtgt));
			}	
			///
			else{
				
				textChrono.setText("Stop !");
				ccolorteam=null;
				
				  // The no-word case does write keysal, keytour and keyptop = 23, and attaches
				  // stock_untimex, unlike level 1's no-word case.
				  Intent doublered = new Intent(GIWTGP12.this, GIWTGVerifm2.class);
					 	jbpseud.putInt("key", ipseud);
					    doublered.putExtras(jbpseud);
						///
						jbsal.putInt("keysal", isal);
						doublered.putExtras(jbsal);
						//
						jbmanche.putInt("keymanche", imanche);
						doublered.putExtras(jbmanche);
						//
						jbtour.putInt("keytour", itour);
						doublered.putExtras(jbtour);
						//
						jbchrono.putInt("keychrono", ichrono);
						doublered.putExtras(jbchrono);
						/////
						
						Bundle ptop = new Bundle();
						ptop.putInt("keyptop", 23);
		        		doublered.putExtra("map", GIWTGP12.pnmap2);
		        		doublered.putExtra("map2", GIWTGP12.scoremap2);
		        		doublered.putExtras(ptop);
	  			  doublered.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
	  			  doublered.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
				  doublered.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
	  			  doublered.putStringArrayListExtra("stock_untimex", GIWTGP12.untimeXX);
		  		  doublered.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
		  		  doublered.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
			      	  	Bundle izero = new Bundle();
					    izero.putInt("keyzero", 0);
					    doublered.putExtras(izero);	
					   
					    jbmanche2.putInt("keymanche2", imanche2);
						doublered.putExtras(jbmanche2);	
					    //					     		
					 	  unbindDrawables(findViewById(R.id.wtgt));
					      startActivity(doublered);
					  	  unbindDrawables(findViewById(R.id.wtgt));	
						 }
							 }
		//// ///
		
		else if (imanche3>=3){	
			
			    if  (untimem3.size()!=0){
				isize =verifList.size();
					
					  if (isize>0){ // longueur verifList
						  
						  textChrono.setText("Stop !");
						  ccolorteam=null;
						  
						  // Level 3 also writes keymanche2 and keymanche3, and neither of its
						  // cases attaches stock_untimex.
						  Intent results = new Intent(GIWTGP12.this, GIWTGVerifm3.class);
							 	jbpseud.putInt("key", ipseud);
							    results.putExtras(jbpseud);
								///
								jbsal.putInt("keysal", isal);
								results.putExtras(jbsal);
								//
								jbmanche.putInt("keymanche", imanche);
								results.putExtras(jbmanche);
								
								//
								jbmanche2.putInt("keymanche2", imanche2);
								results.putExtras(jbmanche2); 
								//
								jbmanche3.putInt("keymanche3", imanche3);
								results.putExtras(jbmanche3); 
								//
								jbtour.putInt("keytour", itour);
								results.putExtras(jbtour);
								//
								jbchrono.putInt("keychrono", ichrono);
								results.putExtras(jbchrono);
								/////
								
								Bundle ptop = new Bundle();
								ptop.putInt("keyptop", 23);
								results.putExtras(ptop);
							  results.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
							  results.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
							  results.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
				  			  results.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
				        	  results.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
				        	  results.putExtra("map", GIWTGP12.pnmap2);
				        	  results.putExtra("map2", GIWTGP12.scoremap2);
					      		 Bundle isize2 = new Bundle();
								 isize2.putInt("keysize", isize);
								 results.putExtras(isize2);			
					       		
					       		Bundle ibool = new Bundle();
					       		ibool.putInt("keyzero", 1);
					       		results.putExtras(ibool);
							/////	

			   		  	  unbindDrawables(findViewById(R.id.wtgt));
							    startActivity(results);
						  	  unbindDrawables(findViewById(R.id.wtgt));
				}	
				///
				else{
					
					textChrono.setText("Stop !");
					ccolorteam=null;
				
					  Intent results = new Intent(GIWTGP12.this, GIWTGVerifm3.class);
						 	jbpseud.putInt("key", ipseud);
						    results.putExtras(jbpseud);
							///
							jbsal.putInt("keysal", isal);
							results.putExtras(jbsal);
								//
								jbmanche.putInt("keymanche", imanche);
								results.putExtras(jbmanche);
								
								//
								jbmanche2.putInt("keymanche2", imanche2);
								results.putExtras(jbmanche2); 
								//
								jbmanche3.putInt("keymanche3", imanche3);
								results.putExtras(jbmanche3); 
							//
							jbtour.putInt("keytour", itour);
							results.putExtras(jbtour);
							//
							jbchrono.putInt("keychrono", ichrono);
							results.putExtras(jbchrono);
							/////
							
							Bundle ptop = new Bundle();
							ptop.putInt("keyptop", 23);
			        	  results.putExtra("map", GIWTGP12.pnmap2);
			        	  results.putExtra("map2", GIWTGP12.scoremap2);
							results.putExtras(ptop);
						  results.putStringArrayListExtra("stock_untime", GIWTGP12.untime);
						  results.putStringArrayListExtra("stock_untimem2", GIWTGP12.untimem2);
						  results.putStringArrayListExtra("stock_untimem3", GIWTGP12.untimem3);
			  			  results.putStringArrayListExtra("stock_list", GIWTGP12.verifList);
			        	  results.putStringArrayListExtra("stock_listp", GIWTGP12.iptopList);
						  
				      	  	// keyzero = 0 because verifList is empty here, matching the no-word
				      	  	// cases of the other levels.
				      	  	Bundle izero = new Bundle();
						    izero.putInt("keyzero", 0);
						    results.putExtras(izero);	
						    //					     		
						 	  unbindDrawables(findViewById(R.id.wtgt));
						      startActivity(results);
						  	  unbindDrawables(findViewById(R.id.wtgt));	
						 }
	}}}}}		
	
	// count down interval has been reached
	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 29 999 ms left shows 29.
		textChrono.setText("" + millisUntilFinished / 1000);
	}
   }

/**
 * Reads reset.dat from app-private storage with a single read of up to 255 chars into reset, and
 * returns it. Any exception leaves reset at its previous value, which is null before the first
 * successful read.
 */
public String ReadReset(Context context)
{
   FileInputStream fIn = null;
   InputStreamReader isr = null;
  
   // Slots that read does not fill stay NUL, and new String keeps all 255 of them.
   char[] inputBuffer = new char[255];
   try
   {
       fIn = context.openFileInput("reset.dat");  
       isr = new InputStreamReader(fIn);  
       isr.read(inputBuffer);
       reset = new String(inputBuffer);
   }
   catch (Exception e) { }
   finally
   {
       try
       {
           isr.close();
           fIn.close();
       }
       catch (IOException e) { }
   }

  return reset;

}

/**
 * Writes the given text to reset.dat in app-private storage. MODE_PRIVATE replaces earlier
 * contents, so nothing of a longer old text remains. Exceptions are swallowed.
 */
public void WriteReset(Context context, String reset)
{
   FileOutputStream fOut = null;
   OutputStreamWriter osw = null;   

   File file = new File("reset.dat");
   try {PrintWriter writer = new PrintWriter(file);
   writer.print("");
   writer.close();} catch (Exception exception) { }
   
   try
   {
       fOut = context.openFileOutput("reset.dat",Context.MODE_PRIVATE); 
       osw = new OutputStreamWriter(fOut);   
       osw.write(reset);       
       osw.flush();
   }
   catch (Exception e) { }
   finally
   {
       try
       {
           osw.close();
           fOut.close();
       }
       catch (IOException e) { }
   }   

}				 


/**
 * Because super is not called, the activity stays open, and the turn leaves only through the
 * finish paths that start a verification screen.
 */
@Override
public void onBackPressed() {
	// back navigation is disabled on this screen
	}


/**
 * Recursively clears each background drawable's callback and removes all children of every
 * ViewGroup. AdapterView is skipped because its removeAllViews throws
 * UnsupportedOperationException.
 */
private void unbindDrawables(View view) {
	 if (view.getBackground() != null) {
	 view.getBackground().setCallback(null);
	 }
	 if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
	 // Children are visited before removeAllViews, so each subtree is unbound first; nothing is
	 // removed while the loop runs.
	 for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	 unbindDrawables(((ViewGroup) view).getChildAt(i));
	 }
	 ((ViewGroup) view).removeAllViews();
	 }
	}
}
