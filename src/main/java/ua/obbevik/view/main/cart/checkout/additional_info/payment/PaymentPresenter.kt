/*
 * Runs the payment step of checkout. It keeps the chosen payment method in both the in-memory
 * checkout store and persisted preferences, submits or re-submits the order on an IO thread, and
 * sends the outcome to the view on the main thread. Each network action follows one pattern:
 * Flowable.fromCallable runs the repository call on Schedulers.io, the result is observed on the
 * Android main thread, and the subscription is added to subscriptionsToUnbind. A created order
 * clears the cart, then either hands the order id to a web or Google Pay flow or goes through
 * sendStatistic, which loads the order to choose between a thank-you screen and a payment error
 * dialog.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.IBaseView
import ua.obbevik.core.Presenter
import ua.obbevik.data.beans.DeliveryMethods
import ua.obbevik.data.beans.Liqpay3dsError
import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.data.beans.Sercure3DSError
import ua.obbevik.data.beans.cart.CartResponce
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.domain.beans.Finances
import ua.obbevik.domain.beans.PrecheckoutResponse
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.logUnlimited
import ua.obbevik.tools.ErrorHandler
import ua.obbevik.tools.StatisticsTool

class PaymentPresenter @Inject constructor(private val checkOutMemoryRepository: CheckOutMemoryRepository,
                                           private val repository: UserRepository,
                                           private val cartRepository: CartRepository,
                                           private val obbevikPreferences: ObbevikPreferences,
                                           private val statisticsTool: StatisticsTool) : Presenter<PaymentContract.PaymentView>(), PaymentContract.PaymentPresenter {

    /**
     * Starts as true. While it is still true when payOrder or recheckoutOrder runs, the background
     * callable forces the payment type to "cash", replacing any earlier setPaymentMethod choice.
     */
    private var isCash = true
    fun setCash(cash: Boolean) { isCash = cash }

    /**
     * Returns true as soon as any cached payment method has one of the two Google Pay types. An
     * empty list gives false.
     */
    fun isGooglePayEnabled(): Boolean {
        checkOutMemoryRepository.getPaymentMethods().forEach {
            if (it.type == "portmone_google_pay" || it.type == "liqpay_google_pay") {
                return true
            }
        }
        return false
    }

    /**
     * The in-memory type wins, and the persisted preference is read only when the memory store
     * returns null. payOrder, sendStatistic and getPaymentTitle use the same fallback.
     */
    fun isGooglePay(): Boolean {
        val paymentMethod = checkOutMemoryRepository.getPaymentType()
                ?: obbevikPreferences.paymentType
        return paymentMethod == "portmone_google_pay" || paymentMethod == "liqpay_google_pay"
    }

    fun isSelfDelivery(): Boolean {
        return checkOutMemoryRepository.selfDelivery
    }

    /**
     * The callable stores paymentInfo as a pay token for "liqpay_google_pay" and as summForBack
     * for any other type, then calls repository.payOrder. A result of -1 means no order was
     * created. Any other id is saved as the order id, and the cart, the included items and their
     * preference flags are wiped before the id is returned.
     */
    fun payOrder(paymentInfo: String?) {
        view()?.showProgress()

        logUnlimited("===PaymentPresenter->payOrder->")

        // The subscriber reads this captured variable rather than its lambda argument. Both hold
        // the id set inside the callable.
        var resultOfRequest = 0
        val flowable = Flowable.fromCallable {
            if (isCash) {
                setPaymentMethod("cash")
            }

            val paymentMethod = checkOutMemoryRepository.getPaymentType()
                    ?: obbevikPreferences.paymentType
            if (paymentMethod == "liqpay_google_pay") {
                checkOutMemoryRepository.setPayToken(paymentInfo)
            } else {
                checkOutMemoryRepository.summForBack = paymentInfo
            }

            resultOfRequest = repository.payOrder()
            if (resultOfRequest != -1) {
                checkOutMemoryRepository.setOrderId(resultOfRequest)
                cartRepository.clearAllDishes()
                cartRepository.clearCart()
                cartRepository.clearItemsIncluded()
                obbevikPreferences.isIncludedChecked = false
                obbevikPreferences.itemsIncludedCash = ""
            }
            return@fromCallable resultOfRequest
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // onOrderCreated runs before the isUnbinded/isActive check, so the view receives the id,
        // including -1, even when the rest of the handling is skipped.
        subscriptionsToUnbind.add(flowable.subscribe({
            view()?.onOrderCreated(resultOfRequest)
            logUnlimited("===PaymentPresenter->payOrder->in subscribe")
            // Routing by type: "liqpay" hands the id to the web view, "liqpay_google_pay" sends
            // the id and token through the view, and every other type, such as "cash", counts as
            // finished and goes straight to sendStatistic.
            if (!isUnbinded() && view()!!.isActive()) {
                val paymentMethod = checkOutMemoryRepository.getPaymentType()
                        ?: obbevikPreferences.paymentType
                logUnlimited("===PaymentPresenter->payOrder->paymentType = $paymentMethod id = $resultOfRequest")
                if (resultOfRequest != -1) {
                    if (paymentMethod == "liqpay") {
                        view()!!.passIdToWebView(resultOfRequest)
                    } else if (paymentMethod == "liqpay_google_pay") {
                        view()!!.sendGooglePayData(resultOfRequest, paymentInfo)
                    } else {
                        // typeDelivery set to true maps to "pickup" and false maps to "courier".
                        // The cart and preparedOrder are read from the memory store before
                        // clearRepo runs below.
                        sendStatistic(cart!!.itemsPrice, resultOfRequest.toString(),
                                if (obbevikPreferences.typeDelivery) "pickup" else "courier",
                                checkOutMemoryRepository.preparedOrder.deliveryInfo.isDeferred())

                        // A value of -1 means no dish id from a push is stored. Otherwise each
                        // cart line whose product id equals it is reported as bought from a push.
                        val dishId = obbevikPreferences.getDishFromPushId()
                        if (dishId != -1) {
                            cart!!.orderItems.forEach {
                                if (dishId == it.product.id) {
                                    statisticsTool.onProductFromPushBought(it.product)
                                }
                            }
                        }

                        // Delivery info and the checkout store are reset only on this
                        // direct-completion path. The liqpay and Google Pay branches leave them in
                        // place, and onGooglePayPayed later reads cart and preparedOrder from the
                        // store.
                        cartRepository.clearDeliveryInfo()
                        checkOutMemoryRepository.clearRepo()
                    }
                } else {
                    view()?.hideProgress()
                    statisticsTool.onPayment(false)
                }
            }
        }, {
            // A Sercure3DSError carries 3-D Secure data that the view handles itself. Every other
            // error goes to ErrorHandler.
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                logUnlimited("===PaymentPresenter->payOrder->in error: ${it.message}")
                view()!!.hideProgress()
                if (it is Sercure3DSError) {
                    view()?.onSecure3dsRequired(it.secure3Ds)
                } else {
                    ErrorHandler.handleError(view(), it)
                }
            }
        }))
    }

    /**
     * Finishes a Google Pay order that already has an id. On the IO thread it fires a GET to
     * redirectUrl when one is given, records orderId, reads itemsPrice and clears the cart. The
     * success branch and the error branch both call sendStatistic with the same arguments, so the
     * final screen logic runs either way.
     */
    fun onGooglePayPayed(orderId: Int, redirectUrl: String? = null) {
        view()!!.showProgress()
        var resultOfRequest: Int? = 0
        val flowable = Flowable.fromCallable {
            logUnlimited("===PaymentPresenter->onGooglePayPayed->")
            redirectUrl?.also { cartRepository.doGetCall(it) }
            checkOutMemoryRepository.setOrderId(orderId)
            resultOfRequest = cart?.itemsPrice
            cartRepository.clearAllDishes()
            cartRepository.clearCart()
            cartRepository.clearItemsIncluded()
            obbevikPreferences.isIncludedChecked = false
            obbevikPreferences.itemsIncludedCash = ""
            resultOfRequest
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscriptionsToUnbind.add(flowable.subscribe({
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                sendStatistic(cart!!.itemsPrice, orderId.toString(),
                        if (obbevikPreferences.typeDelivery) "pickup" else "courier",
                        checkOutMemoryRepository.preparedOrder.deliveryInfo.isDeferred())
            }
        }, {
            if (!isUnbinded() && view()!!.isActive()) {
                sendStatistic(cart!!.itemsPrice, orderId.toString(),
                        if (obbevikPreferences.typeDelivery) "pickup" else "courier",
                        checkOutMemoryRepository.preparedOrder.deliveryInfo.isDeferred())
            }
        }))
    }

    /**
     * Loads the order by the id held in the memory store. The orderId argument is only passed on
     * to the view. The loaded order drives both analytics and the final screen: a "created" type
     * records an unpaid payment, and any other type logs a purchase with itemsPrice plus a
     * successful payment.
     */
    override fun sendStatistic(itemsPrice: Int, orderId: String?, deliveryType: String?,
                               isOrderDeferred: Boolean) {
        if (view() != null && view()!!.isActive()) {
            view()?.showProgress()
        }

        val flowable = Flowable.fromCallable {
            repository.loadHistoryById(checkOutMemoryRepository.getOrderId().toString())
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        subscriptionsToUnbind.add(flowable.subscribe({
            val paymentMethod = checkOutMemoryRepository.getPaymentType()
                    ?: obbevikPreferences.paymentType
            // an order still in "created" state was not paid
            if ("created" == it?.type) {
                statisticsTool.onPayment(false)
            } else {
                statisticsTool.onPurchase(checkOutMemoryRepository.getOrderId(), itemsPrice)
                statisticsTool.onPayment(true)
            }
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()?.hideProgress()
                // Because && binds tighter than ||, this reads as (order loaded and paid) or
                // "cash" or "offline_card". For example, a liqpay order that loads unpaid shows
                // the error dialog, while a cash order shows the thanks screen regardless of its
                // paid state.
                if (it != null && it.isPaid || paymentMethod == "cash"
                        || paymentMethod == "offline_card") {
                    view()?.thanksForOrder(orderId, deliveryType, isOrderDeferred)
                } else {
                    view()?.showPaymentErrorDialog(orderId)
                }
            }
        }, {
            // On a failed history load, progress is hidden and no message is shown.
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()?.hideProgress()
            }
        }))
    }

    /**
     * Sends the promocode on the IO thread. The view then receives the cart read from the captured
     * cartResponce, and failures go to ErrorHandler.
     */
    fun acceptPromocode(promocode: String?) {
        view()!!.showProgress()

        var cartResponce: CartResponce? = null
        val flowable = Flowable.fromCallable {
            cartResponce = cartRepository.acceptPromocode(promocode)
            return@fromCallable cartResponce
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscriptionsToUnbind.add(flowable.subscribe({
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()!!.hideProgress()
                if (cartResponce != null) {
                    view()?.acceptPromocode(cartResponce!!)
                }
            }
        }, {
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()!!.hideProgress()
                ErrorHandler.handleError(view(), it)
            }
        }))
    }

    /**
     * Writes the type to both the memory store and preferences so later lookups find it through
     * either source. paymentMethod must be non-null because of the !! operator.
     */
    fun setPaymentMethod(paymentMethod: String?) {
        checkOutMemoryRepository.setPaymentType(paymentMethod!!)
        obbevikPreferences.paymentType = paymentMethod
    }

    /**
     * Takes the first method whose id equals the stored paymentId or whose type equals the current
     * type. It then syncs paymentId, the memory type and the preference to that item and returns
     * its title. For example, if no id matches and the type is "cash", the first "cash" item is
     * chosen and its id stored. With no match at all, the title is empty.
     */
    fun getPaymentTitle(): String {
        val paymentMethods = checkOutMemoryRepository.getPaymentMethods()
        val paymentType = checkOutMemoryRepository.getPaymentType()
                ?: obbevikPreferences.paymentType
        for (item in paymentMethods) {
            if (checkOutMemoryRepository.paymentId == item.id
                    || item.type == paymentType) {
                checkOutMemoryRepository.paymentId = item.id
                checkOutMemoryRepository.setPaymentType(item.type)
                obbevikPreferences.paymentType = item.type
                return item.title
            }
        }
        return ""
    }

    /*
        return current cart
     */
    val cart: CartResponce?
        get() = checkOutMemoryRepository.cart

    /**
     * Reading this property starts a new finances request each time and returns Unit. The result
     * reaches the view through passFinancesToView.
     */
    val finances: Unit
        get() {
            var finances: Finances? = null
            val flowable = Flowable.fromCallable {
                finances = repository.getFinances()
                return@fromCallable finances
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            subscriptionsToUnbind.add(flowable.subscribe({
                if (!isUnbinded() && view() != null && view()!!.isActive()) {
                    view()!!.passFinancesToView(it)
                }
            }, {
                if (!isUnbinded() && view() != null && view()!!.isActive()) {
                    ErrorHandler.handleError(view(), it)
                }
            }))
        }

    /**
     * recheckoutOrder reads this value back as bonusesUsed, treating null as 0.
     */
    fun acceptBonuses(bonusesCount: Int) {
        checkOutMemoryRepository.bonusesUsed = bonusesCount
    }

    /**
     * Sets "liqpay" and then resolves the title. getPaymentTitle also matches on the stored
     * paymentId, so an earlier list item with that id is returned instead and its type overwrites
     * "liqpay".
     */
    fun setupPrepayment(): String {
        checkOutMemoryRepository.setPaymentType("liqpay")
        obbevikPreferences.paymentType = "liqpay"
        return getPaymentTitle()
    }

    /**
     * With no action, the precheckout response goes to updateCart, which hides progress. With an
     * action, only the action runs and progress stays visible. Errors use the RETURN_BACK dialog
     * event, and the success branch has no lifecycle check.
     */
    fun precheckout(action: (() -> Unit)? = null) {
        logUnlimited("===PaymentPresenter->precheckout->")

        view()?.showProgress()

        val flowable = Flowable.fromCallable {
            repository.precheckoutSale()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscriptionsToUnbind.add(flowable.subscribe({ response ->
            if (action == null) {
                updateCart(response)
            } else {
                action.invoke()
            }
        }, {
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()?.hideProgress()
                ErrorHandler.handleError(view(), it, IBaseView.Companion.DIALOG_EVENT.RETURN_BACK)
            }
        }))
    }

    fun saveComment(comment: String?) {
        checkOutMemoryRepository.comment = comment
    }

    /**
     * Returns true when the cached delivery-method list is empty.
     */
    fun isDeliveryMethodExist(): Boolean {
        return checkOutMemoryRepository.getDeliveryMethods().isEmpty()
    }

    /**
     * Reading this property fetches delivery methods. A non-empty list is cached and then
     * precheckout runs. An empty list ends the chain with nothing sent to the view.
     */
    val deliveryMethodsBeforePrecheckout: Unit
        get() {
            var deliveryMethods: List<DeliveryMethods> = listOf()
            val flowable = Flowable.fromCallable {
                deliveryMethods = repository.getMethods()
                return@fromCallable deliveryMethods
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            subscriptionsToUnbind.add(flowable.subscribe({
                if (!it.isEmpty()) {
                    checkOutMemoryRepository.setDeliveryMethods(it)
                    logUnlimited("===PaymentPresenter->->precheckout 2")
                    precheckout()
                }
            }, {
                if (!isUnbinded() && view() != null && view()!!.isActive()) {
                    view()?.hideProgress()
                    ErrorHandler.handleError(view(), it)
                }
            }))
        }

    /**
     * Posts the Google Pay payload for an order. On success the view is told the payment finished.
     * A Liqpay3dsError hands its 3-D Secure data and the order id back to the view for
     * confirmation.
     */
    fun sendGooglePayData(orderId: String?, payData: String?) {
        view()?.showProgress()

        val flowable = Flowable.fromCallable {
            repository.sendLiqPayGoogle(orderId, payData)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscriptionsToUnbind.add(flowable.subscribe({
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()?.hideProgress()
                view()?.onLiqpayGPayComplete(orderId)
            }
        }, {
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()?.hideProgress()
                if (it is Liqpay3dsError) {
                    view()?.onSecureLiqpay3ds(it.secure3Ds, orderId)
                } else {
                    ErrorHandler.handleError(view(), it)
                }
            }
        }))
    }

    /**
     * Reloads the cart and stores it in the memory store even if the view is gone. When
     * resultPrice is non-null, the view gets it with specialOffer, with -1 standing for no price.
     * For example, resultPrice 250 leads to onPrecheckoutSale(250, specialOffer), while a null
     * resultPrice sends only the Google Pay data, if present. Errors reach ErrorHandler without
     * the lifecycle check.
     */
    fun updateCart(precheckoutResponse: PrecheckoutResponse?) {
        logUnlimited("===PaymentPresenter->updateCart->")

        var cartResponce: CartResponce? = null
        val flowable = Flowable.fromCallable {
            cartResponce = cartRepository.getCart()
            return@fromCallable cartResponce
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscriptionsToUnbind.add(flowable.subscribe({
            checkOutMemoryRepository.cart = it
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()?.hideProgress()
                val newPrice =
                        if (precheckoutResponse?.resultPrice != null) precheckoutResponse!!.resultPrice
                        else -1
                if (newPrice != -1) {
                    view()?.onPrecheckoutSale(newPrice, precheckoutResponse?.specialOffer)
                }
                precheckoutResponse?.liqpayGooglePayData?.also { view()?.onGooglePayDataLoaded(it) }
            }
        }, {
            ErrorHandler.handleError(view(), it)
        }))
    }

    /**
     * Leaves out both Google Pay types, which isGooglePayEnabled and isGooglePay handle
     * separately.
     */
    fun getPaymentsMethod(): List<PaymentMethods> {
        val paymentMethods = checkOutMemoryRepository.getPaymentMethods().filter {
            it.type != "portmone_google_pay" && it.type != "liqpay_google_pay"
        }
        return paymentMethods
    }

    /**
     * Re-submits payment for an existing orderId. It applies the same cash override and
     * token/summForBack storage as payOrder, but sends the prepared order's payment method,
     * summForBack parsed as an int, and the bonuses used. A null response or a null id gives -1.
     * Any other id becomes the stored order id and the cart is cleared.
     */
    fun recheckoutOrder(orderId: String, paymentInfo: String?) {
        view()!!.showProgress()

        var resultOfRequest = 0
        val flowable = Flowable.fromCallable {
            if (isCash) {
                setPaymentMethod("cash")
            }

            val paymentMethod = checkOutMemoryRepository.getPaymentType()
                    ?: obbevikPreferences.paymentType
            if (paymentMethod == "liqpay_google_pay") {
                checkOutMemoryRepository.setPayToken(paymentInfo)
            } else {
                checkOutMemoryRepository.summForBack = paymentInfo
            }

            val paymentType = checkOutMemoryRepository.preparedOrder.paymentInfo.paymentMethod
            // summForBack "500" becomes 500. A null or non-numeric value such as "abc" becomes 0.
            val cashSum = (checkOutMemoryRepository.summForBack?.toIntOrNull()
                    ?: 0)
            val bonusesUsed = (checkOutMemoryRepository.bonusesUsed ?: 0)
            resultOfRequest = repository.recheckoutOrder(orderId, paymentType, cashSum, bonusesUsed)?.id?.toInt()
                    ?: -1
            if (resultOfRequest != -1) {
                checkOutMemoryRepository.setOrderId(resultOfRequest)
                cartRepository.clearAllDishes()
                cartRepository.clearCart()
                cartRepository.clearItemsIncluded()
                obbevikPreferences.isIncludedChecked = false
                obbevikPreferences.itemsIncludedCash = ""
            }
            return@fromCallable resultOfRequest
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscriptionsToUnbind.add(flowable.subscribe({
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()!!.hideProgress()
                // Unlike payOrder, this has no preference fallback, so a null in-memory type goes
                // to the final branch. Progress is already hidden at this point.
                val paymentMethod = checkOutMemoryRepository.getPaymentType()
                if (resultOfRequest != -1) {
                    if (paymentMethod == "liqpay") {
                        view()?.passIdToWebView(resultOfRequest)
                    } else if (paymentMethod == "liqpay_google_pay") {
                        view()?.sendGooglePayData(resultOfRequest, paymentInfo)
                    } else {
                        sendStatistic(cart!!.itemsPrice, resultOfRequest.toString(),
                                if (obbevikPreferences.typeDelivery) "pickup" else "courier",
                                checkOutMemoryRepository.preparedOrder.deliveryInfo.isDeferred())

                        val dishId = obbevikPreferences.getDishFromPushId()
                        if (dishId != -1) {
                            cart?.orderItems?.forEach {
                                if (dishId == it.product.id) {
                                    statisticsTool.onProductFromPushBought(it.product)
                                }
                            }
                        }

                        cartRepository.clearDeliveryInfo()
                        checkOutMemoryRepository.clearRepo()
                    }
                } else {
                    statisticsTool.onPayment(false)
                }
            }
        }, {
            if (!isUnbinded() && view() != null && view()!!.isActive()) {
                view()!!.hideProgress()
                if (it is Sercure3DSError) {
                    view()?.onSecure3dsRequired(it.secure3Ds)
                } else {
                    ErrorHandler.handleError(view(), it)
                }
            }
        }))
    }

    /**
     * Returns the order id held in the memory store, as text.
     */
    fun getOrderId() = checkOutMemoryRepository.getOrderId().toString()
}
