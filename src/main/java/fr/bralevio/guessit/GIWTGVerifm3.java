package fr.bralevio.guessit;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GIWTGVerifm3 extends Activity
{
    // Ici ya tous les champs. Oui, full de champs. Haha.

    public static ArrayList<String> untime2 = new ArrayList<String>();
    /**
     * These lists are static, so every instance of this activity in the process shares them, and
     * their contents outlive any one instance, though not the process itself. Nothing in this
     * class clears them.
     */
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
     * Keys are unique: putting an existing key replaces its previous value.
     */
    public static HashMap<String, String> pnmap = new HashMap<String, String>();
    /**
     * Values are boxed Integers. get on a missing key returns null, and unboxing that into an int
     * throws NullPointerException, so check containsKey or supply a default.
     */
    public static HashMap<String, Integer> scoremap = new HashMap<String, Integer>();


    String[] veriflist;

    String[] sruntime;

    TextView tvScore;

    Button Bchangepx;

    Button
    bvalid,
    Bobnong,
    Bobouig,
    bannul;

    TextView Changepz;


    /**
     * Each instance gets its own unseeded Random, so its sequence differs between runs and cannot
     * be replayed.
     */
    Random r = new Random();

}
