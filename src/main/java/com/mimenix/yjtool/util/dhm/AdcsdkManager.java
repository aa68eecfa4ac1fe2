/*
 * Redeems exchange codes entirely on the device. awardByADC waits a random delay and then checks,
 * in order, the redemption limit, network availability, prior use and the code's checksum,
 * reporting exactly one result to AdcCallBack. Used codes and the success count are kept through
 * SharedPrefsUtil under the keys adcode and adcodetime. VerifyCode turns the code's characters
 * into 5-bit values, packs them into bytes, XORs those bytes with the password and with later
 * bytes, and compares a checksum held in the last byte. init must provide the context before
 * awardByADC runs.
 */
package com.mimenix.yjtool.util.dhm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.Date;

public class AdcsdkManager {

	public enum ADCResult{
		SUCCESS
	}
	  //单例获取实例
	public static AdcsdkManager instance;	
	/**
	 * Creates the shared instance lazily on the first call and returns the same one afterwards.
	 */
	public static AdcsdkManager getInstane(){
		if(instance == null){
			instance = new AdcsdkManager();
		}
		return instance;
	}
	String stringtable = "abcdefghijkmnpqrstuvwxyz23456789";
	String password = "YOUR_PASSWORD";
	int convertByteCount = 5;
	
	public Context context;
	public void init(Context context){
		this.context = context;
	}
	
	private boolean isNetworkAvailable(Context context){
		ConnectivityManager connectivity = (ConnectivityManager)
				context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connectivity == null){
			//无法判断网络情况 
			return false;
		}else{
			NetworkInfo workinfo = connectivity.getActiveNetworkInfo();
			if(workinfo != null && workinfo.isAvailable()){
				return true;
			}
			else{
				//无网络数据
				return false;
			}
		}
	}
	/**
	 * 兑换系统
	 * 此处只是用伪随机的数字来延迟此结构
	 * @param adcode 兑换码
	 * @param accb   返回值 ，具体的值，请前往 AdcCallBack中查看
	 */
	public void awardByADC(final String adcode,final AdcCallBack accb){
		// (int)(Math.random()*500) gives 0 to 499, so the delay is between 500 and 999 ms.
		int randomtime = (int)(Math.random() * 500) + 500;
		// new Handler() binds to the calling thread's Looper, so awardByADC has to be called on a
		// thread that has one, such as the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				int adctime = SharedPrefsUtil.getValue(AdcsdkManager.this.context, 
						"adcodetime", 0);
				// After three successful redemptions every later call returns -3 here, before the
				// network is even checked.
				if(adctime>=3){
					accb.onResult(-3, "该用户兑换次数超过上限");
					return;
				}
				//检查当前网络
				if(!isNetworkAvailable(context)){
					accb.onResult(-1,"没有网络，或者连接服务器出错");
					return;
				}
				//检查兑换码是否已经兑换过
				if(!checkADCode(adcode)){
					accb.onResult(-4, "该兑换码已经使用");
					return;
				}
				//检查兑换码是否正确
				if(VerifyCode(adcode)){
					// The callback fires before the code is saved and the counter is incremented.
					accb.onResult(0, "兑换兑换成功");
					String oldvalue = SharedPrefsUtil.getValue(AdcsdkManager.this.context, 
							"adcode", "");
					// Each save adds a leading comma, so the first redemption stores ",code"; the
					// empty first element this creates never matches a non-empty code.
					SharedPrefsUtil.putValue(AdcsdkManager.this.context, 
							"adcode", oldvalue+","+adcode);
					//计时器+1
					int oldtime = SharedPrefsUtil.getValue(AdcsdkManager.this.context, 
							"adcodetime", 0);
					SharedPrefsUtil.putValue(AdcsdkManager.this.context, 
							"adcodetime", oldtime+1);
				}else{
					accb.onResult(-2, "兑换码有误");
					return;
				}
				
			}
		}, randomtime);
		
	}
	//检查兑换码是否已经兑换过 true没有用过，false用过了，
	private boolean checkADCode(String adcode){
		String oldvalue = SharedPrefsUtil.getValue(AdcsdkManager.this.context, 
				"adcode", "");
		// For example, a stored value of ",abc,def" splits into "", "abc" and "def", and the code
		// is rejected if it equals any of them.
		String[]  sresult= oldvalue.split(",");
		for(int i=0;i<sresult.length;i++){
			if(adcode.equals(sresult[i])){
				return false;
			}
		}
		return true;
	}
	
	//检查兑换码是否正确 false错误 true正确
	private boolean VerifyCode(String convertCode) {
		
		try {
			byte[] iCode = new byte[convertCode.length()];
			for (int iLoopChar = 0; iLoopChar < convertCode.length(); iLoopChar++) {
				// A character that is not in stringtable gives indexOf -1, which becomes a byte
				// with all bits set.
				iCode[iLoopChar] = (byte) stringtable.indexOf(convertCode.charAt(iLoopChar));
			}

			// 转换成byte
			int iRawDataLength = convertCode.length() * convertByteCount / 8;
			// If a code is too short for the loops below, they throw (for example modulo by zero
			// or an index out of range), and the catch then returns false.
			int adcodelength = iRawDataLength - 6;
			byte[] bpResultStream = new byte[iRawDataLength];
			for (int iLoopRawData = 0; iLoopRawData < bpResultStream.length; iLoopRawData++) {
				byte bpTmp;
				for (int iLoopBit = 0; iLoopBit < 8; iLoopBit++) {

					// Output bit n, where n = iLoopRawData*8+iLoopBit, comes from character n/5,
					// bit n%5. For example, byte 1 bit 2 gives n=10, which reads character 2, bit
					// 0; bits are filled least significant first.
					bpTmp = (byte) (Math.pow(2, (iLoopRawData * 8 + iLoopBit) % convertByteCount));
					bpTmp = (byte) ((iCode[(iLoopRawData * 8 + iLoopBit) / convertByteCount] & bpTmp) == bpTmp ? 1 : 0);
					bpTmp = (byte) (bpTmp << iLoopBit);
					bpResultStream[iLoopRawData] = (byte) (bpResultStream[iLoopRawData] | bpTmp);
				}
			}

			// 解密PW
			byte[] bPW = password.getBytes();
			for (int iLoopRawData = 0; iLoopRawData < bpResultStream.length; iLoopRawData++) {
				// Every byte is XORed with the password bytes, cycling through the password.
				bpResultStream[iLoopRawData] = (byte) (bpResultStream[iLoopRawData] ^ bPW[iLoopRawData % bPW.length]);
			}
			// 解密DATA
			for (int iLoopRawData = 0; iLoopRawData < 5; iLoopRawData++) 
				bpResultStream[iLoopRawData] = (byte) (bpResultStream[iLoopRawData] ^ bpResultStream[iLoopRawData % adcodelength + 5]);
			// 计算校验码
			int sum = 0;
			// All bytes except the last are summed as signed values, so the sum and its remainder
			// mod 127 can be negative; that remainder must equal the last byte.
			for (int iLoopRawData = 0; iLoopRawData < bpResultStream.length - 1; iLoopRawData++)
				sum += bpResultStream[iLoopRawData];
			byte iSum = (byte) (sum % 127);
			if (iSum == bpResultStream[bpResultStream.length - 1]) {
				return true ;
			} else {
				return false ;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	/**
	 * Prints the current epoch time in milliseconds twice, first from Date and then from
	 * System.currentTimeMillis.
	 */
	public static void ShowTime(){
		Date date = new Date();
		long time = date.getTime();
		System.out.println("time  : "+time);
		time = System.currentTimeMillis();
		System.out.println(time);
	}
}
