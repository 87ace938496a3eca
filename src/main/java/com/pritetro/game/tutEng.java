/*
 * Wires five thumbnail views to one click handler, which finds the clicked view's id in thumbs and
 * uses the same index into pages and texts.
 */
package com.pritetro.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The tutorial in English, tutTurk's twin: each thumbnail shows its page in the large image with
 * a long toast of that page's text.
 */
public class tutEng extends Activity implements OnClickListener {

	/**
	 * The three arrays are parallel: index i of thumbs pairs with pages[i] and texts[i], so all
	 * three must keep the same length and order.
	 */
	static final int[] thumbs = { R.id.IVimage1, R.id.IVimage2, R.id.IVimage3, R.id.IVimage4, R.id.IVimage5 };
	static final int[] pages = { R.drawable.tutone, R.drawable.tuttwo, R.drawable.tutthree, R.drawable.tutfour, R.drawable.tutfive };
	static final String[] texts = {
			"To start, touch the coin that you want to throw.",
			"The blue coin shows the coin that you are going to throw. You cannot throw the same coin twice in a row.",
			"The aim of the game is to pass the selected blue coin between the other 2 coins.",
			"When you score, the score at the bottom left goes up and your score level (100x1) appears at the top right.",
			"The 3 red coins at the bottom show how many lives you have left, and one goes each time you fail to score." };
	ImageView display;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title removal comes after super.onCreate but before setContentView, which is the last
		// point where window features can still be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.places);

		display = (ImageView) findViewById(R.id.IVDisplay);
		// The activity is the single listener for every thumbnail, so onClick has to work out
		// which one was pressed.
		for (int id : thumbs)
			findViewById(id).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A view whose id is not in thumbs matches no index and changes nothing.
		for (int i = 0; i < thumbs.length; i++) {
			if (v.getId() == thumbs[i]) {
				display.setImageResource(pages[i]);
				Toast.makeText(getApplicationContext(), texts[i], Toast.LENGTH_LONG).show();
			}
		}
	}
}
