package com.mimenix.yjtool.util.ad;

import android.content.DialogInterface;

class ABCSdk$1$2 implements DialogInterface.OnClickListener{
	final ABCSdk$1 parent;
	ABCSdk$1$2(ABCSdk$1 parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.aacbl.onAdFailed("加载失败");
	}
}
