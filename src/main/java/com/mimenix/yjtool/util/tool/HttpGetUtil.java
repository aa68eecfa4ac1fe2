package com.mimenix.yjtool.util.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mimenix.yjtool.util.takeNum.takeNumCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a page of the parameter server in the background.
 */
public class HttpGetUtil {
	Context context;
	/* The channel name from the manifest. */
	public String onlineNumName;

	public HttpGetUtil(Context context) {
		this.context = context;
		onlineNumName = YJSDKManager.getInstance().getAppLicationMetaString(context, "UMENG_CHANNEL");
	}

	/**
	 * The channel's more-games page.
	 */
	public String getUrl() {
		return YJSDKManager.getInstance().getAppLicationMetaString(context, "TAKE_NUM_URL") + "more/" + onlineNumName;
	}

	/**
	 * The listener gets, on the main thread, the body, "error" for an error status, or "-1" when
	 * the server can't be reached.
	 */
	public void start(final String url, final takeNumCallbackListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				String answer;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					if (conn.getResponseCode() >= 400) {
						answer = "error";
					} else {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buf = new byte[1024];
						for (int n; (n = in.read(buf)) != -1; ) {
							out.write(buf, 0, n);
						}
						in.close();
						answer = out.toString("UTF-8").trim();
					}
					conn.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
					answer = "-1";
				}
				final String result = answer;
				handler.post(new Runnable() {
					public void run() {
						listener.dealNumer(result);
					}
				});
			}
		}.start();
	}
}
