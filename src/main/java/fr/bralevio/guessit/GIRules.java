/*
 * Rules screen shown after a player count is chosen. Three mode buttons each replace the text of a
 * second TextView with a different rules string, and the confirm button routes on the int extra
 * "key". With a key of 0, or a bundle that has no "key", both the confirm button and Back lead to
 * MainActivity. For keys 4 to 12, confirm forwards the received extras to GIWordsSelection, and
 * Back uses the default handling. The launching intent is expected to carry an extras bundle,
 * since onCreate, the confirm listener and onBackPressed all read getExtras() directly.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GIRules extends Activity{
		/**
		 * ttvgirule shows the fixed rules text. ttvgirule2 starts with its layout text and is then
		 * overwritten by whichever mode button was pressed last.
		 */
		private TextView ttvgirule;
		TextView ttvgirule2;
		Button bgim1;
		Button bgim2;
		Button bgim3;
		private Button play;
		@Override
		public void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.girules);
			//font init
			ttvgirule2=(TextView)findViewById(R.id.tvgirule2);
			// Import font 
	        String fontPath = "fonts/AMBLE-BOLD.TTF";         
	        // Loading Font Face
	        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	        ttvgirule2.setTypeface(tf);
	        ttvgirule=(TextView)findViewById(R.id.tvgirule);
			//set the font
	        ttvgirule.setTypeface(tf);
	        ttvgirule.setText(getString(R.string.giruless));
	        bgim1=(Button)findViewById(R.id.gim1);
	        bgim1.setTextColor(Color.parseColor("#ffffff"));
	        bgim2=(Button)findViewById(R.id.gim2);
	        bgim2.setTextColor(Color.parseColor("#ffffff"));
	        bgim3=(Button)findViewById(R.id.gim3);
	        bgim3.setTextColor(Color.parseColor("#ffffff"));
	        bgim1.setText(getString(R.string.gim1s));
	        ttvgirule2.setTextColor(Color.parseColor("#000000"));
	        bgim2.setText(getString(R.string.gim2s));
	        ttvgirule.setTextColor(Color.parseColor("#ffffff"));
	        bgim3.setText(getString(R.string.gim3s));
	        bgim1.setTypeface(tf);
	        bgim2.setTypeface(tf);
	        bgim3.setTypeface(tf);
	        // Each mode button only replaces ttvgirule2's text. The choice is not stored and is
	        // not put in the extras, so the next screen gets only the player count.
	        bgim1.setOnClickListener(new View.OnClickListener() 
	    	{
	    		public void onClick(final View v) {
	    			ttvgirule2.setText(getString(R.string.giruler1A));
	    	    }
	    	});
	        bgim2.setOnClickListener(new View.OnClickListener() 
	    	{
	    		public void onClick(final View v) {
	    			ttvgirule2.setText(getString(R.string.giruler2A));
	    	    }
	    	});
	        bgim3.setOnClickListener(new View.OnClickListener() 
	    	{
	    		public void onClick(final View v) {
	    			ttvgirule2.setText(getString(R.string.giruler3A));
	    	    }
	    	});
	        play = (Button) findViewById(R.id.confirmrules);
	    	play.setTextColor(Color.parseColor("#ffffff"));
	        play.setTypeface(tf);
	        play.setText(getString(R.string.btok));
	        // Default 0 covers a bundle without "key". In that case the confirm button keeps the
	        // OK text, gets the nbbox background, and leads back to MainActivity.
	        int inbj = getIntent().getExtras().getInt("key", 0); 
	        if (inbj==0)
			{
	        	play.setText(getString(R.string.btok));
	        	play.setBackgroundResource(R.drawable.nbbox);				
			}
	    	play.setOnClickListener(new View.OnClickListener() 
	    	{
	    		public void onClick(final View v) 
	    		{
	    			// The key is read again at click time from the same intent. The received
	    			// bundle is then reused for GIWordsSelection, with "key" rewritten to the
	    			// value it already holds, so 7 in gives 7 out.
	    			Bundle nbj = getIntent().getExtras(); 
    				int inbj = nbj.getInt("key", 0);
    				// The ifs are independent, but their values differ, so at most one branch
    				// runs. Any other value, such as 1, 2, 3 or 13, makes the click do nothing.
    				if (inbj==0)
    				{
    					// Clearing play drops only the field. The button's listener stays
    					// attached, and it never reads play.
    					play = null;
	    				final Intent mint= new Intent(getApplicationContext(),MainActivity.class);
	    				startActivity(mint);
    				}
	    			if (inbj==4)
			    	{
	    				play = null;
	    				final Intent gint= new Intent(getApplicationContext(),GIWordsSelection.class);
	    				nbj.putInt("key", 4);
						gint.putExtras(nbj);
	    				startActivity(gint);
			    	}
	    			if (inbj==5)
			    	{
	    				play = null;
	    				final Intent b5int= new Intent(getApplicationContext(),GIWordsSelection.class);
	    				nbj.putInt("key", 5);
						b5int.putExtras(nbj);
	    				startActivity(b5int);
			    	}
	    			if (inbj==6)
			    	{
	    				play = null;
	    				final Intent b6int= new Intent(getApplicationContext(),GIWordsSelection.class);
	    				nbj.putInt("key", 6);				
						b6int.putExtras(nbj);
	    				startActivity(b6int);
			    	}
	    			if (inbj==7)
			    	{
	    				play = null;
	    				final Intent b7int= new Intent(getApplicationContext(),GIWordsSelection.class);
	    				nbj.putInt("key", 7);				
						b7int.putExtras(nbj);
	    				startActivity(b7int);
			    	}
	    			if (inbj==8)
			    	{
	    				play = null;
	    				final Intent b8int= new Intent(getApplicationContext(),GIWordsSelection.class);
	    				nbj.putInt("key", 8);				
						b8int.putExtras(nbj);
	    				startActivity(b8int);
			    	}
	    			if (inbj==9)
			    	{
	    				play = null;
	    				final Intent b9int= new Intent(getApplicationContext(),GIWordsSelection.class);
	    				nbj.putInt("key", 9);				
						b9int.putExtras(nbj);
	    				startActivity(b9int);
			    	}
	    			if (inbj==10)
			    	{
	    				play = null;
	    				final Intent b10int= new Intent(getApplicationContext(),GIWordsSelection.class);
	    				nbj.putInt("key", 10);				
						b10int.putExtras(nbj);
	    				startActivity(b10int);
			    	}
	    			if (inbj==11)
			    	{
	    				play = null;
	    				final Intent b11int= new Intent(getApplicationContext(),GIWordsSelection.class);
	    				nbj.putInt("key", 11);				
						b11int.putExtras(nbj);
	    				startActivity(b11int);
			    	}
	    			if (inbj==12)
			    	{
	    				play = null;
	    				final Intent b12int= new Intent(getApplicationContext(),GIWordsSelection.class);
	    				nbj.putInt("key", 12);				
						b12int.putExtras(nbj);
	    				startActivity(b12int);
			    	}
	    	    }
	    	});
		}
		@Override
	    public void onBackPressed() 
	    {
			// Back re-reads the key. With 0 it opens MainActivity without calling super, so this
			// activity is not finished. Any other value uses the default handling, which finishes
			// this activity and returns to the screen that launched it.
			int inbj = getIntent().getExtras().getInt("key", 0); 
	        if (inbj==0)
			{
	        	play = null;
				final Intent mint= new Intent(getApplicationContext(),MainActivity.class);
	    		startActivity(mint);
			}
	        else
	        	super.onBackPressed();
	    }
}
