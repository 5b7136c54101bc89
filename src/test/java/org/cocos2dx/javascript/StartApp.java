/*
 * Sets device values before the activity starts, then calls each PlatformHandle method once and
 * prints the results instead of asserting them, so it fails only if a call throws.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * Starts the app on Robolectric's stand-in device, as Android would, and makes each call of the
 * game's scripts once, printing the results. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	
	@Test
	public void start() {
		// The application context is used because no activity exists yet.
		Context device = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(device.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3e2a1b9c8d7e60");
		shadowOf((TelephonyManager) device.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("vn");
		// Building the activity runs onCreate, which stores the context that PlatformHandle needs,
		// so every call below must come after it.
		Robolectric.buildActivity(AppActivity.class).setup();
		
		System.out.println("getPackageName: " + PlatformHandle.getPackageName());
		System.out.println("getVersionGame: " + PlatformHandle.getVersionGame());
		System.out.println("getDeviceId: " + PlatformHandle.getDeviceId());
		System.out.println("getCountryCode: " + PlatformHandle.getCountryCode());
		System.out.println("getOSVersion: " + PlatformHandle.getOSVersion());
		System.out.println("isConnecting: " + PlatformHandle.isConnecting());
		System.out.println("vibrate: " + PlatformHandle.vibrate());
		// It checks the app's own package name, as returned a line earlier.
		System.out.println("checkAppInstall: " + PlatformHandle.checkAppInstall(PlatformHandle.getPackageName()));
		PlatformHandle.setWakeLock(true);
		// getLatestWakeLock reads the lock most recently created, and the test ends with it still
		// held.
		System.out.println("setWakeLock(true), held: " + ShadowPowerManager.getLatestWakeLock().isHeld());
		System.out.println("showMessageBox: " + PlatformHandle.showMessageBox("Notice", "Hello from the game"));
	}
}
