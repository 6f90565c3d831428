/*
 * Shows a past order's totals and lets the user pick a new payment method for it. It then either
 * resubmits the order through the presenter or returns the chosen online method to the calling
 * screen. providePresenter injects the presenter through a Dagger subcomponent, binds this view,
 * requests payment methods and, when an "id" extra is present, loads that order. The presenter
 * answers through passDataToView and passPaymentMethodToView. The selected method is kept in the
 * presenter via setPaymentType, which the continue button reads. The continue, Google Pay and
 * completion paths set RESULT_OK with a string under "change payment result key" and finish.
 */
package ua.obbevik.view.main.profile.history.recheckout

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.text.DecimalFormat
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.adapters.PaymentTypeAdapter
import ua.obbevik.core.BaseActivity
import ua.obbevik.custom.view.ProgressBarAnimation
import ua.obbevik.custom.view.custom_allerts.dialogs.NetworkDisableDialogFragment
import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.databinding.RecheckoutLayoutBinding
import ua.obbevik.domain.beans.history.HistoryItem
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class RecheckoutActivity : BaseActivity<RecheckoutLayoutBinding>(), RecheckoutContract.RecheckoutView {

    /**
     * Injected in providePresenter; the click handlers read it, so injection must have happened
     * before any click.
     */
    @Inject
    lateinit var presenter: RecheckoutPresenter
    private val paymentTypeAdapter = PaymentTypeAdapter()
    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.0 prints as 12 and 123.45 stays
     * 123.45.
     */
    private val decimalFormat = DecimalFormat("#.##")
    /**
     * Holds the "id" extra, which is an empty string when the extra is missing; if still null at
     * send time, an empty string is sent.
     */
    private var orderId: String? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = RecheckoutLayoutBinding.inflate(inflater)
    }

    override fun RecheckoutLayoutBinding.setupLayout() {
        // The first step bar appears full at once, and only the second bar animates from 0 to 100.
        checkoutProgress.checkoutProgress1.setProgress(100)
        val checkoutProgressAnimation2 =
            ProgressBarAnimation(checkoutProgress.checkoutProgress2, 0f, 100f)
        checkoutProgressAnimation2.duration = BundleConsts.PROGRESS_DURATION
        checkoutProgress.checkoutProgress2.startAnimation(checkoutProgressAnimation2)


        backArrow.setOnClickListener { onBackClick() }
        continueBtn.setLoading(false)
        continueBtn.setOrange()
        continueBtn.setText(getString(R.string.send_order))
        continueBtn.onItemClick {
            // Offline card and cash are settled by resubmitting the order with the backSelection
            // text. Any other selection, including none, hands "liqpay" back to the caller
            // instead.
            if (presenter.selectedPaymentMethods?.type == "offline_card" || presenter.selectedPaymentMethods?.type == "cash")
                presenter.recheckoutOrder(
                    orderId ?: "",
                    backSelection.text
                )
            else {
                val intent = Intent()
                intent.putExtra("change payment result key", "liqpay")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        backSelection.setContent(R.drawable.wallet, "", getString(R.string.summ_for_back), "")
        backSelection.setInputType("visible password")
        // Returns a separate result value for Google Pay; onPaymentTypeChanged shows this button
        // only while liqpay is selected.
        googlePayBtn.root.onSingleClick {
            val intent = Intent()
            intent.putExtra("change payment result key", "liqpay_google_pay")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(RecheckoutModule()).inject(this)
        presenter.bindView(this)
        presenter.getPaymentMethods()
        // A missing extra becomes an empty id, and then no history request is made.
        val id = intent.getStringExtra("id") ?: ""
        orderId = id
        if (id.isNotEmpty())
            presenter.loadHistory(id)
    }

    override fun passDataToView(historyItem: HistoryItem?) {
        binding?.run {
            // A null item leaves every field untouched.
            historyItem ?: return
            historyItem.itemsPrice?.let {
                // Item and total prices arrive as text with a trailing ",00" removed, so "150,00"
                // shows as "150" followed by the currency string.
                orderPriceTv.text = it.replace(",00", "") + getString(R.string.UAH)
            }
            historyItem.price?.let {
                totalPrice.text = it.replace(",00", "") + getString(R.string.UAH)
            }
            // Bonuses and delivery are integer hundredths formatted by formatPrice; a missing
            // delivery price shows as 0.
            bonusesPriceTv.text = formatPrice(historyItem.bonuses)
            // Discount always shows two decimals, unlike the other amounts.
            paymentSaleTv.text = "%.2f".format(historyItem.discount) + getString(R.string.UAH)
            deliveryPriceTv.text = formatPrice(historyItem.deliveryPrice ?: 0)

            // A non-empty comment shows the block with its text and hides the hint; a null or
            // empty one hides the whole block.
            if (!historyItem.comment.isNullOrEmpty()) {
                commentBlock.visibility = View.VISIBLE
                commentHint.visibility = View.GONE
                comment.visibility = View.VISIBLE
                comment.text = historyItem.comment
            } else
                commentBlock.visibility = View.GONE
        }
    }

    override fun passPaymentMethodToView(methods: List<PaymentMethods>?) {
        methods ?: return
        // The first method becomes the presenter's selection before the list is built, so continue
        // has a selection even without a tap.
        presenter.setPaymentType(methods.first())
        binding?.rvPaymentType?.let {
            paymentTypeAdapter.setData(
                methods.filterNot {
                    it.type == "liqpay_google_pay" || it.type == "portmone_google_pay"
                },
                methods.first().id
            ) { this.onPaymentTypeChanged(it) }
            // Sets button text and visibility for the preselected method.
            onPaymentTypeChanged(methods.first())
            it.adapter = paymentTypeAdapter
        }
    }

    override fun onRecheckoutComplete() {
        val intent = Intent()
        intent.putExtra("change payment result key", "complete_result")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onPaymentTypeChanged(paymentType: PaymentMethods) {
        binding?.run {
            paymentTypeAdapter.setSelectedPayment(paymentType.id)
            // offline_card and cash get the same layout; liqpay also shows the Google Pay button
            // and card logos. Any other type only moves the adapter's highlight, leaving the
            // presenter's selection and the buttons as they were.
            when (paymentType.type) {
                "offline_card" -> {
                    googlePayBtn.root.visibility = View.GONE
                    continueBtn.setText(getString(R.string.accept_string_lagel))
                    presenter.setPaymentType(paymentType)
                    leftBlock.visibility = View.GONE
                    paymentCardsLogos.visibility = View.GONE
                }
                "liqpay" -> {
                    googlePayBtn.root.visibility = View.VISIBLE
                    continueBtn.setText(getString(R.string.pay_with_card))
                    presenter.setPaymentType(paymentType)
                    leftBlock.visibility = View.GONE
                    paymentCardsLogos.visibility = View.VISIBLE
                }
                "cash" -> {
                    googlePayBtn.root.visibility = View.GONE
                    continueBtn.setText(getString(R.string.accept_string_lagel))
                    presenter.setPaymentType(paymentType)
                    leftBlock.visibility = View.GONE
                    paymentCardsLogos.visibility = View.GONE
                }
            }
        }
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun showSessionExpiredError() {}

    override fun isActive(): Boolean {
        return active()
    }

    override fun showNetworkErrorDialog() {
        val dialog: NetworkDisableDialogFragment = NetworkDisableDialogFragment.newInstance()
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "network_disable")
            // Runs the show transaction immediately instead of leaving it queued.
            supportFragmentManager.executePendingTransactions()
        }
    }

    private fun formatPrice(priceS: Int): String {
        // priceS is in hundredths: 2550 becomes 25.5 plus the currency string.
        return decimalFormat.format(priceS.toDouble() / 100) + getString(R.string.UAH)
    }

    /**
     * Activity-scoped subcomponent reached through plus on the application component;
     * providePresenter uses it to inject this activity.
     */
    @Subcomponent(modules = [RecheckoutModule::class])
    @ActivityScope
    interface RecheckoutComponent {
        fun inject(activity: RecheckoutActivity)
    }

    @Module
    class RecheckoutModule {
        @Provides
        @ActivityScope
        fun providePresenter(repository: UserRepository): RecheckoutPresenter {
            return RecheckoutPresenter(
                repository
            )
        }
    }

    fun onBackClick() {
        onBackPressed()
    }
}
