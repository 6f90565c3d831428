/*
 * Pairs an empty view interface, which extends the base view, with an empty presenter interface.
 */
package ua.obbevik.view.main.cart.checkout.additional_info;

import ua.obbevik.core.IBaseView;

public interface AdditionalInfoContract {

    interface AdditionalView extends IBaseView {
    }

    interface AdditionalPresenter {
    }

}
