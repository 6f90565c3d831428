/*
 * Defines the cart screen's contract. The view side lists what the presenter calls to render
 * dishes, totals, additions, modifiers and errors, and to navigate. The presenter side lists what
 * the view calls to load, edit, send and clear the cart.
 */
package ua.obbevik.view.main.cart

import androidx.lifecycle.LiveData
import ua.obbevik.core.IBaseView
import ua.obbevik.data.beans.ApiError
import ua.obbevik.data.beans.DeliveryMethods
import ua.obbevik.data.beans.cart.Addition
import ua.obbevik.data.beans.cart.CartResponce
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.data.room.entity.ModifierEntity
import ua.obbevik.data.room.entity.custom.CartItemFull

interface CartContract {

    interface CartView : IBaseView {

        fun showDishes(dishes: List<CartItemFull>)

        fun showEmptyCart(lastSentOrderId: Int)

        fun showTotalPrice(response: CartResponce?)

        fun showAdditions(additions: List<Addition>)

        fun passModifiers(modifierEntities: List<ModifierEntity>)

        fun goToCheckout()

        fun goToRelatedProducts()

        fun showErrorDialogWithProducts(error: ApiError)

        fun proceedStatus(type: String?)

        fun showCourierDeliveryInfo(deliveryMethods: DeliveryMethods, totalPrice: Int)
    }


    interface CartPresenter {

        fun fetchDishes()

        fun sendCart()

        fun updateDishInCart(idDish: Int, count: Int, idModifier: Int)

        fun checkStatus()

        /**
         * Unlike the push-style view methods, related products come back as LiveData that the view
         * observes.
         */
        fun getAccompanioProducts(): LiveData<ArrayList<DishEntity>>

        fun clearCart()

        fun clearSentOrderId()
    }
}
