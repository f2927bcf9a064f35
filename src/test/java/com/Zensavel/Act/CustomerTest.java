/*
 * Drives the customer list and add screens and checks what reaches tbl_customer by reading rows
 * back through CustomerDataSource. Picking a coordinate goes through the real map_coordinate
 * screen: the calling screen starts it for a result, pickPoint opens it, taps or backs out, and
 * feeds its result code and intent back to the caller. The static map_coordinate.txtdone is shared
 * between screens and set by the caller before the picker opens, so tests read it to see which
 * mode was requested.
 */
package com.Zensavel.Act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.Zensavel.ClientMapManager.R;
import com.Zensavel.Db.Customer;
import com.Zensavel.Db.CustomerDataSource;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

	/**
	 * Opens the map screen that the activity started for a result, taps a point (backs out when it
	 * is null) and hands back its answer.
	 */
	private static void pickPoint(Activity from, LatLng point) throws Exception {
		// Takes, and so consumes, the intent the activity started for a result; if none was
		// started the lookup yields null and this fails.
		Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
		map_coordinate picker = Ui.open(request);
		if (point == null) {
			// Backing out leaves the picker without a chosen point; the tests then show the caller
			// changes nothing.
			picker.onBackPressed();
		} else {
			Ui.map(picker).tap(point);
			picker.findViewById(R.id.btnDone).performClick();
		}
		// Delivers the picker's result code and data to the caller's onActivityResult, as the
		// system would once the picker finishes.
		shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/**
	 * Each call opens a new data source on the same database file; none is closed.
	 */
	private static CustomerDataSource customers() {
		CustomerDataSource source = new CustomerDataSource(RuntimeEnvironment.getApplication());
		source.open();
		return source;
	}

	/**
	 * Returns phone|address|category|group|coordinate of the first customer with exactly that
	 * name, or null when none matches.
	 */
	private static String stored(String name) {
		CustomerDataSource source = customers();
		for (Customer c : source.getAllCustomers()) {
			if (c.getName().equals(name)) {
				return c.getPhone() + "|" + c.getAddress() + "|" + c.getCategory() + "|" + c.getGroup() + "|"
						+ c.getCoordinate();
			}
		}
		return null;
	}

	@Test
	public void customersAreListedMovedModifiedAndDeleted() throws Exception {
		// An eighth customer, added after the seven seeded ones, so it is row 7 in the list.
		customers().insertCustomer("Unplaced", "", "", "Fastfood", "KS", "0.0,0.0");
		Activity list = Ui.open(new Intent("show_customermap"));
		Ui.tapRow(list, 7);
		// The neutral button opens the picker; backing out must leave the stored 0.0,0.0
		// untouched.
		Ui.press(DialogInterface.BUTTON_NEUTRAL);
		pickPoint(list, null);
		assertEquals("||Fastfood|KS|0.0,0.0", stored("Unplaced"));

		Ui.tapRow(list, 2);
		Ui.press(DialogInterface.BUTTON_NEUTRAL);
		// Peeking leaves the request in place for pickPoint to take next.
		Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
		assertEquals("Bistro Example|14.55877861877741,121.02570645511149",
				request.getStringExtra("name") + "|" + request.getStringExtra("coordinate"));
		// The list put the picker in update mode before starting it.
		assertEquals("Update Coordinate", map_coordinate.txtdone);
		// Only the coordinate changes; phone, address, category and group keep their stored
		// values.
		pickPoint(list, new LatLng(14.6, 121.1));
		assertEquals("09170000003|Greenbelt Paseo de Roxas Makati Metro Manila|Fine Dining|Others|14.6,121.1",
				stored("Bistro Example"));

		Ui.tapRow(list, 2);
		Ui.press(DialogInterface.BUTTON_NEGATIVE);
		View form = ShadowDialog.getLatestDialog().findViewById(R.id.txtc_name).getRootView();
		assertEquals("Bistro Example", Ui.text(form, R.id.txtc_name));
		Spinner category = (Spinner) form.findViewById(R.id.txtc_category);
		// The modify form's spinners are preselected from the stored category and group names.
		assertEquals("Fine Dining", category.getSelectedItem());
		assertEquals("Others", ((Spinner) form.findViewById(R.id.txtc_group)).getSelectedItem());
		Ui.type(form, R.id.txtc_name, "Bistro Two");
		Ui.type(form, R.id.txtc_phone, "0999");
		// Position 1 is the first real category, Fastfood, after the placeholder at 0.
		Ui.pick(form, R.id.txtc_category, 1);
		assertEquals("Update", Ui.text(form, R.id.btnsave_cust));
		form.findViewById(R.id.btnsave_cust).performClick();
		// Saving the form changes name, phone and category but keeps the coordinate picked just
		// before.
		assertEquals("0999|Greenbelt Paseo de Roxas Makati Metro Manila|Fastfood|Others|14.6,121.1",
				stored("Bistro Two"));

		// Deleting row 0 leaves six seeded customers, one of them renamed, plus the one added at
		// the start.
		Ui.tapRow(list, 0);
		Ui.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[Northwind Loan House, Bistro Two, Example Party Supplies, Disney Store HK, The Gardens 5, "
				+ "Pro Vietnamese Fine Dining, Unplaced]", Ui.rows(list).toString());
		Ui.menu(list, R.id.addcustomer);
		assertEquals(customer_add.class, Ui.next(list).getClass());
	}

	@Test
	public void customersAreAddedWithAPickedPoint() throws Exception {
		Activity add = Ui.open(new Intent("show_addcustomer"));
		View form = add.getWindow().getDecorView();
		// The name is checked before the coordinate.
		add.findViewById(R.id.btnsave_cust).performClick();
		assertEquals("Please enter Customer Name first.", Ui.alertMessage());
		Ui.type(form, R.id.txtc_name, "Zed Cafe");
		// Set to the other mode so the next check shows that the map button itself switches the
		// picker to "Done".
		map_coordinate.txtdone = "Update Coordinate";
		// The first pass backs out of the picker, so the second pass's save still finds no
		// coordinate; the second pass then picks 10.5,20.5.
		for (LatLng point : new LatLng[] { null, new LatLng(10.5, 20.5) }) {
			add.findViewById(R.id.btnsave_cust).performClick();
			assertEquals("Please select map coordinate first.", Ui.alertMessage());
			add.findViewById(R.id.btnmap).performClick();
			assertEquals("Done", map_coordinate.txtdone);
			pickPoint(add, point);
		}
		// No new point is picked for the second name, so both saves store the coordinate picked
		// above.
		for (String name : new String[] { "Zed Cafe", "Zed Two" }) {
			Ui.type(form, R.id.txtc_name, name);
			Ui.type(form, R.id.txtc_phone, "0911");
			Ui.type(form, R.id.txtc_address, "1 Main St");
			// Positions 1 and 2 follow the placeholders: Fastfood, and KS after Channel.
			Ui.pick(form, R.id.txtc_category, 1);
			Ui.pick(form, R.id.txtc_group, 2);
			add.findViewById(R.id.btnsave_cust).performClick();
			assertEquals("Record was successfully save.", Ui.alertMessage());
			assertEquals("", Ui.text(form, R.id.txtc_name));
			// A successful save clears the name and resets the category spinner to its
			// placeholder.
			assertEquals(0, ((Spinner) form.findViewById(R.id.txtc_category)).getSelectedItemPosition());
		}
		assertEquals("0911|1 Main St|Fastfood|KS|10.5,20.5", stored("Zed Cafe"));
		assertEquals("0911|1 Main St|Fastfood|KS|10.5,20.5", stored("Zed Two"));
	}
}
