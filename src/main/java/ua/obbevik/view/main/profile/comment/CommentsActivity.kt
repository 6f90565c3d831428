/*
 * Hosts a CommentFragment in its container and shows top-sheet messages for it through a
 * ToolsSheetsHeader. Any intent extras are handed to the fragment as its arguments.
 */
package ua.obbevik.view.main.profile.comment

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.ToolsSheetsHeader
import ua.obbevik.databinding.ActivityWithFagmentBinding

class CommentsActivity : BaseActivity<ActivityWithFagmentBinding>(), ITopSheet {
    /**
     * Assigned in setupLayout; calling openSheet before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolsSheetsHeader: ToolsSheetsHeader

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(ActivityWithFagmentBinding.inflate(inflater))
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = CommentFragment()

        if (intent != null) {
            fragment.arguments = intent.extras
        }

        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        toolsSheetsHeader = ToolsSheetsHeader(toolsSheetHeader)
    }

    override fun openSheet(text: Int) {
        toolsSheetsHeader.viewOpen(getString(text))
    }

    override fun openSheet(text: String) {
        toolsSheetsHeader.viewOpen(text)
    }

    /**
     * Left empty because the activity has no presenter of its own; the hosted fragment binds its
     * own.
     */
    override fun providePresenter() {

    }

    override fun unbindPresenter() {

    }
}
