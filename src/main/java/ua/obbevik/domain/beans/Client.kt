package ua.obbevik.domain.beans

/**
 * The logged-in client; cityId is the city of the actual address, 0 when there is none.
 */
class Client {
    var userId: String? = null
    var phoneNumber: String? = null
    var refCode: String? = null
    var finances: Finances? = null
    var profile: Profile? = null
    var cityId: Int = 0
}
