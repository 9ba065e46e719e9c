/*
 * Runs one timed word-guessing turn for the pair named at the top, in whichever round the
 * launching intent flags (keymanche3, then keymanche2, then keymanche). The first tap on the start
 * button creates and starts a 30-second countdown and shows a random word from that round's static
 * word list. Each later tap records the shown word in verifList, removes it from the list and
 * shows another, while the pass button swaps in a different word without recording it. The turn
 * ends when the list empties, or when the countdown finishes and reset.dat lacks "true"; both
 * paths pack lists, maps and counters into an intent for that round's verification activity,
 * sharing state through static collections.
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
 * Activity for a single turn; its static collections outlive each instance and are cleared or
 * refilled in onCreate before the next turn starts.
 */
public class GIWTGP8 extends Activity{
	private CountDownTimer countDownTimer;
	private final long startTime = (45*1000);
	private final long startTime2 = (40*1000);
	private final long startTime3 = (35*1000);
	private final long startTime4 = (30*1000);
	/**
	 * Tick period of one second, so onTick refreshes the displayed count about once per second.
	 */
	private final long interval = 1*1000;
	public TextView textChrono;
	ImageView ttextround,ccolorteam;
	TextView PName,txt1;
	Random random  = new Random();
	private Button pass;
	/**
	 * Last text read by ReadReset, which onFinish tests for "true"; it starts as null and keeps
	 * its previous value when a read fails.
	 */
	String reset = null;
	private Button startB;
	/**
	 * Set true by the first start tap and never set back in this class. It separates the tap that
	 * begins the turn from the taps that confirm a word, and it gates the confirmation sound.
	 */
	private boolean timerHasStarted = false;
	/**
	 * Words confirmed during this turn, in tap order. Because the list is static, onCreate clears
	 * it before each turn; its size at the end of the turn becomes the keysize extra.
	 */
	public static ArrayList<String> verifList= new ArrayList<String>();
	/**
	 * Receives eight fixed marker strings on each end-of-turn path and travels as stock_listp;
	 * cleared in onCreate.
	 */
	public static ArrayList<String> iptopList= new ArrayList<String>();
	String[] veriflist, iptoplist;
	/**
	 * Copy of the current round's untimeX list, taken in onCreate and forwarded as stock_untimex.
	 */
	public static ArrayList<String> untimeXX=new ArrayList<String>();
	/**
	 * These three fields hold the same list objects that the verification classes' untime8 fields
	 * referenced when this class was initialised, so every removal made here changes the lists
	 * those classes see.
	 */
	public static ArrayList<String> untime=GIWTGVerif.untime8;
	public static ArrayList<String> untimem2=GIWTGVerifm2.untime8m2;
	public static ArrayList<String> untimem3=GIWTGVerifm3.untime8m3;
	/**
	 * Name and score maps copied from the current round's verification class in onCreate, then
	 * forwarded under the map and map2 extras.
	 */
	public static HashMap<String,String> pnmap2=new HashMap<String,String>();
	public static HashMap<String, Integer> scoremap2=new HashMap<String, Integer>();

