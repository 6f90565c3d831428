/*
 * Shows the details of one past order and lets the user pay again when the order is unpaid and can
 * be rechecked out. The presenter loads the order and calls populateNewData. For payable orders it
 * then calls showPaymentMethods, which asks for Google Pay data that comes back through
 * processGooglePayData. LiqPay, 3-D Secure and recheckout screens report back through
 * onActivityResult, which routes by request code; a successful payment shows the thank-you page
 * and posts a fragment result. orderId, price and googlePayData are filled while the order is
 * shown and read later by the payment paths. Local "NewsUpdateService" broadcasts reload the order
 * when they name the same id.
 */
package ua.obbevik.view.main.profile.history.history_details

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import java.text.DecimalFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import org.json.JSONObject

import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomIconDialogFragment
import ua.obbevik.data.beans.Liqpay3ds
import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.databinding.HistoryDetailsFragmentBinding
import ua.obbevik.domain.beans.GooglePayData
import ua.obbevik.domain.beans.history.HistoryItem
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.logUnlimited
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.DateParseUtility
import ua.obbevik.tools.onSingleClick
import ua.obbevik.tools.startTelegram
import ua.obbevik.tools.startViber
import ua.obbevik.tools.google_pay.PaymentsUtil
import ua.obbevik.view.main.cart.checkout.additional_info.payment.PaymentFragment
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay.LiqPayActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay_secure3ds.Liqpay3DSecureActivity
import ua.obbevik.view.main.profile.history.HistoryAdapter
import ua.obbevik.view.main.profile.history.recheckout.RecheckoutActivity

/**
 * Acts as the view for HistoryDetailsPresenter. BaseFragment drives view binding, setupLayout and
 * the providePresenter/unbindPresenter hooks.
 */
class HistoryDetailsFragment : BaseFragment<HistoryDetailsFragmentBinding>(), HistoryDetailsContract.HistoryDetailsView {

    /**
     * Created in setupLayout and used only by requestGooglePayment, so setupLayout must run before
     * any Google Pay request.
     */
    private lateinit var mPaymentsClient: PaymentsClient

    companion object {
        /**
         * Used both as the fragment-result request key and as the boolean's key inside the result
         * bundle in showThankYouPage.
         */
        const val HISTORY_DETAILS_FRAGMENT_REQUEST_KEY = "HISTORY_DETAILS_FRAGMENT_REQUEST_KEY"
        /**
         * Drops trailing zeros and keeps at most two decimals: 12.5 prints as "12.5" and 12.0
         * prints as "12".
         */
        const val PRICE_FORMAT = "#.##"
        /**
         * Request code for RecheckoutActivity; its result is read in onActivityResult through
         * CHANGE_PAYMENT_RESULT_KEY.
         */
        const val CHANGE_PAYMENT_REQUEST_KEY = 2105
        const val CHANGE_PAYMENT_RESULT_KEY = "change payment result key"
        /**
         * One of the values of CHANGE_PAYMENT_RESULT_KEY; the other handled values are "liqpay"
         * and "liqpay_google_pay".
         */
        const val COMPLETE_RESULT = "complete_result"

    }

    /**
     * First set from the arguments in providePresenter, then overwritten by a non-null
     * historyItem.id. The LiqPay paths call toInt on it, so it must hold a decimal integer when
     * they run.
     */
    var orderId : String? = null

