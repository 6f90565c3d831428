/*
 * Hosts a ShopsFragment in a single-container layout and passes the launching intent's extras to
 * it as arguments. The activity has no presenter, so both presenter hooks are empty.
 */
package ua.obbevik.view.main.cart.checkout.shop_selection

import android.view.LayoutInflater

import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding
import ua.obbevik.view.main.shops.ShopsFragment

class ShopSelectionActivity : BaseActivity<ActivityWithFagmentBinding>() {
    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = ShopsFragment()
        // With a null intent, the fragment gets no arguments.
        intent?.let {
            fragment.arguments = it.extras
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

}
