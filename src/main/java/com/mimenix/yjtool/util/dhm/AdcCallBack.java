package com.mimenix.yjtool.util.dhm;

/**
 * The answer to a redeem code: 0 redeemed, -1 no network, -2 wrong code, -3 over the limit of
 * three, -4 already used.
 */
public interface AdcCallBack {
	void onResult(int code, String msg);
}
