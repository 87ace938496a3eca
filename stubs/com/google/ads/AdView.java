// Stand-in for the ad SDK's banner view, which cannot be had here: it shows no ad and fetches
// nothing. Only the members that this app calls are present.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
		removeAllViews();
	}
}
