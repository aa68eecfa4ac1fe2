package com.mimenix.yjtool.util.tool.interfac;

/**
 * Marks the class that a game's main Activity talks to.
 */
public interface MainActivityInterface {
}
