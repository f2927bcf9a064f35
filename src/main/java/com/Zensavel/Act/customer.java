/*
 * Lists every stored customer and, on a tap, offers to set that customer's map coordinate, delete
 * it or edit it. ShowRecord reopens the CustomerDataSource and rebuilds the list; it runs from
 * onCreate, from onStart and after each delete or update. The tapped row is kept in click_cust,
 * and Popup's Map Coordinate and Modify buttons create custtemp holding only its id. Modify's save
 * button and onActivityResult then fill custtemp and write it back, with the coordinate picked in
 * the map_coordinate activity that showResult starts for a result.
 */
package com.Zensavel.Act;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Zensavel.ClientMapManager.R;
import com.Zensavel.Db.CategoryDataSource;
import com.Zensavel.Db.Customer;
import com.Zensavel.Db.CustomerDataSource;
import com.Zensavel.Db.GroupDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class customer extends Activity {

	Button finishbtn;
	Dialog myDialog;
	TextView txtv;
	TextView txtphone;
	TextView txtaddress;
	Spinner txtcat;
	Spinner txtgroup;
	/**
	 * Replaced on every ShowRecord call; Popup, Modify and onActivityResult write through
	 * whichever instance is current at that moment.
	 */
	CustomerDataSource datasource;
	CategoryDataSource db_cat;
	GroupDataSource db_group;
	Button btnM;
	private ArrayAdapter<Customer> adapter;
	private ArrayAdapter<String> adapter_cat;
	private ArrayAdapter<String> adapter_group;
	/**
	 * A Customer carrying only the id of click_cust, made fresh by Popup's Map Coordinate and
	 * Modify buttons and then filled by the matching write path.
	 */
	private Customer custtemp;
	private Customer click_cust;
	/**
	 * Last coordinate text returned by the map activity.
	 */
	String Coordinate;

	@Override
	public void onStart() {
		super.onStart();
		ShowRecord();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer);
		
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		ShowRecord();
	}

	/**
	 * Each call closes the previous CustomerDataSource, opens a new one, replaces datasource and
	 * rebuilds the adapter from the current rows.
	 */
	public void ShowRecord() {
		// The old data source is closed before the field is overwritten, so only one stays open.
		if (datasource != null) {
			datasource.close();
		}
		datasource = new CustomerDataSource(this);
		datasource.open();
		List<Customer> values = datasource.getAllCustomers();

		ListView listView1 = (ListView) findViewById(R.id.listView1);
		// ArrayAdapter shows each Customer through its toString, so the row text comes from that
		// method.
		adapter = new ArrayAdapter<Customer>(this, android.R.layout.simple_list_item_1, values);
		listView1.setAdapter(adapter);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// click_cust holds the tapped customer, and Popup and its button callbacks all read
				// it.
				click_cust = adapter.getItem(position);
				Popup();
					}
				});
			}


/**
 * Reuses the add-customer layout, pre-filled from click_cust, with the map button hidden and save
 * relabelled "Update".
 */
