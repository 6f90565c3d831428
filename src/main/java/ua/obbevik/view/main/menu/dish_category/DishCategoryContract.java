/*
 * Declares the view and presenter pair for a dish category screen. The presenter exposes
 * categories as LiveData, loads the address, shops and the last favourite shop, saves the selected
 * shop and the delivery type, and resets an ingredient filter. The view receives categories,
 * shops, an address, a single next shop and a city list, and can show a database error dialog.
 */
package ua.obbevik.view.main.menu.dish_category;

import androidx.lifecycle.LiveData;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.data.room.entity.CategoryEntity;
import ua.obbevik.domain.beans.CityBean;
import ua.obbevik.domain.beans.FaveShopBean;
import ua.obbevik.tools.FaveShopBeanWithBoolean;

public interface DishCategoryContract {
    interface DishCategoryView extends IBaseView {
        void populateCategories(List<CategoryEntity> categories);

        void passShops(List<FaveShopBeanWithBoolean> shops);

        void passUserAddress(String address);

        void displayDbErrorDialog();

        void displayShops();

        void checkShopsInCity(List<CityBean> cities);

        void showNextShop(FaveShopBean shops);
    }

    interface DishCategoryPresenter {
        LiveData<List<CategoryEntity>> fetchCategories();

        void getAddress(boolean getOldAddress);

        void loadShops(boolean showProgress, boolean getDistance);

        void updateData(boolean getOldData, boolean checkAddress);

        void getLastFaveShop(boolean fromDb);

        void saveSelectedShop(FaveShopBeanWithBoolean selectedShop, boolean fromUser);

        void resetIngridientsFilter();

        /**
         * The parameter is a boxed Boolean, so null can be passed here, while getTypeDelivery
         * below returns a primitive boolean.
         */
        void saveTypeDelivery(Boolean isDelivery);

        boolean getTypeDelivery();
    }
}
