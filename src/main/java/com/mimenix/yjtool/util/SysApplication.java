package com.mimenix.yjtool.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the game's activities so that exit() can finish them all.
 */
public class SysApplication {
	private static SysApplication instance;
	private final List<Activity> activities = new LinkedList<Activity>();

	public static SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * Finishes every kept activity; ending the process is left to the caller.
	 */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
