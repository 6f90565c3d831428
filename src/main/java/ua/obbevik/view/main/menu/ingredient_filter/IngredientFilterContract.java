/*
 * Defines the ingredient-filter view and presenter. The presenter loads ingredients for chosen
 * categories and applies filter changes. The view receives ingredients and categories, can show a
 * database error dialog and can close its fragment.
 */
package ua.obbevik.view.main.menu.ingredient_filter;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.data.room.entity.CategoryEntity;
import ua.obbevik.data.room.entity.IngredientEntity;

public interface IngredientFilterContract {

    interface DishFilterView extends IBaseView {
        void populateIngredients(List<IngredientEntity> ingredientEntities);

        void proceedCategories(List<CategoryEntity> categoryEntities);

        void displayDbErrorDialog();

        void finishFragment();
    }

    interface DishFilterPresenter {
        void fetchIngredients(ArrayList<CategoryEntity> categoryEntities);

        void applyChanges(List<IngredientEntity> ingredientEntities, List<CategoryEntity> categoryEntities, boolean isIncrease);
    }
}
