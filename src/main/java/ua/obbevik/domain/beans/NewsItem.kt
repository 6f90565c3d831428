package ua.obbevik.domain.beans

/**
 * A news entry as the screens show it; url is its picture.
 */
class NewsItem {
    var title: String? = null
    var body: String? = null
    var published: String? = null
    var url: String? = null
}
