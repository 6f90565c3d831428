/*
 * Hosts a new EditUserFragment in the shared activity layout's container and passes it the
 * launching intent's extras as arguments. The presenter hooks are empty, so this activity binds no
 * presenter of its own.
 */
package ua.obbevik.view.edit_user

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

class EditUserActivity : BaseActivity<ActivityWithFagmentBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = EditUserFragment()
        intent?.let { fragment.arguments = it.extras }
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        setAnimationOn()
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }
}
