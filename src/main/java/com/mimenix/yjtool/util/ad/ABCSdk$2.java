package com.mimenix.yjtool.util.ad;

import android.app.AlertDialog;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.tool.interfac.Callback;

/**
 * Banner dialog: put the banner over the activity, or fail. Not cancelable.
 */
class ABCSdk$2 implements Callback {
	final ABCSdk sdk;
	private final AbcAllCallBackListener listener;

	ABCSdk$2(ABCSdk sdk, AbcAllCallBackListener listener) {
		this.sdk = sdk;
		this.listener = listener;
	}

	@Override
	public void doCallBack() {
		new AlertDialog.Builder(sdk.context).setTitle("横幅广告展示")
		.setPositiveButton("展示横幅成功", new ABCSdk$2$1(this, listener))
		.setNegativeButton("展示横幅失败", new ABCSdk$2$2(this, listener))
		.setCancelable(false)
		.show();
	}
}
