/*
 * Checks that each language flag on the tutorial menu leads to its tutorial, and that pressing a
 * thumbnail there shows the right page image and toast.
 */
package com.pritetro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class tutorialTest extends appHost {

	/** Presses a flag of the tutorial menu, which closes it but not the app, and opens the tutorial. */
	static Activity flag(int id) throws Exception {
		tutorialMenu m = open(new Intent("com.pritetro.game.TUTORIAL"));
		// click returns false when System.exit was not called, so the menu finishes itself while
		// the process survives.
		assertFalse(click(m, id));
		assertTrue(m.isFinishing());
		// The next started intent must resolve, through the manifest, to the tutorial activity.
		return open(started(m));
	}

	static void assertPage(Activity t, int thumb, int page, String toast) {
		t.findViewById(thumb).performClick();
		ImageView display = (ImageView) t.findViewById(R.id.IVDisplay);
		// The shadow drawable records the resource it was built from, so the page is compared by
		// resource id.
		assertEquals(page, shadowOf(display.getDrawable()).getCreatedFromResId());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void turkishFlagOpensTheTurkishTutorial() throws Exception {
		Activity t = flag(R.id.turkflag);
		assertTrue(t instanceof tutTurk);
		// The Turkish text is written with unicode escapes, and its trailing space must match
		// exactly.
		assertPage(t, R.id.IVimage3, R.drawable.tutthree,
				"Oyunun amac\u0131, se\u00e7ilen mavi bozuk paray\u0131 di\u011fer 2 bozuk paran\u0131n aras\u0131ndan ge\u00e7irmektir. ");
	}

	@Test
	public void englishFlagOpensTheEnglishTutorial() throws Exception {
		Activity t = flag(R.id.engflag);
		assertTrue(t instanceof tutEng);
		assertPage(t, R.id.IVimage2, R.drawable.tuttwo,
				"The blue coin shows the coin that you are going to throw. You cannot throw the same coin twice in a row.");
	}
}
