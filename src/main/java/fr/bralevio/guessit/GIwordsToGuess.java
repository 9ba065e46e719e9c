/*
 * Runs one timed guessing turn. The first press of the start button starts a 30-second countdown
 * and shows a random word from the shared word list. Each later press moves the shown word from
 * untime into verifList and shows another word, and the pass button swaps in a different word
 * without removing it. The turn ends when the list runs out or when the timer finishes, and both
 * paths open GIWTGVerif with the incoming extras, the three word lists, the guessed list, a marker
 * list and the two maps. The file reset.dat is set to false on creation and read when the timer
 * ends, and a true value there makes the timer end do nothing.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class GIwordsToGuess extends Activity {

	/**
	 * These fields hold the list objects that GIWordsSelection's fields referenced when this class
	 * was first initialized. Changes made through either name reach the same list, but a later
	 * reassignment inside GIWordsSelection is not seen here.
	 */
	public static ArrayList<String> untime = GIWordsSelection.saladierRuntime;
	public static ArrayList<String> untimem2 = GIWordsSelection.saladierRuntimem2;
	public static ArrayList<String> untimem3 = GIWordsSelection.saladierRuntimem3;
	/**
	 * Words confirmed during this turn, in the order pressed. It is static, so it outlives the
	 * activity and is cleared in onCreate; it is forwarded as stock_list, and its size as keysize.
	 */
	public static ArrayList<String> verifList = new ArrayList<String>();
	/**
	 * Gets one "a" entry each time a turn end is handled; forwarded as stock_listp.
	 */
	public static ArrayList<String> iptopList = new ArrayList<String>();
	public static ArrayList<String> pnames = GIWordsSelection.playersName;
	/**
	 * Names are looked up by keys such as "Player1" for the label. Both maps are forwarded
	 * unchanged as "map" and "map2".
	 */
	public static HashMap<String, String> mappn2 = GIWordsSelection.mappn;
	public static HashMap<String, Integer> mapscore2 = GIWordsSelection.mapscore;
	private Button pass;

	public TextView PName, textChrono;

	Random randomGenerator = new Random();
	private Button startB;
	private CountDownTimer countDownTimer;

	/**
	 * Set only by ReadReset and holds the raw text read from reset.dat; it stays null until the
	 * first read succeeds.
	 */
	String reset = null;

	private final long startTime = 45000;
	private final long startTime2 = 40000;
	private final long startTime3 = 35000;
	/**
	 * startTime4 is the duration the timer is built with and the value first shown on the timer
	 * label (30000 / 1000 = 30).
	 */
	private final long startTime4 = 30000;

	/**
	 * Tick period in milliseconds, so onTick refreshes the label about once per second.
	 */
	private final long interval = 1 * 1000;

	private String[] myString;

	/**
	 * Decides what a press of the start button means: false means the press starts the countdown,
	 * true means it confirms the shown word. Nothing in this activity sets it back to false.
	 */
	private boolean timerHasStarted = false;

	ImageView ccolorteam, ttextround;
	Bitmap bitmap;
	String[] iptoplist;
	String[] veriflist;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.giwordstoguess);

		// Writes false before the turn begins, so onFinish skips the turn end only if something
		// writes true to the file while this turn runs.
		WriteReset(getApplicationContext(), "false");

		// Both lists are static and keep entries from earlier turns, so they are emptied here for
		// the new turn.
		verifList.clear();
		iptopList.clear();

		final TextView txt1 = (TextView) findViewById(R.id.merde);
		TextView PName = (TextView) findViewById(R.id.pname);

		Bundle nbj = getIntent().getExtras();
		// getInt returns the default 0 when the key is absent from the extras.
		final int inbj = nbj.getInt("key", 0);

		Bundle manche = getIntent().getExtras();
		final int imanche = manche.getInt("keymanche", 0);

		Bundle tour = getIntent().getExtras();
		final int itour = tour.getInt("keytour", 0);

		Bundle newsal = getIntent().getExtras();
		final int inewsal = newsal.getInt("keynewsal", 0);

		textChrono = (TextView) findViewById(R.id.timer);
		textChrono.setTextColor(Color.parseColor("#000000"));

		startB = (Button) findViewById(R.id.bstartchrono);
		pass = (Button) findViewById(R.id.bpass);
		pass.setText(getString(R.string.btpass));
		startB.setText(getString(R.string.go));
		pass.setVisibility(View.GONE);

		pass.setTextColor(Color.parseColor("#ffffff"));
		startB.setTextColor(Color.parseColor("#ffffff"));

		ccolorteam = (ImageView) findViewById(R.id.colorteam2);
		ttextround = (ImageView) findViewById(R.id.textround);

		// The word stays hidden until the first press of the start button makes it visible.
		txt1.setVisibility(View.GONE);
		ccolorteam.setBackgroundResource(R.drawable.unifondvert);
		ttextround.setBackgroundResource(R.drawable.wordseleccalque);

		TextView round = (TextView) findViewById(R.id.nround);
		round.setText(getString(R.string.gim1s));
		round.setTextColor(Color.parseColor("#ffffff"));

		TextView rul2 = (TextView) findViewById(R.id.consigne2);

		// application de la font
		final String fontPath2 = "fonts/AMBLE-BOLD.TTF";
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		rul2.setTypeface(tf2);
		textChrono.setTypeface(tf2);
		rul2.setTextColor(Color.parseColor("#000000"));
		round.setTypeface(tf2);
		txt1.setTypeface(tf2);
		pass.setTypeface(tf2);
		startB.setTypeface(tf2);

		rul2.setText(getString(R.string.giruler1));

		// inbj picks the partner shown beside Player1 as Player(inbj/2 + 1): 4 or 5 gives Player3,
		// 6 or 7 gives Player4, and 12 gives Player7. Values outside 4 to 12 leave the label's
		// layout text.
		if (inbj == 4) {

			String sn = mappn2.get("Player1");
			String sn2 = mappn2.get("Player3");

			// application de la font
			final String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			// A French locale omits the trailing playingwith2 text that other languages append
			// after the partner's name.
			if (Locale.getDefault().getLanguage().equals("fr")) {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
			} else {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2
						+ " " + getString(R.string.playingwith2));
			}
		}

		if (inbj == 5) {

			String sn = mappn2.get("Player1");
			String sn2 = mappn2.get("Player3");

			// application de la font
			final String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")) {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
			} else {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2
						+ " " + getString(R.string.playingwith2));
			}
		}

		if (inbj == 6) {

			String sn = mappn2.get("Player1");
			String sn2 = mappn2.get("Player4");

			// application de la font
			final String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")) {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
			} else {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2
						+ " " + getString(R.string.playingwith2));
			}
		}

		if (inbj == 7) {

			String sn = mappn2.get("Player1");
			String sn2 = mappn2.get("Player4");

			// application de la font
			final String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")) {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
			} else {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2
						+ " " + getString(R.string.playingwith2));
			}
		}

		if (inbj == 8) {

			String sn = mappn2.get("Player1");
			String sn2 = mappn2.get("Player5");

			// application de la font
			final String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")) {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
			} else {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2
						+ " " + getString(R.string.playingwith2));
			}
		}

		if (inbj == 9) {

			String sn = mappn2.get("Player1");
			String sn2 = mappn2.get("Player5");

			// application de la font
			final String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")) {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
			} else {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2
						+ " " + getString(R.string.playingwith2));
			}
		}

		if (inbj == 10) {

			String sn = mappn2.get("Player1");
			String sn2 = mappn2.get("Player6");

			// application de la font
			final String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")) {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
			} else {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2
						+ " " + getString(R.string.playingwith2));
			}
		}

		if (inbj == 11) {

			String sn = mappn2.get("Player1");
			String sn2 = mappn2.get("Player6");

			// application de la font
			final String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")) {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
			} else {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2
						+ " " + getString(R.string.playingwith2));
			}
		}

		if (inbj == 12) {

			String sn = mappn2.get("Player1");
			String sn2 = mappn2.get("Player7");

			// application de la font
			final String fontPath = "fonts/AMBLE-BOLD.TTF";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			PName.setTypeface(tf);
			if (Locale.getDefault().getLanguage().equals("fr")) {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2);
			} else {
				PName.setText(sn + getString(R.string.playingwith) + " " + sn2
						+ " " + getString(R.string.playingwith2));
			}
		}

		// Appends "30" to whatever text the layout gives the timer view; the first onTick then
		// replaces the whole text.
		textChrono.setText(textChrono.getText() + String.valueOf(startTime4 / 1000));

		// Pass becomes visible only once the countdown starts, and it is hidden again once a
		// single word remains.
		pass.setOnClickListener(new OnClickListener() {

			Bundle tour = getIntent().getExtras();
			int itour = tour.getInt("keytour", 0);

			Bundle isal = getIntent().getExtras();
			int i = isal.getInt("keysal", 0);

			@Override
			public void onClick(View v) {
				
				// A new player is made on every click and frees itself in its completion callback.
				MediaPlayer nomp = MediaPlayer.create(GIwordsToGuess.this,
						R.raw.nosound);
				nomp.start();

				nomp.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer nomp) {
						nomp.release();

					}

				});

				// With one word left, the only candidate is the word on screen, so the draw loop
				// below could never find a different one; the button is hidden instead.
				if (untime.size() == 1) {
					pass.setVisibility(View.GONE);
				} else {
					String s2 = txt1.getText().toString();
					String s;

					// Draws again until the pick differs from the shown text. For example, when
					// "cat" is shown and the list is [cat, dog, sun], a draw of cat is retried.
					// The passed word stays in untime.
					do {
						int index = randomGenerator.nextInt(untime.size());
						s = untime.get(index);
					} while (s2.equals(s));

					txt1.setText(s);
				}

			}
		});

		// The fields below read the extras once, when onCreate builds the listener. Each Bundle
		// holds every incoming extra and is reused later to forward those extras.
		startB.setOnClickListener(new OnClickListener() {

			Bundle isal = getIntent().getExtras();
			int i = isal.getInt("keysal", 0);

			Bundle manche = getIntent().getExtras();
			final int imanche = manche.getInt("keymanche", 0);

			Bundle chrono = getIntent().getExtras();
			final int ichrono = chrono.getInt("keychrono", 0);

			Bundle tour = getIntent().getExtras();
			final int itour = tour.getInt("keytour", 0);

			Bundle nbj = getIntent().getExtras();
			final int inbj = nbj.getInt("key", 0);

			Bundle newsal = getIntent().getExtras();
			final int inewsal = newsal.getInt("keynewsal", 0);

			// Created once for the listener's lifetime, not per click; it is released when
			// playback completes, or when a turn that empties the list stops it.
			MediaPlayer chronomp = MediaPlayer.create(GIwordsToGuess.this,
					R.raw.chronosong);

			@Override
			public void onClick(View v) {

				// A new player is made on every press. It plays only when the press confirms a
				// word, that is, when the timer is running; otherwise it is freed at once.
				MediaPlayer yesmp = MediaPlayer.create(getBaseContext(),
						R.raw.yessound);

				if (timerHasStarted == true) {
					yesmp.start();

				} else {
					yesmp.release();
				}

				yesmp.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer yesmp) {
						yesmp.release();

					}

				});

				txt1.setVisibility(View.VISIBLE);
				// The first press makes the turn's timer; later presses keep the same one.
				if (countDownTimer == null) countDownTimer = new MyCountDownTimer(startTime4, interval);

				// Reached when the list is already empty at a press, for example a first press
				// with no words. It ends the turn like the branch below, but puts 1 under
				// keymanche where that branch puts imanche.
				if (untime.size() == 0) {
					// On copie la taille de la liste vérif ds une var.
					final int isize = verifList.size();
					chronomp.stop();
					chronomp.release();
					startB.setVisibility(View.GONE);
					iptopList.add("a");
					// Cancelling the timer keeps onFinish from later opening a second GIWTGVerif
					// for the same turn.
					countDownTimer.cancel();
					ccolorteam = null;

					unbindDrawables(findViewById(R.id.wtgt));
					// putExtras copies every key of the given Bundle into the intent, and a later
					// call overwrites any key of the same name. The order of the putExtras calls
					// below therefore decides which value each key ends with.
					Intent intent = new Intent(GIwordsToGuess.this,
							GIWTGVerif.class);
					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("keysal", i);
					intent.putExtras(isal);

					final Bundle ifin = new Bundle();
					ifin.putInt("keyfin", 1);
					intent.putExtras(ifin);

					manche.putInt("keymanche", 1);
					intent.putExtras(manche);

					final Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 2);
					intent.putExtras(newsal);

					tour.putInt("keytour", itour);
					intent.putExtras(tour);

					chrono.putInt("keychrono", ichrono);
					intent.putExtras(chrono);

					final Bundle ptop = new Bundle();
					ptop.putInt("keyptop", 12);
					intent.putExtras(ptop);

					// The lists go as string-list extras and the HashMaps as serializable extras.
					intent.putStringArrayListExtra("stock_untime", untime);
					intent.putStringArrayListExtra("stock_untimem2", untimem2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_list", verifList);
					intent.putStringArrayListExtra("stock_listp", iptopList);
					intent.putExtra("map", mappn2);
					intent.putExtra("map2", mapscore2);

					final Bundle size = new Bundle();
					size.putInt("keysize", isize);
					intent.putExtras(size);

					// Both button paths send keyzero 1 together with keysize. The timer path sends
					// keyzero 0 and no keysize when no word was guessed.
					final Bundle zero = new Bundle();
					zero.putInt("keyzero", 1);
					intent.putExtras(zero);

					startActivity(intent);
					unbindDrawables(findViewById(R.id.wtgt));

				} else {
					// First real press: starts the countdown, relabels the button, reveals pass,
					// and shows the first random word along with the music.
					if (timerHasStarted == false) {

						// The timer built above does not run until start() is called here.
						countDownTimer.start();
						startB.setText(getString(R.string.btok));
						timerHasStarted = true;
						pass.setVisibility(View.VISIBLE);
						int index = randomGenerator.nextInt(untime.size());
						String s = untime.get(index);
						txt1.setText(String.valueOf(s));
						chronomp.start();

						chronomp
								.setOnCompletionListener(new OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer chronomp) {
										chronomp.release();

									}

								});

					} else {

						// On later presses, the word currently shown counts as guessed.
						String s = txt1.getText().toString();

						verifList.add(s);
						// remove(Object) drops only the first equal entry, so a word listed twice
						// can come up again. For example, confirming "cat" in [cat, dog] leaves
						// [dog], which hides pass, and the next draw, nextInt(1), always returns
						// dog.
						untime.remove(s);

						if (untime.size() == 1) {
							pass.setVisibility(View.GONE);
						}

						// The last word has just been confirmed, so the turn ends before the timer
						// runs out.
						if (untime.size() == 0) {
							// On copie la taille de la liste vérif ds une var.
							final int isize = verifList.size();
							chronomp.stop();
							chronomp.release();
							startB.setVisibility(View.GONE);
							iptopList.add("a");
							countDownTimer.cancel();
							ccolorteam = null;

							unbindDrawables(findViewById(R.id.wtgt));
							Intent intent = new Intent(GIwordsToGuess.this,
									GIWTGVerif.class);
							nbj.putInt("key", inbj);
							intent.putExtras(nbj);
							isal.putInt("keysal", i);
							intent.putExtras(isal);

							final Bundle ifin = new Bundle();
							ifin.putInt("keyfin", 1);
							intent.putExtras(ifin);

							manche.putInt("keymanche", imanche);
							intent.putExtras(manche);

							final Bundle newsal = new Bundle();
							newsal.putInt("keynewsal", 2);
							intent.putExtras(newsal);

							tour.putInt("keytour", itour);
							intent.putExtras(tour);

							chrono.putInt("keychrono", ichrono);
							intent.putExtras(chrono);

							final Bundle ptop = new Bundle();
							ptop.putInt("keyptop", 12);
							intent.putExtras(ptop);

							intent.putStringArrayListExtra("stock_untime",
									untime);
							intent.putStringArrayListExtra("stock_untimem2",
									untimem2);
							intent.putStringArrayListExtra("stock_untimem3",
									untimem3);
							intent.putStringArrayListExtra("stock_list",
									verifList);
							intent.putStringArrayListExtra("stock_listp",
									iptopList);
							intent.putExtra("map", mappn2);
							intent.putExtra("map2", mapscore2);

							final Bundle size = new Bundle();
							size.putInt("keysize", isize);
							intent.putExtras(size);

							final Bundle zero = new Bundle();
							zero.putInt("keyzero", 1);
							intent.putExtras(zero);

							startActivity(intent);
							unbindDrawables(findViewById(R.id.wtgt));

						} else {
							// The confirmed entry is already removed, so the draw picks among the
							// words that remain.
							int index = randomGenerator.nextInt(untime.size());
							String s2 = untime.get(index);
							txt1.setText(String.valueOf(s2));
						}
					}

				}
			}
		});

	}

	/**
	 * An inner, non-static class, so its callbacks read and change the activity's fields and lists
	 * directly. It is built with 30000 ms and a 1000 ms tick.
	 */
	public class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long startTime, long interval) {

			super(startTime, interval);

		}

		@Override
		public void onFinish() {

			// Added before any check, so the marker is recorded even when the rest of this method
			// does nothing.
			iptopList.add("a");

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

			Bundle fin = getIntent().getExtras();
			// keyfin is read from the incoming extras and sent back under the same key, whereas
			// the button paths add a Bundle holding 1.
			final int ifin = fin.getInt("keyfin", 0);

			// Gérer le cas où le timer entre dans onFinish sans ArrayList ( Les
			// autres ont fini )

			textChrono.setText("Stop !");

			// ReadReset updates the reset field; its return value is not used here.
			ReadReset(getApplicationContext());

			// contains is used rather than equals because the whole 255-character buffer becomes
			// the string. Text shorter than the buffer is followed by '\0' characters, so "true"
			// would not equal it exactly.
			if (reset.contains("true")) {
				// Rien
			} else {
				// With no words left, this method opens no next screen.
				if (untime.size() == 0) {
				} else {
					// On copie la taille de la liste vérif ds une var.
					final int isize = verifList.size();

					// When at least one word was guessed, the intent carries keysize with that
					// count and keyzero 1. The else branch sends keyzero 0 and no keysize.
					if (verifList.size() > 0) {

						unbindDrawables(findViewById(R.id.wtgt));
						ccolorteam = null;
						textChrono.setText("Stop !");
						Intent intent = new Intent(GIwordsToGuess.this,
								GIWTGVerif.class);
						nbj.putInt("key", inbj);
						intent.putExtras(nbj);
						fin.putInt("keyfin", ifin);
						intent.putExtras(fin);
						isal.putInt("keysal", i);
						intent.putExtras(isal);

						manche.putInt("keymanche", imanche);
						intent.putExtras(manche);

						final Bundle newsal = new Bundle();
						newsal.putInt("keynewsal", 2);
						intent.putExtras(newsal);

						tour.putInt("keytour", itour);
						intent.putExtras(tour);

						chrono.putInt("keychrono", ichrono);
						intent.putExtras(chrono);

						final Bundle ptop = new Bundle();
						ptop.putInt("keyptop", 12);
						intent.putExtras(ptop);

						intent.putStringArrayListExtra("stock_untime", untime);
						intent.putStringArrayListExtra("stock_untimem2",
								untimem2);
						intent.putStringArrayListExtra("stock_untimem3",
								untimem3);
						intent.putStringArrayListExtra("stock_list", verifList);
						intent.putStringArrayListExtra("stock_listp", iptopList);

						intent.putExtra("map", mappn2);
						intent.putExtra("map2", mapscore2);

						final Bundle size = new Bundle();
						size.putInt("keysize", isize);
						intent.putExtras(size);

						final Bundle zero = new Bundle();
						zero.putInt("keyzero", 1);
						intent.putExtras(zero);

						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));
						
					} else {
						// No word was guessed before time ran out.
						textChrono.setText("Stop !");
						unbindDrawables(findViewById(R.id.wtgt));
						ccolorteam = null;
						Intent intent = new Intent(GIwordsToGuess.this,
								GIWTGVerif.class);
						nbj.putInt("key", inbj);
						intent.putExtras(nbj);
						isal.putInt("keysal", i);
						intent.putExtras(isal);

						manche.putInt("keymanche", imanche);
						intent.putExtras(manche);

						final Bundle newsal = new Bundle();
						newsal.putInt("keynewsal", 2);
						intent.putExtras(newsal);

						tour.putInt("keytour", itour);
						intent.putExtras(tour);

						chrono.putInt("keychrono", ichrono);
						intent.putExtras(chrono);

						final Bundle ptop = new Bundle();
						ptop.putInt("keyptop", 12);
						intent.putExtras(ptop);

						fin.putInt("keyfin", ifin);
						intent.putExtras(fin);

						intent.putStringArrayListExtra("stock_untime", untime);
						intent.putStringArrayListExtra("stock_untimem2",
								untimem2);
						intent.putStringArrayListExtra("stock_untimem3",
								untimem3);
						intent.putStringArrayListExtra("stock_list", verifList);
						intent.putStringArrayListExtra("stock_listp", iptopList);
						intent.putExtra("map", mappn2);
						intent.putExtra("map2", mapscore2);

						final Bundle zero = new Bundle();
						zero.putInt("keyzero", 0);
						intent.putExtras(zero);

						startActivity(intent);
						unbindDrawables(findViewById(R.id.wtgt));
					}
				}
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Integer division truncates, so 29999 ms left is shown as "29", and the label drops
			// below 30 at the first tick.
			textChrono.setText(millisUntilFinished / 1000 + "");

		}
	}

	/**
	 * Detaches the view tree's drawables and children, then asks the runtime for a garbage
	 * collection.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unbind all the Views
		unbindDrawables(findViewById(R.id.wtgt));
		System.gc();
	}

	/**
	 * A single read of at most 255 characters, so longer file text is cut off. Any exception is
	 * swallowed, and reset then keeps its previous value.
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
	 * The parameter shadows the reset field, so writing the file leaves the field unchanged. The
	 * first try block prints nothing into a File opened by a relative path, ignoring failures; the
	 * stored value is written through openFileOutput below.
	 */
	public void WriteReset(Context context, String reset) {

		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		/***** Efface toutes données qui existent déjà ******/
		File file = new File("reset.dat");

		try {
			PrintWriter writer = new PrintWriter(file);
			writer.print("");
			writer.close();
		} catch (Exception e) {
		}
		try {
			// MODE_PRIVATE without append replaces the file, so it then holds only reset.
			fOut = context.openFileOutput("reset.dat", MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);

			// Written without a newline, so ReadReset gets back exactly this text followed by
			// buffer padding.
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
	 * An empty override ignores the back key, so the screen can be left only through the turn-end
	 * paths that open GIWTGVerif.
	 */
	@Override
	public void onBackPressed() {
		// rien
	}

	/**
	 * Walks the tree depth first, clearing each background drawable's callback, visiting the
	 * children and then removing them. AdapterView is skipped because its removeAllViews throws
	 * UnsupportedOperationException, so its children are not visited.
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
