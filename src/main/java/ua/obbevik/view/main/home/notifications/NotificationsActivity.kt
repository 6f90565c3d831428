/*
 * Shows a NotificationsFragment in the shared fragment container layout; the activity has no
 * presenter of its own, so both presenter hooks are empty.
 */
package ua.obbevik.view.main.home.notifications

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

class NotificationsActivity: BaseActivity<ActivityWithFagmentBinding>() {


    override fun initViewBinding(inflater: LayoutInflater) {
        val binding = ActivityWithFagmentBinding.inflate(inflater)
        setBinding(binding)
    }

    override fun providePresenter() {}

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = NotificationsFragment()
        // replace removes any fragment already in the container before adding this one.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun unbindPresenter() {}


}
