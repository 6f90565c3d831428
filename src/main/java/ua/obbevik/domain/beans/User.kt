package ua.obbevik.domain.beans

/**
 * The profile fields sent when the client saves them; city is the city id.
 */
class User(
    var sex: Int = 0,
    var name: String? = null,
    var email: String? = null,
    birthDate: String? = null,
    var street: String? = null,
    var house: String? = null,
    var room: String? = null,
    var entrance: String? = null,
    var floor: String? = null,
    var intercomCode: String? = null,
    addedCityId: Int? = null,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0
) {
    var birthday: String? = birthDate
    var city: Int? = addedCityId
}
