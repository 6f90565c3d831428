package ua.obbevik.view.main.profile.history.recheckout

import ua.obbevik.core.IBaseView
import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.domain.beans.history.HistoryItem

interface RecheckoutContract {

    /**
     * This has no members. The activity uses the top-level RecheckoutPresenter class, not this
     * interface.
     */
    interface RecheckoutPresenter

    interface RecheckoutView: IBaseView {
        fun passDataToView(historyItem: HistoryItem?)
        fun passPaymentMethodToView(methods: List<PaymentMethods>?)
        fun onRecheckoutComplete()
    }
}