private void Modify() {
 // A new Dialog is built on each call, and the category and group data sources are opened again
 // every time.
 myDialog = new Dialog(this);
 myDialog.setContentView(R.layout.customer_add);
 myDialog.setTitle("Modify Customer");
			txtv = (TextView) myDialog.findViewById(R.id.txtc_name);
			txtv.setText(click_cust.getName());
			txtphone = (TextView) myDialog.findViewById(R.id.txtc_phone);
			txtphone.setText(click_cust.getPhone());
			txtaddress = (TextView) myDialog.findViewById(R.id.txtc_address);
			txtaddress.setText(click_cust.getAddress());
			txtcat = (Spinner) myDialog.findViewById(R.id.txtc_category); 
			db_cat = new CategoryDataSource(this);
			db_cat.open();
			List<String> values = db_cat.getAllLabels(false);
			adapter_cat = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, values);
					adapter_cat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					txtcat.setAdapter(adapter_cat);
					// getPosition finds the stored category among the spinner labels so that the
					// saved value starts out selected; the group spinner is matched the same way
					// below.
					int spinnerPosition = adapter_cat.getPosition(click_cust.getCategory());
					txtcat.setSelection(spinnerPosition);
					
					txtgroup = (Spinner) myDialog.findViewById(R.id.txtc_group);
					db_group = new GroupDataSource(this);
					db_group.open();
					List<String> v_group = db_group.getAllLabels(false);
					adapter_group = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, v_group);
					adapter_group.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					txtgroup.setAdapter(adapter_group);
					int spinnerPosition2 = adapter_group.getPosition(click_cust.getGroup());
					txtgroup.setSelection(spinnerPosition2);
			
					((Button) myDialog.findViewById(R.id.btnmap)).setVisibility(View.INVISIBLE);
                    Button button = (Button) myDialog.findViewById(R.id.btnsave_cust);
	                button.setText("Update");
	                button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					// Values are read back from the dialog's views when the button is clicked, so
					// edits made after opening are the ones saved.
					EditText nameTxt = (EditText) myDialog.findViewById(R.id.txtc_name);
				    EditText PhoneTxt = (EditText) myDialog.findViewById(R.id.txtc_phone);
				    EditText addressTxt = (EditText) myDialog.findViewById(R.id.txtc_address);
		            Spinner CategoryTxt = (Spinner) myDialog.findViewById(R.id.txtc_category);
		            Spinner GroupTxt = (Spinner) myDialog.findViewById(R.id.txtc_group);
		            String name = nameTxt.getText().toString();
				    String phone =PhoneTxt.getText().toString();
				    String address =addressTxt.getText().toString();
				    String category = CategoryTxt.getSelectedItem().toString();
				    String group = GroupTxt.getSelectedItem().toString();
			        // custtemp was created in Popup with only the id. Every field written here
			        // comes from the dialog.
			        custtemp.setName(name);
				    custtemp.setPhone(phone);
				    custtemp.setAddress(address);
				    custtemp.setCategory(category);
				    custtemp.setGroup(group);
				    // Saves the change, closes the dialog and reloads the list so the edited row
				    // shows at once.
				    datasource.updateCustomer(custtemp);
				    myDialog.dismiss();
				    ShowRecord();
					   }
					   });
					myDialog.show();
	         }

 private void Popup() {
	// The neutral, positive and negative buttons carry Map Coordinate, Delete and Modify, and all
	// of them act on click_cust as set by the list click.
	AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
	alertBuilder.setTitle("Task");
	alertBuilder.setMessage("What would you like to do?");
	alertBuilder.setNeutralButton("Map Coordinate",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					custtemp = new Customer();
					custtemp.setId(click_cust.getId()); 
					showResult();
			}
			});
	alertBuilder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					// Removes the row by id straight away, with no further prompt, and refreshes
					// the list.
					datasource.deleteCustomer(click_cust.getId());
					ShowRecord();
			}
			});
	alertBuilder.setNegativeButton("Modify", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					custtemp = new Customer();
					custtemp.setId(click_cust.getId()); 
					Modify();
			}
			});
	alertBuilder.show();
	}
 
 
 private void showDialogMap() {
		Intent theintent = new Intent(this, map_coordinate.class);
		theintent.putExtra("name", Coordinate + "coordinate");
		startActivity(theintent);
		}
		
		public void showToast(String message) {
		Toast toast = Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT);
		toast.show();
		   }
		
		/**
		 * The dialog cannot be cancelled, so only its Ok button closes it.
		 */
		public void alertMessage(String msg, String Title) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setTitle(Title);
		alertBuilder.setMessage(msg);
		alertBuilder.setCancelable(false);
		alertBuilder.setPositiveButton("Ok", null);
		alertBuilder.show();
	   }
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mnu_customer, menu);
			return super.onCreateOptionsMenu(menu);
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		// Starts the add screen by the action string "show_addcustomer", and onStart refreshes the
		// list when the user comes back. True is returned for every item.
		switch (item.getItemId()) {
		case R.id.addcustomer:
		startActivity(new Intent("show_addcustomer"));
		break;
		   }
		return true;
		   }
		
		/**
		 * Assumes custtemp was set by the "Map Coordinate" button before showResult started the map
		 * activity. requestCode is not examined; a cancelled pick (RESULT_CANCELED, no data) stores
		 * nothing.
		 */
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (resultCode == RESULT_OK) {
				// The picked coordinate comes back under the "mapcoordinate" extra and is written
				// only as the coordinate of the customer whose id custtemp holds.
				Coordinate = data.getExtras().getString("mapcoordinate");
				custtemp.setCoordinate(Coordinate);
				datasource.updateCoordinate(custtemp);
			}
			}
		
		/**
		 * Starts map_coordinate for a result with request code 10, passing the customer's current
		 * coordinate and name. The static txtdone is assigned after the start call; the new
		 * activity is only created after this method returns on the UI thread.
		 */
		protected void showResult() {
			Intent i = new Intent(this, map_coordinate.class);
			i.putExtra("coordinate", click_cust.getCoordinate());
			i.putExtra("name", click_cust.getName());
			startActivityForResult(i, 10);
			map_coordinate.txtdone = "Update Coordinate";
		    }
}
