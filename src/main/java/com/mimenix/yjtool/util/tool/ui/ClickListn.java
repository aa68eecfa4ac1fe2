package com.mimenix.yjtool.util.tool.ui;

/**
 * Told when its MyImageButton is tapped.
 */
public interface ClickListn {
	void onclick();
}
