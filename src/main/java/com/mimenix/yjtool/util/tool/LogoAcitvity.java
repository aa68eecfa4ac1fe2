/*
 * Shows a launch screen, asks at runtime for the declared dangerous permissions that are still
 * missing, then fetches a server string through HttpUtil and starts a splash or main activity.
 * onCreate reads the channel, the main activity class name and a LOGO flag from manifest
 * meta-data; when LOGO is nonzero, a scaled asset image stays on screen for three seconds first.
 * On the permission path, next() is called either directly or from onRequestPermissionsResult.
 * next() applies the server string (daily data wipe, ad choice) and posts message 1 to the inner
 * handler, which opens the next activity and finishes this one; the static lackedPermission list
 * is shared with checkPermisssion and onResume.
 */
package com.mimenix.yjtool.util.tool;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.mimenix.yjtool.util.ad.ABCSdk;
import com.mimenix.yjtool.util.ad.SplashActivity;
import com.mimenix.yjtool.util.dhm.SharedPrefsUtil;
import com.mimenix.yjtool.util.other.ABCSdk1;
import com.mimenix.yjtool.util.other.SplashActivity1;
import com.mimenix.yjtool.util.takeNum.HttpUtil;
import com.mimenix.yjtool.util.takeNum.MessageUtil;
import com.mimenix.yjtool.util.takeNum.takeNumCallbackListener;
import com.mimenix.yjtool.util.tool.ui.ClickListn;
import com.mimenix.yjtool.util.tool.ui.DialogLibaoView;
import com.mimenix.yjtool.util.tool.ui.ImageUtil;
import com.mimenix.yjtool.util.tool.ui.MyCanvasView;
import com.mimenix.yjtool.util.tool.ui.MyImageButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogoAcitvity extends Activity {
	public static boolean isInitLogoAct;
	/**
	 * Class name from the MAIN_ACTIVITY meta-data, loaded with Class.forName by the handler; it is
	 * null when the key is absent.
	 */
	public static String loginActCla;
	public static String onlineNumName;
	Bitmap logo;
	Bitmap logo1;
	int width;
	int height;
	int lps;
	Context context;
	private Map<String, String> permissionMap;
	/**
	 * Permissions from permissionMap that were not granted, rebuilt on each
	 * checkAndRequestPermission call; it is static so checkPermisssion can request them again from
	 * another activity.
	 */
	static List<String> lackedPermission;
	/**
	 * Short names matched by substring against full requested names, e.g.
	 * "android.permission.CAMERA" contains "CAMERA".
	 */
	String[] requirePermission = {"READ_CALENDAR", "WRITE_CALENDAR", "CAMERA", "READ_CONTACTS", "WRITE_CONTACTS",
			"GET_ACCOUNTS", "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "RECORD_AUDIO", "READ_PHONE_STATE",
			"CALL_PHONE", "READ_CALL_LOG", "WRITE_CALL_LOG", "ADD_VOICEMAIL", "USE_SIP", "PROCESS_OUTGOING_CALLS",
			"BODY_SENSORS", "SEND_SMS", "RECEIVE_SMS", "READ_SMS", "RECEIVE_WAP_PUSH", "RECEIVE_MMS",
			"READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		permissionMap = new HashMap<String, String>();
		// Must run before checkAndRequestPermission, which only checks the keys collected here.
		addPermission();
		isInitLogoAct = true;
		// Created here so it exists before next() posts message 1 to it.
		handler = new handle();
		// This local holds the LOGO meta-data value; 0, including an absent key or a failed
		// lookup, skips the logo image.
		int lps = 0;
		try {
			ApplicationInfo applicationInfo = LogoAcitvity.this.getPackageManager().getApplicationInfo(LogoAcitvity.this.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = applicationInfo.metaData;
			onlineNumName = bundle.getString("UMENG_CHANNEL");
			loginActCla = bundle.getString("MAIN_ACTIVITY");
			lps = bundle.getInt("LOGO");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// An absent noHideBottomUIMenu key reads as 0, so the system bars are hidden unless the
		// key is set to a nonzero value.
		int noHideBottomUIMenu = 0;
		try {
			noHideBottomUIMenu = this.getPackageManager().getApplicationInfo(
					this.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("noHideBottomUIMenu");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (noHideBottomUIMenu == 0) {
			GolablMthodUtil.hide(this);
			GolablMthodUtil.hideBottomUIMenu(this);

		}
		// Pixel size of the display, used to pick the portrait or landscape logo and to scale
		// images to the full screen.
		width = this.getWindowManager().getDefaultDisplay().getWidth();
		height = this.getWindowManager().getDefaultDisplay().getHeight();
		// Without a logo, go straight to the permission check on API 23+ or to next(); the return
		// skips the logo and the delayed task.
		if (lps == 0) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				System.out.println("=======checkAndRequestPermission===");
				checkAndRequestPermission();
			} else {
				next();

			}
			return;
		}

		// Orientation comes from comparing sides, e.g. 1080x1920 is portrait and loads
		// logo_por.jpg.
		if (width < height) {
			logo = getImageFromAssetsFile(LogoAcitvity.this, "logo_por.jpg");
		} else {
			logo = getImageFromAssetsFile(LogoAcitvity.this, "logo_land.jpg");
		}


		// If loading or scaling fails, e.g. the asset is missing, only a toast is shown and the
		// delayed step below still runs.
		try {
			logo = imgMatix(logo, width, height);
			ImageView imageView = new ImageView(this);
			imageView.setBackground(new BitmapDrawable(logo));
			setContentView(imageView);
		} catch (Exception e) {
			Toast.makeText(context, "===没有闪屏===请检查assets里有没有资源文件=logo_por.jpg或者logo_land.jpg===", Toast.LENGTH_LONG).show();
		}

		System.out.println("=======show =一些别的渠道的要显示logo=logo=====");
		// Keeps the logo visible for 3000 ms before the permission check or next() runs.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					System.out.println("=======checkAndRequestPermission===");
					checkAndRequestPermission();
				} else {
					System.out.println("=======insent act====");
					next();

				}
			}
		}, 3000);//3秒后执行

	}

	public void qingdang(String line)
	{
		// The parameter line is expected to have a single digit right after "SD". For example,
		// "xSD1y" yields 1, which enables the daily data wipe. Any other digit leaves the data alone.
		int index = line.indexOf("SD");
		if (index != -1) {
			// Only the single character after "SD" is read; a non-digit makes Integer.valueOf
			// throw NumberFormatException, and "SD" at the very end makes substring throw.
			String s = line.substring(index+2, index+3);
			int num = Integer.valueOf(s);
			if (num == 1) {
				// A stored value of 0 means no wipe has been recorded, so the first "SD1" wipes at
				// once.
				long value = SharedPrefsUtil.getValue(LogoAcitvity.this, "recordTime", 0L);
				if (value == 0) {
					ClearData clearData = new ClearData(LogoAcitvity.this);
					clearData.clearAllDataOfApplication(null);

					// Written after the wipe so the 24-hour window starts from this moment.
					SharedPrefsUtil.putValue(LogoAcitvity.this, "recordTime", System.currentTimeMillis());

				} else {
					long cha = System.currentTimeMillis() - value;
					// 24*60*60*1000 is 86,400,000 ms; after a wipe at 10:00, the next one happens
					// only once a call comes at 10:00 the next day or later.
					if (cha >= 24*60*60*1000) {
						ClearData clearData = new ClearData(LogoAcitvity.this);
						clearData.clearAllDataOfApplication(null);

						SharedPrefsUtil.putValue(LogoAcitvity.this, "recordTime", System.currentTimeMillis());
					}
						
				}
			}
		}
	}

	/**
	 * Fills permissionMap with the full names of requested permissions that match
	 * requirePermission; map keys keep each name once even if several short names match it.
	 */
	public void addPermission() {
		try {


			PackageManager pm = getPackageManager();
			PackageInfo info = pm.getPackageInfo(getPackageName(),
					0);
			PackageInfo pack = pm.getPackageInfo(info.packageName, PackageManager.GET_PERMISSIONS);

			String[] permissions = pack.requestedPermissions;
			for (int i = 0; i < permissions.length; i++) {
				String permission = permissions[i];
				for (int j = 0; j < requirePermission.length; j++) {
					if(permission.contains(requirePermission[j])){
						permissionMap.put(permission, permission);
						System.out.println("需要动态申请的权限：" + permission);
					}
				}

			}

		} catch (PackageManager.NameNotFoundException e) {
			Log.e("##ddd", "Could'nt retrieve permissions for package");
		}
	}
	 /**
	  * Looks up each requested permission and its group without keeping the results; an unknown
	  * name throws NameNotFoundException, which ends the loop.
	  */
	 private void getPermisson(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo info = pm.getPackageInfo(ctx.getPackageName(),
					0);
			PackageInfo pack = pm.getPackageInfo(info.packageName, PackageManager.GET_PERMISSIONS);
			String[] permissions = pack.requestedPermissions;
			for (int i = 0; i < permissions.length; i++) {
				PermissionInfo info1 = pm.getPermissionInfo(permissions[i], 0);
				PermissionGroupInfo group = pm.getPermissionGroupInfo(info1.group, 0);
			}

		} catch (PackageManager.NameNotFoundException e) {
			Log.e("##ddd", "Could'nt retrieve permissions for package");
		}
	}
	
	/**
	 * Thin wrappers over ImageUtil, also called by the inner DialogView.
	 */
	public Bitmap getImageFromAssetsFile(Context context, String fileName) {
		return ImageUtil.getImageFromAssetsFile(context, fileName);
	}

	public Bitmap imgMatix(Bitmap bitmap, float newWidth, float newHeight) {
		return ImageUtil.imgMatix(bitmap, newWidth, newHeight);
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {

		// Rebuilt from scratch, so permissions granted since the last check drop out.
		lackedPermission = new ArrayList<String>();
		for (String permission : permissionMap.keySet()) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				lackedPermission.add(permission);
			}
		}
		// Nothing missing: next() runs at once and no full-screen image is shown.
		if (lackedPermission.size() == 0) {
			System.out.println("权限都已经有了,下一步取值");
			next();

		} else {
			// Puts logo_fullscreen.jpg behind the system permission dialog; a missing asset only
			// logs, and the request still goes out.
			logo1 = getImageFromAssetsFile(LogoAcitvity.this, "logo_fullscreen.jpg");
			try {
				System.out.println("width:height" + width + "+" + height);
				System.out.println("logo1:width:height" + logo1.getWidth() + "+" + logo1.getHeight());
				logo1 = imgMatix(logo1, width, height);
				ImageView imageView1 = new ImageView(this);
				imageView1.setBackground(new BitmapDrawable(logo1));
				setContentView(imageView1);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("===assets里没有logo_fullscreen.jpg的闪屏图片，请自行定义添加===");
			}
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// Every request in this class uses code 0x400, which onRequestPermissionsResult
			// checks.
			requestPermissions(requestPermissions, 0x400);
		}
	}

	handle handler;

	/**
	 * When both getADOpen() and getGGOpen() are at least 1, the GG check runs second, so
	 * setSecondAd(false) wins: AD=1, GG=1 leads to SplashActivity rather than SplashActivity1.
	 */
	public void next() {
		HttpUtil.getInstance().init(LogoAcitvity.this, new takeNumCallbackListener() {
			@Override
			public void dealNumer(String num) {

				qingdang(num);
				Log.i("print", "===msg===" + num);
				if (MessageUtil.getInstance().getADOpen() >= 1) {
					YJSDKManager.getInstance().setSecondAd(true);
				}
				if (MessageUtil.getInstance().getGGOpen() >= 1) {
					YJSDKManager.getInstance().setSecondAd(false);
				}
				if (YJSDKManager.getInstance().isSecondAd()) {
					Log.i("print", "===开广告模式第二个===" + MessageUtil.getInstance().getADOpen());
				}
				ABCSdk.getInstance().setGGType(MessageUtil.getInstance().getGGOpen());
				ABCSdk1.getInstance().setGGType(MessageUtil.getInstance().getADOpen());

				// The handler, created in onCreate, runs the hand-off on the thread that created
				// it, whatever thread this callback runs on.
				handler.sendEmptyMessage(1);

			}
		});
	}


	/**
	 * Returns true for an empty array, since no entry is denied.
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * When true, onResume requests lackedPermission once more and clears the flag.
	 */
	boolean hashelp;

	@Override
	protected void onResume() {
		super.onResume();
		if (hashelp) {
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			requestPermissions(requestPermissions, 0x400);
			hashelp = false;
		}
	}

	/**
	 * Static entry for other screens; context must be an Activity, because it is cast to one, and
	 * nothing happens while the list is null or empty.
	 */
	public static void checkPermisssion(Context context) {

		if (lackedPermission == null || lackedPermission.size() <= 0) {
			return;
		}
		String[] requestPermissions = new String[lackedPermission.size()];
		lackedPermission.toArray(requestPermissions);
		((Activity) context).requestPermissions(requestPermissions, 0x400);
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		System.out.println("requestCode:" + requestCode);
		for (int i = 0; i < permissions.length; i++) {
			System.out.println("permissions:" + permissions[i]);

		}
		for (int i = 0; i < grantResults.length; i++) {
			System.out.println("grantResults:" + grantResults[i]);

		}
		// next() runs whether the permissions were granted or denied, and also for an empty result
		// array (an interrupted request).
		if (grantResults.length > 0) {
			// A request code other than 0x400 takes the same path as a denial.
			if (requestCode == 0x400 && hasAllPermissionsGranted(grantResults)) {
				System.out.println("都已经同意权限了");
				next();


			} else {
				System.out.println("不同意游戏也可以进入游戏");
				next();



			}
		} else {
			next();
		}


	}

	/**
	 * Handles only message 1, the hand-off from next() to the following activity.
	 */
	class handle extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				long t1 = System.currentTimeMillis();
				// Polls every 50 ms until HttpUtil reports hasTakeNumCallback or 3000 ms pass,
				// blocking the handler's thread meanwhile.
				while (true) {
					if ((System.currentTimeMillis() - t1) >= 3000) {
						break;
					}
					if (HttpUtil.getInstance().hasTakeNumCallback) {
						break;
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				System.out.println("====logo=hasSplashActivity==" + YJSDKManager.getInstance().hasSplashActivity);
				if (YJSDKManager.getInstance().hasSplashActivity) {
					Class<?> startAct;
					try {

						// isSecondAd() picks SplashActivity1; otherwise SplashActivity is used.
						if (YJSDKManager.getInstance().isSecondAd()) {
							startAct = SplashActivity1.class;
						} else {
							startAct = SplashActivity.class;
						}
						Intent intent = new Intent(LogoAcitvity.this, startAct);
						LogoAcitvity.this.startActivity(intent);
						LogoAcitvity.this.finish();
					} catch (Exception e) {
						e.printStackTrace();
						try {
							Class<?> loginAct = Class.forName(loginActCla);
							Intent intent = new Intent(LogoAcitvity.this, loginAct);
							LogoAcitvity.this.startActivity(intent);
							LogoAcitvity.this.finish();
						} catch (ClassNotFoundException | NullPointerException e1) {
							e1.printStackTrace();
							Toast.makeText(LogoAcitvity.this, "检查AndroidManifest里是否有配置MAIN_ACTIVITY", Toast.LENGTH_LONG).show();
						}
					}


				} else {
					System.out.println("====loginActCla=_");

					try {

						// A null loginActCla makes Class.forName throw NullPointerException, which
						// is caught: a toast is shown and this activity stays open.
						Class<?> startAct = Class.forName(loginActCla);

						Intent intent = new Intent(LogoAcitvity.this, startAct);

						LogoAcitvity.this.startActivity(intent);
						LogoAcitvity.this.finish();
					} catch (ClassNotFoundException | NullPointerException e) {
						e.printStackTrace();
						Toast.makeText(LogoAcitvity.this, "检查AndroidManifest里是否有配置MAIN_ACTIVITY", Toast.LENGTH_LONG).show();
					}
				}


			}
		}

	}

	/**
	 * Lays the dialog out on a 720x1280 virtual canvas, swapped to 1280x720 in landscape. For a
	 * portrait 600x400 bg.png, the background sits at (60,440), close at (630,450) near the top
	 * right, and start at y=640+200-83=757.
	 */
	class DialogView extends MyCanvasView {

		public DialogView(Context context) {
			super(context);
			int realHeight = 1280;
			int realWidth = 720;
			if (LogoAcitvity.this.width > LogoAcitvity.this.height) {
				int t = realWidth;
				realWidth = realHeight;
				realHeight = t;

				setWH(realWidth, realHeight);
			} else {
				setWH(realWidth, realHeight);
			}

			Bitmap bitmap1 = getImageFromAssetsFile(context, "dialog/bg.png");
			MyImageButton myImageButton = new MyImageButton(context, bitmap1, realWidth / 2 - bitmap1.getWidth() / 2, realHeight / 2 - bitmap1.getHeight() / 2);
			addImageButton(myImageButton);

			Bitmap bitmap2 = getImageFromAssetsFile(context, "dialog/close.png");
			MyImageButton myImageButton2 = new MyImageButton(context, bitmap2, realWidth / 2 + bitmap1.getWidth() / 2 - 30, realHeight / 2 - bitmap1.getHeight() / 2 + 10);
			addImageButton(myImageButton2);

			Bitmap bitmap3 = getImageFromAssetsFile(context, "dialog/start.png");
			MyImageButton myImageButton3 = new MyImageButton(context, bitmap3, realWidth / 2 - bitmap3.getWidth() / 2, realHeight / 2 + bitmap1.getHeight() / 2 - 83);
			addImageButton(myImageButton3);

			// Both buttons dismiss the dialog and request the same lacked permissions with code
			// 0x400.
			myImageButton2.setOnClickListen(new ClickListn() {
				@Override
				public void onclick() {
					dialog.dismiss();
					String[] requestPermissions = new String[lackedPermission.size()];
					lackedPermission.toArray(requestPermissions);
					LogoAcitvity.this.requestPermissions(requestPermissions, 0x400);

				}
			});
			myImageButton3.setOnClickListen(new ClickListn() {
				@Override
				public void onclick() {
					dialog.dismiss();
					String[] requestPermissions = new String[lackedPermission.size()];
					lackedPermission.toArray(requestPermissions);
					LogoAcitvity.this.requestPermissions(requestPermissions, 0x400);

				}
			});
		}


	}

	/**
	 * Dismissed by both DialogView buttons, so it must hold the showing dialog before either one
	 * is clicked.
	 */
	DialogLibaoView dialog;
}
