/*
 * Shows the confidentiality terms screen by putting a TermsFragment into a layout with a toolbar
 * and a container. It also styles the header and title and wires the back arrow. No presenter is
 * used, so the presenter hooks do nothing.
 */
package ua.obbevik.view.terms

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityToolbarFragmentBinding

class TermsActivity : BaseActivity<ActivityToolbarFragmentBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityToolbarFragmentBinding.inflate(inflater)
    }

    override fun providePresenter() {
        //no op
    }

    override fun ActivityToolbarFragmentBinding.setupLayout() {
        findViewById<View>(R.id.toolbar).setPadding(0, 0, 0, 0)
        findViewById<View>(R.id.header).setPadding(0, 50, 0, 0)

        val termsFragment = TermsFragment()

        // The fragment gets the activity's launch extras as its arguments; if the intent has no
        // extras, the arguments are null.
        if (intent != null)
            termsFragment.arguments = intent.extras

        // Content is laid out behind the status bar, so the header's 50-pixel top padding keeps it
        // clear.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        findViewById<TextView>(R.id.title_tv).setText(R.string.confidentiality_terms)

        findViewById<ImageView>(R.id.back_arrow_iv).setOnClickListener { onBackPressed() }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, termsFragment)
            .commit()

        setAnimationOn()
    }

    override fun unbindPresenter() {
        //no op
    }
}
