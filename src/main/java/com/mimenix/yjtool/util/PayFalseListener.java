/*
 * Dialog button handler reporting its stored id as a failed payment through the given QDSDKPay's
 * current callback.
 */
package com.mimenix.yjtool.util;

import android.content.DialogInterface;

class PayFalseListener implements
		android.content.DialogInterface.OnClickListener {

	private final int id;
	QDSDKPay pay;

	PayFalseListener(QDSDKPay pay, final int id) {

		this.pay = pay;
		this.id = id;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.pay.psiff.doPayFalse(id);

	}
}
