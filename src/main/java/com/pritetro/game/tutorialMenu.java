/*
 * Presents a choice between two full-screen flag buttons. One starts the TUTTURK action and the
 * other the PLACE action. Each plays a click sound and then closes this menu.
 */
package com.pritetro.game;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class tutorialMenu extends Activity{

	boolean musicState = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Reading metrics before the window feature request is allowed, because
        // requestWindowFeature only has to come before setContentView.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
    	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	setContentView(R.layout.tutmenu);
    	// One player is created per menu and shared by both listeners; it is final so the
    	// anonymous classes can capture it.
    	final MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.coinbutton);
    	
    	Button turkBut = (Button)findViewById(R.id.turkflag);
    	// Both buttons request the full display width and height in pixels.
    	turkBut.setHeight(dm.heightPixels);
    	turkBut.setWidth(dm.widthPixels);
    	turkBut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both buttons follow the same order: start the target activity by its action
				// string, play the click, then finish.
				Intent myIntent = new Intent("com.pritetro.game.TUTTURK");
				startActivity(myIntent);
				mpButtonClick.start();
				finish();
			}
		});
    	Button engBut = (Button)findViewById(R.id.engflag);
    	engBut.setHeight(dm.heightPixels);
    	engBut.setWidth(dm.widthPixels);
    	engBut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The English flag goes straight to the PLACE action rather than to a tutorial
				// page.
				Intent myIntent = new Intent("com.pritetro.game.PLACE");
				startActivity(myIntent);
				mpButtonClick.start();
				finish();
			}
		});
	}
	protected void onDestroy() {
	     super.onDestroy();
	     
	     
	    }
	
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
