/*
 * Sets up the game's start screen and, the first time the app runs, seeds a set of small text
 * files in the app's private storage. onCreate styles the widgets and writes each missing file
 * with its starting value. It then resets the TT pack position when it has reached one value, and
 * wires the play, shop and how-to-play buttons. The how-to-play button opens an overlay of help,
 * rules and about panels whose state is tracked by quitter, which the back button reads. Each file
 * has its own Write method, and some have a Read method that fills a field of the same name.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class MainActivity extends Activity 
{
	
	/**
	 * Background image view; it is only touched when it is cleared before another screen opens.
	 */
	ImageView Pop;
	Button bbplay;
	Button bpshop;
	Button Binfo;
	Button Bhtp;
	Button Info;
	Button Info2;
	Button Info3;
	Button Infor;
	TextView Infoh;
	TextView ttvnbjoueur;
	TextView ttvtemps;
	/**
	 * True while no help overlay is open. Bhtp sets it false, and each close path sets it back to
	 * true. onBackPressed uses it to choose between closing the overlay and sending the app to the
	 * background.
	 */
	Boolean quitter;
	/**
	 * These fields hold the text last loaded by the matching Read method. That text is the whole
	 * 255-char read buffer, padded with NUL characters after the file's content. The Write methods
	 * take parameters with the same names, which shadow these fields, so writing a file does not
	 * change the field.
	 */
	String pack1=null;
	String pack2=null;
	String pack3=null;
	String pack4=null;
	String resopack1=null;
	String resopack2=null;
	String resopack4=null;
	String packTT=null;
	String points=null;
	String reset=null;
	String resopackTT=null;
	String multi=null;
	String tempstt=null;
	String indicestate=null;
	/**
	 * Declared here, but never assigned or used in this class.
	 */
	private InterstitialAd mInterstitialAd;
	String indicettstate=null;
	
	
	/**
	 * Runs once per creation of the activity. It styles the UI, seeds any missing data files,
	 * adjusts the TT pack and registers the button listeners, in that order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// reset.dat is rewritten with "true" on every creation, unlike the other files, which are
		// written only when absent.
		WriteReset(getApplicationContext(),"true");
		
		ttvtemps=(TextView) findViewById(R.id.tvtemps);
		Pop=(ImageView) findViewById(R.id.fondpop);
		Infoh=(TextView) findViewById(R.id.infoh);
		ttvnbjoueur=(TextView) findViewById(R.id.tvnbjoueur);
		Infor=(Button) findViewById(R.id.infor);
		
		bpshop=(Button) findViewById(R.id.pshop);
		bbplay=(Button) findViewById(R.id.bplay);
		Binfo=(Button) findViewById(R.id.binfo);
		Info2=(Button) findViewById(R.id.info2);
		Info=(Button) findViewById(R.id.info);
		Info3=(Button) findViewById(R.id.info3);
		Bhtp=(Button) findViewById(R.id.bhtplay);
		
		// The bold font is loaded from assets and applied to every text view and button except
		// bpshop and Binfo.
		String font_path2 = "fonts/AMBLE-BOLD.TTF";
	    Typeface TF2 = Typeface.createFromAsset(getAssets(), font_path2);
	    
	    ttvtemps.setTypeface(TF2);
	    Info.setTypeface(TF2);
	    Info2.setTypeface(TF2);
	    Info3.setTypeface(TF2);
	    ttvnbjoueur.setTypeface(TF2);
	    Infoh.setTypeface(TF2);
	    Infor.setTypeface(TF2);
	    bbplay.setTypeface(TF2);
	    Bhtp.setTypeface(TF2);
	    
	    // The overlay widgets start hidden; only the Bhtp listener below shows them.
	    Binfo.setVisibility(View.INVISIBLE);
	    Info2.setVisibility(View.INVISIBLE);
	    Info.setVisibility(View.INVISIBLE);
	    Info3.setVisibility(View.INVISIBLE);
	    Infoh.setVisibility(View.INVISIBLE);
	    Infor.setVisibility(View.INVISIBLE);
	    
	    Info.setText(getString(R.string.helpgame));
		bbplay.setText(getString(R.string.giplay));
		Bhtp.setText(getString(R.string.gihtp));
		Info2.setText(getString(R.string.helprules));
		Info3.setText(getString(R.string.helpus));
		
		// The leading blank lines push the label text down inside its view, and the gravity calls
		// below centre it.
		ttvtemps.setText(" \n"+getString(R.string.gitemps));
		ttvnbjoueur.setText(" \n \n"+getString(R.string.ginbb));
		
		ttvtemps.setGravity(Gravity.CENTER);
		ttvnbjoueur.setGravity(Gravity.CENTER);
		
		// The activity starts with no overlay open, so a first back press sends the app to the
		// background.
		quitter=true;
		
		// PREPARATION DES PACKS
		File file = new File(getApplicationContext().getFilesDir(), "pack1.dat");
		// Each file is seeded only when absent, so values saved in later sessions survive
		// restarts. getFilesDir() is the same directory that openFileOutput writes to, so this
		// check sees the files the Write methods create.
		if(!file.exists()) 
		{ 
			// pack1 starts from "AQ001", while packs 2, 3, 4 and TT start from "Q001".
			WritePack1(getApplicationContext(), "AQ001"); 
		}
		
		
				File file2 = new File(getApplicationContext().getFilesDir(), "pack2.dat");
				if(!file2.exists()) 
				{ 
					WritePack2(getApplicationContext(), "Q001");
				}
		
		
				File file3 = new File(getApplicationContext().getFilesDir(), "pack3.dat");
				if(!file3.exists()) 
				{ 
					WritePack3(getApplicationContext(), "Q001"); 
				}
		
		
		File file4 = new File(getApplicationContext().getFilesDir(), "pack4.dat");
		if(!file4.exists()) 
		{ 
			WritePack4(getApplicationContext(), "Q001"); 
		}		
		
		File fileTT = new File(getApplicationContext().getFilesDir(), "packTT.dat");
		if(!fileTT.exists()) 
		{ 
			WritePackTT(getApplicationContext(), "Q001"); 
		}
		
		
		// PREPARATION DES RESULTATS
		File file11 = new File(getApplicationContext().getFilesDir(), "resopack1.dat");
		if(!file11.exists()) 
		{ 
			// All five result files start at "000".
			WriteResoPack1(getApplicationContext(), "000"); 
		}
		
		File file12 = new File(getApplicationContext().getFilesDir(), "resopack2.dat");
		if(!file12.exists()) 
		{ 
			WriteResoPack2(getApplicationContext(), "000");
		}
		
		File file13 = new File(getApplicationContext().getFilesDir(), "resopack3.dat");
		if(!file13.exists()) 
		{ 
			WriteResoPack3(getApplicationContext(), "000"); 
		}
		
		File file14 = new File(getApplicationContext().getFilesDir(), "resopack4.dat");
		if(!file14.exists()) 
		{ 
			WriteResoPack4(getApplicationContext(), "000");
		}
		
		File file15 = new File(getApplicationContext().getFilesDir(), "resopackTT.dat");
		if(!file15.exists()) 
		{ 
			WriteResoPackTT(getApplicationContext(), "000");
		}
		
		File fileindice = new File(getApplicationContext().getFilesDir(), "indicestate.dat");
		if(!fileindice.exists()) 
		{ 
			// The hint state file starts as the text "false".
			WriteIndicestate(getApplicationContext(), "false"); 
		}
		
		// PREPARATION POINTS
		File file5 = new File(getApplicationContext().getFilesDir(), "points.dat");
		if(!file5.exists()) 
		{ 
			// The points file starts as "10"; it is stored as text, not as a number.
			WritePoints(getApplicationContext(), "10");
		}
		// PREPARATION FICHIER MULTI
		File file6 = new File(getApplicationContext().getFilesDir(), "multi.dat");
		if(!file6.exists()) 
		{ 
			// multi.dat starts at "0", and tempstt.dat below starts at "Z".
			WriteMulti(getApplicationContext(), "0");
		}
		
		// PREPARATION TEMPSTT
		File file9 = new File(getApplicationContext().getFilesDir(), "tempstt.dat");
		if(!file9.exists()) 
		{ 
			WriteTempsTT(getApplicationContext(), "Z");
		}
		
		
		// Restart the TT pack when it stands at AQ050 (but not AQ050B)
		ReadPackTT(getApplicationContext());
		// contains() is used because packTT holds the NUL-padded 255-char buffer, so equals()
		// would never match. The second test is needed because "AQ050B" also contains "AQ050". So
		// "AQ050" resets to "AQ001", while "AQ050B" and "Q001" are left unchanged. packTT must be
		// non-null here, which holds only if ReadPackTT succeeded.
		if (packTT.contains("AQ050") && !packTT.contains("AQ050B"))
		{
				WritePackTT(getApplicationContext(), "AQ001");
		}
	    
	    // Opens the player-count screen.
	    bbplay.setOnClickListener(new OnClickListener()
	    {
	    	 @Override
	    	 public void onClick(View v)
			 {
	    		// The view references are dropped before leaving. Any listener or onBackPressed
	    		// that runs afterwards on this instance would find these fields null.
	    		bbplay = null;
	 			bpshop = null;
	 			Bhtp = null;
	 			Binfo = null;
	 			Info2 = null;
	 			Info = null;
	 			Info3 = null;
	 			Infor = null;
	 			Pop = null;
	 			
	             Intent i = new Intent(getApplicationContext(), GINbPlayers.class);
	         	 startActivity(i);
	         	 // Runs after startActivity. It clears drawable callbacks and strips every child
	         	 // view from the root layout pgrl, so this screen's view tree is empty if the
	         	 // activity is shown again.
	         	 unbindDrawables(findViewById(R.id.pgrl));

	        	}
	    });
	    
	    // Opens the help menu and marks the overlay as open. Its inner listeners are registered
	    // anew on each tap, and each setOnClickListener call replaces the previous listener on
	    // that view.
	    Bhtp.setOnClickListener(new OnClickListener()
	    {
	    	 @Override
	    	 public void onClick(View v)
			 {
	    		quitter=false;
	    		
	    		Binfo.setVisibility(View.VISIBLE);
			      Info2.setVisibility(View.VISIBLE);
			      Info.setVisibility(View.VISIBLE);
			      Info3.setVisibility(View.VISIBLE);
			      
			      // Binfo's first role is to close the help menu itself.
			      Binfo.setOnClickListener(new OnClickListener()
	        	    {
	        	    	@Override
	        	    	public void onClick(View v)
	        			{
	        				quitter=true;
	        				Binfo.setVisibility(View.INVISIBLE);
	        				Info2.setVisibility(View.INVISIBLE);
	        				Info.setVisibility(View.INVISIBLE);
	        				Info3.setVisibility(View.INVISIBLE);
	        			}
	        	    });
	             
	             
	             // Opens the rules screen, passing a Bundle whose "key" entry is 0.
	             Info2.setOnClickListener(new OnClickListener()
	    	        {
	    	        	@Override
	    	        	public void onClick(View v)
	    				{
	    					// quitter is reset before leaving, so the flag does not stay false
	    					// while the rules screen is open.
	    					quitter=true;
	    					
	    					bbplay = null;
	            	 		bpshop = null;
	            	 		Bhtp = null;
	            	 		Binfo = null;
	            	 		Info2 = null;
	            	 		Info = null;
	            	 		Info3 = null;
	            	 		Infor = null;
	            	 		Pop = null;
	    					
	    					Intent i = new Intent(getApplicationContext(), GIRules.class);
	    					Bundle nbj = new Bundle();
	    					nbj.putInt("key",0);
	    					i.putExtras(nbj);
	    					startActivity(i);
	    					unbindDrawables(findViewById(R.id.pgrl));
	    				}
	    		    });
	             
	             // Swaps the menu entries for the about panel: Infoh holds the text and Infor
	             // becomes a close button.
	             Info3.setOnClickListener(new OnClickListener()
	     	        {
	     	        	@Override
	     	        	public void onClick(View v)
	     				{
	     					
	     					Info2.setVisibility(View.INVISIBLE);
	     					Info.setVisibility(View.INVISIBLE);
	     					Info3.setVisibility(View.INVISIBLE);
	     					
	     					Infoh.setVisibility(View.VISIBLE);
	     					Infor.setVisibility(View.VISIBLE);
	     					
	     					Infor.setText(getString(R.string.helpquit));
	     					Infoh.setText(getString(R.string.aboutPB));
	     					
	     					// Infor and Binfo get identical close handlers here, so either one
	     					// hides the about panel.
	     					Infor.setOnClickListener(new OnClickListener()
	     	        	    {
	     	        	    	@Override
	     	        	    	public void onClick(View v)
	     	        			{
	     	        				quitter=true;
	     	        				Infoh.setVisibility(View.INVISIBLE);
	     	        				Infor.setVisibility(View.INVISIBLE);
	     	        				Binfo.setVisibility(View.INVISIBLE); 
	     	        				
	     	        			}
	     	        	    });
	     					
	     					// This replaces the menu-level Binfo listener, so Binfo now closes the
	     					// about panel rather than the menu.
	     					Binfo.setOnClickListener(new OnClickListener()
	     	        	    {
	     	        	    	@Override
	     	        	    	public void onClick(View v)
	     	        			{
	     	        				quitter=true;
	     	        				Infoh.setVisibility(View.INVISIBLE);
	     	        				Infor.setVisibility(View.INVISIBLE);
	     	        				Binfo.setVisibility(View.INVISIBLE); 
	     	        				
	     	        			}
	     	        	    });
	     				}
	     		    });
	             
	             
	             // Shows a four-page help text. Infor acts as the next button, and each page
	             // number is prefixed to the text.
	             Info.setOnClickListener(new OnClickListener()
	     	        {
	     	        	@Override
	     	        	public void onClick(View v)
	     				{
	     					
	     	        		Info2.setVisibility(View.INVISIBLE);
		     				Info.setVisibility(View.INVISIBLE);
		     				Info3.setVisibility(View.INVISIBLE);
		     				
		     				Infoh.setVisibility(View.VISIBLE);
		     				Infor.setVisibility(View.VISIBLE);
		     				
		     				Infor.setText(getString(R.string.helpsuit));
		     				// The "(1/4)" prefix and the trailing blank lines are added around the
		     				// string resource.
		     				Infoh.setText("(1/4)\n"+getString(R.string.helpgame2)+"\n \n");
	     					
		     				// Closing is disabled until the last help page
		     				Binfo.setOnClickListener(new OnClickListener()
	             	        {
	             	        	@Override
	             	        	public void onClick(View v)
	             				{
	             	        		
	             	        	}
	             			});
	             			
		     				// Each tap replaces Infor's own listener with the one for the next
		     				// page. Tap 1 shows 2/4, tap 2 shows 3/4, and tap 3 shows 4/4,
		     				// relabels Infor with the quit text and installs the closing handlers.
		     				Infor.setOnClickListener(new OnClickListener()
	             	        {
	             	        	@Override
	             	        	public void onClick(View v)
	             				{

	             					Infoh.setText("(2/4)\n"+getString(R.string.helpgame3)+"\n \n");
	             					// This is nested inside the page-2 handler, so it exists only
	             					// after the first tap.
	             					Infor.setOnClickListener(new OnClickListener()
	             	        	    {
	             	        	    	@Override
	             	        	    	public void onClick(View v)
	             	        			{

	             	        				Infoh.setText("(3/4)\n"+getString(R.string.helpgame4)+"\n \n");
	             	        				Infor.setOnClickListener(new OnClickListener()
	             	        	        	    {
	             	        	        	    	@Override
	             	        	        	    	public void onClick(View v)
	             	        	        			{

	             	        	        				// Only the last page relabels Infor; pages 1 to 3
	             	        	        				// keep the "next" label set when the help opened.
	             	        	        				Infor.setText(getString(R.string.helpquit));
	             	        	        				Infoh.setText("(4/4)\n"+getString(R.string.helpgame5)+"\n \n");
	             	        	        				
	             	        	        				// On the last page Infor closes the overlay instead
	             	        	        				// of advancing.
	             	        	        				Infor.setOnClickListener(new OnClickListener()
	             	        	                	    {
	             	        	                	    	@Override
	             	        	                	    	public void onClick(View v)
	             	        	                			{
	             	        	                				
	             	        	                				Infoh.setVisibility(View.INVISIBLE);
	             	        	                				Infor.setVisibility(View.INVISIBLE);
	             	        	                				quitter=true;
	             	        	         	        			Binfo.setVisibility(View.INVISIBLE);
	             	        	                			}
	             	        	                	    });
	             	        	        				
	             	        	        				// Binfo gets a real close handler again, replacing
	             	        	        				// the no-op it held while on pages 1 to 3.
	             	        	        				Binfo.setOnClickListener(new OnClickListener()
	             	        	                	    {
	             	        	                	    	@Override
	             	        	                	    	public void onClick(View v)
	             	        	                			{
	             	        	                				
	             	        	                				
	             	        	                				Infoh.setVisibility(View.INVISIBLE);
	             	        	         				Infor.setVisibility(View.INVISIBLE);
	             	        	                				quitter=true;
	             	        	         	        			Binfo.setVisibility(View.INVISIBLE);
	             	        	                			}
	             	        	                	    });
	             	        	        				
	             	        	        				
	             	        	        			}
	             	        	        	    });
	             	        				
	             	        				
	             	        				
	             	        			}
	             	        	    });
	             	            
	             	        		
	             				}
	             			});
	     					
	     				}
	     		    });
		        }	 
	    });
	    
	    // Opens the shop screen, with the same reference clearing and view unbinding as the play
	    // button.
	    bpshop.setOnClickListener(new OnClickListener()
	    {
	    	 @Override
	    	 public void onClick(View v)
			 {
	    		 
	    		 	bbplay = null;
	 	 			bpshop = null;
	 	 			Bhtp = null;
	 	 			Binfo = null;
	 	 			Info2 = null;
	 	 			Info = null;
	 	 			Info3 = null;
	 	 			Infor = null;
	 	 			Pop = null;
					
	             Intent i = new Intent(getApplicationContext(), PShop.class);
	            
	         	 startActivity(i);
	         	 
	         	unbindDrawables(findViewById(R.id.pgrl));
	         	 
	         	 
	        	}
	    });
		
	}
	
	/**
	 * Unbinds the root layout's drawables and child views when the activity is destroyed.
	 */
	@Override
	  protected void onDestroy() {
	    super.onDestroy();

	    unbindDrawables(findViewById(R.id.pgrl));
	    // System.gc() only requests a garbage collection; the runtime may ignore it.
	    System.gc();
	  }
	 
	  
	  /**
	   * Back press closes the overlay first; it leaves the app only when no overlay is open.
	   */
	  @Override
	  public void onBackPressed()
	  {
		  
		
		  
		  // quitter is a Boolean object, so this comparison unboxes it and needs it non-null;
		  // every path in the shown code assigns true or false.
		  if(quitter!=true)
		  {
			  // Closing through back resets the flag and hides every overlay widget, whichever
			  // panel was showing.
			  quitter=true;
			  Binfo.setVisibility(View.INVISIBLE);
				Info2.setVisibility(View.INVISIBLE);
				Info.setVisibility(View.INVISIBLE);
				Info3.setVisibility(View.INVISIBLE);
				Infoh.setVisibility(View.INVISIBLE);
				Infor.setVisibility(View.INVISIBLE);
		  }
		  else
		  {
			    Binfo.setVisibility(View.INVISIBLE);
				Info2.setVisibility(View.INVISIBLE);
				Info.setVisibility(View.INVISIBLE);
				Info3.setVisibility(View.INVISIBLE);
				Infoh.setVisibility(View.INVISIBLE);
				Infor.setVisibility(View.INVISIBLE);

				// moveTaskToBack(true) sends the whole task to the background whether or not this
				// activity is its root, so the activity is not finished.
				this.moveTaskToBack(true);
		  }
		   
	  }
	  
	  
	//METHODES
		  
			public void WriteMulti(Context context, String multi)
			{
			    // Stores the multi value as text in multi.dat. Every Write method in this class
			    // follows the same pattern, with only the file name and value changed.
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    // new File with a bare name resolves against the process working directory, not
			    // getFilesDir(). Emptying it with a PrintWriter therefore touches a different file
			    // from the one written next, and any failure here is swallowed.
			    File file = new File("multi.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        // openFileOutput in MODE_PRIVATE replaces any existing contents of the file in
			        // the app's private files directory, so the value written is the whole new
			        // content.
			        fOut = context.openFileOutput("multi.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        // The writer uses the platform default charset, and the Read methods decode
			        // with the same default.
			        osw.write(multi);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            // The writer is closed before its underlying stream; close errors are
			            // ignored.
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
			
			/**
			 * Stores the hint state text in indicestate.dat, replacing what was there.
			 */
			public void WriteIndicestate(Context context, String indicestate)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("indicestate.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("indicestate.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(indicestate);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  /**
		   * Stores the pack 1 result text in resopack1.dat.
		   */
		  public void WriteResoPack1(Context context, String resopack1)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("resopack1.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("resopack1.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(resopack1);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  /**
		   * Stores the pack 2 result text in resopack2.dat.
		   */
		  public void WriteResoPack2(Context context, String resopack2)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("resopack2.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("resopack2.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(resopack2);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  /**
		   * Stores the pack 3 result text in resopack3.dat. Its parameter shadows no field,
		   * because this class declares no resopack3 field.
		   */
		  public void WriteResoPack3(Context context, String resopack3)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("resopack3.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("resopack3.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(resopack3);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  /**
		   * Stores the pack 4 result text in resopack4.dat.
		   */
		  public void WriteResoPack4(Context context, String resopack4)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("resopack4.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("resopack4.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(resopack4);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  /**
		   * Stores the TT pack result text in resopackTT.dat.
		   */
		  public void WriteResoPackTT(Context context, String resopackTT)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("resopackTT.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("resopackTT.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(resopackTT);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  /**
		   * Stores the pack 1 position text in pack1.dat. onCreate calls this only when the file
		   * does not yet exist.
		   */
		  public void WritePack1(Context context, String pack1)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("pack1.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("pack1.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(pack1);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  /**
		   * Loads pack1.dat into the pack1 field and returns that field. If opening or reading
		   * throws, the exception is swallowed and the field keeps whatever it held before, null
		   * at first.
		   */
		  public String ReadPack1(Context context)
			{
			    FileInputStream fIn = null;
			    InputStreamReader isr = null;
			    char[] inputBuffer = new char[255];
			    
			    try
			    {
			        fIn = context.openFileInput("pack1.dat");
			        isr = new InputStreamReader(fIn);
			        // A single read() call fills as much of the buffer as it gets in one go; its
			        // return count is not used.
			        isr.read(inputBuffer);
			      
			        // Uses the whole buffer, so the result is always 255 chars long: "AQ001"
			        // becomes "AQ001" followed by 250 NULs. Callers therefore need contains() or
			        // trimming rather than equals().
			        pack1 = new String(inputBuffer);
			        
			        
			    }
			    catch (Exception e)
			    {

			     
			    }

			    finally
			    {
			        try
			        {
			        	isr.close();
			            fIn.close();
			        	
			        }
			        catch (IOException e)
			        {

			        }
			    }

			    return pack1;

			}
		  
		  
	   
		  /**
		   * Stores the pack 2 position text in pack2.dat.
		   */
		  public void WritePack2(Context context, String pack2)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("pack2.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("pack2.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(pack2);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  /**
		   * Loads pack2.dat into pack2 in the same way as ReadPack1, returning a 255-char
		   * NUL-padded string or the previous value on failure.
		   */
		  public String ReadPack2(Context context)
			{
			    FileInputStream fIn = null;
			    InputStreamReader isr = null;
			    char[] inputBuffer = new char[255];
			    
			    try
			    {
			        fIn = context.openFileInput("pack2.dat");
			        isr = new InputStreamReader(fIn);
			        isr.read(inputBuffer);
			      
			        pack2 = new String(inputBuffer);
			        
			        
			    }
			    catch (Exception e)
			    {

			     
			    }

			    finally
			    {
			        try
			        {
			        	isr.close();
			            fIn.close();
			        	
			        }
			        catch (IOException e)
			        {

			        }
			    }

			    return pack2;

			}
		  
		  
		  /**
		   * Stores the pack 3 position text in pack3.dat.
		   */
		  public void WritePack3(Context context, String pack3)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("pack3.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("pack3.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(pack3);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  /**
		   * Loads pack3.dat into pack3 in the same way as ReadPack1.
		   */
		  public String ReadPack3(Context context)
			{
			    FileInputStream fIn = null;
			    InputStreamReader isr = null;
			    char[] inputBuffer = new char[255];
			    
			    try
			    {
			        fIn = context.openFileInput("pack3.dat");
			        isr = new InputStreamReader(fIn);
			        isr.read(inputBuffer);
			      
			        pack3 = new String(inputBuffer);
			        
			        
			    }
			    catch (Exception e)
			    {

			     
			    }

			    finally
			    {
			        try
			        {
			        	isr.close();
			            fIn.close();
			        	
			        }
			        catch (IOException e)
			        {

			        }
			    }

			    return pack3;

			}
		  
		  
		  /**
		   * Stores the pack 4 position text in pack4.dat.
		   */
		  public void WritePack4(Context context, String pack4)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("pack4.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("pack4.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(pack4);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  /**
		   * Loads pack4.dat into pack4 in the same way as ReadPack1.
		   */
		  public String ReadPack4(Context context)
			{
			    FileInputStream fIn = null;
			    InputStreamReader isr = null;
			    char[] inputBuffer = new char[255];
			    
			    try
			    {
			        fIn = context.openFileInput("pack4.dat");
			        isr = new InputStreamReader(fIn);
			        isr.read(inputBuffer);
			      
			        pack4 = new String(inputBuffer);
			        
			        
			    }
			    catch (Exception e)
			    {

			     
			    }

			    finally
			    {
			        try
			        {
			        	isr.close();
			            fIn.close();
			        	
			        }
			        catch (IOException e)
			        {

			        }
			    }

			    return pack4;

			}
		  
		  
		  /**
		   * Stores the TT pack position text in packTT.dat; onCreate also calls it to restart the
		   * pack at "AQ001".
		   */
		  public void WritePackTT(Context context, String packTT)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("packTT.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("packTT.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(packTT);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  /**
		   * Loads packTT.dat into packTT, which onCreate then inspects. The result is the 255-char
		   * padded buffer, or the previous field value if reading failed.
		   */
		  public String ReadPackTT(Context context)
			{
			    FileInputStream fIn = null;
			    InputStreamReader isr = null;
			    char[] inputBuffer = new char[255];
			    
			    try
			    {
			        fIn = context.openFileInput("packTT.dat");
			        isr = new InputStreamReader(fIn);
			        isr.read(inputBuffer);
			      
			        packTT = new String(inputBuffer);
			        
			        
			    }
			    catch (Exception e)
			    {

			     
			    }

			    finally
			    {
			        try
			        {
			        	isr.close();
			            fIn.close();
			        	
			        }
			        catch (IOException e)
			        {

			        }
			    }

			    return packTT;

			}
		  
		  /**
		   * Stores the points total as text in points.dat.
		   */
		  public void WritePoints(Context context, String points)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("points.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("points.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(points);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  /**
		   * Loads reset.dat into the reset field in the same way as the pack readers; onCreate
		   * writes this file as "true" first.
		   */
		  public String ReadReset(Context context)
			{
			    FileInputStream fIn = null;
			    InputStreamReader isr = null;
			    char[] inputBuffer = new char[255];
			    
			    try
			    {
			        fIn = context.openFileInput("reset.dat");
			        isr = new InputStreamReader(fIn);
			        isr.read(inputBuffer);
			      
			        reset = new String(inputBuffer);
			        
			        
			    }
			    catch (Exception e)
			    {

			     
			    }

			    finally
			    {
			        try
			        {
			        	isr.close();
			            fIn.close();
			        	
			        }
			        catch (IOException e)
			        {

			        }
			    }

			    return reset;

			}
		  
		  /**
		   * Stores the reset flag text in reset.dat; onCreate calls it with "true" on every
		   * creation.
		   */
		  public void WriteReset(Context context, String reset)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("reset.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("reset.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(reset);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  
		  
		  
		  /**
		   * Stores the TT time text in tempstt.dat.
		   */
		  public void WriteTempsTT(Context context, String tempstt)
			{
			    FileOutputStream fOut = null;
			    OutputStreamWriter osw = null;


			    File file = new File("tempstt.dat");
			    try
			    {
			        PrintWriter writer = new PrintWriter(file);
			        writer.print("");
			        writer.close();
			    }
			    catch (Exception e)
			    {

			    }

			    try
			    {
			        fOut = context.openFileOutput("tempstt.dat", Context.MODE_PRIVATE);
			        osw = new OutputStreamWriter(fOut);
			        osw.write(tempstt);
			        osw.flush();
			    }

			    catch (Exception e)
			    {

			    }

			    finally
			    {
			        try
			        {
			            osw.close();
			            fOut.close();
			        }
			        catch (IOException e)
			        {

			        }
			    }
			}
		  
		  
		  /**
		   * Walks a view tree depth-first, detaching background drawables and emptying each
		   * container.
		   */
		  private void unbindDrawables(View view)
		  {
				// Clearing the callback stops the drawable from keeping a reference back to its
				// view.
				if ((view.getBackground() != null)) view.getBackground().setCallback(null);
			  
			  // AdapterView subclasses are skipped because their removeAllViews throws
			  // UnsupportedOperationException; their children are also not visited.
			  if (view instanceof ViewGroup && !(view instanceof AdapterView))
			  {
			    // Children are unbound before removeAllViews, since the child count drops to zero
			    // once they are removed.
			    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			    {
			      unbindDrawables(((ViewGroup) view).getChildAt(i));
			    }
			    ((ViewGroup) view).removeAllViews();
			  }
		  }
}
