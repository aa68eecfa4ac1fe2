package com.mimenix.yjtool.util.ad;

import android.content.DialogInterface;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;

class ABCSdk$3$2$1 implements DialogInterface.OnClickListener{
	final ABCSdk$3$2 parent;
	private final AbcAllCallBackListener listener;
	ABCSdk$3$2$1(ABCSdk$3$2 parent, AbcAllCallBackListener listener){
		this.parent = parent;
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.onVideoPlayComplete();
		listener.onAdClose();
	}

}
