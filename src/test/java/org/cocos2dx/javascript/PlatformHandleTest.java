/*
 * Robolectric tests that build AppActivity before each test, so that PlatformHandle's static calls
 * have a context to work from. Each test sets device state through Robolectric shadows and then
 * checks what one PlatformHandle call returns or changes: app identity, device info, connectivity,
 * vibration, the app install check, the wake lock and the message box output.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PlatformHandleTest {
	
	private Activity activity;
	
	@Before
	public void launch() {
		// setup() runs the activity through create, start and resume, and onCreate stores the
		// activity as the static context, so this must run before any PlatformHandle call.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}
	
	@Test
	public void startsAndGivesAppIdentity() {
		// assertSame checks identity, so getContext must return the exact activity built in
		// launch.
		assertSame(activity, AppActivity.getContext());
		assertEquals("com.prinerex.dotsgo", PlatformHandle.getPackageName());
		assertEquals("1.0", PlatformHandle.getVersionGame());
	}
	
	@Test
	public void givesDeviceInfo() {
		// The secure setting is written first, so getDeviceId has a known value to return.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
		// The expected country code is the telephony network country ISO set on the shadow.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("vn");
		assertEquals("0123456789abcdef", PlatformHandle.getDeviceId());
		assertEquals("vn", PlatformHandle.getCountryCode());
		assertEquals(Build.VERSION.RELEASE, PlatformHandle.getOSVersion());
	}
	
	/**
	 * The info reports CONNECTED for both detailed and plain state, is available, and has subtype
	 * 0.
	 */
	private static NetworkInfo connected(int type) {
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
	}
	
	@Test
	public void connectsThroughAnyConnectedNetwork() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no changes, the shadow's default networks count as connected.
		assertTrue(PlatformHandle.isConnecting());
		// Robolectric's setActiveNetworkInfo(null) also removes every network of every type.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(PlatformHandle.isConnecting());
		// The Wi-Fi network is added without being made active, yet the call returns true, so
		// isConnecting looks past the active network.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected(ConnectivityManager.TYPE_WIFI));
		assertTrue(PlatformHandle.isConnecting());
		shadowOf(cm).setActiveNetworkInfo(null);
		// Only an ethernet network is set here, so a type other than mobile or Wi-Fi also counts
		// as connected.
		shadowOf(cm).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_ETHERNET));
		assertTrue(PlatformHandle.isConnecting());
	}
	
	@Test
	public void vibratesFor300Ms() {
		assertTrue(PlatformHandle.vibrate());
		// The shadow vibrator records the last requested duration in milliseconds.
		assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}
	
	@Test
	public void checksAppInstall() {
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.other";
		shadowOf(activity.getPackageManager()).installPackage(other);
		assertTrue(PlatformHandle.checkAppInstall("com.example.other"));
		// A name that was never registered must give false.
		assertFalse(PlatformHandle.checkAppInstall("com.example.absent"));
	}
	
	@Test
	public void holdsKeepsAndReleasesWakeLock() {
		PlatformHandle.setWakeLock(true);
		PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
		assertTrue(first.isHeld());
		// A second true call leaves the first lock held, and the newest lock the shadow saw is not
		// held.
		PlatformHandle.setWakeLock(true);
		assertTrue(first.isHeld());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// false releases the lock taken by the first call.
		PlatformHandle.setWakeLock(false);
		assertFalse(first.isHeld());
		// After a release, true acquires a fresh lock again.
		PlatformHandle.setWakeLock(true);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		PlatformHandle.setWakeLock(false);
	}
	
	@Test
	public void messageBoxPrintsTitleThenMessage() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// The buffer stream flushes on each line, and the finally block restores System.out even
		// if the call throws.
		System.setOut(new PrintStream(out, true));
		try {
			assertTrue(PlatformHandle.showMessageBox("Title", "Message"));
		} finally {
			System.setOut(stdout);
		}
		// Title and message each end with the platform line separator, in that order.
		assertEquals("Title" + System.lineSeparator() + "Message" + System.lineSeparator(), out.toString());
	}
}
