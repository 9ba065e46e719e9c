/*
 * Shows each team's total from two score entries per player (ScoreP<n> and ScoreP<n>M2), then
 * hands off to GIWTGVerifm3. onCreate reads the player count from the launching intent and copies
 * the name and score maps held statically by GIWTGVerifm2 into this class's static maps. It then
 * picks one branch per count from 4 to 11, with a final branch for any other value. Each branch
 * hides unused widgets and wires a click handler on every live team button. A handler sums its
 * team's entries, shows the sum with the team's names, plays the win clip when that sum equals the
 * best total, and sets the team's flag; once all flags of the branch are set, the next-round
 * button appears and forwards maps, lists and integer extras to GIWTGVerifm3. The back key opens a
 * yes/no prompt leading to MainActivity, and unbindDrawables empties the layout when leaving and
 * on destroy.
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
 * Activity for the team-results screen. Its state lives in fields because the anonymous click
 * handlers created in onCreate and onBackPressed read and write it after onCreate has returned.
 */
public class GIResultsm2 extends Activity
{
	/**
	 * Title, instruction and score labels. tteamgreen is the one name label: every team button
	 * overwrites it with its own players and color. Each *sm1 label keeps one team's total once
	 * revealed, so totals stay visible side by side while only the last team's names are shown.
	 */
	private TextView manchenom, rrconsigne, tteamgreen, tteamredsm1, tteamgreensm1, tteambluesm1,
			tteamyellowsm1, tteampurplesm1, tteamwhitesm1;
	/**
	 * Prompt text shown by onBackPressed above the yes and no buttons; it is hidden when the
	 * screen opens.
	 */
	TextView Changepz;
	/**
	 * Static, so it is set once when the class is initialized, to whatever list
	 * GIWTGVerifm2.untimeX refers to at that moment. A later reassignment of untimeX does not
	 * change it. It is forwarded under the stock_untimem3 key.
	 */
	public static ArrayList<String> untimem3 = GIWTGVerifm2.untimeX;
	/**
	 * Initialized from the same static field as untimem3, so both fields start with the same list
	 * reference. This one is forwarded under the stock_untimex key.
	 */
	public static ArrayList<String> untimeXX = GIWTGVerifm2.untimeX;
	/**
	 * Back-key prompt widgets: Bobouig leads to MainActivity, Bobnong dismisses the prompt, and
	 * Bchangepx is only shown and hidden together with the prompt.
	 */
	Button Bchangepx, Bobouig, Bobnong;
	/**
	 * Next-round button. It stays invisible until every team used by the current player count has
	 * been revealed, and its handler starts GIWTGVerifm3.
	 */
	private Button manchesuiv;
	private InterstitialAd mInterstitialAd;
	/**
	 * Score table keyed ScoreP<n> and ScoreP<n>M2 for player n. Being static, it outlives this
	 * activity, and onCreate's putAll only adds or overwrites keys, never removes old ones. Every
	 * key a handler reads must be present, because unboxing a missing Integer throws
	 * NullPointerException.
	 */
	public static HashMap<String, Integer> scoremap2 = new HashMap<String, Integer>();
	/**
	 * Name table keyed Player<n>, static and filled the same way as scoremap2. A missing name is
	 * concatenated as the text null on the name label.
	 */
	public static HashMap<String, String> pnmap2 = new HashMap<String, String>();
	/**
	 * One revealed flag per team, in button order: green, red, blue, orange, violet, rose. The
	 * next-round button appears when the flags of every team the current player count uses are
	 * true; flags of unused teams are never checked.
	 */
	boolean equipe1, equipe2, equipe3, equipe4, equipe5, equipe6;

