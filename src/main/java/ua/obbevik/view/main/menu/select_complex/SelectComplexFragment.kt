/*
 * Shows a two-column grid of modifier entries for one dish and, on "next", stores the dish with
 * the chosen modifier in the cart. The dish id comes from the "id_dish" argument. providePresenter
 * injects the presenter through a Dagger subcomponent, binds this view and observes
 * fetchComplexes(idDish), pushing each emitted list into the adapter. Users who are not logged in
 * are sent to phone entry instead. After the cart update, a MainActivity host shows a top sheet
 * message, while any other host gets RESULT_OK, and then the screen closes.
 */
package ua.obbevik.view.main.menu.select_complex

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.adapters.SelectComplexAdapter
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.ITopSheet
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.ModifierEntity
import ua.obbevik.databinding.SelectComplexFragmentBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.StatisticsTool
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity

class SelectComplexFragment : BaseFragment<SelectComplexFragmentBinding>(),
    SelectComplexContract.SelectComplexView {

    @Inject
    lateinit var presenter: SelectComplexPresenter
    private lateinit var complexAdapter: SelectComplexAdapter
    /**
     * Starts at 0 and becomes -1 when arguments exist but lack "id_dish". The value is passed
     * unchanged to both the fetch and the cart update.
     */
    private var idDish: Int = 0

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = SelectComplexFragmentBinding.inflate(inflater)
    }

    override fun SelectComplexFragmentBinding.setupLayout() {
        titleBarLayout.backArrowIv.onSingleClick { requireActivity().onBackPressed() }
        arguments?.let {
            idDish = it.getInt("id_dish", -1)
        }
        titleBarLayout.titleTv.setText(R.string.select_product)
        val nextString = getString(R.string.next)
        nextCb.text = nextString
        nextCb.onItemClick {
            // The adapter's last chosen modifier id is what gets saved with the dish.
            if (presenter.isLogged()) {
                presenter.updateDishInCart(idDish, complexAdapter.getLastIdModifier())
                when (val activity = baseActivity) {
                    is MainActivity -> {
                        val addedToCartString = getString(R.string.goods_were_added_to_cart)
                        openSheet(activity, addedToCartString)
                    }
                    else -> {
                        requireActivity().setResult(Activity.RESULT_OK)
                    }
                }
                // Both branches close the screen after the cart update.
                requireActivity().onBackPressed()
            } else {
                // Only the phone entry screen is opened. This screen stays in place, so the user
                // can come back and press next again.
                val intent = Intent(requireActivity(), PhoneEnterActivity::class.java)
                startActivity(intent)
            }
        }
        initAdapters()
    }

    override fun getScreenTagForStatistic(): String {
        return "Компановка комплексного обеда"
    }

    private fun openSheet(mainActivity: BaseActivity<*>?, text: String) {
        (mainActivity as ITopSheet).openSheet(text)
    }

    private fun initAdapters() {
        // Two columns per row.
        val lm = GridLayoutManager(requireContext(), 2)
        // Dividers in both orientations separate grid cells on every side.
        setDivider(DividerItemDecoration.HORIZONTAL)
        setDivider(DividerItemDecoration.VERTICAL)
        complexAdapter = SelectComplexAdapter()
        // With a null binding the adapter is still created but never attached to the list.
        binding?.apply {
            complexRv.setHasFixedSize(true)
            complexRv.layoutManager = lm
            complexRv.adapter = complexAdapter
        }
    }

    private fun setDivider(dividerOrientation: Int) {
        val divider = DividerItemDecoration(requireContext(), dividerOrientation)
        // If the drawable can't be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.dotted_divider)
            ?.let { divider.setDrawable(it) }
        binding?.complexRv?.addItemDecoration(divider)
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(SelectComplexModule()).inject(this)
        presenter.bindView(this)
        // Observation is tied to this fragment's lifecycle. Each emission replaces the whole
        // adapter data set.
        presenter.fetchComplexes(idDish).observe(this) {
            populateComplexes(it)
        }
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun populateComplexes(complexes: List<ModifierEntity>) {
        complexAdapter.setData(complexes)
    }

    /**
     * Created by plus(SelectComplexModule()) on the application component. It shares ActivityScope
     * with the presenter provider, so one injection gets one presenter.
     */
    @ActivityScope
    @Subcomponent(modules = [SelectComplexModule::class])
    interface SelectComplexComponent {
        fun inject(fragment: SelectComplexFragment)
    }

    @Module
    class SelectComplexModule {
        /**
         * Builds the presenter from four dependencies supplied by the parent component.
         */
        @Provides
        @ActivityScope
        fun providePresenter(
            productRepository: ProductRepository,
            cartRepository: CartRepository,
            obbevikPreferences: ObbevikPreferences,
            statisticsTool: StatisticsTool
        ): SelectComplexPresenter {
            return SelectComplexPresenter(
                productRepository,
                cartRepository,
                obbevikPreferences,
                statisticsTool
            )
        }
    }

}
