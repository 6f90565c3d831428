/*
 * Declares the delivery view, which receives a city together with a delivery method, and a
 * presenter type with no methods.
 */
package ua.obbevik.view.main.profile.delivery;

import ua.obbevik.core.IBaseView;

public interface DeliveryContract {
    interface DeliveryView extends IBaseView {
        void passCityToView(DeliveryPair deliveryPair);
    }

    interface DeliveryPresenter {

    }
}
