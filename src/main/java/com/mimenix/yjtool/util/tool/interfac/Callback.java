package com.mimenix.yjtool.util.tool.interfac;

/**
 * A piece of work handed to the SDK to run later, on the UI thread or from a timer.
 */
public interface Callback {
	void doCallBack();
}
