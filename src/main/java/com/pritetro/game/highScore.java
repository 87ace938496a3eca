/*
 * Displays the best score in a full-screen window with no title bar, reading it as a string from
 * private preferences and falling back to "0" when nothing has been saved.
 */
package com.pritetro.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Shows the best score, kept by play.checkHighScore under "score" in preferences file "scores".
 */
public class highScore extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, or requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);

		TextView tv = (TextView) findViewById(R.id.scoreno);
		tv.setText(getSharedPreferences("scores", Context.MODE_PRIVATE).getString("score", "0"));
	}
}
