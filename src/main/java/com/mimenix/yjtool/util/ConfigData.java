package com.mimenix.yjtool.util;

public class ConfigData {
	/* The billing SDK is offline and has no account, so there are no orders to query. */
	public static boolean noLogin = true;
}
