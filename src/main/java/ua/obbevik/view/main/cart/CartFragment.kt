/*
 * Shows the shopping cart screen and turns its user actions into calls on an injected
 * CartPresenter, which reports back through the CartContract.CartView callbacks implemented here.
 * Quantity changes from the adapter go to the presenter at once. Syncing the cart with the server
 * is debounced through a main-thread Handler, and the order button stays disabled until
 * showTotalPrice re-enables it with a non-empty cart. The fragment switches between a filled-cart
 * layout and an empty-cart layout, which also serves as the order-placed screen when a sent order
 * id exists. It also shows the free-delivery progress block and the accompanying-product offers.
 * Prices arrive in hundredths and are divided by 100 and formatted before display.
 */
package ua.obbevik.view.main.cart

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

import ua.obbevik.ObbeVikApplication
import ua.obbevik.R
import ua.obbevik.adapters.CartAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomDialogFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.IDataFromDialogListener
import ua.obbevik.custom.view.custom_allerts.dialogs.RateUsInStoreDialogFragment
import ua.obbevik.data.beans.ApiError
import ua.obbevik.data.beans.DeliveryMethods
import ua.obbevik.data.beans.cart.Addition
import ua.obbevik.data.beans.cart.CartResponce
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.data.room.entity.ModifierEntity
import ua.obbevik.data.room.entity.custom.CartItemFull
import ua.obbevik.databinding.CartFragmentBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.addVibration
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick
import ua.obbevik.tools.startTelegram
import ua.obbevik.tools.startViber
import ua.obbevik.tools.StatisticsTool
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.cart.checkout.CheckOutActivity
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeverageActivity
import ua.obbevik.view.main.cart.items_included.ItemsIncludedActivity

/**
 * Acts as the cart view and as the listener for CustomDialogFragment results, which come back
 * through passData. It must be injected by providePresenter before any presenter call; onResume
 * guards against the lateinit field not being set yet.
 */
class CartFragment : BaseFragment<CartFragmentBinding>(), CartContract.CartView, IDataFromDialogListener {

