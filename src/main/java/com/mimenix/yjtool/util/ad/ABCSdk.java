package com.mimenix.yjtool.util.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.mimenix.abcsdk.tool.AbcDialog;
import com.mimenix.abcsdk.tool.BannerView;
import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.ad.interfac.AbcInterface;
import com.mimenix.yjtool.util.tool.YJSDKManager;
import com.mimenix.yjtool.util.tool.interfac.Callback;

/**
 * The first ad SDK, simulated: each ad request shows a dialog whose buttons show the ad or report a
 * failure. The dialogs are not cancelable, so only a button closes them.
 */
public class ABCSdk implements AbcInterface {
	public static ABCSdk instance;
	/** Placement id that SplashActivity asks the splash ad worker for; a demo value. */
	public String SPLASH_POS_ID = "splash_demo";
	AbcAllCallBackListener aacbl;
	Context context;
	private int ggType = 0;

	/**
	 * Created on first call; every caller shares this one object and its context.
	 */
	public static ABCSdk getInstance() {
		if (instance == null) {
			instance = new ABCSdk();
		}
		return instance;
	}

	/**
	 * Must run before any show call, because every dialog is built from this context.
	 */
	@Override
	public void init(Context context) {
		this.context = context;
	}

	/**
	 * Interstitial: show the ad, or fail. The listener is kept in aacbl, and each request reports to
	 * the one it was called with.
	 */
	public void showIabc(final AbcAllCallBackListener aacbl) {
		this.aacbl = aacbl;
		YJSDKManager.getInstance().runUiThead(new Callback() {
			@Override
			public void doCallBack() {
				new AlertDialog.Builder(context).setTitle("插屏广告展示")
				.setPositiveButton("展示广告成功", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new AbcDialog(context, aacbl).show();
					}
				})
				.setNegativeButton("展示广告失败", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						aacbl.onAdFailed("加载失败");
					}
				})
				.setCancelable(false)
				.show();
			}
		});
	}

	/**
	 * Banner: put the banner over the activity, or fail, reporting to the listener passed in.
	 */
	public void showbabc(final AbcAllCallBackListener listener) {
		YJSDKManager.getInstance().runUiThead(new Callback() {
			@Override
			public void doCallBack() {
				new AlertDialog.Builder(context).setTitle("横幅广告展示")
				.setPositiveButton("展示横幅成功", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new BannerView(context, listener);
					}
				})
				.setNegativeButton("展示横幅失败", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onAdFailed("展示失败，失败原因不知道");
					}
				})
				.setCancelable(false)
				.show();
			}
		});
	}

	/**
	 * Video: show the video, which opens a second dialog, or fail, reporting to the listener passed
	 * in.
	 */
	public void showvabc(final AbcAllCallBackListener listener) {
		YJSDKManager.getInstance().runUiThead(new Callback() {
			@Override
			public void doCallBack() {
				new AlertDialog.Builder(context).setTitle("视频广告展示")
				.setPositiveButton("展示视频成功", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onAdShow();
						new AlertDialog.Builder(context).setTitle("视频广告成功")
						.setPositiveButton("视频播放完毕", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.onVideoPlayComplete();
								listener.onAdClose();
							}
						})
						.setNegativeButton("关闭视频", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.onAdClose();
							}
						})
						.setCancelable(false)
						.show();
					}
				})
				.setNegativeButton("展示视频失败", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onAdFailed("视频加载失败");
					}
				})
				.setCancelable(false)
				.show();
			}
		});
	}

	/**
	 * Lifecycle, intent and result hooks do nothing here, and onKeyDown always returns false.
	 */
	@Override
	public void applicationInit(Context context) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onNewIntentInvoked(Intent intent) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Returns whatever setGGType stored last, 0 until then.
	 */
	@Override
	public int getGGType() {
		return ggType;
	}

	@Override
	public void setGGType(int ggType) {
		this.ggType = ggType;
	}
}
