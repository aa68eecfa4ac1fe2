/*
 * Shows a simulated banner ad. The constructor splits a fixed description into lines of at most 14
 * characters, reports the ad as shown, and lays a canvas view over the activity's content. The
 * inner view places the banner image and a close button according to orientation, and its onDraw
 * writes the title and the description lines over the banner. The context passed in must be an
 * Activity, because the view is attached with addContentView.
 */
package com.mimenix.abcsdk.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.tool.ui.ClickListn;
import com.mimenix.yjtool.util.tool.ui.ClickPositionListener;
import com.mimenix.yjtool.util.tool.ui.ImageUtil;
import com.mimenix.yjtool.util.tool.ui.MyCanvasView;
import com.mimenix.yjtool.util.tool.ui.MyImageButton;

import java.util.ArrayList;
import java.util.List;

public class BannerView {
    nativeAbcView adView;
    FrameLayout.LayoutParams vlp;
    Bitmap bg;
    String title;
    AbcAllCallBackListener aacbl;
    List<String> msg = new ArrayList<String>();
    boolean isSuccess;

    public BannerView(final Context context, AbcAllCallBackListener listener) {
        aacbl = listener;
        title = "广告标题";
        String m = "广告描述：模拟广告";
        int index = 14;
        // split the description into lines of 14 characters
        while (m.length() > index) {
            msg.add(m.substring(0, index));
            m = m.substring(index, m.length());
        }
        // The remainder is added after the loop, so a text of 14 characters or fewer gives one
        // line, and 30 characters give lines of 14, 14 and 2.
        msg.add(m);

        aacbl.onAdShow();

        System.out.println("msg" + msg);
        System.out.println("title" + title);
        adView = new nativeAbcView(context);
        vlp = new FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        ((Activity) context).addContentView(adView, vlp);

    }

    /**
     * Canvas view on a virtual 800 by 480 surface, or 480 by 800 unless the screen is strictly
     * wider than tall.
     */
    class nativeAbcView extends MyCanvasView {
        public Context context;

        public nativeAbcView(Context paraContext) {
            super(paraContext);
            this.context = paraContext;
            if (screenWidth > screenHeight)
                setWH(800, 480);
            else
                setWH(480, 800);
            // A failure while loading or scaling the banner image is printed, and construction
            // goes on with whatever bg then holds.
            try {
                bg = ImageUtil.getImageFromAssetsFile(paraContext,
                        "extendsImage/adv.png");
                if (screenWidth > screenHeight)
                    bg = ImageUtil.imgMatix(bg, 500, 80);
                else
                    bg = ImageUtil.imgMatix(bg, 480, 80);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The banner's top-left corner is (150, 400) in landscape and (0, 720) in portrait.
            // With the height of 80 passed to imgMatix, the banner ends at the bottom of either
            // surface (400 + 80 = 480, 720 + 80 = 800).
            int x = 150;
            int y = 400;
            if (screenHeight > screenWidth) {
                x = 0;
                y = 720;

            }
            MyImageButton abcs1 = new MyImageButton(paraContext, bg, x, y);
            addImageButton(abcs1);
            Bitmap close = ImageUtil.getImageFromAssetsFile(paraContext,
                    "extendsImage/adclose.png");
            close = ImageUtil.imgMatix(close, 30, 30);
            // The close button uses the banner's own origin, so it sits at the banner's top-left
            // corner.
            MyImageButton abcs2 = new MyImageButton(paraContext, close, x, y);
            abcs1.setOnClickPositionListener(new ClickPositionListener() {
                public void onClick(int x, int y) {
                    aacbl.onAdClick();
                }
            });
            abcs2.setOnClickListen(new ClickListn() {
                public void onclick() {
                    nativeAbcView.this.setVisibility(View.INVISIBLE);
                    aacbl.onAdClose();
                }
            });
            addImageButton(abcs2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            Paint p = null;
            Paint msgPaint = null;

            if (screenWidth > screenHeight) {
                p = new Paint();
                p.setTextSize(22 * scale);
                p.setColor(Color.RED);
                canvas.drawText(title, 300 * scalew, 430 * scaleh, p);
                msgPaint = new Paint();
                msgPaint.setTextSize(18 * scale);
                msgPaint.setColor(Color.BLACK);


                // Baselines are 18 units apart and start 9 units per line above 465. Two lines
                // land at 447 and 465, three at 438, 456 and 474, so the block stays centred on
                // 456.
                for (int i = 0; i < msg.size(); i++) {
                    canvas.drawText(msg.get(i), 300 * scalew, (465
                            - msg.size() * 9 + i * 18)
                            * scaleh, msgPaint);

                }
            } else {
                p = new Paint();
                p.setTypeface(Typeface.DEFAULT_BOLD);
                p.setTextSize(20 * scale);
                p.setColor(Color.RED);
                canvas.drawText(title, 130 * scalew, 750 * scaleh, p);
                msgPaint = new Paint();
                msgPaint.setTextSize(15 * scale);
                msgPaint.setColor(Color.BLACK);

                // Portrait uses 15-unit spacing and a 7-unit shift per line: one line sits at 778,
                // and two sit at 771 and 786.
                for (int i = 0; i < msg.size(); i++) {
                    canvas.drawText(msg.get(i), 130 * scalew,
                            (785 - msg.size() * 7 + i * 15) * scaleh, msgPaint);

                }
            }

            // Invalidating from onDraw schedules another draw, so the text keeps repainting until
            // the view is hidden, because a hidden view is not drawn.
            invalidate();
        }

    }

}
