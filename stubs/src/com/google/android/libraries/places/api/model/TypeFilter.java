/*
 * Stand-in for Google Places SDK for Android (com.google.android.libraries.places), which no
 * registry here serves: the place types each filter lets through.
 */
package com.google.android.libraries.places.api.model;

import java.util.Arrays;
import java.util.List;

public enum TypeFilter {
    ADDRESS(Place.Type.ROUTE, Place.Type.STREET_ADDRESS, Place.Type.PREMISE);

    public final List<Place.Type> types;

    TypeFilter(Place.Type... types) {
        this.types = Arrays.asList(types);
    }
}
