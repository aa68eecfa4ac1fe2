package com.mimenix.yjtool.util.takeNum;

/**
 * Gets what the server answered: the parameter line, a more-games target, or "-1" when it could
 * not be reached.
 */
public interface takeNumCallbackListener {
    void dealNumer(String num);
}
