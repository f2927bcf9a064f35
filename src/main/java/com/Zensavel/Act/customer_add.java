/*
 * Collects a new customer's name, phone, address, category, group and map point and stores them
 * through CustomerDataSource. onCreate opens three data sources, fills the category and group
 * spinners from their label lists, and keeps all three open until onDestroy closes them. The map
 * button launches map_coordinate for a result, and onActivityResult keeps the returned "lat,lng"
 * text in Coordinate. The save button inserts a record only when both a name and that point exist.
 * After a save the text fields and spinners are reset, but Coordinate is kept.
 */
package com.Zensavel.Act;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.Zensavel.ClientMapManager.R;
import com.Zensavel.Db.CategoryDataSource;
import com.Zensavel.Db.CustomerDataSource;
import com.Zensavel.Db.GroupDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class customer_add extends Activity {

	private CustomerDataSource datasource;
	CategoryDataSource db_cat;
	GroupDataSource db_group;
	private ArrayAdapter<String> adapter_cat, adapter_group;
	String SCat, SGroup;
	/**
	 * Null until a map pick returns RESULT_OK; after that it keeps the last returned text for
	 * every later save made on this screen.
	 */
	String Coordinate;
	Dialog myDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_add);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		//Load Data
		//Category
		Spinner spin_cat = (Spinner) findViewById(R.id.txtc_category);
		
		db_cat = new CategoryDataSource(this);
		db_cat.open();	    
		List<String> values = db_cat.getAllLabels(false);
		
		// use an ArrayAdapter to show the
	    // elements in the Spinner
	    adapter_cat = new ArrayAdapter<String>(this,
	        android.R.layout.simple_spinner_dropdown_item, values);
	    adapter_cat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spin_cat.setAdapter(adapter_cat);
	    
	    //Group
	    Spinner spin_group = (Spinner) findViewById(R.id.txtc_group);
		
		db_group = new GroupDataSource(this);
		db_group.open();	    
		List<String> v_group = db_group.getAllLabels(false);
		
	    adapter_group = new ArrayAdapter<String>(this,
	        android.R.layout.simple_spinner_dropdown_item, v_group);
	    adapter_group.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spin_group.setAdapter(adapter_group);
		
		datasource = new CustomerDataSource(this);
		datasource.open();

		Button addBtnMap = (Button) findViewById(R.id.btnmap);
		addBtnMap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// txtdone is static and shared with map_coordinate, which treats "Done" as
				// new-pick mode; setting it before each launch stops any other value set earlier
				// from carrying over.
				map_coordinate.txtdone = "Done";
				 
				 showResult();
			}

		});
		
		Button addBtn = (Button) findViewById(R.id.btnsave_cust);
		addBtn.setOnClickListener(new View.OnClickListener() {
			// These fields are initialised when the listener is built inside onCreate, after
			// setContentView, so the lookups find the inflated views.
			EditText nameTxt = (EditText) findViewById(R.id.txtc_name);
			EditText PhoneTxt = (EditText) findViewById(R.id.txtc_phone);
			EditText AddressTxt =  (EditText) findViewById(R.id.txtc_address);
			Spinner CategoryTxt =  (Spinner) findViewById(R.id.txtc_category);
			Spinner GroupTxt =  (Spinner) findViewById(R.id.txtc_group);
			@Override
			public void onClick(View v) {
				
				// Only an exactly empty name is refused. The name is checked before the point, so
				// a missing name is reported first.
				if(nameTxt.getText().toString().equals("")){
					alertMessage("Please enter Customer Name first.","Invalid");
				}else if(Coordinate == null){
					alertMessage("Please select map coordinate first.","Invalid");
				}else{
					SCat =  CategoryTxt.getSelectedItem().toString();
					SGroup = GroupTxt.getSelectedItem().toString();
					
					// Category and group are stored as the label text shown in the spinners, not
					// as ids.
					datasource.insertCustomer(nameTxt.getText().toString(), PhoneTxt.getText().toString(), AddressTxt.getText().toString(), SCat, SGroup, Coordinate);
					alertMessage("Record was successfully save.","Information");
					nameTxt.setText("");
					PhoneTxt.setText("");
					AddressTxt.setText("");
					// setSelection(0, true) moves both spinners back to their first label.
					CategoryTxt.setSelection(0, true);
					GroupTxt.setSelection(0, true);
					nameTxt.requestFocus();
				}
			}
		});
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Reads the "lat,lng" text that map_coordinate returns under "mapcoordinate", for example
		// "14.5,121.0". A cancelled pick (RESULT_CANCELED, no data) keeps the earlier point.
		if (resultCode == RESULT_OK) {
			Coordinate = data.getExtras().getString("mapcoordinate");
		}
		
    }
	
	@Override
	protected void onDestroy() {
		// Closes each source opened in onCreate before the activity is torn down.
		datasource.close();
		db_cat.close();
		db_group.close();
		super.onDestroy();
	}
	
	public void showToast(String message){
	    Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
	    toast.show();
	}
	protected void showResult() {

	    Intent i = new Intent(this, map_coordinate.class);
	    i.putExtra("Value1", "1");
	    i.putExtra("Value2", "2");
	    // Request code 10 is not compared in onActivityResult; only the result code decides
	    // whether Coordinate changes.
	    startActivityForResult(i, 10);
	}

	public void alertMessage(String msg, String Title){
	    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
	    alertBuilder.setTitle(Title);
	    alertBuilder.setMessage(msg);
	    // Not cancelable, so only the Ok button closes the dialog; its null listener just
	    // dismisses it.
	    alertBuilder.setCancelable(false);
	    alertBuilder.setPositiveButton("Ok", null);
	    alertBuilder.show();
	}
}
