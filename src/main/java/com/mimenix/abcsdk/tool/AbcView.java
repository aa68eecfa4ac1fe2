/*
 * Draws an ad image centered on a canvas view, with a close button at the image's top-right
 * corner, and reports show, click and close events to the listener. Show is reported while the
 * view is built. The close button reports close and then dismisses the hosting dialog.
 */
package com.mimenix.abcsdk.tool;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.tool.ui.ClickListn;
import com.mimenix.yjtool.util.tool.ui.ClickPositionListener;
import com.mimenix.yjtool.util.tool.ui.ImageUtil;
import com.mimenix.yjtool.util.tool.ui.MyCanvasView;
import com.mimenix.yjtool.util.tool.ui.MyImageButton;

public class AbcView extends MyCanvasView {
	Bitmap bg;
	Context paraContext;
	AbcAllCallBackListener aacbl;
	public AbcView(Context paraContext, final Dialog dia,AbcAllCallBackListener listener) {
		super(paraContext);
		this.paraContext = paraContext;
		bg = ImageUtil.getImageFromAssetsFile(paraContext,
				"extendsImage/bg.png");
		// The virtual canvas is 800 by 480, swapped to 480 by 800 with a matching center when the
		// screen is taller than wide.
		int centerX = 800 / 2;
		int centerY = 480 / 2;
		setWH(800, 480);
		if(screenHeight>screenWidth)
		{setWH(480,800);
		centerX = 480/2;
		centerY = 800/2;
		}
		// The listener must be non-null; it is stored before onAdShow so the click and close
		// handlers can reach it later.
		aacbl = listener;
		aacbl.onAdShow();
		bg = ImageUtil.imgMatix(bg, 300, 300);
		System.out
				.println(bg.getWidth() + "=========," + bg.getHeight());
		System.out.println(screenWidth + "=========," + screenHeight);
		// In landscape the center is (400, 240), so a 300 by 300 image gets its top-left corner at
		// (250, 90).
		MyImageButton abcs1 = new MyImageButton(paraContext, bg, centerX
				- bg.getWidth() / 2, centerY - bg.getHeight() / 2,true);
		abcs1.setOnClickPositionListener(new ClickPositionListener() {

			public void onClick(int x, int y) {
				aacbl.onAdClick();
			}
		});
		addImageButton(abcs1);
		Bitmap close = ImageUtil.getImageFromAssetsFile(paraContext,
				"extendsImage/dialog_close.png");
		System.out.println(abcs1.btrect.left + "<," + abcs1.btrect.right);
		System.out.println((centerX - bg.getWidth() / 2) + ","
				+ (bg.getWidth() / 2 + centerX));
		// The close image's right edge meets the ad's right edge, and the two tops line up.
		MyImageButton abcs2 = new MyImageButton(paraContext, close, centerX
				+ bg.getWidth() / 2 - close.getWidth(), centerY
				- bg.getHeight() / 2,false);
		abcs2.setOnClickListen(new ClickListn() {

			public void onclick() {
				aacbl.onAdClose();
				dia.dismiss();

			}
		});
		addImageButton(abcs2);
		}
}
