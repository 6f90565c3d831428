/*
 * Declares the contract between the recheckout presenter and its view, which receives the loaded
 * order, payment methods and completion.
 */
package ua.obbevik.view.main.profile.history.recheckout

import ua.obbevik.core.IBaseView
import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.domain.beans.history.HistoryItem

interface RecheckoutContract {

    /**
     * The activity uses the top-level RecheckoutPresenter class, not this interface.
     */
    interface RecheckoutPresenter {
        fun loadHistory(id: String)
        fun getPaymentMethods()
        fun setPaymentType(paymentType: PaymentMethods)
        /**
         * The activity passes its backSelection text as param, and an empty orderId when none was
         * given.
         */
        fun recheckoutOrder(orderId: String, param: String?)
    }

    interface RecheckoutView: IBaseView {
        fun passDataToView(historyItem: HistoryItem?)
        fun passPaymentMethodToView(methods: List<PaymentMethods>?)
        fun onRecheckoutComplete()
    }
}
