/*
 * Robolectric tests that drive the app's screens the way a user would: launch from the launcher
 * intent, tap views found by their visible text, answer dialogs and press back. They then check
 * the resulting state: the next started intent, the latest dialog, backgrounds and visibility, the
 * raw resource the shared player was built from, and a count of interstitial log lines. Each test
 * builds its own activities. The media provider set before each test lets every created player
 * prepare.
 */
package com.NorteVia.appurduanimal;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ebookfrenzy.inappbilling.util.IabResult;
import com.ebookfrenzy.inappbilling.util.Purchase;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void hostMedia() {
		// Robolectric's media player needs info for each data source or creating it fails; each
		// source here gets a duration of 1000 ms and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	Main main() {
		// Going through the launch intent also proves the manifest makes Main the launcher screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
		// setup() runs the activity through create, start, resume and visible, so the views and
		// ads exist before any tap.
		return Robolectric.buildActivity(Main.class, launch).setup().get();
	}

	<T extends Activity> ActivityController<T> start(Class<T> screen, int id) {
		// The "Id" extra picks the item a screen starts on; 0 is passed where the screen shows a
		// list rather than one item.
		return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("Id", id)).setup();
	}

	static void tap(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<>();
		// Matching is by text contained in a view, so the first view found is clicked; an empty
		// result throws rather than passing silently.
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	static void answer(int button) {
		getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs work the click posted, such as a follow-up dialog, before
		// the test reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pressBack(Activity screen) {
		// Back is sent as a key-down followed by a key-up, as a real press would be, so the
		// activity's back handling runs.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static void assertOpened(Class<?> screen, Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call checks the next
		// unchecked start, and a null intent fails with an exception.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The clear-top flag shows the screen was reached through navigateToActivity rather than a
		// plain start.
		assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	static String storePage(Activity from) {
		return shadowOf(from).getNextStartedActivity().getDataString();
	}

	static int interstitials() {
		// Each shown interstitial writes one log line under this tag, so the size counts the ads
		// shown so far in this test.
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	static int sound(BaseActivity screen) {
		// Reads the resource the current player was created from; it throws if no player exists.
		return shadowOf(screen.mMediaPlayer).getSourceResId();
	}

	static int background(Activity screen, int view) {
		View v = screen.findViewById(view);
		// 0 stands for a view with no background, so a test can tell a cleared state icon from a
		// set one.
		return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
	}

	static int visibility(Activity screen, int view) {
		return screen.findViewById(view).getVisibility();
	}

	static String banner(Activity screen) {
		return ((TextView) screen.findViewById(R.id.avUrduQaida)).getText().toString();
	}

	// Main menu

	@Test
	public void launcherOpensMainUnpaidWithBanner() {
		Main main = main();
		assertEquals("Ad", banner(main));
		assertEquals(View.VISIBLE, visibility(main, R.id.imageView3));
		// Launching alone writes the premium key into the preferences file, with the value read
		// back as unpaid.
		assertTrue(main.getSharedPreferences(SessionManager.PREF_FILE_NAME, 0).contains("Prem"));
		assertFalse(new SessionManager().loadPremiumState(main));
	}

	@Test
	public void animalsOpenTheGridWithAnInterstitial() {
		Main main = main();
		tap(main, "Animals");
		assertOpened(Qaida.class, main);
		assertEquals(1, interstitials());
	}

	@Test
	public void poemsOpenWithAnInterstitial() {
		Main main = main();
		tap(main, "Poems");
		assertOpened(Poem.class, main);
		assertEquals(1, interstitials());
	}

	@Test
	public void otherAppsAskThenOpenTheirStorePage() {
		Main main = main();
		tap(main, "Urdu Ginti");
		assertEquals("Do You Want to try Urdu Ginti?", shadowOf(getLatestAlertDialog()).getMessage());
		answer(BUTTON_POSITIVE);
		// A positive answer to the first offer opens nothing; only the negative answer to the
		// second offer starts the store page checked below.
		assertNull(shadowOf(main).getNextStartedActivity());
		tap(main, "Urdu Qaida");
		answer(BUTTON_NEGATIVE);
		assertEquals("market://details?id=com.digitaldividend.urduqaidalearnabcfree", storePage(main));
	}

	@Test
	public void upgradeEndsUnpaidUnlessAPurchaseSucceeds() {
		Main main = main();
		main.findViewById(R.id.upgradeButton).performClick();
		assertEquals("Upgrade Version", shadowOf(getLatestAlertDialog()).getTitle());
		answer(BUTTON_NEGATIVE);
		// The purchase flow fails here, so the error dialog comes first.
		assertTrue(shadowOf(getLatestAlertDialog()).getMessage().toString().startsWith("Error: Error purchasing"));
		// Calling the listener directly with response 0 plays a successful purchase of the premium
		// product.
		main.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "bought"), new Purchase(Main.SKU_PREMIUM, ""));
		assertEquals("Thank you for Upgrading!", shadowOf(getLatestAlertDialog()).getMessage());
		assertTrue(new SessionManager().loadPremiumState(main));
		assertEquals(View.GONE, visibility(main, R.id.avUrduQaida));
		assertEquals(View.GONE, visibility(main, R.id.imageView3));
	}

	@Test
	public void premiumStartsWithoutAdsOrBillingUntilCleared() {
		// Premium is saved before launch so the screen starts already upgraded.
		new SessionManager().savePremiumState(true, app);
		Main main = main();
		// No billing helper is made once premium is known.
		assertNull(main.mHelper);
		assertEquals(View.GONE, visibility(main, R.id.avUrduQaida));
		assertEquals(View.GONE, visibility(main, R.id.imageView3));
		assertEquals("", banner(main));
		tap(main, "Animals");
		assertEquals(0, interstitials());
		tap(main, "Reset");
		assertFalse(new SessionManager().loadPremiumState(main));
	}

	// Animal grid and words

	@Test
	public void gridOpensEachAnimalAndLeadsBackToMain() {
		Qaida grid = start(Qaida.class, 0).get();
		for (int id = 1; id <= 48; id++) {
			// Grid cells are found by the tags "1" to "48", and each must start the word screen
			// with its own id.
			grid.getWindow().getDecorView().findViewWithTag(String.valueOf(id)).performClick();
			Intent word = shadowOf(grid).getNextStartedActivity();
			assertEquals(QaidaWord.class.getName(), word.getComponent().getClassName());
			assertEquals(id, word.getIntExtra("Id", 0));
		}
		tap(grid, "Back");
		assertOpened(Main.class, grid);
		pressBack(grid);
		assertOpened(Main.class, grid);
	}

	static void assertAnimal(QaidaWord word, int id) {
		// Ids start at 1 while the arrays start at 0, so animal 2 is checked against index 1.
		assertEquals(Constants.LARGE_IMAGE_ARRAY[id - 1], background(word, R.id.flQaidaImage));
		assertEquals(Constants.SOUND_ARRAY_URDU[id - 1], sound(word));
	}

	@Test
	public void animalWordShowsPicturePlaysWordsAndWalks() {
		QaidaWord word = start(QaidaWord.class, 2).get();
		assertAnimal(word, 2);
		assertEquals("Ad", banner(word));
		MediaPlayer first = word.mMediaPlayer;
		tap(word, "English");
		assertEquals(Constants.SOUND_ARRAY_ENGLISH[1], sound(word));
		// Switching language stops and releases the first player, leaving it in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		tap(word, "Animal in Urdu");
		assertEquals(Constants.SOUND_ARRAY_URDU[1], sound(word));
		tap(word, "Next");
		assertAnimal(word, 3);
		tap(word, "Previous");
		tap(word, "Previous");
		assertAnimal(word, 1);
		// On the first animal Previous hides itself and Next stays shown.
		assertEquals(View.GONE, visibility(word, R.id.btnPreviousQaidaWord));
		assertEquals(View.VISIBLE, visibility(word, R.id.btnNextQaidaWord));
		tap(word, "Back");
		assertOpened(Qaida.class, word);
		pressBack(word);
		assertOpened(Main.class, word);
	}

	@Test
	public void nextWalksToSquirrelWithAnInterstitialEveryFourth() {
		QaidaWord word = start(QaidaWord.class, 1).get();
		for (int i = 0; i < 48; i++)
			word.findViewById(R.id.btnNextQaidaWord).performClick();
		assertAnimal(word, 48);
		// Starting on animal 1, the 48 Next clicks are checked to end on animal 48 with 12
		// interstitials, one for every fourth click.
		assertEquals(12, interstitials());
		assertEquals(View.GONE, visibility(word, R.id.btnNextQaidaWord));
		assertEquals(View.VISIBLE, visibility(word, R.id.btnPreviousQaidaWord));
	}

	// Poems

	@Test
	public void poemPlaysPausesResumesSwitchesAndEnds() {
		Poem poem = start(Poem.class, 0).get();
		assertEquals(R.drawable.play, background(poem, R.id.imgPoemState0));
		tap(poem, "Poem 2");
		assertEquals(R.raw.poem2, sound(poem));
		// Starting poem 2 clears poem 1's icon, so only the playing poem shows pause.
		assertEquals(0, background(poem, R.id.imgPoemState0));
		assertEquals(R.drawable.pause, background(poem, R.id.imgPoemState1));
		tap(poem, "Poem 2");
		assertFalse(poem.mMediaPlayer.isPlaying());
		assertEquals(R.drawable.play, background(poem, R.id.imgPoemState1));
		tap(poem, "Poem 2");
		assertTrue(poem.mMediaPlayer.isPlaying());
		assertEquals(R.drawable.pause, background(poem, R.id.imgPoemState1));
		MediaPlayer old = poem.mMediaPlayer;
		tap(poem, "Poem 4");
		// Picking another poem releases the old player before the new one starts.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
		assertEquals(R.raw.poem4, sound(poem));
		assertEquals(0, background(poem, R.id.imgPoemState1));
		// Finishing playback clears the icon of the poem that ended.
		shadowOf(poem.mMediaPlayer).invokeCompletionListener();
		assertEquals(0, background(poem, R.id.imgPoemState3));
	}

	@Test
	public void everyThirdPoemBringsAnInterstitialAndComingBackStopsTheSound() {
		ActivityController<Poem> screen = start(Poem.class, 0);
		Poem poem = screen.get();
		tap(poem, "Poem 1");
		tap(poem, "Poem 2");
		// Two poems bring no ad; the third brings the first one.
		assertEquals(0, interstitials());
		tap(poem, "Poem 3");
		assertEquals(1, interstitials());
		// Pausing and resuming the screen drops the player, so the same poem is built anew on the
		// next tap.
		screen.pause().resume();
		assertNull(poem.mMediaPlayer);
		tap(poem, "Poem 3");
		assertTrue(poem.mMediaPlayer.isPlaying());
	}

	@Test
	public void poemDownloadAndBack() {
		Poem poem = start(Poem.class, 0).get();
		tap(poem, "Download");
		assertEquals("market://details?id=com.urdurhymes", storePage(poem));
		pressBack(poem);
		assertOpened(Main.class, poem);
		tap(poem, "Back");
		// The Back button finishes this screen, while the back key is checked above to open Main.
		assertTrue(poem.isFinishing());
	}
}
