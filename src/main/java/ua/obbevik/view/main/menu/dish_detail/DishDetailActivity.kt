/*
 * Hosts a DishViewPagerFragment, forwarding the launch intent's extras to it as arguments. It
 * implements ITopSheet so that child fragments can show messages in a header sheet, either from a
 * string resource or from plain text.
 */
package ua.obbevik.view.main.menu.dish_detail

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.ToolsSheetsHeader
import ua.obbevik.databinding.ActivityWithFagmentBinding
import ua.obbevik.view.main.menu.view_pager.DishViewPagerFragment

class DishDetailActivity : BaseActivity<ActivityWithFagmentBinding>(), ITopSheet {

    lateinit var toolsSheetsHeader: ToolsSheetsHeader
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = DishViewPagerFragment()
        intent?.let {
            // The fragment gets these extras as its arguments.
            fragment.arguments = it.extras
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        // Created in setupLayout, so openSheet can be called only after layout setup.
        toolsSheetsHeader = ToolsSheetsHeader(toolsSheetHeader)

    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }

    override fun openSheet(text: Int) {
        // Resolves the resource id to text and then shows it the same way as a plain string.
        showTopSheet(getString(text))
    }

    override fun openSheet(text: String) {
        showTopSheet(text)
    }

    private fun showTopSheet(message: String) {
        toolsSheetsHeader.viewOpen(message)
    }

}
