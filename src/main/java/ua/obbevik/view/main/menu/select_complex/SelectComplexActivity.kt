/*
 * Hosts the select-complex screen: it inflates a layout holding a container view and puts a
 * SelectComplexFragment into it. It has no presenter, so the presenter hooks are left empty.
 */
package ua.obbevik.view.main.menu.select_complex

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

class SelectComplexActivity : BaseActivity<ActivityWithFagmentBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun providePresenter() {
        // No need
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val selectComplexFragment = SelectComplexFragment()
        // The launching intent's extras, including any "id_dish", become the fragment's arguments.
        intent?.let {
            selectComplexFragment.arguments = it.extras
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, selectComplexFragment)
            .commit()
    }

    override fun unbindPresenter() {
        // No need
    }
}
