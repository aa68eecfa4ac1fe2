package com.mimenix.yjtool.util.ument;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

/**
 * Hands the game's start, resume and pause on to the analytics SDK.
 */
public class UmentSDKPay {
	private static UmentSDKPay instance;
	Context context;

	public static UmentSDKPay getInstance() {
		if (instance == null) {
			instance = new UmentSDKPay();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		UMGameAgent.init(context);
	}

	public void onResume() {
		UMGameAgent.onResume(context);
	}

	public void onPause() {
		UMGameAgent.onPause(context);
	}
}
