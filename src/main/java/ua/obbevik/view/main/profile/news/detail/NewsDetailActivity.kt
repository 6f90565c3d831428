/*
 * Hosts the news detail screen: the layout step puts a NewsDetailFragment into the container,
 * handing it the starting Intent's extras as its arguments, and wraps the layout's header view so
 * the fragment can ask, through ITopSheet, for a top sheet with a message.
 */
package ua.obbevik.view.main.profile.news.detail

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.ToolsSheetsHeader
import ua.obbevik.databinding.ActivityWithFagmentBinding

class NewsDetailActivity: BaseActivity<ActivityWithFagmentBinding>(), ITopSheet {
    /**
     * Assigned in setupLayout; calling openSheet before the layout is set up throws, because this
     * lateinit property is still unassigned.
     */
    lateinit var toolsSheetsHeader: ToolsSheetsHeader

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(ActivityWithFagmentBinding.inflate(inflater))
    }

    override fun providePresenter() {}

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = NewsDetailFragment()
        intent?.apply {
            fragment.arguments = extras
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment).commit()
        this@setupLayout.apply {
            toolsSheetsHeader = ToolsSheetsHeader(toolsSheetHeader)
        }
    }

    override fun openSheet(text: Int) {
        showTopSheet(getString(text))
    }

    override fun openSheet(text: String) {
        showTopSheet(text)
    }

    private fun showTopSheet(s: String) {
        toolsSheetsHeader.viewOpen(s)
    }

    override fun unbindPresenter() {
    }
}
