/*
 * Shows a shop screen where the player spends 50 points to unlock pack 2, 3 or 4, with the balance
 * and each pack's bought state kept in small app-private files. onCreate reads those files into
 * the String fields, labels each pack button as buyable or bought, and attaches click handlers.
 * Tapping an unbought pack shows a shared confirm panel and rebinds its yes/no buttons to that
 * pack. Confirming re-reads points.dat, deducts 50 and writes both the new balance and the pack
 * marker. The Read and Write methods are the only code that touches the files; the handlers rely
 * on the fields they fill.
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

public class PShop extends Activity{
	TextView ttvgiqshop ;
	TextView ttvgiscrollshop ;
	TextView Infoshop ;
	Button bgis2 ;
	Button Bouishop ;
	Button Binfoshop ;
	Button Bnonshop ;
	Button bgis3 ;
	Button bgis4 ;
	Button bgis5 ;
	Button Cpoint ;
	Button Cpoint2 ;
	/**
	 * Raw contents of the pack files; a value containing "A" counts as bought, and a purchase
	 * writes "AQ001", which passes that test.
	 */
	String pack2 = null ;
	String pack3 = null ;
	String pack4 = null ;
	String pack = null ;
	/**
	 * Raw contents of points.dat as filled by ReadPoints, padded with '\0' up to 255 chars, so
	 * every reader strips non-digits before using it.
	 */
	String points = null ;
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.pshop);
         
         HorizontalScrollView Hsv = (HorizontalScrollView) findViewById(R.id.ScrollView02shop);
         Hsv.setHorizontalScrollBarEnabled(false);
         
         
         ttvgiqshop = (TextView) findViewById (R.id.tvshop);
         ttvgiscrollshop = (TextView) findViewById (R.id.tvgiscrollshop);
         
         //Définition d'une police à l'aide d'un fichier ttf
         Typeface tf2 = null;
         // One bold font, loaded from the APK assets, is reused for the title, the pack buttons,
         // the yes/no buttons and the info text.
         String fontPath2 = "fonts/AMBLE-BOLD.TTF";
         tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
         ttvgiqshop.setTypeface(tf2);
         ttvgiqshop.setText(getString(R.string.achat));
         ttvgiqshop.setTypeface(tf2);
         ttvgiscrollshop.setText(getString(R.string.giscrollspack));
         
         Cpoint = (Button) findViewById(R.id.cpointshop);
         Cpoint2 = (Button) findViewById(R.id.cpoint2shop);
         
         Binfoshop = (Button) findViewById(R.id.binfoshop);
        
         Bouishop = (Button) findViewById(R.id.bouishop);
         Bouishop.setTypeface(tf2);
         Bouishop.setTextColor(Color.parseColor("#ffffff"));
         
         Bnonshop = (Button) findViewById(R.id.bnonshop);
         Bnonshop.setTypeface(tf2);
         Bnonshop.setTextColor(Color.parseColor("#ffffff"));
         
         Infoshop = (TextView) findViewById(R.id.infoshop);
         Infoshop.setTypeface(tf2);
         
         
        // The confirm panel is made of these four views, which are always shown and hidden
        // together; it stays hidden until an unbought pack is tapped.
        Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
		Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
		Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
		Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
         
         
         bgis2 = (Button) findViewById(R.id.gis2);
         bgis2.setTypeface(tf2);
         bgis3 = (Button) findViewById(R.id.gis3);
         bgis3.setTypeface(tf2);
         bgis4 = (Button) findViewById(R.id.gis4);
         bgis4.setTypeface(tf2);
         
         Bouishop.setText(getString(R.string.btoui));
         Bnonshop.setText(getString(R.string.btnon));
         
         bgis2.setTextColor(Color.parseColor("#ffffff"));
         bgis3.setTextColor(Color.parseColor("#ffffff"));
         bgis4.setTextColor(Color.parseColor("#ffffff"));
         
         // These reads must run before the label checks and the balance display below, which call
         // methods on the fields they fill.
         ReadPack2(getApplicationContext());	//lis le pack dans le fichier pack2.dat
         ReadPack3(getApplicationContext());	//lis le pack dans le fichier pack3.dat
         ReadPack4(getApplicationContext());	//lis le pack dans le fichier pack4.dat
         ReadPoints(getApplicationContext());	//lis les points dans le fichier points.dat
         
         // Removes the '\0' padding and any other non-digit characters, e.g. "120" followed by 252
         // '\0' chars becomes "120".
         String xpoints = points.replaceAll("\\D+","");
		 Cpoint.setText(xpoints);
		 Cpoint.setTypeface(tf2);
         // A pack whose file holds no "A" shows its 50-point price; a bought pack turns green and
         // shows the bought label instead.
         if(pack2.contains("A") == false)
         {
        	 bgis2.setText("Pack 2\n" + getString(R.string.prix) + "\n50 P");
         }else{
        	 bgis2.setBackgroundResource(R.color.btvert);
        	 bgis2.setText(getString(R.string.achate));
         }
         
         if(pack3.contains("A") == false)
         {
        	 bgis3.setText("Pack 3\n" + getString(R.string.prix) + "\n50 P");
         }else{
        	 bgis3.setBackgroundResource(R.color.btvert);
        	 bgis3.setText(getString(R.string.achate));
         }
         
         if(pack4.contains("A") == false)
         {
        	 bgis4.setText("Pack 4\n" + getString(R.string.prix) + "\n50 P");
         }else{
        	 bgis4.setBackgroundResource(R.color.btvert);
        	 bgis4.setText(getString(R.string.achate));
         }
         
         
         // Each pack button rebinds the shared yes/no buttons to itself, so whichever pack was
         // tapped last decides what the yes button buys.
         bgis2.setOnClickListener(new View.OnClickListener() {
 			
 			public void onClick(View v) {
 			 	
 				String achete1 = bgis2.getText().toString();
 				// Whether the pack is bought is judged from the button label, which is set to the
 				// bought string both at startup and right after a purchase, so tapping a bought
 				// pack does nothing.
 				if(achete1.contains(getString(R.string.achate)) == false)
 				{
 					Binfoshop.setVisibility(View.VISIBLE);	//rend le bouton visible
 					Bouishop.setVisibility(View.VISIBLE);	//rend le bouton visible
 					Infoshop.setVisibility(View.VISIBLE);	//rend le Text visible
 					Bnonshop.setVisibility(View.VISIBLE);	//rend le bouton visible
 					 Infoshop.setText(getString(R.string.achatp2));
 					 // The no button only closes the panel, without touching any file.
 					 Bnonshop.setOnClickListener(new View.OnClickListener() {
 							
 	 					public void onClick(View v) {
 	 						
 	 						Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 	 						Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 	 						Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
 	 						Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 	 					}
 	 				});
 			         
 					 Bouishop.setOnClickListener(new View.OnClickListener() {
 							
 	 					public void onClick(View v) {
 	 						// The balance is re-read from points.dat rather than taken from the
 	 						// Cpoint label, so the deduction starts from the stored value.
 	 						ReadPoints(getApplicationContext());
 	 						String xPoints = points.replaceAll("\\D+","");
 	 						int ppoints = Integer.parseInt(xPoints);
 	 						// Example: a stored balance of 120 passes, becomes 70, and "70" is
 	 						// written to points.dat and shown; a balance of 30 fails and nothing
 	 						// is written.
 	 						if(ppoints >= 50)
 	 						{
 	 							ppoints = ppoints - 50;
 	 							String npoints = String.valueOf(ppoints);
 	 							// The new balance is saved before the pack marker, and both before
 	 							// the labels change.
 	 							WritePoints(getApplicationContext(),npoints);	//écrit le nouveau nombre de points
 	 							Cpoint.setText(npoints);
 	 							WritePack2(getApplicationContext(),"AQ001");
 	 							bgis2.setText(getString(R.string.achate));
 	 							Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 	 							Infoshop.setText(getString(R.string.achatp2b));
 	 							
 	 							// Replacing the yes listener is what stops a second tap from
 	 							// charging another 50 points; from now on yes only closes the
 	 							// panel.
 	 							Bouishop.setOnClickListener(new View.OnClickListener() {
 	 	 						
 									public void onClick(View v) {
 										Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 			 	 						Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
 			 	 						Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 									}			 	 	 							
 	 								});
 	 							
 	 						}else{
 	 							// Not enough points: the no button is hidden and yes is rebound to
 	 							// close the whole panel, leaving both files unchanged.
 	 							Infoshop.setText(getString(R.string.qpass2));
 	 							Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 	 							Bouishop.setOnClickListener(new View.OnClickListener() {
 	 	 						
 	 	 							public void onClick(View v) {
 	 									Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 	 									Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
 	 									Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 	 									Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
 	 									
 	 	 							}			 	 	 							
 	 							});
 	 							
 	 						}
 	 					}
 	 				});
 
 				}
 				
 	         
 				
 			}			 	 		
 		});

         // Same purchase flow as pack 2, but the marker is written to pack3.dat and only the pack
         // 3 button is relabelled.
         bgis3.setOnClickListener(new View.OnClickListener() {
  			
  			public void onClick(View v) {
  			 	
  				String achete2 = bgis3.getText().toString();
  				if(achete2.contains(getString(R.string.achate)) == false)
  				{
  					Binfoshop.setVisibility(View.VISIBLE);	//rend le bouton visible
  					Bouishop.setVisibility(View.VISIBLE);	//rend le bouton visible
  					Infoshop.setVisibility(View.VISIBLE);	//rend le Text visible
  					Bnonshop.setVisibility(View.VISIBLE);	//rend le bouton visible
  					 Infoshop.setText(getString(R.string.achatp2));
  					 Bnonshop.setOnClickListener(new View.OnClickListener() {
  							
  	 					public void onClick(View v) {
  	 						
  	 						Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  	 						Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  	 						Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
  	 						Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  	 					}
  	 				});
  			         
  					 Bouishop.setOnClickListener(new View.OnClickListener() {
  							
  	 					public void onClick(View v) {
  	 						ReadPoints(getApplicationContext());
  	 						String xPoints = points.replaceAll("\\D+","");
  	 						int ppoints = Integer.parseInt(xPoints);
  	 						if(ppoints >= 50)
  	 						{
  	 							ppoints = ppoints - 50;
  	 							String npoints = String.valueOf(ppoints);
  	 							WritePoints(getApplicationContext(),npoints);	//écrit le nouveau nombre de points
  	 							Cpoint.setText(npoints);
  	 							WritePack3(getApplicationContext(),"AQ001");
  	 							bgis3.setText(getString(R.string.achate));
  	 							Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  	 							Infoshop.setText(getString(R.string.achatp2b));
  	 							Bouishop.setOnClickListener(new View.OnClickListener() {
  	 	 						
  									public void onClick(View v) {
  										Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  			 	 						Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
  			 	 						Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  									}			 	 	 							
  	 								});
  	 							
  	 						}else{
  	 							Infoshop.setText(getString(R.string.qpass2));
  	 							Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  	 							Bouishop.setOnClickListener(new View.OnClickListener() {
  	 	 						
  	 	 							public void onClick(View v) {
  	 									Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  	 									Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
  	 									Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  	 									Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
  	 									
  	 	 							}			 	 	 							
  	 							});
  	 							
  	 						}
  	 					}
  	 				});
  
  				}
  				
  	         
  				
  			}			 	 		
  		});
 
         // Same purchase flow as pack 2, but the marker is written to pack4.dat and only the pack
         // 4 button is relabelled.
         bgis4.setOnClickListener(new View.OnClickListener() {
   			
   			public void onClick(View v) {
   			 	
   				String achete3 = bgis4.getText().toString();
   				if(achete3.contains(getString(R.string.achate)) == false)
   				{
   					Binfoshop.setVisibility(View.VISIBLE);	//rend le bouton visible
   					Bouishop.setVisibility(View.VISIBLE);	//rend le bouton visible
   					Infoshop.setVisibility(View.VISIBLE);	//rend le Text visible
   					Bnonshop.setVisibility(View.VISIBLE);	//rend le bouton visible
   					 Infoshop.setText(getString(R.string.achatp2));
   					 Bnonshop.setOnClickListener(new View.OnClickListener() {
   							
   	 					public void onClick(View v) {
   	 						
   	 						Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   	 						Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   	 						Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
   	 						Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   	 					}
   	 				});
   			         
   					 Bouishop.setOnClickListener(new View.OnClickListener() {
   							
   	 					public void onClick(View v) {
   	 						ReadPoints(getApplicationContext());
   	 						String xPoints = points.replaceAll("\\D+","");
   	 						int ppoints = Integer.parseInt(xPoints);
   	 						if(ppoints >= 50)
   	 						{
   	 							ppoints = ppoints - 50;
   	 							String npoints = String.valueOf(ppoints);
   	 							WritePoints(getApplicationContext(),npoints);	//écrit le nouveau nombre de points
   	 							Cpoint.setText(npoints);
   	 							WritePack4(getApplicationContext(),"AQ001");
   	 							bgis4.setText(getString(R.string.achate));
   	 							Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   	 							Infoshop.setText(getString(R.string.achatp2b));
   	 							Bouishop.setOnClickListener(new View.OnClickListener() {
   	 	 						
   									public void onClick(View v) {
   										Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   			 	 						Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
   			 	 						Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   									}			 	 	 							
   	 								});
   	 							
   	 						}else{
   	 							Infoshop.setText(getString(R.string.qpass2));
   	 							Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   	 							Bouishop.setOnClickListener(new View.OnClickListener() {
   	 	 						
   	 	 							public void onClick(View v) {
   	 									Binfoshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   	 									Infoshop.setVisibility(View.INVISIBLE);	//rend le Text invisible
   	 									Bouishop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   	 									Bnonshop.setVisibility(View.INVISIBLE);	//rend le bouton invisible
   	 									
   	 	 							}			 	 	 							
   	 							});
   	 							
   	 						}
   	 					}
   	 				});
   	             }
   				
   				
   	         
   				
   			}			 	 		
   		}); 
         
         
         
    }
    
    
    /**
     * Saves the given string as the whole content of pack2.dat; openFileOutput in MODE_PRIVATE
     * replaces any earlier content. Every exception is caught and dropped, so the caller gets no
     * sign of whether the write succeeded.
     */
    public void WritePack2(Context context, String pack2) {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		String FILENAME = "pack2.dat";
		//efface le fichier en premier
		File file = new File(FILENAME);
		try {
			PrintWriter writer = new PrintWriter(file);
			writer.print("");
			writer.close();
		} catch (Exception e) {}
		try{
			fOut = context.openFileOutput(FILENAME, MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);	
			osw.write(pack2);  
			osw.flush();
		}catch(Exception e){
		}finally {
			try{
			osw.close();
			fOut.close();
			}catch (IOException e) {}
		}
		
	}
    
    
    
    /**
     * Reads pack2.dat with one read into a 255-char buffer and stores the result in the pack2
     * field as well as returning it. Unfilled slots stay '\0', so "AQ001" comes back as those five
     * chars plus 250 '\0' chars, which still passes the contains("A") test. If opening fails, the
     * exception is dropped and the field keeps what it held before.
     */
    public String ReadPack2 (Context context) {
    	
			FileInputStream fIn = null;
			InputStreamReader isr = null;
			String FILENAME = "pack2.dat";
			char[] inputBuffer = new char[255] ;
			try{
				fIn = context.openFileInput(FILENAME);
				isr = new InputStreamReader(fIn);
				isr.read(inputBuffer);
				pack2 = new String(inputBuffer);
			}catch(Exception e){
			}finally {
				try{
				isr.close();
				fIn.close();
				}catch (IOException e){}
			}
			return pack2;
		}
    
    /**
     * Same as WritePack2, but for pack3.dat.
     */
    public void WritePack3(Context context, String pack3) {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;     
		String FILENAME = "pack3.dat";
		//efface le fichier en premier
		File file = new File(FILENAME);
		try {
			PrintWriter writer = new PrintWriter(file);
			writer.print("");
			writer.close();
		} catch (Exception e) {}
		try{
			fOut = context.openFileOutput(FILENAME, MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);	
			osw.write(pack3);  
			osw.flush();
		}catch(Exception e){
		}finally {
			try{
			osw.close();
			fOut.close();
			}catch (IOException e) {}
		}
		
	}
    
    
    
    /**
     * Same as ReadPack2, but reads pack3.dat into the pack3 field.
     */
    public String ReadPack3 (Context context) {
    	
			FileInputStream fIn = null;
			InputStreamReader isr = null;
			String FILENAME = "pack3.dat";
			char[] inputBuffer = new char[255] ;
			try{
				fIn = context.openFileInput(FILENAME);
				isr = new InputStreamReader(fIn);
				isr.read(inputBuffer);
				pack3 = new String(inputBuffer);
			}catch(Exception e){
			}finally {
				try{
				isr.close();
				fIn.close();
				}catch (IOException e){}
			}
			return pack3;
		}
    
    /**
     * Same as WritePack2, but for pack4.dat.
     */
    public void WritePack4(Context context, String pack4) {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;        
		String FILENAME = "pack4.dat";
		//efface le fichier en premier
		File file = new File(FILENAME);
		try {
			PrintWriter writer = new PrintWriter(file);
			writer.print("");
			writer.close();
		} catch (Exception e) {}
		try{
			fOut = context.openFileOutput(FILENAME, MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);	
			osw.write(pack4);  
			osw.flush();
		}catch(Exception e){
		}finally {
			try{
			osw.close();
			fOut.close();
			}catch (IOException e) {}
		}
		
	}
    
    
    
    /**
     * Same as ReadPack2, but reads pack4.dat into the pack4 field.
     */
    public String ReadPack4 (Context context) {
    	
			FileInputStream fIn = null;
			InputStreamReader isr = null;
			String FILENAME = "pack4.dat";
			char[] inputBuffer = new char[255] ;
			try{
				fIn = context.openFileInput(FILENAME);
				isr = new InputStreamReader(fIn);
				isr.read(inputBuffer);
				pack4 = new String(inputBuffer);
			}catch(Exception e){
			}finally {
				try{
				isr.close();
				fIn.close();
				}catch (IOException e){}
			}
			return pack4;
		}
    
    
    
    
    /**
     * Reads pack.dat the same way into the pack field, with the same 255-char padding and the same
     * dropped exceptions.
     */
    public String ReadPack (Context context) {
    	
			FileInputStream fIn = null;
			InputStreamReader isr = null;
			String FILENAME = "pack.dat";
			char[] inputBuffer = new char[255] ;
			try{
				fIn = context.openFileInput(FILENAME);
				isr = new InputStreamReader(fIn);
				isr.read(inputBuffer);
				pack = new String(inputBuffer);
			}catch(Exception e){
			}finally {
				try{
				isr.close();
				fIn.close();
				}catch (IOException e){}
			}
			return pack;
		}
    
    
    
    /**
     * Fills the points field from points.dat with one 255-char read. The stored decimal text is
     * followed by '\0' padding, which is why callers apply replaceAll("\\D+", "") before
     * Integer.parseInt.
     */
    public String ReadPoints (Context context) {
    	
			FileInputStream fIn = null;
			InputStreamReader isr = null;
			String FILEPOINTS = "points.dat";
			char[] inputBuffer = new char[255] ;
			try{
				fIn = context.openFileInput(FILEPOINTS);
				isr = new InputStreamReader(fIn);
				isr.read(inputBuffer);
				points = new String(inputBuffer);
			}catch(Exception e){
			}finally {
				try{
				isr.close();
				fIn.close();
				}catch (IOException e){}
			}
			return points;
		}
    
    /**
     * Replaces the content of points.dat with the given decimal text, e.g. "70" after spending 50
     * from 120; exceptions are dropped like in the pack writers.
     */
    public void WritePoints(Context context, String points) {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		String FILEPOINTS = "points.dat";
		//efface le fichier en premier
		File file = new File(FILEPOINTS);
		try {
			PrintWriter writer = new PrintWriter(file);
			writer.print("");
			writer.close();
		} catch (Exception e) {}
		try{
			fOut = context.openFileOutput(FILEPOINTS, MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);	
			osw.write(points);  
			osw.flush();
		}catch(Exception e){
		}finally {
			try{
			osw.close();
			fOut.close();
			}catch (IOException e) {}
		}
		
	}
	
    /**
     * super.onBackPressed is not called, so back does not finish this activity; it starts
     * MainActivity on top of it instead.
     */
    @Override
    public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class); 
    	startActivity(intent);
    }
}
