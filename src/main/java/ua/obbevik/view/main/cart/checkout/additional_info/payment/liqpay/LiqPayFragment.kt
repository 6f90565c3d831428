/*
 * Shows the LiqPay checkout page for one order in a WebView and returns the result to the hosting
 * activity. setupLayout reads the arguments; providePresenter then injects the presenter and asks
 * it for signed payment data for id, so id must already be set at that point. The presenter
 * answers through startLiqPay, which posts data and signature to the checkout URL. Back presses
 * and redirects either finish the activity with the order id at once or, when the status flag is
 * set, request the payment status, whose answer arrives in handlePaymentStatus and becomes the
 * activity result.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

import javax.inject.Inject

import ua.obbevik.core.BaseActivity
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.beans.liqpay.LiqpayBeans
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.databinding.LiqpayFragmentBinding
import ua.obbevik.domain.beans.LiqpayPaymentStatusData
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class LiqPayFragment : BaseFragment<LiqpayFragmentBinding>(), LiqPayContract.LiqPayView {
    /**
     * Set by the LiqPayComponent injection in providePresenter and null before it, hence the safe
     * calls.
     */
    @set:Inject
    protected var presenter: LiqPayPresenter? = null
    private var id: Int = 0
    private var price: Double = 0.toDouble()
    /**
     * When true, leaving the page waits for a server status check instead of finishing straight
     * away.
     */
    private var isNeedToGetStatus: Boolean = false
    private val LIQPAY_BASE_URL = "https://www.liqpay.ua/api/3/checkout"

    override fun getScreenTagForStatistic(): String = "Оплата LiqPay"

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = LiqpayFragmentBinding.inflate(inflater)
    }

    override fun LiqpayFragmentBinding.setupLayout() {
        // Progress is shown only when arguments exist; it is hidden when the presenter delivers
        // data or errors, or when a page finishes loading.
        arguments?.let {
            showProgress()
            id = it.getInt(LiqPayFragment.ORDER_ID)
            price = it.getDouble(LiqPayFragment.PRICE)
            isNeedToGetStatus = it.getBoolean(LiqPayFragment.IS_NEED_GET_STATUS)
        }

        backArrow.onSingleClick { onBackClick() }
    }

    override fun providePresenter() {
        // Each call builds a fresh subcomponent, so the ActivityScope presenter lives for this
        // fragment instance only; binding happens before the request so the callbacks find a view.
        Injector.getApplicationComponent().plus(LiqPayModule()).inject(this)
        presenter?.bindView(this)
        presenter?.getLiqPayData(id)
    }

    override fun unbindPresenter() {
        presenter?.unbindView(this)
    }

    /**
     * With the status flag set, finishing is left to handlePaymentStatus; otherwise the result
     * carries only the Int order id and no PAYMENT_STATUS extra.
     */
    protected fun onBackClick() {
        if (isNeedToGetStatus)
            presenter?.getLiqpayPaymentStatus(id)
        else {
            val returnIntent = Intent()
            returnIntent.putExtra(LiqPayFragment.ORDER_ID, id)
            requireActivity().setResult(RESULT_OK, returnIntent)
            requireActivity().finish()
        }
    }

    override fun startLiqPay(liqpayBeans: LiqpayBeans) {
        binding?.also { binding ->  
            baseActivity?.setOnBackPressedInterface(object : BaseActivity.OnBackPressedInterface {
                override fun onBackPressed() {
                    if (binding.webView.canGoBack())
                        binding.webView.goBack()
                    else
                        onBackClick()
                }
            })

            binding.webView.settings.javaScriptEnabled = true

            val data: String
            val postedData: String
            val signature: String
            try {
                data = liqpayBeans.data
                signature = liqpayBeans.signature
                // Each value is URL-encoded so characters such as '&' or '=' inside it cannot
                // split the form fields; UTF-8 is a charset every Java platform must support, so
                // the catch is not expected to run.
                postedData = String.format(
                    Locale.US, "data=%1\$s&signature=%2\$s",
                    URLEncoder.encode(data, "UTF-8"), URLEncoder.encode(signature, "UTF-8")
                )
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }

            binding.webView.webViewClient = object : WebViewClient() {

                // Returning true stops the WebView from navigating on its own: each URL is either
                // stopped or loaded explicitly. Without the status flag a URL containing serverUrl
                // is stopped; with it, a URL containing resultUrl is stopped and triggers the
                // status request.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (!isNeedToGetStatus) {
                        if (url.contains(liqpayBeans.params.serverUrl))
                            view.stopLoading()
                        else view.loadUrl(url)
                    } else {
                        if (url.contains(liqpayBeans.params.resultUrl)) {
                            view.stopLoading()
                            presenter?.getLiqpayPaymentStatus(id)
                        } else view.loadUrl(url)
                    }

                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // Pages can finish after the fragment is no longer active, so progress is only
                    // touched while it is.
                    if (isActive())
                        hideProgress()
                }
            }

            // postUrl sends a POST whose body is these bytes; Kotlin's toByteArray encodes as
            // UTF-8.
            binding.webView.postUrl(LIQPAY_BASE_URL, postedData.toByteArray())
        }
    }

    override fun handlePaymentStatus(paymentStatusData: LiqpayPaymentStatusData) {
        val returnIntent = Intent()

        // Here ORDER_ID holds paymentStatusData.id as a Serializable, while onBackClick stores an
        // Int, so a reader of the result must expect either form.
        returnIntent.putExtra(LiqPayFragment.ORDER_ID, paymentStatusData.id as Serializable?)
        returnIntent.putExtra(LiqPayFragment.PAYMENT_STATUS, paymentStatusData.status)
        requireActivity().setResult(RESULT_OK, returnIntent)
        requireActivity().finish()
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    @Module
    class LiqPayModule {

        /**
         * Within one LiqPayComponent the scope makes this return the same presenter instance.
         */
        @Provides
        @ActivityScope
        fun providePresenter(
            cartRepository: CartRepository,
            userRepository: UserRepository
        ): LiqPayPresenter {
            return LiqPayPresenter(cartRepository, userRepository)
        }
    }

    @Subcomponent(modules = arrayOf(LiqPayModule::class))
    @ActivityScope
    interface LiqPayComponent {
        fun inject(fragment: LiqPayFragment)
    }

    companion object {
        /**
         * These keys are shared by the intent extras, the fragment arguments and the result
         * intent.
         */
        const val ORDER_ID = "order id"
        const val IS_NEED_GET_STATUS = "is_need_get_status"
        const val PRICE = "price"
        const val PAYMENT_STATUS = "payment_status"
    }
}
