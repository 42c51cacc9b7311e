// Stand-in for the ad service's full-screen ad (no registry serves that SDK): no network; an ad loads at once
// and showing it leaves a log line.
package com.google.ads;

import android.util.Log;

public class InterstitialAd {

	public interface AdListener {
		void onReceiveAd(InterstitialAd ad);
	}

	private AdListener mListener;

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		if (mListener != null)
			mListener.onReceiveAd(this);
	}

	public void show() {
		Log.i("InterstitialAd", "Interstitial ad shown");
	}
}
