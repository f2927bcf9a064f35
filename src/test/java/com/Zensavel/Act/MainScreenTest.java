/*
 * Covers the splash launcher, the map search screen and its menus. search sets the three filter
 * spinners by position, where 0 is the "All" placeholder and later positions follow the seeded
 * rows, types a zoom and presses search; results are read as the markers and camera of the
 * screen's map and the latest toast. Record counts in the toast are printed as decimals, such as
 * "7.0".
 */
package com.Zensavel.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.Zensavel.AppStart;
import com.Zensavel.ClientMapManager.R;
import com.Zensavel.Db.CustomerDataSource;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Toast shown when a search fails, whether on a bad stored coordinate or a non-numeric zoom.
	 */
	private static final String ERROR = "An error occured, Please kindly contact/leave some error reports.";

	private static MainScreen mainScreen() throws Exception {
		// The main screen is reached by this action, the same one the splash starts.
		return Ui.open(new Intent("com.tutorial.CLEARSCREEN"));
	}

	private static void search(Activity screen, int customer, int category, int group, String zoom) {
		View root = screen.getWindow().getDecorView();
		Ui.pick(root, R.id.spinCust, customer);
		Ui.pick(root, R.id.spinType, category);
		Ui.pick(root, R.id.spinGroup, group);
		Ui.type(root, R.id.txtzoom, zoom);
		screen.findViewById(R.id.btnSearch).performClick();
	}

	@Test
	public void splashStartsTheMapScreenAndFinishes() throws Exception {
		Activity splash = AppStart.launcher().get();
		assertEquals(MyMapActivity.class, splash.getClass());
		Intent next = AppStart.awaitStarted(splash);
		assertEquals("com.tutorial.CLEARSCREEN", next.getAction());
		// The splash finishes itself after starting the next screen; this polls up to 50 times 20
		// ms, about a second.
		for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
			Thread.sleep(20);
		}
		assertTrue(splash.isFinishing());
		assertEquals(MainScreen.class, AppStart.start(next).get().getClass());
	}

	@Test
	public void searchPlotsEachMatchAndCentresOnTheLast() throws Exception {
		MainScreen screen = mainScreen();
		GoogleMap map = Ui.map(screen);
		// Customer position 1 is the first seeded customer, a pawnshop, and category 1 is
		// Fastfood; together they match nothing, so no marker is added and the camera never moves.
		search(screen, 1, 1, 0, "");
		assertEquals(0, map.getMarkers().size());
		assertNull(map.getCameraTarget());
		assertEquals("Total of 0.0 record(s) found.", ShadowToast.getTextOfLatestToast());
		search(screen, 0, 0, 0, "");
		assertEquals(7, map.getMarkers().size());
		assertEquals("Total of 7.0 record(s) found.", ShadowToast.getTextOfLatestToast());
		// An empty zoom field falls back to zoom level 1.
		assertEquals(1f, map.getCameraZoom(), 0);

		// Fine Dining (category 2) in group BNS (group 3) matches two customers; markers are added
		// in row order, the last one's info window is opened and the camera centres on it at the
		// typed zoom 5.
		search(screen, 0, 2, 3, "5");
		List<Marker> found = map.getMarkers();
		assertEquals(2, found.size());
		assertEquals("The Gardens 5", found.get(0).getTitle());
		Marker last = found.get(1);
		assertEquals("Pro Vietnamese Fine Dining|545 Westminster Mall Dr Westminster, CA 92683, Vietnam",
				last.getTitle() + "|" + last.getSnippet());
		assertTrue(last.isInfoWindowShown());
		assertEquals(14.058324, map.getCameraTarget().latitude, 0);
		assertEquals(108.277199, map.getCameraTarget().longitude, 0);
		assertEquals(5f, map.getCameraZoom(), 0);
		assertEquals("Total of 2.0 record(s) found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchQuotesNamesAndReportsBadInput() throws Exception {
		CustomerDataSource customers = new CustomerDataSource(RuntimeEnvironment.getApplication());
		customers.open();
		// These two rows test quoting and coordinate parsing; they become customer positions 8 and
		// 9, after the placeholder and the seven seeded rows.
		customers.insertCustomer("Joe's Diner", "", "", "Fastfood", "KS", "1.5,2.5");
		customers.insertCustomer("Nowhere", "", "", "Fastfood", "KS", "somewhere");
		MainScreen screen = mainScreen();
		GoogleMap map = Ui.map(screen);
		// The apostrophe in the name must not break the search, which finds exactly this one row.
		search(screen, 8, 0, 0, "");
		assertEquals("Joe's Diner", map.getMarkers().get(0).getTitle());
		assertEquals("Total of 1.0 record(s) found.", ShadowToast.getTextOfLatestToast());

		search(screen, 9, 0, 0, "");
		// A coordinate that is not "lat,lng" ends the search with the error toast.
		assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
		// Clearing toasts ensures the next check sees a new error, not the previous one.
		ShadowToast.reset();
		// A non-numeric zoom fails the same way.
		search(screen, 0, 0, 0, "abc");
		assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuSetsTheMapTypeOnBothMapScreens() throws Exception {
		// The picker reads this static when it starts, so it is set before the picker is opened
		// directly by class.
		map_coordinate.txtdone = "Done";
		Activity picker = Ui.open(new Intent(RuntimeEnvironment.getApplication(), map_coordinate.class));
		for (Activity screen : new Activity[] { mainScreen(), picker }) {
			GoogleMap map = Ui.map(screen);
			int[] items = { R.id.map_normal, R.id.map_sat, R.id.map_ter, R.id.map_hybrid };
			int[] types = { GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN,
					GoogleMap.MAP_TYPE_HYBRID };
			for (int i = 0; i < items.length; i++) {
				// Each item sets its map type; the toast checked after the loop comes from the
				// last one, hybrid.
				Ui.menu(screen, items[i]);
				assertEquals(types[i], map.getMapType());
			}
			assertEquals("Map type set to hybrid", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void menuOpensMaintenance() throws Exception {
		MainScreen screen = mainScreen();
		Ui.menu(screen, R.id.maintenance);
		assertEquals(maintenance.class, Ui.next(screen).getClass());
	}

	@Test
	public void backAsksBeforeQuitting() throws Exception {
		MainScreen screen = mainScreen();
		// Back opens a Quit dialog instead of leaving: its positive button keeps the screen open
		// and its negative button finishes it.
		screen.onBackPressed();
		assertEquals("Quit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		Ui.press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		Ui.press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
	}
}
