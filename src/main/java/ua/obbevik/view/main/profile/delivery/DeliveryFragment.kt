/*
 * Shows delivery details for the saved city. The fragment injects its presenter through the Dagger
 * subcomponent, binds itself and asks for the city. The presenter answers through passCityToView,
 * which fills the title, served and unserved areas, the free-delivery threshold and a fixed list
 * of payment types. setupLayout wires back navigation, a header that fades in on scroll, and the
 * payment list. The adapter is created in setupLayout, so the payment list is filled only if
 * layout setup ran before the result arrives.
 */
package ua.obbevik.view.main.profile.delivery

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.DeliveryLayoutBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class DeliveryFragment: BaseFragment<DeliveryLayoutBinding>(), DeliveryContract.DeliveryView{

    private var adapter: DeliveryAdapter? = null

    @set:Inject
    var presenter: DeliveryPresenter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = DeliveryLayoutBinding.inflate(inflater)
    }


    override fun DeliveryLayoutBinding.setupLayout() {
        backArrow.onSingleClick { requireActivity().onBackPressed() }
        var alpha = 255f
        // Full-opacity black, used as the base colour. Each scroll event replaces its alpha.
        val newColor: Int = ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.black), alpha.toInt())
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            if (scrollView != null) {
                // The header becomes opaque after scrolling 1/3.5 of the measured height. For
                // example, with height 1000 and scrollY 100, the ratio is 0.35 and alpha is about
                // 89.
                val ratio = scrollView.scrollY.toFloat() / scrollView.measuredHeight * 3.5f
                // Ratios of 1 or more are capped so alpha never exceeds 255.
                if (ratio < 1f) {
                    alpha = 255f * ratio
                } else {
                    alpha = 255f
                }
                header.setBackgroundColor(ColorUtils.setAlphaComponent(newColor, alpha.toInt()))
            }
        }
        adapter = DeliveryAdapter()
        paymentRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The list does not scroll on its own, so scrolling is left to the outer scrollView.
        paymentRecycler.isNestedScrollingEnabled = false
        paymentRecycler.setHasFixedSize(false)
        paymentRecycler.adapter = adapter
    }

    override fun getScreenTagForStatistic() = "Способ доставки"

    override fun providePresenter() {
        // Injection must come first so presenter is set. bindView must come before loadCity so the
        // result has a view to reach.
        Injector.getApplicationComponent().plus(DeliveryModule()).inject(this)
        presenter?.bindView(this)
        presenter?.loadCity()
    }

    override fun passCityToView(pair: DeliveryPair) {
        binding?.let { binding ->
            with(binding) {
                // The city name is appended directly after the localized prefix.
                deliveryCityTitle.text = getString(R.string.delivery_by_areas) + "${pair.city.name}"
                regionList.populateView(pair.city.areas)
                // The block is only ever made visible here, never hidden again. Each area is
                // followed by ", " and the substring removes the trailing two characters, so "A,
                // B, " becomes "A, B".
                if (pair.city.unservedAreas.size > 0) {
                    val builder = StringBuilder()
                    builder.append(getString(R.string.no_delivery_holder))
                    pair.city.unservedAreas.forEach {
                        builder.append("$it, ")
                    }
                    noDeliveryBlock.visibility = View.VISIBLE
                    noDeliveryTv.text = builder.substring(0, builder.length - 2)
                }
                val minSum = pair.method.minSumForCheckout
                tvFreeDelivery.visibility = if (minSum != null) View.VISIBLE else View.GONE
                // The minimum sum is divided by 100 for display, so 50000 shows as 500. With no
                // minimum, the line is hidden.
                tvFreeDelivery.text = String.format(getString(R.string.free_delivery_by_price), (minSum
                        ?: Int.MAX_VALUE) / 100)
                // The payment types are fixed resources and do not depend on the loaded pair.
                val list = mutableListOf<String>().apply {
                    add(getString(R.string.payment_type_1))
                    add(getString(R.string.payment_type_2))
                    add(getString(R.string.payment_type_3))
                    add(getString(R.string.payment_type_4))
                }
                adapter?.setData(list)
            }
        }
    }

    override fun unbindPresenter() {
        presenter?.unbindView(this)
    }

    override fun showProgress() = showBigProgress()

    override fun hideProgress() = hideBigProgress()

    //region Dagger 2
    @dagger.Module
    class DeliveryModule {
        // The presenter is scoped to the subcomponent, so each plus(DeliveryModule()) call gets
        // its own presenter.
        @Provides
        @ActivityScope
        fun providePresenter(userRepository: UserRepository, obbevikPreferences: ObbevikPreferences): DeliveryPresenter = DeliveryPresenter(userRepository, obbevikPreferences)
    }

    @ActivityScope
    @Subcomponent(modules = [DeliveryModule::class])
    interface DeliveryComponent {
        fun inject(fragment: DeliveryFragment)
    }
    //endregion
}
