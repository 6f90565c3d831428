/*
 * Shell activity that inflates the shared one-container layout. It places a new
 * IngredientFilterFragment there and has no presenter of its own.
 */
package ua.obbevik.view.main.menu.ingredient_filter

import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityWithFagmentBinding

/**
 * Hosts IngredientFilterFragment. The "id_category" extra becomes its argument, and the fragment
 * returns the checked names under "ingredients".
 */
class IngredientFilterActivity : BaseActivity<ActivityWithFagmentBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        val fragment = IngredientFilterFragment()
        // The extras pass through unchanged, so the fragment reads exactly the keys the caller put
        // in. Without extras, the arguments stay null.
        intent?.let { fragment.arguments = it.extras }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * Empty because the fragment owns whatever presenter the screen uses.
     */
    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }
}
