/*
 * Defines how MainActivity and its presenter talk to each other: the view receives looked-up
 * dishes and categories, and the presenter exposes the observed cart size.
 */
package ua.obbevik.view.main

import androidx.lifecycle.LiveData
import ua.obbevik.core.IBaseView
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.data.room.entity.DishEntity

interface MainContract {
    interface MainView : IBaseView {
        fun passDishToView(dishEntity: DishEntity?)
        fun passCategoryToView(categoryEntity: CategoryEntity?)

    }

    interface MainPresenter {
        val sizeCartLD: LiveData<Int>?
    }
}
