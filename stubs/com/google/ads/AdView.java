// Stand-in for the ad service's banner (no registry serves that SDK): no network; a loaded banner shows "Ad".
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
		Log.i("AdView", "Banner ad loaded");
	}
}
