/*
 * Small helpers the screen tests share: they open screens through the manifest via AppStart, and
 * read or act on views, alert dialogs, menus and the map fragment. The dialog helpers work on the
 * latest alert dialog, so a call must follow the action that raised it.
 */
package com.Zensavel.Act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.Zensavel.AppStart;
import com.Zensavel.ClientMapManager.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the screens as a user would: through the manifest, clicks, dialogs and menus. */
final class Ui {

	/**
	 * The cast is unchecked; a caller that names the wrong screen type gets a ClassCastException
	 * at its own assignment.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		return (T) AppStart.start(intent).get();
	}

	/** Opens the screen that the activity started last, resolved through the manifest. */
	static <T extends Activity> T next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// opened only once.
		return open(shadowOf(from).getNextStartedActivity());
	}

	static String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Running queued main-thread work lets the button's effects, such as a follow-up dialog,
		// finish before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a spinner item and lets the screen lay out, as a user's pick would. */
	static void pick(View root, int spinner, int position) {
		((Spinner) root.findViewById(spinner)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void menu(Activity activity, int id) {
		shadowOf(activity).clickMenuItem(id);
	}

	static List<String> rows(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// Rows are rendered through each item's toString, which the Db model classes return as
			// the name.
			rows.add(list.getItemAtPosition(i).toString());
		}
		return rows;
	}

	static void tapRow(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		// No row view is passed; the position doubles as the row id.
		list.performItemClick(null, position, position);
	}

	static void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The first view on the screen that shows the text, or null. */
	static View find(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Matching ignores case and accepts containment, so a label longer than the text also
		// matches.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : found.get(0);
	}

	static GoogleMap map(Activity activity) {
		// Screens built on FragmentActivity hold a SupportMapFragment; the others hold a platform
		// MapFragment, both under R.id.map.
		if (activity instanceof FragmentActivity) {
			return ((SupportMapFragment) ((FragmentActivity) activity).getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();
		}
		return ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap();
	}
}
