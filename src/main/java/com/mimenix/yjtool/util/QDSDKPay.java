/*
 * Adapts the HyDJ billing SDK to the game's BaseSDKPayInterface through a lazily created
 * singleton. The application calls applicationInit first, which reads the app id, key and billing
 * prefix from manifest meta-data and starts the SDK. The main activity then calls init, which
 * stores it as the context used by the dialogs and payments that follow. pay records the item id
 * and callback, starts a purchase and sets ispaying, which the SDK callbacks clear. If the
 * activity resumes while ispaying is still set, onResume reports a failure. Most lifecycle hooks
 * do nothing.
 */
package com.mimenix.yjtool.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;
import com.xiaomi.hy.dj.PayResultCallback;
import com.xiaomi.hy.dj.purchase.FeePurchase;
import com.mimenix.yjtool.util.tool.interfac.BaseSDKPayInterface;
import com.mimenix.yjtool.util.tool.interfac.ExitGameInterface;
import com.mimenix.yjtool.util.tool.interfac.PaySuccessInterface;

public class QDSDKPay implements BaseSDKPayInterface {
	/**
	 * Built in the first init call. On message 1 it finishes the activity and ends the process.
	 */
	ReceiverHandler rhd;
	public static QDSDKPay instance;
	public Context context;
	/**
	 * Static, so the handler is built on the first init call only.
	 */
	public static boolean initOnce;
	private static final String TAG = "XMSDK";
	private String AppID = "";
	private String TID;
	private String AppKey = "";
	private String session;
	public Context applicationContext;
	boolean hasLogin;
	/**
	 * Item id and callback from the latest pay call, read by onResume and by the dialog listeners.
	 */
	int idd;
	PaySuccessInterface psiff;
	/**
	 * True from the end of pay until an SDK callback clears it. onResume treats a true value as an
	 * abandoned payment.
	 */
	boolean ispaying;

	/**
	 * Not synchronized; whichever caller runs first creates the instance.
	 */
	public static QDSDKPay getInstance() {
		if (null == instance) {
			instance = new QDSDKPay();
		}
		return instance;
	}

	/**
	 * context must be an Activity because it is cast for the SDK hook. Each call replaces the
	 * stored context.
	 */
	public void init(Context context) {
		this.context = context;
		if (!initOnce) {
			rhd = new ReceiverHandler();
			initOnce = true;
	
		}
		HyDJ.getInstance().onMainActivityCreate((Activity) this.context);
	}

	public void onLogin() {
	}

	/**
	 * The offline billing SDK has no account, so the player counts as logged in at once.
	 */
	public void Login(Context context) {
		hasLogin = true;
	}

	/**
	 * The billing SDK has no more-games page; YJSDKManager.moreGame then pushes its own.
	 */
	public void moreGame() {
		throw new UnsupportedOperationException("no more-games page");
	}

	/**
	 * Looks the saved order up; the offline SDK keeps no orders, so orderQuery does nothing.
	 */
	void doOrder() {
		orderQuery(psiff);
	}

	@Override
	public void onResume() {
		// Runs only after pay has started and before any SDK result. ispaying stays set here, so
		// each later resume before a result reports the failure again.
		if (context != null && ispaying && psiff != null) {
			psiff.doPayFalse(idd);
		}

	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
		

	}

