/*
 * Shows a splash ad and then hands off to the app's main screen, whose class name comes from the
 * MAIN_ACTIVITY metadata entry. onCreate resolves that class first. If MessageUtil reports the ad
 * switch as 0 it starts that class at once; otherwise it asks the Mimo SDK for a splash worker
 * that draws into the splash container. Ad dismissal, ad failure and any exception while setting
 * up the ad all go through nextAct, which starts the main activity and closes this one. While the
 * ad container is visible the back key is swallowed, and the worker is recycled when the activity
 * is destroyed.
 */
package com.mimenix.yjtool.util.ad;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;
import com.mimenix.yjtool.util.takeNum.MessageUtil;
import com.zsfz.xsjrst.mi.R;

public class SplashActivity extends Activity {

    private static final String TAG = "HorizonSplash";

    private ViewGroup mContainer;
    private IAdWorker mWorker;
    private Class actClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MessageUtil must be initialised here, before getGGOpen is read further down.
        MessageUtil.getInstance().init(this);
        System.out.println("=================SplashActivity oncreate");
        
        ApplicationInfo info=null;
		try {
			info = this.getPackageManager().getApplicationInfo(getPackageName(),
			        PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
        
        // The metadata value must be a fully qualified class name, because Class.forName below
        // resolves it as one.
        String msg=info.metaData.getString("MAIN_ACTIVITY");
        
        try {
			actClass = Class.forName(msg);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
        

        setContentView(R.layout.splashad);
        mContainer = findViewById(R.id.splash_ad_container);
        
        // A value of 0 skips the ad entirely; any other value goes on to load the splash ad.
        if(MessageUtil.getInstance().getGGOpen() == 0){
        	Intent intent = new Intent(SplashActivity.this,actClass);
        	startActivity(intent);
        	// finish takes the splash screen off the back stack, so pressing back on the main
        	// screen does not land here again.
        	finish();
        }else{
        
	        try {
	            // Navigation is driven entirely by these listener callbacks; the only other way
	            // out of the splash is the exception path below.
	            mWorker = AdWorkerFactory
	                    .getAdWorker(this, mContainer, new MimoAdListener() {
	                        @Override
	                        public void onAdPresent() {
	                            Log.d(TAG, "onAdPresent");
	                        }
	
	                        @Override
	                        public void onAdClick() {
	                            Log.d(TAG, "onAdClick");
	                        }
	
	                        @Override
	                        public void onStimulateSuccess() {
	                            // MIMO 独有的场景化开屏接口
	                        }
	
	                        @Override
	                        public void onAdDismissed() {
	                            Log.d(TAG, "onAdDismissed");
	                            nextAct();
	                        }
	
	                        @Override
	                        public void onAdFailed(String s) {
	                            Log.e(TAG, "ad fail message : " + s);
	                            nextAct();
	                        }
	
	                        @Override
	                        public void onAdLoaded(int i) {
	                        }
	                    }, AdType.AD_SPLASH);
	            System.out.println("SPLASH_POS_ID:"+ABCSdk.getInstance().SPLASH_POS_ID);
	            // The position id is read from the ABCSdk singleton, and the ad is rendered into
	            // mContainer.
	            mWorker.loadAndShow(ABCSdk.getInstance().SPLASH_POS_ID);
	            
	        } catch (Exception e) {
	            e.printStackTrace();
	            //抛异常，则不展示唱屏广告
	          mContainer.setVisibility(View.GONE);
	          nextAct();
	        }
    	}
        
    }
    
  //没广告或者失败，直接进入具体的应用主页面
    public void nextAct(){
    	// This is the shared exit for dismissal, failure and setup exceptions, and it depends on
    	// the actClass that onCreate resolved.
    	Intent intent = new Intent(SplashActivity.this,actClass);
    	startActivity(intent); 
    	finish(); 
        
    }

    

    @Override
    protected void onDestroy() {
        // 注意：当在开屏界面重写了 onPause 或者 onResume 或者其他生命周期的方法，
        // 此时需要做相应的操作（比如停止计时），避免出现内存泄露问题。
    	try {
    		super.onDestroy();
        // The surrounding try keeps any exception thrown by recycle from escaping onDestroy; this
        // also covers the case where ads were switched off and no worker was created.
        mWorker.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	// Only the back key is intercepted; every other key goes to the default dispatch.
    	if (event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
            if( mContainer.getVisibility() == View.VISIBLE){
            	//开屏广告，禁止返回键
            	return true;
            }
        }
    	return super.dispatchKeyEvent(event);
    }
}
