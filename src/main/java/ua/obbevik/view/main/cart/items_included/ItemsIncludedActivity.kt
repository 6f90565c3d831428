/*
 * Hosts ItemsIncludedFragment in the shared activity-with-fragment layout, passing it the
 * launching intent's extras as arguments, and slides in from one side on entry and back out the
 * other way when the user goes back.
 */
package ua.obbevik.view.main.cart.items_included

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

class ItemsIncludedActivity : BaseActivity<ActivityWithFagmentBinding>() {

    override fun providePresenter() {
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(ActivityWithFagmentBinding.inflate(inflater))
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment: Fragment = ItemsIncludedFragment()
        intent?.let {
            fragment.arguments = it.extras
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        // Runs right after the fragment commit, so the left-slide pair is the animation for
        // opening this screen.
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Must follow super, which finishes the activity, so the right-slide pair applies to that
        // exit.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
    }

    override fun unbindPresenter() {
    }

}