	/**
	 * Builds the screen for one turn. It resets the per-turn lists, reads the round and
	 * player-count extras, colours and labels the screen for them, copies the round's shared maps
	 * and lists, and wires the two buttons. Nothing runs until the start button is tapped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.giwordstoguess);
		verifList.clear();

		// These final locals, not the same-named fields, are what the listeners below read and
		// write.
		final TextView PName = (TextView)findViewById(R.id.pname);
		final TextView txt1 = (TextView)findViewById(R.id.merde);
		ttextround =(ImageView)findViewById(R.id.textround);
		ttextround.setBackgroundResource(R.drawable.wordseleccalque);


		verifList.clear();
		iptopList.clear();
		// The bundles taken from these extras are later merged wholesale into the outgoing intent.
		// Dropping these keys here keeps the previous turn's lists, end flags and results from
		// being forwarded a second time.
		getIntent().removeExtra("stock_list");
		getIntent().removeExtra("stock_listp");
		getIntent().removeExtra("keyfin");
		getIntent().removeExtra("keyzero");

		getIntent().removeExtra("keyresults2");
		getIntent().removeExtra("keyresults3");
		
		// Absent round flags read as 0. The branches below test the highest round first, so an
		// intent carrying keymanche3=3 is treated as round three whatever keymanche holds.
		Bundle manche = getIntent().getExtras();
		int imanche = manche.getInt("keymanche",0);
		
		Bundle manche2 = getIntent().getExtras();
		int imanche2 = manche2.getInt("keymanche2",0);
		
		Bundle manche3 = getIntent().getExtras();
		int imanche3 = manche3.getInt("keymanche3",0);
		
		// key selects the team setup. Only the values 8 to 12 set a background and a player line;
		// any other value leaves both as the layout defines them.
		Bundle nbj = getIntent().getExtras();
		int inbj = nbj.getInt("key", 0);

		// 8 is View.GONE. The word stays hidden until the first start tap makes it visible.
		txt1.setVisibility(8);


		ccolorteam=(ImageView)findViewById(R.id.colorteam2);
		textChrono=(TextView)findViewById(R.id.timer);
		TextView rul2 = (TextView)findViewById(R.id.consigne2);
		TextView round = (TextView)findViewById(R.id.nround);

		// Background colour per key: 8 orange, 9 green, 10 and 11 blue, 12 red. The timer text is
		// black in every case.
		if(inbj==8) 
		{
			ccolorteam.setBackgroundResource(R.drawable.unifondorange);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}
		else if(inbj==9)
		{
			ccolorteam.setBackgroundResource(R.drawable.unifondvert);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}else if(inbj==10)
		{
			ccolorteam.setBackgroundResource(R.drawable.unifondbleu);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}else if(inbj==11)
		{
			ccolorteam.setBackgroundResource(R.drawable.unifondbleu);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}else if(inbj==12)
		{
			ccolorteam.setBackgroundResource(R.drawable.unifondrouge);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}

		round.setTextColor(Color.parseColor("#ffffff"));
		rul2.setTextColor(Color.parseColor("#000000"));

		// One typeface loaded from assets serves the timer, the word, the buttons and the round
		// labels; the player line loads its own copy further down.
		String fontPath2 = "fonts/AMBLE-BOLD.TTF";
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		txt1.setTypeface(tf2);
		textChrono.setTypeface(tf2);

		// Clearing the earlier rounds' word lists steers onFinish, which checks untime first, then
		// untimem2, then untimem3. With the earlier lists empty, an expiry in round two or three
		// reaches that round's own verification screen. Round three's expiry path also needs
		// keymanche2 to be at least 2.
		if(imanche3==3)
		{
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
			rul2.setText(getString(R.string.giruler3));
		}		
		else if(imanche2==2)
		{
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
		}
		else if(imanche==1)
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

		textChrono =(TextView)findViewById(R.id.timer);
		// Appends 30 to the layout's timer text, matching the 30-second countdown until the first
		// tick replaces it.
		textChrono.setText(textChrono.getText()+String.valueOf(30));

		startB = (Button) findViewById(R.id.bstartchrono);
		pass = (Button) findViewById(R.id.bpass);

		pass.setTextColor(Color.parseColor("#ffffff"));
		startB.setTextColor(Color.parseColor("#ffffff"));
		// The pass button stays hidden until the turn starts, so a word can only be swapped once
		// one is showing.
		pass.setVisibility(8);
		pass.setText(getString(R.string.btpass));

		startB.setText(getString(R.string.go));
		pass.setTypeface(tf2);
		startB.setTypeface(tf2);

		// Each key pairs Player8 with one partner: 8 with Player4, 9 with Player1, 10 and 11 with
		// Player3, 12 with Player2. A name missing from pnmap2 prints as "null" through
		// String.valueOf.
		if(inbj==8)
		{
			String name1=pnmap2.get("Player8");
			String name2=pnmap2.get("Player4");

			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);

			// The French text omits the trailing playingwith2 string; other languages append it
			// after the partner's name.
			if(Locale.getDefault().getLanguage().equals("fr"))
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2));
			}
			else
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2) + " "  + getString(R.string.playingwith2));
			}
		}
		if(inbj==9)
		{
			String name1=pnmap2.get("Player8");
			String name2=pnmap2.get("Player1");

			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);

			if(Locale.getDefault().getLanguage().equals("fr"))
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2));
			}
			else
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2) + " "  + getString(R.string.playingwith2));
			}
		}
		if(inbj==10)
		{
			String name1=pnmap2.get("Player8");
			String name2=pnmap2.get("Player3");

			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);

			if(Locale.getDefault().getLanguage().equals("fr"))
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2));
			}
			else
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2) + " "  + getString(R.string.playingwith2));
			}
		}
		if(inbj==11)
		{
			String name1=pnmap2.get("Player8");
			String name2=pnmap2.get("Player3");

			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);

			if(Locale.getDefault().getLanguage().equals("fr"))
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2));
			}
			else
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2) + " "  + getString(R.string.playingwith2));
			}
		}
		if(inbj==12)
		{
			String name1=pnmap2.get("Player8");
			String name2=pnmap2.get("Player2");

			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);

			if(Locale.getDefault().getLanguage().equals("fr"))
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2));
			}
			else
			{
				PName.setText(String.valueOf(name1) + getString(R.string.playingwith)+ " " + String.valueOf(name2) + " "  + getString(R.string.playingwith2));
			}
		}
		// These field initialisers run when the listener is built inside onCreate, after the
		// extras removals above, so the values stay fixed for the whole turn.
		pass.setOnClickListener(new View.OnClickListener() {

			Bundle tour = getIntent().getExtras();
			int itour = tour.getInt("keytour",0);
			
			Bundle manche = getIntent().getExtras();
			int imanche = manche.getInt("keymanche",0);
			
			Bundle isal = getIntent().getExtras();
			int sal = isal.getInt("keysal", 0);
			
			Bundle manche2 = getIntent().getExtras();
			int imanche2 = manche2.getInt("keymanche2",0);
			
			Bundle manche3 = getIntent().getExtras();
			int imanche3 = manche3.getInt("keymanche3",0);

			@Override
			public void onClick(View v) {
				
				// Each tap gets its own player for the click sound, and that player is released
				// once the sound ends.
				final MediaPlayer nomp=MediaPlayer.create(GIWTGP8.this, R.raw.nosound);
				nomp.start();
				nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						nomp.release();
					}
				});
				// With one word left there is nothing to swap to, so the tap only hides the
				// button. Otherwise the loop redraws until the pick differs from the shown text,
				// e.g. list [A, B] showing A keeps drawing until B. The loop needs the list to
				// hold some entry that differs from the shown text.
				if(imanche3==3)
				{
					if(untimem3.size()==1) 
					{
						pass.setVisibility(View.GONE);
					}
					else 
					{
						String current2 = txt1.getText().toString();
						String nextString;

						do {
							int i = random.nextInt(untimem3.size());
							nextString = untimem3.get(i);
						} while (current2.equals(nextString));

						txt1.setText(nextString);	
					}			
				}
				else if(imanche2==2)
				{
					if(untimem2.size()==1) 
					{
						pass.setVisibility(View.GONE);
					}
					else 
					{
						String current2 = txt1.getText().toString();
						String nextString;

						do {
							int i = random.nextInt(untimem2.size());
							nextString = untimem2.get(i);
						} while (current2.equals(nextString));

						txt1.setText(nextString);
					}					
				}
				else if(imanche==1)
				{
					if(untime.size()==1) 
					{
						pass.setVisibility(View.GONE);
					}
					else 
					{
						String current2 = txt1.getText().toString();
						String nextString;

						do {
							int i = random.nextInt(untime.size());
							nextString = untime.get(i);
						} while (current2.equals(nextString));

						txt1.setText(nextString);
					}					
				}
			}
		});

		// As in the pass listener, these values are read once when the listener is built. Each
		// bundle holds all of the launching intent's remaining extras, and putExtras merges every
		// key it holds. So a later putExtras call overwrites same-named keys set earlier, and the
		// order of those calls decides each key's final value.
		startB.setOnClickListener(new View.OnClickListener() {

			Bundle ptop = getIntent().getExtras();
			int iptop = ptop.getInt("keyptop",0);

			Bundle isal = getIntent().getExtras();
			int sal = isal.getInt("keysal", 0);
			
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
			
			
			// One player serves the whole turn and is created along with the listener. The
			// found-all paths stop and release it; otherwise it is released when its sound finishes.
			final MediaPlayer chronomp=MediaPlayer.create(GIWTGP8.this, R.raw.chronosong);

			@Override
			public void onClick(View v) {

				// 0 is View.VISIBLE; the word view appears on the first tap and stays shown.
				txt1.setVisibility(0);
				// The first click makes the turn's 30 s timer with 1 s ticks; later clicks keep it.
				if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);
				// The confirmation sound plays only on taps after the turn has started. On the
				// starting tap the player is released at once.
				MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.yessound);
				if(timerHasStarted == true){ yesmp.start(); } else { yesmp.release(); }
				yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
					@Override
					public void onCompletion(MediaPlayer yesmp)
					{
						yesmp.release();
					}
				});
				// Each round branch has three cases. Either the list is already empty and the turn
				// ends at once, or the turn has not started and this tap starts it, or a word is
				// showing and this tap confirms it.
				if(imanche3==3)
				{
					// An empty list on entry ends the turn straight away, for example a list
					// emptied before this screen opened. The steps match the path taken when the
					// last word is confirmed.
					if(untimem3.size()==0)
					{
						// j6 is the number of words confirmed this turn and is forwarded as
						// keysize.
						final int j6 = verifList.size();

						startB.setVisibility(8);
						chronomp.stop();
						chronomp.release();

						// Eight fixed markers are appended on each end-of-turn path and sent as
						// stock_listp.
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						iptopList.add("a");
						iptopList.add("a");
						iptopList.add("a");

						// Cancelling keeps onFinish from firing later and launching a second
						// verification screen for the same turn.
						countDownTimer.cancel();
						ccolorteam = null;

						Intent giresults = new Intent(GIWTGP8.this,GIWTGVerifm3.class);

						nbj.putInt("key", inbj);
						giresults.putExtras(nbj);

						isal.putInt("keysal", sal);
						giresults.putExtras(isal);
						
						// keyfin=1 and keyzero=1 mark a turn ended by tapping, and keyptop is set
						// to 23. The timer's expiry path sends no keyfin at all.
						Bundle fin = new Bundle();
						fin.putInt("keyfin", 1);
						giresults.putExtras(fin);
						
						manche.putInt("keymanche", imanche);
						giresults.putExtras(manche);

						tour.putInt("keytour", itour);
						giresults.putExtras(tour);

						chrono.putInt("keychrono", ichrono);
						giresults.putExtras(chrono);

						Bundle ptop = new Bundle();
						ptop.putInt("keyptop", 23);
						giresults.putExtras(ptop);

						// The word lists, names and scores go along as extras, so the next screen
						// receives their contents as they stand at this moment.
						giresults.putStringArrayListExtra("stock_untime", untime);
						giresults.putStringArrayListExtra("stock_untimex", untimeXX);
						giresults.putStringArrayListExtra("stock_untimem2", untimem2);
						giresults.putStringArrayListExtra("stock_untimem3", untimem3);
						giresults.putStringArrayListExtra("stock_list", verifList);
						giresults.putStringArrayListExtra("stock_listp", iptopList);
						giresults.putExtra("map",pnmap2);
						giresults.putExtra("map2", scoremap2);
						
						manche.putInt("keymanche2", imanche2);
						giresults.putExtras(manche2);

						Bundle ss = new Bundle();
						ss.putInt("keysize",j6);
						giresults.putExtras(ss);

						Bundle zero = new Bundle();
						zero.putInt("keyzero",1);
						giresults.putExtras(zero);
						
						// unbindDrawables empties the view tree, so after this point no further
						// taps can reach these buttons.
						unbindDrawables(findViewById(R.id.wtgt));	
						startActivity(giresults);
						unbindDrawables(findViewById(R.id.wtgt));
					}
					else
					{
						// Starting tap: the button becomes the OK button, the countdown starts,
						// pass appears and a first random word is shown.
						if(timerHasStarted == false){
							startB.setText(getString(R.string.btok));
							countDownTimer.start();
							timerHasStarted = true;
							pass.setVisibility(View.VISIBLE);

							int i = random.nextInt(untimem3.size());
							String nextString = untimem3.get(i);

							txt1.setText(String.valueOf(nextString));
							
							// The shared chrono player is released when its sound ends. The
							// end-of-turn paths also stop and release it.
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
							// Confirming tap: the shown text is recorded and its first matching
							// entry is removed from the list. Example with [A, B, C] showing B:
							// verifList becomes [B] and the list becomes [A, C], so another word
							// is drawn. Two more confirmations empty the list and send keysize 3.
							String stx1 = txt1.getText().toString();				
							verifList.add(stx1);	
							untimem3.remove(stx1);								

							// At one word left pass is hidden, since no different word remains to
							// swap to.
							if(untimem3.size()==1) 
							{
								pass.setVisibility(View.GONE);
							}

							if(untimem3.size()==0) 
							{
								final int j6 = verifList.size();

								startB.setVisibility(8);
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

								countDownTimer.cancel();
								ccolorteam = null;

								Intent giresults = new Intent(GIWTGP8.this,GIWTGVerifm3.class);

								nbj.putInt("key", inbj);
								giresults.putExtras(nbj);

								isal.putInt("keysal", sal);
								giresults.putExtras(isal);
								
								Bundle fin = new Bundle();
								fin.putInt("keyfin", 1);
								giresults.putExtras(fin);
								
								manche.putInt("keymanche", imanche);
								giresults.putExtras(manche);

								tour.putInt("keytour", itour);
								giresults.putExtras(tour);

								chrono.putInt("keychrono", ichrono);
								giresults.putExtras(chrono);

								Bundle ptop = new Bundle();
								ptop.putInt("keyptop", 23);
								giresults.putExtras(ptop);

								giresults.putStringArrayListExtra("stock_untime", untime);
								giresults.putStringArrayListExtra("stock_untimex", untimeXX);
								giresults.putStringArrayListExtra("stock_untimem2", untimem2);
								giresults.putStringArrayListExtra("stock_untimem3", untimem3);
								giresults.putStringArrayListExtra("stock_list", verifList);
								giresults.putStringArrayListExtra("stock_listp", iptopList);
								giresults.putExtra("map",pnmap2);
								giresults.putExtra("map2", scoremap2);

								Bundle ss = new Bundle();
								ss.putInt("keysize",j6);
								giresults.putExtras(ss);

								Bundle zero = new Bundle();
								zero.putInt("keyzero",1);
								giresults.putExtras(zero);
								
								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(giresults);
								unbindDrawables(findViewById(R.id.wtgt));
							}
							else
							{
								// Draws from the remaining words. The confirmed word is gone, so
								// it cannot return unless it appeared twice.
								int i = random.nextInt(untimem3.size());
								String nextString = untimem3.get(i);

								txt1.setText(String.valueOf(nextString));		
							}
						}
					}
				}
				else if(imanche2==2)
				{
					if(untimem2.size()==0)
					{
						final int j6 = verifList.size();

						startB.setVisibility(8);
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

						countDownTimer.cancel();
						ccolorteam = null;

						Intent giresults = new Intent(GIWTGP8.this,GIWTGVerifm2.class);

						nbj.putInt("key", inbj);
						giresults.putExtras(nbj);

						isal.putInt("keysal", sal);
						giresults.putExtras(isal);
						
						Bundle fin = new Bundle();
						fin.putInt("keyfin", 1);
						giresults.putExtras(fin);
						
						manche.putInt("keymanche", imanche);
						giresults.putExtras(manche);

						tour.putInt("keytour", itour);
						giresults.putExtras(tour);

						chrono.putInt("keychrono", ichrono);
						giresults.putExtras(chrono);

						ptop.putInt("keyptop", 23);
						giresults.putExtras(ptop);

						giresults.putStringArrayListExtra("stock_untimem2", untimem2);
						giresults.putStringArrayListExtra("stock_untimem3", untimem3);
						giresults.putStringArrayListExtra("stock_untimex", untimeXX);
						giresults.putStringArrayListExtra("stock_list", verifList);
						giresults.putStringArrayListExtra("stock_listp", iptopList);
						giresults.putExtra("map",pnmap2);
						giresults.putExtra("map2", scoremap2);

						manche2.putInt("keymanche2", imanche2);
						giresults.putExtras(manche2);

						Bundle ss = new Bundle();
						ss.putInt("keysize",j6);
						giresults.putExtras(ss);

						Bundle zero = new Bundle();
						zero.putInt("keyzero",1);
						giresults.putExtras(zero);

						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(giresults);
						unbindDrawables(findViewById(R.id.wtgt));
					}
					else
					{
						if(timerHasStarted == false){

							startB.setText(getString(R.string.btok));			
							countDownTimer.start();
							timerHasStarted = true;
							pass.setVisibility(View.VISIBLE);

							int i = random.nextInt(untimem2.size());
							String nextString = untimem2.get(i);

							txt1.setText(String.valueOf(nextString));
							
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
						else {
							// Same confirm-and-remove step as in round three, with the same
							// one-word and empty-list checks.
							String stx1 = txt1.getText().toString();

							verifList.add(stx1);
							untimem2.remove(stx1);

							if(untimem2.size()==1){pass.setVisibility(View.GONE);}
							if(untimem2.size()==0) {

								final int j6 = verifList.size();

								startB.setVisibility(8);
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

								countDownTimer.cancel();
								ccolorteam = null;

								Intent giresults = new Intent(GIWTGP8.this,GIWTGVerifm2.class);

								nbj.putInt("key", inbj);
								giresults.putExtras(nbj);

								isal.putInt("keysal", sal);
								giresults.putExtras(isal);
								
								Bundle fin = new Bundle();
								fin.putInt("keyfin", 1);
								giresults.putExtras(fin);
								
								manche.putInt("keymanche", imanche);
								giresults.putExtras(manche);

								tour.putInt("keytour", itour);
								giresults.putExtras(tour);

								chrono.putInt("keychrono", ichrono);
								giresults.putExtras(chrono);

								ptop.putInt("keyptop", 23);
								giresults.putExtras(ptop);

								giresults.putStringArrayListExtra("stock_untimem2", untimem2);
								giresults.putStringArrayListExtra("stock_untimem3", untimem3);
								giresults.putStringArrayListExtra("stock_untimex", untimeXX);
								giresults.putStringArrayListExtra("stock_list", verifList);
								giresults.putStringArrayListExtra("stock_listp", iptopList);
								giresults.putExtra("map",pnmap2);
								giresults.putExtra("map2", scoremap2);

								Bundle ss = new Bundle();
								ss.putInt("keysize",j6);
								giresults.putExtras(ss);

								Bundle zero = new Bundle();
								zero.putInt("keyzero",1);
								giresults.putExtras(zero);
								
								manche2.putInt("keymanche2", imanche2);
								giresults.putExtras(manche2);

								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(giresults);
								unbindDrawables(findViewById(R.id.wtgt));
							}
							else{

								int i = random.nextInt(untimem2.size());
								String nextString = untimem2.get(i);

								txt1.setText(String.valueOf(nextString));
							}
						}
					}
				}
				else if(imanche==1)
				{
					if(untime.size()==0)
					{
						final int j6 = verifList.size();

						startB.setVisibility(8);						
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

						countDownTimer.cancel();
						ccolorteam = null;

						Intent giverif = new Intent(GIWTGP8.this,GIWTGVerif.class);

						nbj.putInt("key", inbj);
						giverif.putExtras(nbj);

						isal.putInt("keysal", sal);
						giverif.putExtras(isal);

						Bundle fin = new Bundle();
						fin.putInt("keyfin", 1);
						giverif.putExtras(fin);
						
						manche.putInt("keymanche", imanche);
						giverif.putExtras(manche);

						tour.putInt("keytour", itour);
						giverif.putExtras(tour);

						chrono.putInt("keychrono", ichrono);
						giverif.putExtras(chrono);

						Bundle ptop = new Bundle();
						ptop.putInt("keyptop", 23);
						giverif.putExtras(ptop);

						giverif.putStringArrayListExtra("stock_untime", untime);
						giverif.putStringArrayListExtra("stock_untimem2", untimem2);
						giverif.putStringArrayListExtra("stock_untimem3", untimem3);
						giverif.putStringArrayListExtra("stock_untimex", untimeXX);
						giverif.putStringArrayListExtra("stock_list", verifList);
						giverif.putStringArrayListExtra("stock_listp", iptopList);
						giverif.putExtra("map",pnmap2);
						giverif.putExtra("map2", scoremap2);

						Bundle ss = new Bundle();
						ss.putInt("keysize",j6);
						giverif.putExtras(ss);

						Bundle zero = new Bundle();
						zero.putInt("keyzero",1);
						giverif.putExtras(zero);

						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(giverif);
						unbindDrawables(findViewById(R.id.wtgt));
					}
					else
					{
						if(timerHasStarted == false){

							startB.setText(getString(R.string.btok));
							countDownTimer.start();
							timerHasStarted = true;
							pass.setVisibility(View.VISIBLE);

							int i = random.nextInt(untime.size());
							String nextString = untime.get(i);

							txt1.setText(String.valueOf(nextString));
							
							chronomp.start();
							chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer chronomp) {
									chronomp.release();
								}
							});
						}
						else {

							// Recording before removal keeps verifList in tap order; untime.remove
							// drops only the first equal entry.
							String stx1 = txt1.getText().toString();
							verifList.add(stx1);
							untime.remove(stx1);

							if(untime.size()==1){pass.setVisibility(View.GONE);}
							if(untime.size()==0) {
								final int j6 = verifList.size();

								chronomp.stop();
								chronomp.release();
								startB.setVisibility(8);

								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("a");
								iptopList.add("a");
								iptopList.add("a");
								iptopList.add("a");

								countDownTimer.cancel();
								ccolorteam = null;

								Intent giverif = new Intent(GIWTGP8.this,GIWTGVerif.class);

								nbj.putInt("key", inbj);
								giverif.putExtras(nbj);

								isal.putInt("keysal", sal);
								giverif.putExtras(isal);
								
								Bundle fin = new Bundle();
								fin.putInt("keyfin", 1);
								giverif.putExtras(fin);
								
								manche.putInt("keymanche", imanche);
								giverif.putExtras(manche);

								tour.putInt("keytour", itour);
								giverif.putExtras(tour);

								chrono.putInt("keychrono", ichrono);
								giverif.putExtras(chrono);

								Bundle ptop = new Bundle();
								ptop.putInt("keyptop", 23);
								giverif.putExtras(ptop);

								giverif.putStringArrayListExtra("stock_untime", untime);
								giverif.putStringArrayListExtra("stock_untimem2", untimem2);
								giverif.putStringArrayListExtra("stock_untimem3", untimem3);
								giverif.putStringArrayListExtra("stock_untimex", untimeXX);
								giverif.putStringArrayListExtra("stock_list", verifList);
								giverif.putStringArrayListExtra("stock_listp", iptopList);
								giverif.putExtra("map",pnmap2);
								giverif.putExtra("map2", scoremap2);

								Bundle ss = new Bundle();
								ss.putInt("keysize",j6);
								giverif.putExtras(ss);

								Bundle zero = new Bundle();
								zero.putInt("keyzero",1);
								giverif.putExtras(zero);

								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(giverif);
								unbindDrawables(findViewById(R.id.wtgt));
							}
							else
							{
								int i = random.nextInt(untime.size());
								String nextString = untime.get(i);

								txt1.setText(String.valueOf(nextString));
							}
						}
					}
				}
			}
		});

	}
	
	
	/**
	 * Detaches drawable callbacks and empties the view tree as the activity goes away, then asks
	 * the runtime for a garbage collection.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.wtgt));
		System.gc();
	}

	/**
	 * Reads up to 255 characters of the app-private reset.dat into reset and returns it. The
	 * String is built from the whole buffer, so a shorter file leaves trailing NUL characters;
	 * that is why onFinish tests with contains rather than equals. Any exception is swallowed,
	 * leaving reset at its previous value.
	 */
	public String ReadReset(Context context){
		FileInputStream fIn = null;
		InputStreamReader isr = null;

		char[] inputBuffer = new char[255];

		try {
			fIn = context.openFileInput("reset.dat");
			isr = new InputStreamReader(fIn);
			isr.read(inputBuffer);
			reset = new String(inputBuffer);
		} catch (Exception e) { } finally {
			try {
				isr.close();
				fIn.close();
			} catch (IOException e2) { }
		}
		return reset;
	}

