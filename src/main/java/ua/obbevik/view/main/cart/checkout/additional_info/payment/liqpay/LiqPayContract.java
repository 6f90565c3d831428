/*
 * Declares the two roles of the LiqPay payment screen. The view starts a LiqPay payment from the
 * given data and handles the payment status that comes back. The presenter role declares no
 * methods of its own.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay;

import ua.obbevik.core.IBaseView;
import ua.obbevik.data.beans.liqpay.LiqpayBeans;
import ua.obbevik.domain.beans.LiqpayPaymentStatusData;

public interface LiqPayContract {

    interface LiqPayView extends IBaseView {

        void startLiqPay(LiqpayBeans Liqpay);

        void handlePaymentStatus(LiqpayPaymentStatusData data);

    }

    interface LiqPayPresenter {



    }

}
