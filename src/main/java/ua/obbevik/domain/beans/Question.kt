package ua.obbevik.domain.beans

/**
 * A feedback topic; isApp marks the one about the app itself.
 */
class Question {
    var id: Int = 0
    var logo: String? = null
    var title: String? = null
    var isApp: Boolean = false
}
