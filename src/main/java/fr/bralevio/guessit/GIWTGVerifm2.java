package fr.bralevio.guessit;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

// Verification screen: static lists and maps shared across rounds, plus the screen's buttons,
// text views and arrays.
public class GIWTGVerifm2 extends Activity {
	
	/**
	 * These lists are static, so they outlive each instance of this screen and keep their contents
	 * until cleared or the process ends; ArrayList and HashMap are unsynchronized, so touch them
	 * from one thread only.
	 */
	public static ArrayList<String> untime2 = new ArrayList<String>();
	public static ArrayList<String> untimeX = new ArrayList<String>();
	public static ArrayList<String> untime2m2 = new ArrayList<String>();
	public static ArrayList<String> untime2m3 = new ArrayList<String>();
	
	public static ArrayList<String> untime3 = new ArrayList<String>();
	public static ArrayList<String> untime3m2 = new ArrayList<String>();
	public static ArrayList<String> untime3m3 = new ArrayList<String>();

	public static ArrayList<String> untime4 = new ArrayList<String>();
	public static ArrayList<String> untime4m2 = new ArrayList<String>();
	public static ArrayList<String> untime4m3 = new ArrayList<String>();
	
	public static ArrayList<String> untime1 = new ArrayList<String>();
	public static ArrayList<String> untime1m2 = new ArrayList<String>();
	public static ArrayList<String> untime1m3 = new ArrayList<String>();
	

	public static ArrayList<String> untime5 = new ArrayList<String>();
	public static ArrayList<String> untime5m2 = new ArrayList<String>();
	public static ArrayList<String> untime5m3 = new ArrayList<String>();

	public static ArrayList<String> untime6 = new ArrayList<String>();
	public static ArrayList<String> untime6m2 = new ArrayList<String>();
	public static ArrayList<String> untime6m3 = new ArrayList<String>();
	
	public static ArrayList<String> untime7 = new ArrayList<String>();
	public static ArrayList<String> untime7m2 = new ArrayList<String>();
	public static ArrayList<String> untime7m3 = new ArrayList<String>();

	public static ArrayList<String> untime8 = new ArrayList<String>();
	public static ArrayList<String> untime8m2 = new ArrayList<String>();
	public static ArrayList<String> untime8m3 = new ArrayList<String>();
	

	public static ArrayList<String> untime9 = new ArrayList<String>();
	public static ArrayList<String> untime9m2 = new ArrayList<String>();
	public static ArrayList<String> untime9m3 = new ArrayList<String>();
	
	
	public static ArrayList<String> untime10 = new ArrayList<String>();
	public static ArrayList<String> untime10m2 = new ArrayList<String>();
	public static ArrayList<String> untime10m3 = new ArrayList<String>();
	
	public static ArrayList<String> untime11 = new ArrayList<String>();
	public static ArrayList<String> untime11m2 = new ArrayList<String>();
	public static ArrayList<String> untime11m3 = new ArrayList<String>();
	
	public static ArrayList<String> untime12 = new ArrayList<String>();
	public static ArrayList<String> untime12m2 = new ArrayList<String>();
	public static ArrayList<String> untime12m3 = new ArrayList<String>();

	/**
	 * Keys are unique: put() with an existing key replaces its value instead of adding an entry.
	 */
	public static HashMap<String, String> pnmap = new HashMap<String, String>();
	/**
	 * Values are boxed Integers, so get() on a missing key returns null, and unboxing that into an
	 * int throws NullPointerException; check containsKey first or supply a default.
	 */
	public static HashMap<String, Integer> scoremap = new HashMap<String, Integer>();
	
	/**
	 * Instance fields start null on every new screen and are never carried over like the static
	 * ones.
	 */
	Button bvalid;
    TextView Changepz;
	Button Bchangepx;
	String[] veriflist;
	TextView tvScore;
	Button bannul;
	String[] sruntime;
	String[] iptoplist;
	/**
	 * Each instance gets its own Random, unlike the shared collections.
	 */
	Random r = new Random();
	Button Bobnong;
	Button Bobouig;
	
}
