/*
 * Shows the pack selection screen of the guessing game: five pack buttons whose color and label
 * come from small text files in app-private storage, plus four views that act as an in-screen
 * dialog. onCreate loads the score files (resopack*.dat) and the pack state files into String
 * fields, then styles each button as locked, in progress or completed. Each button's click handler
 * rereads its pack file, then shows the finished message, offers the shop for a locked pack, or
 * writes the chosen pack code to pack.dat through WritePack and starts the next activity. The Read
 * methods share one pattern: read a fixed-size buffer from a named file into the matching field
 * and return it, so the checks that follow depend on those fields being set first.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class GIPack extends Activity {
	/**
	 * Binfob, Boboui, Infob and Bobnon together form the overlay dialog; they start invisible and
	 * the click handlers show them, set their texts and replace Boboui's listener each time.
	 */
	Button Binfob;
	Button Boboui;
	TextView Infob;
	Button Bobnon;
	/**
	 * One button per pack; bgip5 is the tictac pack, scored out of 50 instead of 100.
	 */
	Button bgip1;
	Button bgip2;
	Button bgip3;
	Button bgip4;
	Button bgip5;
	TextView ttvgiqpack;
	TextView ttvgiscrollpack;
	/**
	 * Raw contents of pack1.dat to packTT.dat, read into 255-char buffers and not trimmed, so they
	 * keep trailing '\0' padding; only contains() checks are made on them.
	 */
	String pack1 = null;
	String pack2 = null;
	String pack3 = null;
	String pack4 = null;
	String packTT = null;
	String pack = null;
	/**
	 * Trimmed scores read from resopack*.dat, shown as "score/100" (or "/50" for the tictac pack).
	 */
	String resopack1 = null;
	String resopack2 = null;
	String resopack3 = null;
	String resopack4 = null;
	String resopackTT = null;
	/**
	 * Raw contents of multi.dat, read only when the tictac pack is tapped and not yet finished.
	 */
	String multi = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gipack);
		// Hides the horizontal scroll bar of the strip that holds the pack buttons, without
		// changing its scrolling.
		HorizontalScrollView hsv = (HorizontalScrollView) findViewById (R.id.ScrollView02pack);
		hsv.setHorizontalScrollBarEnabled(false);
		ttvgiqpack = (TextView) findViewById(R.id.tvgiqpack);
		ttvgiscrollpack = (TextView) findViewById(R.id.tvgiscrollpack);
		String fontPath2 = "fonts/AMBLE-BOLD.TTF" ;
		// The same bold asset typeface is applied to every text view and button on this screen.
		Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		ttvgiqpack.setTypeface(tf2);
		ttvgiqpack.setText((getString(R.string.qpack)));
		ttvgiqpack.setTypeface(tf2);
		ttvgiscrollpack.setTypeface(tf2);
		ttvgiscrollpack.setText((getString(R.string.giscrollspack)));
		Binfob = (Button) findViewById(R.id.binfob);
		Boboui = (Button) findViewById(R.id.boboui);
		Boboui.setTypeface(tf2);
		Bobnon = (Button) findViewById(R.id.bobnon);
		Bobnon.setTypeface(tf2);
		Infob = (TextView) findViewById(R.id.infob);
		Infob.setTypeface(tf2);
		// The overlay stays hidden until a click handler needs to show a message.
		Binfob.setVisibility(View.INVISIBLE);
		Boboui.setVisibility(View.INVISIBLE);
		Infob.setVisibility(View.INVISIBLE);
		Bobnon.setVisibility(View.INVISIBLE);
		bgip1 = (Button) findViewById(R.id.gip1);
		bgip1.setTypeface(tf2);
        bgip2 = (Button) findViewById(R.id.gip2);
        bgip2.setTypeface(tf2);
        bgip3 = (Button) findViewById(R.id.gip3);
        bgip3.setTypeface(tf2);
        bgip4 = (Button) findViewById(R.id.gip4);
        bgip4.setTypeface(tf2);
        bgip5 = (Button) findViewById(R.id.gip5);
        bgip5.setTypeface(tf2);
        Boboui.setTextColor(Color.parseColor("#ffffff"));
		Bobnon.setTextColor(Color.parseColor("#ffffff"));
		bgip1.setTextColor(Color.parseColor("#ffffff"));
        bgip2.setTextColor(Color.parseColor("#ffffff"));
        bgip3.setTextColor(Color.parseColor("#ffffff"));
        bgip4.setTextColor(Color.parseColor("#ffffff"));
        bgip5.setTextColor(Color.parseColor("#ffffff"));
        // These reads must run before the status checks below, because every field starts as null
        // and the checks call contains() on it; pack1 is not read here, so pack 1 is always shown
        // as available.
        ReadResoPack1(getApplicationContext());
    	ReadResoPack2(getApplicationContext());
    	ReadResoPack3(getApplicationContext());
    	ReadResoPack4(getApplicationContext());
    	ReadResoPackTT(getApplicationContext());
        ReadPack2(getApplicationContext());
    	ReadPack3(getApplicationContext());
    	ReadPack4(getApplicationContext());
    	ReadPackTT(getApplicationContext());
		// A score string that contains "100" marks the pack as completed (tgbut color); any other
		// score, such as "57", gives the in-progress color btvert.
		if(resopack1.contains("100")){
        	bgip1.setBackgroundResource(R.color.tgbut);
		}
		else{
			bgip1.setBackgroundResource(R.color.btvert);
		}
		
		// With resopack1 "57" the label becomes "Pack 1", a line break, then "57/100".
		bgip1.setText("Pack 1 \n"+ resopack1 + "/100");
		
		// An "A" anywhere in the pack file marks the pack as unlocked; without it the button gets
		// the btrouge color and the unlock prompt text instead of a score.
		if(pack2.contains("A")){
			if(resopack2.contains("100")){
				bgip2.setBackgroundResource(R.color.tgbut);
			}
			else{
				bgip2.setBackgroundResource(R.color.btvert);
			}
        	bgip2.setText("Pack 2 \n"+ resopack2 + "/100");
		}
		else{
			bgip2.setBackgroundResource(R.color.btrouge);
			bgip2.setText((getString(R.string.packunlock))+"\n"+"Pack 2 !");
		}
        if(pack3.contains("A")){
        	if(resopack3.contains("100")){
				bgip3.setBackgroundResource(R.color.tgbut);
			}
			else{
				bgip3.setBackgroundResource(R.color.btvert);
			}
			bgip3.setText("Pack 3 \n"+ resopack3 + "/100");
		}
		else{
			bgip3.setBackgroundResource(R.color.btrouge);
			bgip3.setText((getString(R.string.packunlock))+"\n"+"Pack 3 !");
		}
		if(pack4.contains("A")){
			if(resopack4.contains("100")){
				bgip4.setBackgroundResource(R.color.tgbut);
			}
			else{
				bgip4.setBackgroundResource(R.color.btvert);
			}
			bgip4.setText("Pack 4 \n"+ resopack4 + "/100");
		}
		else{
			bgip4.setBackgroundResource(R.color.btrouge);
			bgip4.setText((getString(R.string.packunlock))+"\n"+"Pack 4 !");
		}
		// The tictac pack counts as complete when its score contains "50", matching its 50-point
		// scale.
		if(packTT.contains("A")){
			if(resopackTT.contains("50")){
				bgip5.setBackgroundResource(R.color.tgbut);
			}
			else{
				bgip5.setBackgroundResource(R.color.btvert);
			}
			// The label starts with a space and a line break and has no pack name, so only the
			// score such as "12/50" is visible.
			bgip5.setText(" \n"+ resopackTT + "/50");
		}
		else{
			bgip5.setBackgroundResource(R.color.btrouge);
			bgip5.setText((getString(R.string.packunlock))+"\n"+(getString(R.string.packtictac)));
		}
        bgip5.requestFocus();

        
        // Pack 1 has no lock check; it is either finished or started directly.
        bgip1.setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		// The file is reread on every tap, so progress saved by another activity since
        		// onCreate is taken into account.
        		ReadPack1(getApplicationContext());
        		// A pack file containing "Q101" is treated as finished: the overlay shows the
        		// finished message with a single OK button that only hides the overlay.
        		if(pack1.contains("Q101")){
        			Binfob.setVisibility(View.VISIBLE);
        			Boboui.setVisibility(View.VISIBLE);
        			Infob.setVisibility(View.VISIBLE);
        			Infob.setText((getString(R.string.packfini)));
        			Boboui.setBackgroundResource(R.color.nbbox);
        			Boboui.setText((getString(R.string.btok)));
        			// Boboui's listener is replaced on each use, so the button acts according to
        			// the most recent message shown.
        			Boboui.setOnClickListener(new View.OnClickListener() {

        				@Override
        				public void onClick(View v) {
        					Binfob.setVisibility(View.INVISIBLE);
        					Boboui.setVisibility(View.INVISIBLE);
        					Infob.setVisibility(View.INVISIBLE);
        				}
        			});
        		}
        		else{
        			// Records "01" in pack.dat before starting GIQuestions, so the choice is saved
        			// by the time the new activity starts.
        			WritePack(getApplicationContext(),"01");
        			// The view fields are cleared before this activity is left; bgip5 is not among
        			// them.
        			Boboui = null;
        			Bobnon = null;
        			Binfob = null;
        			bgip1 = null;
        			bgip2 = null;
        			bgip3 = null;
        			bgip4 = null;
        			Intent Intent = new Intent(getApplicationContext(), GIQuestions.class);			           
        			startActivity(Intent);
        		}
        	}
        });
        
        // Packs 2 to 4 share the same three-way flow: finished, locked (shop offer) or unlocked
        // (start questions with the pack's code).
        bgip2.setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		ReadPack2(getApplicationContext());
        		// The finished test comes before the lock test, so a file with "Q101" shows the
        		// finished message whether or not it contains "A".
        		if(pack2.contains("Q101")){
        			Binfob.setVisibility(View.VISIBLE);
        			Boboui.setVisibility(View.VISIBLE);
        			Infob.setVisibility(View.VISIBLE);
        			Infob.setText((getString(R.string.packfini)));
        			Boboui.setBackgroundResource(R.color.nbbox);
        			Boboui.setText((getString(R.string.btok)));
        			Boboui.setOnClickListener(new View.OnClickListener() {

        				@Override
        				public void onClick(View v) {
        					Binfob.setVisibility(View.INVISIBLE);
        					Boboui.setVisibility(View.INVISIBLE);
        					Infob.setVisibility(View.INVISIBLE);
        				}
        			});
        		}
        		else{
        			// Locked pack: the overlay asks a yes/no question, with Bobnon made visible as
        			// the second choice.
        			if(!pack2.contains("A")){
        				Binfob.setVisibility(View.VISIBLE);
        				Boboui.setVisibility(View.VISIBLE);
        				Infob.setVisibility(View.VISIBLE);
        				Bobnon.setVisibility(View.VISIBLE);
        				Infob.setText((getString(R.string.gipacknd)));
        				Boboui.setText((getString(R.string.btoui)));
        				Boboui.setBackgroundResource(R.color.nbbox);
            			Bobnon.setText((getString(R.string.btnon)));
            			// "No" only hides all four overlay views and leaves this screen as it was.
            			Bobnon.setOnClickListener(new View.OnClickListener() {

            				@Override
            				public void onClick(View v) {
            					Binfob.setVisibility(View.INVISIBLE);
            					Boboui.setVisibility(View.INVISIBLE);
            					Infob.setVisibility(View.INVISIBLE);
            					Bobnon.setVisibility(View.INVISIBLE);
            				}
            			});
        				// "Yes" leaves for the PShop activity instead of starting the pack.
        				Boboui.setOnClickListener(new View.OnClickListener() {

        					@Override
        					public void onClick(View v) {
        						bgip1 = null;
        						bgip2 = null;
        						Boboui = null;
        						Bobnon = null;
        						Binfob = null;
        						bgip3 = null;
        						bgip4 = null;
        						Intent Intent = new Intent(getApplicationContext(), PShop.class);			           
        						startActivity(Intent);
        					}
        				});
        			}
        			else{
        				// Unlocked and not finished: the view fields are cleared, then "02" is
        				// written to pack.dat before GIQuestions starts.
        				bgip1 = null;
    					bgip2 = null;
    					Boboui = null;
    					Bobnon = null;
    					Binfob = null;
    					bgip3 = null;
    					bgip4 = null;
        				WritePack(getApplicationContext(),"02");
        				Intent Intent = new Intent(getApplicationContext(), GIQuestions.class);			           
        				startActivity(Intent);
        			}
        		}
        	}
        });
        
        // Same flow as pack 2, reading pack3.dat and writing the code "03".
        bgip3.setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		ReadPack3(getApplicationContext());
        		if(pack3.contains("Q101")){
        			Binfob.setVisibility(View.VISIBLE);
        			Boboui.setVisibility(View.VISIBLE);
        			Infob.setVisibility(View.VISIBLE);
        			Infob.setText((getString(R.string.packfini)));
        			Boboui.setBackgroundResource(R.color.nbbox);
        			Boboui.setText((getString(R.string.btok)));
        			Boboui.setOnClickListener(new View.OnClickListener() {

        				@Override
        				public void onClick(View v) {
        					Binfob.setVisibility(View.INVISIBLE);
        					Boboui.setVisibility(View.INVISIBLE);
        					Infob.setVisibility(View.INVISIBLE);
        				}
        			});
        		}
        		else{
        			// The button texts are set in a different order than in the pack 2 handler,
        			// but the overlay shows the same content.
        			if(!pack3.contains("A")){
        				Binfob.setVisibility(View.VISIBLE);
        				Boboui.setVisibility(View.VISIBLE);
        				Infob.setVisibility(View.VISIBLE);
        				Bobnon.setVisibility(View.VISIBLE);
        				Infob.setText((getString(R.string.gipacknd)));
        				Boboui.setBackgroundResource(R.color.nbbox);
            			Bobnon.setText((getString(R.string.btnon)));
            			Boboui.setText((getString(R.string.btoui)));
            			Bobnon.setOnClickListener(new View.OnClickListener() {

            				@Override
            				public void onClick(View v) {
            					Binfob.setVisibility(View.INVISIBLE);
            					Boboui.setVisibility(View.INVISIBLE);
            					Infob.setVisibility(View.INVISIBLE);
            					Bobnon.setVisibility(View.INVISIBLE);
            				}
            			});
        				Boboui.setOnClickListener(new View.OnClickListener() {

        					@Override
        					public void onClick(View v) {
        						bgip1 = null;
        						bgip2 = null;
        						Boboui = null;
        						Bobnon = null;
        						Binfob = null;
        						bgip3 = null;
        						bgip4 = null;
        						Intent Intent = new Intent(getApplicationContext(), PShop.class);			           
        						startActivity(Intent);
        					}
        				});
        			}
        			else{
        				// Code "03" goes to pack.dat only on this unlocked path; the shop path
        				// writes nothing.
        				bgip1 = null;
    					bgip2 = null;
    					Boboui = null;
    					Bobnon = null;
    					Binfob = null;
    					bgip3 = null;
    					bgip4 = null;
        				WritePack(getApplicationContext(),"03");
        				Intent Intent = new Intent(getApplicationContext(), GIQuestions.class);			           
        				startActivity(Intent);
        			}
        		}
        	}
        });
        // Same flow as pack 2, reading pack4.dat and writing the code "04".
        bgip4.setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		ReadPack4(getApplicationContext());
        		if(pack4.contains("Q101")){
        			Binfob.setVisibility(View.VISIBLE);
        			Boboui.setVisibility(View.VISIBLE);
        			Infob.setVisibility(View.VISIBLE);
        			Infob.setText((getString(R.string.packfini)));
        			Boboui.setBackgroundResource(R.color.nbbox);
        			Boboui.setText((getString(R.string.btok)));
        			Boboui.setOnClickListener(new View.OnClickListener() {

        				@Override
        				public void onClick(View v) {
        					Binfob.setVisibility(View.INVISIBLE);
        					Boboui.setVisibility(View.INVISIBLE);
        					Infob.setVisibility(View.INVISIBLE);
        				}
        			});
        		}
        		else{
        			// No "A" in pack4.dat means pack 4 is locked, so the shop is offered.
        			if(!pack4.contains("A")){
        				Binfob.setVisibility(View.VISIBLE);
        				Boboui.setVisibility(View.VISIBLE);
        				Infob.setVisibility(View.VISIBLE);
        				Bobnon.setVisibility(View.VISIBLE);
        				Infob.setText((getString(R.string.gipacknd)));
        				Boboui.setBackgroundResource(R.color.nbbox);
            			Bobnon.setText((getString(R.string.btnon)));
            			Boboui.setText((getString(R.string.btoui)));
            			Bobnon.setOnClickListener(new View.OnClickListener() {

            				@Override
            				public void onClick(View v) {
            					Binfob.setVisibility(View.INVISIBLE);
            					Boboui.setVisibility(View.INVISIBLE);
            					Infob.setVisibility(View.INVISIBLE);
            					Bobnon.setVisibility(View.INVISIBLE);
            				}
            			});
        				Boboui.setOnClickListener(new View.OnClickListener() {

        					@Override
        					public void onClick(View v) {
        						bgip1 = null;
        						bgip2 = null;
        						Boboui = null;
        						Bobnon = null;
        						Binfob = null;
        						bgip3 = null;
        						bgip4 = null;
        						Intent Intent = new Intent(getApplicationContext(), PShop.class);			           
        						startActivity(Intent);
        					}
        				});
        			}
        			else{
        				bgip1 = null;
    					bgip2 = null;
    					Boboui = null;
    					Bobnon = null;
    					Binfob = null;
    					bgip3 = null;
    					bgip4 = null;
        				// Code "04" is written after the fields are cleared; WritePack uses only
        				// its parameters, so this order does not affect it.
        				WritePack(getApplicationContext(),"04");
        				Intent Intent = new Intent(getApplicationContext(), GIQuestions.class);			           
        				startActivity(Intent);
        			}
        		}
        	}
        });
        // The tictac pack has no lock check on tap; instead it needs at least three recorded
        // games, read from multi.dat.
        bgip5.setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		ReadPackTT(getApplicationContext());
        		// "Q051" plays the role that "Q101" plays for the 100-question packs and shows the
        		// finished message.
        		if(packTT.contains("Q051")){
        			Binfob.setVisibility(View.VISIBLE);
        			Boboui.setVisibility(View.VISIBLE);
        			Infob.setVisibility(View.VISIBLE);
        			Infob.setText((getString(R.string.packfini)));
        			Boboui.setBackgroundResource(R.color.nbbox);
        			Boboui.setText((getString(R.string.btok)));
        			Boboui.setOnClickListener(new View.OnClickListener() {

        				@Override
        				public void onClick(View v) {
        					Binfob.setVisibility(View.INVISIBLE);
        					Boboui.setVisibility(View.INVISIBLE);
        					Infob.setVisibility(View.INVISIBLE);
        				}
        			});
        		}
        		else{
        			// multi.dat is read only on this path, so multi is null until the tictac pack
        			// is first tapped unfinished.
        			ReadMulti(getApplicationContext());
        			// Strips every non-digit run, including the '\0' padding left by the 255-char
        			// buffer; for example "2" followed by padding becomes "2".
        			String xmulti = multi.replaceAll("\\D+","");
					// Fewer than three games: the overlay shows how many are still needed, and OK
					// only dismisses it.
					if( Integer.parseInt(xmulti) < 3 ) {
						Binfob.setVisibility(View.VISIBLE);
	        			Boboui.setVisibility(View.VISIBLE);
	        			Infob.setVisibility(View.VISIBLE);
	        			// With xmulti "2", rest is 3 - 2 = 1, and the message reads the
	        			// ptictacparties text, then "1", then the ptictacparties2 text.
	        			int rest = 3 - Integer.parseInt(xmulti);
	        			Infob.setText((getString(R.string.ptictacparties)+" "+String.valueOf(rest)+" "+getString(R.string.ptictacparties2)));
	        			Boboui.setBackgroundResource(R.drawable.nbbox);
	        			Boboui.setText((getString(R.string.btok)));
	        			Boboui.setOnClickListener(new View.OnClickListener() {

	        				@Override
	        				public void onClick(View v) {
	        					Binfob.setVisibility(View.INVISIBLE);
	        					Boboui.setVisibility(View.INVISIBLE);
	        					Infob.setVisibility(View.INVISIBLE);
	        					Bobnon.setVisibility(View.INVISIBLE);
	        				}
	        			});
						
						
					}
					else{
						// Three or more games: the rules text is shown first, and the tictac pack
						// starts only when OK is pressed.
						Binfob.setVisibility(View.VISIBLE);
	        			Boboui.setVisibility(View.VISIBLE);
	        			Infob.setVisibility(View.VISIBLE);
	        			Infob.setText((getString(R.string.ptictacregles)));
	        			Boboui.setBackgroundResource(R.drawable.nbbox);
	        			Boboui.setText((getString(R.string.btok)));
	        			Boboui.setOnClickListener(new View.OnClickListener() {

	        				@Override
	        				public void onClick(View v) {
	        					// "TT" is written to pack.dat before the overlay is hidden and
	        					// GITictac is started.
	        					WritePack(getApplicationContext(),"TT");
	        					Binfob.setVisibility(View.INVISIBLE);
	        					Boboui.setVisibility(View.INVISIBLE);
	        					Infob.setVisibility(View.INVISIBLE);
	        					Bobnon.setVisibility(View.INVISIBLE);
	        					bgip1 = null;
	        					bgip2 = null;
	        					Boboui = null;
	        					Bobnon = null;
	        					Binfob = null;
	        					bgip3 = null;
	        					bgip4 = null;
	        					Intent Intent = new Intent(getApplicationContext(), GITictac.class);			           
	        					startActivity(Intent);
	        				}
	        			});
					}
        			
        		}
        	}
        });

    }
        	/**
        	 * Reads the pack 1 score file into resopack1 and returns it; onCreate uses the field,
        	 * not the return value.
        	 */
        	public String ReadResoPack1( Context context )
        	{ 
        		// result starts as the field's current value and is returned unchanged when read()
        		// raises an exception after the streams are open.
        		String result = resopack1;
        		FileInputStream fIn  = null;
        		InputStreamReader isr   = null;
        		// Ten chars are read in one read() call, which is enough for a short score such as
        		// "100".
        		char[] inputBuffer     = new char[10];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "resopack1.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            // The whole buffer is converted, and trim drops the '\0' padding past the
        	            // chars actually read.
        	            result = new String( inputBuffer ).trim();
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
        	// The field is updated as well as returned, so later checks in onCreate can use
        	// resopack1 directly.
        	resopack1 = result;
            return resopack1;
        	}
        	/**
        	 * Same as ReadResoPack1, for resopack2.dat and the resopack2 field.
        	 */
        	public String ReadResoPack2( Context context )
        	{ 
        		String result = resopack2;
        		FileInputStream fIn  = null;
        		InputStreamReader isr   = null;
        		char[] inputBuffer     = new char[10];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "resopack2.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            // trim() removes the trailing '\0' chars of the unfilled buffer, so "57"
        	            // reads back as "57" and not as ten chars.
        	            result = new String( inputBuffer ).trim();
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
            resopack2 = result;
            return resopack2;
        	}
        	/**
        	 * Same as ReadResoPack1, for resopack3.dat and the resopack3 field.
        	 */
        	public String ReadResoPack3( Context context )
        	{ 
        		String result = resopack3;
        		FileInputStream fIn  = null;  
        		InputStreamReader isr   = null;
        		char[] inputBuffer     = new char[10];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "resopack3.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            result = new String( inputBuffer ).trim();
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
        	        	
                 resopack3 = result;
                 return resopack3; 
        	}
        	/**
        	 * Same as ReadResoPack1, for resopack4.dat and the resopack4 field.
        	 */
        	public String ReadResoPack4( Context context )
        	{ 
        		String result = resopack4;
        		FileInputStream fIn  = null;
        		InputStreamReader isr   = null;
        		char[] inputBuffer     = new char[10];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "resopack4.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            result = new String( inputBuffer ).trim();
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
                resopack4 = result; 
                return resopack4;
        	}
        	/**
        	 * Same as ReadResoPack1, for resopackTT.dat and the resopackTT field; its score is on
        	 * a scale of 50.
        	 */
        	public String ReadResoPackTT( Context context )
        	{ 
        		String result = resopackTT;
        		FileInputStream fIn  = null;
        		InputStreamReader isr   = null;
        		char[] inputBuffer     = new char[10];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "resopackTT.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            result = new String( inputBuffer ).trim();
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
               resopackTT = result; 
               return resopackTT;
        	}
        	/**
        	 * Reads up to 255 chars of pack1.dat into pack1; called only from the pack 1 click
        	 * handler.
        	 */
        	public String ReadPack1( Context context )
        	{ 
        		String result = pack1;
        		FileInputStream fIn  = null;
        		InputStreamReader isr   = null;
        		// The buffer holds at most 255 chars from a single read() call; markers such as
        		// "A" or "Q101" must fall within that range to be found.
        		char[] inputBuffer     = new char[255];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "pack1.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            // Unlike the score readers, there is no trim here: the string is always
        	            // 255 chars long, with '\0' after the data, which contains() ignores.
        	            result = new String( inputBuffer );
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
        	    // Stored in the field so the click handler can test pack1 right after this call.
        	    pack1 = result;    	
                return pack1; 
        	}
        	/**
        	 * Reads pack2.dat into pack2; called once in onCreate for the button style and again
        	 * on every tap of pack 2.
        	 */
        	public String ReadPack2( Context context )
        	{ 
        		String result = pack2;
        		FileInputStream fIn  = null;
        		InputStreamReader isr   = null;
        		char[] inputBuffer     = new char[255];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "pack2.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            result = new String( inputBuffer );
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
        	    pack2 = result;    	
                return pack2; 
        	}
        	 /**
        	  * Back starts GINbPlayers instead of calling super, so this activity is not finished
        	  * by the back key.
        	  */
        	 @Override
             public void onBackPressed() {
                Intent Intent = new Intent(getApplicationContext(), GINbPlayers.class);			           
                startActivity(Intent);
             }
        	/**
        	 * Same as ReadPack2, for pack3.dat and the pack3 field.
        	 */
        	public String ReadPack3( Context context )
        	{ 
        		String result = pack3;
        		FileInputStream fIn  = null;  
        		InputStreamReader isr   = null;
        		char[] inputBuffer     = new char[255];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "pack3.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            result = new String( inputBuffer );
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
        	        	
                 pack3 = result;
                 return pack3; 
        	}
        	/**
        	 * Same as ReadPack2, for pack4.dat and the pack4 field.
        	 */
        	public String ReadPack4( Context context )
        	{ 
        		String result = pack4;
        		FileInputStream fIn  = null;
        		InputStreamReader isr   = null;
        		char[] inputBuffer     = new char[255];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "pack4.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            result = new String( inputBuffer );
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
                pack4 = result; 
                return pack4;
        	}
        	/**
        	 * Same as ReadPack2, for packTT.dat and the packTT field, which is checked for "A" in
        	 * onCreate and for "Q051" on tap.
        	 */
        	public String ReadPackTT( Context context )
        	{ 
        		String result = packTT;
        		FileInputStream fIn  = null;
        		InputStreamReader isr   = null;
        		char[] inputBuffer     = new char[255];
        	    try { 
        	            // Open the pack file for reading    
        	            fIn = context.openFileInput( "packTT.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            isr.read( inputBuffer );
        	            result = new String( inputBuffer );
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
               packTT = result; 
               return packTT;
        	}
        	/**
        	 * Saves the chosen pack code ("01" to "04" or "TT") as the whole content of pack.dat
        	 * in app-private storage; the parameter shadows the pack field, which stays untouched.
        	 */
        	public void WritePack( Context context, String pack ) 
        	{
        		FileOutputStream fOut   = null;
        		OutputStreamWriter osw   = null; 
        		// This File uses a relative path, and the PrintWriter block below writes an empty
        		// string to it; any exception there is ignored and the second block runs anyway.
        		File dir = new File ("pack.dat");
        		    try{
        		        PrintWriter writer = new PrintWriter(dir);
        		        writer.print("");
        		        writer.close();
        		   
        		    } catch (Exception e){
        		        }
        	    try { 
        	            // MODE_PRIVATE replaces the existing content, so after the write the file
        	            // holds only the new code, such as "02".
        	            fOut = context.openFileOutput("pack.dat", MODE_PRIVATE); 
        	            osw = new OutputStreamWriter(fOut);
        	            osw.write( pack );
        	            // flush() pushes the buffered chars to the stream before the close calls
        	            // in finally.
        	            osw.flush(); 
        	          }catch (Exception e) { 
        	          }
        	    finally { 
        	            try { 
        	                osw.close(); 
        	                fOut.close(); 
        	            }catch( IOException e ) {            }    
        	     } 
        	}
        	
        	/**
        	 * Reads multi.dat into multi and returns it; the tictac click handler then keeps only
        	 * its digits to count games played.
        	 */
        	public String ReadMulti( Context context ){
        		String result = multi;
        		FileInputStream fIn  = null;
        		InputStreamReader isr   = null;
        		char[] inputBuffer     = new char[255];

        	    try { 
        	            // Open the multi file for reading    
        	            fIn = context.openFileInput( "multi.dat");
        	            // Create a new Input Stream Reader 
        	            isr = new InputStreamReader ( fIn );
        	            // One read() of at most 255 chars; the untrimmed result still parses,
        	            // because the caller removes every non-digit.
        	            isr.read( inputBuffer );
        	            result = new String( inputBuffer );
        	      // catch any exception 
        	          }catch ( Exception e) { 
        	      }
        	    finally { 
        	            try { 
        	                isr.close();
        	                fIn.close();
        	            }catch( IOException e ) {            }    
        	     }
               multi = result; 
               return multi;
         }
}
