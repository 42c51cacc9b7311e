/*
 * Shows one picture from Constants.LARGE_IMAGE_ARRAY, chosen by the 1-based mCurrentAlphabetId
 * taken from the "Id" extra, and plays its Urdu sound on each change. Previous and Next keep the
 * id between 1 and the array length. Moving forward onto a multiple of 4 calls initializeIntAd.
 */
package com.NorteVia.appurduanimal;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class QaidaWord extends BaseActivity {

	private int mCurrentAlphabetId = 0;

	public void onButtonClick(View v) {

		switch (v.getId()) {
		case R.id.btnBackQaidaWord:
			navigateToActivity(Qaida.class);
			break;

		case R.id.btnPlayQaidaWordUrdu:
			playUrdu();
			break;
		case R.id.btnPlayAnimalWordUrdu:
			playUrdu();
			break;

		case R.id.btnPlayQaidaWord:
			playEnglish();
			break;

		case R.id.btnPreviousQaidaWord:
			// Stops at 1, since the arrays are read at mCurrentAlphabetId - 1.
			if (mCurrentAlphabetId > 1) {
				mCurrentAlphabetId--;
				bindImage();
				playSound();
			}
			break;

		case R.id.btnNextQaidaWord:
			if (mCurrentAlphabetId < Constants.LARGE_IMAGE_ARRAY.length){
				mCurrentAlphabetId++;
				bindImage();
				playSound();

				// For example, going from 3 to 4 calls initializeIntAd, and going from 4 to 5 does
				// not.
				if (mCurrentAlphabetId % 4 == 0)
					initializeIntAd();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.qaida_word);

		initializeAd(findViewById(R.id.avUrduQaida));

		// The activity must be started with an "Id" extra, as Qaida does.
		mCurrentAlphabetId = getIntent().getExtras().getInt("Id");
		bindImage();
		playSound();
	}

	private void bindImage() {

		// Subtracts one because ids are 1-based, so id 1 shows element 0.
		findViewById(R.id.flQaidaImage).setBackgroundResource(
				Constants.LARGE_IMAGE_ARRAY[mCurrentAlphabetId - 1]);
	}

	private void playUrdu() {

		playAudio(Constants.SOUND_ARRAY_URDU[mCurrentAlphabetId - 1]);
	}

	private void playEnglish() {

		playAudio(Constants.SOUND_ARRAY_ENGLISH[mCurrentAlphabetId - 1]);
	}

	/**
	 * Besides playing the Urdu sound, this hides Next when the entry's sound is squirrel and hides
	 * Previous when it is bear.
	 */
	private void playSound() {

		final int alphabetNum = Constants.SOUND_ARRAY[mCurrentAlphabetId - 1];

		playUrdu();
		if (alphabetNum == R.raw.squirrel) {
			findViewById(R.id.btnNextQaidaWord).setVisibility(View.GONE);
		} else {
			findViewById(R.id.btnNextQaidaWord).setVisibility(View.VISIBLE);
		}
		if (alphabetNum == R.raw.bear) {
			findViewById(R.id.btnPreviousQaidaWord).setVisibility(View.GONE);
		} else {
			findViewById(R.id.btnPreviousQaidaWord).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {

		navigateToActivity(Main.class);
	}
}