	@Override
	public void applicationInit(final Context context) {
		System.out.println("");
		this.applicationContext = context;
	
	
		// If the package lookup fails, AppID and AppKey stay empty and TID stays null, and
		// HyDJ.init still runs with those values.
		try {
			ApplicationInfo appi = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			AppID = appi.metaData.getString("XM_APPID");
			AppKey = appi.metaData.getString("XM_APPKEY");
			TID = appi.metaData.getString("TID");
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		System.out.println("AppID:"+AppID);
		System.out.println("AppKey:"+AppKey);
		System.out.println("TID:"+TID);
		
		System.out.println("小米初始化=======");
		// The init result is only logged; pay does not wait for it.
		HyDJ.init(applicationContext, AppID, AppKey, new InitCallback() {

			@Override
			public void onInitCompleted() {
				Log.i(TAG, " init completed.");
			}

			@Override
			public void onInitFail(String msg) {
				Log.i(TAG, " init fail. " + msg);
			}
		});

	}

	/**
	 * Builds the dialog on a new thread that prepares its own Looper, so it can be called from any
	 * thread. Looper.loop keeps that thread alive while the dialog is shown. The system-alert
	 * window type is used because the builder has only the application context. The only button
	 * ends the process.
	 */
	public void displayMsg(final String msgs) {

		new Thread() {
			public void run() {
				Looper.prepare();
				AlertDialog.Builder builder = new AlertDialog.Builder(
						QDSDKPay.this.applicationContext);
				builder.setTitle("程序出错啦:").setMessage(msgs)
						.setCancelable(false)
						.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int which) {
								System.exit(0);
							}
						});
				AlertDialog alert = builder.create();
				alert.setCancelable(false);
				alert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				alert.show();
				Looper.loop();
			}

		}.start();
	}

	// Billing code: TID followed by the 1-based index padded to three digits
	public String getBillingIndex(int idx) {
		// Example with TID "T": idx 0 gives "T001", idx 8 gives "T009" and idx 9 gives "T010".
		if (idx < 9) {
			return TID + "00" + (idx + 1);
		} else {
			return TID + "0" + (idx + 1);
		}
	}

	@Override
	public void pay(final int id, float price, String name,
			final PaySuccessInterface psif) {
		System.out.println("oppo=========pay");
		// Stored before the purchase starts, so onResume and the dialog listeners see this item.
		idd = id;
		psiff = psif;

		// The fee is in hundredths of price, rounded to the nearest cent: 2.1 gives 210.
		int feeValue = Math.round(100 * price);

		FeePurchase purchase = new FeePurchase();
		// Uses the current time in milliseconds, as a decimal string, for the order id.
		purchase.setCpOrderId(System.currentTimeMillis() + "");
		purchase.setFeeValue(feeValue + "");
		purchase.setDisplayName(name);
		// The cast needs the Activity set by init.
		HyDJ.getInstance().wxPay((Activity) context, purchase,
				new PayResultCallback() {

					@Override
					public void onError(int errCode, String errMsg) {
						psif.doPayFalse(id);
						System.out.println(errMsg + ":" + errCode);
						ispaying = false;
					}

					@Override
					public void onSuccess(String message) {
						psif.doPaySuccess(id);
						System.out.println("支付成功");
						ispaying = false;
					}
				});

		// Set after wxPay returns; the onError and onSuccess callbacks set it back to false.
		ispaying = true;

	}

	/**
	 * The handler is tied to the Looper of the thread that made the first init call.
	 */
	class ReceiverHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				((Activity) QDSDKPay.this.context).finish();
				System.exit(0);
			}
		}
	}

	@Override
	public void exitGame(final ExitGameInterface egif) {
		((Activity) this.context).runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder ab = new AlertDialog.Builder(
						QDSDKPay.this.context);
				ab.setMessage("确定要退出吗？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {

										// Confirm order: the empty onDestroy, then the game's exit
										// callback, then the app-wide exit, then finishing the
										// activity.
										onDestroy();
										egif.exit();
										SysApplication.getInstance().exit();
										
										((Activity)QDSDKPay.this.context).finish();
										
									}
								})
						.setNegativeButton("取消退出",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										// Only notifies the game; the dialog closes by itself
										// after the click.
										egif.cancel();
									}
								}).show();
			}
		});
	}

	@Override
	public void toastShow(String texts) {
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false, so a key event is never consumed here.
		return false;
	}

	@Override
	public void onNewIntentInvoked(Intent intent) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void orderQuery(PaySuccessInterface psif) {
		
	}

	@Override
	public void onRestart() {
		
	}

}
