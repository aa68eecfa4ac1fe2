package com.mimenix.yjtool.util.tool;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class GolablMthodUtil {

	/**
	 * No title and full screen; must run before setContentView.
	 */
	public static void hide(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Hides the navigation bar until the player swipes it back.
	 */
	public static void hideBottomUIMenu(Activity activity) {
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
