/*
 * Hosts a CategoryViewPagerFragment in the shared fragment container layout and handles top-sheet
 * requests by showing their text in a ToolsSheetsHeader built over the layout's header view.
 */
package ua.obbevik.view.main.home.category

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.ToolsSheetsHeader
import ua.obbevik.databinding.ActivityWithFagmentBinding
import ua.obbevik.view.main.menu.view_pager.CategoryViewPagerFragment

class CategoryActivity: BaseActivity<ActivityWithFagmentBinding>(), ITopSheet {

    /**
     * Set only in setupLayout, so calling openSheet before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolsSheetsHeader :ToolsSheetsHeader

    override fun initViewBinding(inflater: LayoutInflater) {
        val binding = ActivityWithFagmentBinding.inflate(inflater)
        setBinding(binding)
    }

    override fun providePresenter() {
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment: Fragment = CategoryViewPagerFragment()
        intent?.let {
            // The launching intent's extras, which may be null, become the fragment's arguments as
            // they are.
            fragment.arguments = it.extras
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        toolsSheetsHeader = ToolsSheetsHeader(toolsSheetHeader)
    }

    /**
     * Resolves the string resource id to text, then shows it the same way as the String overload.
     */
    override fun openSheet(text: Int) {
        this.showTopSheet(getString(text))
    }

    override fun openSheet(text: String) {
        this.showTopSheet(text)
    }

    override fun unbindPresenter() {
    }

    private fun showTopSheet(text: String){
        toolsSheetsHeader.viewOpen(text)
    }

}
