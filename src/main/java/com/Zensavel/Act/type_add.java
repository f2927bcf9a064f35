/*
 * A form screen that inserts a new category from one text field and then clears the field for the
 * next entry. Its datasource is opened in onCreate and stays open for the button listener until
 * onDestroy closes it.
 */
package com.Zensavel.Act;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.Zensavel.ClientMapManager.R;
import com.Zensavel.Db.CategoryDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class type_add extends Activity {
	private CategoryDataSource datasource;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.type_add);
		 AdView adView = (AdView) this.findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		datasource = new CategoryDataSource(this);
		datasource.open();	
		Button addBtn = (Button)this.findViewById(R.id.btnsave_cust);
		addBtn.setOnClickListener(new View.OnClickListener() {
			// Looked up once, when the listener is built after setContentView, so this field holds
			// the form's text box.
			EditText nameTxt = (EditText) findViewById(R.id.txtCategory);

			public void onClick(View v) {
				// Only an exact empty string is rejected, so a name made only of spaces is saved
				// as typed.
				if (nameTxt.getText().toString().equals("")){
					alertMessage("Please enter Class Name first.","Invalid");
				}else 
				{
					datasource.insertCategory(nameTxt.getText().toString());
					  alertMessage("Record was successfully save.","Information"); 
					   // Clearing the field and refocusing it lets several categories be entered
					   // without leaving the screen.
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
	public void alertMessage(String msg, String Title) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setTitle(Title);
		alertBuilder.setMessage(msg);
		alertBuilder.setCancelable(false);
		alertBuilder.setPositiveButton("Ok", null);
		alertBuilder.show();
	}
	
}