    /**
     * Created in initAdapter during setupLayout, so showDishes and passModifiers depend on
     * setupLayout having run first.
     */
    private lateinit var cartAdapter: CartAdapter
    @Inject
    lateinit var presenter: CartPresenter
    /**
     * Main-looper handler used only to debounce cart syncing; it is created in setupLayout because
     * restartThreate relies on it.
     */
    private lateinit var handler: Handler
    /**
     * Kept as a field so readCart and showAdditions can update the included-items description
     * after setup.
     */
    private lateinit var descriptionItemsIncluded: TextView
    private var isClickToSend = false
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 123.40 shows as "123.4" and
     * 123.00 as "123".
     */
    private val decimalFormat = DecimalFormat("#.##")

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(CartFragmentBinding.inflate(inflater))
    }

    /**
     * Runs with the binding as receiver, so unqualified names refer to views. `this` inside the
     * listeners still means the binding, which is why the dialog listener is passed as
     * this@CartFragment.
     */
    override fun CartFragmentBinding.setupLayout() {
        handler = Handler(Looper.getMainLooper())

        includeTitleBarOnlyTitle.titleTv.setText(R.string.cart)
        includeTitleBarOnlyTitle.clearTv.setText(R.string.clear)
        // The empty-cart view is shown using the current sent order id before clearCart is called,
        // so the UI switches without waiting for the presenter.
        includeTitleBarOnlyTitle.clearTv.setOnClickListener {
            showEmptyCart(presenter.getSentOrderId())
            presenter.clearCart()
        }

        includeBeverageOrDessert.root.setOnClickListener {
            includeBeverageOrDessert.root.addVibration()
            startActivity(Intent(requireActivity(),
                DessertOrBeverageActivity::class.java))
        }

        includeItemsIncluded.root.setOnClickListener {
            includeItemsIncluded.root.addVibration()
            startActivity(Intent(requireActivity(),
                ItemsIncludedActivity::class.java))
        }

        buyCb.setText(getString(R.string.place_order))
        // When the closed-hours flag is set, an informational dialog is shown instead of checking
        // out. Its bundle carries no id_dish, so passData later reads 0 and continues to
        // sendCartAndCheckOut once the dialog reports back.
        buyCb.onItemClick {
            if (ObbeVikApplication.isIsWorkTimePopupNeedToShow()) {
                val bundle = Bundle()
                    bundle.putString("header", getString(R.string.sorry_but_we_are_closed))
                    bundle.putString("message",
                    getString(R.string.you_can_get_your_request_at_morning))
                    bundle.putString("button", getString(R.string.accept_string_lagel))
                    val dialog = CustomDialogFragment.newInstance()
                    dialog.setIDataFromDialogListener(this@CartFragment)
                    dialog.arguments = bundle
                    activity?.supportFragmentManager?.let {
                        dialog.show(it, "dialog")
                    }
            } else
                 presenter.sendCartAndCheckOut()
        }

        includeTitleBarOnlyTitle.backArrowIv.visibility = View.INVISIBLE
        includeTitleBarOnlyTitle.dividerV.visibility = View.GONE
        val titleBeverageOrDessert = includeBeverageOrDessert.titleTv
        val descriptionBeverageOrDessert = includeBeverageOrDessert.descriptionTv
        titleBeverageOrDessert.setText(R.string.wish_beverage_or_dessert)
        val titleItemIncluded = includeItemsIncluded.titleTv
        descriptionItemsIncluded = includeItemsIncluded.descriptionTv
        titleItemIncluded.setText(R.string.items_included)
        descriptionBeverageOrDessert.setText(R.string.go_to_select)

        // Here `this` is the CartFragmentBinding receiver, not the fragment.
        initAdapter(this)
    }

    /**
     * Builds a comma-separated summary of additions with a positive count. For example, counts 2
     * "Sauce", 0 "Bread" and 1 "Napkin" give "2 Sauce, 1 Napkin, ", which is trimmed to "2 Sauce,
     * 1 Napkin".
     */
    override fun showAdditions(additions: List<Addition>) {
        var addition = ""
        additions.forEach {
            if (it.count > 0)
                addition += it.count.toString() + " " + it.additionRule.name + ", "
        }
        // Removes the trailing ", " separator. When nothing has a positive count the string stays
        // empty and is not cut.
        if (addition.length > 2) {
            addition = addition.substring(0, addition.length - 2)
        }
        descriptionItemsIncluded.text = addition
        // Stores the summary in the presenter so readCart can restore the description when the
        // screen is read again.
        presenter.includedCash = addition
    }

    override fun goToCheckout() {
        startActivity(Intent(requireActivity(), CheckOutActivity::class.java))
    }

    override fun goToRelatedProducts() {
        startActivity(Intent(requireActivity(), ItemsIncludedActivity::class.java))
    }

    /**
     * Deferred task that the debounce posts; it pushes the current cart state through
     * presenter.sendCart.
     */
    private val runnable = Runnable {
        presenter.sendCart()
    }

    /**
     * Cancels every pending message on the handler and then re-posts the sync. Clicks at 0, 400
     * and 900 ms therefore produce a single sendCart at about 1900 ms.
     */
    private fun restartThreate() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(runnable, 1000)
    }

    private fun initAdapter(binding: CartFragmentBinding) {
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        //set divider
        setDivider(binding)

        cartAdapter = CartAdapter(object : CartAdapter.RecyclerViewClickListener {
            override fun onItemClick(position: Int) {
                //nothing
            }

            // Outside working hours the change is not applied directly. The requested count, dish
            // and modifier travel in the dialog bundle, and passData applies them once the dialog
            // reports back.
            override fun onPlusClick(idDish: Int, newValue: Int, idModifier: Int) {
                if (ObbeVikApplication.isIsWorkTimePopupNeedToShow()) {
                    val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                    val firstHeader: String
                    val secondHeader: String
                    // Calendar day constants run Sunday=1 to Saturday=7, so this range covers
                    // Monday, Tuesday and Wednesday. Those days get the "closed" wording and the
                    // other days get the delivery-only wording.
                    if (dayOfWeek in Calendar.MONDAY..Calendar.WEDNESDAY) {
                        firstHeader = getString(R.string.sorry_but_we_are_closed)
                        secondHeader = getString(R.string.you_can_get_your_request_at_morning)
                    } else {
                        firstHeader = getString(R.string.pay_attantion_string)
                        secondHeader = getString(R.string.only_delivery_string)
                    }
                    val bundle = Bundle()
                    bundle.putString("header", firstHeader)
                    bundle.putString("message", secondHeader)
                    bundle.putString("button", getString(R.string.accept_string_lagel))
                    // Keys read back by passData; id_dish and count must be positive there for the
                    // update to be applied.
                    bundle.putInt("count", newValue)
                    bundle.putInt("id_dish", idDish)
                    bundle.putInt("id_modifier", idModifier)
                    val dialog = CustomDialogFragment.newInstance()
                    dialog.setIDataFromDialogListener(this@CartFragment)
                    dialog.arguments = bundle
                    activity?.supportFragmentManager?.let {
                        dialog.show(it, "dialog")
                    }
                } else {
                    (activity as ITopSheet).openSheet(R.string.goods_were_added_to_cart)
                    // The order button stays gray and disabled until a later showTotalPrice call
                    // with a non-empty cart makes it orange and enabled again.
                    binding.buyCb.setGray()
                    binding.buyCb.isEnabled = false
                    presenter.updateDishInCart(idDish, newValue, idModifier)
                    restartThreate()
                }
            }

            // Decrements skip the working-hours check and the top sheet but follow the same
            // disable, update and debounce sequence as increments.
            override fun onMinusClick(idDish: Int, newValue: Int, idModifier: Int) {
                binding.buyCb.setGray()
                binding.buyCb.isEnabled = false
                presenter.updateDishInCart(idDish, newValue, idModifier)
                restartThreate()
            }
        })
        // Turned off so the list does not run its own nested scrolling inside the screen's layout.
        binding.dishWithCategoryRv.isNestedScrollingEnabled = false
        binding.dishWithCategoryRv.layoutManager = mLayoutManager
        binding.dishWithCategoryRv.adapter = cartAdapter
    }

    private fun setDivider(binding: CartFragmentBinding) {
        val dividerItemDecoration =
            DividerItemDecoration(binding.dishWithCategoryRv.context, DividerItemDecoration.VERTICAL)
        val verticalDivider =
            ContextCompat.getDrawable(
                binding.dishWithCategoryRv.context,
                R.drawable.dotted_divider
            )
        // The dotted drawable is applied only when it resolves; otherwise the decoration keeps its
        // default divider.
        if (verticalDivider != null) {
            dividerItemDecoration.setDrawable(verticalDivider)
        }
        binding.dishWithCategoryRv.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Does nothing when cartData is null, and leaves the button and list untouched when it has no
     * order items. Otherwise it enables ordering and maps server items into CartItemFull rows with
     * modifier 0.
     */
    override fun showTotalPrice(cartData: CartResponce?) {
        binding?.let {
            if (cartData!=null){
                // The server total is in hundredths, so 12345 shows as "123.45". The showDishes
                // call below then replaces this text with the sum from calculatePrice.
                it.totalPriceTv.text = decimalFormat.format((cartData.resultPrice / 100.0))
                if (cartData.orderItems.isNotEmpty()){
                    it.buyCb.setOrange()
                    it.buyCb.isEnabled = true
                    // Each product price is divided by 100.0 (only the 100 is converted to
                    // Double), so 1999 becomes 19.99.
                    showDishes(cartData.orderItems.map { item ->
                        CartItemFull(
                            item.product.id.toInt(),
                            item.product.name,
                            item.product.price.toInt()/100.toDouble(),
                            item.product.imageSmall,
                            item.product.category.name,
                            item.count,
                            0
                        )
                    })
                    // The delivery info block is shown only for a non-zero delivery price, while
                    // the delivery price text is updated in both cases.
                    if (cartData.deliveryPrice != 0)
                        it.deliveryInfoLayout.root.visibility = View.VISIBLE
                    else
                        it.deliveryInfoLayout.root.visibility = View.GONE
                    it.deliveryPriceTv.text = decimalFormat.format((cartData.deliveryPrice / 100.0))
                }
            }
        }
    }

    /**
     * Switches to the filled-cart layout, makes the clear action visible, and recomputes the
     * displayed total from the given rows.
     */
    override fun showDishes(dishes: List<CartItemFull>) {
        binding?.let {
            it.lEmptyCart.root.visibility = View.GONE
            it.lCart.visibility = View.VISIBLE
            it.includeTitleBarOnlyTitle.clearTv.visibility = View.VISIBLE
            cartAdapter.setData(dishes)
            calculatePrice(dishes)
        }
    }

    /**
     * An id of -1 means there is no sent order, so plain empty-cart texts are shown. Any other id
     * turns the layout into a confirmation for that order.
     */
    override fun showEmptyCart(lastSentOrderId: Int) {
        binding?.let {
            it.lEmptyCart.root.visibility = View.VISIBLE
            it.lCart.visibility = View.GONE
            it.includeTitleBarOnlyTitle.clearTv.visibility = View.INVISIBLE
            if (lastSentOrderId == -1) {
                it.lEmptyCart.includeTitleBarOnlyTitle.titleTv.setText(R.string.cart)
                it.lEmptyCart.emptyCartTv.text = getString(R.string.cart_empty)
                it.lEmptyCart.emptyCartInfoTv.text = getString(R.string.cart_empty_detail)
                it.lEmptyCart.toHistoryBtn.visibility = View.GONE
            } else {
                // Requests the order status, which arrives through proceedStatus, and then clears
                // the stored id in the presenter. A rating dialog may also be shown if the
                // presenter asks for one.
                presenter.checkStatus()
                presenter.clearSentOrderId()
                if (presenter.isNeedToRate()) {
                    val dialog = RateUsInStoreDialogFragment()
                    activity?.supportFragmentManager?.let { dialog.show(it, "dialog") }
                }
                it.lEmptyCart.includeTitleBarOnlyTitle.titleTv.setText(R.string.thanks_for_order)
                it.lEmptyCart.emptyCartHelpBots.visibility = View.VISIBLE
                it.lEmptyCart.emptyCartTv.text =
                    getString(R.string.your_order_number) + lastSentOrderId
                it.lEmptyCart.toHistoryBtn.setText(getString(R.string.requests_history))
                it.lEmptyCart.toHistoryBtn.visibility = View.VISIBLE
                it.lEmptyCart.toHistoryBtn.onItemClick {
                    (activity as MainActivity).openOrdersHistory()
                }

                // Wires the help bot buttons, with onSingleClick handling their taps; each starts
                // its messenger from the fragment's context.
                binding?.let { b ->
                    b.lEmptyCart.viber.onSingleClick {
                        requireContext().apply {
                            startViber()
                        }
                    }
                    b.lEmptyCart.telegram.onSingleClick {
                        requireContext().apply {
                            startTelegram()
                        }
                    }
                }
            }
        }
    }

    /**
     * A status of "created" shows the payment-error explanation; any other value, including null,
     * shows the history hint.
     */
    override fun proceedStatus(type: String?) {
        binding?.lEmptyCart?.let {
            if(type == "created"){
                it.emptyCartInfoTv.text =
                    getString(R.string.liqpay_error_info)
            }else{
                it.emptyCartInfoTv.text = getString(R.string.you_can_detect_it_in_history)
            }
        }
    }

    /**
     * Sums price times count over the rows, for example 19.99×2 + 5.0×1 = 44.98, and formats the
     * result without a division because prices are already converted.
     */
    private fun calculatePrice(ci: List<CartItemFull>) {
        var totalPrice = 0.0
        for (dish in ci) {
            totalPrice += dish.dishPrice * dish.count
        }
        binding?.totalPriceTv?.text = "${decimalFormat.format(totalPrice)}"
    }

    /**
     * Injects through a CartModule subcomponent, binds this view, and performs the first cart
     * read. Accompanying products are observed with the view lifecycle owner, so updates stop when
     * the view is destroyed.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent()
            .plus(CartModule())
            .inject(this)
        presenter.bindView(this)
        readCart()
        presenter.getAccompanioProducts().observe(viewLifecycleOwner){
            processSpecialOfferAdding(it)
        }
    }

    /**
     * Shows the offer block only for a non-empty list and hides it otherwise.
     */
    private fun processSpecialOfferAdding(dishes: ArrayList<DishEntity>) {
        binding?.let {
            if (dishes.isNotEmpty()) {
                // The label is assembled from two resource strings around a fixed percentage text.
                val discountText = " " + getString(R.string.discount_label) +
                        " -40% " +
                        getString(R.string.on_label)
                it.saleDiscountValue.text = discountText
                // Alpha is reset to 0 before the block is made visible, so the one-second
                // animation fades it in from transparent.
                it.additionalSaleBlock.alpha = 0f
                it.additionalSaleBlock.visibility = View.VISIBLE
                it.additionalSaleBlock.animate().alpha(1f).setDuration(1000).start()

                it.additionalSaleGoodsList.layoutManager = LinearLayoutManager(requireContext())
                val adapter = AdditionalSaleListAdapter()
                adapter.onItemClick = { dish, pos ->
                    presenter.updateDishInCart(dish.id, 1)
                    adapter.removeItemFromList(pos)
                    if (adapter.getItemCount() == 0) {
                        it.additionalSaleBlock.visibility = View.GONE
                    }
                }
                it.additionalSaleGoodsList.adapter = adapter
                // The list is assigned after the adapter is attached and its click handler is set.
                // Each tap adds that dish with count 1, removes its row, and hides the whole block
                // once no rows remain.
                adapter.additionalSaleDishList = dishes
                adapter.notifyDataSetChanged()
            } else {
                it.additionalSaleBlock.visibility = View.GONE
            }
        }
    }

    /**
     * Called from providePresenter and from every resume once the presenter exists; modifiers are
     * loaded only when there is no sent order.
     */
    private fun readCart() {
        presenter.fetchDishes()
        descriptionItemsIncluded.text = presenter.includedCash
        if (presenter.getSentOrderId() == -1) presenter.getAllModifiers()
    }

    override fun onResume() {
        super.onResume()
        // Checking the lateinit field avoids an access exception when the presenter has not been
        // injected yet. Otherwise each resume syncs the cart first and then reads it.
        if (::presenter.isInitialized) {
            presenter.sendCart()
            readCart()
        }
    }

    override fun passModifiers(modifierEntities: List<ModifierEntity>) {
        cartAdapter.setModifiers(modifierEntities)
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String = "\u041a\u043e\u0440\u0437\u0438\u043d\u044b"

    override fun showProgress() {
        //nothing
    }

    override fun hideProgress() {
        //nothing
    }

    /**
     * Bundle.getInt returns 0 for missing keys. A result from the quantity dialog has positive
     * id_dish and count and is applied with the debounce; any other bundle, such as the
     * closed-hours dialog from the order button, goes to checkout.
     */
    override fun passData(bundle: Bundle) {
        if (bundle.getInt("id_dish") > 0 && bundle.getInt("count") > 0) {
            presenter.updateDishInCart(
                bundle.getInt("id_dish"), bundle.getInt("count"), bundle.getInt(
                    "id_modifier"
                )
            )
            restartThreate()
        } else presenter.sendCartAndCheckOut()
    }

    /**
     * The dialog is shown only when the error has a message. Confirming it sets every listed
     * product's count to 0 with modifier 0.
     */
    override fun showErrorDialogWithProducts(error: ApiError) {
        with(error) {
            message?.let { message ->
                CustomDialogFragment.newInstance(
                    title, message) {
                        productIds.forEach { productId ->
                            presenter.updateDishInCart(productId, 0, 0)
                        }
                }
                .show(childFragmentManager, null)
            }
        }
    }

    /**
     * Values are in hundredths. Visibility and the delivery price text are changed only while the
     * block is currently hidden; the amounts, progress and hint are refreshed every time.
     */
    override fun showCourierDeliveryInfo(deliveryMethods: DeliveryMethods, totalPrice: Int) {
        binding?.let { fragment ->
            fragment.deliveryInfoLayout?.let {
                if (it.root.visibility == View.GONE) {
                    // A missing minimum counts as 0, so any total reaches it and the delivery
                    // price text becomes "0".
                    if (totalPrice >= (deliveryMethods.minSumForCheckout ?: 0)) {
                        it.root.visibility = View.GONE
                        binding?.deliveryPriceTv?.text = "0"
                    } else {
                        it.root.visibility = View.VISIBLE
                        binding?.deliveryPriceTv?.text =
                            deliveryMethods.deliveryPrice?.let { p -> decimalFormat.format(p / 100.0) } ?: ""
                    }
                }
                it.cartPrice.text = getString(R.string.price_placeholder, decimalFormat.format(totalPrice / 100.0))
                it.deliveryFreePrice.text =
                    getString(
                        R.string.price_placeholder,
                        decimalFormat.format((deliveryMethods.minSumForCheckout ?: 0) / 100.0)
                    )

                // Here a missing minimum becomes Int.MAX_VALUE instead, so the progress below
                // computes to 0.
                val minSumForCheckout = deliveryMethods.minSumForCheckout ?: Int.MAX_VALUE
                // Percentage of the free-delivery minimum reached, using integer division: 30000
                // of 50000 gives 60.
                it.deliveryInfoProgress.progress = totalPrice * 100 / minSumForCheckout
                // Remaining amount to reach the minimum, for example (50000 − 30000) / 100.0 =
                // 200, which is formatted as "200".
                val deliveryPrice = getString(
                    R.string.delivery_info_price,
                    decimalFormat.format((minSumForCheckout - totalPrice) / 100.0)
                )
                val deliveryFreePrice = getString(R.string.delivery_info_free_shipping)
                val deliveryInfo = getString(R.string.delivery_info_title, deliveryPrice)
                val spannableDeliveryInfo = SpannableString(deliveryInfo)
                // Colors the remaining-amount text and the free-shipping text tomato at the
                // positions where each is found inside the title string.
                spannableDeliveryInfo.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.tomato
                        )
                    ),
                    deliveryInfo.indexOf(deliveryPrice),
                    deliveryInfo.indexOf(deliveryPrice) + deliveryPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableDeliveryInfo.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.tomato
                        )
                    ),
                    deliveryInfo.indexOf(deliveryFreePrice),
                    deliveryInfo.indexOf(deliveryFreePrice) + deliveryFreePrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.deliveryInfo.text = spannableDeliveryInfo
            }
        }
    }

    /**
     * Supplies the presenter for CartComponent within the activity scope, so a single presenter
     * instance is shared within that scope.
     */
    @Module
    class CartModule {

        @Provides
        @ActivityScope
        fun providePresenter(
            cartRepository: CartRepository,
            userRepository: UserRepository,
            checkOutMemoryRepository: CheckOutMemoryRepository,
            obbevikPreferences: ObbevikPreferences,
            statisticsTool: StatisticsTool,
            productRepository: ProductRepository
        ): CartPresenter {
            // The constructor takes productRepository before the preferences and statistics tool,
            // which is a different order from the parameter list.
            return CartPresenter(
                cartRepository,
                userRepository,
                checkOutMemoryRepository,
                productRepository,
                obbevikPreferences,
                statisticsTool
            )
        }
    }

    @ActivityScope
    @Subcomponent(modules = [CartModule::class])
    interface CartComponent {
        fun inject(fragment: CartFragment)
    }

}
