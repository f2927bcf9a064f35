package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps client's UI settings: it keeps the flags the app sets.
 */
public class UiSettings {
	private boolean compassEnabled;
	private boolean zoomControlsEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}
}