    @Inject
    lateinit var presenter: HistoryDetailsPresenter
    /**
     * Replaced by a new adapter on every populateNewData call.
     */
    private var adapter: HistoryDetailsAdapter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = HistoryDetailsFragmentBinding.inflate(inflater)
    }

    /**
     * The Telegram link comes from the presenter. If no app can open it, ActivityNotFoundException
     * is swallowed and the tap does nothing.
     */
    override fun HistoryDetailsFragmentBinding.setupLayout() {
        mPaymentsClient = PaymentsUtil.createPaymentsClient(activity)
        commentBlock.leftComment.onItemClick {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getTelegramLink()))
            try {
                startActivity(browserIntent)
            } catch (ignore: ActivityNotFoundException) {
            }
        }
        backArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Fills every section of the screen from one HistoryItem. It also decides whether the payment
     * controls appear and whether the presenter is asked for payment methods.
     */
    override fun populateNewData(historyItem: HistoryItem) {
        binding?.let { binding ->
            binding.lScroll.visibility = View.VISIBLE
            historyItem.id?.let {
                orderId = it
            }
            // If parsing throws, the raw server date string is shown unchanged.
            val originalFormat: String? = historyItem.date
            var date = originalFormat
            try {
                date = DateParseUtility.formatToDateStringShort(originalFormat)
            } catch (e: Exception) {
            }
            binding.date.text = date
            logUnlimited("===HistoryDetailsFragment->populateNewData->1")
            HistoryAdapter.prepareStatus(historyItem.type ?: "", binding.statusTv, historyItem.stateTitle)
            if (historyItem.isCouldRecheckout) {
                binding.otherPayment.visibility = View.VISIBLE
            } else {
                binding.otherPayment.visibility = View.GONE
            }

            // Payment methods are requested only for an unpaid order that allows recheckout.
            // Otherwise no further presenter call follows, so the progress is hidden here and the
            // pay controls are removed.
            if (!historyItem.isPaid && historyItem.isCouldRecheckout){
                presenter.getAvailablePaymentMethods(historyItem)
            }else{
                hideProgress()
                binding.payBtn.visibility = View.GONE
                binding.googlePayBtn.root.visibility = View.GONE
                binding.logos.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
            }

            logUnlimited("===HistoryDetailsFragment->populateNewData->2")

            if (historyItem.deliveryType == "pickup") {
                binding.deliveryType.setText(R.string.pickup)
            } else {
                binding.deliveryType.setText(R.string.delivery)
            }
            logUnlimited("===HistoryDetailsFragment->populateNewData->2.1")
            // Months between the order date and today. Below API 26 (java.time) the value is 0,
            // and any exception also gives 0. A null parsed date makes Period.between throw, which
            // is caught and gives 0.
            val monthsPassed: Int = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val parsedDate: Date? = DateParseUtility.getServerTimeInDateFormat(historyItem.date)
                    logUnlimited("===HistoryDetailsFragment->populateNewData->2.2")
                    val timeInAnotherZone: LocalDate? =
                        parsedDate?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
                    logUnlimited("===HistoryDetailsFragment->populateNewData->2.3")
                    val timeInCurrentZone: LocalDate? =
                        Calendar.getInstance().time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                    logUnlimited("===HistoryDetailsFragment->populateNewData->2.4")
                    val period: Period = Period.between(timeInAnotherZone, timeInCurrentZone)
                    // Only the months component of the period is taken: an order 1 year and 2
                    // months old gives 2.
                    period.months
                } else {
                    logUnlimited("===HistoryDetailsFragment->populateNewData->2.5")
                    0
                }
            } catch (e: java.lang.Exception) {
                logUnlimited("===HistoryDetailsFragment->populateNewData->2.6")
                0
            }

            logUnlimited("===HistoryDetailsFragment->populateNewData->3")
            // The comment block appears only for this exact type string and only when monthsPassed
            // is below 1.
            if ("000000007" == historyItem.type && monthsPassed < 1) {
                binding.commentBlock.root.visibility = View.VISIBLE
            } else {
                binding.commentBlock.root.visibility = View.GONE
            }
            // The order number also goes into the thank-you page text, so that page shows it if it
            // opens later.
            if (historyItem.orderId != null && historyItem.orderId!!.isNotEmpty()) {
                binding.orderNumberWrapper.visibility = View.VISIBLE
                binding.orderNumberValue.text = historyItem.orderId
                binding.thankYouPage.emptyCartTv.text = getString(R.string.your_order_number) + historyItem.orderId
            } else {
                binding.orderNumberWrapper.visibility = View.GONE
            }
            logUnlimited("===HistoryDetailsFragment->populateNewData->4")
            binding.name.text = historyItem.name
            binding.phone.text = historyItem.phone
            // A non-empty adress wins. Otherwise the text is built from street, then the formatted
            // house string, then the room label and room, each added only when non-empty.
            val address: String? = if (historyItem.adress != null && historyItem.adress!!.isNotEmpty()) {
                historyItem.adress!!
            } else {
                var currentAdress: String? = historyItem.street
                if (historyItem.house != null && historyItem.house!!.isNotEmpty()) {
                    val houseString = String.format(getString(R.string.dot_with_house), historyItem.house!!)
                    currentAdress += houseString
                }
                if (historyItem.room != null && historyItem.room!!.isNotEmpty()) {
                    currentAdress += getString(R.string.room_small) + historyItem.room!!
                }
                currentAdress
            }
            logUnlimited("===HistoryDetailsFragment->populateNewData->5")
            binding.address.text = address
            // Only ",00" is removed: "125,00" becomes "125" plus the UAH label, while "125,50"
            // stays as is.
            if (historyItem.itemsPrice != null) {
                binding.priceTv.text =
                    historyItem.itemsPrice?.replace(",00", "") + requireContext().getString(R.string.UAH)
            }
            if (historyItem.price != null) {
                binding.totalPrice.text = historyItem.price?.replace(
                    ",00",
                    ""
                ) + requireContext().getString(R.string.UAH)
                // The raw total is kept for Google Pay. requestGooglePayment swaps commas for
                // dots, so "125,50" is sent as "125.50"; a null price leaves the previous value.
                price = historyItem.price ?: ""
            }
            logUnlimited("===HistoryDetailsFragment->populateNewData->6")
            var paymentType: String? = historyItem.paymentType
            // chargeFrom is in hundredths: 1500.0 / 100 gives 15.0, formatted as "15". A null
            // paymentType with a positive charge still gets the suffix appended.
            if (historyItem.chargeFrom > 0.0) {
                paymentType +=
                    getString(R.string.cachback_from) + decimalFormat.format(historyItem.chargeFrom / 100) + getString(
                        R.string.hrn_label
                    )
            }
            binding.paymentTv.text = paymentType
            binding.bonuses.text = formatPrice(historyItem.bonuses)
            logUnlimited("===HistoryDetailsFragment->populateNewData->7")
            // Uses the default locale, so the decimal separator may be a comma: 12.5 shows as
            // "12,50" or "12.50".
            binding.sale.text = String.format("%.2f", historyItem.discount) + requireContext().getString(R.string.UAH)
            // A null delivery price shows as "0" plus the UAH label.
            binding.delivery.text = formatPrice(historyItem.deliveryPrice ?: 0)
            adapter = HistoryDetailsAdapter()
            binding.recycler.adapter = adapter
            binding.recycler.layoutManager = LinearLayoutManager(activity)
            binding.recycler.isNestedScrollingEnabled = false
            logUnlimited("===HistoryDetailsFragment->populateNewData->8")
            adapter?.setData(historyItem.historyItemProducts ?: listOf())

            // The wrapper is only ever made visible here, never hidden again on a later call.
            if (historyItem.itemsIncluded != null && !historyItem.itemsIncluded.isNullOrEmpty()) {
                binding.itemsIncludedWrapper.visibility = View.VISIBLE
                binding.itemsIncludedList.text = historyItem.itemsIncluded
            }

            logUnlimited("===HistoryDetailsFragment->populateNewData->9")
            // The result returns under CHANGE_PAYMENT_REQUEST_KEY and is handled in
            // onActivityResult.
            binding.otherPayment.onSingleClick {
                val intent = Intent(requireContext(), RecheckoutActivity::class.java)
                intent.putExtra("id", orderId)
                startActivityForResult(intent, CHANGE_PAYMENT_REQUEST_KEY)
            }
        }
    }

    /**
     * The LiqPay button shows only if some method type contains "liqpay", ignoring case. Its click
     * rechecks out the order by card and then opens LiqPayActivity. The Google Pay handler is
     * attached and its data requested only when Play services pass the check; otherwise progress
     * is hidden because no further callback is expected.
     */
    override fun showPaymentMethods(methods: List<PaymentMethods>?, historyItem: HistoryItem) {
        binding?.let { binding ->
            binding.logos.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
            binding.payBtn.visibility = if (methods?.firstOrNull{ it.type.contains("liqpay", true) } != null) View.VISIBLE else View.GONE
            with(binding.payBtn) {
                text = getString(R.string.pay)
                setOrange()
                setLoading(false)
                onItemClick {
                    showBigProgress()
                    presenter.recheckoutOrder(orderId ?: "", historyItem, HistoryDetailsPresenter.PAYMENT_CARD){
                        hideBigProgress()
                        val liqpay = Intent(activity, LiqPayActivity::class.java)
                        liqpay.putExtra("order id", orderId?.toInt())
                        liqpay.putExtra("is_need_get_status", true)
                        // Qualified so that the fragment, not the button, starts the activity and
                        // receives the LIQPAY_REQUEST result.
                        this@HistoryDetailsFragment.startActivityForResult(liqpay, PaymentFragment.LIQPAY_REQUEST)
                    }
                }
            }
            if (isGooglePlayServicesAvailable(requireActivity())) {
                binding.googlePayBtn.root.onSingleClick {
                    showBigProgress()
                    // The callback runs after recheckout succeeds. tryGooglePay then needs price
                    // and googlePayData, which earlier calls have filled.
                    presenter.recheckoutOrder(orderId ?: "", historyItem, 7){
                        tryGooglePay()
                    }
                }
                // The answer arrives in processGooglePayData.
                presenter.getGooglePayPaymentData(orderId, historyItem)
            }else{
                hideProgress()
            }
        }
    }

    /**
     * The button shows only with data. The data is stored because requestGooglePayment reads its
     * gatewayMerchantId.
     */
    override fun processGooglePayData(googlePayData: GooglePayData?, historyItem: HistoryItem) {
        binding?.googlePayBtn?.let {
            if (googlePayData != null){
                it.root.visibility = View.VISIBLE
                this.googlePayData = googlePayData
            }else{
                it.root.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing without 3-D Secure data or an order id. The secure screen's result returns as
     * LIQPAY_GOOGLE_PAY_REQUEST and is handled by handleGooglePayResult.
     */
    override fun onSecureLiqpay3ds(secure3DS: Liqpay3ds?, orderId: String?) {
        secure3DS ?: return
        orderId?.let {
            logUnlimited("===HistoryDetailsFragment->onSecureLiqpay3ds->")
            startActivityForResult(Liqpay3DSecureActivity.Constants.create(requireContext(), secure3DS, it), PaymentFragment.LIQPAY_GOOGLE_PAY_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PaymentFragment.LIQPAY_REQUEST -> {
                logUnlimited("===HistoryDetailsFragment->onActivityResult->LIQPAY_REQUEST")
                handleLiqpayStatusResult(resultCode, data)
            }

            PaymentFragment.LIQPAY_GOOGLE_PAY_REQUEST -> {
                logUnlimited("===HistoryDetailsFragment->onActivityResult->LIQPAY_GOOGLE_PAY_REQUEST")
                handleGooglePayResult(resultCode, data)
            }

            CHANGE_PAYMENT_REQUEST_KEY -> {
                logUnlimited("===HistoryDetailsFragment->onActivityResult->CHANGE_PAYMENT_REQUEST_KEY")
                // A missing extra becomes "", which matches no branch, so nothing happens.
                when (data?.getStringExtra(CHANGE_PAYMENT_RESULT_KEY) ?: "") {
                    COMPLETE_RESULT ->{
                        logUnlimited("===HistoryDetailsFragment->onActivityResult->COMPLETE_RESULT")
                        showThankYouPage()
                    }
                    "liqpay" ->{
                        logUnlimited("===HistoryDetailsFragment->onActivityResult->LIQPAY")
                        val liqpay = Intent(activity, LiqPayActivity::class.java)
                        // Same launch as the pay button; the resulting status is handled by
                        // handleLiqpayStatusResult.
                        liqpay.putExtra("order id", orderId?.toInt())
                        liqpay.putExtra("is_need_get_status", true)
                        startActivityForResult(liqpay, PaymentFragment.LIQPAY_REQUEST)
                    }
                    "liqpay_google_pay" ->{
                        logUnlimited("===HistoryDetailsFragment->onActivityResult->LIQPAY_GOOGLE_PAY")
                        tryGooglePay()
                    }
                }
            }
        }
    }

    /**
     * Acts only on RESULT_OK. The work is posted to the view and skipped if the view is gone by
     * then. "paid" shows the thank-you page, any other non-empty status shows the error dialog,
     * and a missing or empty status does nothing.
     */
    private fun handleLiqpayStatusResult(resultCode: Int, data: Intent?){
        if (resultCode == Activity.RESULT_OK) {
            view?.post {
                view?:return@post
                val status = data?.getStringExtra("payment_status")
                if (status?.isNotEmpty() == true) {
                    if (status == "paid") {
                        showThankYouPage()
                    } else {
                        showPaymentErrorDialog()
                    }
                }
            }
        }
    }

    /**
     * Dismissing this dialog reloads the order so the screen shows the server's current state.
     */
    private fun showPaymentErrorDialog(){
        CustomIconDialogFragment.newInstance(
            getString(R.string.not_paid_order),
            getString(R.string.not_paid_order_hint),
            R.drawable.grey_smile,
            {
                presenter.loadHistory(orderId)
            }
        ).show(childFragmentManager, "Dialog")
    }

    private var googlePayData: GooglePayData? = null


    /**
     * Only RESULT_OK is handled. The id comes from the result extra, then orderId, then "". The
     * return URL may be null and is passed on as is.
     */
    private fun handleGooglePayResult(resultCode: Int, data: Intent?){
        when (resultCode) {
            Activity.RESULT_OK -> {
                view?.post {
                    view ?: return@post
                    val id = data?.getStringExtra("id") ?: orderId ?: ""
                    val retunUrl = data?.getStringExtra("RETURN_TO")

                    logUnlimited("===HistoryDetailsFragment->handleGooglePayResult->id = $id orderId = $orderId")

                    showProgress()
                    presenter.onGooglePayPayed(id, retunUrl)
                }
            }
        }
    }

    /**
     * Publishes true under HISTORY_DETAILS_FRAGMENT_REQUEST_KEY, then swaps the details for the
     * thank-you page. The close button is hidden, yet its listener is still attached.
     */
    override fun showThankYouPage(){
        binding?.let { binding ->
            setFragmentResult(HISTORY_DETAILS_FRAGMENT_REQUEST_KEY, bundleOf(HISTORY_DETAILS_FRAGMENT_REQUEST_KEY to true))
            binding.toolbar.visibility = View.GONE
            binding.lScroll.visibility = View.GONE
            with(binding.thankYouPage) {
                root.visibility = View.VISIBLE
                close.visibility = View.GONE
                emptyCartHelpBots.visibility = View.VISIBLE
                includeTitleBarOnlyTitle.root.visibility = View.VISIBLE
                includeTitleBarOnlyTitle.titleTv.setText(R.string.thanks_for_order)
                emptyCartInfoTv.text = getString(R.string.thank_you_pay_hint)
                emptyCartInfoTv.alpha = 0.5f
                toHistoryBtn.text = getString(R.string.requests_history)
                close.setOnClickListener {
                    hideThankYouPage()
                }
                toHistoryBtn.onItemClick {
                    hideThankYouPage()
                }
                viber.onSingleClick {
                    startViber(requireContext())
                }
                telegram.onSingleClick {
                    startTelegram(requireContext())
                }
            }
        }
    }

    /**
     * Restores the details view and reloads the order, so the paid state appears.
     */
    private fun hideThankYouPage(){
        binding?.let { binding ->
            binding.thankYouPage.root.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.lScroll.visibility = View.VISIBLE
        }
        presenter.loadHistory(orderId)
    }

    override fun onLiqpayGPayComplete(orderId: String?) {
        logUnlimited("===HistoryDetailsFragment->onLiqpayGPayComplete->")
        // A null order id is sent as "".
        presenter.onGooglePayPayed(orderId ?: "")
    }

    /**
     * Unlike the private overload, dismissing this dialog only logs and does not reload the order.
     */
    override fun showPaymentErrorDialog(orderId: String) {
        CustomIconDialogFragment.newInstance(
            getString(R.string.not_paid_order),
            getString(R.string.not_paid_order_hint),
            R.drawable.grey_smile,
            {
                logUnlimited("===PaymentFragment->showPaymentErrorDialog->dismissCallback")
            }
        ).show(childFragmentManager, "Dialog")
    }


    /**
     * priceS is in hundredths: 1250 / 100.0 is 12.5, shown as "12.5" plus the UAH label.
     */
    private fun formatPrice(priceS: Int) = "${decimalFormat.format(priceS / 100.0)}" +
            "${requireContext().getString(R.string.UAH)}"

    /**
     * Order matters: injection must come before bindView, and binding before loadHistory, so that
     * results reach this view. The "id" argument is preferred over "order", and nothing loads if
     * both are absent.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent().plus(HistoryDetailsModule()).inject(this)
        presenter.bindView(this)
        arguments?.let {
            orderId = it.getString("id", null) ?: it.getString("order", null)
            orderId?.let { id -> presenter.loadHistory(id) }
        }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mReceiver, IntentFilter("NewsUpdateService"));
    }

    private val decimalFormat = DecimalFormat(PRICE_FORMAT)
    private var price = ""
    /**
     * The broadcast must carry a "data" bundle, or the !! throws. Only a broadcast whose "order"
     * equals the current orderId triggers a reload.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val data = intent.getBundleExtra("data")
            val stringExtra = data!!.getString("order")
            if (stringExtra == orderId) {
                presenter.loadHistory(stringExtra)
            }
        }
    }
    /**
     * Silently skipped when Play services report a user-resolvable error; that check shows the
     * resolution dialog instead.
     */
    fun tryGooglePay(){
        if (isGooglePlayServicesAvailable(activity)) {
            requestGooglePayment()
        }
    }

    /**
     * Returns without doing anything if PaymentsUtil gives no request. AutoResolveHelper delivers
     * the outcome to the host activity's onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE,
     * not to this fragment's handler.
     */
    private fun requestGooglePayment() {
        val paymentDataRequestJson: JSONObject =
            PaymentsUtil.getPaymentDataRequest(price.replace(",", "."), googlePayData?.gatewayMerchantId) ?: return
        val request: PaymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        AutoResolveHelper.resolveTask(
            mPaymentsClient.loadPaymentData(request),
            requireActivity(), PaymentFragment.LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }

    /**
     * Returns false only for a user-resolvable error, after showing its dialog. Success, a null
     * activity and errors that cannot be resolved all return true.
     */
    private fun isGooglePlayServicesAvailable(activity: Activity?): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = activity?.let { googleApiAvailability.isGooglePlayServicesAvailable(it) }
        // Only a user-resolvable error blocks the payment; the resolution dialog is shown for it
        if (resultCode != ConnectionResult.SUCCESS && resultCode != null
            && googleApiAvailability.isUserResolvableError(resultCode)) {
            googleApiAvailability.getErrorDialog(
                activity,
                resultCode,
                PaymentFragment.ERROR_CODE
            )?.show()
            return false
        }
        return true
    }


    /**
     * Posted so it runs with a live view; it is dropped if the view is gone. The params are sent
     * to the presenter with the current orderId.
     */
    fun orderWithGPayParams(params: String) {
        view?.post {
            view?:return@post
            logUnlimited("===HistoryDetailsFragment->orderWithGPayParams->orderId = $orderId")
            presenter.sendGooglePayData(orderId,params)
        }
    }


    /**
     * Paired with onResume, so broadcasts are received only while the fragment is resumed.
     */
    override fun onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
        super.onPause()
    }

    /**
     * Registers the same receiver again, matching the unregister in onPause.
     */
    override fun onResume() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mReceiver, IntentFilter("NewsUpdateService"))
        super.onResume()
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String {
        return "Детали истории"
    }

    /**
     * Both progress methods log and delegate to BaseFragment's big progress indicator.
     */
    override fun showProgress() {
        logUnlimited("===HistoryDetailsFragment->showProgress->")
        showBigProgress()
    }

    override fun hideProgress() {
        logUnlimited("===HistoryDetailsFragment->hideProgress->")
        hideBigProgress()
    }

    /**
     * Dagger subcomponent reached through the application component's plus(HistoryDetailsModule())
     * in providePresenter.
     */
    @ActivityScope
    @Subcomponent(modules = [HistoryDetailsModule::class])
    interface HistoryDetailsComponent {

        fun inject(historyDetailsFragment: HistoryDetailsFragment)
    }

    @Module
    class HistoryDetailsModule {
        /**
         * The presenter is activity-scoped, so one instance is shared within that scope.
         */
        @Provides
        @ActivityScope
        fun providePresenter(
            userRepository: UserRepository,
            preferences: ObbevikPreferences,
            cartRepository: CartRepository
        ): HistoryDetailsPresenter {
            return HistoryDetailsPresenter(userRepository, preferences,cartRepository)
        }

    }
}
