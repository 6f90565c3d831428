/*
 * Declares the shop-selection view, which receives a list of FaveShopBean items. The presenter
 * role declares no methods.
 */
package ua.obbevik.view.main.cart.checkout.shop_selection;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.FaveShopBean;

public interface ShopSelectionContract {

    interface ShopSelectionView extends IBaseView {
        void passShopsToView(List<FaveShopBean> list);
    }

    interface ShopSelectionPresenter {
    }

}
