// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves: a blank banner view, of its ad size in dp, that never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
				resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Empty here, while the real AdView requests an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
