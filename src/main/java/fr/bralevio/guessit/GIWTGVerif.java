package fr.bralevio.guessit;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GIWTGVerif extends Activity {

    /**
     * These lists are static, so every instance of this activity shares them, and their contents
     * outlive a destroyed and recreated activity for as long as the process lives. Clear them
     * explicitly whenever a fresh state is needed.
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
     * Static like the lists above. Putting a key that is already present replaces its value rather
     * than adding a second entry.
     */
    public static HashMap<String, String> pnmap = new HashMap<String, String>();
    /**
     * Calling get with a missing key returns null, so unboxing the result to int without a check
     * throws NullPointerException.
     */
    public static HashMap<String, Integer> scoremap = new HashMap<String, Integer>();

    /**
     * These arrays stay null until assigned.
     */
    String[] veriflist;
    String[] iptoplist;
    String[] sruntime;
    /**
     * Each activity instance gets its own unseeded generator, so sequences differ between
     * instances.
     */
    Random r = new Random();

    TextView Changepz;
    Button Bchangepx;
    Button bannul;
    Button bvalid;
    TextView tvScore;
    
    Button Bobouig;
    Button Bobnong;
}
