/*
 * Declares the contract for the history-details screen. The view side receives payment methods,
 * Google Pay data, Liqpay3ds results, error messages and a refreshed HistoryItem. The presenter
 * side declares nothing.
 */
package ua.obbevik.view.main.profile.history.history_details;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.data.beans.Liqpay3ds;
import ua.obbevik.data.beans.PaymentMethods;
import ua.obbevik.domain.beans.GooglePayData;
import ua.obbevik.domain.beans.history.HistoryItem;

public interface HistoryDetailsContract {
    /**
     * Extends IBaseView, so any screen that implements it must also supply the methods of that
     * base interface.
     */
    interface HistoryDetailsView extends IBaseView{
        void onLiqpayGPayComplete(String paymentMethod);
        void showPaymentMethods(List<PaymentMethods> methods, HistoryItem historyItem);
        void processGooglePayData(GooglePayData googlePayData, HistoryItem historyItem);
        void showPaymentErrorDialog(String message);
        void onSecureLiqpay3ds(Liqpay3ds liqpay3ds, String paymentMethod);
        void showThankYouPage();
        void populateNewData(HistoryItem historyItem);
    }

    interface HistoryDetailsPresenter {

    }
}
