package com.mimenix.yjtool.util.tool.interfac;

/**
 * The outcome of one payment, each called with the pay id that was requested.
 */
public interface PaySuccessInterface {
	void doPaySuccess(int id);

	void doPayFalse(int id);

	void doPayCancel(int id);
}
