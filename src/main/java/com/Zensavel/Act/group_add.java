/*
 * Adds new group names through GroupDataSource. onCreate opens the source, the save button checks
 * the name and inserts it, and onDestroy closes the source. The form is cleared after each insert,
 * so several groups can be entered in a row.
 */
package com.Zensavel.Act;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.Zensavel.ClientMapManager.R;
import com.Zensavel.Db.GroupDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class group_add extends Activity {

	private GroupDataSource datasource;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_add);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		datasource = new GroupDataSource(this);
		datasource.open();
		
		Button addBtn = (Button) findViewById(R.id.btnsave_cust);
		addBtn.setOnClickListener(new View.OnClickListener() {
			// Looked up when the listener is built, after setContentView has inflated the layout.
			EditText nameTxt = (EditText) findViewById(R.id.txtCategory);
			
			@Override
			public void onClick(View v) {
				// Only an exactly empty field is refused; any other text is inserted as typed.
				if(nameTxt.getText().toString().equals("")){
					alertMessage("Please enter Group Name first.","Invalid");
				}else{
					datasource.insertGroup(nameTxt.getText().toString());
					alertMessage("Record was successfully save.","Information");
					// Clearing and refocusing lets the next name be typed at once.
					nameTxt.setText("");
					nameTxt.requestFocus();
				}
			}
		});
	}
	@Override
	protected void onDestroy() {
		datasource.close();
		super.onDestroy();
	}
	public void alertMessage(String msg, String Title){
	    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
	    alertBuilder.setTitle(Title);
	    alertBuilder.setMessage(msg);
	    alertBuilder.setCancelable(false);
	    alertBuilder.setPositiveButton("Ok", null);
	    alertBuilder.show();
	}
}
