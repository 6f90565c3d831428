/*
 * Hosts CitySelectionFragment in the container view and passes the launching intent's extras on as
 * its arguments, so the mode flags the fragment reads come from whoever started this activity.
 */
package ua.obbevik.view.main.profile.city

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

class CitySelectionActivity : BaseActivity<ActivityWithFagmentBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = CitySelectionFragment()
        intent?.let {
            // When extras is null the fragment has no arguments, and it then treats both flags as
            // false.
            fragment.arguments = it.extras
        }
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }
}
