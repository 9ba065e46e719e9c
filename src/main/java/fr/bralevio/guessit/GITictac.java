/*
 * Runs a timed pass through a 50-question word pack. Each question shows a definition and one
 * letter, the player types a word, and a right answer moves progress on to the next question.
 * Progress, the number of the last solved question, the elapsed time and the point total live in
 * small private app files; each Read method loads one file into a same-named field and each Write
 * method replaces one file. Question reads the progress code and fills the screen, the OK button
 * calls CheckReponse, which writes the next code, and the follow-up button calls Question again to
 * show the result. The chronometer's time is saved as milliseconds whenever the screen pauses,
 * stops, is destroyed or is left with Back, and onResume restores it; once the code reaches Q051,
 * the final time decides a point bonus that is added once.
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
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * The views are looked up once in onCreate and kept in fields, and the file contents are kept in
 * String fields. Each Read method writes its field as a side effect, so code reads a field right
 * after calling the matching Read method rather than using the returned value.
 */
public class GITictac extends Activity {
	
	/**
	 * Background image behind the question; Question resets it to the blue drawable each time it
	 * runs.
	 */
	ImageView Fonddico;
	Chronometer mChronometer;
	Button Binfobq;
	TextView Numero;
	TextView Def;
	TextView Binfoq;
	TextView Initiale;
	TextView Consigneq;
	Button Bok;
	Button Bobouiq;
	Button Bobnonq;
	EditText Rep;
	CountDownTimer countDownTimer;
	private InterstitialAd mInterstitialAd;
	long startTime4 = 420000; // 4000=4 secondes 420000 = 7 minutes
	long interval = 1000; // units in milisecond 1000ms corresponds to 1 sec.
	Button Cpoint2;
	Button Ctimer;
	String pack=null;
	String pack1=null;
	String pack2=null;
	String pack3=null;
	String pack4=null;
	/**
	 * Progress code read from packTT.dat, such as "AQ012" while question 12 is open, or
	 * "AQ051"/"AQ051B" once the pack is finished. All checks use contains, because the text read
	 * back is padded to 255 characters.
	 */
	String packTT=null;
	String resopack1=null;
	String resopack2=null;
	String resopack3=null;
	String resopack4=null;
	/**
	 * Text read from resopackTT.dat, which holds the three-digit number of the last question
	 * answered right, such as "017".
	 */
	String resopackTT=null;
	/**
	 * Point total read from points.dat as digits followed by buffer padding; callers strip
	 * non-digits before parsing.
	 */
	String points=null;
	/**
	 * Elapsed time read from tempstt.dat, stored as whole milliseconds in decimal digits, such as
	 * "3725000", followed by buffer padding.
	 */
	String tempstt=null;	
	String solution = null;
	String Solution = null;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gitictac);	    
        Fonddico = (ImageView) findViewById(R.id.fonddico2);
        Def=(TextView) findViewById(R.id.def2); 
        mChronometer=(Chronometer) findViewById(R.id.chronometer1);
        Binfoq=(TextView) findViewById(R.id.infobq2); 
        Consigneq=(TextView) findViewById(R.id.consigneq2);        
        Bok=(Button) findViewById(R.id.bok2);        
        Bobouiq=(Button) findViewById(R.id.bobouiq2);
        Bobnonq=(Button) findViewById(R.id.bobnonq2);	
        Binfobq=(Button) findViewById(R.id.binfobq2);        
        Rep=(EditText) findViewById(R.id.rep2); 
        Numero=(TextView) findViewById(R.id.numero2);                 
	    // One bold font from the app's assets is applied to every text widget on the screen,
	    // including the answer field and the chronometer.
	    String fontPath2 = "fonts/AMBLE-BOLD.TTF";
	    Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
	    Def.setTypeface(tf2);	    	    
	    Numero.setTypeface(tf2);
	    Binfoq.setTypeface(tf2);
	    Bobouiq.setTypeface(tf2);
	    Bobnonq.setTypeface(tf2);
	    Consigneq.setTypeface(tf2);
	    mChronometer.setTypeface(tf2);
	    Bok.setTypeface(tf2);
	    Rep.setTypeface(tf2);
        // The info text and the two follow-up buttons stay hidden until an answer is checked or
        // the end-of-pack result is shown.
        Binfobq.setVisibility(View.INVISIBLE);
        Binfoq.setVisibility(View.INVISIBLE);   
		Bobouiq.setVisibility(View.INVISIBLE);
		Bobnonq.setVisibility(View.INVISIBLE);
        Consigneq.setText((getString(R.string.gipackconsigne)));        
        Bok.setText(getString(R.string.btok));  
		// Button text is forced to white for all three buttons.
		Bobouiq.setTextColor(Color.parseColor("#ffffff"));
		Bobnonq.setTextColor(Color.parseColor("#ffffff"));	
		Bok.setTextColor(Color.parseColor("#ffffff"));	
		// Loads points.dat into the points field before the screen is used.
		ReadPoints(getApplicationContext());	
		points.replaceAll("\\D+","");
		// The soft keyboard starts hidden even though the answer field takes focus, so the
		// definition is not covered until the player taps the field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		Rep.requestFocus();	     
        
        // An interstitial is requested up front so CheckReponse can show one immediately after
        // every tenth right answer. The request is tagged as child-directed, and both listener
        // callbacks do nothing.
        mInterstitialAd = new InterstitialAd(this);
   	    mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
   	    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
   	    adRequestBuilder.tagForChildDirectedTreatment(true);
   	    mInterstitialAd.setAdListener(new AdListener() {
   	    public void onAdLoaded() {                  
   	    }
   	    public void onAdClosed() {   	    	
   	    }
   	    });
   	    mInterstitialAd.loadAd(adRequestBuilder.build());
        
   	    // Rebuilds the chronometer text from the saved milliseconds so the screen shows the stored
   	    // time before the first tick.
   	    ReadTempsTT(getApplicationContext());
		// A value that is empty or contains "Z" shows "00:00"; any other value is taken as
		// milliseconds.
		if(tempstt.contains("Z")||"".equals(tempstt)) {mChronometer.setText("00:00");} 
		else {		
			// Removes every non-digit, including the padding left by the 255-character read
			// buffer, so parseInt sees only the stored number.
			tempstt = tempstt.replaceAll("\\D+","");
			int rechro=Integer.parseInt(tempstt);
			// Under one minute only seconds are shown, for example 45000 ms gives 45 and the text
			// "00:45".
			if (rechro<60000) {rechro=rechro/1000; mChronometer.setText("00:"+rechro);}
			else {
				// Takes whole minutes off by repeated subtraction; for example 3725000 ms leaves
				// 5000 ms after 62 passes, which gives 5 seconds.
				int minutes=0;
				do {rechro=rechro-60000; minutes++;}
				while (rechro>=60000);
				rechro=rechro/1000;
				// From 60 minutes on, hours are split off the same way; 62 minutes becomes 1 hour
				// and 2 minutes, so 3725000 ms shows "1:2:5". Fields are not zero-padded, and the
				// save code splits on ":" and parses each part, so it reads this form back
				// correctly.
				if (minutes>=60) {
					int heures=0;
					do {minutes=minutes-60; heures++;}
					while (minutes>=60);
					mChronometer.setText(heures+":"+minutes+":"+rechro);}
				else {
					mChronometer.setText(minutes+":"+rechro);}
			}
		}
				
        // The chronometer counts from its base, not from this text. onResume, which runs after
        // onCreate, moves the base back by the saved time so counting continues from the saved
        // value.
        mChronometer.start();
        // Fills the question, the starting letter and the number from the progress file, or shows
        // the end-of-pack result.
        Question(getApplicationContext());        
        
        Bok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Bok is hidden while the result is shown, so the same answer cannot be sent
				// twice; the follow-up button in CheckReponse makes it visible again.
				Bok.setVisibility(View.INVISIBLE);
				CheckReponse(getApplicationContext());				
			}
		});
	}
	
	@Override
	public void onPause() {
		// Freezes the display before reading it, so the saved value matches what the player saw.
		mChronometer.stop();
		String chronoText = mChronometer.getText().toString();
		// The chronometer shows "MM:SS" or "H:MM:SS", so a split gives 2 or 3 parts; for example
		// "12:07" gives 12·60000 + 7·1000 = 727000 ms. Any other shape leaves 0.
		String array[] = chronoText.split(":");
		int stoppedMilliseconds=0;
		if (array.length == 2) {
	   		stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 1000 + Integer.parseInt(array[1]) * 1000;}
		else if (array.length == 3) {
			stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 60 * 1000 + Integer.parseInt(array[1]) * 60 *    1000 + Integer.parseInt(array[2]) * 1000;}											
		// Only whole seconds are saved, because the text has no finer part.
		WriteTempsTT(getApplicationContext(),String.valueOf(stoppedMilliseconds));	    
	super.onPause();
	}
	
	@Override
	public void onStop() {
		// Same save as onPause. The clock is already stopped at this point, so the text and the
		// saved value are the same as before.
		mChronometer.stop();
		String chronoText = mChronometer.getText().toString();
		String array[] = chronoText.split(":");
		int stoppedMilliseconds=0;
		if (array.length == 2) {
	   		stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 1000 + Integer.parseInt(array[1]) * 1000;}
		else if (array.length == 3) {
			stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 60 * 1000 + Integer.parseInt(array[1]) * 60 *    1000 + Integer.parseInt(array[2]) * 1000;}											
		WriteTempsTT(getApplicationContext(),String.valueOf(stoppedMilliseconds));	    
	super.onStop();
	}
	    
	@Override
	public void onDestroy() {
		// Same save again, so the time is kept however the screen is left.
		mChronometer.stop();
		String chronoText = mChronometer.getText().toString();
		String array[] = chronoText.split(":");
		int stoppedMilliseconds=0;
		if (array.length == 2) {
	   		stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 1000 + Integer.parseInt(array[1]) * 1000;}
		else if (array.length == 3) {
			stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 60 * 1000 + Integer.parseInt(array[1]) * 60 *    1000 + Integer.parseInt(array[2]) * 1000;}											
		WriteTempsTT(getApplicationContext(),String.valueOf(stoppedMilliseconds));	    
	super.onDestroy();
	}
	
	@Override
	  public void onResume() {
		// Reloads the saved milliseconds, writes them into the chronometer text in the same form
		// onCreate uses, and then parses that text back into milliseconds for the base.
		ReadTempsTT(getApplicationContext());
		// A saved value containing "Z" shows "00:00", which parses back to 0 ms.
		if(tempstt.contains("Z")) {mChronometer.setText("00:00");} 
		else {		
			// Strips the buffer padding and any other non-digits before parsing.
			tempstt = tempstt.replaceAll("\\D+","");	
			int rechro=Integer.parseInt(tempstt);
			if (rechro<60000) {rechro=rechro/1000; mChronometer.setText("00:"+rechro);}
			else {
				int minutes=0;
				do {rechro=rechro-60000; minutes++;}
				while (rechro>=60000);
				rechro=rechro/1000;
				if (minutes>=60) {
					int heures=0;
					do {minutes=minutes-60; heures++;}
					while (minutes>=60);
					mChronometer.setText(heures+":"+minutes+":"+rechro);}
				else {
					mChronometer.setText(minutes+":"+rechro);}
			}
		}
		// Parsing the formatted text back drops any part of a second; for example 3725400 ms
		// becomes "1:2:5" and then 3725000 ms.
		String chronoText = mChronometer.getText().toString();
		String array[] = chronoText.split(":");
		int stoppedMilliseconds=0;
		if (array.length == 2) {
	   		stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 1000 + Integer.parseInt(array[1]) * 1000;}
		else if (array.length == 3) {
			stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 60 * 1000 + Integer.parseInt(array[1]) * 60 *    1000 + Integer.parseInt(array[2]) * 1000;}											
		// A Chronometer shows elapsedRealtime minus its base. Setting the base back by the saved
		// milliseconds makes counting resume from the saved time instead of from zero. A finished
		// pack (Q051) keeps its final time.
		mChronometer.setBase(SystemClock.elapsedRealtime() - stoppedMilliseconds);
		if (!packTT.contains("Q051")) mChronometer.start();	
	    super.onResume();
	  }
	
