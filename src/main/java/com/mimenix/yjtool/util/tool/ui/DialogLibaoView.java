package com.mimenix.yjtool.util.tool.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * A dialog with no title and a transparent background that shows the given view.
 */
public class DialogLibaoView extends Dialog {

	public DialogLibaoView(Context context, View view) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(view);
	}
}
