// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): an interstitial
// that never loads, since there is never an ad to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

	/**
	 * Never calls back, unlike the real loader.
	 */
	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
	}

	public void show(Activity activity) {
	}
}
