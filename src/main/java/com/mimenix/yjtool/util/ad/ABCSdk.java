package com.mimenix.yjtool.util.ad;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.ad.interfac.AbcInterface;
import com.mimenix.yjtool.util.tool.YJSDKManager;

/**
 * The first ad SDK, simulated: each ad request shows a dialog whose buttons show the ad or report a
 * failure. The dialogs are the top-level classes ABCSdk$1, ABCSdk$2 and ABCSdk$3, so this class
 * declares no anonymous class of its own.
 */
public class ABCSdk implements AbcInterface {
	public static ABCSdk instance;
	/** Placement id that SplashActivity asks the splash ad worker for; a demo value. */
	public String SPLASH_POS_ID = "splash_demo";
	AbcAllCallBackListener aacbl;
	Context context;
	private int ggType = 0;

	/**
	 * Created on first call; every caller shares this one object and its context.
	 */
	public static ABCSdk getInstance() {
		if (instance == null) {
			instance = new ABCSdk();
		}
		return instance;
	}

	/**
	 * Must run before any show call, because every dialog is built from this context.
	 */
	@Override
	public void init(Context context) {
		this.context = context;
	}

	/**
	 * Interstitial: the listener is kept in aacbl, and each request keeps the one it was called with.
	 */
	public void showIabc(AbcAllCallBackListener aacbl) {
		this.aacbl = aacbl;
		YJSDKManager.getInstance().runUiThead(new ABCSdk$1(this));
	}

	/**
	 * Banner: reports to the listener passed in.
	 */
	public void showbabc(AbcAllCallBackListener listener) {
		YJSDKManager.getInstance().runUiThead(new ABCSdk$2(this, listener));
	}

	/**
	 * Video: reports to the listener passed in.
	 */
	public void showvabc(AbcAllCallBackListener listener) {
		YJSDKManager.getInstance().runUiThead(new ABCSdk$3(this, listener));
	}

	/**
	 * Lifecycle, intent and result hooks do nothing here, and onKeyDown always returns false.
	 */
	@Override
	public void applicationInit(Context context) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onNewIntentInvoked(Intent intent) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Returns whatever setGGType stored last, 0 until then.
	 */
	@Override
	public int getGGType() {
		return ggType;
	}

	@Override
	public void setGGType(int ggType) {
		this.ggType = ggType;
	}
}
