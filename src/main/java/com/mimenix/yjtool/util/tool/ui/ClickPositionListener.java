package com.mimenix.yjtool.util.tool.ui;

/**
 * Told when its MyImageButton is tapped, with the tap's position in the view's design units.
 */
public interface ClickPositionListener {
	void onClick(int x, int y);
}
