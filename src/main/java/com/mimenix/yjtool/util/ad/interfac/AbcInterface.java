package com.mimenix.yjtool.util.ad.interfac;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * What every ad SDK offers: set-up, the ad type from the online parameters, and the Activity's
 * lifecycle.
 */
public interface AbcInterface {
	void init(Context context);

	void applicationInit(Context context);

	int getGGType();

	void setGGType(int ggType);

	void onResume();

	void onPause();

	void onStart();

	void onStop();

	void onRestart();

	void onDestroy();

	void onNewIntentInvoked(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	boolean onKeyDown(int keyCode, KeyEvent event);
}
