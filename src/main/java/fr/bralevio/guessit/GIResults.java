/*
 * Shows each team's round result. Names and scores are copied into static maps from GIWTGVerif,
 * and the "key" extra picks how players pair into colored teams: one branch each for 4 to 11, and
 * six teams for any other value. Pressing a team button shows that team's names and total in its
 * color. It plays a win sound when that total equals the highest team total, ties included, and a
 * lost sound otherwise. Once every team of the layout has been pressed, the next button appears
 * and forwards the maps, lists and incoming extras to GIWTGVerifm2. Back opens a yes/no prompt
 * whose yes leads to MainActivity.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * All behavior is wired in onCreate. The branch chosen from the player count installs listeners on
 * buttons that every branch shares, so only that branch's handlers are active for this instance.
 * The listeners read instance fields (flags and views) and the static maps and lists, which
 * outlive the instance.
 */
public class GIResults extends Activity{


	private InterstitialAd mInterstitialAd;

	/**
	 * One flag per team button, set true by that button's handler and reset in onCreate. The
	 * next-round button checks only the flags of teams in the chosen layout. With key 6 it needs
	 * equipe1 to equipe3 and ignores the other three.
	 */
	boolean equipe1, equipe2, equipe3, equipe4, equipe5, equipe6;
	/**
	 * Views of the back-press prompt: yes and no buttons, an extra button that gets no text here,
	 * and the prompt text. All stay hidden until onBackPressed shows them.
	 */
	Button Bobouig, Bobnong, Bchangepx;
	TextView Changepz;

	/**
	 * All three lists take the reference that GIWTGVerif.untimeX held when this class was first
	 * initialized, so they name one shared list. The next-round handlers forward it under three
	 * extra names and never change it here.
	 */
	public static ArrayList<String> untimem2 = GIWTGVerif.untimeX;
	public static ArrayList<String> untimem3 = GIWTGVerif.untimeX;
	public static ArrayList<String> untimeXX = GIWTGVerif.untimeX;

	/**
	 * Round title and instruction text, filled once in onCreate and styled with the same bundled
	 * font as the buttons.
	 */
	private TextView manchenom, rrconsigne;
	/**
	 * Button to the next round. It stays invisible, still holding its place in the layout, until
	 * every team button of the chosen branch has been pressed at least once.
	 */
	private Button manchesuiv;

