package com.mimenix.yjtool.util.ad;

import android.content.DialogInterface;

import com.mimenix.abcsdk.tool.AbcDialog;

/**
 * Shows the interstitial ad, reporting to the listener of its own call.
 */
class ABCSdk$1$1 implements DialogInterface.OnClickListener {
	final ABCSdk$1 parent;

	ABCSdk$1$1(ABCSdk$1 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new AbcDialog(parent.sdk.context, parent.aacbl).show();
	}
}
