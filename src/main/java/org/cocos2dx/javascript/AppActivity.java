package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The game's launcher activity. It keeps itself as the context that PlatformHandle reaches; the
 * cocos2d-x engine that runs the game's scripts is not in this repository.
 */
public class AppActivity extends Activity {
	
	private static Context context = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// PlatformHandle reads this; getContext returns null until the first onCreate, then the
		// most recently created activity.
		context = this;
	}
	
	public static Context getContext() {
		return context;
	}
}
