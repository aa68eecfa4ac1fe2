/*
 * Builds a dialog with no title and a transparent background, sized to the display's full width
 * and height. Its content is an AbcView that receives both this dialog and the ad listener. The
 * back key is kept from closing it, which leaves dismissal to that view's close button.
 */
package com.mimenix.abcsdk.tool;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;

public class AbcDialog extends Dialog {
	Bitmap bg;


	public AbcDialog(Context context,AbcAllCallBackListener listener) {
		super(context);
		Window window = getWindow();
		/*没有title*/
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before any content is set, which is why setContentView
		// comes last in the constructor.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wl=window.getAttributes();

		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setGravity(Gravity.CENTER);
		/* 获取屏幕的高宽*/
		WindowManager windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displaymetrics=new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displaymetrics);

		int screenWidth=displaymetrics.widthPixels;
		int screenHeight=displaymetrics.heightPixels;
		/*设置dialog的位置、高度、宽度*/
		wl.x=0;
		wl.y=0;
		wl.height= screenHeight;
		wl.width=screenWidth;
		this.setContentView(new AbcView(context, this, listener));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false skips the base handler, which is where a dialog starts tracking the back
		// key before canceling on release.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			return false;
		}
		else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
