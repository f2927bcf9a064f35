/*
 * Shows every category in a list and lets the user delete or rename one through dialogs, while
 * adding is handed off to another screen by intent action. ShowRecord reloads the list from a
 * fresh CategoryDataSource and wires the item clicks. A click stores the row in click_cat and
 * opens Popup. Popup's Delete button removes the row by id, and its Modify button copies the id
 * into cattemp before Modify opens an edit dialog. Both the delete and the update end in
 * ShowRecord, so the list shows the table after the change, and the shared datasource field is
 * replaced on each reload.
 */
package com.Zensavel.Act;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Zensavel.ClientMapManager.R;
import com.Zensavel.Db.Category;
import com.Zensavel.Db.CategoryDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class type extends Activity {
	/**
	 * Replaced on every ShowRecord call, and the previous instance is closed first.
	 */
	CategoryDataSource datasource;
	private ArrayAdapter<Category> adapter;
	Dialog myDialog;
	TextView txtv;
	Button finishbtn;
	/**
	 * Row the user last tapped. It is set in the list click handler and read by Popup's buttons
	 * and by Modify.
	 */
	private Category click_cat; 
	private Category cattemp;

    @Override
    public void onStart() {
      super.onStart();
      // Reloads each time the screen comes back into view, so rows added on the add screen appear.
      // On first launch onCreate has already called ShowRecord, so this is a second call, and
      // ShowRecord closes the earlier datasource to cover that.
      ShowRecord();
    }
    
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.type);
		 // The layout must contain an AdView with id adView, otherwise the lookup returns null and
		 // loadAd throws.
		 AdView adView = (AdView) this.findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		 ShowRecord();	
	}
	
	 public void ShowRecord()
	    {
	        // Closing the previous source before replacing it keeps one open helper per reload,
	        // since both onCreate and onStart land here.
	        if (datasource != null) {
	            datasource.close();
	        }
	        datasource = new CategoryDataSource(this);
	        datasource.open();
	        List<Category> values = datasource.getAllCategories();
	        
	        final ListView listView1 = (ListView) findViewById(R.id.listView1);
	 
			// ArrayAdapter renders each item with its toString, so the row text is whatever
			// Category.toString returns.
			adapter = new ArrayAdapter<Category>(this,android.R.layout.simple_list_item_1, values);
			listView1.setAdapter(adapter);
	        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	           @Override
	                public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	                // Reads the adapter field at click time, which after a reload is the newest
	                // adapter, so the position indexes into the current list.
	                click_cat = adapter.getItem(position);
	               
	               Popup();
	 
	            }
	        });    
	    }   
	 
	 
	
	 private void Modify() {
			  myDialog = new Dialog(this);
		        // Reuses the add-screen layout, so txtCategory and btnsave_cust are looked up
		        // inside the dialog rather than the activity.
		        myDialog.setContentView(R.layout.type_add);
		        myDialog.setTitle("Modify Category");
		        txtv = (TextView) myDialog.findViewById(R.id.txtCategory);
		        txtv.setText(click_cat.getName());
		        Button button = (Button) myDialog.findViewById(R.id.btnsave_cust);
		        button.setText("Update");
		        button.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) {
		            	 // Same view as txtv, so whatever the user typed replaces the prefilled
		            	 // old name.
		            	 EditText edittext = (EditText) myDialog.findViewById(R.id.txtCategory);
                         String str = edittext.getText().toString();
		                  // cattemp carries only the id copied in Popup, and the name comes from
		                  // this edit text. updateCategory writes just the name, so nothing else is
		                  // needed.
		                  cattemp.setName(str);
			    			datasource.updateCategory(cattemp);
			    			myDialog.dismiss();
			    			ShowRecord();
		            }
		        });
		        myDialog.show();
		      
		    }
	 
	 private void Popup() {
		 AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setTitle("Task");
			alertBuilder.setMessage("What would you like to do?");

			// Delete acts at once, with no second confirmation, and then reloads the list.
			alertBuilder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					datasource.deleteCategory(click_cat.getId());
					ShowRecord();
				}
			});

			alertBuilder.setNegativeButton("Modify", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
                    // A fresh object is used, so click_cat stays unchanged while the edit dialog
                    // is open.
                    cattemp = new Category();
                    cattemp.setId(click_cat.getId());
					Modify();
				}
			});

			alertBuilder.show();
		
	 }
		public void alertMessage(String msg, String Title) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setTitle(Title);
			alertBuilder.setMessage(msg);
			alertBuilder.setCancelable(false);
			alertBuilder.setPositiveButton("Ok", null);
			alertBuilder.show();
		}   

	/* Creates the menu items */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mnu = getMenuInflater();
		mnu.inflate(R.menu.mnu_type, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	 /* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only addtype is handled, and every item, known or not, is reported as consumed by
		// returning true.
		switch (item.getItemId()) {
		case R.id.addtype:
			// Resolved by action name, so the add screen must declare show_addtype in an intent
			// filter.
			startActivity(new Intent("show_addtype"));
			break;

		}
		return true;
	}
}