	/**
	 * Builds the screen and uses the player count to choose which team buttons exist, how players
	 * are grouped, and how many flags must be set before moving on. The launching intent must
	 * carry extras, otherwise reading them throws NullPointerException.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giresults);
		// Every team starts unrevealed, so the next-round button cannot appear until the team
		// buttons of this instance have been pressed.
		equipe1 = false;
		equipe2 = false;
		equipe3 = false;
		equipe4 = false;
		equipe5 = false;
		equipe6 = false;

		Bundle nbj = getIntent().getExtras();
		// Player count that selects the branch below. When the key is absent it reads 0, which
		// matches none of 4 to 11 and so falls into the final six-team branch.
		final int inbj = nbj.getInt("key", 0);

		ImageView ffondv = (ImageView) findViewById(R.id.fondr);
		ffondv.setBackgroundResource(R.drawable.unifondd);

		HorizontalScrollView sView = (HorizontalScrollView) findViewById(R.id.ScrollViewRES);
		// Only hides the horizontal scroll bar of the results row; the row can still be scrolled.
		sView.setHorizontalScrollBarEnabled(false);

		Intent intent3 = getIntent();
		HashMap<String, Integer> scoremap3 = (HashMap<String, Integer>) intent3
				.getSerializableExtra("map2");
		// Merges every score entry from GIWTGVerifm2's static map into scoremap2. Keys already
		// present are overwritten, and keys from earlier merges remain, because scoremap2 is
		// static and not cleared here.
		scoremap2.putAll(GIWTGVerifm2.scoremap);
		final HashMap<String, String> pnmap3 = (HashMap<String, String>) intent3
				.getSerializableExtra("map");
		// Same merge for the player names: entries from GIWTGVerifm2.pnmap overwrite matching
		// Player<n> keys in pnmap2.
		pnmap2.putAll(GIWTGVerifm2.pnmap);


		// Six team buttons in fixed order. Team k of every branch is the k-th button (green, red,
		// blue, orange, violet, rose), and its handler sets the k-th equipe flag.
		final Button bbstvert = (Button) findViewById(R.id.bstvert);
		final Button bbstrouge = (Button) findViewById(R.id.bstrouge);
		final Button bbstbleu = (Button) findViewById(R.id.bstbleu);
		final Button bbstorange = (Button) findViewById(R.id.bstorange);
		final Button bbstviolet = (Button) findViewById(R.id.bstviolet);
		final Button bbstrose = (Button) findViewById(R.id.bstrose);

		bbstvert.setText(getString(R.string.t1s));
		bbstrouge.setText(getString(R.string.t2s));
		bbstbleu.setText(getString(R.string.t3s));
		bbstorange.setText(getString(R.string.t4s));
		bbstviolet.setText(getString(R.string.t5s));
		bbstrose.setText(getString(R.string.t6s));

		manchesuiv = (Button) findViewById(R.id.gimanchesuiv);
		// Hidden at first; only the team handlers make it visible.
		manchesuiv.setText(getString(R.string.btok));
		manchesuiv.setVisibility(View.INVISIBLE);
		manchenom = (TextView) findViewById(R.id.nommanche);
		rrconsigne = (TextView) findViewById(R.id.rconsigne);

		String fontPath2 = "fonts/AMBLE-BOLD.TTF";

		// Loaded once from the app's assets and shared by every label and button below. The path
		// must name an existing asset file.
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2 );
		manchenom.setTypeface(tf2);
		manchesuiv.setTypeface(tf2);
		bbstvert.setTypeface(tf2);
		bbstbleu.setTypeface(tf2);
		bbstrouge.setTypeface(tf2);
		bbstorange.setTypeface(tf2);
		bbstviolet.setTypeface(tf2);
		bbstrose.setTypeface(tf2);
		rrconsigne.setTypeface(tf2);
		// All buttons get white text. Team colors are applied only to the labels, when a team is
		// revealed.
		bbstvert.setTextColor(Color.parseColor("#ffffff"));
		bbstbleu.setTextColor(Color.parseColor("#ffffff"));
		bbstrouge.setTextColor(Color.parseColor("#ffffff"));
		bbstorange.setTextColor(Color.parseColor("#ffffff"));
		bbstviolet.setTextColor(Color.parseColor("#ffffff"));
		bbstrose.setTextColor(Color.parseColor("#ffffff"));

		// Prompt widgets for the back key. They are hidden below, and only onBackPressed shows
		// them again.
		Bobouig = (Button) findViewById(R.id.bobouir);
		Bobnong = (Button) findViewById(R.id.bobnonr);
		Bchangepx = (Button) findViewById(R.id.bchangepxr);
		Changepz = (TextView) findViewById(R.id.changepr);

		Bobouig.setTypeface(tf2);
		Bobnong.setTypeface(tf2);
		Changepz.setTypeface(tf2);

		Bobouig.setText(getString(R.string.btoui));
		Bobnong.setText(getString(R.string.btnon));
		Changepz.setText(getString(R.string.retourtitre));

		Bobouig.setVisibility(View.INVISIBLE);
		Bobnong.setVisibility(View.INVISIBLE);
		Bchangepx.setVisibility(View.INVISIBLE);
		Changepz.setVisibility(View.INVISIBLE);
		Bobouig.setTextColor(Color.parseColor("#ffffff"));
		Bobnong.setTextColor(Color.parseColor("#ffffff"));
		manchesuiv.setTextColor(Color.parseColor("#ffffff"));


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

		// Round title, plus two instruction strings joined by a newline into one text.
		manchenom.setText(getString(R.string.rm2));
		rrconsigne.setText(getString(R.string.gisscores)
				+ "\n" + getString(R.string.giscrolls));

		// Les boutons si 4 joueurs
		if (inbj == 4)
		{
			// Four players make two teams: green is players 1 and 3, red is players 2 and 4. Blue
			// to rose buttons are GONE and take no space. The name label and the two live score
			// labels are INVISIBLE, so they keep their slots until revealed. The other score
			// labels are GONE.
			bbstbleu.setVisibility(View.GONE);
			bbstorange.setVisibility(View.GONE);
			bbstviolet.setVisibility(View.GONE);
			bbstrose.setVisibility(View.GONE);
			// INVISIBLE rather than GONE, so revealing a team later does not shift the layout.
			tteamgreen.setVisibility(View.INVISIBLE);
			tteamgreensm1.setVisibility(View.INVISIBLE);
			tteamredsm1.setVisibility(View.INVISIBLE);
			tteambluesm1.setVisibility(View.GONE);
			tteamyellowsm1.setVisibility(View.GONE);
			tteampurplesm1.setVisibility(View.GONE);
			tteamwhitesm1.setVisibility(View.GONE);

			// Green reveal. Both totals are recomputed from scoremap2 on every click, so clicking
			// again shows the same figures and plays a clip again.
			bbstvert.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Marks green as revealed. The flag is never reset while this instance lives.
					equipe1 = true;
					// Both flags are needed. Pressing green twice without red never shows the
					// next-round button.
					if(equipe1 == true && equipe2 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Green's total adds both entries of players 1 and 3. Example: ScoreP1 3,
					// ScoreP1M2 2, ScoreP3 4 and ScoreP3M2 1 give 10.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP3");
					Integer igreen = i + scoremap2.get("ScoreP3M2");
					// Red's total, for players 2 and 4, is computed here only to decide whether
					// green leads. Example: 2, 5, 1 and 3 give 11.
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP4");
					Integer ired = ii + scoremap2.get("ScoreP4M2");
					String sgreen = igreen.toString();
					// Only green's two names are read; the name label shows them joined by an
					// ampersand.
					String pn = pnmap2.get("Player1");
					String pn3 = pnmap2.get("Player3");

					tteamgreensm1.setVisibility(View.VISIBLE);
					tteamgreen.setVisibility(View.VISIBLE);
					// The shared name label takes green's players, and the next line gives it
					// green's color. A later red click replaces both.
					tteamgreen.setText((pn) + " & " + (pn3));
					tteamgreensm1.setText(sgreen);
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

					// Sorting the totals ascending puts the largest last, so premier is the best
					// total. With green 10 and red 11, the list becomes [10, 11] and premier is
					// 11.
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					Collections.sort(list);
					// Taking the last element works for any list size, which lets the same pattern
					// serve the branches with more teams.
					int premier = list.get(list.size() - 1);

					// igreen is an Integer and premier an int, so == unboxes and compares values,
					// even for totals above 127. A tie at the top counts as a win: green 11
					// against red 11 picks the win clip. With green 10 against red 11, green gets
					// the lost clip.
					if (igreen == premier)
					{
						// A new player is created for each click and plays the win resource once.
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						// Releases the player's native resources when its clip ends, so each click
						// holds a player only while its clip is playing.
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						// Losing branch: same create, play and release pattern, using the lost
						// resource.
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Red reveal. Same rules as green, but it sets the second flag and writes red's total
			// to red's own score label.
			bbstrouge.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Marks red as revealed. Pressing the buttons in either order works, because
					// each handler checks both flags.
					equipe2 = true;
					if(equipe1 == true && equipe2 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Green and red are summed exactly as in the green handler, so both buttons
					// compare the same figures.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP3");
					Integer igreen = i + scoremap2.get("ScoreP3M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP4");
					Integer ired = ii + scoremap2.get("ScoreP4M2");
					String sred = ired.toString();
					String pn2 = pnmap2.get("Player2");
					String pn4 = pnmap2.get("Player4");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamredsm1.setVisibility(View.VISIBLE);
					// Overwrites the shared name label with red's players 2 and 4. Green's total
					// stays in its own score label.
					tteamgreen.setText((pn2) + " & " + (pn4));
					tteamredsm1.setText(sred);
					tteamgreen.setTextColor(Color.parseColor("#eb0000"));
					tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// Red gets the win clip when its total equals the largest. With green 10 and
					// red 11, red wins. With 11 each, both buttons play win.
					if (ired == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});


			// Next-round handler. It rereads the launching intent's values at click time and
			// forwards them, with the static maps and lists, to GIWTGVerifm3.
			manchesuiv.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The player count is read again from the launching intent; the outer inbj is
					// not captured here.
					Bundle nbj = getIntent().getExtras();
					int inbj = nbj.getInt("key", 0);

					Bundle ptop = getIntent().getExtras();
					// Every value below defaults to 0 when its key is absent from the launching
					// intent.
					int iptop = ptop.getInt("keyptop", 0);

					Bundle isal = getIntent().getExtras();
					int ss = isal.getInt("keysal", 0);

					Bundle manche = getIntent().getExtras();
					int imanche = manche.getInt("keymanche", 0);

					Bundle chrono = getIntent().getExtras();
					int ichrono = chrono.getInt("keychrono", 0);

					Bundle tour = getIntent().getExtras();
					int itour = tour.getInt("keytour", 0);

					Bundle size = getIntent().getExtras();
					size.getInt("keysize", 0);

					// The target screen is GIWTGVerifm3, built from the application context.
					Intent intent = new Intent(getApplicationContext(),
							GIWTGVerifm3.class);
					// The static maps go out as Serializable extras under the same keys onCreate
					// reads (map and map2), so the next screen gets the names and scores as merged
					// here.
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					// Both lists are forwarded under separate keys, though both fields were
					// initialized from the same source field.
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);

					// putExtras merges each bundle into the intent in call order. When several
					// bundles hold the same key, the next screen reads the value from the last
					// bundle merged.
					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("key", ss);
					intent.putExtras(isal);
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					// Three fixed values are added through fresh one-entry bundles: keymanche3 as
					// 3, keynewsal as 0 and keyresults3 as 3. No incoming value changes them.
					Bundle manche3 = new Bundle();
					manche3.putInt("keymanche3", 3);
					intent.putExtras(manche3);
					Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					Bundle results3 = new Bundle();
					results3.putInt("keyresults3", 3);
					intent.putExtras(results3);
					tour.putInt("keytour", itour);
					intent.putExtras(tour);
					chrono.putInt("keychrono", ichrono);
					intent.putExtras(chrono);
					ptop.putInt("keyptop", iptop);
					intent.putExtras(ptop);

					// unbindDrawables runs before and after starting GIWTGVerifm3. After the first
					// run resl has no children left, so the second run only visits resl's own
					// background.
					unbindDrawables(findViewById(R.id.resl));
					startActivity(intent);
					unbindDrawables(findViewById(R.id.resl));
				}
			});
		}
		else

		// Les boutons si 5 joueurs
			if (inbj == 5)
		{
			// Five players make two teams: green is players 1, 3 and 5, red is players 2 and 4.
			// Buttons and labels are hidden exactly as in the four-player branch.
			bbstbleu.setVisibility(View.GONE);
			bbstorange.setVisibility(View.GONE);
			bbstviolet.setVisibility(View.GONE);
			bbstrose.setVisibility(View.GONE);
			// The name label and both score labels keep their slots until a team is revealed.
			tteamgreen.setVisibility(View.INVISIBLE);
			tteamgreensm1.setVisibility(View.INVISIBLE);
			tteamredsm1.setVisibility(View.INVISIBLE);
			tteambluesm1.setVisibility(View.GONE);
			tteamyellowsm1.setVisibility(View.GONE);
			tteampurplesm1.setVisibility(View.GONE);
			tteamwhitesm1.setVisibility(View.GONE);

			// Green reveal for five players. Green's three-player sum is scaled before it is shown
			// or compared.
			bbstvert.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Marks green as revealed. Two teams, so two flags are enough.
					equipe1 = true;
					// The next-round button appears only after both green and red have been
					// pressed.
					if(equipe1 == true && equipe2 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Green adds six entries for its three players. The next line adds ScoreP5M2,
					// divides by 3 and doubles, all in int arithmetic before the float store.
					// Example: a sum of 11 gives 11 / 3 = 3, then 6, stored as 6.0.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP3")
							+ scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP5");
					// L'équipe de trois est ramenée à deux joueurs
					float tgreen = (((i + scoremap2.get("ScoreP5M2"))/3)*2);
					// Red keeps its plain two-player sum of four entries, with no scaling.
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP4");
					Integer ired = ii + scoremap2.get("ScoreP4M2");
					// The float already holds a whole number, because the division was done on
					// ints, so the cast keeps it: 6.0 becomes 6.
					Integer sgreen = (int) tgreen;
					String tsgreen = sgreen.toString();
					// Three names are read for the three-member green team.
					String pn = pnmap2.get("Player1");
					String pn3 = pnmap2.get("Player3");
					String pn5 = pnmap2.get("Player5");

					tteamgreensm1.setVisibility(View.VISIBLE);
					tteamgreen.setVisibility(View.VISIBLE);
					// Green's name text lists three players, separated by a comma and an
					// ampersand.
					tteamgreen.setText((pn) + ", " + (pn3) + " & " + (pn5));
					tteamgreensm1.setText(tsgreen);
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

					// The comparison uses green's scaled total, not its raw six-entry sum.
					// Example: green raw 11 becomes 6, red with 6 ties it, and green plays win.
					List<Integer> list = new ArrayList<Integer>();
					list.add(sgreen);
					list.add(ired);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// sgreen is an Integer and premier an int, so == compares values, not
					// references.
					if (sgreen == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						// Losing clip for green when red's total is higher than the scaled green.
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Red reveal for five players. Green is recomputed with the same three-player scaling,
			// so red is compared against the scaled figure.
			bbstrouge.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Marks red as revealed; together with the green flag this releases the
					// next-round button.
					equipe2 = true;
					if(equipe1 == true && equipe2 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Same six-entry green sum as in the green handler.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP3")
							+ scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP5");
					// Same scaling as in the green handler, so both buttons compare identical
					// totals: raw 11 gives 6.
					float tgreen = (((i + scoremap2.get("ScoreP5M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP4");
					Integer ired = ii + scoremap2.get("ScoreP4M2");
					Integer sgreen = (int) tgreen;
					String sred = ired.toString();
					String pn2 = pnmap2.get("Player2");
					String pn4 = pnmap2.get("Player4");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamredsm1.setVisibility(View.VISIBLE);
					// Red's two names replace whichever team last filled the shared name label.
					tteamgreen.setText((pn2) + " & " + (pn4));
					tteamredsm1.setText(sred);
					tteamgreen.setTextColor(Color.parseColor("#eb0000"));
					tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

					// The list holds scaled green and plain red. Example: 6 and 6 sort to [6, 6],
					// and premier is 6.
					List<Integer> list = new ArrayList<Integer>();
					list.add(sgreen);
					list.add(ired);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// With green scaled to 6 and red at 6, red also plays win, because both equal
					// the largest.
					if (ired == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Next-round handler, identical to the four-player one; the team grouping does not
			// change what is forwarded.
			manchesuiv.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Read again at click time, as in every branch.
					Bundle nbj = getIntent().getExtras();
					int inbj = nbj.getInt("key", 0);

					Bundle ptop = getIntent().getExtras();
					int iptop = ptop.getInt("keyptop", 0);

					Bundle isal = getIntent().getExtras();
					int ss = isal.getInt("keysal", 0);

					Bundle manche = getIntent().getExtras();
					int imanche = manche.getInt("keymanche", 0);

					Bundle chrono = getIntent().getExtras();
					int ichrono = chrono.getInt("keychrono", 0);

					Bundle tour = getIntent().getExtras();
					int itour = tour.getInt("keytour", 0);

					Bundle size = getIntent().getExtras();
					size.getInt("keysize", 0);

					Intent intent = new Intent(getApplicationContext(), GIWTGVerifm3.class);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);

					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("key", ss);
					intent.putExtras(isal);
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					Bundle manche3 = new Bundle();
					manche3.putInt("keymanche3", 3);
					intent.putExtras(manche3);
					Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					Bundle results3 = new Bundle();
					results3.putInt("keyresults3", 3);
					intent.putExtras(results3);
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
		else
		// Les boutons si 6 joueurs
			if (inbj == 6)
		{
			// Six players make three teams: green is players 1 and 4, red 2 and 5, blue 3 and 6.
			// Orange, violet and rose are GONE. Blue's score label is INVISIBLE now, because blue
			// is a live team.
			bbstorange.setVisibility(View.GONE);
			bbstviolet.setVisibility(View.GONE);
			bbstrose.setVisibility(View.GONE);
			tteamgreen.setVisibility(View.INVISIBLE);
			tteamgreensm1.setVisibility(View.INVISIBLE);
			tteamredsm1.setVisibility(View.INVISIBLE);
			// Blue's label keeps its slot so revealing blue does not move the other labels.
			tteambluesm1.setVisibility(View.INVISIBLE);
			tteamyellowsm1.setVisibility(View.GONE);
			tteampurplesm1.setVisibility(View.GONE);
			tteamwhitesm1.setVisibility(View.GONE);

			// Green reveal for six players. All three totals are computed, because green must beat
			// or tie both other teams.
			bbstvert.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Marks green as revealed.
					equipe1 = true;
					// Three teams, so all three flags are needed before the next-round button
					// appears.
					if(equipe1 == true && equipe2 == true && equipe3 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Each team adds both entries of its two players; team k uses players k and
					// k+3. Example green: 3, 2, 4 and 1 give 10.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP4");
					Integer igreen = i + scoremap2.get("ScoreP4M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP5");
					Integer ired = ii + scoremap2.get("ScoreP5M2");
					// Blue adds players 3 and 6. Example: 5, 0, 3 and 2 give 10.
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP6");
					Integer iblue = iii + scoremap2.get("ScoreP6M2");
					String sgreen = igreen.toString();
					String pn = pnmap2.get("Player1");
					String pn4 = pnmap2.get("Player4");

					tteamgreensm1.setVisibility(View.VISIBLE);
					tteamgreen.setVisibility(View.VISIBLE);
					tteamgreen.setText((pn) + " & " + (pn4));
					tteamgreensm1.setText(sgreen);
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

					// Three totals are sorted and premier is the largest. Example: green 10, red 8
					// and blue 10 sort to [8, 10, 10] and premier is 10, so both green and blue
					// would get the win clip.
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// Green wins the clip on equality with the largest. In the example, green 10
					// equals 10.
					if (igreen == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						// Green gets the lost clip when red or blue is strictly higher.
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Red reveal for six players. It sets the second flag and shows red's four-entry
			// total.
			bbstrouge.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe2 = true;
					// Same three-flag rule as in the green handler.
					if(equipe1 == true && equipe2 == true && equipe3 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Totals are recomputed here rather than shared, so each handler reads
					// scoremap2 as it is at click time.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP4");
					Integer igreen = i + scoremap2.get("ScoreP4M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP5");
					Integer ired = ii + scoremap2.get("ScoreP5M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP6");
					Integer iblue = iii + scoremap2.get("ScoreP6M2");
					String sred = ired.toString();
					String pn2 = pnmap2.get("Player2");
					String pn5 = pnmap2.get("Player5");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamredsm1.setVisibility(View.VISIBLE);
					// The shared name label now shows red's players 2 and 5, and the next line
					// gives it red's color.
					tteamgreen.setText((pn2) + " & " + (pn5));
					tteamredsm1.setText(sred);
					tteamgreen.setTextColor(Color.parseColor("#eb0000"));
					tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the three-team example, red 8 is below 10, so red gets the lost clip.
					if (ired == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Blue reveal for six players. It sets the third flag and shows blue's total for
			// players 3 and 6 in the blue score label.
			bbstbleu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Blue's flag is the third of the three required here.
					equipe3 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Same groupings as in the other six-player handlers, so all three compare the
					// same figures.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP4");
					Integer igreen = i + scoremap2.get("ScoreP4M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP5");
					Integer ired = ii + scoremap2.get("ScoreP5M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP6");
					Integer iblue = iii + scoremap2.get("ScoreP6M2");
					String sblue = iblue.toString();
					String pn3 = pnmap2.get("Player3");
					String pn6 = pnmap2.get("Player6");

					tteamgreen.setVisibility(View.VISIBLE);
					tteambluesm1.setVisibility(View.VISIBLE);
					// Blue's total goes to its own score label, which stays filled after other
					// teams are clicked.
					tteambluesm1.setText(sblue);
					// Blue has no name label of its own, so the shared label is reused with blue's
					// players and color.
					tteamgreen.setText((pn3) + " & " + (pn6));
					tteamgreen.setTextColor(Color.parseColor("#496fd6"));
					tteambluesm1.setTextColor(Color.parseColor("#496fd6"));

					// All three totals again. Example: 10, 8 and 10 sort to [8, 10, 10].
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// Blue plays win when its total equals the top of the three. In the example,
					// blue 10 ties green.
					if (iblue == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});


			// Next-round handler for six players, with the same forwarding as the other branches.
			manchesuiv.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Bundle nbj = getIntent().getExtras();
					int inbj = nbj.getInt("key", 0);

					Bundle ptop = getIntent().getExtras();
					int iptop = ptop.getInt("keyptop", 0);

					Bundle isal = getIntent().getExtras();
					int ss = isal.getInt("keysal", 0);

					Bundle manche = getIntent().getExtras();
					int imanche = manche.getInt("keymanche", 0);

					Bundle chrono = getIntent().getExtras();
					int ichrono = chrono.getInt("keychrono", 0);

					Bundle tour = getIntent().getExtras();
					int itour = tour.getInt("keytour", 0);

					Bundle size = getIntent().getExtras();
					size.getInt("keysize", 0);

					Intent intent = new Intent(getApplicationContext(), GIWTGVerifm3.class);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);

					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("key", ss);
					intent.putExtras(isal);
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					Bundle manche3 = new Bundle();
					manche3.putInt("keymanche3", 3);
					intent.putExtras(manche3);
					Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					Bundle results3 = new Bundle();
					results3.putInt("keyresults3", 3);
					intent.putExtras(results3);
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
		else
		// Les boutons si 7 joueurs
			if (inbj == 7)
		{
			// Seven players make three teams: green is players 1, 4 and 6, red 2 and 5, blue 3 and
			// 7. Visibility is set as in the six-player branch.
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

			// Green reveal for seven players. Green's three-player sum is scaled before display
			// and comparison.
			bbstvert.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe1 = true;
					// Still three teams, so three flags.
					if(equipe1 == true && equipe2 == true && equipe3 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Green adds six entries for players 1, 4 and 6. The next line scales that sum
					// to a two-player size by integer division. Example: raw 20 gives 20 / 3 = 6,
					// then 12.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP4")
							+ scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP6");
					// Integer division happens before the float store, so any remainder is
					// dropped: raw 20 and raw 22 both give 12.
					float tgreen = (((i + scoremap2.get("ScoreP6M2"))/3)*2);
					// Boxed for the list and the comparison; the value is already whole.
					Integer igreen = (int) tgreen;
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP5");
					Integer ired = ii + scoremap2.get("ScoreP5M2");
					// Blue pairs players 3 and 7 in this branch, not 3 and 6 as in the six-player
					// branch.
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					String sgreen = igreen.toString();
					String pn = pnmap2.get("Player1");
					String pn4 = pnmap2.get("Player4");
					String pn6 = pnmap2.get("Player6");

					tteamgreensm1.setVisibility(View.VISIBLE);
					tteamgreen.setVisibility(View.VISIBLE);
					// Three names for the three-member green team.
					tteamgreen.setText((pn) + ", " + (pn4) + " & " + (pn6));
					tteamgreensm1.setText(sgreen);
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

					// Green enters the list scaled, red and blue unscaled. Example: green raw 20
					// becomes 12; with red 12 and blue 9 the list sorts to [9, 12, 12], so green
					// and red would both get win.
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// igreen is an Integer compared with the int premier, so the test is numeric.
					if (igreen == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Red reveal for seven players. Green's scaled total is recomputed only so this
			// comparison matches the green handler.
			bbstrouge.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe2 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP4")
							+ scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP6");
					// Same scaling as in the green handler: raw 20 gives 12.
					float tgreen = (((i + scoremap2.get("ScoreP6M2"))/3)*2);
					Integer igreen = (int) tgreen;
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP5");
					Integer ired = ii + scoremap2.get("ScoreP5M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					String sred = ired.toString();
					String pn2 = pnmap2.get("Player2");
					String pn5 = pnmap2.get("Player5");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamredsm1.setVisibility(View.VISIBLE);
					// Red's players 2 and 5 replace the shared name label's text.
					tteamgreen.setText((pn2) + " & " + (pn5));
					tteamredsm1.setText(sred);
					tteamgreen.setTextColor(Color.parseColor("#eb0000"));
					tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// Red plays win on equality with the largest of the three totals. In the
					// example, red 12 ties scaled green 12.
					if (ired == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Blue reveal for seven players. Blue is players 3 and 7, shown in the blue score
			// label.
			bbstbleu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe3 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP4")
							+ scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP6");
					// Scaled green again, so blue competes against the same figure as the other
					// handlers.
					float tgreen = (((i + scoremap2.get("ScoreP6M2"))/3)*2);
					Integer igreen = (int) tgreen;
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP5");
					Integer ired = ii + scoremap2.get("ScoreP5M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					String sblue = iblue.toString();
					String pn3 = pnmap2.get("Player3");
					String pn7 = pnmap2.get("Player7");

					tteamgreen.setVisibility(View.VISIBLE);
					tteambluesm1.setVisibility(View.VISIBLE);
					tteambluesm1.setText(sblue);
					// The shared name label is set to blue's pair, and the next line sets blue's
					// color.
					tteamgreen.setText((pn3) + " & " + (pn7));
					tteamgreen.setTextColor(Color.parseColor("#496fd6"));
					tteambluesm1.setTextColor(Color.parseColor("#496fd6"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, blue 9 is below 12, so blue gets the lost clip.
					if (iblue == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});


			// Next-round handler for seven players; forwarding does not depend on team sizes.
			manchesuiv.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Bundle nbj = getIntent().getExtras();
					int inbj = nbj.getInt("key", 0);

					Bundle ptop = getIntent().getExtras();
					int iptop = ptop.getInt("keyptop", 0);

					Bundle isal = getIntent().getExtras();
					int ss = isal.getInt("keysal", 0);

					Bundle manche = getIntent().getExtras();
					int imanche = manche.getInt("keymanche", 0);

					Bundle chrono = getIntent().getExtras();
					int ichrono = chrono.getInt("keychrono", 0);

					Bundle tour = getIntent().getExtras();
					int itour = tour.getInt("keytour", 0);

					Bundle size = getIntent().getExtras();
					size.getInt("keysize", 0);

					Intent intent = new Intent(getApplicationContext(), GIWTGVerifm3.class);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);

					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("key", ss);
					intent.putExtras(isal);
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					Bundle manche3 = new Bundle();
					manche3.putInt("keymanche3", 3);
					intent.putExtras(manche3);
					Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					Bundle results3 = new Bundle();
					results3.putInt("keyresults3", 3);
					intent.putExtras(results3);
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
		else
		// Les boutons si 8 joueurs
			if (inbj == 8)
		{
			// Eight players make four teams: green is players 1 and 5, red 2 and 6, blue 3 and 7,
			// orange 4 and 8. Only violet and rose are GONE, and the orange team's total uses the
			// yellow score label.
			bbstviolet.setVisibility(View.GONE);
			bbstrose.setVisibility(View.GONE);
			tteamgreen.setVisibility(View.INVISIBLE);
			tteamgreensm1.setVisibility(View.INVISIBLE);
			tteamredsm1.setVisibility(View.INVISIBLE);
			tteambluesm1.setVisibility(View.INVISIBLE);
			// The fourth score label becomes live and keeps its slot until orange is revealed.
			tteamyellowsm1.setVisibility(View.INVISIBLE);
			tteampurplesm1.setVisibility(View.GONE);
			tteamwhitesm1.setVisibility(View.GONE);

			// Green reveal for eight players. All four totals are needed to find the best one.
			bbstvert.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe1 = true;
					// Four teams, so four flags are required.
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Team k adds both entries of players k and k+4. Example green: 2, 3, 1 and 1
					// give 7.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP5");
					Integer igreen = i + scoremap2.get("ScoreP5M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP6");
					Integer ired = ii + scoremap2.get("ScoreP6M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					// The fourth team sums players 4 and 8 into iyellow, the total shown for the
					// orange button.
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP8");
					Integer iyellow = iiii + scoremap2.get("ScoreP8M2");
					String sgreen = igreen.toString();
					String pn = pnmap2.get("Player1");
					String pn5 = pnmap2.get("Player5");

					tteamgreensm1.setVisibility(View.VISIBLE);
					tteamgreen.setVisibility(View.VISIBLE);
					tteamgreen.setText((pn) + " & " + (pn5));
					tteamgreensm1.setText(sgreen);
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

					// Four totals are sorted ascending and the last element is the best. Example:
					// 7, 12, 9 and 12 sort to [7, 9, 12, 12], and premier is 12.
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// With the example totals, green 7 is not 12, so green gets the lost clip.
					if (igreen == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Red reveal for eight players. It sets the second flag and shows red's sum for
			// players 2 and 6.
			bbstrouge.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe2 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP5");
					Integer igreen = i + scoremap2.get("ScoreP5M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP6");
					Integer ired = ii + scoremap2.get("ScoreP6M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP8");
					Integer iyellow = iiii + scoremap2.get("ScoreP8M2");
					String sred = ired.toString();
					String pn2 = pnmap2.get("Player2");
					String pn6 = pnmap2.get("Player6");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamredsm1.setVisibility(View.VISIBLE);
					// Red's players 2 and 6 fill the shared name label.
					tteamgreen.setText((pn2) + " & " + (pn6));
					tteamredsm1.setText(sred);
					tteamgreen.setTextColor(Color.parseColor("#eb0000"));
					tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, red 12 equals premier and plays win.
					if (ired == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Blue reveal for eight players. It sets the third flag and shows the sum for players
			// 3 and 7.
			bbstbleu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe3 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP5");
					Integer igreen = i + scoremap2.get("ScoreP5M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP6");
					Integer ired = ii + scoremap2.get("ScoreP6M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP8");
					Integer iyellow = iiii + scoremap2.get("ScoreP8M2");
					String sblue = iblue.toString();
					String pn3 = pnmap2.get("Player3");
					String pn7 = pnmap2.get("Player7");

					tteamgreen.setVisibility(View.VISIBLE);
					tteambluesm1.setVisibility(View.VISIBLE);
					tteambluesm1.setText(sblue);
					// The shared name label switches to blue's players 3 and 7.
					tteamgreen.setText((pn3) + " & " + (pn7));
					tteamgreen.setTextColor(Color.parseColor("#496fd6"));
					tteambluesm1.setTextColor(Color.parseColor("#496fd6"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, blue 9 is below 12, so blue gets the lost clip.
					if (iblue == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// The orange button sets the fourth flag and writes to tteamyellowsm1, the fourth
			// score label.
			bbstorange.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The fourth flag exists only from eight players up; smaller counts never
					// check it.
					equipe4 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP5");
					Integer igreen = i + scoremap2.get("ScoreP5M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP6");
					Integer ired = ii + scoremap2.get("ScoreP6M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP8");
					Integer iyellow = iiii + scoremap2.get("ScoreP8M2");
					String syellow = iyellow.toString();
					String pn4 = pnmap2.get("Player4");
					String pn8 = pnmap2.get("Player8");

					tteamgreen.setVisibility(View.VISIBLE);
					// The fourth score label is revealed only by the orange button.
					tteamyellowsm1.setVisibility(View.VISIBLE);
					// Orange's total is the sum for players 4 and 8.
					tteamyellowsm1.setText(syellow);
					tteamgreen.setText((pn4) + " & " + (pn8));
					tteamgreen.setTextColor(Color.parseColor("#f05b00"));
					tteamyellowsm1.setTextColor(Color.parseColor("#f05b00"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// With the example totals, orange 12 equals premier and plays win, like red.
					if (iyellow == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});


			// Next-round handler for eight players.
			manchesuiv.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Bundle nbj = getIntent().getExtras();
					int inbj = nbj.getInt("key", 0);

					Bundle ptop = getIntent().getExtras();
					int iptop = ptop.getInt("keyptop", 0);

					Bundle isal = getIntent().getExtras();
					int ss = isal.getInt("keysal", 0);

					Bundle manche = getIntent().getExtras();
					int imanche = manche.getInt("keymanche", 0);

					Bundle chrono = getIntent().getExtras();
					int ichrono = chrono.getInt("keychrono", 0);

					Bundle tour = getIntent().getExtras();
					int itour = tour.getInt("keytour", 0);

					Bundle size = getIntent().getExtras();
					size.getInt("keysize", 0);

					Intent intent = new Intent(getApplicationContext(), GIWTGVerifm3.class);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);

					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("key", ss);
					intent.putExtras(isal);
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					Bundle manche3 = new Bundle();
					manche3.putInt("keymanche3", 3);
					intent.putExtras(manche3);
					Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					Bundle results3 = new Bundle();
					results3.putInt("keyresults3", 3);
					intent.putExtras(results3);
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
		else
		// Les boutons si 9 joueurs
			if (inbj == 9)
		{
			// Nine players make four teams: green is players 1, 5 and 8, red 2 and 6, blue 3 and
			// 7, orange 4 and 9. Visibility is set as in the eight-player branch.
			bbstviolet.setVisibility(View.GONE);
			bbstrose.setVisibility(View.GONE);
			tteamgreen.setVisibility(View.INVISIBLE);
			tteamgreensm1.setVisibility(View.INVISIBLE);
			tteamredsm1.setVisibility(View.INVISIBLE);
			tteambluesm1.setVisibility(View.INVISIBLE);
			tteamyellowsm1.setVisibility(View.INVISIBLE);
			tteampurplesm1.setVisibility(View.GONE);
			tteamwhitesm1.setVisibility(View.GONE);

			// Green reveal for nine players, with green's three-player sum scaled.
			bbstvert.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe1 = true;
					// Four flags, as with eight players.
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Green's six entries are scaled on the next line. Example: raw 17 gives 17 /
					// 3 = 5, then 10.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP5")
							+ scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP8");
					// The int result of the scaling lands in a float without a fraction: raw 17
					// stores 10.0.
					float tgreen = (((i + scoremap2.get("ScoreP8M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP6");
					Integer ired = ii + scoremap2.get("ScoreP6M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					// Orange pairs players 4 and 9 in this branch.
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					// Green's scaled total, used both for the display and in the comparison list.
					Integer igreen = (int) tgreen;
					String sgreen = igreen.toString();
					String pn = pnmap2.get("Player1");
					String pn5 = pnmap2.get("Player5");
					String pn8 = pnmap2.get("Player8");

					tteamgreensm1.setVisibility(View.VISIBLE);
					tteamgreen.setVisibility(View.VISIBLE);
					// Three names for the three-member green team.
					tteamgreen.setText((pn) + ", " + (pn5) + " &" + (pn8));
					tteamgreensm1.setText(sgreen);
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

					// Green enters scaled. Example: green 10, red 8, blue 10 and orange 6 sort to
					// [6, 8, 10, 10], so green and blue would both win.
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// Equality with premier decides the clip; in the example green 10 plays win.
					if (igreen == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Red reveal for nine players. Green is scaled here too, so red is compared with the
			// figure green shows.
			bbstrouge.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe2 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP5")
							+ scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP8");
					// Same scaling as in the green handler: raw 17 gives 10.
					float tgreen = (((i + scoremap2.get("ScoreP8M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP6");
					Integer ired = ii + scoremap2.get("ScoreP6M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					// Scaled green is boxed only for the comparison list.
					Integer igreen = (int) tgreen;
					String sred = ired.toString();
					String pn2 = pnmap2.get("Player2");
					String pn6 = pnmap2.get("Player6");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamredsm1.setVisibility(View.VISIBLE);
					tteamgreen.setText((pn2) + " & " + (pn6));
					tteamredsm1.setText(sred);
					tteamgreen.setTextColor(Color.parseColor("#eb0000"));
					tteamredsm1.setTextColor(Color.parseColor("#eb0000"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, red 8 is below 10, so red gets the lost clip.
					if (ired == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Blue reveal for nine players. Blue is players 3 and 7.
			bbstbleu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe3 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP5")
							+ scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP8");
					float tgreen = (((i + scoremap2.get("ScoreP8M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP6");
					Integer ired = ii + scoremap2.get("ScoreP6M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					// Same scaled green as in every nine-player handler.
					Integer igreen = (int) tgreen;
					String sblue = iblue.toString();
					String pn3 = pnmap2.get("Player3");
					String pn7 = pnmap2.get("Player7");

					tteamgreen.setVisibility(View.VISIBLE);
					tteambluesm1.setVisibility(View.VISIBLE);
					tteambluesm1.setText(sblue);
					tteamgreen.setText((pn3) + " & " + (pn7));
					tteamgreen.setTextColor(Color.parseColor("#496fd6"));
					tteambluesm1.setTextColor(Color.parseColor("#496fd6"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, blue 10 ties scaled green and plays win.
					if (iblue == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Orange reveal for nine players. It sets the fourth flag and shows the sum for
			// players 4 and 9 in the yellow score label.
			bbstorange.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe4 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP5")
							+ scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP8");
					float tgreen = (((i + scoremap2.get("ScoreP8M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP6");
					Integer ired = ii + scoremap2.get("ScoreP6M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP7");
					Integer iblue = iii + scoremap2.get("ScoreP7M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					// Scaled green again, so orange competes against the displayed green total.
					Integer igreen = (int) tgreen;
					String syellow = iyellow.toString();
					String pn4 = pnmap2.get("Player4");
					String pn9 = pnmap2.get("Player9");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamyellowsm1.setVisibility(View.VISIBLE);
					tteamyellowsm1.setText(syellow);
					tteamgreen.setText((pn4) + " & " + (pn9));
					tteamgreen.setTextColor(Color.parseColor("#f05b00"));
					tteamyellowsm1.setTextColor(Color.parseColor("#f05b00"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, orange 6 is below 10, so it gets the lost clip.
					if (iyellow == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});


			// Next-round handler for nine players.
			manchesuiv.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Bundle nbj = getIntent().getExtras();
					int inbj = nbj.getInt("key", 0);

					Bundle ptop = getIntent().getExtras();
					int iptop = ptop.getInt("keyptop", 0);

					Bundle isal = getIntent().getExtras();
					int ss = isal.getInt("keysal", 0);

					Bundle manche = getIntent().getExtras();
					int imanche = manche.getInt("keymanche", 0);

					Bundle chrono = getIntent().getExtras();
					int ichrono = chrono.getInt("keychrono", 0);

					Bundle tour = getIntent().getExtras();
					int itour = tour.getInt("keytour", 0);

					Bundle size = getIntent().getExtras();
					size.getInt("keysize", 0);

					Intent intent = new Intent(getApplicationContext(), GIWTGVerifm3.class);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);

					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("key", ss);
					intent.putExtras(isal);
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					Bundle manche3 = new Bundle();
					manche3.putInt("keymanche3", 3);
					intent.putExtras(manche3);
					Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					Bundle results3 = new Bundle();
					results3.putInt("keyresults3", 3);
					intent.putExtras(results3);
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
		else
		// Les boutons si 10 joueurs
			if (inbj == 10)
		{
			// Ten players make five teams: team k is players k and k+5, for green, red, blue,
			// orange and violet. Only rose is GONE; the white score label is GONE and the purple
			// one keeps its slot.
			bbstrose.setVisibility(View.GONE);
			tteamgreen.setVisibility(View.INVISIBLE);
			tteamgreensm1.setVisibility(View.INVISIBLE);
			tteamredsm1.setVisibility(View.INVISIBLE);
			tteambluesm1.setVisibility(View.INVISIBLE);
			tteamyellowsm1.setVisibility(View.INVISIBLE);
			// The fifth score label is live from ten players up.
			tteampurplesm1.setVisibility(View.INVISIBLE);
			tteamwhitesm1.setVisibility(View.GONE);

			// Green reveal for ten players. Five totals are computed for the comparison.
			bbstvert.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe1 = true;
					// Five teams, so five flags are required.
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Team k adds both entries of players k and k+5. Example green: 3, 2, 4 and 1
					// give 10.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6");
					Integer igreen = i + scoremap2.get("ScoreP6M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					// The fifth team sums players 5 and 10 into ipurple, the total shown for the
					// violet button.
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP10");
					Integer ipurple = iiiii + scoremap2.get("ScoreP10M2");
					String sgreen = igreen.toString();
					String pn = pnmap2.get("Player1");
					String pn6 = pnmap2.get("Player6");

					tteamgreensm1.setVisibility(View.VISIBLE);
					tteamgreen.setVisibility(View.VISIBLE);
					tteamgreen.setText((pn) + " &" + (pn6));
					tteamgreensm1.setText(sgreen);
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

					// Five totals. Example: 10, 9, 14, 6 and 14 sort to [6, 9, 10, 14, 14];
					// premier is 14, so blue and violet would win.
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, green 10 is below 14, so green gets the lost clip.
					if (igreen == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Red reveal for ten players: players 2 and 7.
			bbstrouge.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe2 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6");
					Integer igreen = i + scoremap2.get("ScoreP6M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP10");
					Integer ipurple = iiiii + scoremap2.get("ScoreP10M2");
					String sred = ired.toString();
					String pn2 = pnmap2.get("Player2");
					String pn7 = pnmap2.get("Player7");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamredsm1.setVisibility(View.VISIBLE);
					tteamgreen.setText((pn2) + " & " + (pn7));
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
					int premier = list.get(list.size() - 1);

					// In the example, red 9 is below 14, so red gets the lost clip.
					if (ired == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Blue reveal for ten players: players 3 and 8.
			bbstbleu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe3 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6");
					Integer igreen = i + scoremap2.get("ScoreP6M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP10");
					Integer ipurple = iiiii + scoremap2.get("ScoreP10M2");
					String sblue = iblue.toString();
					String pn3 = pnmap2.get("Player3");
					String pn8 = pnmap2.get("Player8");

					tteamgreen.setVisibility(View.VISIBLE);
					tteambluesm1.setVisibility(View.VISIBLE);
					tteambluesm1.setText(sblue);
					tteamgreen.setText((pn3) + " & " + (pn8));
					tteamgreen.setTextColor(Color.parseColor("#496fd6"));
					tteambluesm1.setTextColor(Color.parseColor("#496fd6"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, blue 14 equals premier and plays win.
					if (iblue == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Orange reveal for ten players: players 4 and 9, shown in the yellow score label.
			bbstorange.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe4 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6");
					Integer igreen = i + scoremap2.get("ScoreP6M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP10");
					Integer ipurple = iiiii + scoremap2.get("ScoreP10M2");
					String syellow = iyellow.toString();
					String pn4 = pnmap2.get("Player4");
					String pn9 = pnmap2.get("Player9");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamyellowsm1.setVisibility(View.VISIBLE);
					tteamyellowsm1.setText(syellow);
					tteamgreen.setText((pn4) + " & " + (pn9));
					tteamgreen.setTextColor(Color.parseColor("#f05b00"));
					tteamyellowsm1.setTextColor(Color.parseColor("#f05b00"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, orange 6 is the lowest and gets the lost clip.
					if (iyellow == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// The violet button reveals the fifth team, players 5 and 10, and writes its total to
			// tteampurplesm1.
			bbstviolet.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The fifth flag exists only from ten players up.
					equipe5 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6");
					Integer igreen = i + scoremap2.get("ScoreP6M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP10");
					Integer ipurple = iiiii + scoremap2.get("ScoreP10M2");
					String spurple = ipurple.toString();
					String pn5 = pnmap2.get("Player5");
					String pn10 = pnmap2.get("Player10");

					tteamgreen.setVisibility(View.VISIBLE);
					// The purple score label is revealed only by the violet button.
					tteampurplesm1.setVisibility(View.VISIBLE);
					tteampurplesm1.setText(spurple);
					tteamgreen.setText((pn5) + " & " + (pn10));
					tteamgreen.setTextColor(Color.parseColor("#bd00f1"));
					tteampurplesm1.setTextColor(Color.parseColor("#bd00f1"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, violet 14 ties blue and also plays win.
					if (ipurple == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});


			// Next-round handler for ten players.
			manchesuiv.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Bundle nbj = getIntent().getExtras();
					int inbj = nbj.getInt("key", 0);

					Bundle ptop = getIntent().getExtras();
					int iptop = ptop.getInt("keyptop", 0);

					Bundle isal = getIntent().getExtras();
					int ss = isal.getInt("keysal", 0);

					Bundle manche = getIntent().getExtras();
					int imanche = manche.getInt("keymanche", 0);

					Bundle chrono = getIntent().getExtras();
					int ichrono = chrono.getInt("keychrono", 0);

					Bundle tour = getIntent().getExtras();
					int itour = tour.getInt("keytour", 0);

					Bundle size = getIntent().getExtras();
					size.getInt("keysize", 0);

					Intent intent = new Intent(getApplicationContext(), GIWTGVerifm3.class);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);

					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("key", ss);
					intent.putExtras(isal);
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					Bundle manche3 = new Bundle();
					manche3.putInt("keymanche3", 3);
					intent.putExtras(manche3);
					Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					Bundle results3 = new Bundle();
					results3.putInt("keyresults3", 3);
					intent.putExtras(results3);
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
		else
		// Les boutons si 11 joueurs
			if (inbj == 11)
		{
			// Eleven players make five teams: green is players 1, 6 and 10, red 2 and 7, blue 3
			// and 8, orange 4 and 9, violet 5 and 11. Visibility is set as in the ten-player
			// branch.
			bbstrose.setVisibility(View.GONE);
			tteamgreen.setVisibility(View.INVISIBLE);
			tteamgreensm1.setVisibility(View.INVISIBLE);
			tteamredsm1.setVisibility(View.INVISIBLE);
			tteambluesm1.setVisibility(View.INVISIBLE);
			tteamyellowsm1.setVisibility(View.INVISIBLE);
			tteampurplesm1.setVisibility(View.INVISIBLE);
			tteamwhitesm1.setVisibility(View.GONE);

			// Green reveal for eleven players, with green's three-player sum scaled.
			bbstvert.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe1 = true;
					// Five flags, as with ten players.
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Green adds six entries for players 1, 6 and 10; the next line scales them.
					// Example: raw 14 gives 14 / 3 = 4, then 8.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6")
							+ scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP10");
					// Any remainder is dropped before the float store: raw 14 and raw 15 give 8
					// and 10 respectively.
					float tgreen = (((i + scoremap2.get("ScoreP10M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					// Violet pairs players 5 and 11 in this branch.
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					// Scaled green, used both for display and for the comparison.
					Integer igreen = (int) tgreen;
					String sgreen = igreen.toString();
					String pn = pnmap2.get("Player1");
					String pn6 = pnmap2.get("Player6");
					String pn10 = pnmap2.get("Player10");

					tteamgreensm1.setVisibility(View.VISIBLE);
					tteamgreen.setVisibility(View.VISIBLE);
					tteamgreen.setText((pn) + ", " + (pn6) + " & " + (pn10));
					tteamgreensm1.setText(sgreen);
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

					// Green enters scaled. Example: 8, 9, 7, 9 and 5 sort to [5, 7, 8, 9, 9];
					// premier is 9.
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, green 8 is below 9, so green gets the lost clip.
					if (igreen == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Red reveal for eleven players. Green is scaled here too, so red is compared with the
			// displayed green.
			bbstrouge.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe2 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6")
							+ scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP10");
					// Same scaling as in the green handler: raw 14 gives 8.
					float tgreen = (((i + scoremap2.get("ScoreP10M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					Integer igreen = (int) tgreen;
					String sred = ired.toString();
					String pn2 = pnmap2.get("Player2");
					String pn7 = pnmap2.get("Player7");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamredsm1.setVisibility(View.VISIBLE);
					tteamgreen.setText((pn2) + " & " + (pn7));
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
					int premier = list.get(list.size() - 1);

					// In the example, red 9 equals premier and plays win.
					if (ired == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Blue reveal for eleven players: players 3 and 8.
			bbstbleu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe3 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6")
							+ scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP10");
					float tgreen = (((i + scoremap2.get("ScoreP10M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					Integer igreen = (int) tgreen;
					String sblue = iblue.toString();
					String pn3 = pnmap2.get("Player3");
					String pn8 = pnmap2.get("Player8");

					tteamgreen.setVisibility(View.VISIBLE);
					tteambluesm1.setVisibility(View.VISIBLE);
					tteambluesm1.setText(sblue);
					tteamgreen.setText((pn3) + " & " + (pn8));
					tteamgreen.setTextColor(Color.parseColor("#496fd6"));
					tteambluesm1.setTextColor(Color.parseColor("#496fd6"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, blue 7 is below 9, so blue gets the lost clip.
					if (iblue == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Orange reveal for eleven players: players 4 and 9, in the yellow score label.
			bbstorange.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe4 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6")
							+ scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP10");
					float tgreen = (((i + scoremap2.get("ScoreP10M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					Integer igreen = (int) tgreen;
					String syellow = iyellow.toString();
					String pn4 = pnmap2.get("Player4");
					String pn9 = pnmap2.get("Player9");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamyellowsm1.setVisibility(View.VISIBLE);
					tteamyellowsm1.setText(syellow);
					tteamgreen.setText((pn4) + " & " + (pn9));
					tteamgreen.setTextColor(Color.parseColor("#f05b00"));
					tteamyellowsm1.setTextColor(Color.parseColor("#f05b00"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, orange 9 ties red and plays win.
					if (iyellow == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Violet reveal for eleven players: players 5 and 11, in the purple score label.
			bbstviolet.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe5 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP6")
							+ scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP10");
					float tgreen = (((i + scoremap2.get("ScoreP10M2"))/3)*2);
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP7");
					Integer ired = ii + scoremap2.get("ScoreP7M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP8");
					Integer iblue = iii + scoremap2.get("ScoreP8M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP9");
					Integer iyellow = iiii + scoremap2.get("ScoreP9M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					Integer igreen = (int) tgreen;
					String spurple = ipurple.toString();
					String pn5 = pnmap2.get("Player5");
					String pn11 = pnmap2.get("Player11");

					tteamgreen.setVisibility(View.VISIBLE);
					// The purple label becomes visible only here.
					tteampurplesm1.setVisibility(View.VISIBLE);
					tteampurplesm1.setText(spurple);
					tteamgreen.setText((pn5) + " & " + (pn11));
					tteamgreen.setTextColor(Color.parseColor("#bd00f1"));
					tteampurplesm1.setTextColor(Color.parseColor("#bd00f1"));

					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, violet 5 is the lowest and gets the lost clip.
					if (ipurple == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});


			// Next-round handler for eleven players.
			manchesuiv.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Bundle nbj = getIntent().getExtras();
					int inbj = nbj.getInt("key", 0);

					Bundle ptop = getIntent().getExtras();
					int iptop = ptop.getInt("keyptop", 0);

					Bundle isal = getIntent().getExtras();
					int ss = isal.getInt("keysal", 0);

					Bundle manche = getIntent().getExtras();
					int imanche = manche.getInt("keymanche", 0);

					Bundle chrono = getIntent().getExtras();
					int ichrono = chrono.getInt("keychrono", 0);

					Bundle tour = getIntent().getExtras();
					int itour = tour.getInt("keytour", 0);

					Bundle size = getIntent().getExtras();
					size.getInt("keysize", 0);

					Intent intent = new Intent(getApplicationContext(), GIWTGVerifm3.class);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);

					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("key", ss);
					intent.putExtras(isal);
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					Bundle manche3 = new Bundle();
					manche3.putInt("keymanche3", 3);
					intent.putExtras(manche3);
					Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					Bundle results3 = new Bundle();
					results3.putInt("keyresults3", 3);
					intent.putExtras(results3);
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
		else
		// Les boutons sinon (12 joueurs)
		{
			// Final branch for any count other than 4 to 11, including 0 when the count is
			// missing. Team k is players k and k+6, all six buttons stay visible, and every score
			// label starts INVISIBLE. It reads ScoreP1 up to ScoreP12M2, so each of those keys
			// must be in scoremap2.
			tteamgreen.setVisibility(View.INVISIBLE);
			tteamgreensm1.setVisibility(View.INVISIBLE);
			tteamredsm1.setVisibility(View.INVISIBLE);
			tteambluesm1.setVisibility(View.INVISIBLE);
			tteamyellowsm1.setVisibility(View.INVISIBLE);
			tteampurplesm1.setVisibility(View.INVISIBLE);
			tteamwhitesm1.setVisibility(View.INVISIBLE);

			// Green reveal for six teams. All six totals are computed.
			bbstvert.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe1 = true;
					// All six flags are required.
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					// Team k adds both entries of players k and k+6. Example green: 1, 1, 1 and 1
					// give 4.
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP7");
					Integer igreen = i + scoremap2.get("ScoreP7M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP8");
					Integer ired = ii + scoremap2.get("ScoreP8M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP9");
					Integer iblue = iii + scoremap2.get("ScoreP9M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP10");
					Integer iyellow = iiii + scoremap2.get("ScoreP10M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					// The sixth team, under the rose button, pairs players 6 and 12; its total is
					// shown in the white score label.
					int oui = scoremap2.get("ScoreP6") + scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP12");
					Integer iwhite = oui + scoremap2.get("ScoreP12M2");
					String sgreen = igreen.toString();
					String pn = pnmap2.get("Player1");
					String pn7 = pnmap2.get("Player7");

					tteamgreensm1.setVisibility(View.VISIBLE);
					tteamgreen.setVisibility(View.VISIBLE);
					tteamgreen.setText((pn) + " & " + (pn7));
					tteamgreensm1.setText(sgreen);
					tteamgreen.setTextColor(Color.parseColor("#25e500"));
					tteamgreensm1.setTextColor(Color.parseColor("#25e500"));

					// Six totals. Example: 4, 8, 8, 3, 5 and 2 sort to [2, 3, 4, 5, 8, 8], and
					// premier is 8.
					List<Integer> list = new ArrayList<Integer>();
					list.add(igreen);
					list.add(ired);
					list.add(iblue);
					list.add(iyellow);
					list.add(ipurple);
					list.add(iwhite);
					Collections.sort(list);
					int premier = list.get(list.size() - 1);

					// In the example, green 4 is below 8, so green gets the lost clip.
					if (igreen == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Red reveal for six teams: players 2 and 8.
			bbstrouge.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe2 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP7");
					Integer igreen = i + scoremap2.get("ScoreP7M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP8");
					Integer ired = ii + scoremap2.get("ScoreP8M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP9");
					Integer iblue = iii + scoremap2.get("ScoreP9M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP10");
					Integer iyellow = iiii + scoremap2.get("ScoreP10M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					int oui = scoremap2.get("ScoreP6") + scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP12");
					Integer iwhite = oui + scoremap2.get("ScoreP12M2");
					String sred = ired.toString();
					String pn2 = pnmap2.get("Player2");
					String pn8 = pnmap2.get("Player8");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamredsm1.setVisibility(View.VISIBLE);
					tteamgreen.setText((pn2) + " & " + (pn8));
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
					int premier = list.get(list.size() - 1);

					// In the example, red 8 equals premier and plays win.
					if (ired == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Blue reveal for six teams: players 3 and 9.
			bbstbleu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe3 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP7");
					Integer igreen = i + scoremap2.get("ScoreP7M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP8");
					Integer ired = ii + scoremap2.get("ScoreP8M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP9");
					Integer iblue = iii + scoremap2.get("ScoreP9M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP10");
					Integer iyellow = iiii + scoremap2.get("ScoreP10M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					int oui = scoremap2.get("ScoreP6") + scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP12");
					Integer iwhite = oui + scoremap2.get("ScoreP12M2");
					String sblue = iblue.toString();
					String pn3 = pnmap2.get("Player3");
					String pn9 = pnmap2.get("Player9");

					tteamgreen.setVisibility(View.VISIBLE);
					tteambluesm1.setVisibility(View.VISIBLE);
					tteambluesm1.setText(sblue);
					tteamgreen.setText((pn3) + " & " + (pn9));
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
					int premier = list.get(list.size() - 1);

					// In the example, blue 8 ties red and also plays win.
					if (iblue == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Orange reveal for six teams: players 4 and 10, in the yellow score label.
			bbstorange.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe4 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP7");
					Integer igreen = i + scoremap2.get("ScoreP7M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP8");
					Integer ired = ii + scoremap2.get("ScoreP8M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP9");
					Integer iblue = iii + scoremap2.get("ScoreP9M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP10");
					Integer iyellow = iiii + scoremap2.get("ScoreP10M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					int oui = scoremap2.get("ScoreP6") + scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP12");
					Integer iwhite = oui + scoremap2.get("ScoreP12M2");
					String syellow = iyellow.toString();
					String pn4 = pnmap2.get("Player4");
					String pn10 = pnmap2.get("Player10");

					tteamgreen.setVisibility(View.VISIBLE);
					tteamyellowsm1.setVisibility(View.VISIBLE);
					tteamyellowsm1.setText(syellow);
					tteamgreen.setText((pn4) + " & " + (pn10));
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
					int premier = list.get(list.size() - 1);

					// In the example, orange 3 is below 8, so it gets the lost clip.
					if (iyellow == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// Violet reveal for six teams: players 5 and 11, in the purple score label.
			bbstviolet.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					equipe5 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP7");
					Integer igreen = i + scoremap2.get("ScoreP7M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP8");
					Integer ired = ii + scoremap2.get("ScoreP8M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP9");
					Integer iblue = iii + scoremap2.get("ScoreP9M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP10");
					Integer iyellow = iiii + scoremap2.get("ScoreP10M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					int oui = scoremap2.get("ScoreP6") + scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP12");
					Integer iwhite = oui + scoremap2.get("ScoreP12M2");
					String spurple = ipurple.toString();
					String pn5 = pnmap2.get("Player5");
					String pn11 = pnmap2.get("Player11");

					tteamgreen.setVisibility(View.VISIBLE);
					tteampurplesm1.setVisibility(View.VISIBLE);
					tteampurplesm1.setText(spurple);
					tteamgreen.setText((pn5) + " & " + (pn11));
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
					int premier = list.get(list.size() - 1);

					// In the example, violet 5 is below 8, so it gets the lost clip.
					if (ipurple == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});

			// The rose button reveals the sixth team and is wired only in this branch; other
			// branches hide it.
			bbstrose.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The sixth flag is checked only in this branch.
					equipe6 = true;
					if(equipe1 == true && equipe2 == true && equipe3 == true && equipe4 == true && equipe5 == true && equipe6 == true)
					{
						manchesuiv.setVisibility(View.VISIBLE);
					}
					int i = scoremap2.get("ScoreP1") + scoremap2.get("ScoreP1M2") + scoremap2.get("ScoreP7");
					Integer igreen = i + scoremap2.get("ScoreP7M2");
					int ii = scoremap2.get("ScoreP2") + scoremap2.get("ScoreP2M2") + scoremap2.get("ScoreP8");
					Integer ired = ii + scoremap2.get("ScoreP8M2");
					int iii = scoremap2.get("ScoreP3") + scoremap2.get("ScoreP3M2") + scoremap2.get("ScoreP9");
					Integer iblue = iii + scoremap2.get("ScoreP9M2");
					int iiii = scoremap2.get("ScoreP4") + scoremap2.get("ScoreP4M2") + scoremap2.get("ScoreP10");
					Integer iyellow = iiii + scoremap2.get("ScoreP10M2");
					int iiiii = scoremap2.get("ScoreP5") + scoremap2.get("ScoreP5M2") + scoremap2.get("ScoreP11");
					Integer ipurple = iiiii + scoremap2.get("ScoreP11M2");
					int oui = scoremap2.get("ScoreP6") + scoremap2.get("ScoreP6M2") + scoremap2.get("ScoreP12");
					Integer iwhite = oui + scoremap2.get("ScoreP12M2");
					String swhite = iwhite.toString();
					String pn6 = pnmap2.get("Player6");
					String pn12 = pnmap2.get("Player12");

					tteamgreen.setVisibility(View.VISIBLE);
					// The rose team's total goes to tteamwhitesm1, the only label the white team
					// uses.
					tteamwhitesm1.setVisibility(View.VISIBLE);
					tteamwhitesm1.setText(swhite);
					tteamgreen.setText((pn6) + " & " + (pn12));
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
					int premier = list.get(list.size() - 1);

					// In the example, the sixth team's 2 is the lowest, so it gets the lost clip.
					if (iwhite == premier)
					{
						MediaPlayer yesmp = MediaPlayer.create(
								getBaseContext(), R.raw.win);
						yesmp.start();
						yesmp.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer yesmp) {
								yesmp.release();
								}
							});
					}
					else
					{
						MediaPlayer nomp = MediaPlayer.create(
								getBaseContext(), R.raw.lost);
						nomp.start();
						nomp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer nomp)
							{
								nomp.release();
							}
						});
					}
				}
			});


			// Next-round handler for the six-team branch, with the same forwarding as every other
			// branch.
			manchesuiv.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Bundle nbj = getIntent().getExtras();
					int inbj = nbj.getInt("key", 0);

					Bundle ptop = getIntent().getExtras();
					int iptop = ptop.getInt("keyptop", 0);

					Bundle isal = getIntent().getExtras();
					int ss = isal.getInt("keysal", 0);

					Bundle manche = getIntent().getExtras();
					int imanche = manche.getInt("keymanche", 0);

					Bundle chrono = getIntent().getExtras();
					int ichrono = chrono.getInt("keychrono", 0);

					Bundle tour = getIntent().getExtras();
					int itour = tour.getInt("keytour", 0);

					Bundle size = getIntent().getExtras();
					size.getInt("keysize", 0);

					Intent intent = new Intent(getApplicationContext(), GIWTGVerifm3.class);
					intent.putExtra("map", pnmap2);
					intent.putExtra("map2", scoremap2);
					intent.putStringArrayListExtra("stock_untimem3", untimem3);
					intent.putStringArrayListExtra("stock_untimex", untimeXX);

					nbj.putInt("key", inbj);
					intent.putExtras(nbj);
					isal.putInt("key", ss);
					intent.putExtras(isal);
					manche.putInt("keymanche", imanche);
					intent.putExtras(manche);
					Bundle manche3 = new Bundle();
					manche3.putInt("keymanche3", 3);
					intent.putExtras(manche3);
					Bundle newsal = new Bundle();
					newsal.putInt("keynewsal", 0);
					intent.putExtras(newsal);
					Bundle results3 = new Bundle();
					results3.putInt("keyresults3", 3);
					intent.putExtras(results3);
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
	 * Runs the superclass teardown first, then empties the layout tree and requests a garbage
	 * collection.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The layout must still contain resl here, because unbindDrawables reads the view's
		// background before anything else.
		unbindDrawables(findViewById(R.id.resl));
		// Only a request to the runtime; collection is not guaranteed to happen.
		System.gc();
	}

	// Fonction Back button
	@Override
	public void onBackPressed()
	{
		// The superclass is not called, so the back key does not close the activity. It only shows
		// the prompt and resets its texts.
		Changepz.setVisibility(View.VISIBLE);
		Bobnong.setVisibility(View.VISIBLE);
		Bobouig.setVisibility(View.VISIBLE);
		Bchangepx.setVisibility(View.VISIBLE);
		// Texts are set again on every back press, so the prompt always shows the same wording.
		Bobouig.setText(getString(R.string.btoui));
		Bobnong.setText(getString(R.string.btnon));
		Changepz.setText(getString(R.string.retourtitre));

		// Forget it
		Bobnong.setOnClickListener(new OnClickListener()
		{
			// No: hides the four prompt widgets and leaves the results as they were. Setting the
			// listener on each back press replaces the previous one, so presses do not stack
			// handlers.
			public void onClick(View v)
			{
				Changepz.setVisibility(View.INVISIBLE);
				Bobnong.setVisibility(View.INVISIBLE);
				Bobouig.setVisibility(View.INVISIBLE);
				Bchangepx.setVisibility(View.INVISIBLE);
				}
			});

		// MainActivity
		Bobouig.setOnClickListener(new OnClickListener()
		{
			// Yes: hides the prompt, then leaves for MainActivity; this activity is not finished
			// here.
			public void onClick(View v)
			{
				Changepz.setVisibility(View.INVISIBLE);
				Bobnong.setVisibility(View.INVISIBLE);
				Bobouig.setVisibility(View.INVISIBLE);
				Bchangepx.setVisibility(View.INVISIBLE);

				// MainActivity is started from the application context, with no extras.
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);

				// The layout is emptied around the start, as in the next-round handlers.
				unbindDrawables(findViewById(R.id.resl));
				startActivity(intent);
				unbindDrawables(findViewById(R.id.resl));
			}
		});
	}

	/**
	 * Walks a view tree depth-first. It clears each view's background drawable callback, visits
	 * every child of a ViewGroup, then removes that group's children. The view passed in must not
	 * be null, since its background is read first.
	 */
	private void unbindDrawables(View view)
	{
		// Views without a background are skipped at this step but still visited for their
		// children.
		if (view.getBackground() != null)
		{
			// Detaching the callback stops the drawable from keeping a reference back to its view.
			view.getBackground().setCallback(null);
		}
		// AdapterView is skipped because its removeAllViews throws UnsupportedOperationException,
		// so its children are left in place.
		if (view instanceof ViewGroup
				&& !(view instanceof AdapterView<?>))
		{
			// All children are visited before removeAllViews runs, so the child count stays stable
			// during the loop.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				// Recursion clears nested groups from the leaves up before each parent is emptied.
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
}
