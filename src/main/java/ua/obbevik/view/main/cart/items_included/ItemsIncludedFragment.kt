/*
 * Shows the cart's additions as a checkable list and sends the checked ones back to the cart.
 * providePresenter builds a Dagger subcomponent, injects the presenter, binds this view and starts
 * the dish fetch. The presenter answers through passDishes with LiveData that the fragment
 * observes to fill AdditiveAdapter. The add button hands the adapter's cart data to
 * updateCartData, and on success cartWereAdded opens checkout and finishes the host activity two
 * seconds later.
 */
package ua.obbevik.view.main.cart.items_included

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.adapters.AdditiveAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.room.entity.custom.DishSimple
import ua.obbevik.databinding.AdditiveFragmentBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.cart.checkout.CheckOutActivity

class ItemsIncludedFragment : BaseFragment<AdditiveFragmentBinding>(),
    ItemsIncludedContract.DessertAndBeverageView {

    @Inject
    lateinit var presenter: ItemsIncludedPresenter
    private var additiveAdapter: AdditiveAdapter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(AdditiveFragmentBinding.inflate(inflater))
    }

    override fun AdditiveFragmentBinding.setupLayout() {
        with(includeTitleBarOnlyTitle){
            titleTv.setText(R.string.items_included)
            clearTv.setText(R.string.clear)
            // The null-check on the adapter makes a click before initAdapter has run do nothing.
            clearTv.onSingleClick { additiveAdapter?.clearAllChecked() }
            backArrowIv.onSingleClick { activity?.onBackPressed() }
            dividerV.setVisibility(View.GONE)
        }
        addCb.text = getString(R.string.add_to_order)
        // The `!!` relies on initAdapter, called at the end of setupLayout, having created the
        // adapter before the user can tap. The adapter's data is copied into a new mutable list
        // before it goes to the presenter.
        addCb.onItemClick { presenter.updateCartData(additiveAdapter!!.getCartDataList().toMutableList()) }
        initAdapter()
    }

    override fun cartWereAdded() {
        activity?.let { it.startActivity(Intent(it, CheckOutActivity::class.java)) }
        // Finishes the host activity 2000 ms after checkout starts, so going back from checkout
        // does not return here. If the fragment has been detached by then, activity is null and
        // nothing is finished.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.finish()
        }, 2000)
    }

    private fun initAdapter() {
        binding?.let {
            // The divider is added before the adapter is attached. Both steps need a binding, so
            // if there is none, neither runs.
            setDivider()
            additiveAdapter = AdditiveAdapter()
            it.dessertAndBeverageRv.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.dessertAndBeverageRv.adapter = additiveAdapter
        }
    }

    private fun setDivider() {
        binding?.let {
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
            // If the dotted drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.dotted_divider)?.let { res ->
                dividerItemDecoration.setDrawable(res)
            }
            it.dessertAndBeverageRv.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun populateDishes(dishes: MutableList<DishSimple>) {
        additiveAdapter?.setData(dishes)
    }

    /**
     * The order matters: injection must fill presenter before bindView, and the view must be bound
     * before fetchDishes, whose callbacks call view().
     */
    override fun providePresenter() {
        val dessertAndBeverageComponent = Injector
            .getApplicationComponent()
            .plus(ItemsIncludedModule())
        dessertAndBeverageComponent.inject(this)
        presenter.bindView(this)
        presenter.fetchDishes()
    }

    override fun passDishes(ld: MutableLiveData<MutableList<DishSimple>>) {
        // The fragment is the lifecycle owner, so the list is refilled only while the fragment is
        // started, and observation ends when it is destroyed.
        ld.observe(this) {
            populateDishes(it)
        }
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun displayDbErrorDialog() {
    }

    override fun getScreenTagForStatistic(): String = "Товары в комплекте"

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    /**
     * Created through the application component's plus call. With ActivityScope, injections
     * through the same component instance share one presenter.
     */
    @ActivityScope
    @Subcomponent(modules = [ItemsIncludedModule::class])
    interface ItemsIncludedComponent {
        fun inject(fragment: ItemsIncludedFragment)
    }

    @Module
    class ItemsIncludedModule {

        @ActivityScope
        @Provides
        fun providePresenter(
            cartRepository: CartRepository,
            obbevikPreferences: ObbevikPreferences,
            checkOutMemoryRepository: CheckOutMemoryRepository,
        ): ItemsIncludedPresenter =
            ItemsIncludedPresenter(cartRepository, obbevikPreferences, checkOutMemoryRepository)
    }
}
