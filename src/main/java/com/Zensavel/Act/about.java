package com.Zensavel.Act;

import android.app.Activity;
import android.os.Bundle;

import com.Zensavel.ClientMapManager.R;

/**
 * Shows the app's name and version. Reached by the "show_about" action from maintenance.
 */
public class about extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
