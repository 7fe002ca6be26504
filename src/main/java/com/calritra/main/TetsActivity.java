package com.calritra.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * Loads a layout and a menu and does nothing else.
 */
public class TetsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tets);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tets, menu);
		return true;
	}
}
