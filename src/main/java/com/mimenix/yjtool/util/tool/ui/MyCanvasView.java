package com.mimenix.yjtool.util.tool.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view laid out in a design size: its buttons are placed in design units, drawn scaled to the
 * screen, and get the taps that are mapped back to design units.
 */
public class MyCanvasView extends View {
	/* 屏幕宽度 */
	public int screenWidth;
	/* 屏幕高度 */
	public int screenHeight;
	/** Pixels per design unit across; 1 until setWH is called. */
	public float scalew = 1;
	/** Pixels per design unit down; 1 until setWH is called. */
	public float scaleh = 1;
	/** The smaller of scalew and scaleh, for things that must keep their shape, such as text. */
	public float scale = 1;
	private final List<MyImageButton> buttons = new ArrayList<MyImageButton>();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final RectF dst = new RectF();

	/**
	 * Reads the display size here, so subclasses can choose their design size right after super().
	 */
	public MyCanvasView(Context context) {
		super(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/**
	 * Sets the design size that maps onto the whole screen.
	 */
	public void setWH(int w, int h) {
		scalew = (float) screenWidth / w;
		scaleh = (float) screenHeight / h;
		scale = Math.min(scalew, scaleh);
	}

	/**
	 * Buttons are drawn in the order added; a later one is on top and gets the taps where they
	 * overlap.
	 */
	public void addImageButton(MyImageButton button) {
		buttons.add(button);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (MyImageButton b : buttons) {
			float left = b.btrect.left * scalew;
			float top = b.btrect.top * scaleh;
			float sx = b.stretch ? scalew : scale;
			float sy = b.stretch ? scaleh : scale;
			dst.set(left, top, left + b.btrect.width() * sx, top + b.btrect.height() * sy);
			canvas.drawBitmap(b.bitmap, null, dst, paint);
		}
	}

	/**
	 * A tap is the finger lifting over a button: the topmost button under it is clicked. Touches
	 * that start outside every button are not taken, so views below still get them.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) (event.getX() / scalew);
		int y = (int) (event.getY() / scaleh);
		for (int i = buttons.size() - 1; i >= 0; i--) {
			MyImageButton b = buttons.get(i);
			if (b.btrect.contains(x, y)) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					b.click(x, y);
				}
				return true;
			}
		}
		return false;
	}
}
