/*
 * A WebView that runs the 3-D Secure step. `start3DAuth` posts MD, PaReq and TermUrl as a form to
 * the ACS URL, and the WebViewClient installed by every constructor watches navigations. A URL
 * containing `CHECKED_REDIRECTION_URL` is intercepted instead of loaded, and its status and id
 * query parameters go to the listener's `onPayed`. Each page start reports `paymentAuthStarted`.
 * Call `setAuthListener` before `start3DAuth`, since callbacks that arrive while `authListener` is
 * null are dropped.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.portmone_secure3ds

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLEncoder

class Payment3DSecureVerificationView : WebView {

    /**
     * Matched as a substring anywhere in the full URL string, query included.
     */
    private val CHECKED_REDIRECTION_URL = "mobile/3d_secure/submit"
    private var authListener: Payment3DSecureListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * MD, PaReq and TermUrl are posted to the ACS page as a form. Exceptions from postUrl are
     * reported as paymentError and are not rethrown.
     */
    fun start3DAuth(acsUrl: String, md: String, paReq: String, termUrl: String) {
        try {
            postUrl(acsUrl, preparationPostData(md, paReq, termUrl).toByteArray())
        } catch (e: Exception) {
            authListener?.paymentError()
        }

    }

    /**
     * MD and PaReq are URL-encoded and TermUrl is appended as is; for example md "a b" and pareq
     * "x=y" give "MD=a+b&PaReq=x%3Dy&TermUrl=…".
     */
    private fun preparationPostData(md: String, pareq: String, termUrl: String): String =
        "MD=${URLEncoder.encode(md, Charsets.UTF_8.name())}&" +
                "PaReq=${URLEncoder.encode(pareq, Charsets.UTF_8.name())}&" +
                "TermUrl=$termUrl"

    fun setAuthListener(authListener: Payment3DSecureListener) {
        this.authListener = authListener
    }

    private fun initView(context: Context) {

        settings.javaScriptEnabled = true

        webViewClient = object : WebViewClient() {
            // Both `shouldOverrideUrlLoading` overloads are overridden: the request-based one and
            // the older string-based one route through the same check and handler.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return when {
                    this@Payment3DSecureVerificationView.shouldHandleRedirection(request.url) -> {
                        handleRedirectionData(request.url)
                        // True stops the WebView from loading the intercepted URL.
                        true
                    }
                    else -> super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                return when {
                    this@Payment3DSecureVerificationView.shouldHandleRedirection(uri) -> {
                        handleRedirectionData(uri)
                        true
                    }
                    else -> super.shouldOverrideUrlLoading(view, url)
                }
            }

            // Fires for every page start, including the initial ACS page and each later redirect.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                authListener?.paymentAuthStarted()
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    private fun handleRedirectionData(uri: Uri) {
        // A missing query parameter is passed on as an empty string rather than null.
        authListener?.onPayed(
                uri.getQueryParameter(Portmone3DSecureActivity.STATUS) ?: "",
                uri.getQueryParameter(Portmone3DSecureActivity.ID) ?: ""
        )
    }

    private fun shouldHandleRedirection(redirectionUri: Uri): Boolean =
        redirectionUri.toString().contains(CHECKED_REDIRECTION_URL)

}
