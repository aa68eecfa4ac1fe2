package com.mimenix.yjtool.util.ad;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;

class ABCSdk$3$2 implements DialogInterface.OnClickListener{
	final ABCSdk$3 parent;
	private final AbcAllCallBackListener listener;
	ABCSdk$3$2(ABCSdk$3 parent, AbcAllCallBackListener listener){
		this.parent = parent;
		this.listener = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.onAdShow();
		new AlertDialog.Builder(parent.sdk.context).setTitle("视频广告成功")
		.setPositiveButton("视频播放完毕", new ABCSdk$3$2$1(this,listener))
		.setNegativeButton("关闭视频", new ABCSdk$3$2$2(this,listener))
		.setCancelable(false)
		.show();
	}

}
