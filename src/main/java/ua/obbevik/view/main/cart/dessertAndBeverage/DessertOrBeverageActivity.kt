/*
 * Hosts DessertOrBeverageFragment in the container view and hands it this activity's intent extras
 * as its arguments. The activity has no presenter of its own, so both presenter hooks do nothing.
 * Opening slides the screen in from one side, and leaving by back slides it out the other way.
 */
package ua.obbevik.view.main.cart.dessertAndBeverage

import android.view.LayoutInflater

import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

class DessertOrBeverageActivity : BaseActivity<ActivityWithFagmentBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(ActivityWithFagmentBinding.inflate(inflater))
    }

    override fun providePresenter() = Unit

    override fun unbindPresenter() = Unit

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = DessertOrBeverageFragment()
        // Extras are copied before the transaction, so the fragment has its arguments as soon as
        // it is attached; with no extras the arguments stay null.
        intent?.let { fragment.arguments = it.extras }
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()

        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the reversed slide replaces the default animation of the closing
        // transition.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
    }
}
