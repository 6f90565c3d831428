/*
 * Shows a two-item language list on the city selection layout. Tapping an item changes the app
 * locale and recreates the activity so the new language is applied. A Dagger subcomponent builds
 * the presenter from preferences. providePresenter injects it, binds the view and fills the
 * adapter, passing the presenter's current language alongside the list. setupLayout must run
 * before providePresenter, because the adapter is created there and then dereferenced with !!.
 */
package ua.obbevik.view.main.profile.language_selection

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.CitySelectionFragmentBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.LocaleHelper
import ua.obbevik.tools.onSingleClick

class LangSelectionFragment : BaseFragment<CitySelectionFragmentBinding>(), LangSelectionConract.LangSelectionView {
    @set:Inject
    var presenter: LangSelectionPresenter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CitySelectionFragmentBinding.inflate(inflater)
    }

    override fun CitySelectionFragmentBinding.setupLayout() {
        backArrow.onSingleClick { requireActivity().onBackPressed() }

        // There is no confirm step, because a tap applies the language at once.
        okBtn.visibility = View.GONE

        header.text = getString(R.string.language_selection)

        // The adapter is created here and used later by providePresenter through adapter!!.
        adapter = LangSelectionAdapter()
        adapter!!.setLanguageClickInterface { language ->
            LocaleHelper.changeLanguage(requireContext(), language) // Change locale
            // The activity is recreated so that its views are inflated again under the new locale.
            requireActivity().recreate() // Refresh language change
        }
        cityRecycler.adapter = adapter
        cityRecycler.layoutManager = LinearLayoutManager(requireActivity())
        cityRecycler.setHasFixedSize(false)
        cityRecycler.isNestedScrollingEnabled = false
    }

    private var adapter: LangSelectionAdapter? = null

    override fun getScreenTagForStatistic(): String {
        return "Выбор языка"
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(
            LangSelectionModule(),
        ).inject(this)
        presenter!!.bindView(this)
        // The list holds the language codes "ru" and "uk". The presenter's current language goes
        // with it to the adapter together with the context.
        adapter!!.setData(mutableListOf<String>().apply {
            add("ru")
            add("uk")
        }, presenter!!.currentLanguage, context)
    }

    override fun unbindPresenter() {
        presenter!!.unbindView(this)
    }

    /**
     * These are empty because this screen starts no background work that needs a progress
     * indicator.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * This subcomponent is obtained through plus on the application component, and its inject
     * fills the presenter setter.
     */
    @ActivityScope
    @Subcomponent(modules = [LangSelectionModule::class])
    interface LangSelectionComponent {
        fun inject(fragment: LangSelectionFragment)
    }

    @Module
    class LangSelectionModule {
        @Provides
        @ActivityScope
        fun providePresenter(obbevikPreferences: ObbevikPreferences): LangSelectionPresenter =
            LangSelectionPresenter(obbevikPreferences)
    }
}
