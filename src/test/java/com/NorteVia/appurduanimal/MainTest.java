package com.NorteVia.appurduanimal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launcherOpensMainUnpaidWithBanner() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Main main = (Main) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Main.class), launch).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.avUrduQaida).getVisibility());
		assertFalse(new SessionManager().loadPremiumState(main));
	}
}
