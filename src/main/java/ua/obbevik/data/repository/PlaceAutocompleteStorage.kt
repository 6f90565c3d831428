package ua.obbevik.data.repository

/**
 * Holds the place last picked in the address autocomplete for the screens that read it back.
 */
class PlaceAutocompleteStorage {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var adress: String = ""

    fun clear() {
        latitude = 0.0
        longitude = 0.0
        adress = ""
    }
}
