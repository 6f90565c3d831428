/*
 * Sends the app's analytics events to a Facebook AppEventsLogger made from the given context.
 * Product events share one parameter bundle built by product(). Screen and category views share
 * viewedContent and differ only in their content type. Kopeck amounts are divided by 100 before
 * they are logged, so all logged values are in hryvnias.
 */
package ua.obbevik.tools

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency
import ua.obbevik.data.beans.Dish

/**
 * The Facebook statistics tool: every event it is told about goes to Facebook's AppEventsLogger.
 * Prices arrive in hryvnias, except those of onPurchase and onProductFromPushBought, which come in
 * kopecks as the server sends them.
 */
class StatisticsTool(context: Context?) {

    /**
     * Null when the context is null; every method calls through ?., so events are then dropped
     * without an error.
     */
    private val logger: AppEventsLogger? = context?.let { AppEventsLogger.newLogger(it) }

    fun onScreenWatching(screen: String?) = viewedContent(SCREEN, screen)

    fun firstLogin() {
        logger?.logEvent(FIRST_LOGIN)
    }

    fun onAddToCart(dishId: Int, title: String?, price: Double) {
        logger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, product(dishId, title))
    }

    fun onFavorite(dishId: Int) {
        logger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, product(dishId, null))
    }

    fun onCategoryWatched(title: String?) = viewedContent(CATEGORY, title)

    fun onProductDetails(dishId: Int, title: String?, price: Double) {
        logger?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, product(dishId, title))
    }

    fun onProductFromPushBought(product: Dish) {
        // A null price logs 0 and a null id logs the product id "0"; a price of 12550 kopecks logs
        // the value 125.5.
        logger?.logEvent(PRODUCT_FROM_PUSH_BOUGHT, (product.price ?: 0) / 100.0, product(product.id ?: 0, product.name))
    }

    fun onPayment(success: Boolean) {
        logger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, Bundle().apply {
            putString(
                AppEventsConstants.EVENT_PARAM_SUCCESS,
                if (success) AppEventsConstants.EVENT_PARAM_VALUE_YES else AppEventsConstants.EVENT_PARAM_VALUE_NO
            )
        })
    }

    fun onPurchase(orderId: Int, itemsPrice: Int) {
        // itemsPrice 12550 becomes BigDecimal 125.5; Currency.getInstance takes the ISO 4217 code,
        // so UAH must stay a valid code or the call throws.
        logger?.logPurchase(BigDecimal.valueOf(itemsPrice / 100.0), Currency.getInstance(UAH), Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId.toString())
        })
    }

    fun onClearCart() {
        logger?.logEvent(CLEAR_CART)
    }

    /**
     * Unlike onPurchase, the price here is already in hryvnias and is logged as given.
     */
    fun onOrderCreating(orderId: Int, price: Double) {
        logger?.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, price, Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId.toString())
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, UAH)
        })
    }

    /**
     * Both screen and category views use the same viewed-content event name; only the content type
     * parameter tells them apart.
     */
    private fun viewedContent(type: String, content: String?) {
        logger?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, type)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT, content)
        })
    }

    /**
     * Used by the add-to-cart, wishlist, details and push-purchase events. A null title is stored
     * as a null content value, and the currency is always UAH.
     */
    private fun product(dishId: Int, title: String?) = Bundle().apply {
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT)
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, dishId.toString())
        putString(AppEventsConstants.EVENT_PARAM_CONTENT, title)
        putString(AppEventsConstants.EVENT_PARAM_CURRENCY, UAH)
    }

    companion object {
        private const val UAH = "UAH"
        private const val SCREEN = "screen"
        private const val CATEGORY = "category"
        private const val PRODUCT = "product"
        private const val FIRST_LOGIN = "first_login"
        private const val CLEAR_CART = "clear_cart"
        private const val PRODUCT_FROM_PUSH_BOUGHT = "product_from_push_bought"
    }
}
