/*
 * Shell activity on the shared one-container layout. After placing the fragment, it calls
 * setAnimationOn. It holds no presenter, so both presenter hooks are empty.
 */
package ua.obbevik.view.otp_check

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

/**
 * Hosts OtpCheckFragment in R.id.container. The extras "phone number" and "otp event" become the
 * fragment's arguments.
 */
class OtpCheckActivity : BaseActivity<ActivityWithFagmentBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = OtpCheckFragment()
        // The fragment reads "phone number" and "otp event" from these arguments; missing extras
        // leave them null.
        intent?.let { fragment.arguments = it.extras }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
        setAnimationOn()
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }
}
