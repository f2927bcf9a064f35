/*
 * Tests the coordinate picker on its own. Its mode comes from the static map_coordinate.txtdone,
 * which labels the done button; in "Update Coordinate" mode the screen shows the coordinate and
 * name passed in the intent. Done hands back "lat,lng" under the "mapcoordinate" extra with
 * RESULT_OK, taken from a tapped point, a place found by the geocoder stub, or the stored
 * coordinate.
 */
package com.Zensavel.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.Zensavel.ClientMapManager.R;
import com.Zensavel.stubs.ShadowPlaceGeocoder;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapCoordinateTest {
	private static final String NOTHING_PICKED = "Please select map coordinate by clicking the map grid first.";

	/**
	 * The explicit class makes even an empty intent resolve to the picker; the mode is set first
	 * because the screen reads it as it starts.
	 */
	private static map_coordinate open(String mode, Intent intent) throws Exception {
		map_coordinate.txtdone = mode;
		return Ui.open(intent.setClass(RuntimeEnvironment.getApplication(), map_coordinate.class));
	}

	private static String marker(GoogleMap map) {
		// The picker keeps a single marker, so exactly one is expected before it is described as
		// title@lat,lng.
		assertEquals(1, map.getMarkers().size());
		Marker marker = map.getMarkers().get(0);
		return marker.getTitle() + "@" + marker.getPosition().latitude + "," + marker.getPosition().longitude;
	}

	private static String result(Activity picker) {
		// Done both sets the result and finishes the picker.
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		return shadowOf(picker).getResultIntent().getStringExtra("mapcoordinate");
	}

	@Test
	public void aTappedPointIsReturned() throws Exception {
		map_coordinate picker = open("Done", new Intent());
		View done = picker.findViewById(R.id.btnDone);
		assertEquals("Done", Ui.text(done, R.id.btnDone));
		done.performClick();
		// Done without a chosen point is refused with this alert.
		assertEquals(NOTHING_PICKED, Ui.alertMessage());
		Ui.find(picker, "Search").performClick();
		assertEquals("Please enter location first.", Ui.alertMessage());
		GoogleMap map = Ui.map(picker);
		map.tap(new LatLng(10.5, 20.5));
		map.tap(new LatLng(11.5, 21.5));
		// The second tap replaces the first marker rather than adding one; tapped markers carry an
		// empty title.
		assertEquals("@11.5,21.5", marker(map));
		done.performClick();
		assertEquals("11.5,21.5", result(picker));
	}

	@Test
	public void aTypedPlaceIsFound() throws Exception {
		// Registers a named place with the stub geocoder, so "Manila" resolves and other text is
		// not found.
		ShadowPlaceGeocoder.addPlace("Manila", 14.6, 120.98, "City of Manila");
		map_coordinate picker = open("Done", new Intent());
		Ui.type(picker.getWindow().getDecorView(), R.id.edittext, "Atlantis");
		Ui.find(picker, "Search").performClick();
		assertEquals("Location not found.", Ui.alertMessage());
		Ui.type(picker.getWindow().getDecorView(), R.id.edittext, "Manila");
		Ui.find(picker, "Search").performClick();
		GoogleMap map = Ui.map(picker);
		// A found place gets a marker titled "lat;lng", zoom 5 and a toast with the place's name
		// and coordinates, and becomes the point Done returns.
		assertEquals("14.6;120.98@14.6,120.98", marker(map));
		assertEquals(5f, map.getCameraZoom(), 0);
		assertEquals("City of Manila   Lattitude:14.6 Longitude:120.98", ShadowToast.getTextOfLatestToast());
		picker.findViewById(R.id.btnDone).performClick();
		assertEquals("14.6,120.98", result(picker));
	}

	@Test
	public void aStoredPointIsShownAndUpdated() throws Exception {
		map_coordinate picker = open("Update Coordinate",
				new Intent().putExtra("coordinate", "14.5,121.0").putExtra("name", "Bistro"));
		GoogleMap map = Ui.map(picker);
		// The stored point is marked with the given name, its info window opened and the camera
		// centred there at zoom 1.
		assertEquals("Bistro@14.5,121.0", marker(map));
		assertTrue(map.getMarkers().get(0).isInfoWindowShown());
		assertEquals(14.5, map.getCameraTarget().latitude, 0);
		assertEquals(1f, map.getCameraZoom(), 0);
		View update = picker.findViewById(R.id.btnDone);
		assertEquals("Update Coordinate", Ui.text(update, R.id.btnDone));
		// Done returns the stored point without any tap.
		update.performClick();
		assertEquals("14.5,121.0", result(picker));

		// A stored coordinate that is not "lat,lng" shows an error toast at start and leaves no
		// point, so Done asks for a tap.
		map_coordinate broken = open("Update Coordinate", new Intent().putExtra("coordinate", "nowhere"));
		assertEquals("Error on create, please contact your administrator.", ShadowToast.getTextOfLatestToast());
		broken.findViewById(R.id.btnDone).performClick();
		assertEquals(NOTHING_PICKED, Ui.alertMessage());
	}
}
