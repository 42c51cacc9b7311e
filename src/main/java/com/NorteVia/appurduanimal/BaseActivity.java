package com.NorteVia.appurduanimal;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/** What every screen shares: one sound player, moving between screens, the store page and the ads. */
public class BaseActivity extends Activity {

	MediaPlayer mMediaPlayer;
	boolean mIsPoemPlay;

	/** Stops what plays and plays the given raw resource. */
	public void playAudio(int resId) {
		stopAudio();
		mMediaPlayer = MediaPlayer.create(this, resId);
		mMediaPlayer.start();
	}

	public void stopAudio() {
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/** Goes back to that screen where it is open below, closing those above it; else opens it. */
	public void navigateToActivity(Class<?> activity) {
		Intent intent = new Intent(this, activity);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	public void navigateToGooglePlay(String packageName) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}

	public void initializeAd(AdView adView) {
		adView.loadAd(new AdRequest());
	}

	/** Loads an interstitial ad and shows it once it has loaded. */
	public void initializeIntAd() {
		InterstitialAd interstitial = new InterstitialAd();
		interstitial.setAdListener(new InterstitialAd.AdListener() {
			public void onReceiveAd(InterstitialAd ad) {
				ad.show();
			}
		});
		interstitial.loadAd(new AdRequest());
	}

	public void IsPoemPlay(boolean isPlay) {
		mIsPoemPlay = isPlay;
	}
}
