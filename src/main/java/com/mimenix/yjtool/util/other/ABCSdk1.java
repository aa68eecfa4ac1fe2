/*
 * Drives ad callbacks by hand: each show method puts up a non-cancelable AlertDialog whose buttons
 * fire AbcAllCallBackListener events, so a tester picks whether the ad shows, is clicked, fails,
 * closes or finishes a video. The single instance comes from getInstance. init must store a
 * Context before any show method's Callback runs, because each dialog is built on that context
 * inside the Callback handed to YJSDKManager's runUiThead. The AbcInterface lifecycle hooks do
 * nothing here; only ggType is kept, as a plain value for setGGType and getGGType.
 */
package com.mimenix.yjtool.util.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.ad.interfac.AbcInterface;
import com.mimenix.yjtool.util.tool.YJSDKManager;
import com.mimenix.yjtool.util.tool.interfac.Callback;

public class ABCSdk1 implements AbcInterface {
    /**
     * Created on the first getInstance call and reused afterward; nothing in this class resets it.
     */
    public static ABCSdk1 instance;
    AbcAllCallBackListener aacbl;
    /**
     * Null until init runs; each dialog builder reads it when its Callback executes, not when the
     * show method is called.
     */
    Context context;
    /**
     * Starts at 0; only setGGType changes it, and getGGType is the only reader here.
     */
    private int ggType = 0;

    public static ABCSdk1 getInstance() {
        if (instance == null) {
            instance = new ABCSdk1();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public void showIabc(final AbcAllCallBackListener aacbl) {
        // Each dialog reports to the listener of its own call, even when a later call overlaps it.
        this.aacbl = aacbl;
        YJSDKManager.getInstance().runUiThead(new Callback() {
            @Override
            public void doCallBack() {
                // setCancelable(false) blocks back-key and outside-tap dismissal, so the dialog
                // closes only through a button. Each button dismisses the dialog and fires its own
                // callback, so one dialog reports show, click or close but never two of them.
                new AlertDialog.Builder(ABCSdk1.this.context).setTitle("插屏广告展示1").setPositiveButton("展示广告成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aacbl.onAdShow();
                    }
                }).setNeutralButton("模拟点击广告", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aacbl.onAdClick();
                    }
                }).setNegativeButton("关闭广告", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aacbl.onAdClose();
                    }
                }).setCancelable(false).show();
            }
        });
    }

    public void showbabc(final AbcAllCallBackListener aacbl) {
        // Banner variant: unlike showIabc it leaves the aacbl field unchanged, and its neutral
        // button reports onAdFailed with a fixed message instead of a click.
        YJSDKManager.getInstance().runUiThead(new Callback() {
            @Override
            public void doCallBack() {
                new AlertDialog.Builder(ABCSdk1.this.context).setTitle("横幅广告展示1").setPositiveButton("展示横幅成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aacbl.onAdShow();
                    }
                }).setNeutralButton("展示横幅失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aacbl.onAdFailed("展示失败，失败原因不知道");
                    }
                }).setNegativeButton("关闭广告", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aacbl.onAdClose();
                    }
                }).setCancelable(false).show();
            }
        });
    }

    /**
     * Video variant: the negative button reports onAdShow, the neutral one onAdFailed with an
     * empty reason, and the positive one ends playback.
     */
    public void showvabc(final AbcAllCallBackListener vcbl) {
        YJSDKManager.getInstance().runUiThead(new Callback() {
            @Override
            public void doCallBack() {
                new AlertDialog.Builder(ABCSdk1.this.context).setTitle("视频广告展示1").setPositiveButton("视频播放完毕", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Completion is sent before onAdClose, so the listener knows playback
                        // finished by the time it hears the ad closed.
                        vcbl.onVideoPlayComplete();
                        vcbl.onAdClose();
                    }
                }).setNeutralButton("展示视频失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vcbl.onAdFailed("");
                    }
                }).setNegativeButton("视频展示成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vcbl.onAdShow();
                    }
                }).setCancelable(false).show();
            }
        });
    }

    @Override
    public void onNewIntentInvoked(Intent intent) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the key event unconsumed, for the caller to handle.
        return false;
    }

    @Override
    public void onDestroy() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void applicationInit(Context context) {
    }

    @Override
    public int getGGType() {
        return this.ggType;
    }

    @Override
    public void setGGType(int ggType) {
        this.ggType = ggType;
    }
}
