/*
 * Shows the splash layout, plays a sound clip and, after a four-second delay, starts MainActivity.
 * onCreate posts a delayed message to a Handler field, and the Handler's STOPSPLASH case starts
 * the next screen.
 */
package fr.bralevio.guessit;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

public class SplashScreenActivity extends Activity{

    private static final int STOPSPLASH = 0;
    /**
     * Delay in milliseconds before the main screen is launched.
     */
    private static final long SPLASHTIME = 4000;
    ImageView ilogo;

	@Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.splash);
         //Lance le son du splash
         MediaPlayer mp=MediaPlayer.create(this, R.raw.splashsound);
         mp.start();
         // The player frees its resources only once the clip has finished playing.
         mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
             @Override
             public void onCompletion(MediaPlayer mp) {
                 mp.release();
             }
         });
         Message msg = new Message();
         msg.what = STOPSPLASH;
         // The message reaches splashHandler about 4000 ms later, on the thread whose looper the
         // Handler was bound to when it was created.
         splashHandler.sendMessageDelayed(msg, SPLASHTIME);
    }
    
    
    /**
     * The no-argument Handler constructor binds to the looper of the thread creating the activity,
     * which is the UI thread, so handleMessage can start an activity directly.
     */
    private Handler splashHandler = new Handler() {
   	 @Override
        public void handleMessage(Message msg) {
       	 ilogo = (ImageView)findViewById(R.id.logo);
             switch (msg.what) {
                 case STOPSPLASH:           	
             	   ilogo = null;
                    	Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
             		// The splash activity does not call finish, so it remains under MainActivity
             		// in the back stack.
             		break;
             }
             super.handleMessage(msg);
        }
   	 };
}
