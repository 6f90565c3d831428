/*
 * Drives the cart screen. Each presenter method runs its repository or preference work on the
 * RxJava io scheduler, delivers the result on the Android main thread, pushes it to the bound
 * CartView, and adds the subscription to subscriptionsToUnbind. Editing a dish through the
 * two-argument updateDishInCart re-sends the whole cart through sendCart, and a sendCart reply in
 * turn starts getCourierDeliveryMethod with the items price. Flags and cash text persist in
 * ObbevikPreferences, while the last sent order id lives in CheckOutMemoryRepository, where -1
 * marks no order. Most error callbacks check isUnbinded and isActive before calling ErrorHandler.
 */
package ua.obbevik.view.main.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.data.room.entity.custom.CartItemFull
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler
import ua.obbevik.tools.StatisticsTool

class CartPresenter @Inject constructor(
    private val cartRepository: CartRepository,
    private val userRepository: UserRepository,
    private val checkOutMemoryRepository: CheckOutMemoryRepository,
    private val productRepository: ProductRepository,
    private val obbevikPreferences: ObbevikPreferences,
    private val statisticsTool: StatisticsTool
) : Presenter<CartContract.CartView>(), CartContract.CartPresenter {

    private var isSendEnable = true
    /**
     * Backed directly by preferences with no local copy, so every read sees the latest stored
     * value, and a null stored value reads back as an empty string.
     */
    var includedCash: String
        get() = obbevikPreferences.itemsIncludedCash?:""
        set(cash){
            obbevikPreferences.itemsIncludedCash = cash
        }

    /**
     * Builds the list rows from the cart's order items, dividing each product price by 100.0 so a
     * price of 2550 becomes 25.5, and passes 0 as the last CartItemFull argument.
     */
    override fun fetchDishes() {
        val disposable = Single
            .fromCallable {
                val dishes = cartRepository.getCart().orderItems
                dishes.map {
                    CartItemFull(
                        it.product.id,
                        it.product.name,
                        it.product.price/100.0,
                        it.product.imageSmall,
                        it.product.category.name,
                        it.count,
                        0
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty cart shows the empty state with the stored order id, which is -1
                    // after clearSentOrderId or a failed sendCart.
                    if (it != null && it.isNotEmpty()) {
                        view()?.showDishes(it)
                    } else view()?.showEmptyCart(
                        checkOutMemoryRepository.getOrderId()
                    )

                },
                {
                    // Errors are reported only while the presenter is bound and the view is
                    // active, so a closed screen gets no error dialog.
                    if (!isUnbinded() && view()?.isActive() == true) {
                        ErrorHandler.handleError(view(), it)
                    }
                }
            )

        subscriptionsToUnbind.add(disposable)
    }

    fun isIncludedChecked() = obbevikPreferences.isIncludedChecked


    /**
     * Does nothing at all, not even show progress, when the stored session data is empty.
     */
    override fun clearCart() {
        if (obbevikPreferences.sessionData.isNotEmpty()) {
            view()?.showProgress()
            // Resets the included flag and cash text before clearing the dish, included-item, cart
            // and delivery tables, all inside one io-thread callable.
            val completable = Completable.fromCallable {
                obbevikPreferences.isIncludedChecked = false
                obbevikPreferences.itemsIncludedCash = ""
                cartRepository.clearAllDishes()
                cartRepository.clearItemsIncluded()
                cartRepository.clearCart()
                cartRepository.clearDeliveryInfo()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The success path only records the clear in statistics; progress is
                        // hidden here only on failure.
                        if (!isUnbinded()) {
                            statisticsTool.onClearCart()
                        }
                    },
                    {
                        if (!isUnbinded() && view()?.isActive() == true) {
                            view()?.hideProgress()
                            ErrorHandler.handleError(view(), it)
                        }
                    }
                )

            subscriptionsToUnbind.add(completable)
        }
    }

    fun getSentOrderId() = checkOutMemoryRepository.getOrderId()

    /**
     * Writes the -1 sentinel that checkStatus tests before loading any order history.
     */
    override fun clearSentOrderId() {
        checkOutMemoryRepository.setOrderId(-1)
    }




    override fun checkStatus() {
        val orderId = checkOutMemoryRepository.getOrderId()

        // With no sent order, no request is made and the view is not touched.
        if (orderId != -1) {
            val disposable =
                Flowable.fromCallable { return@fromCallable userRepository.loadHistoryById(orderId.toString()) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            if (!isUnbinded() && view()?.isActive() == true) {
                                // The view receives the history entry's type, then progress is
                                // hidden; both steps are skipped if the screen is gone.
                                view()?.proceedStatus(it.type)
                                view()?.hideProgress()
                            }
                        },
                        {
                            if (!isUnbinded() && view()?.isActive() == true) {
                                view()?.hideProgress()
                                ErrorHandler.handleError(view(), it)
                            }
                        }
                    )
            subscriptionsToUnbind.add(disposable)
        }
    }

    /**
     * Sends the local cart to the repository and renders the server's reply: the additions, the
     * total price and then the courier delivery info.
     */
    override fun sendCart() {
        view()?.showProgress()
        val disposable = Flowable
            .fromCallable {
                val cart2Send = cartRepository.toPoJoCart()
                if (cart2Send.isEmpty()) return@fromCallable null
                return@fromCallable cartRepository.sendCart(cart2Send)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (view()?.isActive() == true) {
                        view()?.hideProgress()
                        if (it != null) {
                            // Sorts the additions in place by rule name before display, for
                            // example rules named "Sauce" and "Bread" show as Bread, Sauce; lists
                            // of zero or one entry skip the sort.
                            if (it.additions.size > 1)
                                it.additions.sortBy { it.additionRule.name }
                            view()?.showAdditions(it.additions)
                            view()?.showTotalPrice(it)
                            // Passes itemsPrice rather than resultPrice, so the courier info is
                            // based on the items total.
                            getCourierDeliveryMethod(it.itemsPrice)
                        }
                    }
                },
                {
                    if (!isUnbinded() && view()?.isActive() == true) {
                        view()?.hideProgress()
                        ErrorHandler.handleError(view(), it)
                        // After a failed send the screen falls back to the empty state with -1,
                        // the no-order value.
                        view()?.showEmptyCart(-1)
                    }
                }
            )
        subscriptionsToUnbind.add(disposable)
    }

    /**
     * Variant that also carries a modifier id; success is ignored, so the cart is not re-sent as
     * in the two-argument overload.
     */
    override fun updateDishInCart(idDish: Int, count: Int, idModifier: Int) {
            val dispo = Flowable
                .fromCallable { cartRepository.updateDishInCart(idDish, count, idModifier) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    {
                        if (!isUnbinded() && view()?.isActive() == true) {
                            ErrorHandler.handleError(view(), it)
                        }
                    }
                )
            subscriptionsToUnbind.add(dispo)
    }

    /**
     * Returns the LiveData at once; it is filled later, when the background query finishes.
     */
    override fun getAccompanioProducts(): LiveData<ArrayList<DishEntity>> {
        val liveData = MutableLiveData<ArrayList<DishEntity>>()
        val dispo = Flowable
            .fromCallable {
                val accompanionProducts = productRepository.getAccompanionProducts()
                val cartProducts = cartRepository.toPoJoCart().map { it.product }
                // Keeps only accompanion products whose id is not among the cart's product values,
                // e.g. cart products [3, 7] and accompanion ids 3 and 5 leave only 5.
                accompanionProducts.filter {
                    return@filter cartProducts.contains(it.id).not()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val accompanionProducts = ArrayList<DishEntity>()
                    // An empty result posts nothing, so observers of the returned LiveData never
                    // receive a value for this call.
                    if (it != null && it.isNotEmpty()) {
                        accompanionProducts.addAll(
                            it.map { accompanionProduct ->
                                return@map accompanionProduct.toDaoObject(
                                    accompanionProduct.category.id
                                )
                            }
                        )
                        // Each product is converted with its own category id before being posted.
                        liveData.postValue(accompanionProducts)
                    }

                },
                {
                    if (!isUnbinded() && view()?.isActive() == true) {
                        ErrorHandler.handleError(view(), it)
                    }
                }
            )
        subscriptionsToUnbind.add(dispo)
        return liveData
    }


    /**
     * Loads every modifier from the cart repository and hands the list to the view while it is
     * active.
     */
    fun getAllModifiers() {
        val dispo = Flowable
            .fromCallable {
                cartRepository.getAllModifiers()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (!isUnbinded() && view()!!.isActive()) {
                        view()?.passModifiers(it)
                    }
                },
                {
                    if (!isUnbinded() && view()?.isActive() == true) {
                        ErrorHandler.handleError(view(), it)
                    }
                }
            )
        subscriptionsToUnbind.add(dispo)
    }


    /**
     * Runs the same send as sendCart, but treats the reply as the start of checkout instead of
     * rendering totals.
     */
    fun sendCartAndCheckOut() {
        view()?.showProgress()

        val disposable = Single
            .fromCallable {
                val cart2Send = cartRepository.toPoJoCart()
                if (cart2Send.isEmpty()) return@fromCallable null
                return@fromCallable cartRepository.sendCart(cart2Send)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (view()?.isActive() == true) {
                        view()?.hideProgress()
                        if (it != null) {
                            // Records order creation with the reply's id and resultPrice divided
                            // by 100.0, e.g. 12345 is logged as 123.45.
                            statisticsTool.onOrderCreating(it.id, it.resultPrice / 100.0)
                            // Stores the server cart in CheckOutMemoryRepository before
                            // navigating, so the next screen can read it from there.
                            checkOutMemoryRepository.cart = it
                            // With the included option checked the user goes straight to checkout;
                            // otherwise the related-products screen comes first.
                            if(isIncludedChecked())view()?.goToCheckout()
                            else view()?.goToRelatedProducts()
                        }

                    }
                },
                {
                    if (!isUnbinded() && view()?.isActive() == true) {
                        view()?.hideProgress()
                        ErrorHandler.handleError(view(), it)
                    }
                }
            )
        subscriptionsToUnbind.add(disposable)
    }


    /**
     * Both the stored needRate flag and the elapsed-time check in preferences must hold.
     */
    fun isNeedToRate(): Boolean {
        return obbevikPreferences.needRate && obbevikPreferences.isRateUsTimePassed()
    }

    /**
     * After the local count change succeeds, the cart is sent again so additions and totals on
     * screen match the new contents.
     */
    fun updateDishInCart(idDish: Int, count: Int) {
        val disposable = Completable.fromCallable { cartRepository.updateDishInCart(idDish, count) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    sendCart()
                },
                {
                    if (!isUnbinded() && view()!!.isActive()) {
                        ErrorHandler.handleError(view(), it)
                    }
                }
            )
        subscriptionsToUnbind.add(disposable)
    }

    /**
     * Called only from the sendCart success path, which supplies the cart's items price for
     * display next to the delivery method.
     */
    private fun getCourierDeliveryMethod(totalPrice: Int) {
        val disposable = Single.fromCallable { userRepository.getCourierDeliveryMethod() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The view is updated only when the repository returns a delivery method.
                    it?.let {
                        view()?.showCourierDeliveryInfo(it, totalPrice)
                    }
                },
                {
                    if (!isUnbinded() && view()!!.isActive()) {
                        ErrorHandler.handleError(view(), it)
                    }
                }
            )
        subscriptionsToUnbind.add(disposable)
    }

}
