/*
 * Dialog button handler that saves its id under "LDID" and true under "LDIDB" in shared
 * preferences, then runs the payment object's order step.
 */
package com.mimenix.yjtool.util;

import android.content.DialogInterface;

import com.mimenix.yjtool.util.dhm.SharedPrefsUtil;

class LdidSaveListener implements
		android.content.DialogInterface.OnClickListener {

	private final int id;
	QDSDKPay pay;

	LdidSaveListener(QDSDKPay pay, final int id) {

		this.pay = pay;
		this.id = id;
	}

	public void onClick(DialogInterface dialog, int which) {
		SharedPrefsUtil.putValue(this.pay.context, "LDID", id);
		SharedPrefsUtil.putValue(this.pay.context, "LDIDB", true);

		this.pay.doOrder();

	}
}
