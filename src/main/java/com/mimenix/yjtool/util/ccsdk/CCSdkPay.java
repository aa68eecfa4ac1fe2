/*
 * Stands in for a payment back end behind BaseSDKPayInterface, with no real SDK involved. Payments
 * and game exit are decided by the user pressing buttons in AlertDialogs. init stores the context
 * that both dialogs are built on and sets MessageUtil's canCCPay flag to true, so it has to run
 * before pay or exitGame. The remaining lifecycle, login and query hooks do nothing.
 */
package com.mimenix.yjtool.util.ccsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.mimenix.yjtool.util.SysApplication;
import com.mimenix.yjtool.util.takeNum.MessageUtil;
import com.mimenix.yjtool.util.tool.interfac.BaseSDKPayInterface;
import com.mimenix.yjtool.util.tool.interfac.ExitGameInterface;
import com.mimenix.yjtool.util.tool.interfac.PaySuccessInterface;

public class CCSdkPay implements BaseSDKPayInterface{

	public static CCSdkPay instance;
	Context context;
	Context loContext;
	/**
	 * Creates the shared instance on the first call and returns that same instance on every later
	 * call.
	 */
	public static CCSdkPay getInstance() {
		if(instance==null)
			instance = new CCSdkPay();
		return instance;
	}


	@Override
	public void toastShow(String msg) {
	}

	public void mustInitOnApplicationCreate(Context context) {
	}

	public void init(Context context) {
		// Both AlertDialogs are built on this context, so it needs to be one that can show
		// dialogs, such as an Activity.
		this.context = context;
		System.out.println("模拟支付自动canCCPay为true");
		MessageUtil.getInstance().canCCPay = true;
	}

	public void Login(Context context) {
	}

	PaySuccessInterface paysif;
	@Override
	public void pay(final int id, float price,String state, PaySuccessInterface paysif) {
		// The buttons report through this field rather than through the parameter, so whichever
		// pay call came last receives the result.
		this.paysif = paysif;
		// The title shows the state text and the message shows the price. The success, failure and
		// cancel buttons call doPaySuccess, doPayFalse and doPayCancel respectively, each with the
		// same id.
		new AlertDialog.Builder(context).
		setTitle(state).
		setMessage("价格："+price+"元").
		setPositiveButton("模拟支付.成功", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				CCSdkPay.this.paysif.doPaySuccess(id);
			}
		}). 
		setNeutralButton("模拟支付 失败", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				CCSdkPay.this.paysif.doPayFalse(id);
			}
		}).
		setNegativeButton("模拟支付 取消", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				CCSdkPay.this.paysif.doPayCancel(id);
			}
		}).show();
	}

	@Override
	public void orderQuery(PaySuccessInterface psi) {
	}

	@Override
	public void exitGame(final ExitGameInterface egif) {
		new AlertDialog.Builder(this.context).setMessage("模拟退出").setPositiveButton("退出成功", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The game's exit hook runs first, then SysApplication's exit, and finally
				// System.exit(0) ends the process. The cancel button only calls egif.cancel.
				egif.exit();
				SysApplication.getInstance().exit();
				System.exit(0);
			}
		}).setNegativeButton("取消退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				egif.cancel();
			}
		}).show();
		
	}
	@Override
	public void onNewIntentInvoked(Intent intent) {
	}


	@Override
	public void applicationInit(Context context) {
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}


	@Override
	public void onDestroy() {
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false means the key was not consumed, leaving it to the caller.
		return false;
	}


	@Override
	public void onPause() {
	}


	@Override
	public void onRestart() {
	}

	@Override
	public void onResume() {
	}


	@Override
	public void onStart() {
	}


	@Override
	public void onStop() {
	}

	public void moreGame() {
		
	}
}