	@Override
	public void onCreate (Bundle savedInstanceState){
		// The framework requires the superclass call before any other setup; Activity throws if a
		// subclass skips it.
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById below. Otherwise each lookup returns null
		// and the first setter call on it throws.
		setContentView(R.layout.giresults);


		// Every team starts unrevealed, so the next button appears only after each team in the
		// layout is pressed during this instance.
		equipe1 = false;
		equipe2 = false;
		equipe3 = false;
		equipe4 = false;
		equipe5 = false;
		equipe6 = false;

        // Removing keyresults2 from this activity's own intent, before any extras are read, keeps
        // it out of the bundles the next-round handlers merge. Without it, the tour, chrono and
        // ptop bundles merged after results2 would carry the incoming value back over the fixed 2.
        getIntent().removeExtra("keyresults2");


        
    	// The player count under "key" chooses the team layout below. A missing key gives 0, which
    	// falls through to the six-team else branch. A launch with no extras at all makes
    	// getExtras return null, and this line throws.
    	Bundle nbj 					= getIntent().getExtras();
    	int inbj 					= nbj.getInt("key",0);

    	Bundle manche 				= getIntent().getExtras();
    	int imanche 				= manche.getInt("keymanche", 0);


    	ImageView ffondv = (ImageView)findViewById(R.id.fondr);
    	ffondv.setBackgroundResource(R.drawable.unifondd);


    	// Only the scroll bar indicator is hidden; the content of ScrollViewRES still scrolls
    	// horizontally.
    	HorizontalScrollView sView 	= (HorizontalScrollView) findViewById(R.id.ScrollViewRES);
    	sView.setHorizontalScrollBarEnabled(false);
    	
        Intent intent3 				= getIntent();
		@SuppressWarnings("unchecked")
		HashMap<String, Integer> map2 = (HashMap<String, Integer>) intent3.getSerializableExtra("map2");
		// Scores from GIWTGVerif.scoremap merge into the static scoremap2, keyed ScoreP1 to
		// ScoreP12. putAll overwrites equal keys but never removes old ones, so a key missing from
		// the source keeps the value an earlier instance left there.
		scoremap2.putAll(GIWTGVerif.scoremap);

		@SuppressWarnings("unchecked")
		HashMap<String, String> map = (HashMap<String, String>) intent3.getSerializableExtra("map");
		// Names merge the same way into the static pnmap2, keyed Player1 to Player12. A name
		// missing from both maps reads as null, and string concatenation prints it as the text
		// "null" in the labels.
		pnmap2.putAll(GIWTGVerif.pnmap);
 	   
		// The layout holds six team buttons. Each branch below hides with GONE those its player
		// count does not use, so the rest close up without empty gaps.
		Button bbstvert = (Button) findViewById(R.id.bstvert);
    	Button bbstrouge = (Button) findViewById(R.id.bstrouge);
    	Button bbstbleu = (Button) findViewById(R.id.bstbleu);
    	Button bbstorange = (Button) findViewById(R.id.bstorange);
    	Button bbstviolet = (Button) findViewById(R.id.bstviolet);
    	Button bbstrose = (Button) findViewById(R.id.bstrose);
    	
    	// Button captions come from resources t1s to t6s, one per team slot, in the green, red,
    	// blue, orange, violet, rose order of the variable names.
    	bbstvert.setText(getString(R.string.t1s));
    	bbstrouge.setText(getString(R.string.t2s));
    	bbstbleu.setText(getString(R.string.t3s));
    	bbstorange.setText(getString(R.string.t4s));
    	bbstviolet.setText(getString(R.string.t5s));
    	bbstrose.setText(getString(R.string.t6s));
    	
    	// The caption is set before the button is hidden, so it is ready whenever a team handler
    	// reveals it.
    	manchesuiv = (Button) findViewById(R.id.gimanchesuiv);

    	manchesuiv.setText(getString(R.string.btok));
    	manchesuiv.setVisibility(View.INVISIBLE);
    	
    	manchenom = (TextView) findViewById(R.id.nommanche);
    	
    	rrconsigne = (TextView) findViewById(R.id.rconsigne);
    	
		// The typeface is loaded once from the bundled asset and shared by every label and button
		// below, so changing the font needs only this path.
		String fontPath2 = "fonts/AMBLE-BOLD.TTF";
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		
		manchenom.setTypeface(tf2);

		manchesuiv.setTypeface(tf2);

		bbstvert.setTypeface(tf2);
		bbstbleu.setTypeface(tf2);
		bbstrouge.setTypeface(tf2);
		bbstorange.setTypeface(tf2);
		bbstviolet.setTypeface(tf2);
		bbstrose.setTypeface(tf2);
		
		rrconsigne.setTypeface(tf2);

    	// All six team buttons get white text. Team colors are applied only to the result labels,
    	// never to the buttons.
    	bbstvert.setTextColor(Color.parseColor("#ffffff"));
    	bbstbleu.setTextColor(Color.parseColor("#ffffff"));
    	bbstrouge.setTextColor(Color.parseColor("#ffffff"));
    	bbstorange.setTextColor(Color.parseColor("#ffffff"));
    	bbstviolet.setTextColor(Color.parseColor("#ffffff"));
    	bbstrose.setTextColor(Color.parseColor("#ffffff"));


		
		// The prompt views are looked up once here and reused by onBackPressed, which relies on
		// these fields being set before back can be pressed.
		Bobouig = (Button)findViewById(R.id.bobouir);
		Bobnong = (Button) findViewById(R.id.bobnonr);
		Bchangepx = (Button)findViewById(R.id.bchangepxr);
		Changepz = (TextView)findViewById(R.id.changepr);
	
		Bobouig.setTypeface(tf2);
		Bobnong.setTypeface(tf2);
		Changepz.setTypeface(tf2);

		
		// Prompt texts are set here and again in onBackPressed, which shows them, so a resource
		// change appears in both places with no other edit.
		Bobouig.setText(getString(R.string.btoui));
		Bobnong.setText(getString(R.string.btnon));
		Changepz.setText(getString(R.string.retourtitre));


		Bobouig.setTextColor(Color.parseColor("#ffffff"));
		Bobnong.setTextColor(Color.parseColor("#ffffff"));
		manchesuiv.setTextColor(Color.parseColor("#ffffff"));
		
		
		// The prompt stays hidden until back is pressed. INVISIBLE keeps its space reserved, so
		// showing it does not move the rest of the screen.
		Bobouig.setVisibility(View.INVISIBLE);
		Bobnong.setVisibility(View.INVISIBLE);
		Bchangepx.setVisibility(View.INVISIBLE);
		Changepz.setVisibility(View.INVISIBLE);
		
    	// tteamgreen is the single name label, and every team handler overwrites it with its own
    	// members and color. The sm1 labels hold one total each: green, red, blue, yellow, purple
    	// and white.
    	tteamgreen = (TextView) findViewById(R.id.teamgreen);
    	tteamgreensm1 = (TextView) findViewById(R.id.teamgreensm1);
    	tteamredsm1 = (TextView) findViewById(R.id.teamredsm1);
    	tteambluesm1 = (TextView) findViewById(R.id.teambluesm1);
    	tteamyellowsm1 = (TextView) findViewById(R.id.teamyellowsm1);
    	tteampurplesm1 = (TextView) findViewById(R.id.teampurplesm1);
    	tteamwhitesm1 = (TextView) findViewById(R.id.teamwhitesm1);
    	
    
    	
		tteamgreen.setTypeface(tf2);
		tteamredsm1.setTypeface(tf2);
		tteamgreensm1.setTypeface(tf2);
		tteambluesm1.setTypeface(tf2);
		
		manchesuiv.setTypeface(tf2);
		
		tteamyellowsm1.setTypeface(tf2); 
		tteampurplesm1.setTypeface(tf2); 
		tteamwhitesm1.setTypeface(tf2); 


    	// The round title always uses the fixed string rm1; the round number read earlier does not
    	// change it.
    	manchenom.setText(getString(R.string.rm1));
    	
    	// The score hint and the scroll hint are joined by a newline into a two-line instruction.
    	rrconsigne.setText(getString(R.string.gisscores)+"\n"+ getString(R.string.giscrolls));

    	
        // Four players form two teams: green is Player1 and Player3, red is Player2 and Player4.
        // Each team's total is the plain sum of its two scores.
        if(inbj == 4){

        	// Buttons for teams three to six leave the layout entirely, so only green and red can
        	// set their flags in this branch.
        	bbstbleu.setVisibility(View.GONE);
        	bbstorange.setVisibility(View.GONE);        
        	bbstviolet.setVisibility(View.GONE); 
        	bbstrose.setVisibility(View.GONE);
        	
        	// Used labels start INVISIBLE and keep their slots, while unused team labels are GONE,
        	// so revealing a team never shifts the others.
        	tteamgreen.setVisibility(View.INVISIBLE);
        	tteamgreensm1.setVisibility(View.INVISIBLE);
        	tteamredsm1.setVisibility(View.INVISIBLE);
        	tteambluesm1.setVisibility(View.GONE);
        	tteamyellowsm1.setVisibility(View.GONE);
        	tteampurplesm1.setVisibility(View.GONE); 
        	tteamwhitesm1.setVisibility(View.GONE); 
     	   
        	// Green team handler. It sets its flag and recomputes both totals from scoremap2 on
        	// every press, so a second press shows the same result and plays a sound again.
        	bbstvert.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){  
        			       			
        			equipe1 = true;
        			
        			// The green total is ScoreP1 plus ScoreP3; with 7 and 5 it shows 12. A missing
        			// score key returns null, and unboxing it into int throws
        			// NullPointerException.
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP3") +score1;
        			
        			// The red total is computed here too, because the win test needs every team's
        			// total and not only the pressed one.
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP4") +score2;
   
        			
        			String sgreen 	= igreen.toString();   
        			
        			String pn 		= pnmap2.get("Player1");
        			String pn3 		= pnmap2.get("Player3"); 

        			// 0 is the value of View.VISIBLE, so this reveals the green score label.
        			tteamgreensm1.setVisibility(0);
        			tteamgreen.setVisibility(View.VISIBLE);

    				// Names join as "A & B". The label is the shared name label, so the next team
    				// pressed replaces this text.
    				tteamgreen.setText(pn + " & "+pn3);
     
    				tteamgreensm1.setText(sgreen);
    		
    				
    				// Name and score both take the green color, so the shared label shows which
    				// team it currently holds.
    				tteamgreen.setTextColor(Color.parseColor("#25e500"));
    				tteamgreensm1.setTextColor(Color.parseColor("#25e500"));


        			
        			// Collections.sort orders ascending, so the last element is the highest total.
        			// With green 12 and red 9, the list becomes [9, 12] and premier is 12.
        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);

        			// igreen is unboxed for comparison with the int premier, so the values compare
        			// numerically. Equal totals such as 10 and 10 both match, and each tied team
        			// hears the win sound.
        			if(igreen == premier) {

    	            	// A new player is created on each press and released by its own completion
    	            	// listener, so quick repeated presses can overlap sounds.
    	            	// MediaPlayer.create returns null when it cannot prepare the resource, and
    	            	// start would then throw.
    	            	final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
    	            	yesmp.start();
    	         
    	            	yesmp.setOnCompletionListener(new OnCompletionListener() {
    	            		public void onCompletion(MediaPlayer yesmp) {
    	            			yesmp.release();
    	            		}
    	            	});
    	            	
        			}
        			else{

	            	    final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            	    nomp.start();
	            	    
	            	    nomp.setOnCompletionListener(new OnCompletionListener() {
	            		    public void onCompletion(MediaPlayer nomp) {
	            			    nomp.release();
	            		    }
	            	    });
            	
        			}
        			
        			// The next button appears only once both flags are set; with two teams,
        			// whichever press comes second reveals it.
        			if(equipe1 == true && equipe2 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        		}
        		
        	});
        	// Red team handler. It computes the same totals as the green handler, but here the
        	// flag test runs before the score lookups rather than after them.
        	bbstrouge.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe2 = true;

        			
        			if(equipe1 == true && equipe2 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP3") + score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			// The red total is ScoreP2 plus ScoreP4; with 4 and 6 it is 10.
        			Integer ired 	= scoremap2.get("ScoreP4")+ score2;
 
        			String sred 	= ired.toString();
        			
        			
        			String pn2 		= pnmap2.get("Player2");
        			String pn4 		= pnmap2.get("Player4");
        			
        			// The shared name label is reused for the red members, replacing the green
        			// names if green was pressed first.
        			tteamgreen.setVisibility(0);
        			tteamredsm1.setVisibility(View.VISIBLE);


    				tteamgreen.setText(pn2 + " & "+pn4);
    				tteamredsm1.setText(sred);
    			
    				// The red color on the shared label tells the players it now holds the red
    				// team.
    				tteamgreen.setTextColor(Color.parseColor("#eb0000"));
    				tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

        			

        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        		
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Red wins with the highest total or with a tie against green, for example 10
        			// against 10.
        			if(ired == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}
        		}
        		
        	});
        	// Next-round handler. It rereads this activity's extras on every press, so it forwards
        	// the values present at click time, after the keyresults2 removal in onCreate.
        	manchesuiv.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
                	// Each name below is bound to getIntent().getExtras() and read with default 0
                	// when its key is absent. The same bundles are then merged whole into the new
                	// intent.
                	Bundle nbj 				= getIntent().getExtras();
                	int inbj 				= nbj.getInt("key",0);
                	Bundle ptop 			= getIntent().getExtras();
                	int iptop				= ptop.getInt("keyptop", 0);
                	Bundle isal 			= getIntent().getExtras();
                	int i 					= isal.getInt("keysal", 0);
               
           			Bundle manche 			= getIntent().getExtras();
           			int imanche 			= manche.getInt("keymanche", 0);	
                	Bundle chrono 			= getIntent().getExtras();
                	int ichrono 			= chrono.getInt("keychrono", 0);
                	Bundle tour 			= getIntent().getExtras();
                	int itour 				= tour.getInt("keytour", 0);
                	Bundle size 			= getIntent().getExtras();
                	int isize 				= size.getInt("keysize", 0);

                	
    	            
    	            
    	            // The next screen is GIWTGVerifm2, started from the application context rather
    	            // than from this activity.
    	            final Intent intent = new Intent(getApplicationContext(), GIWTGVerifm2.class);
    	            // The static maps go out under the keys map and map2, the same keys this
    	            // screen received. Both are serializable HashMaps.
    	            intent.putExtra("map", pnmap2);
    	            intent.putExtra("map2", scoremap2);

        			// The one shared list is sent under three keys, so the next screen can read it
        			// under any of those names.
        			intent.putStringArrayListExtra("stock_untimem2", untimem2);
        			intent.putStringArrayListExtra("stock_untimem3", untimem3);
        			intent.putStringArrayListExtra("stock_untimex", untimeXX);

    	            
    	            
    	            	
    	            	// putExtras copies every entry of the given bundle, so each whole-extras
    	            	// bundle also re-adds all the other incoming extras. A key present in
    	            	// several bundles ends with the value from the last putExtras that carries
    	            	// it.
    	            	nbj.putInt("key", inbj);
    	            	intent.putExtras(nbj);
    	            	
    	            	// Here "key" is set to the keysal value inside isal. Whether that value
    	            	// survives depends on what "key" holds in the bundles merged after it.
    	            	isal.putInt("key", i);
    	            	intent.putExtras(isal);
    	            	
    	            	// keymanche is written back with the value just read from it, so that
    	            	// entry is unchanged. The merge still brings every other incoming extra
    	            	// along.
    	            	manche.putInt("keymanche", imanche);
    	            	intent.putExtras(manche);
    	            	
    	            	// Fixed markers for the next screen: keymanche2 is 2, keynewsal is 0 and
    	            	// keyresults2 is 2. Each sits in a fresh bundle, so no other extra comes
    	            	// with it.
    	            	Bundle manche2 		 	= new Bundle ();
    	            	manche2.putInt("keymanche2", 2);
    	            	intent.putExtras(manche2);
    	            	
    	            	Bundle newsal		 	= new Bundle ();
    	            	newsal.putInt("keynewsal", 0);
    	            	intent.putExtras(newsal);
    	            	
    	            	Bundle results2		 	= new Bundle ();
    	            	results2.putInt("keyresults2", 2);
    	            	intent.putExtras(results2);
    	            	
    	            	// keytour, keychrono and keyptop are also written back unchanged. These
    	            	// three merges come after results2, which is why the onCreate removal
    	            	// matters.
    	            	tour.putInt("keytour", itour);
    	            	intent.putExtras(tour);

    	            	chrono.putInt("keychrono", ichrono);
    	            	intent.putExtras(chrono);
    	            	
    	            	ptop.putInt("keyptop", iptop);
    	            	intent.putExtras(ptop);
    	            	
    					
    					// unbindDrawables runs both before and after startActivity. The second
    					// pass finds resl already emptied and only clears resl's own background
    					// callback.
    					unbindDrawables(findViewById(R.id.resl));
    					startActivity(intent);
    					unbindDrawables(findViewById(R.id.resl));
        			
        		}
        		
        	});

        }
        else if(inbj == 5){

        	// Five players form two teams: green is Player1, Player3 and Player5, red is Player2
        	// and Player4. Green's three scores are brought to a two-score scale before the
        	// comparison.
        	bbstbleu.setVisibility(View.GONE);
        	bbstorange.setVisibility(View.GONE);        
        	bbstviolet.setVisibility(View.GONE); 
        	bbstrose.setVisibility(View.GONE);
        	
        	// Label visibility is the same as in the four-player layout, since both show two
        	// teams.
        	tteamgreen.setVisibility(View.INVISIBLE);
        	tteamgreensm1.setVisibility(View.INVISIBLE);
        	tteamredsm1.setVisibility(View.INVISIBLE);
        	tteambluesm1.setVisibility(View.GONE);
        	tteamyellowsm1.setVisibility(View.GONE);
        	tteampurplesm1.setVisibility(View.GONE); 
        	tteamwhitesm1.setVisibility(View.GONE); 
     	   
        	// Green handler for five players. It runs the flag test first, then computes the
        	// scaled green total and red's plain sum.
        	bbstvert.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){  
        			       			
        			equipe1 = true;

        			
        			if(equipe1 == true && equipe2 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP3");
        			int score3 		= scoremap2.get("ScoreP5");
        			// The sum is divided by 3 in integer arithmetic, then doubled, before the
        			// float conversion. For example, 4+5+6=15 gives 5 and then 10, and 4+5+5=14
        			// gives 4 and then 8.
        			float tscore1 	= (score1+score2+score3)/3*2;
   
        			int score4 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP4") + score4;
   
        			
        			
        			// Math.round of a float returns an int, boxed here. tscore1 already holds a
        			// whole number, so it passes through unchanged, with 8.0 becoming 8.
        			Integer sgreen 	= Math.round(tscore1); 
        			String tsgreen 	= sgreen.toString(); 
        			        			
        			String pn 		= pnmap2.get("Player1");
        			String pn3 		= pnmap2.get("Player3"); 
        			String pn5 		= pnmap2.get("Player5");

        			tteamgreensm1.setVisibility(View.VISIBLE);
        			tteamgreen.setVisibility(View.VISIBLE);

    				// Three names join as "A, B & C".
    				tteamgreen.setText(pn + ", "+ pn3 +" & "+ pn5);
     
    				tteamgreensm1.setText(tsgreen);
    		
    				
    				tteamgreen.setTextColor(Color.parseColor("#25e500"));
    				tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

        			
        			List<Integer> list = new ArrayList<Integer>();
        			// The scaled green total, not the raw three-score sum, is what competes with
        			// red's total.
        			list.add(sgreen);
        			list.add(ired);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);

        			// sgreen is unboxed for the numeric comparison, so a tie with red counts as a
        			// win for green.
        			if(sgreen == premier) {

    	            	final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
    	            	yesmp.start();
    	         
    	            	yesmp.setOnCompletionListener(new OnCompletionListener() {
    	            		public void onCompletion(MediaPlayer yesmp) {
    	            			yesmp.release();
    	            		}
    	            	});
    	            	
        			}
        			else{

	            	    final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            	    nomp.start();
	            	    
	            	    nomp.setOnCompletionListener(new OnCompletionListener() {
	            		    public void onCompletion(MediaPlayer nomp) {
	            			    nomp.release();
	            		    }
	            	    });
            	
        			}
    

        		}
        		
        	});
        	// Red handler for five players. It recomputes green's scaled total only to build the
        	// comparison list.
        	bbstrouge.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe2 = true;

        			if(equipe1 == true && equipe2 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
  
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP3");
        			int score5 		= scoremap2.get("ScoreP5");
        			// The scaling is the same as in the green handler: with 3, 3 and 3, the sum 9
        			// gives 3 and then 6, so red needs at least 6 to win.
        			float tscore1 	= (score1+score2+score5)/3*2;
   
        			int score4 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP4")+ score4;
        			
        			
        			// The rounded green total enters the list, so red's win test agrees with the
        			// green handler's.
        			Integer sgreen 	= Math.round(tscore1); 
        			String sred 	= ired.toString();
        			
        			
        			String pn2 		= pnmap2.get("Player2");
        			String pn4 		= pnmap2.get("Player4");
        			
        			tteamgreen.setVisibility(0);
        			tteamredsm1.setVisibility(View.VISIBLE);


    				// Red's two names replace whatever the shared name label held.
    				tteamgreen.setText(pn2 +" & "+pn4);
    				tteamredsm1.setText(sred);
    			
    				tteamgreen.setTextColor(Color.parseColor("#eb0000"));
    				tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

        			

        			List<Integer> list = new ArrayList<Integer>();
        			list.add(sgreen);
        			list.add(ired);
        		
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Red wins when its total equals the higher of the two, ties included.
        			if(ired == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Next-round handler for five players. It forwards exactly what the four-player branch
        	// forwards, so any change to the extras must be repeated in every branch.
        	manchesuiv.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
                	Bundle nbj 				= getIntent().getExtras();
                	int inbj 				= nbj.getInt("key",0);
                	Bundle ptop 			= getIntent().getExtras();
                	int iptop				= ptop.getInt("keyptop", 0);
               	
                	Bundle isal 			= getIntent().getExtras();
                	int i 					= isal.getInt("keysal", 0);
               
           			Bundle manche 			= getIntent().getExtras();
           			int imanche 			= manche.getInt("keymanche", 0);	
                	Bundle chrono 			= getIntent().getExtras();
                	int ichrono 			= chrono.getInt("keychrono", 0);
                	Bundle tour 			= getIntent().getExtras();
                	int itour 				= tour.getInt("keytour", 0);
                	Bundle size 			= getIntent().getExtras();
                	int isize 				= size.getInt("keysize", 0);

    	            
    	            
    	            // The intent target and the map and list extras match the other branches, so
    	            // the next screen sees the same keys whatever the player count.
    	            final Intent intent = new Intent(getApplicationContext(), GIWTGVerifm2.class);
    	            intent.putExtra("map", pnmap2);
    	            intent.putExtra("map2", scoremap2);

        			intent.putStringArrayListExtra("stock_untimem2", untimem2);
        			intent.putStringArrayListExtra("stock_untimem3", untimem3);
        			intent.putStringArrayListExtra("stock_untimex", untimeXX);

    	            	
    	            	// Incoming extras merge in this order, and later bundles override earlier
    	            	// ones on any shared key.
    	            	nbj.putInt("key", inbj);
    	            	intent.putExtras(nbj);
    	            	
    	            	isal.putInt("key", i);
    	            	intent.putExtras(isal);
    	            	
    	            	manche.putInt("keymanche", imanche);
    	            	intent.putExtras(manche);
    	            	
    	            	Bundle manche2 		 	= new Bundle ();
    	            	manche2.putInt("keymanche2", 2);
    	            	intent.putExtras(manche2);
    	            	
    	            	Bundle newsal		 	= new Bundle ();
    	            	newsal.putInt("keynewsal", 0);
    	            	intent.putExtras(newsal);
    	            	
    	            	Bundle results2		 	= new Bundle ();
    	            	results2.putInt("keyresults2", 2);
    	            	intent.putExtras(results2);
    	            	
    	            	tour.putInt("keytour", itour);
    	            	intent.putExtras(tour);

    	            	chrono.putInt("keychrono", ichrono);
    	            	intent.putExtras(chrono);
    	            	
       	            	ptop.putInt("keyptop", iptop);
    	            	intent.putExtras(ptop);
    	            	
    					
    					// Tearing down resl before leaving drops the background callbacks held by
    					// this screen's views.
    					unbindDrawables(findViewById(R.id.resl));
    					startActivity(intent);
    					unbindDrawables(findViewById(R.id.resl));
        			
        		}
        		
        	});
        }
        else if(inbj == 6){

        	// Six players form three teams of two: green is Player1 and Player4, red is Player2
        	// and Player5, blue is Player3 and Player6.
        	bbstorange.setVisibility(View.GONE);        
        	bbstviolet.setVisibility(View.GONE); 
        	bbstrose.setVisibility(View.GONE);
        	
        	tteamgreen.setVisibility(View.INVISIBLE);
        	tteamgreensm1.setVisibility(View.INVISIBLE);
        	tteamredsm1.setVisibility(View.INVISIBLE);
        	// The blue score label is now INVISIBLE rather than GONE, because the blue team is in
        	// play.
        	tteambluesm1.setVisibility(View.INVISIBLE);
        	tteamyellowsm1.setVisibility(View.GONE);
        	tteampurplesm1.setVisibility(View.GONE); 
        	tteamwhitesm1.setVisibility(View.GONE); 
     	   
        	// Green handler for six players. All three flags must be set before the next button
        	// appears.
        	bbstvert.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){  
        			       			
        			equipe1 = true;
        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			// The totals are green ScoreP1+ScoreP4, red ScoreP2+ScoreP5 and blue
        			// ScoreP3+ScoreP6, and each press rereads all of them.
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP4") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP5") +score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP6") +score3;
   
        			
        			String sgreen 	= igreen.toString();   
        			
        			String pn 		= pnmap2.get("Player1");
        			String pn4 		= pnmap2.get("Player4"); 

        			tteamgreensm1.setVisibility(0);
        			tteamgreen.setVisibility(View.VISIBLE);

    				tteamgreen.setText(pn + " & "+pn4);
     
    				tteamgreensm1.setText(sgreen);
    		
    				
    				tteamgreen.setTextColor(Color.parseColor("#25e500"));
    				tteamgreensm1.setTextColor(Color.parseColor("#25e500"));


        			
        			// Three totals are sorted. With green 8, red 11 and blue 11, the last is 11,
        			// so green hears the lost sound while red and blue would each win.
        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);

        			if(igreen == premier) {

    	            	final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
    	            	yesmp.start();
    	         
    	            	yesmp.setOnCompletionListener(new OnCompletionListener() {
    	            		public void onCompletion(MediaPlayer yesmp) {
    	            			yesmp.release();
    	            		}
    	            	});
    	            	
        			}
        			else{

	            	    final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            	    nomp.start();
	            	    
	            	    nomp.setOnCompletionListener(new OnCompletionListener() {
	            		    public void onCompletion(MediaPlayer nomp) {
	            			    nomp.release();
	            		    }
	            	    });
            	
        			}

        		}
        		
        	});
        	// Red handler for six players, pairing Player2 with Player5.
        	bbstrouge.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe2 = true;
        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP4") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			// The red total here is ScoreP2 plus ScoreP5, not ScoreP4, which belongs to
        			// green in this layout.
        			Integer ired 	= scoremap2.get("ScoreP5") +score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP6") +score3;
   
        			
        			String sred 	= ired.toString();
        			
        			String pn2 		= pnmap2.get("Player2");
        			String pn5 		= pnmap2.get("Player5");
        			
        			
        			tteamgreen.setVisibility(0);
        			tteamredsm1.setVisibility(View.VISIBLE);


    				tteamgreen.setText(pn2 +" & "+pn5);
    				tteamredsm1.setText(sred);
    			
    				tteamgreen.setTextColor(Color.parseColor("#eb0000"));
    				tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

        			

        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Red wins when its total equals the highest of the three.
        			if(ired == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Blue handler. It sets equipe3, the third flag this layout requires.
        	bbstbleu.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe3 = true;

        			if(equipe1 == true && equipe2 == true && equipe3 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP4") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP5") +score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			// The blue total is ScoreP3 plus ScoreP6; with 9 and 2 it is 11.
        			Integer iblue 	= scoremap2.get("ScoreP6") +score3;
   
        			
        			String sblue 	= iblue.toString();            			
        			
        			String pn3 		= pnmap2.get("Player3");
        			String pn6 		= pnmap2.get("Player6");
        			
        			
        			// The shared name label shows blue's members in blue, replacing the previous
        			// team.
        			tteamgreen.setVisibility(0);
        			tteambluesm1.setVisibility(View.VISIBLE);
        			
        			tteambluesm1.setText(sblue);
        			tteamgreen.setText(pn3 +" & "+pn6);
        			
    				tteamgreen.setTextColor(Color.parseColor("#496fd6"));
    				tteambluesm1.setTextColor(Color.parseColor("#496fd6"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Blue wins with the highest total or a tie for it.
        			if(iblue == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Next-round handler for six players. Its forwarding is the same as in the two-team
        	// branches.
        	manchesuiv.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
                	Bundle nbj 				= getIntent().getExtras();
                	int inbj 				= nbj.getInt("key",0);
                	Bundle ptop 			= getIntent().getExtras();
                	int iptop				= ptop.getInt("keyptop", 0);
               	
                	Bundle isal 			= getIntent().getExtras();
                	int i 					= isal.getInt("keysal", 0);
                  
           			Bundle manche 			= getIntent().getExtras();
           			int imanche 			= manche.getInt("keymanche", 0);	
                	Bundle chrono 			= getIntent().getExtras();
                	int ichrono 			= chrono.getInt("keychrono", 0);
                	Bundle tour 			= getIntent().getExtras();
                	int itour 				= tour.getInt("keytour", 0);
                	Bundle size 			= getIntent().getExtras();
                	int isize 				= size.getInt("keysize", 0);

    	            
    	            
    	            // The maps forwarded here include the values merged in onCreate plus anything
    	            // earlier instances left in them.
    	            final Intent intent = new Intent(getApplicationContext(), GIWTGVerifm2.class);
    	            intent.putExtra("map", pnmap2);
    	            intent.putExtra("map2", scoremap2);

        			intent.putStringArrayListExtra("stock_untimem2", untimem2);
        			intent.putStringArrayListExtra("stock_untimem3", untimem3);
        			intent.putStringArrayListExtra("stock_untimex", untimeXX);

    	            	
    	            	nbj.putInt("key", inbj);
    	            	intent.putExtras(nbj);
    	            	
    	            	isal.putInt("key", i);
    	            	intent.putExtras(isal);
    	            	
    	            	manche.putInt("keymanche", imanche);
    	            	intent.putExtras(manche);
    	            	
    	            	Bundle manche2 		 	= new Bundle ();
    	            	manche2.putInt("keymanche2", 2);
    	            	intent.putExtras(manche2);
    	            	
    	            	Bundle newsal		 	= new Bundle ();
    	            	newsal.putInt("keynewsal", 0);
    	            	intent.putExtras(newsal);
    	            	
    	            	Bundle results2		 	= new Bundle ();
    	            	results2.putInt("keyresults2", 2);
    	            	intent.putExtras(results2);
    	            	
    	            	tour.putInt("keytour", itour);
    	            	intent.putExtras(tour);

    	            	chrono.putInt("keychrono", ichrono);
    	            	intent.putExtras(chrono);
    	            	
     	            	ptop.putInt("keyptop", iptop);
    	            	intent.putExtras(ptop);
    	            	
    					// Backgrounds are detached and resl is emptied around the start of the
    					// next screen.
    					unbindDrawables(findViewById(R.id.resl));
    					startActivity(intent);
    					unbindDrawables(findViewById(R.id.resl));
        			
        		}
        		
        	});

        }
        else if(inbj == 7){

        	// Seven players form three teams: green is Player1, Player4 and Player6, scaled to two
        	// scores; red is Player2 and Player5; blue is Player3 and Player7.
        	bbstorange.setVisibility(View.GONE);        
        	bbstviolet.setVisibility(View.GONE); 
        	bbstrose.setVisibility(View.GONE);
        	
        	tteamgreen.setVisibility(View.INVISIBLE);
        	tteamgreensm1.setVisibility(View.INVISIBLE);
        	tteamredsm1.setVisibility(View.INVISIBLE);
        	tteambluesm1.setVisibility(View.INVISIBLE);
        	tteamyellowsm1.setVisibility(View.GONE);
        	tteampurplesm1.setVisibility(View.GONE); 
        	tteamwhitesm1.setVisibility(View.GONE); 
     	   
        	// Green handler for seven players.
        	bbstvert.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){  
        			       			
        			equipe1 = true;
        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP4");
        			int score3 		= scoremap2.get("ScoreP6");
        			// Scaled green total: 6+6+7=19, divided by 3 is 6, doubled to 12. The
        			// remainder 1 is dropped before the float conversion.
        			float tscore1 	= (score1+score2+score3)/3*2;
        			Integer igreen 	= Math.round(tscore1);   
        			
        			int score4 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP5") + score4;
        			
        			int score5 		= scoremap2.get("ScoreP3");
        			// Blue pairs Player3 with Player7, not Player6, because Player6 sits in green
        			// here.
        			Integer iblue 	= scoremap2.get("ScoreP7") + score5;
   
        			
        			String sgreen 	= igreen.toString();   
        			
        			String pn 		= pnmap2.get("Player1");
        			String pn4 		= pnmap2.get("Player4");
        			String pn6 		= pnmap2.get("Player6"); 

        			tteamgreensm1.setVisibility(0);
        			tteamgreen.setVisibility(View.VISIBLE);

    				// The three green members' names join as "A, B & C".
    				tteamgreen.setText(pn + ", "+pn4+" & " +pn6);
     
    				tteamgreensm1.setText(sgreen);
    		
    				
    				tteamgreen.setTextColor(Color.parseColor("#25e500"));
    				tteamgreensm1.setTextColor(Color.parseColor("#25e500"));


        			
        			// The scaled green total sits in the list with the plain red and blue sums,
        			// and the highest of the three decides.
        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);

        			if(igreen == premier) {

    	            	final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
    	            	yesmp.start();
    	         
    	            	yesmp.setOnCompletionListener(new OnCompletionListener() {
    	            		public void onCompletion(MediaPlayer yesmp) {
    	            			yesmp.release();
    	            		}
    	            	});
    	            	
        			}
        			else{

	            	    final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            	    nomp.start();
	            	    
	            	    nomp.setOnCompletionListener(new OnCompletionListener() {
	            		    public void onCompletion(MediaPlayer nomp) {
	            			    nomp.release();
	            		    }
	            	    });
            	
        			}

        		}
        		
        	});
        	// Red handler for seven players. It repeats green's scaling, so all handlers compare
        	// the same numbers.
        	bbstrouge.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe2 = true;
         			
        			if(equipe1 == true && equipe2 == true && equipe3 == true)
        				manchesuiv.setVisibility(View.VISIBLE);

         			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP4");
        			int score3 		= scoremap2.get("ScoreP6");
        			// Same integer scaling: 1+1+1=3 gives 1 and then 2.
        			float tscore1 	= (score1+score2+score3)/3*2;
        			Integer igreen 	= Math.round(tscore1);   
        			
        			int score4 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP5") + score4;
        			
        			int score5 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score5;

        			
        			String sred 	= ired.toString(); 
        			        			
        			String pn2 		= pnmap2.get("Player2");
        			String pn5 		= pnmap2.get("Player5");
        			
        			tteamgreen.setVisibility(0);
        			tteamredsm1.setVisibility(View.VISIBLE);


    				// Red members are Player2 and Player5.
    				tteamgreen.setText(pn2 +" & "+pn5);
    				tteamredsm1.setText(sred);
    			
    				tteamgreen.setTextColor(Color.parseColor("#eb0000"));
    				tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

        			

        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Red wins when ScoreP2+ScoreP5 equals the top total.
        			if(ired == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Blue handler for seven players, showing Player3 and Player7.
        	bbstbleu.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe3 = true;
        			
         			if(equipe1 == true && equipe2 == true && equipe3 == true)
        				manchesuiv.setVisibility(View.VISIBLE);

         			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP4");
        			int score3 		= scoremap2.get("ScoreP6");
        			// Green is scaled here as well, only to fill the comparison list.
        			float tscore1 	= (score1+score2+score3)/3*2;
        			Integer igreen 	= Math.round(tscore1);   
        			
        			int score4 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP5") + score4;
        			
        			int score5 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score5;
   
        			
        			String sblue 	= iblue.toString();            			
        			
        			String pn3 		= pnmap2.get("Player3");
        			String pn7 		= pnmap2.get("Player7");
        			
        			
        			tteamgreen.setVisibility(0);
        			tteambluesm1.setVisibility(View.VISIBLE);
        			
        			tteambluesm1.setText(sblue);
        			tteamgreen.setText(pn3 +" & "+pn7);
        			
    				tteamgreen.setTextColor(Color.parseColor("#496fd6"));
    				tteambluesm1.setTextColor(Color.parseColor("#496fd6"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Blue wins with the highest total or a tie for it.
        			if(iblue == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Next-round handler for seven players, with the same extras as every other branch.
        	manchesuiv.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
                	Bundle nbj 				= getIntent().getExtras();
                	int inbj 				= nbj.getInt("key",0);
                	Bundle ptop 			= getIntent().getExtras();
                	int iptop				= ptop.getInt("keyptop", 0);
                	Bundle isal 			= getIntent().getExtras();
                	int i 					= isal.getInt("keysal", 0);
              
           			Bundle manche 			= getIntent().getExtras();
           			int imanche 			= manche.getInt("keymanche", 0);	
                	Bundle chrono 			= getIntent().getExtras();
                	int ichrono 			= chrono.getInt("keychrono", 0);
                	Bundle tour 			= getIntent().getExtras();
                	int itour 				= tour.getInt("keytour", 0);
                	Bundle size 			= getIntent().getExtras();
                	int isize 				= size.getInt("keysize", 0);

    	            
    	            
    	            final Intent intent = new Intent(getApplicationContext(), GIWTGVerifm2.class);
    	            intent.putExtra("map", pnmap2);
    	            intent.putExtra("map2", scoremap2);

        			intent.putStringArrayListExtra("stock_untimem2", untimem2);
        			intent.putStringArrayListExtra("stock_untimem3", untimem3);
        			intent.putStringArrayListExtra("stock_untimex", untimeXX);

    	            	
    	            	nbj.putInt("key", inbj);
    	            	intent.putExtras(nbj);
    	            	
    	            	isal.putInt("key", i);
    	            	intent.putExtras(isal);
    	            	
    	            	manche.putInt("keymanche", imanche);
    	            	intent.putExtras(manche);
    	            	
    	            	Bundle manche2 		 	= new Bundle ();
    	            	manche2.putInt("keymanche2", 2);
    	            	intent.putExtras(manche2);
    	            	
    	            	Bundle newsal		 	= new Bundle ();
    	            	newsal.putInt("keynewsal", 0);
    	            	intent.putExtras(newsal);
    	            	
    	            	Bundle results2		 	= new Bundle ();
    	            	results2.putInt("keyresults2", 2);
    	            	intent.putExtras(results2);
    	            	
    	            	tour.putInt("keytour", itour);
    	            	intent.putExtras(tour);

    	            	chrono.putInt("keychrono", ichrono);
    	            	intent.putExtras(chrono);
    	            	
     	            	ptop.putInt("keyptop", iptop);
    	            	intent.putExtras(ptop);
    					
    					unbindDrawables(findViewById(R.id.resl));
    					startActivity(intent);
    					unbindDrawables(findViewById(R.id.resl));
        			
        		}
        		
        	});

        }
        else if(inbj == 8){

        	// Eight players form four teams of two, each pairing Player k with Player k+4: green 1
        	// and 5, red 2 and 6, blue 3 and 7, yellow 4 and 8.
        	bbstviolet.setVisibility(View.GONE); 
        	bbstrose.setVisibility(View.GONE);
        	
        	tteamgreen.setVisibility(View.INVISIBLE);
        	tteamgreensm1.setVisibility(View.INVISIBLE);
        	tteamredsm1.setVisibility(View.INVISIBLE);
        	tteambluesm1.setVisibility(View.INVISIBLE);
        	// The yellow score label joins the used labels, while purple and white stay GONE.
        	tteamyellowsm1.setVisibility(View.INVISIBLE);
        	tteampurplesm1.setVisibility(View.GONE); 
        	tteamwhitesm1.setVisibility(View.GONE); 
     	   
        	// Green handler for eight players. Four flags gate the next button.
        	bbstvert.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){  
        			       			
        			equipe1 = true;
        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			// All four sums are rebuilt on each press. A missing ScoreP key among the
        			// eight throws before any label changes.
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP5") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP6") + score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score3;

        			int score4 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP8") + score4;
   
        			
        			String sgreen 	= igreen.toString();   
        			
        			String pn 		= pnmap2.get("Player1");
        			String pn5 		= pnmap2.get("Player5"); 

        			tteamgreensm1.setVisibility(0);
        			tteamgreen.setVisibility(View.VISIBLE);

    				tteamgreen.setText(pn + " & "+pn5);
     
    				tteamgreensm1.setText(sgreen);
    		
    				
    				tteamgreen.setTextColor(Color.parseColor("#25e500"));
    				tteamgreensm1.setTextColor(Color.parseColor("#25e500"));


        			
        			// With green 10, red 7, blue 10 and yellow 3, the sorted list is [3, 7, 10,
        			// 10]. premier is 10, so green and blue both count as winners.
        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);

        			if(igreen == premier) {

    	            	final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
    	            	yesmp.start();
    	         
    	            	yesmp.setOnCompletionListener(new OnCompletionListener() {
    	            		public void onCompletion(MediaPlayer yesmp) {
    	            			yesmp.release();
    	            		}
    	            	});
    	            	
        			}
        			else{

	            	    final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            	    nomp.start();
	            	    
	            	    nomp.setOnCompletionListener(new OnCompletionListener() {
	            		    public void onCompletion(MediaPlayer nomp) {
	            			    nomp.release();
	            		    }
	            	    });
            	
        			}

        		}
        		
        	});
        	// Red handler for eight players, Player2 and Player6.
        	bbstrouge.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe2 = true;

        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
        				manchesuiv.setVisibility(View.VISIBLE);

        			
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP5") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP6") + score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score3;

        			int score4 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP8") + score4;
        	
        			String sred 	= ired.toString();
        			
        			
        			String pn2 		= pnmap2.get("Player2");
        			String pn6 		= pnmap2.get("Player6");
        			

        			tteamgreen.setVisibility(0);
        			tteamredsm1.setVisibility(View.VISIBLE);


    				tteamgreen.setText(pn2 +" & "+pn6);
    				tteamredsm1.setText(sred);
    			
    				tteamgreen.setTextColor(Color.parseColor("#eb0000"));
    				tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

        			

        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Red wins when ScoreP2+ScoreP6 equals the top total.
        			if(ired == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Blue handler for eight players, Player3 and Player7.
        	bbstbleu.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe3 = true;
        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
        				manchesuiv.setVisibility(View.VISIBLE);

        			
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP5") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP6") + score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score3;

        			int score4 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP8") + score4;        			

        	
        			String sblue 	= iblue.toString();
        			
        			String pn3 		= pnmap2.get("Player3");
        			String pn7 		= pnmap2.get("Player7");
        			
        			
        			tteamgreen.setVisibility(0);
        			tteambluesm1.setVisibility(View.VISIBLE);
        			
        			tteambluesm1.setText(sblue);
        			tteamgreen.setText(pn3 +" & "+pn7);
        			
    				tteamgreen.setTextColor(Color.parseColor("#496fd6"));
    				tteambluesm1.setTextColor(Color.parseColor("#496fd6"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Blue wins when ScoreP3+ScoreP7 equals the top total.
        			if(iblue == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// The button named bbstorange drives the team whose fields are named yellow: Player4
        	// and Player8, shown in the hex color below.
        	bbstorange.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			// equipe4 is the last flag this layout needs.
        			equipe4 = true;

        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
        				manchesuiv.setVisibility(View.VISIBLE);

        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP5") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP6") + score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score3;

        			int score4 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP8") + score4;
        	
        			String syellow	= iyellow.toString();     		       			
        			
        			String pn4 		= pnmap2.get("Player4");
        			String pn8 		= pnmap2.get("Player8");
        			
        			tteamgreen.setVisibility(0);
        			tteamyellowsm1.setVisibility(View.VISIBLE);
        			
        			tteamyellowsm1.setText(syellow);
        			tteamgreen.setText(pn4 +" & "+pn8);
        			
    				tteamgreen.setTextColor(Color.parseColor("#f05b00"));
    				tteamyellowsm1.setTextColor(Color.parseColor("#f05b00"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Yellow wins when ScoreP4+ScoreP8 equals the top total.
        			if(iyellow == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});

        	// Next-round handler for eight players.
        	manchesuiv.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
                	Bundle nbj 				= getIntent().getExtras();
                	int inbj 				= nbj.getInt("key",0);
                	Bundle ptop 			= getIntent().getExtras();
                	int iptop				= ptop.getInt("keyptop", 0);
                	Bundle isal 			= getIntent().getExtras();
                	int i 					= isal.getInt("keysal", 0);
               
           			Bundle manche 			= getIntent().getExtras();
           			int imanche 			= manche.getInt("keymanche", 0);	
                	Bundle chrono 			= getIntent().getExtras();
                	int ichrono 			= chrono.getInt("keychrono", 0);
                	Bundle tour 			= getIntent().getExtras();
                	int itour 				= tour.getInt("keytour", 0);
                	Bundle size 			= getIntent().getExtras();
                	int isize 				= size.getInt("keysize", 0);

    	            
    	            
    	            // The forwarded maps and lists are the same static objects the team handlers
    	            // read.
    	            final Intent intent = new Intent(getApplicationContext(), GIWTGVerifm2.class);
    	            intent.putExtra("map", pnmap2);
    	            intent.putExtra("map2", scoremap2);

        			intent.putStringArrayListExtra("stock_untimem2", untimem2);
        			intent.putStringArrayListExtra("stock_untimem3", untimem3);
        			intent.putStringArrayListExtra("stock_untimex", untimeXX);

    	            	
    	            	nbj.putInt("key", inbj);
    	            	intent.putExtras(nbj);
    	            	
    	            	isal.putInt("key", i);
    	            	intent.putExtras(isal);
    	            	
    	            	manche.putInt("keymanche", imanche);
    	            	intent.putExtras(manche);
    	            	
    	            	Bundle manche2 		 	= new Bundle ();
    	            	manche2.putInt("keymanche2", 2);
    	            	intent.putExtras(manche2);
    	            	
    	            	Bundle newsal		 	= new Bundle ();
    	            	newsal.putInt("keynewsal", 0);
    	            	intent.putExtras(newsal);
    	            	
    	            	Bundle results2		 	= new Bundle ();
    	            	results2.putInt("keyresults2", 2);
    	            	intent.putExtras(results2);
    	            	
    	            	tour.putInt("keytour", itour);
    	            	intent.putExtras(tour);

    	            	chrono.putInt("keychrono", ichrono);
    	            	intent.putExtras(chrono);
    	            	
    	            	ptop.putInt("keyptop", iptop);
    	            	intent.putExtras(ptop);
    	            	
    					
    					unbindDrawables(findViewById(R.id.resl));
    					startActivity(intent);
    					unbindDrawables(findViewById(R.id.resl));
        			
        		}
        		
        	});

        }
        else if(inbj == 9){

        	// Nine players form four teams: green is Player1, Player5 and Player8, scaled; red is
        	// Player2 and Player6; blue is Player3 and Player7; yellow is Player4 and Player9.
        	bbstviolet.setVisibility(View.GONE); 
        	bbstrose.setVisibility(View.GONE);
        	
        	tteamgreen.setVisibility(View.INVISIBLE);
        	tteamgreensm1.setVisibility(View.INVISIBLE);
        	tteamredsm1.setVisibility(View.INVISIBLE);
        	tteambluesm1.setVisibility(View.INVISIBLE);
        	tteamyellowsm1.setVisibility(View.INVISIBLE);
        	tteampurplesm1.setVisibility(View.GONE); 
        	tteamwhitesm1.setVisibility(View.GONE); 
     	   
        	// Green handler for nine players.
        	bbstvert.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){  
        			       			
        			equipe1 = true;
        			

        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP5");      			
        			int score6 		= scoremap2.get("ScoreP8");
        			// Scaled green: 2+3+4=9 gives 3, doubled to 6. 2+3+5=10 also gives 3 and then
        			// 6, because the division truncates.
        			float tscore1 	= (score1+score2+score6)/3*2;
   
        			int score3 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP6") + score3;
        			
        			int score4 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score4;

        			int score5 		= scoremap2.get("ScoreP4");
        			// Yellow adds ScoreP9 to ScoreP4, because Player8 belongs to green here.
        			Integer iyellow = scoremap2.get("ScoreP9") + score5;
   
        			
        			
        			// Rounding the already whole float yields the same int, which then enters the
        			// comparison.
        			Integer igreen 	= Math.round(tscore1); 
        			String sgreen 	= igreen.toString();   
        			
        			String pn 		= pnmap2.get("Player1");
        			String pn5 		= pnmap2.get("Player5");
        			String pn8 		= pnmap2.get("Player8");

        			tteamgreensm1.setVisibility(0);
        			tteamgreen.setVisibility(View.VISIBLE);

    				// The name text comes out as "A, B &C", with no space after the ampersand
    				// before the last name.
    				tteamgreen.setText(pn + ", "+ pn5+" &"+ pn8);
     
    				tteamgreensm1.setText(sgreen);
    		
    				
    				tteamgreen.setTextColor(Color.parseColor("#25e500"));
    				tteamgreensm1.setTextColor(Color.parseColor("#25e500"));


        			
        			// The scaled green total competes with three plain pair sums.
        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);

        			if(igreen == premier) {

    	            	final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
    	            	yesmp.start();
    	         
    	            	yesmp.setOnCompletionListener(new OnCompletionListener() {
    	            		public void onCompletion(MediaPlayer yesmp) {
    	            			yesmp.release();
    	            		}
    	            	});
    	            	
        			}
        			else{

	            	    final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            	    nomp.start();
	            	    
	            	    nomp.setOnCompletionListener(new OnCompletionListener() {
	            		    public void onCompletion(MediaPlayer nomp) {
	            			    nomp.release();
	            		    }
	            	    });
            	
        			}
        			

        		}
        		
        	});
        	// Red handler for nine players, Player2 and Player6.
        	bbstrouge.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe2 = true;

        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP5");      			
        			int score6 		= scoremap2.get("ScoreP8");
        			// Green's scaled total is rebuilt here only for the comparison.
        			float tscore1 	= (score1+score2+score6)/3*2;
   
        			int score3 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP6") + score3;
        			
        			int score4 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score4;

        			int score5 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score5;
   
        			
        			
        			Integer igreen 	= Math.round(tscore1); 
        			
        			String sred 	= ired.toString();
        			       			
        			
        			String pn2 		= pnmap2.get("Player2");
        			String pn6 		= pnmap2.get("Player6");
        			

        			tteamgreen.setVisibility(0);
        			tteamredsm1.setVisibility(View.VISIBLE);


    				tteamgreen.setText(pn2 +" & "+pn6);
    				tteamredsm1.setText(sred);
    			
    				tteamgreen.setTextColor(Color.parseColor("#eb0000"));
    				tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

        			

        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Red wins when its pair sum equals the top total.
        			if(ired == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Blue handler for nine players, Player3 and Player7.
        	bbstbleu.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe3 = true;

        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP5");      			
        			int score6 		= scoremap2.get("ScoreP8");
        			float tscore1 	= (score1+score2+score6)/3*2;
   
        			int score3 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP6") + score3;
        			
        			int score4 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score4;

        			int score5 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score5;
   
        			
        			
        			Integer igreen 	= Math.round(tscore1); 
        			
        			String sblue 	= iblue.toString();
        			       			
        			
        			
        			String pn3 		= pnmap2.get("Player3");
        			String pn7 		= pnmap2.get("Player7");
        			
        			
        			tteamgreen.setVisibility(0);
        			tteambluesm1.setVisibility(View.VISIBLE);
        			
        			tteambluesm1.setText(sblue);
        			tteamgreen.setText(pn3 +" & "+pn7);
        			
    				tteamgreen.setTextColor(Color.parseColor("#496fd6"));
    				tteambluesm1.setTextColor(Color.parseColor("#496fd6"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Blue wins with the highest total or a tie for it.
        			if(iblue == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Orange button, yellow-named team: Player4 and Player9 for nine players.
        	bbstorange.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe4 = true;

        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP5");      			
        			int score6 		= scoremap2.get("ScoreP8");
        			float tscore1 	= (score1+score2+score6)/3*2;
   
        			int score3 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP6") + score3;
        			
        			int score4 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP7") + score4;

        			int score5 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score5;
   
        			
        			
        			Integer igreen 	= Math.round(tscore1); 
        			
        			String syellow = iyellow.toString(); 
        			        			
        			
        			String pn4 		= pnmap2.get("Player4");
        			String pn9		= pnmap2.get("Player9");
        			
        			
        			tteamgreen.setVisibility(0);
        			tteamyellowsm1.setVisibility(View.VISIBLE);
        			
        			tteamyellowsm1.setText(syellow);
        			tteamgreen.setText(pn4 +" & "+pn9);
        			
    				tteamgreen.setTextColor(Color.parseColor("#f05b00"));
    				tteamyellowsm1.setTextColor(Color.parseColor("#f05b00"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Yellow wins when ScoreP4+ScoreP9 equals the top total.
        			if(iyellow == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});

        	// Next-round handler for nine players.
        	manchesuiv.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
                	Bundle nbj 				= getIntent().getExtras();
                	int inbj 				= nbj.getInt("key",0);
                	Bundle ptop 			= getIntent().getExtras();
                	int iptop				= ptop.getInt("keyptop", 0);
                	Bundle isal 			= getIntent().getExtras();
                	int i 					= isal.getInt("keysal", 0);
               
           			Bundle manche 			= getIntent().getExtras();
           			int imanche 			= manche.getInt("keymanche", 0);	
                	Bundle chrono 			= getIntent().getExtras();
                	int ichrono 			= chrono.getInt("keychrono", 0);
                	Bundle tour 			= getIntent().getExtras();
                	int itour 				= tour.getInt("keytour", 0);
                	Bundle size 			= getIntent().getExtras();
                	int isize 				= size.getInt("keysize", 0);

    	            
    	            
    	            final Intent intent = new Intent(getApplicationContext(), GIWTGVerifm2.class);
    	            intent.putExtra("map", pnmap2);
    	            intent.putExtra("map2", scoremap2);

        			intent.putStringArrayListExtra("stock_untimem2", untimem2);
        			intent.putStringArrayListExtra("stock_untimem3", untimem3);
        			intent.putStringArrayListExtra("stock_untimex", untimeXX);

    	            	
    	            	nbj.putInt("key", inbj);
    	            	intent.putExtras(nbj);
    	            	
    	            	isal.putInt("key", i);
    	            	intent.putExtras(isal);
    	            	
    	            	manche.putInt("keymanche", imanche);
    	            	intent.putExtras(manche);
    	            	
    	            	Bundle manche2 		 	= new Bundle ();
    	            	manche2.putInt("keymanche2", 2);
    	            	intent.putExtras(manche2);
    	            	
    	            	Bundle newsal		 	= new Bundle ();
    	            	newsal.putInt("keynewsal", 0);
    	            	intent.putExtras(newsal);
    	            	
    	            	Bundle results2		 	= new Bundle ();
    	            	results2.putInt("keyresults2", 2);
    	            	intent.putExtras(results2);
    	            	
    	            	tour.putInt("keytour", itour);
    	            	intent.putExtras(tour);

    	            	chrono.putInt("keychrono", ichrono);
    	            	intent.putExtras(chrono);
    	            	
    	            	ptop.putInt("keyptop", iptop);
    	            	intent.putExtras(ptop);
    					
    					unbindDrawables(findViewById(R.id.resl));
    					startActivity(intent);
    					unbindDrawables(findViewById(R.id.resl));
        			
        		}
        		
        	});

        }
        else if(inbj == 10){

        	// Ten players form five teams, each pairing Player k with Player k+5. Only the rose
        	// button and the white label are removed.
        	bbstrose.setVisibility(View.GONE);
        	
        	tteamgreen.setVisibility(View.INVISIBLE);
        	tteamgreensm1.setVisibility(View.INVISIBLE);
        	tteamredsm1.setVisibility(View.INVISIBLE);
        	tteambluesm1.setVisibility(View.INVISIBLE);
        	tteamyellowsm1.setVisibility(View.INVISIBLE);
        	tteampurplesm1.setVisibility(View.INVISIBLE);
        	tteamwhitesm1.setVisibility(View.GONE); 
     	   
        	// Green handler for ten players. Five flags gate the next button.
        	bbstvert.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){  
        			       			
        			equipe1 = true;
        			

        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			// Five sums are built: green 1+6, red 2+7, blue 3+8, yellow 4+9 and purple
        			// 5+10. ScoreP10 is the highest key read here.
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP6") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score3;

        			int score4 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score4;
        			
        			int score5 		= scoremap2.get("ScoreP5");
        			Integer ipurple = scoremap2.get("ScoreP10") + score5;
   
        			
        			String sgreen 	= igreen.toString();   
        			
        			String pn 		= pnmap2.get("Player1");
        			String pn6 		= pnmap2.get("Player6"); 

        			tteamgreensm1.setVisibility(0);
        			tteamgreen.setVisibility(View.VISIBLE);

    				// The name text joins as "A &B", with no space after the ampersand.
    				tteamgreen.setText(pn + " &"+ pn6);
     
    				tteamgreensm1.setText(sgreen);
    		
    				
    				tteamgreen.setTextColor(Color.parseColor("#25e500"));
    				tteamgreensm1.setTextColor(Color.parseColor("#25e500"));


        			
        			// Five totals are sorted. With 5, 9, 9, 2 and 1 the list ends in 9, so red and
        			// blue would both win and green loses.
        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);

        			if(igreen == premier) {

    	            	final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
    	            	yesmp.start();
    	         
    	            	yesmp.setOnCompletionListener(new OnCompletionListener() {
    	            		public void onCompletion(MediaPlayer yesmp) {
    	            			yesmp.release();
    	            		}
    	            	});
    	            	
        			}
        			else{

	            	    final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            	    nomp.start();
	            	    
	            	    nomp.setOnCompletionListener(new OnCompletionListener() {
	            		    public void onCompletion(MediaPlayer nomp) {
	            			    nomp.release();
	            		    }
	            	    });
            	
        			}

        		}
        		
        	});
        	// Red handler for ten players, Player2 and Player7.
        	bbstrouge.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe2 = true;

        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
  
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP6") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score3;

        			int score4 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score4;
        			
        			int score5 		= scoremap2.get("ScoreP5");
        			Integer ipurple = scoremap2.get("ScoreP10") + score5;
        			
        			String sred 	= ired.toString();
           			       			
        			
        			String pn2 		= pnmap2.get("Player2");
        			String pn7 		= pnmap2.get("Player7");
        			
        			tteamgreen.setVisibility(0);
        			tteamredsm1.setVisibility(View.VISIBLE);


    				tteamgreen.setText(pn2 +" & "+pn7);
    				tteamredsm1.setText(sred);
    			
    				tteamgreen.setTextColor(Color.parseColor("#eb0000"));
    				tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

        			

        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Red wins when ScoreP2+ScoreP7 equals the top total.
        			if(ired == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Blue handler for ten players, Player3 and Player8.
        	bbstbleu.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe3 = true;

        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP6") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score3;

        			int score4 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score4;
        			
        			int score5 		= scoremap2.get("ScoreP5");
        			Integer ipurple = scoremap2.get("ScoreP10") + score5;
        	
        			
        			String sblue 	= iblue.toString();
        			
        			String pn3 		= pnmap2.get("Player3");
        			String pn8 		= pnmap2.get("Player8");
        			
        			
        			tteamgreen.setVisibility(0);
        			tteambluesm1.setVisibility(View.VISIBLE);
        			
        			tteambluesm1.setText(sblue);
        			tteamgreen.setText(pn3 +" & "+pn8);
        			
    				tteamgreen.setTextColor(Color.parseColor("#496fd6"));
    				tteambluesm1.setTextColor(Color.parseColor("#496fd6"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Blue wins with the highest total or a tie for it.
        			if(iblue == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Orange button for ten players: the yellow team, Player4 and Player9.
        	bbstorange.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe4 = true;

        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP6") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score3;

        			int score4 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score4;
        			
        			int score5 		= scoremap2.get("ScoreP5");
        			Integer ipurple = scoremap2.get("ScoreP10") + score5;
        	

        			String syellow 	= iyellow.toString();    			       			
        			
        			String pn4 		= pnmap2.get("Player4");
        			String pn9		= pnmap2.get("Player9");
        			
        			tteamgreen.setVisibility(0);
        			tteamyellowsm1.setVisibility(View.VISIBLE);
        			
        			tteamyellowsm1.setText(syellow);
        			tteamgreen.setText(pn4 +" & "+pn9);
        			
    				tteamgreen.setTextColor(Color.parseColor("#f05b00"));
    				tteamyellowsm1.setTextColor(Color.parseColor("#f05b00"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Yellow wins when ScoreP4+ScoreP9 equals the top total.
        			if(iyellow == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});

        	// Violet button for ten players: the purple team, Player5 and Player10, which sets the
        	// fifth flag.
        	bbstviolet.setOnClickListener(new OnClickListener(){

        		@Override
				public void onClick(View v){
        			
        			equipe5 = true;

        		
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			Integer igreen 	= scoremap2.get("ScoreP6") +score1;
        			
        			int score2 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score2;
        			
        			int score3 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score3;

        			int score4 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score4;
        			
        			int score5 		= scoremap2.get("ScoreP5");
        			// The purple total is ScoreP5 plus ScoreP10; with 6 and 6 it shows 12.
        			Integer ipurple = scoremap2.get("ScoreP10") + score5;
        			       	
        			String spurple 	= ipurple.toString(); 
        			
        			String pn5 		= pnmap2.get("Player5");
        			String pn10		= pnmap2.get("Player10");
        			
        			tteamgreen.setVisibility(0);
        			tteampurplesm1.setVisibility(View.VISIBLE);
        			
        			tteampurplesm1.setText(spurple);
        			tteamgreen.setText(pn5 +" & "+pn10);
        			
    				// Both labels take the purple color, so the shared name label's color follows
    				// the team it names.
    				tteamgreen.setTextColor(Color.parseColor("#bd00f1"));
    				tteampurplesm1.setTextColor(Color.parseColor("#bd00f1"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Purple wins with the highest total or a tie for it.
        			if(ipurple == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});

        	// Next-round handler for ten players.
        	manchesuiv.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
                	Bundle nbj 				= getIntent().getExtras();
                	int inbj 				= nbj.getInt("key",0);
                	Bundle ptop 			= getIntent().getExtras();
                	int iptop				= ptop.getInt("keyptop", 0);
                	Bundle isal 			= getIntent().getExtras();
                	int i 					= isal.getInt("keysal", 0);
               
           			Bundle manche 			= getIntent().getExtras();
           			int imanche 			= manche.getInt("keymanche", 0);	
                	Bundle chrono 			= getIntent().getExtras();
                	int ichrono 			= chrono.getInt("keychrono", 0);
                	Bundle tour 			= getIntent().getExtras();
                	int itour 				= tour.getInt("keytour", 0);
                	Bundle size 			= getIntent().getExtras();
                	int isize 				= size.getInt("keysize", 0);

    	            
    	            
    	            final Intent intent = new Intent(getApplicationContext(), GIWTGVerifm2.class);
    	            intent.putExtra("map", pnmap2);
    	            intent.putExtra("map2", scoremap2);

        			intent.putStringArrayListExtra("stock_untimem2", untimem2);
        			intent.putStringArrayListExtra("stock_untimem3", untimem3);
        			intent.putStringArrayListExtra("stock_untimex", untimeXX);

    	            	
    	            	nbj.putInt("key", inbj);
    	            	intent.putExtras(nbj);
    	            	
    	            	isal.putInt("key", i);
    	            	intent.putExtras(isal);
    	            	
    	            	manche.putInt("keymanche", imanche);
    	            	intent.putExtras(manche);
    	            	
    	            	Bundle manche2 		 	= new Bundle ();
    	            	manche2.putInt("keymanche2", 2);
    	            	intent.putExtras(manche2);
    	            	
    	            	Bundle newsal		 	= new Bundle ();
    	            	newsal.putInt("keynewsal", 0);
    	            	intent.putExtras(newsal);
    	            	
    	            	Bundle results2		 	= new Bundle ();
    	            	results2.putInt("keyresults2", 2);
    	            	intent.putExtras(results2);
    	            	
    	            	tour.putInt("keytour", itour);
    	            	intent.putExtras(tour);

    	            	chrono.putInt("keychrono", ichrono);
    	            	intent.putExtras(chrono);
    	            	
    	            	ptop.putInt("keyptop", iptop);
    	            	intent.putExtras(ptop);
    					
    					unbindDrawables(findViewById(R.id.resl));
    					startActivity(intent);
    					unbindDrawables(findViewById(R.id.resl));
        			
        		}
        		
        	});

        }
        else if(inbj == 11){

        	// Eleven players form five teams: green is Player1, Player6 and Player10, scaled; red
        	// is 2 and 7; blue is 3 and 8; yellow is 4 and 9; purple is Player5 and Player11.
        	bbstrose.setVisibility(View.GONE);
        	
        	tteamgreen.setVisibility(View.INVISIBLE);
        	tteamgreensm1.setVisibility(View.INVISIBLE);
        	tteamredsm1.setVisibility(View.INVISIBLE);
        	tteambluesm1.setVisibility(View.INVISIBLE);
        	tteamyellowsm1.setVisibility(View.INVISIBLE);
        	tteampurplesm1.setVisibility(View.INVISIBLE);
        	tteamwhitesm1.setVisibility(View.GONE); 
     	   
        	// Green handler for eleven players.
        	bbstvert.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){  
        			       			
        			equipe1 = true;
        			

        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP6");      			
        			int score7 		= scoremap2.get("ScoreP10");
        			// Scaled green: 8+7+6=21 gives 7, doubled to 14.
        			float tscore1 	= (score1+score2+score7)/3*2;

        			int score3 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score3;
        			
        			int score4 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score4;

        			int score5 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score5;
        			
        			int score6 		= scoremap2.get("ScoreP5");
        			// Purple pairs ScoreP5 with ScoreP11, because ScoreP10 is already in green.
        			Integer ipurple = scoremap2.get("ScoreP11") + score6;
   
        			Integer igreen 	= Math.round(tscore1); 
        			String sgreen 	= igreen.toString(); 
        			        			
        			String pn 		= pnmap2.get("Player1");
        			String pn6 		= pnmap2.get("Player6");
        			String pn10	 	= pnmap2.get("Player10");

        			tteamgreensm1.setVisibility(0);
        			tteamgreen.setVisibility(View.VISIBLE);

    				// The three green names take the form "A, B & C".
    				tteamgreen.setText(pn + ", "+ pn6+" & "+ pn10);
     
    				tteamgreensm1.setText(sgreen);
    		
    				
    				tteamgreen.setTextColor(Color.parseColor("#25e500"));
    				tteamgreensm1.setTextColor(Color.parseColor("#25e500"));


        			
        			// The rounded green total joins the four pair sums, and the highest decides.
        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);

        			if(igreen == premier) {

    	            	final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
    	            	yesmp.start();
    	         
    	            	yesmp.setOnCompletionListener(new OnCompletionListener() {
    	            		public void onCompletion(MediaPlayer yesmp) {
    	            			yesmp.release();
    	            		}
    	            	});
    	            	
        			}
        			else{

	            	    final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            	    nomp.start();
	            	    
	            	    nomp.setOnCompletionListener(new OnCompletionListener() {
	            		    public void onCompletion(MediaPlayer nomp) {
	            			    nomp.release();
	            		    }
	            	    });
            	
        			}

        		}
        		
        	});
        	// Red handler for eleven players, Player2 and Player7.
        	bbstrouge.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe2 = true;

        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
  
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP6");      			
        			int score7 		= scoremap2.get("ScoreP10");
        			// Green is scaled here too, so the comparison list matches the green
        			// handler's.
        			float tscore1 	= (score1+score2+score7)/3*2;

        			int score3 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score3;
        			
        			int score4 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score4;

        			int score5 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score5;
        			
        			int score6 		= scoremap2.get("ScoreP5");
        			Integer ipurple = scoremap2.get("ScoreP11") + score6;
   
        			Integer igreen 	= Math.round(tscore1); 
        			String sred 	= ired.toString();
        			        			
        			String pn2 		= pnmap2.get("Player2");
        			String pn7 		= pnmap2.get("Player7");
        			
        			
        			tteamgreen.setVisibility(0);
        			tteamredsm1.setVisibility(View.VISIBLE);


    				tteamgreen.setText(pn2 +" & "+pn7);
    				tteamredsm1.setText(sred);
    			
    				tteamgreen.setTextColor(Color.parseColor("#eb0000"));
    				tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

        			

        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
        		
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Red wins when its pair sum equals the top total.
        			if(ired == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Blue handler for eleven players, Player3 and Player8.
        	bbstbleu.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe3 = true;

        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP6");      			
        			int score7 		= scoremap2.get("ScoreP10");
        			float tscore1 	= (score1+score2+score7)/3*2;

        			int score3 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score3;
        			
        			int score4 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score4;

        			int score5 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score5;
        			
        			int score6 		= scoremap2.get("ScoreP5");
        			Integer ipurple = scoremap2.get("ScoreP11") + score6;
   
        			Integer igreen 	= Math.round(tscore1); 
        			String sblue 	= iblue.toString();
        			        			
        			String pn3 		= pnmap2.get("Player3");
        			String pn8 		= pnmap2.get("Player8");
        			
        			
        			tteamgreen.setVisibility(0);
        			tteambluesm1.setVisibility(View.VISIBLE);
        			
        			tteambluesm1.setText(sblue);
        			tteamgreen.setText(pn3 +" & "+pn8);
        			
    				tteamgreen.setTextColor(Color.parseColor("#496fd6"));
    				tteambluesm1.setTextColor(Color.parseColor("#496fd6"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
  
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Blue wins with the highest total or a tie for it.
        			if(iblue == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});
        	// Orange button, yellow team Player4 and Player9, for eleven players.
        	bbstorange.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
        			
        			equipe4 = true;

        			
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP6");      			
        			int score7 		= scoremap2.get("ScoreP10");
        			float tscore1 	= (score1+score2+score7)/3*2;

        			int score3 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score3;
        			
        			int score4 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score4;

        			int score5 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score5;
        			
        			int score6 		= scoremap2.get("ScoreP5");
        			Integer ipurple = scoremap2.get("ScoreP11") + score6;
 
        			Integer igreen 	= Math.round(tscore1); 
        			String syellow = iyellow.toString();
        			
        			String pn4 		= pnmap2.get("Player4");
        			String pn9		= pnmap2.get("Player9");
        			
        			tteamgreen.setVisibility(0);
        			tteamyellowsm1.setVisibility(View.VISIBLE);
        			
        			tteamyellowsm1.setText(syellow);
        			tteamgreen.setText(pn4 +" & "+pn9);
        			
    				tteamgreen.setTextColor(Color.parseColor("#f05b00"));
    				tteamyellowsm1.setTextColor(Color.parseColor("#f05b00"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Yellow wins when ScoreP4+ScoreP9 equals the top total.
        			if(iyellow == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});

        	// The violet handler labels the team with Player5 and Player11, the P5+P11 score pairing.
        	bbstviolet.setOnClickListener(new OnClickListener(){

        		@Override
				public void onClick(View v){
        			
        			// Setting equipe5 completes the five flags this layout needs.
        			equipe5 = true;

        		
        			if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
        				manchesuiv.setVisibility(View.VISIBLE);
        			
        			int score1 		= scoremap2.get("ScoreP1");
        			int score2 		= scoremap2.get("ScoreP6");      			
        			int score7 		= scoremap2.get("ScoreP10");
        			// Green's scaled total is rebuilt here for the comparison only.
        			float tscore1 	= (score1+score2+score7)/3*2;

        			int score3 		= scoremap2.get("ScoreP2");
        			Integer ired 	= scoremap2.get("ScoreP7") + score3;
        			
        			int score4 		= scoremap2.get("ScoreP3");
        			Integer iblue 	= scoremap2.get("ScoreP8") + score4;

        			int score5 		= scoremap2.get("ScoreP4");
        			Integer iyellow = scoremap2.get("ScoreP9") + score5;
        			
        			int score6 		= scoremap2.get("ScoreP5");
        			Integer ipurple = scoremap2.get("ScoreP11") + score6;
        			       			
        			Integer igreen 	= Math.round(tscore1); 
        			String spurple 	= ipurple.toString();         			
        			
        			String pn5 		= pnmap2.get("Player5");
        			String pn11		= pnmap2.get("Player11");
        			
        			
        			tteamgreen.setVisibility(0);
        			tteampurplesm1.setVisibility(View.VISIBLE);
        			
        			tteampurplesm1.setText(spurple);
        			tteamgreen.setText(pn5 +" & "+pn11);
        			
    				tteamgreen.setTextColor(Color.parseColor("#bd00f1"));
    				tteampurplesm1.setTextColor(Color.parseColor("#bd00f1"));



        			List<Integer> list = new ArrayList<Integer>();
        			list.add(igreen);
        			list.add(ired);
       			
        			list.add(iblue);
        			list.add(iyellow);
        			list.add(ipurple);
        			
        			Collections.sort(list);  
        			
        			int premier = list.get(list.size()-1);
        			
        			
        			// Purple wins when ScoreP5+ScoreP11 equals the top total.
        			if(ipurple == premier){

	            		final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
	            		yesmp.start();
	            	
	            		yesmp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer yesmp) {
	            				yesmp.release();
	            			}
	            		});

        			}
        			else{
        			
	            		final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
	            		nomp.start();
	            	
	            		nomp.setOnCompletionListener(new OnCompletionListener() {
	            			public void onCompletion(MediaPlayer nomp) {
	            				nomp.release();
	            			}
	            		});       		
        			}

        		}
        		
        	});

        	// Next-round handler for eleven players.
        	manchesuiv.setOnClickListener(new OnClickListener(){
        		
        		@Override
        		public void onClick(View v){
                	Bundle nbj 				= getIntent().getExtras();
                	int inbj 				= nbj.getInt("key",0);
                	Bundle ptop 			= getIntent().getExtras();
                	int iptop				= ptop.getInt("keyptop", 0);
                	Bundle isal 			= getIntent().getExtras();
                	int i 					= isal.getInt("keysal", 0);
               
           			Bundle manche 			= getIntent().getExtras();
           			int imanche 			= manche.getInt("keymanche", 0);	
                	Bundle chrono 			= getIntent().getExtras();
                	int ichrono 			= chrono.getInt("keychrono", 0);
                	Bundle tour 			= getIntent().getExtras();
                	int itour 				= tour.getInt("keytour", 0);
                	Bundle size 			= getIntent().getExtras();
                	int isize 				= size.getInt("keysize", 0);

    	            
    	            
    	            final Intent intent = new Intent(getApplicationContext(), GIWTGVerifm2.class);
    	            intent.putExtra("map", pnmap2);
    	            intent.putExtra("map2", scoremap2);

        			intent.putStringArrayListExtra("stock_untimem2", untimem2);
        			intent.putStringArrayListExtra("stock_untimem3", untimem3);
        			intent.putStringArrayListExtra("stock_untimex", untimeXX);

    	            	
    	            	nbj.putInt("key", inbj);
    	            	intent.putExtras(nbj);
    	            	
    	            	isal.putInt("key", i);
    	            	intent.putExtras(isal);
    	            	
    	            	manche.putInt("keymanche", imanche);
    	            	intent.putExtras(manche);
    	            	
    	            	Bundle manche2 		 	= new Bundle ();
    	            	manche2.putInt("keymanche2", 2);
    	            	intent.putExtras(manche2);
    	            	
    	            	Bundle newsal		 	= new Bundle ();
    	            	newsal.putInt("keynewsal", 0);
    	            	intent.putExtras(newsal);
    	            	
    	            	Bundle results2		 	= new Bundle ();
    	            	results2.putInt("keyresults2", 2);
    	            	intent.putExtras(results2);
    	            	
    	            	tour.putInt("keytour", itour);
    	            	intent.putExtras(tour);

    	            	chrono.putInt("keychrono", ichrono);
    	            	intent.putExtras(chrono);
    	            	
    	            	ptop.putInt("keyptop", iptop);
    	            	intent.putExtras(ptop);
    					
    					unbindDrawables(findViewById(R.id.resl));
    					startActivity(intent);
    					unbindDrawables(findViewById(R.id.resl));
        			
        		}
        		
        	});

        }
        else{

        	// Any other player count, including a missing key read as 0 or a value of 12, gives
        	// six teams pairing Player k with Player k+6. Every team button stays visible.
        	tteamgreen.setVisibility(View.INVISIBLE);
        	tteamgreensm1.setVisibility(View.INVISIBLE);
        	tteamredsm1.setVisibility(View.INVISIBLE);
        	tteambluesm1.setVisibility(View.INVISIBLE);
        	tteamyellowsm1.setVisibility(View.INVISIBLE);
        	tteampurplesm1.setVisibility(View.INVISIBLE);
        	tteamwhitesm1.setVisibility(View.INVISIBLE);

			// Green handler for the six-team layout. All six flags gate the next button.
			bbstvert.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v){
					
					equipe1 = true;

					
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
						manchesuiv.setVisibility(View.VISIBLE);
					
					// Six sums are built: green 1+7, red 2+8, blue 3+9, yellow 4+10, purple 5+11
					// and white 6+12. Each lookup needs its key present, so fewer than twelve
					// score entries make every handler here throw.
					int score1 		= scoremap2.get("ScoreP1");
					Integer igreen 	= scoremap2.get("ScoreP7") +score1;
					
					int score2 		= scoremap2.get("ScoreP2");
					Integer ired 	= scoremap2.get("ScoreP8") + score2;
				
					int score3 		= scoremap2.get("ScoreP3");
					Integer iblue 	= scoremap2.get("ScoreP9") + score3;
					
					int score4 		= scoremap2.get("ScoreP4");
					Integer iyellow = scoremap2.get("ScoreP10") + score4;
					
					int score5 		= scoremap2.get("ScoreP5");
					Integer ipurple = scoremap2.get("ScoreP11") + score5;
					
					
					int score6 		= scoremap2.get("ScoreP6");
					Integer iwhite 	= scoremap2.get("ScoreP12") + score6;
					
					
					String sgreen 	= igreen.toString();   
					
					String pn 		= pnmap2.get("Player1");
					String pn7 		= pnmap2.get("Player7"); 
					
					tteamgreensm1.setVisibility(0);
					tteamgreen.setVisibility(View.VISIBLE);
					
					tteamgreen.setText(pn + " & "+pn7);
					
					tteamgreensm1.setText(sgreen);
					
					
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));
					
					
					
					// With totals 4, 8, 6, 8, 3 and 5, the sorted list ends in 8, so red and
					// yellow match and every other team hears the lost sound.
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					list.add(iwhite);
					Collections.sort(list);  
					
					int premier = list.get(list.size()-1);
					
					if(igreen == premier) {
						
						final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
						yesmp.start();
						
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
							}
						});
						
					}
					else{
						
						final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
						nomp.start();
						
						nomp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer nomp) {
								nomp.release();
							}
						});
						
					}
					
				}
				
			});
			// Red handler, Player2 and Player8.
			bbstrouge.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v){
					
					equipe2 = true;

					
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
						manchesuiv.setVisibility(View.VISIBLE);
					
					int score1 		= scoremap2.get("ScoreP1");
					Integer igreen 	= scoremap2.get("ScoreP7") +score1;
					
					int score2 		= scoremap2.get("ScoreP2");
					Integer ired 	= scoremap2.get("ScoreP8") + score2;
				
					int score3 		= scoremap2.get("ScoreP3");
					Integer iblue 	= scoremap2.get("ScoreP9") + score3;
					
					int score4 		= scoremap2.get("ScoreP4");
					Integer iyellow = scoremap2.get("ScoreP10") + score4;
					
					int score5 		= scoremap2.get("ScoreP5");
					Integer ipurple = scoremap2.get("ScoreP11") + score5;
					
					
					int score6 		= scoremap2.get("ScoreP6");
					Integer iwhite 	= scoremap2.get("ScoreP12") + score6;
					
					String sred 	= ired.toString();    
					
					
					String pn2 		= pnmap2.get("Player2");
					String pn8 		= pnmap2.get("Player8"); 
					
					
					tteamgreen.setVisibility(0);
					tteamredsm1.setVisibility(View.VISIBLE);
					
					
					tteamgreen.setText(pn2 +" & "+pn8);
					tteamredsm1.setText(sred);
					
					tteamgreen.setTextColor(Color.parseColor("#eb0000"));
					tteamredsm1.setTextColor(Color.parseColor("#eb0000"));
					
					
					
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					list.add(iwhite);
					Collections.sort(list);  
					
					int premier = list.get(list.size()-1);
					
					
					// Red wins when ScoreP2+ScoreP8 equals the top total.
					if(ired == premier){
						
						final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
						yesmp.start();
						
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
							}
						});
						
					}
					else{
						
						final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
						nomp.start();
						
						nomp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer nomp) {
								nomp.release();
							}
						});       		
					}
					
				}
				
			});
			// Blue handler, Player3 and Player9.
			bbstbleu.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v){
					
					equipe3 = true;

					
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
						manchesuiv.setVisibility(View.VISIBLE);
					
					int score1 		= scoremap2.get("ScoreP1");
					Integer igreen 	= scoremap2.get("ScoreP7") +score1;
					
					int score2 		= scoremap2.get("ScoreP2");
					Integer ired 	= scoremap2.get("ScoreP8") + score2;
				
					int score3 		= scoremap2.get("ScoreP3");
					Integer iblue 	= scoremap2.get("ScoreP9") + score3;
					
					int score4 		= scoremap2.get("ScoreP4");
					Integer iyellow = scoremap2.get("ScoreP10") + score4;
					
					int score5 		= scoremap2.get("ScoreP5");
					Integer ipurple = scoremap2.get("ScoreP11") + score5;
					
					
					int score6 		= scoremap2.get("ScoreP6");
					Integer iwhite 	= scoremap2.get("ScoreP12") + score6;


					String sblue 	= iblue.toString();
					       			
					
					String pn3 		= pnmap2.get("Player3");
					String pn9 		= pnmap2.get("Player9"); 
					
					
					tteamgreen.setVisibility(0);
					tteambluesm1.setVisibility(View.VISIBLE);
					
					tteambluesm1.setText(sblue);
					tteamgreen.setText(pn3 +" & "+pn9);
					
					tteamgreen.setTextColor(Color.parseColor("#496fd6"));
					tteambluesm1.setTextColor(Color.parseColor("#496fd6"));
					
					
					
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					list.add(iwhite);
					Collections.sort(list);  
					
					int premier = list.get(list.size()-1);					
					
					// Blue wins with the highest total or a tie for it.
					if(iblue == premier){
						
						final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
						yesmp.start();
						
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
							}
						});
						
					}
					else{
						
						final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
						nomp.start();
						
						nomp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer nomp) {
								nomp.release();
							}
						});       		
					}
					
				}
				
			});
			// Orange button, yellow team Player4 and Player10.
			bbstorange.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v){
					
					equipe4 = true;

					
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
						manchesuiv.setVisibility(View.VISIBLE);
					
					int score1 		= scoremap2.get("ScoreP1");
					Integer igreen 	= scoremap2.get("ScoreP7") +score1;
					
					int score2 		= scoremap2.get("ScoreP2");
					Integer ired 	= scoremap2.get("ScoreP8") + score2;
				
					int score3 		= scoremap2.get("ScoreP3");
					Integer iblue 	= scoremap2.get("ScoreP9") + score3;
					
					int score4 		= scoremap2.get("ScoreP4");
					Integer iyellow = scoremap2.get("ScoreP10") + score4;
					
					int score5 		= scoremap2.get("ScoreP5");
					Integer ipurple = scoremap2.get("ScoreP11") + score5;
					
					
					int score6 		= scoremap2.get("ScoreP6");
					Integer iwhite 	= scoremap2.get("ScoreP12") + score6;

					String syellow 	= iyellow.toString();
					     			
					
					String pn4 		= pnmap2.get("Player4");
					String pn10 		= pnmap2.get("Player10"); 
					
					
					tteamgreen.setVisibility(0);
					tteamyellowsm1.setVisibility(View.VISIBLE);
					
					tteamyellowsm1.setText(syellow);
					tteamgreen.setText(pn4 +" & "+pn10);
					
					tteamgreen.setTextColor(Color.parseColor("#f05b00"));
					tteamyellowsm1.setTextColor(Color.parseColor("#f05b00"));
					
					
					
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					list.add(iwhite);
					Collections.sort(list);  
					
					int premier = list.get(list.size()-1);					
					
					// Yellow wins when ScoreP4+ScoreP10 equals the top total.
					if(iyellow == premier){
						
						final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
						yesmp.start();
						
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
							}
						});
						
					}
					else{
						
						final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
						nomp.start();
						
						nomp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer nomp) {
								nomp.release();
							}
						});       		
					}
					
				}
				
			});
			
			// Violet button, purple team Player5 and Player11.
			bbstviolet.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v){
					
					equipe5 = true;

					
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
						manchesuiv.setVisibility(View.VISIBLE);
					
					int score1 		= scoremap2.get("ScoreP1");
					Integer igreen 	= scoremap2.get("ScoreP7") +score1;
					
					int score2 		= scoremap2.get("ScoreP2");
					Integer ired 	= scoremap2.get("ScoreP8") + score2;
				
					int score3 		= scoremap2.get("ScoreP3");
					Integer iblue 	= scoremap2.get("ScoreP9") + score3;
					
					int score4 		= scoremap2.get("ScoreP4");
					Integer iyellow = scoremap2.get("ScoreP10") + score4;
					
					int score5 		= scoremap2.get("ScoreP5");
					Integer ipurple = scoremap2.get("ScoreP11") + score5;
					
					
					int score6 		= scoremap2.get("ScoreP6");
					Integer iwhite 	= scoremap2.get("ScoreP12") + score6;

					String spurple	= ipurple.toString();
					     			
					
					String pn5 		= pnmap2.get("Player5");
					String pn11 		= pnmap2.get("Player11"); 
					
					
					tteamgreen.setVisibility(0);
					tteampurplesm1.setVisibility(View.VISIBLE);
					
					tteampurplesm1.setText(spurple);
					tteamgreen.setText(pn5 +" & "+pn11);
					
					tteamgreen.setTextColor(Color.parseColor("#bd00f1"));
					tteampurplesm1.setTextColor(Color.parseColor("#bd00f1"));
					
					
					
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					list.add(iwhite);
					Collections.sort(list);  
					
					int premier = list.get(list.size()-1);					
					
					// Purple wins when ScoreP5+ScoreP11 equals the top total.
					if(ipurple == premier){
						
						final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
						yesmp.start();
						
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
							}
						});
						
					}
					else{
						
						final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
						nomp.start();
						
						nomp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer nomp) {
								nomp.release();
							}
						});       		
					}
					
				}
				
			});
			// Rose button, for the team whose fields are named white: Player6 and Player12, shown
			// in its own hex color.
			bbstrose.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v){
					
					// equipe6 is set only here, so only the six-team layout needs it.
					equipe6 = true;
					
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
						manchesuiv.setVisibility(View.VISIBLE);
					
					int score1 		= scoremap2.get("ScoreP1");
					Integer igreen 	= scoremap2.get("ScoreP7") +score1;
					
					int score2 		= scoremap2.get("ScoreP2");
					Integer ired 	= scoremap2.get("ScoreP8") + score2;
				
					int score3 		= scoremap2.get("ScoreP3");
					Integer iblue 	= scoremap2.get("ScoreP9") + score3;
					
					int score4 		= scoremap2.get("ScoreP4");
					Integer iyellow = scoremap2.get("ScoreP10") + score4;
					
					int score5 		= scoremap2.get("ScoreP5");
					Integer ipurple = scoremap2.get("ScoreP11") + score5;
					
					
					int score6 		= scoremap2.get("ScoreP6");
					Integer iwhite 	= scoremap2.get("ScoreP12") + score6;

					
					String swhite 	= iwhite.toString();

					     			
					
					String pn6 		= pnmap2.get("Player6");
					String pn12 		= pnmap2.get("Player12"); 
					
					
					tteamgreen.setVisibility(0);
					tteamwhitesm1.setVisibility(View.VISIBLE);
					
					tteamwhitesm1.setText(swhite);
					tteamgreen.setText(pn6 +" & "+pn12);
					
					tteamgreen.setTextColor(Color.parseColor("#f000a7"));
					tteamwhitesm1.setTextColor(Color.parseColor("#f000a7"));
					
					
					
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					list.add(iwhite);
					Collections.sort(list);  
					
					int premier = list.get(list.size()-1);					
					
					// The white team wins when ScoreP6+ScoreP12 equals the top total.
					if(iwhite == premier){
						
						final MediaPlayer yesmp = MediaPlayer.create(getBaseContext(), R.raw.win);
						yesmp.start();
						
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
							}
						});
						
					}
					else{
						
						final MediaPlayer nomp = MediaPlayer.create(getBaseContext(), R.raw.lost);
						nomp.start();
						
						nomp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer nomp) {
								nomp.release();
							}
						});       		
					}
					
				}
				
			});
			// Next-round handler for six teams. Its forwarding matches the other branches.
			manchesuiv.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v){
					Bundle nbj 				= getIntent().getExtras();
					int inbj 				= nbj.getInt("key",0);
					Bundle ptop 			= getIntent().getExtras();
					int iptop				= ptop.getInt("keyptop", 0);
					Bundle isal 			= getIntent().getExtras();
					int i 					= isal.getInt("keysal", 0);
					
					Bundle manche 			= getIntent().getExtras();
					int imanche 			= manche.getInt("keymanche", 0);	
					Bundle chrono 			= getIntent().getExtras();
					int ichrono 			= chrono.getInt("keychrono", 0);
					Bundle tour 			= getIntent().getExtras();
					int itour 				= tour.getInt("keytour", 0);
					Bundle size 			= getIntent().getExtras();
					int isize 				= size.getInt("keysize", 0);
					
					
					
					final Intent intent = new Intent(getApplicationContext(), GIWTGVerifm2.class);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					
					intent.putStringArrayListExtra("stock_untimem2", untimem2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);
					
					
					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					
					isal.putInt("key", i);
					intent.putExtras(isal);
					
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					
					Bundle manche2 		 	= new Bundle ();
					manche2.putInt("keymanche2", 2);
					intent.putExtras(manche2);
					
					Bundle newsal		 	= new Bundle ();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					
					Bundle results2		 	= new Bundle ();
					results2.putInt("keyresults2", 2);
					intent.putExtras(results2);
					
					tour.putInt("keytour", itour);
					intent.putExtras(tour);
					
					chrono.putInt("keychrono", ichrono);
					intent.putExtras(chrono);
					
					ptop.putInt("keyptop", iptop);
					intent.putExtras(ptop);
					
					unbindDrawables(findViewById(R.id.resl));
					startActivity(intent);
					unbindDrawables(findViewById(R.id.resl));
					
				}
				
			});
		}
	}
	
	
	/**
	 * Cleanup on destroy. The superclass call comes first, then resl's tree is unbound. System.gc
	 * only requests a collection, which the runtime may skip.
	 */
	@Override 
	protected void onDestroy() {  
		
		super.onDestroy();  
		unbindDrawables(findViewById(R.id.resl));    
		System.gc();  
	}
	
	/**
	 * Back never calls the superclass, so it does not finish the activity by itself; it only shows
	 * the prompt. Repeated presses show the prompt again and replace its listeners.
	 */
	@Override
	public void onBackPressed(){

		// 0 is View.VISIBLE, so all four prompt views appear together.
		Changepz.setVisibility(0);
		Bobnong.setVisibility(0);
		Bobouig.setVisibility(0);
		Bchangepx.setVisibility(0);
    	
		
		Bobouig.setText(getString(R.string.btoui));
		Bobnong.setText(getString(R.string.btnon));
		Changepz.setText(getString(R.string.retourtitre));


		// No hides the prompt again and leaves the results screen as it was.
		Bobnong.setOnClickListener(new OnClickListener(){
		     
		    @Override
		    public void onClick(View v) {
				Changepz.setVisibility(View.INVISIBLE);
				Bobnong.setVisibility(View.INVISIBLE);
				Bobouig.setVisibility(View.INVISIBLE);
				Bchangepx.setVisibility(View.INVISIBLE);


		    }        
		});
		
		// Yes hides the prompt, unbinds resl and opens MainActivity. This handler does not finish
		// the current activity.
		Bobouig.setOnClickListener(new OnClickListener(){
		     
		    @Override
		    public void onClick(View v) {
				Changepz.setVisibility(View.INVISIBLE);
				Bobnong.setVisibility(View.INVISIBLE);
				Bobouig.setVisibility(View.INVISIBLE);
				Bchangepx.setVisibility(View.INVISIBLE);

				final Intent sso = new Intent(getApplicationContext(), MainActivity.class);
				unbindDrawables(findViewById(R.id.resl));
				startActivity(sso);
				unbindDrawables(findViewById(R.id.resl));

		    }        
		});

		 
	}
	
	
	/**
	 * Walks the view tree from view. It clears each background's callback so drawables stop
	 * referring to their views, recurses into children, then removes all children of each group.
	 * AdapterView is skipped because its removeAllViews throws UnsupportedOperationException. A
	 * null view, as when findViewById misses, throws at the first line.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// Children are unbound before removeAllViews, because once they are removed getChildAt can
		// no longer reach them.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}}
	
    /**
     * Static, so one pair of maps is shared by every instance and kept between visits. onCreate
     * merges fresh values in, and the next-round handlers forward them as map2 and map.
     */
    public static HashMap<String, Integer> scoremap2 = new HashMap<String, Integer>();
    public static HashMap<String, String> pnmap2 = new HashMap<String, String>();
	/**
	 * Shared name label: each team handler writes its members and color here, so it always shows
	 * the team pressed most recently.
	 */
	private TextView tteamgreen;
	private TextView tteamgreensm1;
	private TextView tteamredsm1;
	private TextView tteambluesm1;
	private TextView tteamyellowsm1;
	private TextView tteampurplesm1;
	private TextView tteamwhitesm1;
	

}
