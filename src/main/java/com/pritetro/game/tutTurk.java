/*
 * Shows a picture tutorial. One large ImageView displays a single page at a time. Five thumbnail
 * images each switch it to their own page and pop up a long Toast with that page's text. All five
 * thumbnails share this activity as their click listener.
 */
package com.pritetro.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

public class tutTurk extends Activity implements OnClickListener{
	
	public int toPhone;
	private int windowWidth;
	private int windowHeight;
	ImageView display;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, because the no-title feature can only be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The display size is kept in windowWidth and windowHeight, read once here when the
        // activity is created.
        windowWidth = dm.widthPixels;
        windowHeight = dm.heightPixels;
        setContentView(R.layout.tutturk);
        
        // display is the only view kept as a field, because onClick has to change its image later.
        display=(ImageView) findViewById(R.id.IVDisplay);
        
        ImageView im1 = (ImageView) findViewById(R.id.IVimage1);
        ImageView im2 = (ImageView) findViewById(R.id.IVimage2);
        ImageView im3 = (ImageView) findViewById(R.id.IVimage3);
        ImageView im4 = (ImageView) findViewById(R.id.IVimage4);
        ImageView im5 = (ImageView) findViewById(R.id.IVimage5);
        
        

        // A single listener for all five thumbnails works because onClick tells them apart by view
        // id.
        im1.setOnClickListener(this);
        im2.setOnClickListener(this);
        im3.setOnClickListener(this);
        im4.setOnClickListener(this);
        im5.setOnClickListener(this);
	}

	// shows the chosen tutorial page with its description
	@Override
	public void onClick(View v) {
		 // Each case sets display to its own drawable and shows its own text for
		 // Toast.LENGTH_LONG. A click from a view with any other id matches no case and changes
		 // nothing. Example: tapping IVimage3 puts tutthree into display and shows the third
		 // message.
		 switch (v.getId()) {

         case R.id.IVimage1: {
        	 
        	 display.setImageResource(R.drawable.tutone);
        	 // The message texts write their non-ASCII letters as backslash-u escapes, so the
        	 // source file itself stays plain ASCII.
        	 Toast.makeText(getApplicationContext(), "Ba\u015flamak i\u00e7in bozuk paralardan atmak istedi\u011finizin \u00fczerine dokunun.", Toast.LENGTH_LONG).show();
         }
         
         break;

         case R.id.IVimage2: {
        	 display.setImageResource(R.drawable.tuttwo);
             Toast.makeText(getApplicationContext(), "Mavi bozuk para, atmak istedi\u011finiz paray\u0131 g\u00f6sterir. 2 kez ard arda ayn\u0131 paray\u0131 atamazs\u0131n\u0131z. ", Toast.LENGTH_LONG).show();
         }
         break;

         case R.id.IVimage3: {
        	 display.setImageResource(R.drawable.tutthree);
        	 Toast.makeText(getApplicationContext(), "Oyunun amac\u0131, se\u00e7ilen mavi bozuk paray\u0131 di\u011fer 2 bozuk paran\u0131n aras\u0131ndan ge\u00e7irmektir. ", Toast.LENGTH_LONG).show();
         }
         break;

         case R.id.IVimage4: {
        	 display.setImageResource(R.drawable.tutfour);
        	 Toast.makeText(getApplicationContext(), "Say\u0131 yapt\u0131\u011f\u0131n\u0131zda sol altta skor artarak yenilenir ve sa\u011f \u00fcstte skor dereceniz(100x1) belirir.", Toast.LENGTH_LONG).show();
         }
         break;

         case R.id.IVimage5: {
        	 display.setImageResource(R.drawable.tutfive);
        	 Toast.makeText(getApplicationContext(), "Alttaki 3 k\u0131rm\u0131z\u0131 para ka\u00e7 can\u0131n\u0131z kald\u0131\u011f\u0131n\u0131 g\u00f6sterir ve say\u0131 yapamama durumunda azal\u0131r.", Toast.LENGTH_LONG).show();
         }
         break;

 }
		
	}
	
	protected void onDestroy() {
	     super.onDestroy();
	     
	     
	    }
	
	/**
	 * These lifecycle overrides only call through to Activity and add no behaviour of their own.
	 */
	@Override
	protected void onPause() {
	    super.onPause();
	   
	}



		
	

	@Override
	protected void onResume() {
	   super.onResume();
	   
		
	}
	
	
	
	   @Override
	    protected void onStart() {
		  super.onStart();
		  
	   }
	   
	   @Override
	    protected void onStop() {
	   super.onStop();
	   
	 }
	   
}
