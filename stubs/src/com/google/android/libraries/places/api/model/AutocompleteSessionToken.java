/*
 * Stand-in for Google Places SDK for Android (com.google.android.libraries.places), which no
 * registry here serves: a token grouping the queries of one search session.
 */
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
