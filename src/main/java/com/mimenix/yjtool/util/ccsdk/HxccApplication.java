package com.mimenix.yjtool.util.ccsdk;

import android.app.Application;

import com.mimenix.yjtool.util.tool.YJSDKManager;

/**
 * The application a game must extend, so that YJSDKManager knows it is set up.
 */
public class HxccApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		YJSDKManager.getInstance().isjicheng = true;
		CCSdkPay.getInstance().mustInitOnApplicationCreate(this);
	}
}
