// Stand-in for the legacy AdMob SDK (com.google.ads), which no registry serves: a placeholder
// that shows a solid box of its AdSize with the word "Ad". It loads nothing.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		show();
	}

	/** Declared in a layout: a BANNER. */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Always BANNER here; the SDK reads the size from layout attributes.
		this.adSize = AdSize.BANNER;
		show();
	}

	private void show() {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0x55, 0x55, 0x99));
	}

	/**
	 * Empty here; the SDK's loadAd fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	/** Called when the screen is destroyed; this stand-in loads nothing, so it has nothing to release. */
	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
	}
}
