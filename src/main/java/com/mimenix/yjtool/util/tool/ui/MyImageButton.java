package com.mimenix.yjtool.util.tool.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A bitmap placed at a design position of a MyCanvasView, which draws it and passes it the taps
 * that land inside it.
 */
public class MyImageButton {
	/** The button's rectangle in design units: its position and the bitmap's size. */
	public Rect btrect;
	Bitmap bitmap;
	/**
	 * True: drawn stretched by the view's scalew and scaleh, like the layout. False: drawn evenly
	 * by scale, so it keeps its shape (for icons such as a close button).
	 */
	final boolean stretch;
	ClickListn clickListn;
	ClickPositionListener clickPositionListener;

	/**
	 * x and y are the top-left corner in design units; the bitmap is drawn stretched. The context
	 * is not used.
	 */
	public MyImageButton(Context context, Bitmap bitmap, int x, int y) {
		this(context, bitmap, x, y, true);
	}

	/**
	 * As the four-argument constructor; stretch false draws the bitmap evenly by the view's scale
	 * instead.
	 */
	public MyImageButton(Context context, Bitmap bitmap, int x, int y, boolean stretch) {
		this.bitmap = bitmap;
		this.stretch = stretch;
		this.btrect = new Rect(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
	}

	public void setOnClickListen(ClickListn clickListn) {
		this.clickListn = clickListn;
	}

	public void setOnClickPositionListener(ClickPositionListener clickPositionListener) {
		this.clickPositionListener = clickPositionListener;
	}

	/**
	 * Calls whichever listeners are set, the plain one first.
	 */
	void click(int x, int y) {
		if (clickListn != null) {
			clickListn.onclick();
		}
		if (clickPositionListener != null) {
			clickPositionListener.onClick(x, y);
		}
	}
}
