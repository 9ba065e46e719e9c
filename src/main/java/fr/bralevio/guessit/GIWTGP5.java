/*
 * Runs one timed guessing turn. It shows the team colour and the two player names, then waits for
 * the start button. The first press starts a 30-second countdown and shows a random word from the
 * word list of the current phase. Each later press records the shown word in verifList and removes
 * it from that list, and the pass button swaps in another word. When the list runs out, or the
 * countdown ends, the turn hands off to GIWTGVerif, GIWTGVerifm2 or GIWTGVerifm3 with lists, maps
 * and counters as intent extras. Several static lists here are the same objects as static fields
 * of those classes, so word removals are shared with them.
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
 * The static lists and maps outlive each activity instance. A new instance sees whatever the last
 * one left unless onCreate clears or refills them.
 */
public class GIWTGP5 extends Activity {
	public TextView textChrono;
	/**
	 * Shared by both listeners to pick word indexes. The start-button paths call nextInt only
	 * after checking that the list is not empty, as nextInt(0) throws.
	 */
	Random r = new Random();
	/**
	 * Filled by ReadReset from reset.dat, and tested with contains in onFinish. It stays null
	 * until that file has been read by this instance.
	 */
	String reset = null;
	/**
	 * False until the first press of startB. It decides whether a press starts the countdown or
	 * validates the shown word, and whether the yes sound plays.
	 */
	private boolean timerHasStarted=false;
	private Button startB;
	private Button pass;
	/**
	 * Created lazily on the first startB press. It is cancelled at each hand-off made from the
	 * button, so that onFinish cannot open a second screen afterwards.
	 */
	private CountDownTimer countDownTimer;
	private final long startTime = 45 * 1000;
	private final long startTime2 = 40 * 1000;
	private final long startTime3 = 35 * 1000;
	/**
	 * Duration given to MyCountDownTimer: 30 000 ms, shown as 30 when onCreate appends startTime4
	 * / 1000 to the timer text.
	 */
	private final long startTime4 = 30 * 1000;
	/**
	 * Tick period of 1000 ms, so onTick refreshes the seconds display about once a second.
	 */
	private final long interval = 1 * 1000;
	TextView PName;
	ImageView ccolorteam;
	ImageView ttextround;
	TextView txt1;
	/**
	 * Words validated during this turn, in the order they were confirmed. Its size becomes
	 * keysize, and in onFinish it decides whether keyzero is 1 or 0. It is static, so onCreate
	 * empties it.
	 */
	public static ArrayList<String> verifList = new ArrayList<String>();
	/**
	 * Receives the five entries a, b, a, b, a at each hand-off and is sent as stock_listp.
	 * onCreate empties it first.
	 */
	public static ArrayList<String> iptopList = new ArrayList<String>();
	/**
	 * Copy of the untimeX list of the verification class for the current phase. onCreate fills it
	 * and each hand-off forwards it as stock_untimex.
	 */
	public static ArrayList<String> untimeXX = new ArrayList<String>();
	/**
	 * Word list when keymanche is 1. It is the list GIWTGVerif.untime5 referred to when this class
	 * was initialised, so while that field still points at it, removals here are seen there.
	 */
	public static ArrayList<String> untime=GIWTGVerif.untime5;
	/**
	 * Same sharing for GIWTGVerifm2.untime5m2, the list used when keymanche2 is 2. The next line
	 * does the same for GIWTGVerifm3.untime5m3, used when keymanche3 is 3.
	 */
	public static ArrayList<String> untimem2=GIWTGVerifm2.untime5m2;
	public static ArrayList<String> untimem3=GIWTGVerifm3.untime5m3;
	/**
	 * Player names keyed "Player" plus a number, copied from the current phase's verification
	 * class. onCreate builds the name label from "Player5" and one partner key.
	 */
	public static HashMap<String,String> pnmap2 = new HashMap<String,String>();
	/**
	 * Scores copied from the same verification class and forwarded unchanged as map2.
	 */
	public static HashMap<String,Integer> scoremap2 = new HashMap<String,Integer>();
	String[] iptoplist;
	String[] veriflist;

