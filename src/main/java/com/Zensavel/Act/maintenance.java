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

/**
 * Menu screen. Most buttons open screens by implicit action strings, which must match intent
 * filters in the manifest.
 */
public class maintenance extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintenance);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		Button addBtn = (Button) findViewById(R.id.btnCustomer);
		addBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("show_customermap"));
			}
		});
		
		Button addBtn2 = (Button) findViewById(R.id.btnType); 
		addBtn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("show_type"));
			}
		});
		
		Button addBtn3 = (Button) findViewById(R.id.btnGroup); 
		addBtn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("show_group"));
			}
		});
		Button addBtn4 = (Button) findViewById(R.id.btnAbout); 
		addBtn4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("show_about"));
			}
		});
		
		Button addBtn5 = (Button) findViewById(R.id.btnFeedback); 
		addBtn5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens this app's store listing in whichever app handles the https link.
				String myUrl = "https://play.google.com/store/apps/details?id=com.Zensavel.ClientMapManager";
				  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
			}
		});
		
		Button addBtn6 = (Button) findViewById(R.id.btnInstruction); 
		addBtn6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String myUrl = "https://docs.example/file/d/instructions/edit";
				  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
			}
		});
		
	}
	/**
	 * Nothing in onCreate wires this up. Its public void signature with one View parameter lets a
	 * layout bind it through android:onClick. If no installed app handles the market: scheme,
	 * startActivity throws ActivityNotFoundException.
	 */
	public void rate(View view){
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    // Try Google play
	    intent.setData(Uri.parse("market://details?id=com.trackeen.sea"));
	    startActivity(intent);
	}
}
