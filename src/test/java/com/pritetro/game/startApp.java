/*
 * Resolves the launcher activity from the manifest, opens it, and prints the screen's class name
 * followed by the text and size of each Button found by walking its view tree.
 */
package com.pritetro.game;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Test;

/** Starts the app as a launcher would, with Robolectric as its host, and shows the screen. */
public class startApp extends appHost {

	@Test
	public void start() throws Exception {
		// setPackage limits resolution to this app's launcher entry.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.pritetro.game");
		Activity screen = open(launch);
		System.out.println("Screen up: " + screen.getClass().getSimpleName());
		show(screen.getWindow().getDecorView());
	}

	/**
	 * Walks depth-first; views that are neither buttons nor groups print nothing.
	 */
	static void show(View v) {
		if (v instanceof Button)
			System.out.println("  [" + ((Button) v).getText() + "] " + v.getWidth() + "x" + v.getHeight());
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				show(((ViewGroup) v).getChildAt(i));
	}
}
