package com.mimenix.yjtool.util.ad;

import android.app.AlertDialog;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.tool.interfac.Callback;

/**
 * Interstitial dialog: show the ad, or fail. Not cancelable, so only a button closes it.
 */
class ABCSdk$1 implements Callback {
	final ABCSdk sdk;
	final AbcAllCallBackListener aacbl;

	ABCSdk$1(ABCSdk sdk) {
		this.sdk = sdk;
		this.aacbl = sdk.aacbl;
	}

	@Override
	public void doCallBack() {
		new AlertDialog.Builder(sdk.context).setTitle("插屏广告展示")
		.setPositiveButton("展示广告成功", new ABCSdk$1$1(this))
		.setNegativeButton("展示广告失败", new ABCSdk$1$2(this))
		.setCancelable(false)
		.show();
	}
}
