/*
 * Hosts a single WriteCommentFragment in R.id.container, passing it this activity's intent extras
 * as arguments, and plays a slide-out-to-bottom animation when leaving via back.
 */
package ua.obbevik.view.main.profile.comment.write_comment

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

class WriteCommentActivity : BaseActivity<ActivityWithFagmentBinding>() {

    override fun providePresenter() {
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val writeCommentFragment = WriteCommentFragment().apply {
            // The extras carry the mode flags and prefilled text the fragment reads; with no
            // intent or no extras, the arguments stay null.
            arguments = intent?.extras
        }
        supportFragmentManager
            .beginTransaction().
            replace(R.id.container, writeCommentFragment)
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.not_anim, R.anim.anim_slide_out_bot)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(ActivityWithFagmentBinding.inflate(inflater))
    }

    override fun unbindPresenter() {
    }

}
