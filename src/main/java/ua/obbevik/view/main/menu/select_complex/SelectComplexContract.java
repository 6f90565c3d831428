/*
 * Pairs a view that shows a dish's modifier entities with a presenter that loads them by dish id
 * and adds a chosen dish-and-modifier pair to the cart.
 */
package ua.obbevik.view.main.menu.select_complex;

import androidx.lifecycle.LiveData;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.data.room.entity.ModifierEntity;

public interface SelectComplexContract {

    interface SelectComplexView extends IBaseView {
        void populateComplexes(List<ModifierEntity> complexes);
    }

    interface SelectComplexPresenter {

        LiveData<List<ModifierEntity>> fetchComplexes(int id);
        void updateDishInCart(int idDish, int idModifier);
    }

}
