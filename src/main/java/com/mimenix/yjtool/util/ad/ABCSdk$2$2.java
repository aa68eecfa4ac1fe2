package com.mimenix.yjtool.util.ad;

import android.content.DialogInterface;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;

class ABCSdk$2$2 implements DialogInterface.OnClickListener{
	private final AbcAllCallBackListener listener;
	final ABCSdk$2 parent;

	ABCSdk$2$2(ABCSdk$2 parent, AbcAllCallBackListener listener){
		this.parent = parent;
		this.listener = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.onAdFailed("展示失败，失败原因不知道");
	}

}
