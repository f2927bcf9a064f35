/*
 * Shows a map on which the user picks a point, then hands that point back to the caller as
 * "lat,lng" text. The point comes from a tap on the map or from geoLocate, which geocodes typed
 * text; both replace the single marker and store the point in GetLat and GetLng. The static
 * txtdone, copied into the Done button's text, selects the mode. With "Done" the point is a new
 * pick returned by finish(). Any other text means an existing point is read from the "coordinate"
 * and "name" extras and returned by finish_update(). Callers must set txtdone before launching,
 * because a static value persists between launches.
 */
package com.Zensavel.Act;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.Zensavel.ClientMapManager.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class map_coordinate extends FragmentActivity {

	private GoogleMap googleMap;
	/**
	 * Static, so a value set by one caller stays in force for every later launch until it is
	 * changed.
	 */
	public static String txtdone = "Done";
    MarkerOptions markerOptions = new MarkerOptions();
    /**
     * The only marker kept on the map; each path that places a point removes it first, so at most
     * one is shown.
     */
    Marker marker;
    /**
     * The chosen point. A value of 0 counts as nothing chosen, so the Done checks also refuse any
     * point lying exactly on the equator or the prime meridian, and finish() then returns none.
     */
    double GetLat,GetLng;
    
    public Button btnDone;
    
    /**
     * Public with a View parameter, so a layout android:onClick can call it.
     * Geocoder.getFromLocationName throws IOException when the lookup cannot reach its service,
     * and the throws clause passes that on to the caller.
     */
    public void geoLocate(View v) throws IOException {

        EditText edText = (EditText) findViewById(R.id.edittext);
        String location = edText.getText().toString();
        
        if(!location.equals("")){
        	hideSoftkeybord(v);
        	Geocoder gc = new Geocoder(this);
            // Asks for at most one match and uses it.
            List<Address> list = gc.getFromLocationName(location, 1);
            // The list is null or empty when no place matches.
            if(list == null || list.isEmpty()){
                alertMessage("Location not found.","Invalid");
                return;
            }
            Address add = list.get(0);
            String Loc = add.getLocality();
            double Lng = add.getLongitude();
            double Lat = add.getLatitude();

            // gotoLocation also stores the point, so a geocoded place counts as a pick for the
            // Done check.
            gotoLocation(Lat, Lng);
            showToast(Loc+"   Lattitude:"+Lat+" Longitude:"+Lng);
        }else{
        	alertMessage("Please enter location first.","Required");
        }
        
    }

    private void gotoLocation(double lat, double lng) {
        GetLng = lng;
        GetLat = lat;
        LatLng latLng_new = new LatLng(lat, lng);
        
        if(marker != null){
            marker.remove();
        }     
        
        // The title joins the values with a semicolon, for example "14.5;121.0", unlike the comma
        // in the text that is returned.
        marker = googleMap.addMarker(new MarkerOptions().position(latLng_new).title(lat+";"+lng));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng_new, 5));
    }

    private void hideSoftkeybord(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        // Uses the window token of the view passed to geoLocate, so the keyboard of that window is
        // closed.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @SuppressLint("InlinedApi")
	private void initilizeMap() {
        // The null guard makes this setup run once, so the call from onResume adds no second click
        // listener; if getMap returned null, the next onResume tries again.
        if (googleMap == null) {
            googleMap = ((SupportMapFragment) 
            getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
          
            // check if map is created successfully or not
            if (googleMap == null) {
                Toast.makeText(getApplicationContext(),
                        "Sorry! unable to create maps", Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            googleMap.setMyLocationEnabled(true);
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
           
            
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
				@Override
				public void onMapClick(LatLng arg0) {
					 if(marker != null){
			                marker.remove();
			            }
					 // Follows the same remove-then-add order as gotoLocation, but leaves the
					 // camera where it is.
					 marker = googleMap.addMarker(new MarkerOptions().position(arg0).title(""));
					 GetLng = arg0.longitude;
					 GetLat = arg0.latitude;
					 
					 showToast("Lattitude:"+GetLat+" Longitude:"+GetLng);
				}
			});
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_coordinate);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
		try {
            // Loading map
            initilizeMap();

        } catch (Exception e) {
            e.printStackTrace();
        }
		
		btnDone= (Button) findViewById(R.id.btnDone);
		// The button text acts as the mode flag, read both below and in the click handler.
		btnDone.setText(txtdone);
		
		if(!btnDone.getText().toString().equals("Done")){
			try{
				// Any failure here, such as a missing or malformed coordinate extra or a map that
				// failed to load, is caught and reported only by a toast.
				ShowMapCoordinate();
			}catch(Exception ex){
				showToast("Error on create, please contact your administrator.");
			}
		}
		
		btnDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(btnDone.getText().toString().equals("Done")){
					 try {
						// Both values must be nonzero; finish() repeats this check before it sets
						// RESULT_OK.
						if(GetLng != 0 && GetLat != 0){
							finish();
						}else{
							alertMessage("Please select map coordinate by clicking the map grid first.","Required");
						}
					} catch (Exception e) {
						showToast("An error occured, Please kindly contact/leave some error reports.");
						
					}
				}else{
					
					if(GetLng != 0 && GetLat != 0){
						// Edit mode returns through finish_update instead of finish().
						finish_update();
					}else{
						alertMessage("Please select map coordinate by clicking the map grid first.","Required");
					}
		            
				}
				
			}

		});
		
	}
	/**
	 * Parses the "coordinate" extra as "lat,lng". For example, "14.5,121.0" splits into "14.5" and
	 * "121.0", which parse to 14.5 and 121.0. Text without a comma makes separated[1] throw, and
	 * onCreate catches that.
	 */
	protected void ShowMapCoordinate() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null){
			String cor = bundle.getString("coordinate");
			String name = bundle.getString("name");

			
			String [] separated = cor.split(",");
			String latString = separated[0]; 
			String longString = separated [1]; 
			
			double coordlat = Double.parseDouble(latString); 
			double coordlon = Double.parseDouble(longString);

			// Preloading the point lets Done return it unchanged if the user taps nowhere.
			GetLng = coordlon;
			GetLat = coordlat;
	        
			if(marker != null){
				marker.remove();
			}
	        
			LatLng latLng_new = new LatLng(coordlat, coordlon);
			marker = googleMap.addMarker(new MarkerOptions().position(latLng_new).title(name));
			googleMap.getUiSettings().setCompassEnabled(true);
			googleMap.getUiSettings().setZoomControlsEnabled(true);
			// The camera zooms out to level 1, while showInfoWindow opens the marker's name title
			// at once.
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng_new, 1));
			marker.showInfoWindow();
		}
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        initilizeMap();
    }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //here we inflate our menu
        MenuInflater MI = getMenuInflater();
        MI.inflate(R.menu.mnu_main_gtype,menu);
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        // Each map type choice applies at once and is confirmed with a toast; true is returned for
        // every item.
        switch (item.getItemId()){
           
            case R.id.map_normal:
            	googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            	showToast("Map type set to normal");
            	break;
            	
            case R.id.map_hybrid:
            	googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            	showToast("Map type set to hybrid");
            	break;
            	
            case R.id.map_sat:
            	googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            	showToast("Map type set to satellite");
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
	 * The back key also ends in finish(). It returns RESULT_OK with the current point, or
	 * RESULT_CANCELED with no data if nothing was picked. Lat 14.5 and lng 121.0 give "14.5,121.0".
	 */
	@Override
	public void finish() {
	    // Prepare data intent 

	    String loc = (GetLat+","+GetLng);
	     
	    Intent data = new Intent();
	    data.putExtra("mapcoordinate", loc);

	    // Activity finished ok, return the data
	    if(GetLng != 0 && GetLat != 0){
	        setResult(RESULT_OK, data);
	    }

	    super.finish();
	}
	public void finish_update() {
	    // Prepare data intent 
		
		String loc = (GetLat+","+GetLng);
        // Unlike finish(), this always sets RESULT_OK, so the Done handler's nonzero test is the
        // only check in edit mode.
        Intent data = new Intent();
        data.putExtra("mapcoordinate", loc);

        // Activity finished ok, return the data
        setResult(RESULT_OK, data);
        // Calling super.finish() skips the overridden finish() and its check.
        super.finish();
        
	}
	public void showToast(String message){
	    Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
	    toast.show();
	}
	public void alertMessage(String msg, String Title){
	    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
	    alertBuilder.setTitle(Title);
	    alertBuilder.setMessage(msg);
	    // Not cancelable, so only the Ok button, whose null listener just dismisses, closes the
	    // dialog.
	    alertBuilder.setCancelable(false);
	    alertBuilder.setPositiveButton("Ok", null);
	    alertBuilder.show();
	}
}
