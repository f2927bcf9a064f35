package com.Zensavel.stubs;

import android.location.Address;
import android.location.Geocoder;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Stand-in for the geocoding service behind android.location.Geocoder, which no backend answers
 * here: a Robolectric shadow, registered in robolectric.properties, that answers from the places
 * registered with addPlace. It starts empty for each test, since each test gets a new application.
 */
@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {
	private static final List<Address> places = new ArrayList<Address>();
	private static Application placesOwner;

	private static List<Address> places() {
		if (placesOwner != RuntimeEnvironment.getApplication()) {
			placesOwner = RuntimeEnvironment.getApplication();
			places.clear();
		}
		return places;
	}

	public static void addPlace(String name, double latitude, double longitude, String locality) {
		Address place = new Address(Locale.getDefault());
		place.setFeatureName(name);
		place.setLatitude(latitude);
		place.setLongitude(longitude);
		place.setLocality(locality);
		places().add(place);
	}

	@Implementation
	protected List<Address> getFromLocationName(String locationName, int maxResults) {
		return find(place -> place.getFeatureName().equalsIgnoreCase(locationName.trim()), maxResults);
	}

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		return find(place -> place.getLatitude() == latitude && place.getLongitude() == longitude, maxResults);
	}

	private static List<Address> find(Predicate<Address> matches, int maxResults) {
		List<Address> found = new ArrayList<Address>();
		for (Address place : places()) {
			if (found.size() < maxResults && matches.test(place)) {
				found.add(place);
			}
		}
		return found;
	}
}
