/*
 * Pairs the presenter, which loads dishes and saves the chosen ones, with the view, which receives
 * dishes as LiveData and a callback once the cart is saved.
 */
package ua.obbevik.view.main.cart.items_included

import androidx.lifecycle.MutableLiveData
import ua.obbevik.core.IBaseView
import ua.obbevik.data.room.entity.custom.DishSimple

interface ItemsIncludedContract{

    interface ItemsIncludedPresenter {
        fun fetchDishes()
        fun updateCartData(cardItems: MutableList<DishSimple>)
    }

    interface DessertAndBeverageView : IBaseView {
        fun cartWereAdded()
        fun passDishes(ld: MutableLiveData<MutableList<DishSimple>>)
        fun displayDbErrorDialog()
    }

}
