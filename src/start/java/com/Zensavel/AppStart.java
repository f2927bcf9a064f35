package com.Zensavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import com.Zensavel.ClientMapManager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: does the host's part under Robolectric. It starts the manifest's launcher, waits for
 * the intent its splash timer starts, resolves that through the manifest, starts the resolved
 * screen and prints its spinners. The README's start command runs it; the plain test run does not.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/** Starts the activity that the manifest resolves the intent to, as the system would. */
	public static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
	}

	/** Starts the manifest's launcher activity. */
	public static ActivityController<? extends Activity> launcher() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Waits up to ten seconds for the activity to start another, and returns that intent. */
	public static Intent awaitStarted(Activity activity) throws InterruptedException {
		Intent next = null;
		for (int waited = 0; next == null && waited < 100; waited++) {
			Thread.sleep(100);
			next = shadowOf(activity).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void start() throws Exception {
		Activity screen = start(awaitStarted(launcher().get())).get();
		System.out.println(screen.getTitle() + " (" + screen.getClass().getSimpleName() + ")");
		for (int id : new int[] { R.id.spinCust, R.id.spinType, R.id.spinGroup }) {
			Spinner spinner = (Spinner) screen.findViewById(id);
			StringBuilder items = new StringBuilder(screen.getResources().getResourceEntryName(id) + ":");
			for (int i = 0; i < spinner.getCount(); i++) {
				items.append(i == 0 ? " " : ", ").append(spinner.getItemAtPosition(i));
			}
			System.out.println(items);
		}
	}
}
