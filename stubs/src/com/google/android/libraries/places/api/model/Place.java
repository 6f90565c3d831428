/*
 * Stand-in for Google Places SDK for Android (com.google.android.libraries.places), which no
 * registry here serves: a fetched place, holding only the fields that were asked for.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, NAME, ADDRESS, LAT_LNG }

    public enum Type { LOCALITY, ROUTE, STREET_ADDRESS, PREMISE }

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
