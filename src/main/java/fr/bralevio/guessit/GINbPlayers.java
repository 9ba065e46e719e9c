/*
 * Player-count picker screen: it loads the ginbplayers layout, gives its labels and buttons the
 * AMBLE-BOLD.TTF asset font and white text, and wires one button per count (1, then 4 to 12). The
 * even counts 4, 6, 8, 10 and 12 start GIRules at once, with the count stored as an int under the
 * extra "key". The odd counts 5, 7, 9 and 11 first reveal an info text, an info button and a
 * confirm button, and only the confirm button starts GIRules. The 1-player button opens GIPack
 * with no extras, and Back opens MainActivity.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

public class GINbPlayers extends Activity {
	TextView ttvgihmp;
	/**
	 * Infobnb, Binfobnb and Bouinb are hidden until an odd count is picked. Bouinb has no listener
	 * until then; after that it holds the listener set by whichever odd-count button was pressed
	 * last.
	 */
	TextView Infobnb;
	Button Binfobnb;
	Button Bouinb;
	TextView ttvgiscroll;
	/**
	 * Count buttons. Every launch handler sets all ten fields to null, which drops only the
	 * activity's references. The views stay in the layout with their listeners attached, because
	 * no handler reads these fields after setup, so the buttons still respond when the user comes
	 * back to this screen.
	 */
	Button bgi1p;
	Button bgi4p;
	Button bgi5p;
	Button bgi6p;
	Button bgi7p;
	Button bgi8p;
	Button bgi9p;
	Button bgi10p;
	Button bgi11p;
	Button bgi12p;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ginbplayers);
		//Scrollbar Init
		HorizontalScrollView mHorizontalScrollView = (HorizontalScrollView)  findViewById (R.id.ScrollView02);
		// Only the scroll bar is hidden; the row of count buttons can still be scrolled sideways.
		mHorizontalScrollView.setHorizontalScrollBarEnabled(false);
		//font init
		ttvgihmp=(TextView)findViewById(R.id.tvgihmp);
		Infobnb=(TextView)findViewById(R.id.infobnb);
		Binfobnb=(Button)findViewById(R.id.binfobnb);
		Bouinb = (Button)findViewById(R.id.bouinb);
		Bouinb.setTextColor(Color.parseColor("#ffffff"));
    	ttvgiscroll=(TextView)findViewById (R.id.tvgiscroll);
		// Import font 
        String fontPath2 = "fonts/AMBLE-BOLD.TTF";         
        // Loading Font Face
        Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);
		//set the font
        ttvgihmp.setTypeface(tf2);
        Infobnb.setTypeface(tf2);
        Bouinb.setTypeface(tf2);
        //Set buttons text
        Bouinb.setText(getString(R.string.btok));
        Infobnb.setText(getString(R.string.impair));
        // INVISIBLE keeps the space these views take in the layout, so showing them later does not
        // shift the other views. Only the odd-count handlers make them visible.
        Infobnb.setVisibility(View.INVISIBLE);
        Binfobnb.setVisibility(View.INVISIBLE);
        Bouinb.setVisibility(View.INVISIBLE);
        ttvgihmp.setText(getString(R.string.cmbjoueurs));
        ttvgiscroll.setTypeface(tf2);
        ttvgiscroll.setText(getString(R.string.giscrolls));
    	//Button 1P
    	bgi1p=(Button)findViewById(R.id.gi1p);
    	bgi1p.setTypeface(tf2);
		bgi1p.setTextColor(Color.parseColor("#ffffff"));
    	bgi1p.setOnClickListener(new View.OnClickListener() 
    	{
    		// A single player skips GIRules and goes straight to GIPack, with no player count in
    		// the intent.
    		public void onClick(final View v) {
    			bgi1p=null;
    			bgi4p=null;
    	    	bgi5p=null;
    	    	bgi6p=null;
    	    	bgi7p=null;
    	    	bgi8p=null;
    	    	bgi9p=null;
    	    	bgi10p=null;
    	    	bgi11p=null;
    	    	bgi12p=null;
    	    	Intent giint = new Intent(getApplicationContext(), GIPack.class);
    	    	startActivity(giint);
    	    }
    	});
    	//Button 4P
    	bgi4p=(Button)findViewById(R.id.gi4p);
    	bgi4p.setTypeface(tf2);
		bgi4p.setTextColor(Color.parseColor("#ffffff"));
    	bgi4p.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(final View v) {
    			bgi1p=null;
    			bgi4p=null;
    	    	bgi5p=null;
    	    	bgi6p=null;
    	    	bgi7p=null;
    	    	bgi8p=null; 
    	    	bgi9p=null;
    	    	bgi10p=null;
    	    	bgi11p=null;
    	    	bgi12p=null;
    			// The count travels as an int under "key". GIRules reads it back with a default of
    			// 0 and treats 0 as "return to MainActivity", so each launch of GIRules from here
    			// must put a count of 4 to 12.
    			int nbj=4;
    			Intent giint = new Intent(getApplicationContext(), GIRules.class);
    	    	Bundle conData = new Bundle();
    		    conData.putInt("key", nbj);
    		   // Put them in the intent
    		   giint.putExtras(conData);
    	    	startActivity(giint);
    	    }
    	});
    	//Button 5P
    	bgi5p=(Button)findViewById(R.id.gi5p);
    	bgi5p.setTypeface(tf2);
		bgi5p.setTextColor(Color.parseColor("#ffffff"));
    	bgi5p.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(final View v) {
    			// Odd counts do not launch right away. They show the info views and bind the
    			// confirm button to this count. Each odd button replaces Bouinb's earlier
    			// listener, so picking 5, then 7, then confirming starts GIRules with 7.
    			Infobnb.setVisibility(View.VISIBLE);
    	        Binfobnb.setVisibility(View.VISIBLE);
    	        Bouinb.setVisibility(View.VISIBLE);
    	        Bouinb.setOnClickListener(new View.OnClickListener() 
        	    {
        	    	public void onClick(final View v) {
        	    		bgi1p=null;
        	    		bgi4p=null;
        	    	    bgi5p=null;
        	    	    bgi6p=null;
        	    	    bgi7p=null;
        	    	    bgi8p=null; 
        	    	    bgi9p=null;
        	    	    bgi10p=null;
        	    	    bgi11p=null;
        	    	    bgi12p=null;
        	    	    // Hiding the info views before leaving means they are not still showing
        	    	    // when the user returns, since this activity stays alive under GIRules.
        	    	    Infobnb.setVisibility((View.INVISIBLE));
        		   	    Binfobnb.setVisibility((View.INVISIBLE));
        		   	    Bouinb.setVisibility((View.INVISIBLE));
        	    		// Captured at confirm time inside this listener, so the count sent is
        	    		// fixed by which odd button installed the listener.
        	    		int nbj=5;
        	    		Intent giint = new Intent(getApplicationContext(), GIRules.class);
        		    	Bundle conData = new Bundle();
        			    conData.putInt("key", nbj);
        			   // Put them in the intent
        			   giint.putExtras(conData);
        		    	startActivity(giint);
        		    }
        	    });
    	    }
    	});
    	//Button 6P
    	bgi6p=(Button)findViewById(R.id.gi6p);
    	bgi6p.setTypeface(tf2);
		bgi6p.setTextColor(Color.parseColor("#ffffff"));
    	bgi6p.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(final View v) {
    			bgi1p=null;
    			bgi4p=null;
    	    	bgi5p=null;
    	    	bgi6p=null;
    	    	bgi7p=null;
    	    	bgi8p=null; 
    	    	bgi9p=null;
    	    	bgi10p=null;
    	    	bgi11p=null;
    	    	bgi12p=null;
    			int nbj=6;
    			Intent giint = new Intent(getApplicationContext(), GIRules.class);
    	    	Bundle conData = new Bundle();
    		    conData.putInt("key", nbj);
    		   // Put them in the intent
    		   giint.putExtras(conData);
    	    	startActivity(giint);
    	    }
    	});
    	//Button 7P
    	bgi7p=(Button)findViewById(R.id.gi7p);
    	bgi7p.setTypeface(tf2);
		bgi7p.setTextColor(Color.parseColor("#ffffff"));
    	bgi7p.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(final View v) {
    			// Same reveal-then-confirm flow as the 5-player button, with 7 bound to the
    			// confirm button.
    			Infobnb.setVisibility(View.VISIBLE);
    	        Binfobnb.setVisibility(View.VISIBLE);
    	        Bouinb.setVisibility(View.VISIBLE);
    	        Bouinb.setOnClickListener(new View.OnClickListener() 
        	    {
        	    	public void onClick(final View v) {
        	    		bgi1p=null;
        	    		bgi4p=null;
        	    	    bgi5p=null;
        	    	    bgi6p=null;
        	    	    bgi7p=null;
        	    	    bgi8p=null; 
        	    	    bgi9p=null;
        	    	    bgi10p=null;
        	    	    bgi11p=null;
        	    	    bgi12p=null;
        	    	    Infobnb.setVisibility((View.INVISIBLE));
        		   	    Binfobnb.setVisibility((View.INVISIBLE));
        		   	    Bouinb.setVisibility((View.INVISIBLE));
        	    		int nbj=7;
        	    		Intent giint = new Intent(getApplicationContext(), GIRules.class);
        		    	Bundle conData = new Bundle();
        			    conData.putInt("key", nbj);
        			   // Put them in the intent
        			   giint.putExtras(conData);
        		    	startActivity(giint);
        		    }
        	    });
    	    }
    	});
    	//Button 8P
    	bgi8p=(Button)findViewById(R.id.gi8p);
    	bgi8p.setTypeface(tf2);
		bgi8p.setTextColor(Color.parseColor("#ffffff"));
    	bgi8p.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(final View v) {
    			bgi1p=null;
    			bgi4p=null;
    	    	bgi5p=null;
    	    	bgi6p=null;
    	    	bgi7p=null;
    	    	bgi8p=null; 
    	    	bgi9p=null;
    	    	bgi10p=null;
    	    	bgi11p=null;
    	    	bgi12p=null;
    			int nbj=8;
    			Intent giint = new Intent(getApplicationContext(), GIRules.class);
    	    	Bundle conData = new Bundle();
    		    conData.putInt("key", nbj);
    		   // Put them in the intent
    		   giint.putExtras(conData);
    	    	startActivity(giint);
    	    }
    	});
    	//Button 9P
    	bgi9p=(Button)findViewById(R.id.gi9p);
    	bgi9p.setTypeface(tf2);
		bgi9p.setTextColor(Color.parseColor("#ffffff"));
    	bgi9p.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(final View v) {
    			// Same reveal-then-confirm flow, binding 9 to the confirm button.
    			Infobnb.setVisibility(View.VISIBLE);
    	        Binfobnb.setVisibility(View.VISIBLE);
    	        Bouinb.setVisibility(View.VISIBLE);
    	        Bouinb.setOnClickListener(new View.OnClickListener() 
        	    {
        	    	public void onClick(final View v) {
        	    		bgi1p=null;
        	    		bgi4p=null;
        	    	    bgi5p=null;
        	    	    bgi6p=null;
        	    	    bgi7p=null;
        	    	    bgi8p=null; 
        	    	    bgi9p=null;
        	    	    bgi10p=null;
        	    	    bgi11p=null;
        	    	    bgi12p=null;
        	    	    Infobnb.setVisibility((View.INVISIBLE));
        		   	    Binfobnb.setVisibility((View.INVISIBLE));
        		   	    Bouinb.setVisibility((View.INVISIBLE));
        	    		int nbj=9;
        	    		Intent giint = new Intent(getApplicationContext(), GIRules.class);
        		    	Bundle conData = new Bundle();
        			    conData.putInt("key", nbj);
        			   // Put them in the intent
        			   giint.putExtras(conData);
        		    	startActivity(giint);
        		    }
        	    });
    	    }
    	});
    	//Button 10P
    	bgi10p=(Button)findViewById(R.id.gi10p);
    	bgi10p.setTypeface(tf2);
		bgi10p.setTextColor(Color.parseColor("#ffffff"));
    	bgi10p.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(final View v) {
    			bgi1p=null;
    			bgi4p=null;
    	    	bgi5p=null;
    	    	bgi6p=null;
    	    	bgi7p=null;
    	    	bgi8p=null; 
    	    	bgi9p=null;
    	    	bgi10p=null;
    	    	bgi11p=null;
    	    	bgi12p=null;
    			int nbj=10;
    			Intent giint = new Intent(getApplicationContext(), GIRules.class);
    	    	Bundle conData = new Bundle();
    		    conData.putInt("key", nbj);
    		   // Put them in the intent
    		   giint.putExtras(conData);
    	    	startActivity(giint);
    	    }
    	});
    	//Button 11P
    	bgi11p=(Button)findViewById(R.id.gi11p);
    	bgi11p.setTypeface(tf2);
		bgi11p.setTextColor(Color.parseColor("#ffffff"));
    	bgi11p.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(final View v) {
    			// Same reveal-then-confirm flow, binding 11 to the confirm button.
    			Infobnb.setVisibility(View.VISIBLE);
    	        Binfobnb.setVisibility(View.VISIBLE);
    	        Bouinb.setVisibility(View.VISIBLE);
    	        Bouinb.setOnClickListener(new View.OnClickListener() 
        	    {
        	    	public void onClick(final View v) {
        	    		bgi1p=null;
        	    	    bgi4p=null;
        	    	    bgi5p=null;
        	    	    bgi6p=null;
        	    	    bgi7p=null;
        	    	    bgi8p=null; 
        	    	    bgi9p=null;
        	    	    bgi10p=null;
        	    	    bgi11p=null;
        	    	    bgi12p=null;
        	    	    Infobnb.setVisibility((View.INVISIBLE));
        		   	    Binfobnb.setVisibility((View.INVISIBLE));
        		   	    Bouinb.setVisibility((View.INVISIBLE));
        	    		int nbj=11;
        	    		Intent giint = new Intent(getApplicationContext(), GIRules.class);
        		    	Bundle conData = new Bundle();
        			    conData.putInt("key", nbj);
        			   // Put them in the intent
        			   giint.putExtras(conData);
        		    	startActivity(giint);
        		    }
        	    });
    	    }
    	});
    	//Button 12P
    	bgi12p=(Button)findViewById(R.id.gi12p);
    	bgi12p.setTypeface(tf2);
		bgi12p.setTextColor(Color.parseColor("#ffffff"));
    	bgi12p.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(final View v) {
    			bgi1p=null;
    		    bgi4p=null;
    		    bgi5p=null;
    	    	bgi6p=null;
    	    	bgi7p=null;
    	    	bgi8p=null; 
    	    	bgi9p=null;
    	    	bgi10p=null;
    	    	bgi11p=null;
    	    	bgi12p=null;
    			// 12 is the largest count offered, and GIRules forwards counts only up to 12.
    			int nbj=12;
    			Intent giint = new Intent(getApplicationContext(), GIRules.class);
    	    	Bundle conData = new Bundle();
    		    conData.putInt("key", nbj);
    		   // Put them in the intent
    		   giint.putExtras(conData);
    	    	startActivity(giint);
    	    }
    	});
 
	}
	 @Override
	    public void onBackPressed() 
		 
	    {   
	    	Intent intent = new Intent(getApplicationContext(), MainActivity.class);
	    	startActivity(intent);
	    }
}
