package com.Zensavel.Act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.Zensavel.ClientMapManager.R;

/**
 * Splash screen that shows for about three seconds, starts the "com.tutorial.CLEARSCREEN" action
 * and finishes.
 */
public class MyMapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Getting the current window and setting its pixel format to RGBA_8888
		getWindow().setFormat(PixelFormat.RGBA_8888);
		// Dim everything behind the window
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Disabling title in the current window
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		// Starting a new Thread to display our splash screen
		Thread logoTimer = new Thread() {
			public void run() {
				try {
					int logoTimer = 0;
					// 30 sleeps of 100 ms make 3000 ms in total.
					while (logoTimer < 3000) {
						sleep(100);
						logoTimer = logoTimer + 100;
					}
					startActivity(new Intent(
							"com.tutorial.CLEARSCREEN"));
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Runs even after an interrupt, so the splash screen never stays on the back
					// stack.
					finish();
				}
			}
		};
		logoTimer.start();
	}
}
