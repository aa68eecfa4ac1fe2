/*
 * Acts as a process-wide facade that passes one Activity's setup, lifecycle events, payments and
 * ad requests on to several SDK singletons. init or ChangeActivity stores the Activity in context,
 * measures the screen and posts message 1 to ReceiverHandler. That handler initialises each SDK,
 * sets initover and then posts message 0 so that onResume reaches them; onResume and exitGame do
 * nothing until initover is set. pay and the show methods wait 100 ms before acting, and the show
 * methods route to ABCSdk1 or ABCSdk by secondAd. Nearly every method casts context to Activity,
 * so an Activity must be stored first.
 */
package com.mimenix.yjtool.util.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.umeng.analytics.game.UMGameAgent;
import com.mimenix.yjtool.util.ConfigData;
import com.mimenix.yjtool.util.QDSDKPay;
import com.mimenix.yjtool.util.SysApplication;
import com.mimenix.yjtool.util.ad.ABCSdk;
import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.ccsdk.CCSdkPay;
import com.mimenix.yjtool.util.dhm.AdcsdkManager;
import com.mimenix.yjtool.util.other.ABCSdk1;
import com.mimenix.yjtool.util.other.OtherSdk;
import com.mimenix.yjtool.util.takeNum.HttpUtil;
import com.mimenix.yjtool.util.takeNum.MessageUtil;
import com.mimenix.yjtool.util.takeNum.takeNumCallbackListener;
import com.mimenix.yjtool.util.tool.interfac.BaseSDKPayInterface;
import com.mimenix.yjtool.util.tool.interfac.Callback;
import com.mimenix.yjtool.util.tool.interfac.ExitGameInterface;
import com.mimenix.yjtool.util.tool.interfac.MainActivityInterface;
import com.mimenix.yjtool.util.tool.interfac.PaySuccessInterface;
import com.mimenix.yjtool.util.tool.nointerface.DebugLog;
import com.mimenix.yjtool.util.tool.ui.DialogLibaoView;
import com.mimenix.yjtool.util.ument.UmentSDKPay;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class YJSDKManager implements BaseSDKPayInterface,MainActivityInterface {
  public  Context context ;
  /**
   * Created on the first getInstance call and kept for the life of the process; it is public, so
   * other code can also replace it directly.
   */
  public  static YJSDKManager instance;
  /**
   * While false, init shows an alert dialog with a setup warning; no shown code sets it to true.
   */
  public 	 boolean isjicheng=false;
	ReceiverHandler rh;
	/* 是否使用了SPLashActivity */
	public 	 boolean hasSplashActivity=true;
	/**
	 * Set only at the end of message 1 in ReceiverHandler; until then onResume skips every SDK and
	 * exitGame only prints.
	 */
	boolean initover;
	/**
	 * Shared field recomputed on each pay call whose SDK kind is "3"; it chooses CCSdkPay over
	 * QDSDKPay.
	 */
	boolean ccpay;
	/**
	 * Lazy creation with no locking, so the first call should come from the main thread, which
	 * also builds the handler field on that thread's looper.
	 */
	public static YJSDKManager getInstance(){
		if(instance==null){
			instance=new YJSDKManager();
		}
		return instance;
	}
	
	 
	@SuppressLint("NewApi")
	public void startWKP(Context context){
		System.out.println(Build.VERSION.SDK_INT+","+Build.VERSION_CODES.LOLLIPOP);
	    // Only on API 28 (P) and above: it stretches the layout under the status bar and into the
	    // display cutout; older versions get no change.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
	            //全面屏的关键代码
	    	Activity ac=(Activity) context;
	            View decorView = ac.getWindow().getDecorView();
	            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
	                     View.SYSTEM_UI_FLAG_FULLSCREEN);
	            // 内容延伸到刘海区域
	            ac.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
	         }
	}
	
	 /**
	  * context is stored at once, but measuring, SDK init and the warning checks run later on the
	  * UI thread. Calls that need rh or initover must therefore wait until that runnable has run.
	  */
	 public void init(Context context1){
		 
		 this.context=context1;
		 ((Activity)context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Cached pixel size of the default display, re-read by ChangeActivity whenever the
				// Activity changes.
				screenWidth= ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
				screenHeight=((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
					 QDSDKPay.getInstance().init(context);
					 // Created inside the UI runnable, so the no-argument Handler constructor
					 // binds it to the main looper; message 1 therefore runs the SDK init chain on
					 // the main thread.
					 rh=new ReceiverHandler();
					 rh.sendEmptyMessage(1);
					 if(!isjicheng) {
							new AlertDialog.Builder(context).setMessage("接入有问题，没有继承SDKApplication,或者检查下AndroidManifest.xml里有没有加入你的application·").setPositiveButton("确定",new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
								}
							}).show();
						}
					 
					// 当前Activity是否调用了LogoActivity
					 if(!LogoAcitvity.isInitLogoAct) {
						 System.out.println("没有调用LogoAcitvity");
					 }
			
			}
		});
		 
		
		  
		   
	 }
	 /**
	   * 切换Activity
	   * @param context1
	   */
	  public void ChangeActivity(Activity context1) {
			// Repoints every later call at the new Activity and reposts message 1, so every SDK is
			// initialised again against it. The new Handler binds to the calling thread, which
			// must have a Looper.
			this.context = context1;
			screenWidth=((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
			screenHeight=((Activity)context).getWindowManager().getDefaultDisplay().getHeight();

			rh = new ReceiverHandler();
			rh.sendEmptyMessage(1);

		}
	 /**
	  * Needs context to be an Activity; cb runs later on that Activity's UI thread, not before
	  * this method returns.
	  */
	 public void runUiThead(final Callback cb) {
		 ((Activity) context).runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					cb.doCallBack();
				}
			});
	 }
	 /**
	  * 获取配置文件信息，读取配置文件失败反回null
	  * @param mContext
	  * @param key
	  * @return
	  */
	public String getAppLicationMetaString(Context mContext, String key) {
		// Returns null when the package lookup fails or when the key is absent from the manifest
		// meta-data Bundle.
		try {
			ApplicationInfo appInfo = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),
							PackageManager.GET_META_DATA);
			return appInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	 /**
	  * Resolves the label through its resource id; if that lookup throws, the exception is printed
	  * and null is returned.
	  */
	 public static synchronized String getAppName(Context context) {
	        int labelRes;
	        try {
	            labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(),
	                    0).applicationInfo.labelRes;
	            return context.getResources().getString(labelRes);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        return null;
	    }
	/**
	 * 根据是否是CC计费选择pay方式
	 */
	@Override
	public void pay(final int id, final float price,final  String goodItem, final PaySuccessInterface psif) {
		System.out.println(MessageUtil.getInstance().getSdkKind());
		System.out.println(MessageUtil.getInstance().getAdDefenceOf());
		// The Handler binds to the calling thread's looper, so pay must be called from a thread
		// with one; the 100 ms delay is followed by a hop to the UI thread.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				((Activity) context).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// 如果是cc的计费方式，从配置文件里取id看是否包含
						if(MessageUtil.getInstance().getSdkKind().equals("3")) {
							ccpay=false;
							String pcodeid=getAppLicationMetaString(context, "pcodeid");
							System.out.println(pcodeid);
							pcodeid=pcodeid==null?"0000":pcodeid;
							String[] as=pcodeid.split(",");
							for(int i=0;i<as.length;i++) {
								System.out.println(as[i]+","+id);
								if(Integer.valueOf(as[i])==id) ccpay=true;  
							}
							String[] areas= {"广州","深圳","北京","杭州","上海","东莞","南京","珠海","厦门"};
							// When this flag is "0", a match of any listed city name inside
							// HttpUtil's getShenFen text forces QDSDKPay; the loop stops at the
							// first match.
							if(MessageUtil.getInstance().getAdDefenceOf().equals("0")) {
								for(int i=0;i<areas.length;i++) {
									if(HttpUtil.getInstance().getShenFen().indexOf(areas[i])!=-1) {
										ccpay=false;
										System.out.println(areas[i]);
										break;
									}
								}
							}
							// Free mode reports success at once with no charge, whatever ccpay
							// says, and skips the UMGameAgent record that QDSDKPay adds.
							if(MessageUtil.getInstance().getFree().equals("1")) {
								psif.doPaySuccess(id);
							}
							else if(ccpay) {
								System.out.println("ccpay");

								CCSdkPay.getInstance().pay(id, price, goodItem, psif);
							}
							else {

								System.out.println("qdpay");

								QDSDKPay(id, price, goodItem, psif);
							}
						}
						else if(MessageUtil.getInstance().getSdkKind().equals("4")) {

							// Test kind "4" always charges 0.01, and the UMGameAgent record in
							// QDSDKPay also logs 0.01, not the real price.
							QDSDKPay(id,0.01f, goodItem, psif);
							toastShow("测试模式，支付为0.01");
						}

						else {

							QDSDKPay(id, price, goodItem, psif);  //如果是其他Pay方式就是用QDSDKPay的pay
						}
						
					}
				});
				
			}
		}, 100);
		 
				
	}
	/**
	 * 
	 * @param id 计费ID
	 * @param price 计费价格
	 * @param goodItem 计费名称
	 * @param  psif 支付成功回调函数
	 */
	public void QDSDKPay(final int id, final float price,final  String goodItem, final PaySuccessInterface psif) {
		 // Wraps psif so that only success also records price and goodItem with UMGameAgent;
		 // failure and cancel are passed through unchanged with the same maxnum.
		 PaySuccessInterface o = new PaySuccessInterface() {
			
			@Override
			public void doPaySuccess(int maxnum) {
				psif.doPaySuccess(maxnum);
				//友盟统计付费
				UMGameAgent.pay(price, goodItem,1,price,2);
						System.out.println("友盟统计付费：" + price + "元");
			}
			
			@Override
			public void doPayFalse(int maxnum) {
				psif.doPayFalse(maxnum);
			}

			@Override
			public void doPayCancel(int maxnum) {
			psif.doPayCancel(maxnum);
			}
		};
		 
		 QDSDKPay.getInstance().pay(id,price,goodItem, o);
		
		
	}
	@Override
	public void exitGame(final ExitGameInterface egif) {
         
		// Before initover, egif is never called, so a caller waiting on it gets no answer.
		if(initover) {
			((Activity) context).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					QDSDKPay.getInstance().exitGame(egif);

				}
			});
			
		}
		 else
		   System.out.println("没有完成初始化");
		 
		 
		
	}
	
	
	
	 /**
	  * Shared between the banner and interstitial listeners; showIabc clears it, and either
	  * listener's onAdClick sets it.
	  */
	 boolean isClicked ;
	 /**
	  * Shared by both showvabc overloads and cleared at the start of each show, so a new video
	  * resets the flag for any earlier listener.
	  */
	 boolean isOnVideoPlayComplete;
	 /**
	  * Read when each delayed show runs, not when it was requested, so setSecondAd within the 100
	  * ms window still changes the route.
	  */
	 boolean secondAd;
	/**
	 * 显示banner广告
	 */
	public void showbabc(final AbcAllCallBackListener aacbl1) {

		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
						// Every callback is null-safe, so aacbl1 may be null and the ad still
						// shows.
						AbcAllCallBackListener o=new AbcAllCallBackListener() {
								@Override
								public void onVideoPlayComplete() {
									if(aacbl1!=null)
									aacbl1.onVideoPlayComplete();
								}
								
								@Override
								public void onAdShow() {
									if(aacbl1!=null)
										aacbl1.onAdShow();
								}
								
								@Override
								public void onAdReady() {
									if(aacbl1!=null)
										aacbl1.onAdReady();
								}
								
								@Override
								public void onAdFailed(String msg) {
									if(aacbl1!=null)
										aacbl1.onAdFailed(msg);
								}
								
								@Override
								public void onAdClose() {
									if(aacbl1!=null)
										aacbl1.onAdClose();
								}
								
								@Override
								public void onAdClick() {
									isClicked = true;
									if(aacbl1!=null)
										aacbl1.onAdClick();
								}
						};	
							if(isSecondAd()) ABCSdk1.getInstance().showbabc(o);
							else ABCSdk.getInstance().showbabc(o);
			}
		}, 100);
		
		
	}
	/**
	 * 显示插屏广告
	 */
	public void showIabc(final AbcAllCallBackListener aacbl1) {

        		new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// Cleared on each show, so the close rule below applies per interstitial.
						isClicked = false;
						AbcAllCallBackListener o=new AbcAllCallBackListener() {
							@Override
							public void onVideoPlayComplete() {

								if(aacbl1!=null)
									aacbl1.onVideoPlayComplete();
							}
							
							@Override
							public void onAdShow() {
								if(aacbl1!=null)
									aacbl1.onAdShow();
							}
							
							@Override
							public void onAdReady() {
								if(aacbl1!=null)
									aacbl1.onAdReady();
							}
							
							@Override
							public void onAdFailed(String msg) {
								if(aacbl1!=null)
									aacbl1.onAdFailed(msg);
							}
							
							@Override
							public void onAdClose() {
								// onAdClose reaches the caller only if no click happened since
								// this show; after a click, the close is swallowed.
								if(!isClicked) {
									System.out.println("如果没有点击广告，关闭按钮的方法生效");
									if(aacbl1!=null)
										aacbl1.onAdClose();
								}
								else {
									System.out.println("已经点击广告，关闭按钮的功能不再提示");
								}
							}
							
							@Override
							public void onAdClick() {
								isClicked=true;
								if(aacbl1!=null)
									aacbl1.onAdClick();
							}
					};
							if(isSecondAd()) ABCSdk1.getInstance().showIabc(o);
							else  ABCSdk.getInstance().showIabc(o);
					}
				}, 100)
						;
        		
	}
	
	
	

	/**
	 * 显示视频广告
	 */
	public void showvabc(final AbcAllCallBackListener aacbl1) {
		
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Cleared before each show so that completion from an earlier video does not
				// suppress this close.
				isOnVideoPlayComplete=false;
				AbcAllCallBackListener o=new AbcAllCallBackListener() {
					@Override
					public void onVideoPlayComplete() {
						isOnVideoPlayComplete=true;
						if(aacbl1!=null)
							aacbl1.onVideoPlayComplete();
					}
					
					@Override
					public void onAdShow() {
						if(aacbl1!=null)
							aacbl1.onAdShow();
					}
					
					@Override
					public void onAdReady() {
						if(aacbl1!=null)
							aacbl1.onAdReady();
					}
					
					@Override
					public void onAdFailed(String msg) {
						if(aacbl1!=null)
							aacbl1.onAdFailed(msg);
					}
					
					@Override
					public void onAdClose() {
						// Example: a video watched to the end gives the caller onVideoPlayComplete
						// but no onAdClose; closing midway gives onAdClose only.
						if(!isOnVideoPlayComplete) {
							System.out.println("如果没有观看完完整视频，关闭按钮的方法生效");
							if(aacbl1!=null)
								aacbl1.onAdClose();
						}
						else {
							System.out.println("已经点击广告，关闭按钮的功能不再提示");
						}
					}
					
					@Override
					public void onAdClick() {
						if(aacbl1!=null)
							aacbl1.onAdClick();
					}
				};	
					if(isSecondAd())ABCSdk1.getInstance().showvabc(o);
					else  ABCSdk.getInstance().showvabc(o);
			}
		}, 100);
				
		
	}
	
	/**
	 * videoCloseCb为true时，关闭广告总会回调onAdClose；
	 * 为false时，只有视频没有播放完整才回调onAdClose
	 * @param aacbl1
	 * @param videoCloseCb
	 */
	public void showvabc(final AbcAllCallBackListener aacbl1, final boolean videoCloseCb) {
		
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				isOnVideoPlayComplete=false;
				AbcAllCallBackListener o=new AbcAllCallBackListener() {
					@Override
					public void onVideoPlayComplete() {
						isOnVideoPlayComplete=true;
						if(aacbl1!=null)
							aacbl1.onVideoPlayComplete();
					}
					
					@Override
					public void onAdShow() {
						if(aacbl1!=null)
							aacbl1.onAdShow();
					}
					
					@Override
					public void onAdReady() {
						if(aacbl1!=null)
							aacbl1.onAdReady();
					}
					
					@Override
					public void onAdFailed(String msg) {
						if(aacbl1!=null)
							aacbl1.onAdFailed(msg);
					}
					
					@Override
					public void onAdClose() {

						if(videoCloseCb) {
							if(aacbl1!=null)
								aacbl1.onAdClose();
						}
						else{
							if(!isOnVideoPlayComplete) {
								System.out.println("如果没有观看完完整视频，关闭按钮的方法生效");
								if(aacbl1!=null)
									aacbl1.onAdClose();
							}
							else {
								System.out.println("已经点击广告，关闭按钮的功能不再提示");
							}
						}
					
					}
					
					@Override
					public void onAdClick() {
						if(aacbl1!=null)
							aacbl1.onAdClick();
					}
				};	
					if(isSecondAd())ABCSdk1.getInstance().showvabc(o);
					else  ABCSdk.getInstance().showvabc(o);
			}
		}, 100);
				
		
	}

	
	
	/**
	 * what 0 forwards onResume, 1 runs the SDK init chain, and 2 runs an order query; all run on
	 * the looper the handler was built on.
	 */
	class ReceiverHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {  //0，初始化完成后执行onResume
				YJSDKManager.this.onResume();

			}
			if (msg.what == 1) {   //1，初始化各SDK

				System.out.println("======UmentSDKPay===init==");
				UmentSDKPay.getInstance().init(context);
				System.out.println("======UmentSDKPay===over==");
				// Each run of message 1, including one from ChangeActivity, registers the current
				// Activity again.
				SysApplication.getInstance().addActivity((Activity) context);
				CCSdkPay.getInstance().init(context);  
 
 
				AdcsdkManager.getInstane().init(context);
				
				
				ABCSdk.getInstance().init(context);
				ABCSdk1.getInstance().init(context);
				// Set before OtherSdk init, but onResume still reaches OtherSdk, because message 0
				// is only handled after this message finishes.
				initover = true;   //初始化完成标志
 

				// Reads context when it fires 20 s later, so after a ChangeActivity it checks the
				// newer Activity.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						System.out.println("======checkPermisssion==");
						LogoAcitvity.checkPermisssion(context);   //检测权限
					}
				}, 20000);
				OtherSdk.getInstance().init(context);
				YJSDKManager.this.rh.sendEmptyMessage(0);

			}
			else if (msg.what == 2) {
				// orderpsif is whatever orderQuery stored last; when ConfigData.noLogin is true,
				// no query runs and the callback is never called.
				if(!ConfigData.noLogin) {  //需要登录时查询订单
					QDSDKPay.getInstance().orderQuery(orderpsif);     
				}else{
					System.out.println("no order");
				}

				}
		}
	}
	@Override
	public void onResume() {
		// Skipped until initover, whereas onPause forwards unconditionally, so early pauses can
		// reach SDKs that have not been initialised.
		if(initover) {
			System.out.println("onresume");
			UmentSDKPay.getInstance().onResume();
			QDSDKPay.getInstance().onResume();
			CCSdkPay.getInstance().onResume();


			ABCSdk.getInstance().onResume();


			ABCSdk1.getInstance().onResume();
      OtherSdk.getInstance().onResume();
		}
	}

	@Override
	public void onPause() {
		System.out.println("onPause");
		UmentSDKPay.getInstance().onPause();
		QDSDKPay.getInstance().onPause();
		CCSdkPay.getInstance().onPause();
		ABCSdk.getInstance().onPause();
		ABCSdk1.getInstance().onPause();
		OtherSdk.getInstance().onPause();
	}
    Callback timeCB;
	
	  /**
	   * Built with the instance, so it binds to the looper of the thread that first called
	   * getInstance; timeCB runs there.
	   */
	  Handler handler = new Handler() {
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	                case 1:
	                	timeCB.doCallBack();
	                    break;
	            }
	            super.handleMessage(msg);
	        }
	    };
  
	   Timer timer;
	   /**
	    * Only one repeating timer exists at a time: a new call cancels the old one and replaces
	    * timeCB. intTime1 is the first delay and intTime2 the period, both in ms. Each tick is
	    * posted to handler as what 1.
	    */
	   public void defineTimerTast(int intTime1,int intTime2,Callback timeCB1) {
		   this.timeCB=timeCB1;
			if (timer != null) timer.cancel();
			timer = new Timer();    
			timer.schedule(new TimerTask() {
		            public void run() {
		                Message message = new Message();
		                message.what = 1;
		                handler.sendMessage(message);
		            }
		        }, intTime1, intTime2);
	   }
	    /* 当前屏幕宽度 */
		public int screenWidth;
		/* 当前屏幕高度 */
		public int screenHeight;

		PaySuccessInterface orderpsif;
		PaySuccessInterface paysif;

		@Override
		public void orderQuery(PaySuccessInterface orderpsif) {
			this.orderpsif=orderpsif;
			rh.sendEmptyMessage(2);
		}

	/**
	 * A GG value of 1 or more wins; otherwise the AD value is returned. Example: GG 0 and AD 2
	 * gives 2.
	 */
	public int getGGType() {

		if(MessageUtil.getInstance().getGGOpen()>=1) return MessageUtil.getInstance().getGGOpen();
		else return MessageUtil.getInstance().getADOpen();

	}
	public boolean isSecondAd() {
		return secondAd;
	}
	public void setSecondAd(boolean secondAd) {
		this.secondAd = secondAd;
	}


	/**
	 * Only QDSDKPay, ABCSdk1 and OtherSdk receive this; CCSdkPay and UmentSDKPay do not.
	 */
	@Override
	public void applicationInit(Context context) {
		QDSDKPay.getInstance().applicationInit(context);
		ABCSdk1.getInstance().applicationInit(context);
		OtherSdk.getInstance().applicationInit(context);
	}
	/**
	 * UmentSDKPay is absent from destroy, start, stop, restart and new-intent forwarding; it
	 * receives only init, resume and pause.
	 */
	@Override
	public void onDestroy() {
		QDSDKPay.getInstance().onDestroy();
		CCSdkPay.getInstance().onDestroy();
		ABCSdk.getInstance().onDestroy();
		ABCSdk1.getInstance().onDestroy();
		OtherSdk.getInstance().onDestroy();
	}
	@Override
	public void onStart() {
		QDSDKPay.getInstance().onStart();
		CCSdkPay.getInstance().onStart();
		ABCSdk.getInstance().onStart();
		ABCSdk1.getInstance().onStart();
		OtherSdk.getInstance().onStart();
	}
	@Override
	public void onStop() {
		QDSDKPay.getInstance().onStop();
		CCSdkPay.getInstance().onStop();
		ABCSdk.getInstance().onStop();
		ABCSdk1.getInstance().onStop();
		OtherSdk.getInstance().onStop();
	}


	@Override
	public void onNewIntentInvoked(Intent intent) {

		QDSDKPay.getInstance().onNewIntentInvoked(intent);
		CCSdkPay.getInstance().onNewIntentInvoked(intent);
		ABCSdk.getInstance().onNewIntentInvoked(intent);
		ABCSdk1.getInstance().onNewIntentInvoked(intent);
		OtherSdk.getInstance().onNewIntentInvoked(intent);
	}
	@Override
	public void toastShow(final String msg) {
		runUiThead(new Callback() {
			
			@Override
			public void doCallBack() {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	
    /**
     * Any exception from QDSDKPay login is printed and swallowed, so the caller gets no signal.
     */
    public void Login(Context context) {
    	try {
			QDSDKPay.getInstance().Login(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	/**
	 *
	 * @param title 标题
	 * @param message 内容
	 * @param buttonPostive  确定按钮
	 * @param buttonNegative 取消按钮
	 * @param cb  回调
	 *
	 */
	public void dialogShow(String title,String message,String buttonPostive,String buttonNegative,final Callback cb ) {

		// Must be called on the UI thread; cb runs only for the positive button, and the negative
		// button just closes the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(buttonPostive,new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				cb.doCallBack();
			}
		}).setNegativeButton(buttonNegative,new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}).show();  // 显示
	}
	/**
	 * Starts the shared foreground poll and then a new Timer for each call, with a period of
	 * second*1000 ms; second 0 makes Timer throw. cb runs on the timer thread. The tick at 0 ms
	 * usually finds isqiantai false, because the first poll runs after 1 s.
	 */
	public void myTimer(final Callback cb,int second) {
		isqiantai();
		Timer  t=new Timer();
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				isqiantai();
				if(isqiantai) {
					cb.doCallBack();
				}

			}
		}, 0, second*1000);


	}

	boolean isqiantai;
	Timer qiantaiTimer;
	/**
	 * 每秒检查应用是否在前台，结果写入isqiantai
	 */
	public void isqiantai() {
		// Starts at most one poller. Each second it spawns a thread that sets isqiantai from this
		// package's process importance; if no process matches, the last value stays.
		if (qiantaiTimer != null) return;
		qiantaiTimer = new Timer();
		qiantaiTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();

						for (RunningAppProcessInfo appProcess : appProcesses) {
							if (appProcess.processName.equals(context.getPackageName())) {
								if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
										|| appProcess.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
									isqiantai=true;
								} else {
									isqiantai=false;
								}
								break;
							}
						}
						
					}
				}).start();
				
			}
		}, 1000,1000);
	}
	@Override
	public void onRestart() {
		QDSDKPay.getInstance().onRestart();
		CCSdkPay.getInstance().onRestart();
		ABCSdk.getInstance().onRestart();
		ABCSdk1.getInstance().onRestart();
		OtherSdk.getInstance().onRestart();
	}
	/**
	 * 更多游戏
	 */
	public void moreGame() {
		try {
			QDSDKPay.getInstance().moreGame();
		} catch (Exception e) {
			e.printStackTrace();
			 morePush();
		}
	}
	/**
	 * 查看渠道包有没有更多游戏
	 * 1有更多游戏，0没有更多游戏
	 * @return
	 */
	public int hasMoreGame() {
		// 1 whenever ntOnlineNumName is not empty; no network check is made.
		if(MessageUtil.getInstance().ntOnlineNumName.equals("")) return 0;
		return 1;
		
	}
	/**  
	 * 跳转推送更多游戏
	 */
	public void morePush() {

		final HttpGetUtil hgg = new HttpGetUtil(context);
		// The listener gets a URL or a marker: "error", "" or "-1".
		hgg.start(hgg.getUrl(),new  takeNumCallbackListener() {
			@Override
			public void dealNumer(String url) {
				System.out.println("获取到的地址："+url);
				if(url.equals("error")){
					DebugLog.log(context,"后台参数配置有误,跳转百度");
					// "error" is passed as the channel tag, matches no NT branch, and so falls
					// through to the fixed web page.
					jumpApkDetails(url,"https://www.baidu.com");
					
					return;
				}
				if(url.equals("")) {
					DebugLog.log(context,"未知错误");
					return;
				}
				if(url.equals("-1")) {
					DebugLog.log(context,"网络出问题了");
					return;
				}
				// The first three characters of onlineNumName pick the market branch, so the name
				// must be at least three characters long.
				jumpApkDetails(hgg.onlineNumName.substring(0,3),url);
			}
		});

	}
	/**
	 * 按渠道跳转应用市场详情页，其他渠道跳转百度
	 * @param aimurl  渠道标识（NT1 oppo，NT2 vivo，NT3 华为）
	 * @param jumpUrl  包名或应用市场参数
	 */
	private void jumpApkDetails(String aimurl,String jumpUrl) {
		// NT1 and NT2 build a market details URI with jumpUrl as the app id and this package as
		// caller, limited to one store app by setPackage. If that app is absent, startActivity
		// throws.
		if(aimurl.equals("NT1")){
			String urlp = "market://details?id="+ jumpUrl +"&caller="+context.getPackageName();
			System.out.println("urlp:" + urlp);
			Uri uri = Uri.parse(urlp);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// 填入oppo包名
			intent.setPackage("com.oppo.market");
			((Activity) context).startActivity(intent);
		}else if(aimurl.equals("NT2")){
			String urlp = "market://details?id="+ jumpUrl +"&caller="+context.getPackageName();
			System.out.println("urlp:" + urlp);
			Uri uri = Uri.parse(urlp);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// 填入vivo包名
			intent.setPackage("com.bbk.appstore");
			((Activity) context).startActivity(intent);
		}else if(aimurl.equals("NT3")){
			// jumpUrl is appended as the raw query; only this branch catches a failed launch and
			// logs it.
			String urlp = "hiapplink://com.huawei.appmarket?" + jumpUrl;
			System.out.println(urlp);
			Uri uri = Uri.parse(urlp);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				((Activity) context).startActivity(intent);
			} catch (Exception anfe) {
				Log.e("mfad---", "广告未添加或不是华为手机");
			}
		}else{
			Uri uri = Uri.parse("https://www.baidu.com");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			((Activity) context).startActivity(intent);
		}
		
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		QDSDKPay.getInstance().onActivityResult(requestCode, resultCode, data);
		ABCSdk.getInstance().onActivityResult(requestCode, resultCode, data);
		ABCSdk1.getInstance().onActivityResult(requestCode, resultCode, data);
		OtherSdk.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	DialogLibaoView dlv;
	public boolean dialogLibaoShow;
	public void showDialogView(View contentView) {
		// This flag is only read here, not set, so every call while it is false builds a new
		// dialog and replaces dlv.
		if(!dialogLibaoShow) {
			 this.dlv=new DialogLibaoView(context,contentView);
		     dlv.show();
		 }
		
	}
	public void ipLog(String str) {
		System.out.println("str==="+str);
		if(MessageUtil.getInstance().logIp!=null) {
			System.out.println("sent==str="+str);
			// Each call starts its own TcpClientThread to logIp on port 12345; nothing is sent
			// while logIp is null.
			new TcpClientThread(MessageUtil.getInstance().logIp,12345,str).start();
		}
	}
	public void Closedialogview() {
		 // Closes only the dialog from the most recent showDialogView; dlv is null before the
		 // first one.
		 dlv.dismiss();
		
	}
	 
	/**
	 * 添加按键
	 * @param v
	 */
	public void addViewButton(View v) {
		 		// Adds v above the current content with its own wrap-content size; each call adds
		 		// one more view.
		 		FrameLayout.LayoutParams   leftBottom = 
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				((Activity) context).addContentView(v, leftBottom);
		        
		        
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  
		// Always false, so every key event is left for the caller to handle.
		return false;
	}
	 
	 
}
