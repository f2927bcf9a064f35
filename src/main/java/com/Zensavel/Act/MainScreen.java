/*
 * Plots customers from the local database as map markers, filtered by the customer, category and
 * group spinners. onCreate loads the ad banner, gets the map through initilizeMap and fills each
 * spinner from its own data source. The search button calls ShowMap, which reads the zoom box,
 * builds a SQL query in the shared field f through CheckS and AddWhere, runs it on a newly opened
 * CustomerDataSource and adds one marker per row. The options menu switches the map type or starts
 * the maintenance screen, and Back asks before finishing.
 */
package com.Zensavel.Act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.Zensavel.ClientMapManager.R;
import com.Zensavel.Db.CategoryDataSource;
import com.Zensavel.Db.Customer;
import com.Zensavel.Db.CustomerDataSource;
import com.Zensavel.Db.GroupDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class MainScreen extends Activity {

	Spinner spin_type;
	Spinner spin_group;
	Spinner spin_cust;
	CategoryDataSource datasource;
	GroupDataSource db_group;
	CustomerDataSource db_cust;
	private ArrayAdapter<String> adapter;
	private ArrayAdapter<String> adapter_cust;
	private ArrayAdapter<String> adapter_group;
	/**
	 * Stays null until initilizeMap gets a map from the fragment; once it is set, later
	 * initilizeMap calls leave the map and its type alone.
	 */
	private GoogleMap googleMap;
	/**
	 * Holds the WHERE conditions while ShowMap builds them, and then the whole query text that is
	 * passed to getMap.
	 */
	String f;
	LatLng latLng;
	/**
	 * After the marker loop these hold the last customer's position, which ShowMap uses as the
	 * camera target.
	 */
	double coordlat;
	double coordlon;
	/**
	 * Last marker added by ShowMap; its info window is the one opened after a search.
	 */
	Marker marker;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mnu_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each map-type item changes the map and confirms with a toast, and the maintenance item
		// starts an activity by the action string "show_maintenance". True is returned for every
		// item, matched or not.
		switch (item.getItemId()) {
		case R.id.map_hybrid:
			googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			showToast("Map type set to hybrid");
			break;
		case R.id.map_sat:
			googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			showToast("Map type set to satellite");
			break;
		case R.id.map_normal:
			googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			showToast("Map type set to normal");
			break;
		case R.id.map_ter:
			googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
			showToast("Map type set to terrain");
			break;
		case R.id.maintenance:
			startActivity(new Intent("show_maintenance"));
			break;
		}
		return true;
	}

	/**
	 * Looks the map up only while googleMap is null, so the call from onResume keeps any map type
	 * chosen from the menu. If the fragment gives no map, a toast is shown and the field stays
	 * null; any exception becomes the error toast.
	 */
	private void initilizeMap() {
		try {
			if (googleMap == null) {
				googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
				// check if map is created successfully or not
				if (googleMap == null) {
					Toast.makeText(getApplicationContext(), "Sorry! unable to create maps", Toast.LENGTH_SHORT).show();
					return;
												   }
				googleMap.setMyLocationEnabled(true);
			    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
									  }
							  } catch (Exception e) {
							  showToast("An error occured, Please kindly contact/leave some error reports.");
							 }
						}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_map);
		
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		initilizeMap();
		Button btnSearch = (Button) findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								try {
									ShowMap(v);
										} catch (Exception e) {
												showToast("An error occured, Please kindly contact/leave some error reports.");
							}
										}
									});
		
		spin_type = (Spinner) findViewById(R.id.spinType);
		datasource = new CategoryDataSource(this);
		// The three data sources opened here stay open while the activity lives; only db_cust is
		// replaced later, once per search.
		datasource.open();
		// ShowMap compares the selected label with "All Category", and the other spinners with
		// "All Group" and "All Customer", to decide whether to drop that filter.
		List<String> values = datasource.getAllLabels(true);		
			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, values);
			adapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin_type.setAdapter(adapter);
			
			spin_group = (Spinner) findViewById(R.id.spinGroup);
			db_group = new GroupDataSource(this);
			db_group.open();
			List<String> v_group = db_group.getAllLabels(true);
			adapter_group = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, v_group);
			adapter_group.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin_group.setAdapter(adapter_group);
				
				spin_cust = (Spinner) findViewById(R.id.spinCust);
				db_cust = new CustomerDataSource(this);
				db_cust.open();
				List<String> v_cust = db_cust.getAllLabels();
				adapter_cust = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, v_cust);
					adapter_cust
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spin_cust.setAdapter(adapter_cust);
					spin_cust.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
						}
					public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
					spin_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
						}
					public void onNothingSelected(AdapterView<?> arg0) {
							   }
						});
					spin_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
						}
					public void onNothingSelected(AdapterView<?> arg0) {
							}
						});
			   }
	
	/**
	 * Zoom comes from txtzoom, and an empty box means 1; text that is not a number throws, and the
	 * catch shows the error toast. With customer "C1", an empty category and group "G2", the query
	 * becomes "select * from tbl_customer where name = 'C1' and groups = 'G2'".
	 */
	protected void ShowMap(View v) throws IOException {
		try{
		EditText txtZoom = (EditText) findViewById(R.id.txtzoom);
		String  z = txtZoom.getText().toString().trim();
		int zoomlvl;
		if (z.equals("")){zoomlvl=1;}
		else{zoomlvl =Integer.parseInt(z);}
		// f is cleared first because CheckS only appends, so without this the conditions of the
		// previous search would carry over.
		f = "";
		String t1 = spin_cust.getSelectedItem().toString();
		if (t1 == "All Customer"){t1 = "";}
		String t2 = spin_type.getSelectedItem().toString();
			   if (t2 == "All Category"){t2 = "";}
		String t3 = spin_group.getSelectedItem().toString();
			   if (t3 == "All Group"){t3 = "";}
			   CheckS(t1,"name");
			   CheckS(t2,"category");
			   CheckS(t3,"groups");
			   // Puts "where " in front of the gathered conditions before the table part is added
			   // ahead of them.
			   AddWhere(f);
			   f = "select * from tbl_customer " +f;
			     // Each search closes the previous data source and opens a new one.
			     db_cust.close();
			     db_cust= new CustomerDataSource(this);
			     db_cust.open();
			  List<Customer> valuesCust1 = db_cust.getMap(f);
			  double rec = 0;
			  googleMap.clear();
			  
			  for (int i = 0; i < valuesCust1.size(); i++) {
					// Each coordinate is stored as "lat,lon" text, so "3.15,101.7" gives latitude
					// 3.15 and longitude 101.7. A value with no comma, or one that is not a
					// number, throws; that ends the loop, keeps the markers added so far and shows
					// the error toast.
					String coor = valuesCust1.get(i).getCoordinate();
					String[] separated = coor.split(",");
					String latString = separated[0];
					String longString = separated[1];
					coordlat = Double.parseDouble(latString);
					coordlon = Double.parseDouble(longString);
				     marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(coordlat, coordlon))
							.title(valuesCust1.get(i).getName())
							.snippet(valuesCust1.get(i).getAddress()));
					rec = rec + 1;
		                      }
				// The camera centres on the last plotted customer, and that customer's info window
				// is the one opened. With no match the camera stays where it is.
				if (rec > 0) {
					latLng = new LatLng(coordlat, coordlon);
					googleMap.getUiSettings().setCompassEnabled(true);
					googleMap.getUiSettings().setZoomControlsEnabled(true);
					googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomlvl));
					marker.showInfoWindow();
				}
				showToast("Total of " + rec + " record(s) found.");
				// Uses the search button's window token to close the keyboard that was opened for
				// the zoom box.
				hideSoftkeybord(v);
		   }catch(Exception e){
		   showToast("An error occured, Please kindly contact/leave some error reports.");}
			 }
	
			/**
			 * Appends one equality test on field Fld, joined to earlier tests with " and ". For
			 * example, CheckS("G2", "groups") after a name test turns f from "name = 'C1'" into
			 * "name = 'C1' and groups = 'G2'".
			 */
			private void CheckS(String NS, String Fld) {
			if (NS.trim().toString() != "") {
			if (f != "") {f = f + " and ";}
			// single quotes are doubled so the value stays inside the SQL literal
			f = f + Fld + " = '" + NS.replace("'", "''") + "'";}}
	
			/**
			 * The argument is only tested for content; the change is made to the field f, which
			 * gets "where " put in front of it.
			 */
			private void AddWhere(String NS) {
			if (NS.trim().toString() != "") {
			f = "where " + f;}}
			
			@Override
			protected void onResume() {
			super.onResume();
			initilizeMap();}
			
			public void showToast(String message) {
			Toast toast = Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT);
			toast.show();
			    }
			
			/**
			 * Back asks for confirmation instead of closing at once. The positive button is
			 * labelled "No" and only closes the dialog, while the negative button "Yes" finishes
			 * the activity.
			 */
			public void onBackPressed() {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setTitle("Quit");
			alertBuilder
					.setMessage("Are you sure you want to close map application?");
			alertBuilder.setPositiveButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
						}
					});
			alertBuilder.setNegativeButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							finish();
							}
					});
			alertBuilder.show();
		    }
			
			/**
			 * Because of setCancelable(false), back and outside taps do not close this dialog;
			 * only its Ok button does.
			 */
			public void alertMessage(String msg, String Title) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setTitle(Title);
			alertBuilder.setMessage(msg);
			alertBuilder.setCancelable(false);
			alertBuilder.setPositiveButton("Ok", null);
			alertBuilder.show();
		}
			private void hideSoftkeybord(View v) {
		        InputMethodManager imm = (InputMethodManager) getSystemService(
		        Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
}
