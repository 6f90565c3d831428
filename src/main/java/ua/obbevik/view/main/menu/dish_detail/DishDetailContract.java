/*
 * Declares a dish detail presenter that exposes, as LiveData keyed by dish id, the dish, its
 * ingredients, suggested dishes and an Integer for the dish in the cart, plus the whole cart. It
 * also offers actions to change a dish's favourite flag, update its cart quantity and report
 * product details with a category title and price. The view is only called back when a favourite
 * change succeeds.
 */
package ua.obbevik.view.main.menu.dish_detail;

import androidx.lifecycle.LiveData;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.data.room.entity.DishEntity;
import ua.obbevik.data.room.entity.IngredientEntity;
import ua.obbevik.data.room.entity.custom.CartItemFull;

public interface DishDetailContract {
    interface DishDetailView extends IBaseView {
        void changeFavoriteSuccess(boolean isFavorite);
    }

    interface DishDetailPresenter {
        LiveData<DishEntity> fetchDish(int dishId);

        LiveData<List<IngredientEntity>> fetchIngredients(int dishId);

        LiveData<List<DishEntity>> fetchSuggestedDishes(int dishId);

        LiveData<Integer> fetchDishFromCart(int dishId);

        LiveData<List<CartItemFull>> getLiveCart();

        void changeFavorite(int dishId, boolean isNewFavorite);

        void updateDishInCart(int dishId, int quantity);

        void onProductDetails(int dishId, String categoryTitle, double dishPrice);
    }
}