	/**
	 * Prepares the screen and builds both listeners. The listeners read the extras when they are
	 * constructed, which is after the removeExtra calls. So they never see keyfin, keyzero,
	 * stock_list, stock_listp, keyresults2 or keyresults3 from the previous screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.giwordstoguess);
		
		// Without this, the previous turn's validated words would remain in the static list.
		verifList.clear();
		// The local PName and txt1 shadow the fields of the same names. The listeners capture the
		// local txt1, so the word shown and the word read back are both in this view.
		TextView PName = (TextView)findViewById(R.id.pname);
		final TextView txt1 = (TextView)findViewById(R.id.merde);
		ttextround = (ImageView) findViewById(R.id.textround);
		
		ttextround.setBackgroundResource(R.drawable.wordseleccalque);

		verifList.clear();
		iptopList.clear();
		// Removing these keys stops the extras bundles read below from carrying them into the next
		// intent. keyfin and keyzero are set afresh at each hand-off.
		getIntent().removeExtra("stock_list");
		getIntent().removeExtra("stock_listp");
		getIntent().removeExtra("keyfin");
		getIntent().removeExtra("keyzero");
		getIntent().removeExtra("keyresults2");
		getIntent().removeExtra("keyresults3");
		// Each bundle here is the whole remaining extras set, and getExtras returns null when the
		// intent has none, so the intent must carry extras. A missing key reads as 0, which
		// matches none of the phase tests below.
		final  Bundle manche = getIntent().getExtras();
		final int imanche = manche.getInt("keymanche", 0);
		final  Bundle manche2 = getIntent().getExtras();
		final int imanche2 = manche2.getInt("keymanche2", 0);
		final  Bundle manche3 = getIntent().getExtras();
		final int imanche3 = manche3.getInt("keymanche3", 0);
		final  Bundle nbj = getIntent().getExtras();
		final int inbj = nbj.getInt("key", 0);
		txt1.setVisibility(View.GONE);

		textChrono = (TextView)this.findViewById(R.id.timer);
		ccolorteam = (ImageView) findViewById(R.id.colorteam2);
		TextView rul2 = (TextView)this.findViewById(R.id.consigne2);
		TextView round = (TextView)this.findViewById(R.id.nround);

		// Picks the team background from inbj: 5, 8 and 9 use unifondvert, 6 and 7 use
		// unifondrouge, and any other value uses unifondviolet. The timer text colour is the same
		// in every case.
		if (inbj == 5) {
			ccolorteam.setBackgroundResource(R.drawable.unifondvert);
			textChrono.setTextColor(Color.parseColor("#000000"));
		} else if (inbj == 6){
			ccolorteam.setBackgroundResource(R.drawable.unifondrouge);
			textChrono.setTextColor(Color.parseColor("#000000"));
		} else if (inbj == 7){
			ccolorteam.setBackgroundResource(R.drawable.unifondrouge);
			textChrono.setTextColor(Color.parseColor("#000000"));
		} else if (inbj == 8){
			ccolorteam.setBackgroundResource(R.drawable.unifondvert);
			textChrono.setTextColor(Color.parseColor("#000000"));
		} else if (inbj == 9){
			ccolorteam.setBackgroundResource(R.drawable.unifondvert);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}else{
			ccolorteam.setBackgroundResource(R.drawable.unifondviolet);
			textChrono.setTextColor(Color.parseColor("#000000"));
		}
		round.setTextColor(Color.parseColor("#ffffff"));
		rul2.setTextColor(Color.parseColor("#000000"));
		// One bold font asset is shared by the word, the timer, the labels and both buttons.
		String fontPath2 = "fonts/AMBLE-BOLD.TTF";
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		txt1.setTypeface(tf2);
		textChrono.setTypeface(tf2);
		
		// Phases are tested in the order keymanche3, keymanche2, keymanche, so if several keys are
		// set the first match wins. Each branch copies scores, names and untimeX from that phase's
		// verification class into the static copies here. If none matches, the maps and untimeXX
		// keep what the last instance left.
		if(imanche3 == 3){
			scoremap2.clear();
			scoremap2.putAll(GIWTGVerifm3.scoremap);
			pnmap2.clear();
			pnmap2.putAll(GIWTGVerifm3.pnmap);
			untimeXX.clear();
			untimeXX.addAll(GIWTGVerifm3.untimeX);
			// Clearing the earlier lists steers onFinish. It checks untime first and then
			// untimem2, so in the later phases an emptied list lets it fall through to the current
			// phase's screen.
			untime.clear();
			untimem2.clear();
			round.setText(getString(R.string.gim3s));
			rul2.setTypeface(tf2);
			round.setTypeface(tf2);
			rul2.setText(getString(R.string.giruler3));
		} else if(imanche2 == 2){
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
		} else if(imanche == 1){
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



		// Appends 30 (30 000 / 1000) to the text the layout gives the timer view. onTick later
		// replaces the whole text.
		textChrono = (TextView) findViewById(R.id.timer);
		textChrono.setText(textChrono.getText() + String.valueOf(startTime4
				/ 1000));

		startB = (Button) findViewById(R.id.bstartchrono);
		pass = (Button) findViewById(R.id.bpass);
		pass.setTextColor(Color.parseColor("#ffffff"));
		startB.setTextColor(Color.parseColor("#ffffff"));
		// Pass stays hidden until the first startB press shows a word, so it cannot be used before
		// a word is on screen.
		pass.setVisibility(View.GONE);
		pass.setText(getString(R.string.btpass));
		startB.setText(getString(R.string.go));
		pass.setTypeface(tf2);
		startB.setTypeface(tf2);



		// For inbj 5 to 12, shows the Player5 name with a partner from pnmap2: Player1 for 5 and
		// 8, Player2 for 6 and 7, Player8 for 9, Player10 for 10, and Player11 for 11 and 12. Any
		// other inbj leaves the label as the layout has it. A missing key gives null, which the
		// concatenation prints as "null".
		if(inbj==5){
			String s = pnmap2.get("Player5");
			String s2 = pnmap2.get("Player"+1);
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			// With a French locale, playingwith sits between the two names only. Other languages
			// also add playingwith2 after the partner's name.
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(s + getString(R.string.playingwith) + " " + s2);
			} else {
				PName.setText(s + getString(R.string.playingwith) + " " + s2 + " " + getString(R.string.playingwith2));
			}
		}
		if(inbj==6){
			String s = pnmap2.get("Player5");
			String s2 = pnmap2.get("Player"+2);
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(s + getString(R.string.playingwith) + " " + s2);
			} else {
				PName.setText(s + getString(R.string.playingwith) + " " + s2 + " " + getString(R.string.playingwith2));
			}
		}
		if(inbj==7){
			String s = pnmap2.get("Player5");
			String s2 = pnmap2.get("Player"+2);
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(s + getString(R.string.playingwith) + " " + s2);
			} else {
				PName.setText(s + getString(R.string.playingwith) + " " + s2 + " " + getString(R.string.playingwith2));
			}
		}
		if(inbj==8){
			String s = pnmap2.get("Player5");
			String s2 = pnmap2.get("Player"+1);
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(s + getString(R.string.playingwith) + " " + s2);
			} else {
				PName.setText(s + getString(R.string.playingwith) + " " + s2 + " " + getString(R.string.playingwith2));
			}
		}
		if(inbj==9){
			String s = pnmap2.get("Player5");
			String s2 = pnmap2.get("Player"+8);
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(s + getString(R.string.playingwith) + " " + s2);
			} else {
				PName.setText(s + getString(R.string.playingwith) + " " + s2 + " " + getString(R.string.playingwith2));
			}
		}
		if(inbj==10){
			String s = pnmap2.get("Player5");
			String s2 = pnmap2.get("Player"+10);
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(s + getString(R.string.playingwith) + " " + s2);
			} else {
				PName.setText(s + getString(R.string.playingwith) + " " + s2 + " " + getString(R.string.playingwith2));
			}
		}
		if(inbj==11){
			String s = pnmap2.get("Player5");
			String s2 = pnmap2.get("Player"+11);
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(s + getString(R.string.playingwith) + " " + s2);
			} else {
				PName.setText(s + getString(R.string.playingwith) + " " + s2 + " " + getString(R.string.playingwith2));
			}
		}
		if(inbj==12){
			String s = pnmap2.get("Player5");
			String s2 = pnmap2.get("Player"+11);
			String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if(Locale.getDefault().getLanguage().equals("fr")){
				PName.setText(s + getString(R.string.playingwith) + " " + s2);
			} else {
				PName.setText(s + getString(R.string.playingwith) + " " + s2 + " " + getString(R.string.playingwith2));
			}
		}

		// The fields below are read once, when onCreate builds this listener, from the extras left
		// after the removals.
		pass.setOnClickListener(new View.OnClickListener() {

			Bundle tour = getIntent().getExtras();
			final int itour = tour.getInt("keytour", 0);

			Bundle manche = getIntent().getExtras();
			final int imanche = manche.getInt("keymanche", 0);
			
			Bundle isal = getIntent().getExtras();
			final int i = isal.getInt("keysal", 0);

			Bundle manche2 = getIntent().getExtras();
			final int imanche2 = manche2.getInt("keymanche2", 0);
			
			Bundle manche3 = getIntent().getExtras();
			final int imanche3 = manche3.getInt("keymanche3", 0);

			// Plays nosound, which releases itself on completion, then shows a different word from
			// the current phase's list.
			@Override
			public void onClick(View v) {
				final MediaPlayer nomp = MediaPlayer.create(
						GIWTGP5.this, R.raw.nosound);
				nomp.start();
				nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer nomp) {
						nomp.release();
					}
				});
				// Same phase order as onCreate. With one word left there is nothing to swap to, so
				// the button is hidden instead.
				if(imanche3==3){
					if (untimem3.size() == 1) {
						pass.setVisibility(View.GONE);
					} else {
						// Pick another word than the one currently shown
						String s2 = txt1.getText().toString();
						int index;
						String s;
						// Draws again until the word differs from the one shown. This needs at
						// least one entry that differs from the current text: for example, with
						// [cat, dog] and cat shown, the loop ends as soon as index 1 is drawn. The
						// passed word stays in the list; only a startB press removes words.
						do {
							index = r.nextInt(untimem3.size());
							s = untimem3.get(index);
						} while (s2.equals(s));

						txt1.setText(s);

					}
				} else if(imanche2==2){
					if (untimem2.size() == 1) {
						pass.setVisibility(View.GONE);
					} else {
						String s2 = txt1.getText().toString();
						int index;
						String s;
						do {
							index = r.nextInt(untimem2.size());
							s = untimem2.get(index);
						} while (s2.equals(s));

						txt1.setText(s);

					}
					} else if(imanche==1){
						if (untime.size() == 1) {
							pass.setVisibility(View.GONE);
						} else {
							String s2 = txt1.getText().toString();
							int index;
							String s;
							do {
								index = r.nextInt(untime.size());
								s = untime.get(index);
							} while (s2.equals(s));

							txt1.setText(s);
						}
					}
				}
		});

		// The phase keys and counters are captured once, when the listener is built. The bundles
		// nbj, isal, manche, tour, chrono and the rest each hold all remaining incoming extras,
		// and are reused as outgoing bundles at hand-off.
		startB.setOnClickListener(new View.OnClickListener() {
			Bundle ptop = getIntent().getExtras();
			final int iptop = ptop.getInt("keyptop", 0);

			Bundle isal = getIntent().getExtras();
			final int i = isal.getInt("keysal", 0);
			
			Bundle manche = getIntent().getExtras();
			final int imanche = manche.getInt("keymanche", 0);

			Bundle chrono = getIntent().getExtras();
			final int ichrono = chrono.getInt("keychrono", 0);

			Bundle tour = getIntent().getExtras();
			final int itour = tour.getInt("keytour", 0);

			Bundle nbj = getIntent().getExtras();
			final int inbj = nbj.getInt("key", 0);

			Bundle manche2 = getIntent().getExtras();
			final int imanche2 = manche2.getInt("keymanche2", 0);
			
			Bundle manche3 = getIntent().getExtras();
			final int imanche3 = manche3.getInt("keymanche3", 0);

			// There is one player per listener, created during onCreate. It is released when it
			// completes, or stopped and released at a hand-off on an empty list.
			final MediaPlayer chronomp = MediaPlayer.create(
					GIWTGP5.this, R.raw.chronosong);
			
			// Each press either hands off (when the phase's list is already empty), starts the
			// turn, or validates the shown word. timerHasStarted separates the last two.
			@Override
			public void onClick(View v) {
				
				txt1.setVisibility(View.VISIBLE);
				
				// Built once with 30 000 ms and 1000 ms, so later presses reuse it and, at
				// hand-off, cancel this same timer.
				if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);

				// A new player on each press. The yes sound plays only once the turn is running,
				// so the press that starts the turn has only chronosong.
				final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(),
						R.raw.yessound);
				if (timerHasStarted) {
					yesmp.start();
				} else {
					yesmp.release();
				}
				yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer yesmp) {
						yesmp.release();
					}
				});
				// Same phase order as onCreate. The keymanche3 case hands off to GIWTGVerifm3, the
				// keymanche2 case to GIWTGVerifm2, and the keymanche case to GIWTGVerif.
				if(imanche3==3){
					// Reached when the list is empty before any word check, for example when the
					// phase begins with no words. The turn ends at once, with verifList's current
					// size as keysize.
					if (untimem3.size() == 0) {
						int isize = verifList.size();
						startB.setVisibility(View.GONE);
						// Stops chronosong at hand-off, and cancels the countdown so onFinish does
						// not start a second screen later.
						chronomp.stop();
						chronomp.release();
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						countDownTimer.cancel();
						ccolorteam = null;
						Intent intent = new Intent(GIWTGP5.this,
								GIWTGVerifm3.class);
						// putExtras copies every key of a bundle, and these bundles hold all
						// remaining incoming extras, so call order decides which value wins. A
						// later full bundle overwrites a key set earlier through a new Bundle,
						// using the incoming value for that key if it has one.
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
						// manche was already merged into the intent above. The keymanche2 value
						// that reaches the intent comes from manche2, merged on the next line.
						manche.putInt("keymanche2", imanche2);
						intent.putExtras(manche2);
						Bundle size = new Bundle();
						size.putInt("keysize", isize);
						intent.putExtras(size);
						Bundle zero = new Bundle();
						zero.putInt("keyzero", 1);
						intent.putExtras(zero);
						// Called on each side of startActivity. No finish() is called here, so
						// this activity's views are emptied while it stays below the next screen.
						unbindDrawables(findViewById(R.id.wtgt));
						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));
					} else {

						// First press: switches the button to the OK label, starts the 30-second
						// countdown, shows pass and a random word, and starts chronosong, which
						// releases itself when it completes.
						if (!timerHasStarted) {
							startB.setText(getString(R.string.btok));
							countDownTimer.start();
							timerHasStarted = true;
							pass.setVisibility(View.VISIBLE);
							int index = r.nextInt(untimem3.size());

							String s = untimem3.get(index);

							txt1.setText(String.valueOf(s));
							chronomp.start();
							chronomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								public void onCompletion(MediaPlayer chronomp) {
									chronomp.release();
								}
							});
						} else {

							// Later presses count the shown word as guessed. remove(Object) drops
							// only the first equal entry, so a word listed twice can come up
							// again.
							String s = txt1.getText().toString();
							verifList.add(s);
							untimem3.remove(s);
							// With one word left, passing could never show a different word, so
							// pass is hidden. For example, [A, B] minus A leaves [B] and hides
							// pass.
							if (untimem3.size() == 1) {
								pass.setVisibility(View.GONE);
							}
							// Trace with [A, B, C]: the first press shows, say, B. The next press
							// gives verifList [B] and two words left. The next gives [B, A] and
							// [C], and pass is hidden. The last gives [B, A, C], an empty list,
							// and a hand-off with keysize 3.
							if (untimem3.size() == 0) {
								int isize = verifList.size();
								startB.setVisibility(View.GONE);
								chronomp.stop();
								chronomp.release();
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("a");
								countDownTimer.cancel();
								ccolorteam = null;
								Intent intent = new Intent(
										GIWTGP5.this,
										GIWTGVerifm3.class);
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
								intent.putStringArrayListExtra("stock_untime",
										untime);
								intent.putStringArrayListExtra("stock_untimex",
										untimeXX);
								intent.putStringArrayListExtra("stock_untimem2",
										untimem2);
								intent.putStringArrayListExtra("stock_untimem3",
										untimem3);
								intent.putStringArrayListExtra("stock_list",
										verifList);
								intent.putStringArrayListExtra("stock_listp",
										iptopList);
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
							} else {
								// The next word is drawn at random from the words still in the
								// list.
								int index = r.nextInt(untimem3.size());
								String s2 = untimem3.get(index);
								txt1.setText(String.valueOf(s2));
							}
						}
					}
				} else if(imanche2==2){
					// Same flow as the keymanche3 case, targeting GIWTGVerifm2. Here keyptop 23 is
					// written into the ptop field bundle, which already holds all remaining
					// extras, and stock_untime is not sent.
					if (untimem2.size() == 0) {
						int isize = verifList.size();
						startB.setVisibility(View.GONE);
						chronomp.stop();
						chronomp.release();
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						countDownTimer.cancel();
						ccolorteam = null;
						Intent intent = new Intent(GIWTGP5.this,
								GIWTGVerifm2.class);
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
					} else {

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
								public void onCompletion(MediaPlayer chronomp) {
									chronomp.release();
								}
							});
						} else {

							// Validates the shown word against untimem2, the same way as the
							// keymanche3 case above.
							String s = txt1.getText().toString();
							verifList.add(s);
							untimem2.remove(s);
							if (untimem2.size() == 1) {
								pass.setVisibility(View.GONE);
							}
							if (untimem2.size() == 0) {
								int isize = verifList.size();
								startB.setVisibility(View.GONE);
								chronomp.stop();
								chronomp.release();
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("a");
								countDownTimer.cancel();
								ccolorteam = null;
								Intent intent = new Intent(
										GIWTGP5.this,
										GIWTGVerifm2.class);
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
								intent.putStringArrayListExtra("stock_untimem2",
										untimem2);
								intent.putStringArrayListExtra("stock_untimem3",
										untimem3);
								intent.putStringArrayListExtra("stock_untimex",
										untimeXX);
								intent.putStringArrayListExtra("stock_list",
										verifList);
								intent.putStringArrayListExtra("stock_listp",
										iptopList);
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
							} else {
								int index = r.nextInt(untimem2.size());
								String s2 = untimem2.get(index);
								txt1.setText(String.valueOf(s2));
							}
						}
					}
				} else if(imanche==1){
					// Same flow for keymanche 1, targeting GIWTGVerif with all four word lists.
					// keymanche2 and keymanche3 travel only inside the full extras bundles.
					if (untime.size() == 0) {
						int isize = verifList.size();
						startB.setVisibility(View.GONE);
						chronomp.stop();
						chronomp.release();
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						iptopList.add("b");
						iptopList.add("a");
						countDownTimer.cancel();
						ccolorteam = null;
						Intent intent = new Intent(GIWTGP5.this,
								GIWTGVerif.class);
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
					} else {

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
								public void onCompletion(MediaPlayer chronomp) {
									chronomp.release();
								}
							});
						} else {
							// Validates the shown word against untime. A hand-off here cancels the
							// countdown just like the other phases.
							String s = txt1.getText().toString();
							verifList.add(s);
							untime.remove(s);
							if (untime.size() == 1) {
								pass.setVisibility(View.GONE);
							}
							if (untime.size() == 0) {
								int isize = verifList.size();
								chronomp.stop();
								chronomp.release();
								startB.setVisibility(View.GONE);
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("a");
								iptopList.add("b");
								iptopList.add("a");
								countDownTimer.cancel();
								ccolorteam = null;
								Intent intent = new Intent(
										GIWTGP5.this,
										GIWTGVerif.class);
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
								intent.putStringArrayListExtra("stock_untime",
										untime);
								intent.putStringArrayListExtra("stock_untimem2",
										untimem2);
								intent.putStringArrayListExtra("stock_untimem3",
										untimem3);
								intent.putStringArrayListExtra("stock_untimex",
										untimeXX);
								intent.putStringArrayListExtra("stock_list",
										verifList);
								intent.putStringArrayListExtra("stock_listp",
										iptopList);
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
							} else {
								int index = r.nextInt(untime.size());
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
	 * Empties the view tree again and asks the VM to collect garbage; System.gc is only a hint.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.wtgt));
		System.gc();
	}


	/**
	 * Inner class so it can reach the activity's views, lists and intent. onTick shows whole
	 * seconds left, and onFinish ends the turn when the 30 seconds run out.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			// The five entries and the names from GIWTGVerif.pnmap are added in every phase,
			// before the reset check. So they are added even when no screen is started.
			iptopList.add("a");
			iptopList.add("b");
			iptopList.add("a");
			iptopList.add("b");
			iptopList.add("a");
			pnmap2.putAll(GIWTGVerif.pnmap);
			// Extras are reread here, after the removals done in onCreate, so the outgoing bundles
			// hold the same remaining keys as the listeners' bundles.
			Bundle nbj = getIntent().getExtras();
			final int inbj = nbj.getInt("key", 0);

			Bundle isal = getIntent().getExtras();
			final int i = isal.getInt("keysal", 0);

			Bundle manche = getIntent().getExtras();
			final int imanche = manche.getInt("keymanche", 0);

			Bundle tour = getIntent().getExtras();
			final int itour = tour.getInt("keytour", 0);

			Bundle chrono = getIntent().getExtras();
			final int ichrono = chrono.getInt("keychrono", 0);
			
			Bundle manche2 = getIntent().getExtras();
			final int imanche2 = manche2.getInt("keymanche2", 0);

			Bundle manche3 = getIntent().getExtras();
			final int imanche3 = manche3.getInt("keymanche3", 0);
			
			Bundle fin = getIntent().getExtras();
			fin.getInt("keyfin", 0);
			
			// ReadReset sets the reset field. reset must be non-null for the test below, so
			// reading reset.dat has to succeed here.
			ReadReset(getApplicationContext());
			// No transition when a reset has been stored
			if (!(reset.contains("true"))) {

				textChrono.setText("Stop !");
				// The destination is chosen by which list still has words. untime is checked
				// first; otherwise, when keymanche2 is 2 or more, untimem2, and nested inside
				// that, untimem3. If untime is empty and keymanche2 is below 2, no screen is
				// started.
				if (untime.size() != 0) {
					int isize = verifList.size();
					// If any word was guessed, keysize and keyzero 1 are sent; if none was,
					// keysize is left out and keyzero is 0. For example, three words guessed give
					// keysize 3 and keyzero 1.
					if (isize > 0) {
						textChrono.setText("Stop !");
						ccolorteam = null;
						Intent intent = new Intent(GIWTGP5.this,
								GIWTGVerif.class);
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
					} else {
						textChrono.setText("Stop !");
						ccolorteam = null;
						Intent intent = new Intent(GIWTGP5.this,
								GIWTGVerif.class);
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
				} else if(imanche2>=2) { 
					if(untimem2.size() != 0){
					int isize = verifList.size();
					// This path sends keysal, keytour and keyptop only as part of the full
					// bundles, not through separate bundles.
					if (isize > 0) {
						ccolorteam = null;
						textChrono.setText("Stop !");
						Intent intent = new Intent(GIWTGP5.this,
								GIWTGVerifm2.class);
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
					} else {
						textChrono.setText("Stop !");
						ccolorteam = null;
						Intent intent = new Intent(GIWTGP5.this,
								GIWTGVerifm2.class);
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
				} else if (imanche3 >= 3 && untimem3.size() != 0) { 
						int isize = verifList.size();
						if (isize > 0) {
							textChrono.setText("Stop !");
							ccolorteam = null;
							Intent intent = new Intent(GIWTGP5.this,
									GIWTGVerifm3.class);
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
						} else {
							// No word guessed: keyzero 0 and no keysize, as in the other phases.
							textChrono.setText("Stop !");
							ccolorteam = null;
							Intent intent = new Intent(GIWTGP5.this,
									GIWTGVerifm3.class);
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

		/**
		 * Integer division drops the remainder: 29 400 ms left shows 29, and 999 ms shows 0.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			textChrono.setText("" + millisUntilFinished / 1000);

		}
	}

	/**
	 * Reads once from the app-private reset.dat into a 255-char buffer and stores the result in
	 * reset. A single read may return fewer chars than the file holds. On success the string is
	 * always 255 chars long, padded with zero chars past what was read, which is why onFinish
	 * tests it with contains. On any exception, reset keeps its previous value.
	 */
	public String ReadReset(Context context) {
		FileInputStream fIn = null;
		InputStreamReader isr = null;
		char[] inputBuffer = new char[255];
		String data = null;
		try {
			fIn = context.openFileInput("reset.dat");
			isr = new InputStreamReader(fIn);
			isr.read(inputBuffer);
			data = new String(inputBuffer);
			reset = data;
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
	 * Writes reset into the app-private reset.dat, which ReadReset reads back. The first block
	 * opens a File named reset.dat relative to the process working directory, not the app files
	 * directory, and empties it if it can. Any exception there is ignored.
	 */
	public void WriteReset(Context context, String reset) {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		File file = new File("reset.dat");
		try {
			PrintWriter writer = new PrintWriter(file);
			writer.print("");
			writer.close();
		} catch (Exception e) {
		}
		try {
			// MODE_PRIVATE without MODE_APPEND replaces the old contents, so afterwards the file
			// holds only reset.
			fOut = context.openFileOutput("reset.dat", Context.MODE_PRIVATE);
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
	 * Not calling super keeps a back press from leaving the turn. The shown code leaves this
	 * screen through the hand-offs to the verification screens.
	 */
	@Override
	public void onBackPressed() {
		// Ne rien faire
		// Nothing
	}
	/**
	 * Walks the view tree depth first. It clears each background's callback, so the drawable no
	 * longer refers back to its view, then empties each ViewGroup after visiting its children.
	 * AdapterView is skipped because it throws UnsupportedOperationException on removeAllViews.
	 * view must be non-null, so R.id.wtgt has to exist in the current layout.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}

		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			// Children are visited before removeAllViews. After that call getChildCount is 0, so
			// nothing deeper would be reached.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}

	}
}
