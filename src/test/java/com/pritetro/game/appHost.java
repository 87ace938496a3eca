package com.pritetro.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.security.Permission;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the app's host gives it here: Robolectric, with media for its players, screens opened as
 * the manifest resolves their intents, and System.exit calls from the app stopped and reported.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class appHost {

	static {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				for (StackTraceElement e : new Throwable().getStackTrace())
					if (e.getClassName().startsWith("com.pritetro.game.") && !e.getClassName().contains("appHost"))
						throw new SecurityException("System.exit(" + status + ")");
			}
		});
	}

	@Before
	public void hostMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Starts the activity that the manifest gives for the intent. */
	static <T extends Activity> T open(Intent intent) throws Exception {
		ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		if (ri == null)
			throw new AssertionError("no activity for " + intent);
		Class<? extends Activity> c = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
		return (T) Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Runs an action that must end the process; true when it called System.exit. */
	static boolean exits(Runnable action) {
		try {
			action.run();
		} catch (SecurityException e) {
			return e.getMessage().startsWith("System.exit");
		}
		return false;
	}

	static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static boolean click(Activity a, int id) {
		return exits(() -> a.findViewById(id).performClick());
	}
}