/**
 * Reads up to 255 characters from resopackTT.dat in a single read. The String is built from the
 * whole buffer, so unread positions stay as NUL characters. If opening or reading fails, the
 * exception is ignored and the field keeps, and returns, its earlier value.
 */
public String ReadResoPackTT(Context context) {		
	FileInputStream fIn = null;
	InputStreamReader isr = null;
	char[] inputBuffer = new char[255];
	try {
		fIn = context.openFileInput("resopackTT.dat");
		isr = new InputStreamReader(fIn);
		isr.read(inputBuffer);
		resopackTT = new String(inputBuffer);			
	} catch (Exception e) {

	} finally {
		try {
			isr.close();
			fIn.close();
		} catch (IOException e) {
		}
	}
	return resopackTT;
}	

/**
 * Stores the number of the last question answered right; CheckReponse writes it as three digits,
 * such as "017". The PrintWriter step writes an empty string to a file named by a relative path
 * and ignores any failure. openFileOutput with mode 0 (MODE_PRIVATE) then replaces the contents of
 * the app's private file.
 */
public void WriteResoPackTT(Context context, String resopackTT) {
	FileOutputStream fOut = null;
	OutputStreamWriter osw = null;
	File file = new File("resopackTT.dat");
		try {
			PrintWriter writer = new PrintWriter(file);
			writer.print("");
			writer.close();
		} catch (Exception e) {	}
	try {
		fOut = context.openFileOutput("resopackTT.dat", 0);
		osw = new OutputStreamWriter(fOut);
		osw.write(resopackTT);
		osw.flush();			
	} catch (Exception e) {	    
		} finally {
			try {
				osw.close();
				fOut.close();
			} catch (IOException e) {	}
		}
	}

