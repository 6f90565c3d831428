package ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

/**
 * Hosts PaymentTypeFragment, which saves the chosen method and sets RESULT_OK on this activity
 * before closing it.
 */
class PaymentTypeActivity : BaseActivity<ActivityWithFagmentBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PaymentTypeFragment())
            .commit()
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }
}
