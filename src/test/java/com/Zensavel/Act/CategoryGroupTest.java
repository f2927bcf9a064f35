/*
 * Exercises the category and group list and add screens end to end under Robolectric, each test
 * starting from the rows the database seeds on first open. Both kinds share one pair of helpers
 * because their screens use the same view ids (listView1, txtCategory, btnsave_cust) and the same
 * tap dialogs, differing only in intent action, titles and messages. Lists are read back through
 * the adapter and again from a freshly opened screen, so a passing check means the change reached
 * the database.
 */
package com.Zensavel.Act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.Zensavel.ClientMapManager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryGroupTest {

	/** Renames row 1 and deletes row 0 through the tap dialogs, then opens the add screen. */
	private static Activity renameDeleteAndAdd(String action, String title, String expected) throws Exception {
		Activity list = Ui.open(new Intent(action));
		// Tapping a row raises a choice dialog; its negative button opens the modify form, and on
		// the second tap its positive button deletes the row.
		Ui.tapRow(list, 1);
		assertEquals("What would you like to do?", Ui.alertMessage());
		Ui.press(DialogInterface.BUTTON_NEGATIVE);
		Dialog modify = ShadowDialog.getLatestDialog();
		assertEquals(title, shadowOf(modify).getTitle().toString());
		// The form lives in a dialog window, so its root view is taken from one of its own fields
		// rather than from the activity.
		View form = modify.findViewById(R.id.txtCategory).getRootView();
		// Appends " 2" to the current name, so the seeded second row becomes, for example, "Fine
		// Dining 2" or "KS 2".
		Ui.type(form, R.id.txtCategory, Ui.text(form, R.id.txtCategory) + " 2");
		assertEquals("Update", Ui.text(form, R.id.btnsave_cust));
		form.findViewById(R.id.btnsave_cust).performClick();
		Ui.tapRow(list, 0);
		Ui.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(expected, Ui.rows(list).toString());
		assertEquals(expected, Ui.rows(Ui.open(new Intent(action))).toString());
		Ui.menu(list, R.id.addtype);
		// The add menu item starts another activity; next resolves and opens it so the caller can
		// check its class.
		return Ui.next(list);
	}

	/** Saves two names on the add screen after the empty-name check, then reads the list screen. */
	private static String addTwo(String action, String required, String listAction) throws Exception {
		Activity add = Ui.open(new Intent(action));
		// Saving with the field still empty must show the required-name alert.
		add.findViewById(R.id.btnsave_cust).performClick();
		assertEquals(required, Ui.alertMessage());
		for (String name : new String[] { "North", "South" }) {
			Ui.type(add.getWindow().getDecorView(), R.id.txtCategory, name);
			add.findViewById(R.id.btnsave_cust).performClick();
			assertEquals("Record was successfully save.", Ui.alertMessage());
			// Each save clears the field, so the second name goes into an empty box.
			assertEquals("", Ui.text(add.getWindow().getDecorView(), R.id.txtCategory));
		}
		return Ui.rows(Ui.open(new Intent(listAction))).toString();
	}

	@Test
	public void categoriesAreListedRenamedAndDeleted() throws Exception {
		// Seeded order is Fastfood, Fine Dining, Retail Store, Pawnshop: row 1 is renamed and row
		// 0 deleted, giving the expected list.
		Activity add = renameDeleteAndAdd("show_type", "Modify Category", "[Fine Dining 2, Retail Store, Pawnshop]");
		assertEquals(type_add.class, add.getClass());
	}

	@Test
	public void categoriesAreAdded() throws Exception {
		// New rows come after the four seeded ones, in the order saved.
		assertEquals("[Fastfood, Fine Dining, Retail Store, Pawnshop, North, South]",
				addTwo("show_addtype", "Please enter Class Name first.", "show_type"));
	}

	@Test
	public void groupsAreListedRenamedAndDeleted() throws Exception {
		// Same trace on Channel, KS, BNS, Others: KS becomes "KS 2" and Channel is deleted.
		Activity add = renameDeleteAndAdd("show_group", "Modify Group", "[KS 2, BNS, Others]");
		assertEquals(group_add.class, add.getClass());
	}

	@Test
	public void groupsAreAdded() throws Exception {
		assertEquals("[Channel, KS, BNS, Others, North, South]",
				addTwo("show_addgroup", "Please enter Group Name first.", "show_group"));
	}
}
