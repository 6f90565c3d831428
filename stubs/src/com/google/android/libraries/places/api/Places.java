/*
 * Stand-in for Google Places SDK for Android (com.google.android.libraries.places), which no
 * registry here serves. Only the members the app calls; clients answer from the street and place
 * list in stubs/resources/places_ua.tsv.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }
}
