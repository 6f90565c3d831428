/*
 * Shows the bonus program screen: the layout is inflated into a view binding, the back arrow
 * returns to the previous screen, and a Dagger subcomponent built from BonusModule supplies the
 * presenter. The presenter is injected and bound in providePresenter and released in
 * unbindPresenter, so these two calls must stay paired; progress display does nothing here.
 */
package ua.obbevik.view.main.profile.bonus

import android.view.LayoutInflater
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.BonusFragmentBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class BonusFragment : BaseFragment<BonusFragmentBinding>(), BonusContract.BonusView {

    @Inject
    lateinit var presenter: BonusPresenter

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = BonusFragmentBinding.inflate(inflater)
    }

    override fun BonusFragmentBinding.setupLayout() {
        backArrow.onSingleClick {
            activity?.onBackPressed()
        }
    }

    override fun getScreenTagForStatistic(): String {
        return "Бонусная программа"
    }

    override fun providePresenter() {
        // Injection has to come before bindView, because presenter is lateinit and reading it
        // earlier throws.
        Injector.getApplicationComponent().plus(BonusModule()).inject(this)
        presenter.bindView(this)
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    @Module
    class BonusModule {

        /**
         * ActivityScope ties the presenter to this subcomponent, so each plus(BonusModule()) call
         * builds a fresh one.
         */
        @ActivityScope
        @Provides
        fun providePresenter(userRepository: UserRepository, obbevikPreferences: ObbevikPreferences): BonusPresenter {
            return BonusPresenter(userRepository, obbevikPreferences)
        }

    }

    @ActivityScope
    @Subcomponent(modules = [(BonusModule::class)])
    interface BonusComponent {
        fun inject(fragment: BonusFragment)
    }

}
