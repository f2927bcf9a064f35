/*
 * Lists the stored groups and lets a tap delete or rename one through GroupDataSource. ShowRecord
 * reloads the list into an ArrayAdapter and runs from onCreate, from onStart, and after each
 * delete or update, so the view follows the table. A tap stores the group in click_group and opens
 * Popup. Delete removes that group by id, while Modify copies its id into grouptemp and opens a
 * dialog whose Update button writes the new name. The options menu starts the add-group screen by
 * intent action.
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
import com.Zensavel.Db.Group;
import com.Zensavel.Db.GroupDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class group extends Activity {

	private Group grouptemp, click_group;
	GroupDataSource datasource;
	Button finishbtn;
	Dialog myDialog;
	TextView txtv;
	private ArrayAdapter<Group> adapter;
	
	@Override
	public void onStart() {
	    super.onStart();
	    
	    // Running here as well as in onCreate reloads the list when the user returns from the add
	    // screen; on first launch the list is therefore built twice.
	    ShowRecord();
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		ShowRecord();
	}

	/**
	 * Each call closes the previous GroupDataSource, opens a new one and replaces the adapter and
	 * the click listener. Taps always resolve against the adapter built last.
	 */
	public void ShowRecord(){
		
	    if (datasource != null) {
	        datasource.close();
	    }
	    datasource = new GroupDataSource(this);
	    datasource.open();
	    List<Group> values = datasource.getAllGroups();
	    ListView listView1 = (ListView) findViewById(R.id.listView1);
	   
	    // Each row shows the Group's toString() in simple_list_item_1.
	    adapter = new ArrayAdapter<Group>(this,
	        android.R.layout.simple_list_item_1, values);
	    listView1.setAdapter(adapter);
	    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
					
					// click_group keeps the tapped group for the dialogs that follow, because Popup
					// and Modify read it after this returns.
					click_group = adapter.getItem(position);
					Popup();
				}

			});	    
	}
	private void Modify() {
		myDialog = new Dialog(this);

		myDialog.setContentView(R.layout.type_add);
		myDialog.setTitle("Modify Group");
		
		// The dialog reuses the type_add layout, so the name field and button carry that layout's
		// ids.
		txtv = (TextView) myDialog.findViewById(R.id.txtCategory);
		// Prefills the current name; the Update listener later reads the same view again by id.
		txtv.setText(click_group.getName());
		Button button = (Button) myDialog.findViewById(R.id.btnsave_cust);
		button.setText("Update");

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String name = ((EditText) myDialog.findViewById(R.id.txtCategory)).getText().toString();
				
				// grouptemp holds only the id copied in Popup plus this name, so updateGroup
				// receives just those two values.
				grouptemp.setName(name);
				datasource.updateGroup(grouptemp);
				myDialog.dismiss();
				// ShowRecord swaps in a new data source and adapter, so click_group still refers
				// to the old row object until the next tap.
				ShowRecord();
			}

		});
		
		myDialog.show();

	}
	
	private void Popup() {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		// Positive is Delete and negative is Modify; the dialog is cancelable, so backing out
		// changes nothing.
		alertBuilder.setTitle("Task");
		alertBuilder.setMessage("What would you like to do?");
		alertBuilder.setPositiveButton("Delete", new DialogInterface.OnClickListener() 
		{

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// Deletes by the id of the last tapped group, then rebuilds the list.
				datasource.deleteGroup(click_group.getId());
				ShowRecord();
			}
		});
		alertBuilder.setNegativeButton("Modify", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
				// A fresh Group with only the id set; Modify's Update handler adds the name.
				grouptemp = new Group();
				grouptemp.setId(click_group.getId());
				Modify();
			}
		});
		alertBuilder.show();
	}
	
	public void alertMessage(String msg, String Title){
	    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
	    alertBuilder.setTitle(Title);
	    alertBuilder.setMessage(msg);
	    alertBuilder.setCancelable(false);
	    alertBuilder.setPositiveButton("Ok", null);
	    alertBuilder.show();
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //here we inflate our menu
        MenuInflater MI = getMenuInflater();
        MI.inflate(R.menu.mnu_type,menu);
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        switch (item.getItemId()){
            case R.id.addtype:
                // The action string must match an activity's intent filter, or startActivity
                // throws ActivityNotFoundException.
                startActivity(new Intent("show_addgroup"));
                
                break;
        }
        
        // Returns true for every item, including any that the switch does not handle.
        return true;
    }
}
