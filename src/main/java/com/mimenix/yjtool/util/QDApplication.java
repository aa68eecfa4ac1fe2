/*
 * Application subclass that, after the parent setup, starts the payment singleton's SDK setup and
 * passes termination on to HyDJ.
 */
package com.mimenix.yjtool.util;

import com.xiaomi.hy.dj.HyDJ;
import com.mimenix.yjtool.util.ccsdk.HxccApplication;

public class QDApplication extends HxccApplication {
	
	@Override
	public void onCreate() {
		super.onCreate();
		QDSDKPay.getInstance().applicationInit(this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();

		HyDJ.getInstance().onTerminate(this);

	}
	
	
}
