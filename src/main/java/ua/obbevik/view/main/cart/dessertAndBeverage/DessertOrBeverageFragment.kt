/*
 * Shows desserts and beverages in a list backed by AdditiveAdapter and lets the user pick counts
 * to add to the cart. providePresenter injects the presenter through a Dagger subcomponent, binds
 * this view and observes the dish LiveData. Each emission first loads the dishes into the adapter
 * and then asks for cart counts, which come back through populateCountDishFromCart. So counts are
 * always applied after the list they belong to. The add button hands the adapter's cart data to
 * the presenter and then leaves the screen.
 */
package ua.obbevik.view.main.cart.dessertAndBeverage

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import javax.inject.Inject

import ua.obbevik.R
import ua.obbevik.adapters.AdditiveAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.custom.DishSimple
import ua.obbevik.databinding.AdditiveFragmentBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeverageContract.DessertAndBeverageView

class DessertOrBeverageFragment : BaseFragment<AdditiveFragmentBinding>(), DessertAndBeverageView {

    @Inject
    lateinit var presenter: DessertOrBeveragePresenter

    /**
     * Stays null until initAdapter runs, so every use goes through a safe call.
     */
    private var additiveAdapter: AdditiveAdapter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(AdditiveFragmentBinding.inflate(inflater))
    }

    override fun AdditiveFragmentBinding.setupLayout() {
        with(includeTitleBarOnlyTitle) {
            titleTv.text = getString(R.string.beverage_or_dessert)
            clearTv.text = getString(R.string.clear)
            // Clear only resets choices held in the adapter; nothing reaches the cart until the
            // add button is pressed.
            clearTv.onSingleClick { additiveAdapter?.clearAllChecked() }
            backArrowIv.onSingleClick { requireActivity().onBackPressed() }
            dividerV.visibility = View.GONE
        }
        addCb.text = getString(R.string.add_to_order)
        // The cart write runs asynchronously and is not awaited; the screen closes right away. If
        // the adapter returns no cart data, nothing is written but the screen still closes.
        addCb.onItemClick {
            additiveAdapter?.getCartData()?.let { cartData ->
                presenter.updateCartData(cartData)
            }
            activity?.onBackPressed()
        }
        initAdapter()
    }

    private fun initAdapter() {
        // If the binding is gone, no adapter is created and the later adapter calls do nothing.
        binding?.run {
            setDivider()
            additiveAdapter = AdditiveAdapter()
            dessertAndBeverageRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            dessertAndBeverageRv.adapter = additiveAdapter
        }
    }

    private fun setDivider() {
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.dotted_divider)?.apply {
            dividerItemDecoration.setDrawable(this)
        }
        binding?.dessertAndBeverageRv?.addItemDecoration(dividerItemDecoration)
    }

    private fun populateDishes(dishes: List<DishSimple>) {
        additiveAdapter?.setData(dishes)
    }

    override fun populateCountDishFromCart(cardItems: SparseIntArray) {
        additiveAdapter?.setCartData(cardItems)
    }

    /**
     * Injection must come first because bindView and fetchDishes use the injected presenter. The
     * fragment is the lifecycle owner, so updates arrive only while it is started. Each new list
     * triggers a fresh count query.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent()
                .plus(DessertAndBeverageModule())
                .inject(this)
        presenter.bindView(this)
        presenter.fetchDishes().observe(this, Observer { dishes ->
            populateDishes(dishes)
            presenter.fetchCountFromCart()
        })
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }


    /**
     * Name under which this screen is reported in statistics.
     */
    override fun getScreenTagForStatistic() = "Десерты и напитки"

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun displayDbErrorDialog() {
    }

    /**
     * Builds the presenter from the two repositories; ActivityScope makes it a single instance
     * within one subcomponent.
     */
    @Module
    class DessertAndBeverageModule {
        @Provides
        @ActivityScope
        fun providePresenter(productRepository: ProductRepository,
                             cartRepository: CartRepository) = DessertOrBeveragePresenter(productRepository, cartRepository)
    }

    /**
     * Created through plus on the application component, which supplies the repositories this
     * module needs.
     */
    @Subcomponent(modules = [DessertAndBeverageModule::class])
    @ActivityScope
    interface DessertAndBeverageComponent {
        fun inject(fragment: DessertOrBeverageFragment)
    }

}
