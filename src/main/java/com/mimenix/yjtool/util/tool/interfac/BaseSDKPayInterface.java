package com.mimenix.yjtool.util.tool.interfac;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * What every pay SDK offers the game: payment, exit, order query and the Activity's lifecycle.
 */
public interface BaseSDKPayInterface {
	void applicationInit(Context context);

	void pay(int id, float price, String goodItem, PaySuccessInterface psif);

	void exitGame(ExitGameInterface egif);

	void orderQuery(PaySuccessInterface psif);

	void toastShow(String msg);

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
