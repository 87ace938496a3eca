// Stand-in for the ad SDK's banner sizes: a plain constant, no ad is ever shown.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
