/*
 * Hosts LangSelectionFragment in R.id.container and passes the launching intent's extras to it as
 * fragment arguments. The activity has no presenter of its own, so its presenter hooks are empty.
 */
package ua.obbevik.view.main.profile.language_selection

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

class LanguageSelectionActivity : BaseActivity<ActivityWithFagmentBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment: Fragment = LangSelectionFragment()
        if (intent != null) {
            fragment.arguments = intent.extras
        }

        // replace swaps whatever already sits in the container, so only one fragment is left each
        // time this runs.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .commit()
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }
}
