/*
 * Puts ads on screen in two ways. addAdView builds a banner-sized ad view, attaches it inside the
 * lnlAnuncio container of the given root and only then asks for an ad. addAdInterstitial asks for
 * a full-screen ad and shows it on the given activity once it has loaded.
 */
package br.com.valvalia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobUtil {

	// IDs de teste do AdMob
	private static final String ID_BANNER = "ca-app-pub-3940256099942544/6300978111";
	private static final String ID_INTERSTICIAL = "ca-app-pub-3940256099942544/1033173712";

	public static void addAdView(View root) {
		AdView adView = new AdView(root.getContext());
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(ID_BANNER);
		((ViewGroup) root.findViewById(R.id.lnlAnuncio)).addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public static void addAdInterstitial(final Activity activity) {
		InterstitialAd.load(activity, ID_INTERSTICIAL, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// Shown straight from the load callback, so each call to addAdInterstitial can
				// display at most the one ad it loaded.
				interstitialAd.show(activity);
			}
		});
	}
}
