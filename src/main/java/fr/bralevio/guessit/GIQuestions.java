package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Quiz of packs 1 to 4, the counterpart of GITictac without its clock and ads. pack.dat names the
 * pack n ("01" to "04"), packn.dat holds the code Qkkk of the question k shown, and a right answer
 * moves packn.dat to the next code and resopackn.dat to k, which adds the words 1 to k of the pack
 * to the party game's bowl.
 */
public class GIQuestions extends Activity {

	ImageView Fonddico;
	Button Binfobq;
	TextView Numero;
	TextView Def;
	TextView Binfoq;
	TextView Consigneq;
	Button Bok;
	Button Bobouiq;
	Button Bobnonq;
	EditText Rep;
	String pack = null;
	String packn = null;
	int n = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giquestions);
		Fonddico = (ImageView) findViewById(R.id.fonddico);
		Def = (TextView) findViewById(R.id.def);
		Binfoq = (TextView) findViewById(R.id.infobq);
		Consigneq = (TextView) findViewById(R.id.consigneq);
		Bok = (Button) findViewById(R.id.bok);
		Bobouiq = (Button) findViewById(R.id.bobouiq);
		Bobnonq = (Button) findViewById(R.id.bobnonq);
		Binfobq = (Button) findViewById(R.id.binfobq);
		Rep = (EditText) findViewById(R.id.rep);
		Numero = (TextView) findViewById(R.id.numero);
		String fontPath2 = "fonts/AMBLE-BOLD.TTF";
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		Def.setTypeface(tf2);
		Numero.setTypeface(tf2);
		Binfoq.setTypeface(tf2);
		Bobouiq.setTypeface(tf2);
		Bobnonq.setTypeface(tf2);
		Consigneq.setTypeface(tf2);
		Bok.setTypeface(tf2);
		Rep.setTypeface(tf2);
		Bobnonq.setVisibility(View.INVISIBLE);
		Consigneq.setText(getString(R.string.gipackconsigne));
		Bok.setText(getString(R.string.btok));
		Bobouiq.setText(getString(R.string.btok));
		Bobouiq.setTextColor(Color.parseColor("#ffffff"));
		Bok.setTextColor(Color.parseColor("#ffffff"));
		// pack.dat carries '\0' padding, so the pack is found with contains.
		ReadPack(getApplicationContext());
		if (pack.contains("02")) {n = 2;}
		if (pack.contains("03")) {n = 3;}
		if (pack.contains("04")) {n = 4;}
		Question();

		// Bok stays hidden from the moment it is pressed until Bobouiq brings a question back, so
		// each question shown is checked once.
		Bok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bok.setVisibility(View.INVISIBLE);
				CheckReponse();
			}
		});
	}

	/** The number k of the question that packn.dat's code Qkkk names. */
	int numero() {
		ReadPackn(getApplicationContext());
		return Integer.parseInt(packn.replaceAll("\\D+", ""));
	}

	/** The string pn + kind + k (pnqk is the question k, pnmk its answer). */
	String texte(String kind, int k) {
		return getString(getResources().getIdentifier("p" + n + kind + k, "string", getPackageName()));
	}

	/**
	 * Shows the question of packn.dat's code, or, after question 100 (code Q101), the end of the
	 * pack, whose OK opens the pack list.
	 */
	public void Question() {
		Binfobq.setVisibility(View.INVISIBLE);
		Binfoq.setVisibility(View.INVISIBLE);
		Bobouiq.setVisibility(View.INVISIBLE);
		Fonddico.setBackgroundResource(R.drawable.fonddicobleu);
		int k = numero();
		if (k > 100) {
			Bok.setVisibility(View.INVISIBLE);
			Binfobq.setVisibility(View.VISIBLE);
			Binfoq.setVisibility(View.VISIBLE);
			Bobouiq.setVisibility(View.VISIBLE);
			Binfoq.setText(getString(R.string.packfini));
			Bobouiq.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getApplicationContext(), GIPack.class));
				}
			});
		} else {
			Rep.setText("");
			Numero.setText(String.format("%03d", k));
			Def.setText(texte("q", k) + ".");
		}
	}

	/**
	 * Checks the typed answer as GITictac does: the trimmed text, lower-cased, must contain the
	 * answer. A right answer moves the pack on; a wrong one writes nothing, so the same question
	 * comes back.
	 */
	public void CheckReponse() {
		String reponse = Rep.getText().toString().trim().toLowerCase();
		int k = numero();
		int son;
		if (reponse.contains(texte("m", k).toLowerCase())) {
			// Keeping the "A" marks the pack as bought for GIPack and PShop.
			WriteFile(getApplicationContext(), "pack" + n + ".dat", "AQ" + String.format("%03d", k + 1));
			WriteFile(getApplicationContext(), "resopack" + n + ".dat", String.format("%03d", k));
			Binfoq.setText(getString(R.string.qcorrecttt));
			son = R.raw.win;
		} else {
			Binfoq.setText(getString(R.string.qfaux));
			son = R.raw.lost;
		}
		Binfobq.setVisibility(View.VISIBLE);
		Binfoq.setVisibility(View.VISIBLE);
		Bobouiq.setVisibility(View.VISIBLE);
		final MediaPlayer mp = MediaPlayer.create(getBaseContext(), son);
		mp.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		Bobouiq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bok.setVisibility(View.VISIBLE);
				Question();
			}
		});
	}

	/**
	 * GIPack nulls its message views before it opens this screen, so back opens a new GIPack
	 * rather than returning to that one.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(getApplicationContext(), GIPack.class));
	}

	public String ReadPack(Context context) {
		pack = ReadFile(context, "pack.dat", pack);
		return pack;
	}

	public String ReadPackn(Context context) {
		packn = ReadFile(context, "pack" + n + ".dat", packn);
		return packn;
	}

	/** One read of at most 255 chars; if the file cannot be read, old is returned. */
	static String ReadFile(Context context, String name, String old) {
		FileInputStream fIn = null;
		InputStreamReader isr = null;
		char[] inputBuffer = new char[255];
		try {
			fIn = context.openFileInput(name);
			isr = new InputStreamReader(fIn);
			isr.read(inputBuffer);
			old = new String(inputBuffer);
		} catch (Exception e) {
		} finally {
			try {
				if (isr != null) isr.close();
				if (fIn != null) fIn.close();
			} catch (IOException e) {
			}
		}
		return old;
	}

	/** MODE_PRIVATE replaces the file, which then holds only value. */
	static void WriteFile(Context context, String name, String value) {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		try {
			fOut = context.openFileOutput(name, Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);
			osw.write(value);
			osw.flush();
		} catch (Exception e) {
		} finally {
			try {
				if (osw != null) osw.close();
				if (fOut != null) fOut.close();
			} catch (IOException e) {
			}
		}
	}
}
