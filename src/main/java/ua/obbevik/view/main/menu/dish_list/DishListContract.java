/*
 * Defines how the dish-list view and its presenter talk to each other. The presenter fetches
 * ingredients, dishes and suggestions, and it changes favorites and cart quantities. The view
 * receives the resulting lists and the outcome of each favorite change through callbacks.
 */
package ua.obbevik.view.main.menu.dish_list;

import androidx.lifecycle.LiveData;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.data.room.entity.DishEntity;
import ua.obbevik.data.room.entity.IngredientEntity;
import ua.obbevik.data.room.entity.custom.CartItemFull;

public interface DishListContract {

    interface DishListView extends IBaseView {
        void proceedIngredients(List<IngredientEntity> filterIngredientsList);

        void proceedDishes(List<DishEntity> dishEntities);

        void changeFavoriteSuccess(boolean isFavorite, int dishId);
    }


    interface DishListPresenter {
        void fetchIngredients(int dishId);

        void fetchDishes(int idCategory);

        void changeFavorite(int dishId, boolean isFavorite);

        void updateDishInCart(int dishId, int delta);

        /**
         * The fetch methods answer through DishListView callbacks, but cart and suggestion data
         * come back as LiveData for the caller to observe.
         */
        LiveData<List<CartItemFull>> getLiveCart();

        LiveData<List<DishEntity>> fetchSuggestedDishes(int idDish);

        boolean shouldShowSuggestionsDialog();

        void updateSuggestionsDialogShowTime(boolean shouldShowAgain);
    }
}
