/*
 * Opens the Liqpay redirect URL in a JavaScript-enabled WebView and watches each navigation it
 * requests. The first URL that contains the return-to marker is not loaded. That URL goes back as
 * the activity's RESULT_OK data together with the order id, and the activity finishes.
 * `setupLayout` fills `returnTo` and `orderId` before loading starts, and both `handleRedirect`
 * and `sendResult` read them later from the WebViewClient callback.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay_secure3ds

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.WebFragmentBinding

class Liqpay3DSecureFragment : BaseFragment<WebFragmentBinding>() {

    /**
     * Lateinit, so any use before `setupLayout` has assigned it throws.
     */
    private lateinit var returnTo: String
    private lateinit var orderId: String

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = WebFragmentBinding.inflate(inflater)
    }

    override fun WebFragmentBinding.setupLayout() {
        returnTo = arguments?.getString(Liqpay3DSecureActivity.RETURN_TO) ?: ""
        orderId = arguments?.getString(Liqpay3DSecureActivity.ORDER_ID) ?: ""
        val redirectUrl = arguments?.getString(Liqpay3DSecureActivity.REDIRECT_URL) ?: ""

        webview.settings.javaScriptEnabled = true
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Returning true keeps the WebView from loading the return URL itself; the URL is
                // only handed back to the caller.
                return if (handleRedirect(url)) {
                    sendResult(url)
                    true
                } else {
                    // Any other URL gets the default handling, so the bank pages keep navigating
                    // inside this WebView.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        webview.loadUrl(redirectUrl)
    }

    private fun sendResult(returnToUrl: String) {
        // If the fragment is no longer attached, `activity` is null and no result is set.
        activity?.run {
            setResult(Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(Liqpay3DSecureActivity.ORDER_ID, orderId)
                        putExtra(Liqpay3DSecureActivity.RETURN_TO, returnToUrl)
                    }
            )
            finish()
        }
    }

    private fun handleRedirect(url: String) = url.contains(returnTo)

    override fun getScreenTagForStatistic() = "Liqpay 3D Secure"

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }

}
