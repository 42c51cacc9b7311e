package com.NorteVia.appurduanimal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ebookfrenzy.inappbilling.util.IabHelper;
import com.ebookfrenzy.inappbilling.util.IabResult;
import com.ebookfrenzy.inappbilling.util.Inventory;
import com.ebookfrenzy.inappbilling.util.Purchase;

public class Main extends BaseActivity {

	AlertDialog.Builder alertDialogBuilder;
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;

	// The helper object
	IabHelper mHelper;
	static final String TAG = "TrivialDrive";

	// SKU of the premium upgrade
	static final String SKU_PREMIUM = "android.test.purchased";

	// Does the user have the premium upgrade?
	boolean mIsPremium = false;

	SessionManager session = new SessionManager();

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: "
					+ purchase);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;

			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful.");

			if (purchase.getSku().equals(SKU_PREMIUM)) {
				// bought the premium upgrade!
				Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
				alert("Thank you for Upgrading!");
				mIsPremium = true;
				session.savePremiumState(mIsPremium, Main.this);
				updateUi();
			}
		}
	};
	// Listener that's called when we finish querying the items we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null)
				return;

			// Is it a failure?
			if (result.isFailure()) {
				return;
			}

			if (inventory.hasPurchase(SKU_PREMIUM)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_PREMIUM), null);
			}

			Log.d(TAG, "Query inventory was successful.");

			// Do we have the premium upgrade?
			Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);
			mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
			Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));
			session.savePremiumState(mIsPremium, Main.this);
			updateUi();
			Log.d(TAG, "Initial inventory query finished; enabling main UI.");

			if (inventory.hasPurchase(SKU_PREMIUM)) {
				// Consume the purchase so it can be bought again
				mHelper.consumeAsync(inventory.getPurchase(SKU_PREMIUM), null);
			}
		}
	};

	public void menuClick(View v) {
		switch (v.getId()) {
		case R.id.btnAnimalMenu:
			navigateToActivity(Qaida.class);
			if (!session.loadPremiumState(this))
				initializeIntAd();
			break;
		case R.id.btnPoemsMenu:
			navigateToActivity(Poem.class);
			if (!session.loadPremiumState(this))
				initializeIntAd();
			break;
		case R.id.btnQaidaMenu:
			showConfirmationDialog("Do You Want to try Urdu Qaida?", "com.digitaldividend.urduqaidalearnabcfree"); 	
			break;   	  
		case R.id.btnGintiMenu:
			showConfirmationDialog("Do You Want to try Urdu Ginti?", "com.urduginti");
			break;
		case R.id.btnRhymesMenu:
			showConfirmationDialog("Do You Want to try Urdu Rhymes?", "com.urdurhymes");
			break;
		}
	}
	
	public void upgradeVersion(View v){
		
		showConfirmationDialog("-- Get Ads Free Version", "Upgrade", "Upgrade Version");
	
	}

	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}

	// Shows or hides the ad and upgrade views according to premium status.
	public void updateUi() {

		if (!mIsPremium) {

			findViewById(R.id.avUrduQaida).setVisibility(View.VISIBLE);
			findViewById(R.id.imageView3).setVisibility(View.VISIBLE);
			findViewById(R.id.upgradeButton).setVisibility(View.VISIBLE);
		} else {

			findViewById(R.id.avUrduQaida).setVisibility(View.GONE);
			findViewById(R.id.imageView3).setVisibility(View.GONE);
			findViewById(R.id.upgradeButton).setVisibility(View.GONE);
		}
		findViewById(R.id.upgradeButton).setVisibility(View.GONE);

	}

	/**
	 * Launches the purchase flow for the premium upgrade.
	 */
	public void goPro() {
		Log.d(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");

		// empty developer payload
		String payload = "";
		mHelper.launchPurchaseFlow(this, SKU_PREMIUM, RC_REQUEST,
				mPurchaseFinishedListener, payload);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + ","
				+ data);
		if (mHelper != null) {
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				Log.d(TAG, "onActivityResult2222 handled by IABUtil.");
				super.onActivityResult(requestCode, resultCode, data);
			} else
				Log.d(TAG, "onActivityResult handled by IABUtil.");

		}

	}

	public void antiPro(View v) {
		session.clearSession(this);
	}

	/** Verifies the developer payload of a purchase; every payload is accepted. */
	boolean verifyDeveloperPayload(Purchase p) {
		p.getDeveloperPayload();

		return true;
	}

	public void inAppBailingInitialise() {

		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

		// Create the helper, passing it our context and the public key to
		// verify signatures with
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// enable debug logging
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					return;
				}

				// Have we been disposed of in the meantime? If so, quit.
				if (mHelper == null)
					return;

				// IAB is fully set up. Now, let's get an inventory of stuff we
				// own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});

	}

	public void showConfirmationDialog(String msg, final String googlelink, String title) {

		alertDialogBuilder = new AlertDialog.Builder(this);

		// set dialog message
		alertDialogBuilder.setTitle(title);

		alertDialogBuilder.setMessage(msg);

		alertDialogBuilder.setPositiveButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		alertDialogBuilder.setNegativeButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if(googlelink=="Upgrade")
						{
							goPro();
						}
						else
						navigateToGooglePlay(googlelink);
					}
				});

		// show alert
		alertDialogBuilder.show();
	}

	
	public void showConfirmationDialog(String msg, final String googlelink) {

		alertDialogBuilder = new AlertDialog.Builder(this);

		// set dialog message
		alertDialogBuilder.setTitle("Alert");

		alertDialogBuilder.setMessage(msg);

		alertDialogBuilder.setPositiveButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		alertDialogBuilder.setNegativeButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if(googlelink=="Upgrade")
						{
							goPro();
						}
						else
						navigateToGooglePlay(googlelink);
					}
				});

		// show alert
		alertDialogBuilder.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);

		if (session.loadPremiumState(this)) {
			mIsPremium = true;
			updateUi();
		} else
			inAppBailingInitialise();

		if (!mIsPremium)
			initializeAd(findViewById(R.id.avUrduQaida));

		TextView t2 = this.findViewById(R.id.text2);
		t2.setMovementMethod(LinkMovementMethod.getInstance());

	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();

		Log.d(TAG, "Destroying helper.");
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}

}
