/*
 * Checks the maintenance menu: three buttons open the customer, category and group list screens,
 * and three others start view intents for outside pages, found by id or by the "Rate" label. The
 * about button opens the screen showing the app's name and version.
 */
package com.Zensavel.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.Zensavel.ClientMapManager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

	private static maintenance menu() throws Exception {
		return Ui.open(new Intent("show_maintenance"));
	}

	@Test
	public void buttonsOpenTheirScreensAndPages() throws Exception {
		maintenance screen = menu();
		int[] buttons = { R.id.btnCustomer, R.id.btnType, R.id.btnGroup };
		Class<?>[] screens = { customer.class, type.class, group.class };
		for (int i = 0; i < buttons.length; i++) {
			// Each click must start the screen at the same index in screens; next consumes the
			// started intent, so each check sees only its own.
			screen.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], Ui.next(screen).getClass());
		}
		screen.findViewById(R.id.btnFeedback).performClick();
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The feedback page is the app's own store listing, built from its package name.
		assertEquals("https://play.google.com/store/apps/details?id=com.Zensavel.ClientMapManager", page.getDataString());
		screen.findViewById(R.id.btnInstruction).performClick();
		assertEquals("https://docs.example/file/d/instructions/edit",
				shadowOf(screen).getNextStartedActivity().getDataString());
		// The rate button is found by its visible label rather than by id.
		Ui.find(screen, "Rate").performClick();
		assertEquals("market://details?id=com.trackeen.sea", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void aboutShowsTheNameAndVersion() throws Exception {
		maintenance screen = menu();
		screen.findViewById(R.id.btnAbout).performClick();
		Activity shown = Ui.next(screen);
		assertEquals(about.class, shown.getClass());
		assertNotNull(Ui.find(shown, "Client Map Manager"));
		assertNotNull(Ui.find(shown, "Version 1.0"));
	}
}
