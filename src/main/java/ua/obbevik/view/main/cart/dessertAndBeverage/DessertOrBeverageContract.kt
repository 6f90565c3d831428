/*
 * Defines the two sides of the dessert and beverage screen: the presenter supplies the dish list
 * and cart counts, and the view shows them or reports storage errors.
 */
package ua.obbevik.view.main.cart.dessertAndBeverage

import android.util.SparseIntArray

import androidx.lifecycle.LiveData

import ua.obbevik.core.IBaseView
import ua.obbevik.data.room.entity.custom.DishSimple

interface DessertOrBeverageContract {

    interface DessertAndBeverageView : IBaseView {
        fun displayDbErrorDialog()

        /**
         * Takes the cart counts as read by the presenter, held in a SparseIntArray, which the
         * fragment passes to the adapter.
         */
        fun populateCountDishFromCart(cardItems: SparseIntArray)
    }

    interface DessertAndBeveragePresenter {
        fun fetchDishes(): LiveData<List<DishSimple>>

        fun fetchCountFromCart()

        fun updateCartData(cardItems: SparseIntArray)

        fun showNetworkAlert()
    }
}
