/*
 * Stand-in for Google Places SDK for Android (com.google.android.libraries.places), which no
 * registry here serves. With no Places server here, it answers from the Ukrainian streets and
 * places listed in stubs/resources/places_ua.tsv (shipped on the class path): id, type, name,
 * area, latitude, longitude and a Latin spelling, one place a line.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers without calling the Places service. Every lowercase query word, split on spaces and
 * commas, must occur in a row's name, area or Latin spelling. At most five rows match, in file
 * order, and a country list without UA finds nothing. Fetching fills only the name and
 * coordinates, and an unknown id fails with IllegalArgumentException.
 */
public final class PlacesClient {
    private static final String COUNTRY = "UA";
    private static final int MAX_PREDICTIONS = 5;
    private static List<String[]> rows;

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        List<String> words = new ArrayList<>();
        for (String word : request.getQuery().toLowerCase(Locale.ROOT).split("[\\s,]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        List<AutocompletePrediction> found = new ArrayList<>();
        if (words.isEmpty() || !(request.getCountries().isEmpty() || request.getCountries().contains(COUNTRY))) {
            return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
        }
        for (String[] row : rows()) {
            Place.Type type = Place.Type.valueOf(row[1]);
            String text = (row[2] + " " + row[3] + " " + row[6]).toLowerCase(Locale.ROOT);
            boolean matches = found.size() < MAX_PREDICTIONS
                    && (request.getTypeFilter() == null || request.getTypeFilter().types.contains(type));
            for (String word : words) {
                matches &= text.contains(word);
            }
            if (matches) {
                found.add(new AutocompletePrediction(row[0], row[2], row[3], type, words));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        List<Place.Field> fields = request.getPlaceFields();
        for (String[] row : rows()) {
            if (row[0].equals(request.getPlaceId())) {
                return Tasks.forResult(new FetchPlaceResponse(new Place(
                        fields.contains(Place.Field.NAME) ? row[2] : null,
                        fields.contains(Place.Field.LAT_LNG)
                                ? new LatLng(Double.parseDouble(row[4]), Double.parseDouble(row[5])) : null)));
            }
        }
        return Tasks.forException(new IllegalArgumentException("No place with id " + request.getPlaceId()));
    }

    private static synchronized List<String[]> rows() {
        if (rows == null) {
            List<String[]> read = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    PlacesClient.class.getResourceAsStream("/places_ua.tsv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        read.add(line.split("\t"));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            rows = read;
        }
        return rows;
    }
}
