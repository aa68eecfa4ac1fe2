/*
 * Declares an activity whose onCreate only runs the base setup, plus an inner view type whose
 * constructor only passes its context to the parent.
 */
package com.mimenix.abcsdk.tool;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.mimenix.yjtool.util.tool.ui.MyCanvasView;

public class ADActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	class AbcView extends MyCanvasView{
		public AbcView(Context paraContext) {
			super(paraContext);
		}
	}
}
