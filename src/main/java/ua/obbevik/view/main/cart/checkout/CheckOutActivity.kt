/*
 * Hosts the checkout navigation graph and shows top-sheet messages through a header view, with
 * back navigation that can be switched off for good. setupLayout must run before openSheet, since
 * both lateinit fields are assigned there and reading them earlier throws.
 */
package ua.obbevik.view.main.cart.checkout

import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.Navigation
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.ToolsSheetsHeader
import ua.obbevik.databinding.CheckoutNavigationBinding

class CheckOutActivity : BaseActivity<CheckoutNavigationBinding>(), ITopSheet {
    override fun providePresenter() {}
    override fun unbindPresenter() {}

    lateinit var navController: NavController
    lateinit var toolsSheetsHeader: ToolsSheetsHeader
    /**
     * Once disableBackPressed clears this, nothing in this class sets it back to true, so every
     * later back press is ignored.
     */
    private var isBackPressedEnabled = true

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CheckoutNavigationBinding.inflate(inflater)
    }

    override fun CheckoutNavigationBinding.setupLayout() {
        navController = Navigation.findNavController(this@CheckOutActivity, R.id.nav_host_fragment)
        toolsSheetsHeader = ToolsSheetsHeader(toolsSheetHeader)
    }

    override fun openSheet(text: Int) {
        // Resolves the string resource id first so both overloads share one display path.
        showTopSheet(getString(text))
    }

    override fun openSheet(text: String) {
        showTopSheet(text)
    }

    private fun showTopSheet(text: String) {
        toolsSheetsHeader.viewOpen(text)
    }

    fun disableBackPressed() {
        isBackPressedEnabled = false
    }

    override fun onBackPressed() {
        if (isBackPressedEnabled) {
            super.onBackPressed()
        }
    }

}
