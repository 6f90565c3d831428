/*
 * Loads an order's history, loads the available payment methods and re-submits an order with the
 * chosen method. Each repository call runs on the IO scheduler and delivers its result on the
 * Android main thread. Each subscription is stored in subscriptionsToUnbind. The history and
 * recheckout callbacks reach the view only while the presenter is bound and the view is active.
 * setPaymentType should run before recheckoutOrder, because otherwise payment id 0 is sent.
 */
package ua.obbevik.view.main.profile.history.recheckout

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class RecheckoutPresenter @Inject constructor(
    private val userRepository: UserRepository
) : Presenter<RecheckoutContract.RecheckoutView>(), RecheckoutContract.RecheckoutPresenter {
    /**
     * Written only by setPaymentType and read by recheckoutOrder, which falls back to id 0 while
     * it is still null.
     */
    var selectedPaymentMethods: PaymentMethods? = null

    override fun loadHistory(id: String) {
        // Progress is shown only for an active view, though the request starts either way.
        if (view()?.isActive == true) {
            view()?.showProgress()
        }
        subscriptionsToUnbind.add(
            Flowable.fromCallable { userRepository.loadHistoryById(id) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (!isUnbinded && view()?.isActive == true) {
                            // The data is handed over before the spinner is hidden, so the screen
                            // never shows an empty state without progress.
                            view()?.passDataToView(response)
                            view()?.hideProgress()
                        }
                    },
                    { error ->
                        if (!isUnbinded && view()?.isActive == true) {
                            view()?.hideProgress()
                            ErrorHandler.handleError(Objects.requireNonNull(view()), error)
                        }
                    }
                )
        )
    }

    override fun getPaymentMethods() {
        if (view()?.isActive == true) {
            view()?.showProgress()
        }
        subscriptionsToUnbind.add(
            Flowable.fromCallable { userRepository.paymentMethods }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        view()?.passPaymentMethodToView(
                            response?.filter{
                                // Both Google Pay types are dropped, so a response of types [card,
                                // liqpay_google_pay] reaches the view as [card]. A null response
                                // is passed on as null.
                                it.type != "portmone_google_pay" && it.type != "liqpay_google_pay"
                            }
                        )
                        view()?.hideProgress()
                    },
                    { error ->
                        view()?.hideProgress()
                        ErrorHandler.handleError(Objects.requireNonNull(view()), error)
                    }
                )
        )
    }

    override fun setPaymentType(paymentType: PaymentMethods) {
        selectedPaymentMethods = paymentType
    }

    override fun recheckoutOrder(orderId: String, param: String?) {
        // The view must be bound here, since view()!! throws when it is absent.
        view()!!.showProgress()
        subscriptionsToUnbind.add(
            Flowable.fromCallable {
                // Example: param "5" gives 5, while null or "abc" gives 0. The last argument is
                // always 0.
                userRepository.recheckoutOrder(
                    orderId,
                    selectedPaymentMethods?.id ?: 0,
                    param?.toIntOrNull() ?: 0,
                    0
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (!isUnbinded && view()!!.isActive) {
                            // Progress is hidden before onRecheckoutComplete, so the view can
                            // close or navigate without a spinner left showing.
                            view()?.hideProgress()
                            view()?.onRecheckoutComplete()
                        }
                    },
                    { error ->
                        if (!isUnbinded && view()?.isActive == true) {
                            view()?.hideProgress()
                            ErrorHandler.handleError(Objects.requireNonNull(view()), error)
                        }
                    }
                )
        )
    }
}
