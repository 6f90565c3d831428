/*
 * Defines the payment screen's contract: the presenter reports statistics for a payment step. The
 * view receives the results of ordering and paying, from order creation and promocode acceptance
 * through Secure3ds and Liqpay3ds challenges, Google Pay data, pre-checkout offers and finances,
 * to errors and the final thank-you.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.data.beans.Liqpay3ds;
import ua.obbevik.data.beans.Secure3ds;
import ua.obbevik.data.beans.cart.CartResponce;
import ua.obbevik.data.beans.cart.SpecialOffer;
import ua.obbevik.domain.beans.Finances;
import ua.obbevik.domain.beans.GooglePayData;

public interface PaymentContract {

    interface PaymentView extends IBaseView {
        void passIdToWebView(int orderId);

        void showPaymentErrorDialog(String msg);

        void acceptPromocode(CartResponce dishes);

        void onSecure3dsRequired(Secure3ds data);

        void onSecureLiqpay3ds(Liqpay3ds data, String language);

        void onPrecheckoutSale(int orderId, List<SpecialOffer> specialOffers);
        void thanksForOrder(String orderNum, String message, boolean remember);
        void onLiqpayGPayComplete(String response);

        void passFinancesToView(Finances finances);

        void sendGooglePayData(int orderId, String paymentId);

        void onGooglePayDataLoaded(GooglePayData data);

        void onOrderCreated(int orderId);
    }

    interface PaymentPresenter {
        /**
         * isBeforeOrderCreation lets one method report steps both before and after an order
         * exists.
         */
        void sendStatistic(int paymentId, String state, String paymentName, boolean isBeforeOrderCreation);
    }

}
