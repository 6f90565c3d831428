package ua.obbevik.view.main.cart.checkout;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.AddressEntity;

/**
 * Pairs the checkout screen's callbacks with its presenter contract.
 */
public interface CheckOutContract {

    interface CheckOutView extends IBaseView {
        void setPreAddress(AddressEntity address);
        void dropSelectedShop();
        void updateSelectedTime();
    }

    interface CheckOutPresenter {
    }
}
