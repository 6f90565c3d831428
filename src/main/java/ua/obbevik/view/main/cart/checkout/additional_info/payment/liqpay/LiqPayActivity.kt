/*
 * Hosts LiqPayFragment in R.id.container and passes the launching intent's extras to it as
 * arguments, so the order id, price and status flag reach the fragment; the presenter hooks stay
 * empty because the fragment injects and binds its own presenter.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay

import android.view.LayoutInflater

import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.ActivityWithFagmentBinding
import ua.obbevik.databinding.LiqpayFragmentBinding

class LiqPayActivity : BaseActivity<ActivityWithFagmentBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment: BaseFragment<LiqpayFragmentBinding> = LiqPayFragment()
        // When the intent has no extras the fragment gets null arguments, skips reading them and
        // keeps id 0.
        intent?.let { fragment.arguments = it.extras }

        supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .commit()
    }

    override fun providePresenter() {

    }

    override fun unbindPresenter() {

    }

}
