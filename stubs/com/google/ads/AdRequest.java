// Stand-in for the ad SDK's ad request: it is never sent anywhere.
package com.google.ads;

public class AdRequest {

	public void addTestDevice(String device) {
	}
}
