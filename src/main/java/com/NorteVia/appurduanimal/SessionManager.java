/*
 * Keeps a single premium flag under the key "Prem" in the private preferences file "UrduAnimal".
 * Saving and clearing commit synchronously. Loading returns false when the key is absent,
 * including after clearSession. Each method fetches the preferences again, so the calls need no
 * set order.
 */
package com.NorteVia.appurduanimal;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
	private static final String TAG = null;
	public static final String PREF_FILE_NAME = "UrduAnimal";
	// Editor for Shared preferences
	SharedPreferences.Editor editor;
	// Shared Preferences
	SharedPreferences preferences;

	public void savePremiumState(boolean isPrem, Context cntext) {

		preferences = cntext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		editor = preferences.edit();
		editor.putBoolean("Prem", isPrem);
		editor.commit();
	}

	public boolean loadPremiumState(Context cntext) {
		preferences = cntext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean("Prem", false);
	}

	public void clearSession(Context cntext) {
		preferences = cntext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		editor = preferences.edit();
		editor.remove("Prem");
		editor.commit();
	}
}
