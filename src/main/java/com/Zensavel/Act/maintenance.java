/*
 * Acts as a menu screen. Each button either starts another screen by intent action string or opens
 * a web page with ACTION_VIEW. It holds no state beyond the views it wires up in onCreate.
 */
package com.Zensavel.Act;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.Zensavel.ClientMapManager.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class maintenance extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintenance);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		Button btnCustomer = (Button) findViewById(R.id.btnCustomer);
		btnCustomer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Implicit intents like this one need a matching action in some activity's intent
				// filter, or startActivity throws ActivityNotFoundException.
				startActivity(new Intent("show_customermap"));
			}
		});
		
		Button btnType = (Button) findViewById(R.id.btnType); 
		btnType.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("show_type"));
			}
		});
		
		Button btnGroup = (Button) findViewById(R.id.btnGroup); 
		btnGroup.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("show_group"));
			}
		});
		Button btnAbout = (Button) findViewById(R.id.btnAbout); 
		btnAbout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("show_about"));
			}
		});
		
		Button btnFeedback = (Button) findViewById(R.id.btnFeedback); 
		btnFeedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_VIEW on an https URI lets the system choose a browser or store app to
				// show the listing.
				String myUrl = "https://play.google.com/store/apps/details?id=com.Zensavel.ClientMapManager";
				  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
			}
		});
		
		Button btnInstruction = (Button) findViewById(R.id.btnInstruction); 
		btnInstruction.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Uses the same ACTION_VIEW pattern as the feedback button to open the
				// instructions page.
				String myUrl = "https://docs.example/file/d/instructions/edit";
				  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
			}
		});
		
	}
	/**
	 * The public View parameter fits the signature the android:onClick layout attribute needs. The
	 * market: scheme is handled only by a store app, so with none installed startActivity throws
	 * ActivityNotFoundException.
	 */
	public void rate(View view){
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    // Try Google play
	    intent.setData(Uri.parse("market://details?id=com.trackeen.sea"));
	    startActivity(intent);
	}
}
