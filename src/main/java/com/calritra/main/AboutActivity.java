/*
 * Shows the static about page from activity_about with the action bar hidden; it loads no data.
 */
package com.calritra.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * 关于我们
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_about);
	}
}
