// Stand-in for the IronSource ad SDK, which no registry here serves. No network and no real ads:
// loading makes one interstitial ready, showing a ready one uses it up.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
	public enum AD_UNIT { INTERSTITIAL }

	private static InterstitialListener listener;
	private static boolean ready;

	public static void setInterstitialListener(InterstitialListener interstitialListener) {
		listener = interstitialListener;
	}

	public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	/**
	 * Sets ready and calls the listener at once on the caller's thread, unlike the real SDK, which
	 * loads over the network.
	 */
	public static void loadInterstitial() {
		ready = true;
		listener.onInterstitialAdReady();
	}

	public static boolean isInterstitialReady() {
		return ready;
	}

	public static void showInterstitial() {
		if (!ready) {
			listener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial ready to show"));
			return;
		}
		ready = false;
		listener.onInterstitialAdOpened();
		listener.onInterstitialAdShowSucceeded();
	}
}
