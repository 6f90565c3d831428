/*
 * Shows the shop list during checkout. On setup it injects its presenter through a subcomponent,
 * binds itself and requests city-dependent shops. The presenter pushes the list into the adapter.
 * Tapping a row saves the shop to checkout memory, sets RESULT_OK on the host activity and closes
 * it.
 */
package ua.obbevik.view.main.cart.checkout.shop_selection

import android.app.Activity
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import javax.inject.Inject

import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.databinding.ShopSelectionLayoutBinding
import ua.obbevik.domain.beans.FaveShopBean
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class ShopSelectionFragment : BaseFragment<ShopSelectionLayoutBinding>(), ShopSelectionContract.ShopSelectionView {

    private var adapter: ShopSelectionAdapter? = null

    @Inject
    lateinit var presenter: ShopSelectionPresenter

    override fun getScreenTagForStatistic(): String =
        "Выбор магазина"

    /**
     * Injection must come before bindView, because presenter is lateinit and would throw if used
     * first. Passing true asks the repository for city-dependent shops.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent()
            .plus(ShopSelectionModule())
            .inject(this)

        presenter.bindView(this)
        presenter.loadShops(true)
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ShopSelectionLayoutBinding.inflate(inflater)
    }

    override fun ShopSelectionLayoutBinding.setupLayout() {
        backArrow.onSingleClick {
            requireActivity().onBackPressed()
        }

        adapter = ShopSelectionAdapter().apply {
            // A null item saves nothing, but the activity is still marked RESULT_OK and closed.
            setItemClickInterface {
                it?.let {
                    presenter.saveShop(it)
                }
                // The result is set before going back, so it is attached when the activity
                // finishes.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().onBackPressed()
            }
        }

        binding?.apply {
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.setHasFixedSize(false)
            recycler.isNestedScrollingEnabled = false
        }
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    /**
     * Requires setupLayout to have created the adapter first, otherwise the !! throws.
     */
    override fun passShopsToView(shops: List<FaveShopBean>) {
        adapter!!.setData(shops)
    }

    /**
     * Each providePresenter call builds a new subcomponent, so the ActivityScope presenter is
     * shared only within that one injection.
     */
    @Subcomponent(modules = [ShopSelectionModule::class])
    @ActivityScope
    interface ShopSelectionComponent {
        fun inject(fragment: ShopSelectionFragment)
    }

    @Module
    class ShopSelectionModule {
        /**
         * Builds the presenter by hand from the graph's repository and preferences.
         */
        @Provides
        @ActivityScope
        fun providePresenter(
            checkOutMemoryRepository: CheckOutMemoryRepository,
            repository: UserRepository,
            preferences: ObbevikPreferences
        ): ShopSelectionPresenter {
            return ShopSelectionPresenter(checkOutMemoryRepository, repository, preferences)
        }
    }
}
