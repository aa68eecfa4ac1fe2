/*
 * Base class with an empty onRealse hook and Printlog, which writes its text at info level under
 * the tag print.
 */
package com.mimenix.yjtool.util.takeNum;

import android.util.Log;

public class BaseModelCla {
    public void onRealse() {
    }

    public void Printlog(String info) {
        Log.i("print", info);
    }
}
