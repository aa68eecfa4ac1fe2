package com.mimenix.yjtool.util.tool.interfac;

/**
 * The game's answer to the exit dialog: exit when the player confirms, cancel when not.
 */
public interface ExitGameInterface {
	void exit();

	void cancel();
}