	/**
	 * Stores reset as the whole content of the private reset.dat; openFileOutput with MODE_PRIVATE
	 * replaces any earlier content. Exceptions in both blocks are ignored, so a failed write
	 * leaves the old text in place with no sign of the failure.
	 */
	public void WriteReset(Context context,String reset){

		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;

		File file = new File("reset.dat");

		try{
			PrintWriter pw = new PrintWriter(file);
			pw.print("");
			pw.close();
		}catch(Exception e){}

		try{
			fOut = context.openFileOutput("reset.dat", Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);
			osw.write(reset);
			osw.flush();
		} catch (Exception e) { } finally {
			try {
				osw.close();
				fOut.close();
			} catch (IOException e2) { }
		}
	}

	/**
	 * Left empty, so the back button does nothing and a running turn cannot be abandoned with it.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Countdown for one turn. onTick shows the seconds left; onFinish ends the turn unless
	 * reset.dat contains "true".
	 */
	public class MyCountDownTimer extends CountDownTimer {


		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}
		
		@Override
		public void onFinish() {


			// The markers are appended before the reset check, so they are added even when that
			// check leads nowhere.
			iptopList.add("a");
			iptopList.add("b");
			iptopList.add("a");
			iptopList.add("b");
			iptopList.add("a");
			iptopList.add("a");
			iptopList.add("a");
			iptopList.add("a");

			// Merges round one's names into pnmap2, with round one's values replacing any entries
			// under the same keys.
			pnmap2.putAll(GIWTGVerif.pnmap);

			// Read at expiry, after onCreate removed the stale keys, so these bundles carry only
			// the remaining launch extras.
			Bundle nbj = getIntent().getExtras();
			int inbj = nbj.getInt("key", 0);

			Bundle isal = getIntent().getExtras();
			int sal = isal.getInt("keysal", 0);
			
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
			fin.getInt("keyfin", 0);

			// The whole end-of-turn branch depends on the file text lacking "true". When it is
			// present the timer simply stops, and the screen stays with its start and pass buttons
			// still live.
			ReadReset(getApplicationContext());
			if(!reset.contains("true")){

				textChrono.setText("Stop !");

				// Routing follows which list is non-empty. A non-empty untime goes to GIWTGVerif;
				// otherwise, with keymanche2 at least 2, a non-empty untimem2 goes to
				// GIWTGVerifm2; otherwise, with keymanche3 at least 3, a non-empty untimem3 goes
				// to GIWTGVerifm3. If no case matches, nothing is launched.
				if(untime.size()!=0)
				{

					final int j6 = verifList.size();

					// With at least one confirmed word the intent carries keysize and keyzero=1;
					// with none it carries keyzero=0 and no keysize. Example: two confirmations
					// give keysize 2 and keyzero 1.
					if (j6 > 0){
						textChrono.setText("Stop !");
						ccolorteam = null;
						Intent giverif = new Intent(GIWTGP8.this,GIWTGVerif.class);
						nbj.putInt("key", inbj);
						giverif.putExtras(nbj);

						isal.putInt("keysal", sal);
						giverif.putExtras(isal);
						
						manche.putInt("keymanche", imanche);
						giverif.putExtras(manche);

						tour.putInt("keytour", itour);
						giverif.putExtras(tour);

						chrono.putInt("keychrono", ichrono);
						giverif.putExtras(chrono);

						Bundle ptop = new Bundle();
						ptop.putInt("keyptop", 23);
						giverif.putExtras(ptop);

						giverif.putStringArrayListExtra("stock_untime", untime);
						giverif.putStringArrayListExtra("stock_untimem2", untimem2);
						giverif.putStringArrayListExtra("stock_untimem3", untimem3);
						giverif.putStringArrayListExtra("stock_list", verifList);
						giverif.putStringArrayListExtra("stock_listp", iptopList);
						giverif.putExtra("map",pnmap2);
						giverif.putExtra("map2", scoremap2);

						Bundle ss = new Bundle();
						ss.putInt("keysize",j6);
						giverif.putExtras(ss);

						Bundle zero = new Bundle();
						zero.putInt("keyzero",1);
						giverif.putExtras(zero);

						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(giverif);
						unbindDrawables(findViewById(R.id.wtgt));
					}
					else {
						textChrono.setText("Stop !");
						ccolorteam = null;
						Intent giverif = new Intent(GIWTGP8.this,GIWTGVerif.class);
						nbj.putInt("key", inbj);
						giverif.putExtras(nbj);

						isal.putInt("keysal", sal);
						giverif.putExtras(isal);
						
						manche.putInt("keymanche", imanche);
						giverif.putExtras(manche);

						tour.putInt("keytour", itour);
						giverif.putExtras(tour);

						chrono.putInt("keychrono", ichrono);
						giverif.putExtras(chrono);

						Bundle ptop = new Bundle();
						ptop.putInt("keyptop", 23);
						giverif.putExtra("map",pnmap2);
						giverif.putExtra("map2", scoremap2);
						giverif.putExtras(ptop);

						giverif.putStringArrayListExtra("stock_untime", untime);
						giverif.putStringArrayListExtra("stock_untimem2", untimem2);
						giverif.putStringArrayListExtra("stock_untimem3", untimem3);
						giverif.putStringArrayListExtra("stock_list", verifList);
						giverif.putStringArrayListExtra("stock_listp", iptopList);

						Bundle zero = new Bundle();
						zero.putInt("keyzero",0);
						giverif.putExtras(zero);

						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(giverif);
						unbindDrawables(findViewById(R.id.wtgt));
					}


				}
				else {
					if(imanche2>=2)
					{
						// The round-two lists are tested only after untime proved empty, which
						// onCreate ensures for rounds two and three by clearing it.
						if(untimem2.size()!=0)
						{
							final int j6 = verifList.size();

							if (j6 > 0){

								ccolorteam = null;
								textChrono.setText("Stop !");
								Intent giverif = new Intent(GIWTGP8.this,GIWTGVerifm2.class);
								nbj.putInt("key", inbj);
								giverif.putExtras(nbj);

								manche.putInt("keymanche", imanche);
								giverif.putExtras(manche);

								chrono.putInt("keychrono", ichrono);
								giverif.putExtras(chrono);
								giverif.putStringArrayListExtra("stock_untime", untime);
								giverif.putStringArrayListExtra("stock_untimem2", untimem2);
								giverif.putStringArrayListExtra("stock_untimem3", untimem3);
								giverif.putStringArrayListExtra("stock_untimex", untimeXX);
								giverif.putStringArrayListExtra("stock_list", verifList);
								giverif.putStringArrayListExtra("stock_listp", iptopList);
								giverif.putExtra("map",pnmap2);
								giverif.putExtra("map2", scoremap2);

								Bundle ss = new Bundle();
								ss.putInt("keysize",j6);
								giverif.putExtras(ss);

								Bundle zero = new Bundle();
								zero.putInt("keyzero",1);
								giverif.putExtras(zero);
								
								manche.putInt("keymanche2", imanche2);
								giverif.putExtras(manche2);

								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(giverif);
								unbindDrawables(findViewById(R.id.wtgt));
							}
							else {
								textChrono.setText("Stop !");
								ccolorteam = null;
								Intent giverif = new Intent(GIWTGP8.this,GIWTGVerifm2.class);
								nbj.putInt("key", inbj);
								giverif.putExtras(nbj);

								isal.putInt("keysal", sal);
								giverif.putExtras(isal);
								
								manche.putInt("keymanche", imanche);
								giverif.putExtras(manche);

								tour.putInt("keytour", itour);
								giverif.putExtras(tour);

								chrono.putInt("keychrono", ichrono);
								giverif.putExtras(chrono);

								Bundle ptop = new Bundle();
								ptop.putInt("keyptop", 23);
								giverif.putExtra("map",pnmap2);
								giverif.putExtra("map2", scoremap2);
								giverif.putExtras(ptop);

								giverif.putStringArrayListExtra("stock_untime", untime);
								giverif.putStringArrayListExtra("stock_untimem2", untimem2);
								giverif.putStringArrayListExtra("stock_untimem3", untimem3);
								giverif.putStringArrayListExtra("stock_untimex", untimeXX);
								giverif.putStringArrayListExtra("stock_list", verifList);
								giverif.putStringArrayListExtra("stock_listp", iptopList);

								Bundle zero = new Bundle();
								zero.putInt("keyzero",0);
								giverif.putExtras(zero);
								
								manche.putInt("keymanche2", imanche2);
								giverif.putExtras(manche2);

								unbindDrawables(findViewById(R.id.wtgt));
								startActivity(giverif);
								unbindDrawables(findViewById(R.id.wtgt));
							}
						}
						else if(imanche3>=3)
						{
							if(untimem3.size()!=0)
							{
								final int j6 = verifList.size();

								if (j6 > 0){

									textChrono.setText("Stop !");
									ccolorteam = null;
									Intent giresults = new Intent(GIWTGP8.this,GIWTGVerifm3.class);
									nbj.putInt("key", inbj);
									giresults.putExtras(nbj);

									isal.putInt("keysal", sal);
									giresults.putExtras(isal);
									
									manche.putInt("keymanche", imanche);
									giresults.putExtras(manche);
									
									manche2.putInt("keymanche2", imanche2);
									giresults.putExtras(manche2);
									
									manche3.putInt("keymanche3", imanche3);
									giresults.putExtras(manche3);

									tour.putInt("keytour", itour);
									giresults.putExtras(tour);

									chrono.putInt("keychrono", ichrono);
									giresults.putExtras(chrono);

									Bundle ptop = new Bundle();
									ptop.putInt("keyptop", 23);
									giresults.putExtras(ptop);

									giresults.putStringArrayListExtra("stock_untime", untime);
									giresults.putStringArrayListExtra("stock_untimem2", untimem2);
									giresults.putStringArrayListExtra("stock_untimem3", untimem3);
									giresults.putStringArrayListExtra("stock_list", verifList);
									giresults.putStringArrayListExtra("stock_listp", iptopList);
									giresults.putExtra("map",pnmap2);
									giresults.putExtra("map2", scoremap2);

									Bundle ss = new Bundle();
									ss.putInt("keysize",j6);
									giresults.putExtras(ss);

									Bundle zero = new Bundle();
									zero.putInt("keyzero",1);
									giresults.putExtras(zero);

									unbindDrawables(findViewById(R.id.wtgt));
									startActivity(giresults);
									unbindDrawables(findViewById(R.id.wtgt));
								}
								else {
									textChrono.setText("Stop !");
									ccolorteam = null;
									Intent giresults = new Intent(GIWTGP8.this,GIWTGVerifm3.class);
									nbj.putInt("key", inbj);
									giresults.putExtras(nbj);

									isal.putInt("keysal", sal);
									giresults.putExtras(isal);
									
									manche.putInt("keymanche", imanche);
									giresults.putExtras(manche);
									
									manche2.putInt("keymanche2", imanche2);
									giresults.putExtras(manche2);
									
									manche3.putInt("keymanche3", imanche3);
									giresults.putExtras(manche3);

									tour.putInt("keytour", itour);
									giresults.putExtras(tour);

									chrono.putInt("keychrono", ichrono);
									giresults.putExtras(chrono);

									Bundle ptop = new Bundle();
									ptop.putInt("keyptop", 23);
									giresults.putExtra("map",pnmap2);
									giresults.putExtra("map2", scoremap2);
									giresults.putExtras(ptop);

									giresults.putStringArrayListExtra("stock_untime", untime);
									giresults.putStringArrayListExtra("stock_untimem2", untimem2);
									giresults.putStringArrayListExtra("stock_untimem3", untimem3);
									giresults.putStringArrayListExtra("stock_list", verifList);
									giresults.putStringArrayListExtra("stock_listp", iptopList);

									Bundle zero = new Bundle();
									zero.putInt("keyzero",0);
									giresults.putExtras(zero);

									unbindDrawables(findViewById(R.id.wtgt));
									startActivity(giresults);
									unbindDrawables(findViewById(R.id.wtgt));
								}

							}
						}
					}
				}
			}
		}

		/**
		 * Shows whole seconds left by integer division; 29,400 ms remaining displays 29.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			textChrono.setText("" + millisUntilFinished / 1000);
		}
	}

	/**
	 * Walks the view tree depth first, clearing each background drawable's callback so the
	 * drawable no longer points back at its view, then removes all children from each group.
	 * AdapterView is left out of both the recursion and the removal, because its removeAllViews
	 * throws UnsupportedOperationException.
	 */
	private void unbindDrawables(View view)
	{
		if(view.getBackground() != null)
		{
			view.getBackground().setCallback(null);
		}
		if(view instanceof ViewGroup && !(view instanceof AdapterView))
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}

			((ViewGroup) view).removeAllViews();
		}
	}

}