/**
 * Replaces packTT.dat with a new progress code such as "AQ013". The parameter shadows the packTT
 * field, so the field keeps its old value until ReadPackTT runs again; CheckReponse depends on
 * this so that only one of its question checks runs per call.
 */
public void WritePackTT(Context context, String packTT) {
	FileOutputStream fOut = null;
	OutputStreamWriter osw = null;
	File file = new File("packTT.dat");
	try {
		PrintWriter writer = new PrintWriter(file);
		writer.print("");
		writer.close();
	} catch (Exception e) { }
	try {
		fOut = context.openFileOutput("packTT.dat", 0);
		osw = new OutputStreamWriter(fOut);
	osw.write(packTT);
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
 * Loads the progress code into the packTT field in the same way as the other readers: one read
 * into a 255-character buffer, NUL padding after the text, and the earlier field value kept if
 * anything fails.
 */
public String ReadPackTT(Context context) {		
	FileInputStream fIn = null;
	InputStreamReader isr = null;
	char[] inputBuffer = new char[255];
	try {
		fIn = context.openFileInput("packTT.dat");
		isr = new InputStreamReader(fIn);
		isr.read(inputBuffer);
		packTT = new String(inputBuffer);			
	} catch (Exception e) {	} 
	finally {
		try {
			isr.close();
			fIn.close();
		} catch (IOException e) {	}
	}
return packTT;	            
	}
	
/**
 * Loads pack.dat into the pack field with the same single 255-character read and the same handling
 * of failures.
 */
public String ReadPack(Context context) {    
	FileInputStream fIn = null;
	InputStreamReader isr = null;
	char[] inputBuffer = new char[255];
	try {
		fIn = context.openFileInput("pack.dat");
		isr = new InputStreamReader(fIn);
		isr.read(inputBuffer);
		pack = new String(inputBuffer);			
	} catch (Exception e) {
	} finally {
		try {
			isr.close();
			fIn.close();
		} catch (IOException e) {	}
	}
	return pack;	            
}

/**
 * Loads the point total into the points field; callers strip non-digits before parsing the result.
 */
public String ReadPoints(Context context) {    
	FileInputStream fIn = null;
	InputStreamReader isr = null;
	char[] inputBuffer = new char[255];
	try {
		fIn = context.openFileInput("points.dat");
		isr = new InputStreamReader(fIn);
		isr.read(inputBuffer);
		points = new String(inputBuffer);			
	} catch (Exception e) {} 
	  finally {
		try {
			isr.close();
			fIn.close();
		} catch (IOException e) { }
	}
	return points;	
}
    	
/**
 * Replaces pack.dat with the given text, using the same empty-write step followed by a
 * private-mode openFileOutput.
 */
public void WritePack(Context context, String pack) {
	FileOutputStream fOut = null;
	OutputStreamWriter osw = null;
	File file = new File("pack.dat");
	try {
		PrintWriter writer = new PrintWriter(file);
		writer.print("");
		writer.close();
	} catch (Exception e) {	}
	try {
		fOut = context.openFileOutput("pack.dat", 0);
		osw = new OutputStreamWriter(fOut);
		osw.write(pack);
		osw.flush();			
	} catch (Exception e) {	    
	} finally {
			try {
				osw.close();
				fOut.close();
			} catch (IOException e) { }
		}
	}

/**
 * Replaces points.dat with the given total written as decimal digits; the Q051 block in Question
 * is where the bonus total is written.
 */
public void WritePoints(Context context, String points) {
	FileOutputStream fOut = null;
	OutputStreamWriter osw = null;
	File file = new File("points.dat");
	try {
		PrintWriter writer = new PrintWriter(file);
		writer.print("");
		writer.close();
	} catch (Exception e) { }
	try {
		fOut = context.openFileOutput("points.dat", 0);
		osw = new OutputStreamWriter(fOut);
		osw.write(points);
		osw.flush();			
	} catch (Exception e) {	    
	} finally {
			try {
				osw.close();
				fOut.close();
			} catch (IOException e) { }
		}
	}

/**
 * Loads the saved elapsed milliseconds into the tempstt field; onCreate and onResume strip the
 * padding before parsing.
 */
public String ReadTempsTT(Context context) {		
	FileInputStream fIn = null;
	InputStreamReader isr = null;
	char[] inputBuffer = new char[255];
	try {
		fIn = context.openFileInput("tempstt.dat");
		isr = new InputStreamReader(fIn);
		isr.read(inputBuffer);
		tempstt = new String(inputBuffer);			
	} catch (Exception e) {	} 
	finally {
		try {
			isr.close();
			fIn.close();
		} catch (IOException e) {	}
	}
return tempstt;	            
	}

/**
 * Replaces tempstt.dat with elapsed milliseconds as decimal text. Every caller first stops the
 * chronometer and converts its text to milliseconds.
 */
public void WriteTempsTT(Context context, String tempstt) {
	FileOutputStream fOut = null;
	OutputStreamWriter osw = null;
	File file = new File("tempstt.dat");
	try {
		PrintWriter writer = new PrintWriter(file);
			writer.print("");
			writer.close(); } catch (Exception e) { 
	}
	try {
		fOut = context.openFileOutput("tempstt.dat", 0);
		osw = new OutputStreamWriter(fOut);
		osw.write(tempstt);
		osw.flush();			
	} catch (Exception e) {	    
	} finally {
			try {
				osw.close();
				fOut.close();
			} catch (IOException e) { }
		}
	}
	
@Override
	public void onBackPressed() {
		// Saves the current time the same way as onPause before leaving.
		mChronometer.stop();
		String chronoText = mChronometer.getText().toString();
		String array[] = chronoText.split(":");
		int stoppedMilliseconds=0;
		if (array.length == 2) {
	   		stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 1000 + Integer.parseInt(array[1]) * 1000;}
		else if (array.length == 3) {
			stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 60 * 1000 + Integer.parseInt(array[1]) * 60 *    1000 + Integer.parseInt(array[2]) * 1000;}											
		WriteTempsTT(getApplicationContext(),String.valueOf(stoppedMilliseconds));
		// Opens GIPack instead of calling super.onBackPressed, so this method itself does not
		// finish the activity.
		Intent intent = new Intent(getApplicationContext(), GIPack.class);
		startActivity(intent);
	}

/**
 * Shows the screen for the current progress code. It hides the feedback widgets, reloads
 * packTT.dat, and then tests each code from Q001 to Q050B. The stored code names one question, so
 * in practice one block fills the number, the definition and the starting letter. A code holding
 * Q051 shows the end-of-pack result instead.
 */
public void Question(Context context) {
	Binfobq.setVisibility(View.INVISIBLE);
	Binfoq.setVisibility(View.INVISIBLE);
	Bobouiq.setVisibility(View.INVISIBLE);
	Bobnonq.setVisibility(View.INVISIBLE);
	Fonddico.setBackgroundResource(R.drawable.fonddicobleu);
	ReadPackTT(getApplicationContext());	
	// The answer field is prefilled with one letter and the cursor is placed after it, so the
	// player types the rest of the word. The letters run A–J, L–P, R–T and V and then repeat every
	// 19 questions.
	if (packTT.contains("Q001")) {Rep.setText("A");Numero.setText("001\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq1))+".");}
	if (packTT.contains("Q002")) {Rep.setText("B");Numero.setText("002\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq2))+".");}
	if (packTT.contains("Q003")) {Rep.setText("C");Numero.setText("003\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq3))+".");}
	if (packTT.contains("Q004")) {Rep.setText("D");Numero.setText("004\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq4))+".");}
	if (packTT.contains("Q005")) {Rep.setText("E");Numero.setText("005\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq5))+".");}
	if (packTT.contains("Q006")) {Rep.setText("F");Numero.setText("006\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq6))+".");}
	if (packTT.contains("Q007")) {Rep.setText("G");Numero.setText("007\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq7))+".");}
	if (packTT.contains("Q008")) {Rep.setText("H");Numero.setText("008\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq8))+".");}
	if (packTT.contains("Q009")) {Rep.setText("I");Numero.setText("009\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq9))+".");}
	if (packTT.contains("Q010")) {Rep.setText("J");Numero.setText("010\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq10))+".");}
	if (packTT.contains("Q011")) {Rep.setText("L");Numero.setText("011\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq11))+".");}
	if (packTT.contains("Q012")) {Rep.setText("M");Numero.setText("012\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq12))+".");}
	if (packTT.contains("Q013")) {Rep.setText("N");Numero.setText("013\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq13))+".");}
	if (packTT.contains("Q014")) {Rep.setText("O");Numero.setText("014\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq14))+".");}
	if (packTT.contains("Q015")) {Rep.setText("P");Numero.setText("015\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq15))+".");}
	if (packTT.contains("Q016")) {Rep.setText("R");Numero.setText("016\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq16))+".");}
	if (packTT.contains("Q017")) {Rep.setText("S");Numero.setText("017\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq17))+".");}
	if (packTT.contains("Q018")) {Rep.setText("T");Numero.setText("018\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq18))+".");}
	if (packTT.contains("Q019")) {Rep.setText("V");Numero.setText("019\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq19))+".");}
	if (packTT.contains("Q020")) {Rep.setText("A");Numero.setText("020\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq20))+".");}
	if (packTT.contains("Q021")) {Rep.setText("B");Numero.setText("021\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq21))+".");}
	if (packTT.contains("Q022")) {Rep.setText("C");Numero.setText("022\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq22))+".");}
	if (packTT.contains("Q023")) {Rep.setText("D");Numero.setText("023\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq23))+".");}
	if (packTT.contains("Q024")) {Rep.setText("E");Numero.setText("024\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq24))+".");}
	if (packTT.contains("Q025")) {Rep.setText("F");Numero.setText("025\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq25))+".");}
	if (packTT.contains("Q026")) {Rep.setText("G");Numero.setText("026\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq26))+".");}
	if (packTT.contains("Q027")) {Rep.setText("H");Numero.setText("027\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq27))+".");}
	if (packTT.contains("Q028")) {Rep.setText("I");Numero.setText("028\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq28))+".");}
	if (packTT.contains("Q029")) {Rep.setText("J");Numero.setText("029\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq29))+".");}
	if (packTT.contains("Q030")) {Rep.setText("L");Numero.setText("030\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq30))+".");}
	if (packTT.contains("Q031")) {Rep.setText("M");Numero.setText("031\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq31))+".");}
	if (packTT.contains("Q032")) {Rep.setText("N");Numero.setText("032\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq32))+".");}
	if (packTT.contains("Q033")) {Rep.setText("O");Numero.setText("033\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq33))+".");}
	if (packTT.contains("Q034")) {Rep.setText("P");Numero.setText("034\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq34))+".");}
	if (packTT.contains("Q035")) {Rep.setText("R");Numero.setText("035\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq35))+".");}
	if (packTT.contains("Q036")) {Rep.setText("S");Numero.setText("036\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq36))+".");}
	if (packTT.contains("Q037")) {Rep.setText("T");Numero.setText("037\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq37))+".");}
	if (packTT.contains("Q038")) {Rep.setText("V");Numero.setText("038\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq38))+".");}
	if (packTT.contains("Q039")) {Rep.setText("A");Numero.setText("039\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq39))+".");}
	if (packTT.contains("Q040")) {Rep.setText("B");Numero.setText("040\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq40))+".");}
	if (packTT.contains("Q041")) {Rep.setText("C");Numero.setText("041\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq41))+".");}
	if (packTT.contains("Q042")) {Rep.setText("D");Numero.setText("042\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq42))+".");}
	if (packTT.contains("Q043")) {Rep.setText("E");Numero.setText("043\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq43))+".");}
	if (packTT.contains("Q044")) {Rep.setText("F");Numero.setText("044\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq44))+".");}
	if (packTT.contains("Q045")) {Rep.setText("G");Numero.setText("045\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq45))+".");}
	if (packTT.contains("Q046")) {Rep.setText("H");Numero.setText("046\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq46))+".");}
	if (packTT.contains("Q047")) {Rep.setText("I");Numero.setText("047\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq47))+".");}
	if (packTT.contains("Q048")) {Rep.setText("J");Numero.setText("048\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq48))+".");}
	if (packTT.contains("Q049")) {Rep.setText("L");Numero.setText("049\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq49))+".");}
	// Question 50 is matched as "Q050B", the code CheckReponse writes after a right answer to
	// question 49.
	if (packTT.contains("Q050B")) {Rep.setText("M");Numero.setText("050\n");
	Rep.setSelection(Rep.getText().length());Def.setText((getString(R.string.pttq50))+".");}
	// End of pack: the result text and the OK button are shown, and the answer button is hidden.
	if (packTT.contains("Q051")) {
		Binfobq.setVisibility(View.VISIBLE);Binfoq.setVisibility(View.VISIBLE);Bobouiq.setVisibility(View.VISIBLE);Bok.setVisibility(View.INVISIBLE);
		ReadPoints(getApplicationContext());		
		// Stops the clock so the bonus uses the time shown, and so it stays frozen on this screen.
		mChronometer.stop();
		// Strips the padding from points so parseInt sees only the stored total.
		String xpoints = points.replaceAll("\\D+","");
		String chronoText = mChronometer.getText().toString();
		String array[] = chronoText.split(":");
		int stoppedMilliseconds=0;
		// Converts "MM:SS" or "H:MM:SS" to milliseconds as in onPause.
		if (array.length == 2) {
	   		stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 1000 + Integer.parseInt(array[1]) * 1000;}
		else if (array.length == 3) {
			stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 60 * 1000 + Integer.parseInt(array[1]) * 60 *    1000 + Integer.parseInt(array[2]) * 1000;}
		// the faster the pack is finished, the more points are awarded
		int pts=0;int gain=0;
		// Bands in ms: 7200000 or more (2 h) gives 25; 3600000 up to 7199999 gives 50; 1500001 up
		// to 3599999 gives 75; 1500000 (25 min) or less gives 100. For example, 30 minutes is
		// 1800000 ms and gives 75 points, so a stored total of 200 becomes 275. Exactly 3600000
		// falls in the 50 band.
		if (stoppedMilliseconds>=7200000) {pts = Integer.parseInt(xpoints)+25; gain=25;}
		if (stoppedMilliseconds>=3600000 && stoppedMilliseconds< 7200000) {pts = Integer.parseInt(xpoints)+50; gain=50;}
		if (stoppedMilliseconds>1500000 && stoppedMilliseconds< 3600000) {pts = Integer.parseInt(xpoints)+75; gain=75;}
		if (stoppedMilliseconds<=1500000) {pts = Integer.parseInt(xpoints)+100; gain=100;}
		// The bonus is added once: code AQ051B, which still holds Q051, marks it as paid, so a
		// screen that shows the end again adds nothing.
		if (!packTT.contains("Q051B")) {WritePoints(getApplicationContext(),String.valueOf(pts)); WritePackTT(getApplicationContext(),"AQ051B");}
		// Labels for the result buttons; only Bobouiq is made visible here.
		Bobouiq.setText(getString(R.string.btok));Bobnonq.setText(getString(R.string.btnon));
		// The message shows the gain from the band reached, even when the bonus was already paid
		// on an earlier visit.
		Binfoq.setText((getString(R.string.ptictacresult))+" "+String.valueOf(gain)+" "+getString(R.string.ptictacpoints));
		// On the end screen, OK returns to GIPack.
		Bobouiq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), GIPack.class);
   	                startActivity(intent);
   	            }
   	    });	
	}
}

/**
 * Checks the typed answer against the current question. On a match it writes the next progress
 * code and the solved number; either way it shows feedback and plays a sound. At every tenth
 * question answered right it shows an ad, and after question 50 it saves the final time. Nothing
 * on screen changes to the next question until the follow-up button calls Question.
 */
public void CheckReponse(Context context) {
	// Surrounding spaces are removed before matching.
	String reponse=(Rep.getText().toString().trim());
	String result="";
	// Reloads the progress code so the check runs against the question that was on screen.
	ReadPackTT(getApplicationContext());	
	// A match means the lowercased answer contains the lowercased expected word. For example, if
	// the resource held "lune", both "Lune" and "lunes" would match, because contains does not
	// need an exact match. WritePackTT leaves the packTT field unchanged, so the later checks in
	// this method still see the old code and cannot also run.
	if (packTT.contains("Q001")) {if(reponse.toLowerCase().contains((getString(R.string.pttm1)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ002");WriteResoPackTT(getApplicationContext(),"001");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q002")) {if(reponse.toLowerCase().contains((getString(R.string.pttm2)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ003");WriteResoPackTT(getApplicationContext(),"002");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q003")) {if(reponse.toLowerCase().contains((getString(R.string.pttm3)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ004");WriteResoPackTT(getApplicationContext(),"003");
    result="ok";} else {result="no";}}
	// Some questions accept a second expected word from a resource ending in "a"; either one
	// counts as a match.
	if (packTT.contains("Q004")) {if(reponse.toLowerCase().contains((getString(R.string.pttm4)).toLowerCase())||reponse.toLowerCase().contains((getString(R.string.pttm4a)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ005");WriteResoPackTT(getApplicationContext(),"004");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q005")) {if(reponse.toLowerCase().contains((getString(R.string.pttm5)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ006");WriteResoPackTT(getApplicationContext(),"005");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q006")) {if(reponse.toLowerCase().contains((getString(R.string.pttm6)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ007");WriteResoPackTT(getApplicationContext(),"006");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q007")) {if(reponse.toLowerCase().contains((getString(R.string.pttm7)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ008");WriteResoPackTT(getApplicationContext(),"007");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q008")) {if(reponse.toLowerCase().contains((getString(R.string.pttm8)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ009");WriteResoPackTT(getApplicationContext(),"008");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q009")) {if(reponse.toLowerCase().contains((getString(R.string.pttm9)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ010");WriteResoPackTT(getApplicationContext(),"009");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q010")) {if(reponse.toLowerCase().contains((getString(R.string.pttm10)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ011");WriteResoPackTT(getApplicationContext(),"010");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q011")) {if(reponse.toLowerCase().contains((getString(R.string.pttm11)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ012");WriteResoPackTT(getApplicationContext(),"011");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q012")) {if(reponse.toLowerCase().contains((getString(R.string.pttm12)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ013");WriteResoPackTT(getApplicationContext(),"012");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q013")) {if(reponse.toLowerCase().contains((getString(R.string.pttm13)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ014");WriteResoPackTT(getApplicationContext(),"013");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q014")) {if(reponse.toLowerCase().contains((getString(R.string.pttm14)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ015");WriteResoPackTT(getApplicationContext(),"014");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q015")) {if(reponse.toLowerCase().contains((getString(R.string.pttm15)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ016");WriteResoPackTT(getApplicationContext(),"015");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q016")) {if(reponse.toLowerCase().contains((getString(R.string.pttm16)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ017");WriteResoPackTT(getApplicationContext(),"016");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q017")) {if(reponse.toLowerCase().contains((getString(R.string.pttm17)).toLowerCase())||reponse.toLowerCase().contains((getString(R.string.pttm17a)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ018");WriteResoPackTT(getApplicationContext(),"017");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q018")) {if(reponse.toLowerCase().contains((getString(R.string.pttm18)).toLowerCase())||reponse.toLowerCase().contains((getString(R.string.pttm18a)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ019");WriteResoPackTT(getApplicationContext(),"018");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q019")) {if(reponse.toLowerCase().contains((getString(R.string.pttm19)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ020");WriteResoPackTT(getApplicationContext(),"019");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q020")) {if(reponse.toLowerCase().contains((getString(R.string.pttm20)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ021");WriteResoPackTT(getApplicationContext(),"020");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q021")) {if(reponse.toLowerCase().contains((getString(R.string.pttm21)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ022");WriteResoPackTT(getApplicationContext(),"021");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q022")) {if(reponse.toLowerCase().contains((getString(R.string.pttm22)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ023");WriteResoPackTT(getApplicationContext(),"022");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q023")) {if(reponse.toLowerCase().contains((getString(R.string.pttm23)).toLowerCase())||reponse.toLowerCase().contains((getString(R.string.pttm23a)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ024");WriteResoPackTT(getApplicationContext(),"023");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q024")) {if(reponse.toLowerCase().contains((getString(R.string.pttm24)).toLowerCase())||reponse.toLowerCase().contains((getString(R.string.pttm24a)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ025");WriteResoPackTT(getApplicationContext(),"024");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q025")) {if(reponse.toLowerCase().contains((getString(R.string.pttm25)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ026");WriteResoPackTT(getApplicationContext(),"025");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q026")) {if(reponse.toLowerCase().contains((getString(R.string.pttm26)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ027");WriteResoPackTT(getApplicationContext(),"026");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q027")) {if(reponse.toLowerCase().contains((getString(R.string.pttm27)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ028");WriteResoPackTT(getApplicationContext(),"027");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q028")) {if(reponse.toLowerCase().contains((getString(R.string.pttm28)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ029");WriteResoPackTT(getApplicationContext(),"028");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q029")) {if(reponse.toLowerCase().contains((getString(R.string.pttm29)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ030");WriteResoPackTT(getApplicationContext(),"029");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q030")) {if(reponse.toLowerCase().contains((getString(R.string.pttm30)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ031");WriteResoPackTT(getApplicationContext(),"030");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q031")) {if(reponse.toLowerCase().contains((getString(R.string.pttm31)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ032");WriteResoPackTT(getApplicationContext(),"031");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q032")) {if(reponse.toLowerCase().contains((getString(R.string.pttm32)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ033");WriteResoPackTT(getApplicationContext(),"032");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q033")) {if(reponse.toLowerCase().contains((getString(R.string.pttm33)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ034");WriteResoPackTT(getApplicationContext(),"033");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q034")) {if(reponse.toLowerCase().contains((getString(R.string.pttm34)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ035");WriteResoPackTT(getApplicationContext(),"034");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q035")) {if(reponse.toLowerCase().contains((getString(R.string.pttm35)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ036");WriteResoPackTT(getApplicationContext(),"035");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q036")) {if(reponse.toLowerCase().contains((getString(R.string.pttm36)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ037");WriteResoPackTT(getApplicationContext(),"036");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q037")) {if(reponse.toLowerCase().contains((getString(R.string.pttm37)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ038");WriteResoPackTT(getApplicationContext(),"037");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q038")) {if(reponse.toLowerCase().contains((getString(R.string.pttm38)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ039");WriteResoPackTT(getApplicationContext(),"038");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q039")) {if(reponse.toLowerCase().contains((getString(R.string.pttm39)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ040");WriteResoPackTT(getApplicationContext(),"039");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q040")) {if(reponse.toLowerCase().contains((getString(R.string.pttm40)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ041");WriteResoPackTT(getApplicationContext(),"040");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q041")) {if(reponse.toLowerCase().contains((getString(R.string.pttm41)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ042");WriteResoPackTT(getApplicationContext(),"041");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q042")) {if(reponse.toLowerCase().contains((getString(R.string.pttm42)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ043");WriteResoPackTT(getApplicationContext(),"042");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q043")) {if(reponse.toLowerCase().contains((getString(R.string.pttm43)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ044");WriteResoPackTT(getApplicationContext(),"043");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q044")) {if(reponse.toLowerCase().contains((getString(R.string.pttm44)).toLowerCase())||reponse.toLowerCase().contains((getString(R.string.pttm44a)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ045");WriteResoPackTT(getApplicationContext(),"044");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q045")) {if(reponse.toLowerCase().contains((getString(R.string.pttm45)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ046");WriteResoPackTT(getApplicationContext(),"045");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q046")) {if(reponse.toLowerCase().contains((getString(R.string.pttm46)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ047");WriteResoPackTT(getApplicationContext(),"046");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q047")) {if(reponse.toLowerCase().contains((getString(R.string.pttm47)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ048");WriteResoPackTT(getApplicationContext(),"047");
    result="ok";} else {result="no";}}
	if (packTT.contains("Q048")) {if(reponse.toLowerCase().contains((getString(R.string.pttm48)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ049");WriteResoPackTT(getApplicationContext(),"048");
    result="ok";} else {result="no";}}
	// A right answer to question 49 writes "AQ050B", which is the form Question and the next check
	// look for.
	if (packTT.contains("Q049")) {if(reponse.toLowerCase().contains((getString(R.string.pttm49)).toLowerCase())||reponse.toLowerCase().contains((getString(R.string.pttm49a)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ050B");WriteResoPackTT(getApplicationContext(),"049");
    result="ok";} else {result="no";}}
	// A right answer to question 50 writes "AQ051", which makes the next Question call show the
	// end-of-pack result.
	if (packTT.contains("Q050B")) {if(reponse.toLowerCase().contains((getString(R.string.pttm50)).toLowerCase())) {WritePackTT(getApplicationContext(),"AQ051");WriteResoPackTT(getApplicationContext(),"050");
    result="ok";} else {result="no";}}
	// The feedback text and the follow-up button are shown for both results; the button text is
	// set to OK.
	Binfobq.setVisibility(View.VISIBLE);Binfoq.setVisibility(View.VISIBLE);Bobouiq.setVisibility(View.VISIBLE);Bobouiq.setText(getString(R.string.btok));	
    if (result.equals("ok")) {Binfoq.setText(getString(R.string.qcorrecttt));
// Plays the win sound and releases the player when it finishes. The completion callback also
// reloads packTT.dat, so the field holds the new code from then on.
final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(),R.raw.win);
yesmp.start();
yesmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
@Override
public void onCompletion(MediaPlayer yesmp) {
	ReadPackTT(getApplicationContext());	
	yesmp.release();
}
});
// packTT still holds the code read at the start of this method, so this condition is true after a
// right answer to question 10, 20, 30, 40 or 50 ("AQ050B" contains "Q050"). The ad is shown only
// if it has already loaded, and a new request is made each time so one can be ready for the next
// tenth question.
if (packTT.contains("Q010")||packTT.contains("Q020")||packTT.contains("Q030")||packTT.contains("Q040")||packTT.contains("Q050")) {
	if (mInterstitialAd.isLoaded()) {
		mInterstitialAd.show();  
		}
	AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
	adRequestBuilder.tagForChildDirectedTreatment(true);
	mInterstitialAd.setAdListener(new AdListener() {
   	public void onAdLoaded() {}
   	public void onAdClosed() {}
   	});
	mInterstitialAd.loadAd(adRequestBuilder.build());
	 
}
// The right answer to question 50 ends the pack: the clock stops and its time is saved.
if (packTT.contains("Q050B")) {
	// The time is saved right away, and onResume does not restart the clock once the code holds
	// Q051, so this final time stays on screen.
	mChronometer.stop();
	String chronoText = mChronometer.getText().toString();
	String array[] = chronoText.split(":");
	int stoppedMilliseconds=0;
	if (array.length == 2) {
   		stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 1000 + Integer.parseInt(array[1]) * 1000;}
	else if (array.length == 3) {
		stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 60 * 1000 + Integer.parseInt(array[1]) * 60 *    1000 + Integer.parseInt(array[2]) * 1000;}											
	WriteTempsTT(getApplicationContext(),String.valueOf(stoppedMilliseconds));		
} 
}

    // A wrong answer leaves packTT.dat unchanged, so the next Question call shows the same
    // question again.
    if (result.equals("no")) {Binfoq.setText(getString(R.string.qfaux));
// Plays the lose sound and releases the player when it finishes.
final MediaPlayer nomp = MediaPlayer.create(getBaseContext(),R.raw.lost);
nomp.start();
nomp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
@Override
public void onCompletion(MediaPlayer nomp) {
nomp.release();
}
});
}
// The follow-up button makes the answer button visible again and calls Question. Question rereads
// the progress file and shows the next question, the same question after a wrong answer, or the
// end-of-pack result after question 50.
Bobouiq.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		Bok.setVisibility(View.VISIBLE);
		Question(getApplicationContext());
	}
});
}
}
