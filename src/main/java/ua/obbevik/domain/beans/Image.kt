package ua.obbevik.domain.beans

import java.io.Serializable

/**
 * A promo action or a shop picture. categoryId and productId stay -1 when the action leads to no
 * category or dish.
 */
class Image : Serializable {
    var id: Int = 0
    var url: String? = null
    var description: String? = null
    var promocode: String? = null
    var categoryId: Int = -1
    var productId: Int = -1
}
