package com.mimenix.yjtool.util.ad;

import android.content.DialogInterface;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;

/**
 * Reports that the video failed to load.
 */
class ABCSdk$3$1 implements DialogInterface.OnClickListener {
	final ABCSdk$3 parent;
	private final AbcAllCallBackListener listener;

	ABCSdk$3$1(ABCSdk$3 parent, AbcAllCallBackListener listener) {
		this.parent = parent;
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.onAdFailed("视频加载失败");
	}
}
