/*
 * Runs the last checkout step: it shows the price breakdown and takes bonus spending, a promo
 * code, an order comment and the payment type, then submits the order. The presenter is injected
 * through a Dagger subcomponent in providePresenter and bound to this view. It answers through the
 * PaymentContract.PaymentView callbacks, such as onPrecheckoutSale, acceptPromocode,
 * passFinancesToView, onOrderCreated and thanksForOrder. Card payments leave for other activities
 * (the LiqPay web view, the 3-D Secure screens, GooglePayActivity), and their results return
 * through onActivityResult or googlePayLauncher to the presenter. After an order id exists, the
 * fragment enters recheckout mode, where each later submission resends that id.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import com.facebook.FacebookSdk
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.wallet.PaymentsClient

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import java.text.DecimalFormat

import javax.inject.Inject

import ua.obbevik.R
import ua.obbevik.adapters.PaymentTypeAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.ProgressBarAnimation
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomIconDialogFragment
import ua.obbevik.data.beans.Liqpay3ds
import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.data.beans.Secure3ds
import ua.obbevik.data.beans.cart.CartResponce
import ua.obbevik.data.beans.cart.SpecialOffer
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.databinding.PaymentLayoutBinding
import ua.obbevik.domain.beans.Finances
import ua.obbevik.domain.beans.GooglePayData
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.gone
import ua.obbevik.extention.logUnlimited
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.service.OrderStatusNotificationService
import ua.obbevik.tools.StatisticsTool
import ua.obbevik.tools.google_pay.PaymentsUtil
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.cart.checkout.CheckOutActivity
import ua.obbevik.view.main.cart.checkout.GooglePayActivity
import ua.obbevik.view.main.cart.checkout.additional_info.AdditionalInfoFragment
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay.LiqPayActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay_secure3ds.Liqpay3DSecureActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection.PaymentTypeActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.portmone_secure3ds.Portmone3DSecureActivity
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentActivity

class PaymentFragment :
    BaseFragment<PaymentLayoutBinding>(),
    PaymentContract.PaymentView {
    /**
     * Supplies the presenter under ActivityScope, so all injections from one subcomponent share a
     * single PaymentPresenter.
     */
    @Module
    class PaymentModule {
        @Provides
        @ActivityScope
        fun providePresenter(
            checkOutMemoryRepository: CheckOutMemoryRepository,
            repository: UserRepository,
            cartRepository: CartRepository,
            obbevikPreferences: ObbevikPreferences,
            statisticsTool: StatisticsTool
        ): PaymentPresenter {
            return PaymentPresenter(
                checkOutMemoryRepository,
                repository,
                cartRepository,
                obbevikPreferences,
                statisticsTool
            )
        }
    }

    @Subcomponent(modules = [PaymentModule::class])
    @ActivityScope
    interface PaymentComponent {
        fun inject(fragment: PaymentFragment)
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell results apart; GOOGLE_PAY_REQUEST also
         * carries the Portmone 3-D Secure result (see onSecure3dsRequired).
         */
        var GOOGLE_PAY_REQUEST = 1996
        /**
         * "#.##" prints at most two decimals and drops trailing zeros, so 12.50 shows as "12.5"
         * and 12.0 as "12".
         */
        private const val PRICE_FORMAT = "#.##"
        const val PAYMENT_TYPE_REQUEST = 94
        const val LIQPAY_REQUEST = 95
        const val LIQPAY_GOOGLE_PAY_REQUEST = 2023
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991
        const val ERROR_CODE = 2404
    }

    /**
     * Accepting a promo code hides the accept button and disables the field, and false reverses
     * both. acceptPromocode re-enables the text field itself when a context is attached, so the
     * field ends up editable either way.
     */
    private var isPromocodeAccepted: Boolean = false
        set(value) {
            binding?.apply {
                promocodeSelection.setEnabledEditText(!value)
                promocodeSelection.setAcceptPromocodeBtnVisibility(!value)
            }
            field = value
        }
    /**
     * Makes the precheckout request in providePresenter run only once for this fragment instance,
     * even if the view is set up again.
     */
    private var precheckoutDone = false
    /**
     * Set by onOrderCreated or showPaymentErrorDialog. While it is true, the continue button and
     * orderWithGPayParams resend recheckoutId instead of creating a new order.
     */
    private var isRecheckout = false
    /**
     * lateinit and read only on the isRecheckout branches, which run after it has been assigned.
     */
    private lateinit var recheckoutId: String
    private val decimalFormat = DecimalFormat(PRICE_FORMAT)
    /**
     * Available bonus balance in whole currency units, taken from passFinancesToView.
     * selectedBonuses is the part the user chose to spend, in the same units.
     */
    private var bonuses = 0.0
    private var selectedBonuses = 0.0
    /**
     * Both are in hundredths of the currency. price starts as the cart's items price and
     * calculateBonuses recomputes it. It is the amount passed to LiqPayActivity, GooglePayActivity
     * and the statistics call.
     */
    private var itemsPrice = 0
    private var price = 0
    private var googlePayData: GooglePayData? = null
    /**
     * Milliseconds to wait before opening the promo code top sheet.
     */
    private val TOP_SHEET_TIME_DELAY = 300

    @set:Inject
    lateinit var presenter: PaymentPresenter
    lateinit var mPaymentsClient: PaymentsClient
    private val paymentTypeAdapter = PaymentTypeAdapter()
    /**
     * Reads the "payment_result" extra and submits it as Google Pay parameters. A missing extra
     * becomes an empty string, and results that are not OK are dropped.
     */
    private val googlePayLauncher: ActivityResultLauncher<Intent> = createStartActivityFoResultLauncher(
        onResultNotOk = { _, _ ->
        },
        onActivityResult = { intent ->
            orderWithGPayParams(intent?.getStringExtra("payment_result") ?: "")
        }
    )

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PaymentLayoutBinding.inflate(inflater)
    }

    /**
     * Fills the first progress segment and animates the second from 0 to 100, marking this as the
     * second checkout step.
     */
    override fun PaymentLayoutBinding.setupLayout() {
        val binding = this
        binding.checkoutProgress.checkoutProgress1.setProgress(100)
        val anim =
            ProgressBarAnimation(binding.checkoutProgress.checkoutProgress2, 0f, 100f)
        anim.duration = BundleConsts.PROGRESS_DURATION
        binding.checkoutProgress.checkoutProgress2.startAnimation(anim)
        mPaymentsClient =
            PaymentsUtil.createPaymentsClient(activity)
        binding.backArrow.onSingleClick { onBackClick() }
        binding.payWithBonusesBtn.onSingleClick { onPayWithBonusesClick() }
        binding.leftBtn.onSingleClick { payByCash() }
        binding.rightBtn.onSingleClick { payByCard() }

        // Checking the box applies the whole balance at once. Unchecking tells the presenter zero
        // bonuses and zeroes the bonus line, but leaves totalPrice as it was.
        binding.payWithBonuses.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.bonusSelection.visibility = View.VISIBLE
                selectedBonuses = bonuses
                calculateBonuses(selectedBonuses.toInt())
            } else {
                binding.bonusSelection.visibility = View.GONE
                binding.bonusSelection.setText("")
                presenter.acceptBonuses(0)
                setPrice(binding.bonusesPriceTv, 0)
            }
        }
        binding.continueBtn.apply {
            setLoading(false)
            setOrange()
            setText(getString(R.string.send_order))
            // A first submission goes to Google Pay when the presenter selects it, or to payOrder
            // with the change amount. In recheckout mode it resends the stored order id with that
            // amount.
            onItemClick {
                if (!isRecheckout) {
                    if (presenter.isGooglePay()) {
                        tryGooglePay()
                    } else {
                        presenter.payOrder(binding.backSelection.getText())
                    }
                } else {
                    presenter.recheckoutOrder(recheckoutId, binding.backSelection.getText())
                }
            }
        }
        binding.backSelection.setContent(R.drawable.wallet, "", getString(R.string.summ_for_back), "")
        binding.backSelection.setInputType("visible password")
        binding.promocodeSelection.setContent(R.drawable.promocode, "", getString(R.string.promo_code), "")
        binding.promocodeSelection.setInputType("visible password")
        // On every edit the accept button turns white again. A blank field hides the button;
        // otherwise the button is bound to send the current text to the presenter.
        binding.promocodeSelection.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.promocodeSelection.setAcceptPromocodeBtnTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
                if (binding.promocodeSelection.getText().isNullOrBlank()) {
                    binding.promocodeSelection.setAcceptPromocodeBtnVisibility(false)
                } else {
                    binding.promocodeSelection.setAcceptPromocodeBtn {
                        presenter.acceptPromocode(binding.promocodeSelection.getText())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.googlePayBtn.root.onSingleClick { tryGooglePay() }
        binding.addCommentBtn.onSingleClick { onAddCommentClick() }
        binding.changeBtn.onSingleClick { onAddCommentClick() }
    }

    /**
     * Opens the comment editor with the current comment. The edited text comes back in the
     * WRITE_ADDITIONAL_INFO branch of onActivityResult.
     */
    private fun onAddCommentClick() {
        val intent = Intent(activity!!, WriteCommentActivity::class.java)
        intent.putExtra("is additional info", true)
        intent.putExtra("comment", binding?.comment?.getText().toString())
        startActivityForResult(intent, AdditionalInfoFragment.WRITE_ADDITIONAL_INFO)
        activity?.overridePendingTransition(R.anim.slide_from_top, R.anim.not_anim)
    }

    /**
     * The Google Pay button appears only when gateway data has loaded and the presenter reports
     * Google Pay enabled. onGooglePayDataLoaded makes the same check when the data arrives later.
     */
    private fun payByCard() {
        binding?.apply {
            googlePayBtn.root.visibility =
                if (googlePayData != null && presenter.isGooglePayEnabled()) View.VISIBLE else View.GONE
            leftBlock.visibility = View.GONE
            rightBlock.visibility = View.VISIBLE
            presenter.setCash(false)
            circleRight.visibility = View.VISIBLE
            circleLeft.visibility = View.GONE
        }
    }

    private fun payByCash() {
        binding?.apply {
            googlePayBtn.root.visibility = View.GONE
            leftBlock.visibility = View.VISIBLE
            rightBlock.visibility = View.GONE
            presenter.setCash(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch acts only on its own request code. Unknown codes fall into the empty else
        // branch.
        binding?.apply {
            when {
                requestCode == PAYMENT_TYPE_REQUEST -> {
                    if (resultCode == Activity.RESULT_OK) {
                        binding?.paymentSelection?.setContent(
                            R.drawable.wallet,
                            presenter.getPaymentTitle() ?: "GooglePay",
                            "",
                            ""
                        )
                        setPaymentCallback()
                    }
                }
                requestCode == LIQPAY_REQUEST -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // Posting defers the work until the view is running again. The getView()
                        // check drops it if the view was destroyed in the meantime.
                        view?.let { view ->
                            view.post {
                                getView() ?: return@post
                                // A missing "order id" extra gives -1, which reaches the error
                                // dialog as "-1".
                                val orderId = data?.getIntExtra("order id", -1)
                                val status = data?.getStringExtra("payment_status") ?: ""
                                // An empty status is ignored. "paid" only records statistics with
                                // the current price, and any other status shows the unpaid dialog
                                // and switches to recheckout.
                                if (status.isNotEmpty()) {
                                    if (status == "paid") {
                                        presenter.sendStatistic(price, null, null, false)
                                    } else {
                                        showPaymentErrorDialog(orderId.toString())
                                    }
                                }
                            }
                        }
                    }
                }
                // Google Pay and the Portmone 3-D Secure screen report through this code, LiqPay
                // 3-D Secure through the next one. Both end in handleGooglePayResult.
                requestCode == GOOGLE_PAY_REQUEST -> {
                    handleGooglePayResult(resultCode, data)
                }
                requestCode == LIQPAY_GOOGLE_PAY_REQUEST -> {
                    handleGooglePayResult(resultCode, data)
                }
                requestCode == AdditionalInfoFragment.WRITE_ADDITIONAL_INFO -> {
                    // The comment is saved in the presenter and shown in place of the hint. The
                    // change button stays hidden in recheckout mode, where
                    // switchScreenToRecheckout has already removed comment editing.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val comment = data.getStringExtra("comment")
                        presenter.saveComment(comment)
                        binding?.comment?.setText(comment)
                        binding?.commentHint?.visibility = View.GONE
                        binding?.comment?.visibility = View.VISIBLE
                        if (!isRecheckout) {
                            binding?.changeBtn?.visibility = View.VISIBLE
                        }
                        binding?.addCommentBtn?.visibility = View.GONE
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The order now exists on the server, so any later payment attempt must reuse this id.
     */
    override fun onOrderCreated(id: Int) {
        recheckoutId = id.toString()
        isRecheckout = true
        switchScreenToRecheckout()
    }

    /**
     * Besides the dialog, this stores the failed order id for recheckout. Dismissing the dialog
     * only logs.
     */
    override fun showPaymentErrorDialog(id: String) {
        isRecheckout = true
        recheckoutId = id
        switchScreenToRecheckout()
        CustomIconDialogFragment.newInstance(
            getString(R.string.not_paid_order),
            getString(R.string.not_paid_order_hint),
            R.drawable.grey_smile
        ) {
            logUnlimited("===PaymentFragment->showPaymentErrorDialog->dismissCallback")
        }.show(childFragmentManager, "Dialog")
    }

    /**
     * Locks the screen to the existing order: back is disabled on the host, which is cast to
     * CheckOutActivity, and comment editing is hidden. The comment block stays only when a comment
     * was written.
     */
    private fun switchScreenToRecheckout() {
        binding?.apply {
            (activity as CheckOutActivity).disableBackPressed()
            backArrow.gone()
            changeBtn.gone()
            addCommentBtn.gone()
            if (comment.getText().isNullOrBlank()) {
                commentBlock.gone()
            }
        }
    }

    /**
     * Only RESULT_OK is handled. The "id" extra is parsed as an Int and passed to the presenter
     * with the optional "RETURN_TO" extra.
     */
    private fun handleGooglePayResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                view?.let { view ->
                    view.post {
                        getView() ?: return@post
                        val status = data?.getStringExtra("status")
                        val orderId = data?.getStringExtra("id") ?: ""
                        val returnTo: String? = data?.getStringExtra("RETURN_TO")
                        logUnlimited("===PaymentFragment->handleGooglePayResult->returnTo = $returnTo")
                        presenter.onGooglePayPayed(orderId.toInt(), returnTo)
                    }
                }
            }
        }
    }

    /**
     * Sets the method to "liqpay_google_pay" before submitting, so the presenter charges the
     * Google Pay token through LiqPay. In recheckout mode the progress overlay shows before the
     * existing order is resent.
     */
    fun orderWithGPayParams(params: String) {
        presenter.setPaymentMethod("liqpay_google_pay")
        this.view?.let { view ->
            view.post {
                getView() ?: return@post
                if (isRecheckout) {
                    showProgress()
                    presenter.recheckoutOrder(recheckoutId, params)
                } else {
                    presenter.payOrder(params)
                }
            }
        }
    }

    fun onBackClick() {
        activity?.onBackPressed()
    }

    fun onPayWithBonusesClick() {
        binding?.payWithBonuses?.performClick()
    }

    /**
     * The LiqPay screen takes the price in whole units, so for example 22000 hundredths becomes
     * 220.0. Its result returns under LIQPAY_REQUEST.
     */
    override fun passIdToWebView(id: Int) {
        val intent = Intent(activity!!, LiqPayActivity::class.java)
        intent.putExtra("order id", id)
        intent.putExtra(
            "price",
            price.toDouble() / 100
        )
        intent.putExtra("is_need_get_status", true)
        startActivityForResult(intent, LIQPAY_REQUEST)
    }

    /**
     * The order status service starts only when both id and delivery type are non-empty and the
     * order is not deferred. The host activity finishes in every case.
     */
    override fun thanksForOrder(
        orderId: String?,
        deliveryType: String?,
        isOrderDeferred: Boolean
    ) {
        if (!orderId.isNullOrEmpty() && !deliveryType.isNullOrEmpty() && !isOrderDeferred) {
            val intent = Intent(requireContext(), OrderStatusNotificationService::class.java)
            intent.putExtra("requested_service_action", "order_created")
            intent.putExtra("delivery_type", deliveryType)
            intent.putExtra("order_id", orderId)
            requireContext().startService(intent)
        }
        activity?.finish()
    }

    /**
     * This overload takes hundredths: 12345 becomes "123.45" followed by the currency string.
     */
    private fun setPrice(tv: TextView?, price: Int) {
        tv?.text = decimalFormat.format(price.toDouble() / 100) + getString(R.string.UAH)
    }

    /**
     * This overload formats the value as it is, without dividing by 100; the discount sums use it.
     */
    private fun setPrice(tv: TextView?, price: Double) {
        tv?.text = decimalFormat.format(price) + getString(R.string.UAH)
    }

    /**
     * The presenter's message opens in a top sheet after TOP_SHEET_TIME_DELAY, whether or not the
     * code was accepted, unless the fragment is no longer active. On success the total is the
     * result price minus the chosen bonuses: 20000 minus 50*100 shows "150".
     */
    override fun acceptPromocode(cartResponce: CartResponce) {
        binding?.apply {
            var sale = 0.0
            Handler().postDelayed({
                if (isActive()) {
                    (activity as ITopSheet).openSheet(cartResponce.getPromocodeMessage())
                }
            }, TOP_SHEET_TIME_DELAY.toLong())
            if (!cartResponce.isError()) {
                for (key in cartResponce.getSpecialOffer()) {
                    sale += key.discount
                }
                setPrice(totalPrice, cartResponce.getResultPrice() - (selectedBonuses * 100).toInt())
                setPrice(orderPriceTv, cartResponce.getItemsPrice())
                setPrice(bonusesPriceTv, (selectedBonuses * 100).toInt())
                setPrice(paymentSaleTv, sale)

                isPromocodeAccepted = true
            } else {
                isPromocodeAccepted = false
            }
            context?.let {
                promocodeSelection.setAcceptPromocodeBtnTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.quantum_grey600
                    )
                )
                promocodeSelection.setEnabledEditText(true)
            }
        }
    }

    /**
     * Nothing happens when Play services are reported unavailable. Otherwise a precheckout runs
     * first, and its callback launches GooglePayActivity with the current price and the gateway
     * merchant id, which may be null.
     */
    private fun tryGooglePay() {
        if (isGooglePlayServicesAvailable(activity)) {
            presenter.precheckout {
                googlePayLauncher.launch(GooglePayActivity.getIntent(requireContext(), price, googlePayData?.gatewayMerchantId))
            }
        }
    }

    /**
     * Returns false only for a user-resolvable error, after showing the Play services dialog.
     * Success, errors that cannot be resolved and a null activity all return true.
     */
    private fun isGooglePlayServicesAvailable(activity: Activity?): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = activity?.let { googleApiAvailability.isGooglePlayServicesAvailable(it) }
        // Check that Google Play services is available
        if (status != ConnectionResult.SUCCESS) {
            status?.let {
                if (googleApiAvailability.isUserResolvableError(it)) {
                    googleApiAvailability.getErrorDialog(activity!!, it, ERROR_CODE)?.show()
                    return false
                }
            }
        }
        return true
    }

    /**
     * The picker opens PaymentTypeActivity. Its OK result updates the title, falling back to
     * "GooglePay" when the presenter has none, and binds this callback again.
     */
    private fun setPaymentCallback() {
        binding?.paymentSelection?.setInputType("picker") {
            startActivityForResult(Intent(activity!!, PaymentTypeActivity::class.java), PAYMENT_TYPE_REQUEST)
        }
    }

    /**
     * A zero balance hides the pay-with-bonuses button. The label shows only the integer part of
     * the balance.
     */
    override fun passFinancesToView(finances: Finances) {
        binding?.apply {
            bonuses = finances.getBonuses().toDouble()
            if (bonuses == 0.0) {
                payWithBonusesBtn.setVisibility(View.GONE)
            } else {
                payWithBonusesBtn.setVisibility(View.VISIBLE)
            }
            bonusInfo.setText(
                getString(R.string.pay_with_bonuses) +
                    bonuses.toInt() + getString(R.string.UAH)
            )
        }
    }

    /**
     * The result arrives under GOOGLE_PAY_REQUEST and is handled by handleGooglePayResult.
     */
    override fun onSecure3dsRequired(secure3Ds: Secure3ds) {
        startActivityForResult(
            Portmone3DSecureActivity.Constants.create(requireContext(), secure3Ds),
            GOOGLE_PAY_REQUEST
        )
    }

    override fun sendGooglePayData(orderId: Int, payData: String?) {
        presenter.sendGooglePayData(orderId.toString(), payData)
    }

    /**
     * Without 3-D Secure data there is nothing to open, so the call returns.
     */
    override fun onSecureLiqpay3ds(secure3ds: Liqpay3ds?, orderId: String) {
        secure3ds ?: return
        val intent = Liqpay3DSecureActivity.Constants.create(requireContext(), secure3ds, orderId)
        startActivityForResult(intent, LIQPAY_GOOGLE_PAY_REQUEST)
    }

    override fun onLiqpayGPayComplete(orderId: String) {
        presenter.onGooglePayPayed(orderId.toInt())
    }

    /**
     * Needs presenter.cart to be non-null, because of the !! calls. It refreshes itemsPrice, which
     * calculateBonuses later subtracts from, but leaves price unchanged.
     */
    override fun onPrecheckoutSale(resultPrice: Int, specialOffer: List<SpecialOffer>) {
        binding?.apply {
            itemsPrice = presenter.cart?.getItemsPrice()!!
            var sale = 0.0
            for (key in specialOffer) {
                sale += key.discount
            }
            setPrice(orderPriceTv, itemsPrice)
            setPrice(bonusesPriceTv, 0)
            setPrice(paymentSaleTv, sale)
            setPrice(totalPrice, resultPrice)
            setPrice(deliveryPriceTv, presenter.cart!!.getDeliveryPrice())
        }
    }

    /**
     * With data present, the button is shown only while the card block is visible and Google Pay
     * is enabled. It is never hidden on this branch.
     */
    override fun onGooglePayDataLoaded(googlePayData: GooglePayData?) {
        this.googlePayData = googlePayData
        binding?.apply {
            if (googlePayData == null) {
                googlePayBtn.root.visibility = View.GONE
            } else {
                if (rightBlock.visibility == View.VISIBLE && presenter.isGooglePayEnabled()) {
                    googlePayBtn.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Injection has to come first, because bindView and every call below use the injected
     * presenter.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent()
            .plus(PaymentModule())
            .inject(this)

        presenter.bindView(this)
        binding?.apply {
            if (presenter.isSelfDelivery()) {
                backSelection.setVisibility(View.GONE)
            }
            presenter.finances
            val cart = presenter.cart
            when (cart) {
                // Without a cart there is nothing to pay for, so the app returns to MainActivity,
                // clearing the activities above it, and closes this one.
                null -> {
                    startActivity(
                        Intent(
                            context,
                            MainActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    activity?.finish()
                }
                else -> {
                    var sale = 0.0
                    for (key in (presenter.cart?.getSpecialOffer() ?: mutableListOf<SpecialOffer>())) {
                        sale += key.discount
                    }
                    // Starts price from the items price, before any bonuses are subtracted.
                    price = cart.getItemsPrice()
                    setPrice(orderPriceTv, cart.getItemsPrice())
                    setPrice(bonusesPriceTv, 0)
                    setPrice(paymentSaleTv, sale)
                    setPrice(totalPrice, cart.getResultPrice())
                    setPrice(deliveryPriceTv, cart.getDeliveryPrice())
                }
            }
            paymentSelection.setContent(
                R.drawable.wallet,
                presenter.setupPrepayment(),
                "",
                ""
            )
            setPaymentCallback()
            // Starts in cash mode. The onPaymentTypeChanged call at the end then applies the first
            // payment method from the presenter.
            presenter.setCash(true)
            bonusSelection.setContent(
                R.drawable.bonuses_ico,
                "",
                getString(R.string.pay_with_bonuses),
                ""
            )
            bonusSelection.setInputType("number")
            // On the Done key, an empty field counts as 0 and text that is not a number is
            // ignored. The keyboard is then hidden and true consumes the action.
            bonusSelection.setOnEditorActionListener { v, actionId, event ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val text = bonusSelection.getText()
                    // An empty field counts as zero bonuses
                    val bonus = if (text?.isEmpty() == true) 0 else text?.toIntOrNull()
                    bonus?.let { calculateTotalAmount(it) }
                    val imm =
                        FacebookSdk.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    true
                } else false
            }
            // A positive value shows an arrow button that applies it later. Zero is applied at
            // once, which also removes that button in calculateTotalAmount.
            bonusSelection.doAfterTextChanged {
                val text = bonusSelection.getText()
                val bonus = if (text?.isEmpty() == true) 0 else text?.toIntOrNull()
                bonus?.let {
                    if (bonus > 0) bonusSelection.setRightBtn(R.drawable.go_orange) {
                        calculateTotalAmount(
                            bonus
                        )
                    } else {
                        calculateTotalAmount(
                            bonus
                        )
                    }
                }
            }
            payByCash()

            // If the presenter already has a delivery method, it loads delivery methods through
            // deliveryMethodsBeforePrecheckout; otherwise it runs precheckout directly.
            if (!precheckoutDone) {
                if (presenter.isDeliveryMethodExist()) {
                    presenter.deliveryMethodsBeforePrecheckout
                } else {
                    logUnlimited("===PaymentFragment->providePresenter->precheckout 1")
                    presenter.precheckout()
                }
                precheckoutDone = true
            }

            // Needs a non-empty method list, because first() throws on an empty one. The first
            // method starts selected and is applied at once so that the views match it.
            rvPaymentType.adapter = paymentTypeAdapter.apply {
                setData(presenter.getPaymentsMethod(), selectedPaymentId = presenter.getPaymentsMethod().first().getId(), onClickListener = ::onPaymentTypeChanged)
                onPaymentTypeChanged(presenter.getPaymentsMethod().first())
            }
        }
    }

    /**
     * "cash", "liqpay" and "offline_card" each set the Google Pay button, the button text, the
     * cash flag and the card logos. Other types change no views, but the presenter still receives
     * the type.
     */
    private fun onPaymentTypeChanged(paymentMethod: PaymentMethods) {
        binding?.apply {
            paymentTypeAdapter.setSelectedPayment(paymentMethod.getId())
            when (paymentMethod.getType()) {
                "cash" -> {
                    googlePayBtn.root.visibility = View.GONE
                    continueBtn.setText(getString(R.string.send_order))
                    presenter.setCash(true)
                    leftBlock.visibility = View.VISIBLE
                    paymentCardsLogos.visibility = View.GONE
                }
                "liqpay" -> {
                    googlePayBtn.root.visibility = View.VISIBLE
                    continueBtn.setText(getString(R.string.pay_with_card))
                    presenter.setCash(false)
                    leftBlock.visibility = View.GONE
                    paymentCardsLogos.visibility = View.VISIBLE
                }
                "offline_card" -> {
                    googlePayBtn.root.visibility = View.GONE
                    continueBtn.setText(getString(R.string.send_order))
                    presenter.setCash(false)
                    leftBlock.visibility = View.GONE
                    paymentCardsLogos.visibility = View.GONE
                }
            }
            presenter.setPaymentMethod(paymentMethod.getType())
        }
    }

    /**
     * Amounts above the balance are ignored: with a balance of 40, entering 50 changes nothing.
     * Zero removes the confirm button.
     */
    internal fun calculateTotalAmount(bonus: Int) {
        if (bonus <= bonuses) {
            calculateBonuses(bonus)
        }
        if (bonus == 0) {
            binding?.bonusSelection?.removeRightBtn()
        }
    }

    /**
     * Bonuses are whole units and prices are hundredths. With itemsPrice 25000 and bonus 30, price
     * becomes 22000 and the total shows "220".
     */
    private fun calculateBonuses(bonus: Int) {
        binding?.apply {
            presenter.acceptBonuses(bonus)
            setPrice(bonusesPriceTv, bonus * 100)
            price = itemsPrice - bonus * 100
            selectedBonuses = bonus.toDouble()
            setPrice(totalPrice, price)
        }
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String = "Выбор способов оплаты при заказе"

    override fun showProgress() {
        logUnlimited("===PaymentFragment->showProgress->")
        showBigProgress()
    }

    override fun hideProgress() {
        logUnlimited("===PaymentFragment->hideProgress->")
        hideBigProgress()
    }
}
