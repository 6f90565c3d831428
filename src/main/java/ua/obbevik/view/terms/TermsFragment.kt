package ua.obbevik.view.terms

import android.view.LayoutInflater
import android.webkit.WebViewClient
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.WebLayoutBinding

/**
 * Shows the page given in the "url string" argument. Links open inside the same web view.
 */
class TermsFragment : BaseFragment<WebLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = WebLayoutBinding.inflate(inflater)
    }

    override fun WebLayoutBinding.setupLayout() {
        webView.webViewClient = WebViewClient()
        webView.loadUrl(arguments?.getString("url string") ?: "")
    }

    override fun getScreenTagForStatistic() = "Условия использования"

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }
}
