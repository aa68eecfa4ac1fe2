package com.mimenix.yjtool.util.ad;

import android.app.AlertDialog;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.tool.interfac.Callback;

/**
 * Video dialog: show the video, which opens a second dialog, or fail. Not cancelable.
 */
class ABCSdk$3 implements Callback {
	final ABCSdk sdk;
	private final AbcAllCallBackListener listener;

	ABCSdk$3(ABCSdk sdk, AbcAllCallBackListener listener) {
		this.sdk = sdk;
		this.listener = listener;
	}

	@Override
	public void doCallBack() {
		new AlertDialog.Builder(sdk.context).setTitle("视频广告展示")
		.setPositiveButton("展示视频成功", new ABCSdk$3$2(this, listener))
		.setNegativeButton("展示视频失败", new ABCSdk$3$1(this, listener))
		.setCancelable(false)
		.show();
	}
}
