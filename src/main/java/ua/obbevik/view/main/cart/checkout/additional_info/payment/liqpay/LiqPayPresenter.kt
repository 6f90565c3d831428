/*
 * Loads LiqPay checkout data and order payment status away from the main thread and passes the
 * results to the bound view. Both requests take the same path: show progress, run the repository
 * call on the io scheduler through Flowable.fromCallable, and deliver on the main thread. There
 * the result is dropped if the view is unbound or inactive; otherwise progress is hidden and the
 * value goes to the view or the error to ErrorHandler. Each disposable is added to
 * subscriptionsToUnbind.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.obbevik.core.Presenter
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class LiqPayPresenter @Inject
constructor(private val cartRepository: CartRepository, private val userRepository: UserRepository) :
    Presenter<LiqPayContract.LiqPayView>(), LiqPayContract.LiqPayPresenter {

    fun getLiqPayData(id: Int) {
        view()?.showProgress()

        // In RxJava 2 a null returned by the callable is signalled as a NullPointerException, so
        // it reaches the error branch.
        val observable = Flowable.fromCallable { cartRepository.getLiqpayData(id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = observable.subscribe({ it ->
            if (isUnbinded()) return@subscribe

            view()?.apply {
                // Leaving here while inactive also leaves the progress indicator showing.
                if (!isActive()) return@subscribe

                hideProgress()

                it?.apply { startLiqPay(it) }
            }
        }, { throwable ->
            if (isUnbinded()) return@subscribe

            view()?.apply {

                if (!isActive()) return@subscribe
                hideProgress()
                ErrorHandler.handleError(this, throwable)
            }
        })

        subscriptionsToUnbind.add(disposable)
    }

    fun getLiqpayPaymentStatus(id: Int) {
        view()?.showProgress()

        val observable = Flowable.fromCallable {
            // The repository takes the order id as a string, so 42 is sent as "42".
            userRepository.getOrderPaymentStatus(id.toString())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = observable.subscribe({ it ->
            if (isUnbinded()) return@subscribe

            view()?.apply {
                if (!isActive()) return@subscribe

                hideProgress()

                it?.apply { handlePaymentStatus(it) }
            }
        }, { throwable ->
            if (isUnbinded()) return@subscribe

            view()?.apply {

                if (!isActive()) return@subscribe
                hideProgress()
                ErrorHandler.handleError(this, throwable)
            }
        })

        subscriptionsToUnbind.add(disposable)
    }


}
