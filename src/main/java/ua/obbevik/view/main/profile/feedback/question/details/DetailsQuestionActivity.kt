/*
 * Shows DetailsQuestionFragment in the container view, handing it this activity's intent extras as
 * its arguments so the stored comment reaches the fragment, and slides the screen out downward
 * when it is closed with back.
 */
package ua.obbevik.view.main.profile.feedback.question.details

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

class DetailsQuestionActivity : BaseActivity<ActivityWithFagmentBinding>() {
    override fun providePresenter() {}
    override fun unbindPresenter() {}

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(ActivityWithFagmentBinding.inflate(inflater))
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = DetailsQuestionFragment()
        intent?.let {
            fragment.arguments = it.extras
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so that this exit animation replaces the default
        // transition of the finishing activity.
        overridePendingTransition(R.anim.not_anim, R.anim.anim_slide_out_bot)
    }
}
