/*
 * Static helpers read device and app facts (Android ID, package name, version name, network
 * country, OS release, connectivity, installed packages) and drive the vibrator and a screen wake
 * lock, all through the context from AppActivity.getContext(). The lookup methods start from an
 * empty string or false and return that if the lookup throws, printing the error instead of
 * passing it on. Wake lock state is shared through one static field, so calls to setWakeLock(true)
 * must be paired with a later setWakeLock(false) to release it.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PlatformHandle {
	
	// Wake lock kept between calls so it can be released later
	private static PowerManager.WakeLock lock = null;
	
	/**
	 * Prints both strings to standard output and always reports success.
	 */
	public static boolean showMessageBox(String title, String message) {
		System.out.println(title);
		System.out.println(message);
		return true;
	}
	
	public static String getDeviceId()
	{
		String android_id = "";
		try {
			android_id = Settings.Secure.getString(AppActivity.getContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			System.out.println("ERROR IN GET ANDROID ID: " + e.getMessage());
		}
		return android_id;
	}
	
	public static String getPackageName()
	{
		String packageName = "";
		try {
			packageName = AppActivity.getContext().getPackageName();
		} catch (Exception e) {
			System.out.println("ERROR IN GET PACKAGENAME: " + e.getMessage());
		}
		return packageName;
	}
	
	public static String getVersionGame(){
		String versionName = "";
		try {
			// Looks up the version by getPackageName(), so an empty package name makes this lookup
			// throw and the version stays empty.
			versionName = AppActivity.getContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			System.out.println("ERROR IN GET VERSION GAME: " + e.getMessage());
		}
		return versionName;
	}
	
	public static String getCountryCode(){
		String CountryID = "";
		try {
			TelephonyManager manager = (TelephonyManager) AppActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			CountryID = manager.getNetworkCountryIso();
		} catch (Exception e) {
			System.out.println("ERROR IN GET GET CONTRY CODE: " + e.getMessage());
		}
		return CountryID;
	}
	
	public static String getOSVersion(){
		String versionAndroid = "";
		try {
			versionAndroid = Build.VERSION.RELEASE;
			System.out.println("ANDROID VERSION : "+versionAndroid);
		} catch (Exception e) {
			System.out.println("ERROR IN GET GET OS VERSION: " + e.getMessage());
		}
		return versionAndroid;
	}
	/**
	 * Checks Wi-Fi, then mobile, then the active network; the first connected one returns true,
	 * while none connected or a thrown error gives false.
	 */
	public static boolean isConnecting(){
		try {
			ConnectivityManager conMgr = (ConnectivityManager) AppActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info != null) {
				if (info.isConnected())
					return true;
				}
			NetworkInfo infom = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (infom != null) {
				if (infom.isConnected())
					return true;
				}
			NetworkInfo infoAvailableNetwork = conMgr.getActiveNetworkInfo();
			if (infoAvailableNetwork != null) {
				 if (infoAvailableNetwork.isConnected())
				      return true;
				}
			return false;
		} catch (Exception e) {
			System.out.println("ERROR IN CHECK CONNECTING: " + e.getMessage());
		}
		return false;
	}

	public static boolean vibrate(){
        // There is no try here, so a failed service lookup reaches the caller; the vibration lasts
        // 300 milliseconds.
        Vibrator v = (Vibrator) AppActivity.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(300);
        return true;
	}

	public static boolean checkAppInstall(String packagename){
		PackageManager pm = AppActivity.getContext().getPackageManager();
		try {
		    // Only a missing package is caught and turned into false; any other exception reaches
		    // the caller.
		    pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		    return true;
		} catch (PackageManager.NameNotFoundException e) {
		    return false;
		}
	}

	@SuppressLint("InvalidWakeLockTag")
	public static void setWakeLock(boolean wakelock){
		try {
			PowerManager pm;
			PowerManager.WakeLock wl;
			
			System.out.println("Wakelock function");
			
			System.out.println("Wakelock lock is null");
			
			pm  = (PowerManager) AppActivity.getContext().getSystemService(Context.POWER_SERVICE); 
			// A new wake lock is created on every call, even when it is then unused because a lock
			// is already held or the call is a release.
			wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
					"Android wakelock"); 
			if (wakelock) {
				System.out.println("Wakelock set wakelock true");
				// Acquires only when no lock is stored or the stored one is no longer held, so
				// repeated true calls keep a single held lock; with no timeout it stays until a
				// false call releases it.
				if (lock == null || !lock.isHeld()) {
					System.out.println("Wakelock set wakelock true done");
					wl.acquire();
					lock = wl;
				} else
					System.out.println("Wakelock set wakelock true but is held");
			} else {
				System.out.println("Wakelock set wakelock false");
				// Clearing the field after release lets the next true call store a fresh lock; a
				// false call with nothing held does nothing.
				if (lock != null && lock.isHeld()) {
					System.out.println("Wakelock set wakelock false lock is held");
					lock.release();
					lock = null;
				}
			}
		} catch (Exception e) {
			System.out.println("ERROR IN GET SET WAKE LOCK: " + e.getMessage());
		}
	}
}
