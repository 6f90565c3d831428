/*
 * Declares empty view and presenter roles for the payment type selection screen.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection;

import ua.obbevik.core.IBaseView;

public interface PaymentTypeContract {

    interface PaymentTypeView extends IBaseView {

    }

    interface PaymentTypePresenter {

    }

}
