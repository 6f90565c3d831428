/*
 * Backs the order-history details screen, including Google Pay payment and re-checkout of an
 * order. Each loading method wraps one blocking repository call in Flowable.fromCallable, runs it
 * on the io scheduler, and delivers the result or error on the Android main thread to the bound
 * view. Every disposable goes into subscriptionsToUnbind so that unbinding the presenter can
 * dispose pending work. For Google Pay, getGooglePayPaymentData fetches data for the view to
 * process, sendGooglePayData submits the payment, and onGooglePayPayed reloads the order to decide
 * between a thank-you page and an error dialog.
 */
package ua.obbevik.view.main.profile.history.history_details

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.beans.Liqpay3dsError
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.domain.beans.history.HistoryItem
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.logUnlimited
import ua.obbevik.tools.ErrorHandler

/**
 * The three repositories and preferences arrive by injection, and the view comes from the base
 * Presenter through view().
 */
class HistoryDetailsPresenter @Inject constructor(private val userRepository: UserRepository, private val obbevikPreferences: ObbevikPreferences,
                                                  private val cartRepository: CartRepository)
    : Presenter<HistoryDetailsContract.HistoryDetailsView>(), HistoryDetailsContract.HistoryDetailsPresenter {

    companion object {
        const val PAYMENT_CARD = 2
    }

    /**
     * The progress indicator is hidden here only on error. On success, the method only hands the
     * loaded item to populateNewData.
     */
    fun loadHistory(id: String?) {
        if (view()?.isActive() == true) {
            view()?.showProgress()
        }

        val flowable = Flowable
                .fromCallable {
                    userRepository.loadHistoryById(id)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = flowable.subscribe({
            // A result can arrive after the screen was detached or went inactive, so both checks
            // must pass before the view is touched.
            if (!isUnbinded() && view()?.isActive() == true) {
                view()?.populateNewData(it)
            }
        }, {
            if (!isUnbinded() && view()?.isActive() == true) {
                view()?.hideProgress()
                ErrorHandler.handleError(view()!!, it)
            }
        })

        // Registering the disposable lets the base Presenter cancel the request when it unbinds,
        // so a late result does not reach a dead view.
        subscriptionsToUnbind.add(disposable)
    }

    fun getGooglePayPaymentData(id: String?, historyItem: HistoryItem?) {
        if (view()?.isActive() == true) {
            logUnlimited("===HistoryDetailsPresenter->getGooglePayPaymentData->")
            view()?.showProgress()
        }

        val flowable = Flowable
                .fromCallable {
                    userRepository.getGooglePayForOrder(id)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Unlike the error branch, this success branch does not check isUnbinded or isActive
        // before calling the view.
        val disposable = flowable.subscribe({
            view()?.processGooglePayData(it, historyItem)
            view()?.hideProgress()
        }, {
            if (!isUnbinded() && view()?.isActive() == true) {
                view()?.hideProgress()
                ErrorHandler.handleError(view()!!, it)
            }
        })

        subscriptionsToUnbind.add(disposable)
    }

    fun sendGooglePayData(id: String?, payData: String?) {
        if (view()?.isActive() == true) {
            view()?.showProgress()
        }

        val flowable = Flowable
                .fromCallable {
                    logUnlimited("===HistoryDetailsPresenter->sendGooglePayData->fromCallable")
                    userRepository.payOrderWithGooglePay(id, payData)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = flowable.subscribe({
            logUnlimited("===HistoryDetailsPresenter->sendGooglePayData->success")
            view()?.hideProgress()
            view()?.onLiqpayGPayComplete(id)
        }, {
            if (!isUnbinded() && view()?.isActive() == true) {
                view()?.hideProgress()

                // This error means the payment needs 3-D Secure confirmation. The view receives
                // the secure3Ds data with the order id so it can continue the flow instead of
                // showing a generic error.
                if (it is Liqpay3dsError) {
                    val secure3Ds = it.secure3Ds
                    logUnlimited("===HistoryDetailsPresenter->sendGooglePayData->3ds error")
                    view()?.onSecureLiqpay3ds(secure3Ds, id)
                } else {
                    ErrorHandler.handleError(view(), it)
                }
            }
        })

        subscriptionsToUnbind.add(disposable)
    }

    /**
     * No progress indicator is shown for this request. Both the loaded methods and the item go to
     * showPaymentMethods so the view can pay for that order.
     */
    fun getAvailablePaymentMethods(historyItem: HistoryItem) {
        val flowable = Flowable
                .fromCallable {
                    userRepository.getPaymentMethods()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = flowable.subscribe({
            view()?.showPaymentMethods(it, historyItem)
        }, {
            ErrorHandler.handleError(view(), it)
        })

        subscriptionsToUnbind.add(disposable)
    }

    /**
     * Picks one of three links by comparing the stored city name with two literals. Any other
     * value, including null, falls through to the last link.
     */
    fun getTelegramLink(): String {
        val cityName = obbevikPreferences.currentCityName

        return if (cityName == "\u041e\u0434\u0435\u0441\u0430") {
            "https://chat-bot.example/?start=START_ID_1"
        } else if (cityName == "\u041a\u0438\u0435\u0432") {
            "https://chat-bot.example/?start=START_ID_2"
        } else {
            "https://chat-bot.example/?start=START_ID_3"
        }
    }

    fun recheckoutOrder(orderId: String, historyItem: HistoryItem, paymentId: Int, callback: () -> Unit) {
        val flowable = Flowable
                .fromCallable {
                    // The amount conversion and the bonuses are read inside the callable, so an
                    // exception from either reaches the error handler rather than the caller.
                    userRepository.recheckoutOrder(orderId, paymentId, historyItem.chargeFrom.toInt(), historyItem.bonuses)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = flowable.subscribe({
            // The callback runs on the main thread and takes no result. Any refresh after
            // re-checkout is up to the caller.
            callback.invoke()
        }, {
            ErrorHandler.handleError(view(), it)
        })

        subscriptionsToUnbind.add(disposable)

    }

    fun onGooglePayPayed(orderId: String, redirectUrl: String? = null) {
        view()!!.showProgress()

        val flowable = Flowable
                .fromCallable {
                    if (redirectUrl != null) {
                        // The redirect GET runs before the reload, and its result is ignored. If
                        // it throws, the order is not reloaded and the error branch runs.
                        cartRepository.doGetCall(redirectUrl)
                    }

                    userRepository.loadHistoryById(orderId)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = flowable.subscribe({
            logUnlimited("===HistoryDetailsPresenter->onGooglePayPayed->in subscribe")
            val paymentType = it?.paymentType

            if (!isUnbinded() && view()?.isActive() == true) {
                view()?.populateNewData(it)

                // An order counts as done if it is marked paid or its payment type is cash or
                // offline card. For example, paymentType "cash" with isPaid false still shows the
                // thank-you page, while a null item shows the error dialog.
                if (it?.isPaid == true || paymentType == "cash" || paymentType == "offline_card") {
                    logUnlimited("===HistoryDetailsPresenter->onGooglePayPayed->paid")
                    view()?.showThankYouPage()
                } else {
                    logUnlimited("===HistoryDetailsPresenter->onGooglePayPayed->not paid")
                    view()?.showPaymentErrorDialog(orderId)
                }
            }
        }, {
            // Failures here hide progress, log and go to the generic error handler.
            if (!isUnbinded() && view()?.isActive() == true) {
                view()?.hideProgress()
                logUnlimited("===HistoryDetailsPresenter->onGooglePayPayed->error = ${it?.message}")
                ErrorHandler.handleError(view(), it)
            }
        })

        subscriptionsToUnbind.add(disposable)
    }

}
