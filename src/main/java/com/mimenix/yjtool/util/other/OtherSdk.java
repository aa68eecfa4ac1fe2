/*
 * Implements AbcInterface with no behavior beyond storing a Context in init and handing out one
 * lazily created instance from getInstance. The three show methods never touch their listener, so
 * a caller waiting for onAdShow or onAdClose from them gets no event. setGGType discards its
 * argument and getGGType always returns 0.
 */
package com.mimenix.yjtool.util.other;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.ad.interfac.AbcInterface;

public class OtherSdk implements AbcInterface {
    private static OtherSdk instance;
    Context context;

    public static OtherSdk getInstance() {
        if (instance == null) {
            instance = new OtherSdk();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void setGGType(int ggType) {
    }

    public void showBannerAd(AbcAllCallBackListener aacbl) {
    }

    public void showInertAd(AbcAllCallBackListener aacbl) {
    }

    public void showVideoAd(AbcAllCallBackListener aacbl) {
    }

    @Override
    public void onNewIntentInvoked(Intent intent) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // False leaves the key event unconsumed.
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
    public int getGGType() {
        return 0;
    }

    @Override
    public void applicationInit(Context context) {
    }
}
