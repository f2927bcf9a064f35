package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for the Google Maps client's marker: it keeps what it was added with and whether its
 * info window is shown, and remove() takes it off its map.
 */
public final class Marker {
	private final LatLng position;
	private final String title;
	private final String snippet;
	private final List<Marker> map;
	private boolean infoWindowShown;

	public Marker(MarkerOptions options, List<Marker> map) {
		position = options.position;
		title = options.title;
		snippet = options.snippet;
		this.map = map;
	}

	public void remove() {
		map.remove(this);
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}
