/*
 * Launch screen that looks up the class named by LogoAcitvity.loginActCla, starts it and finishes
 * itself. When the name is null or names no existing class, it shows a toast about the manifest's
 * MAIN_ACTIVITY entry and stays open.
 */
package com.mimenix.yjtool.util.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.mimenix.yjtool.util.tool.LogoAcitvity;

public class SplashActivity1 extends Activity {
    private Class actClass;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Class.forName throws NullPointerException for a null name, so that exception is
            // caught alongside ClassNotFoundException.
            this.actClass = Class.forName(LogoAcitvity.loginActCla);
        } catch (ClassNotFoundException | NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(this, "检查AndroidManifest里是否有配置MAIN_ACTIVITY", Toast.LENGTH_LONG).show();
            // Returning before finish keeps this activity on screen while the toast shows.
            return;
        }
        Log.d("SplashActivity", "onCreate");
        startActivity(new Intent(this, this.actClass));
        finish();
    }
}
