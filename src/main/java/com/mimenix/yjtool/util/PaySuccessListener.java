/*
 * Dialog button handler reporting its stored id as paid through the callback the given QDSDKPay
 * holds at click time.
 */
package com.mimenix.yjtool.util;

import android.content.DialogInterface;

class PaySuccessListener implements
		android.content.DialogInterface.OnClickListener {

	private final int id;
	final QDSDKPay pay;

	PaySuccessListener(QDSDKPay pay, final int id) {

		this.pay = pay;
		this.id = id;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.pay.psiff.doPaySuccess(id);

	}
}
