/*
 * Lists the payment methods supplied by `PaymentTypePresenter`. On a tap it saves the chosen
 * method, sets RESULT_OK and leaves the screen through back navigation. `providePresenter` builds
 * a Dagger subcomponent from `PaymentTypeModule`, injects the presenter, binds this view, loads
 * the methods and calls `removePortmone` on them. It then passes the list and the current choice
 * to the adapter. The adapter is created in `setupLayout`; if `providePresenter` ran first,
 * `adapter` would still be null and `setData` would be skipped.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.databinding.PaymentTypeLayoutBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick
import ua.obbevik.tools.google_pay.removePortmone

open class PaymentTypeFragment : BaseFragment<PaymentTypeLayoutBinding>(), PaymentTypeContract.PaymentTypeView {

    /**
     * Filled through its setter by `inject(this)` in `providePresenter`.
     */
    @set:Inject
    protected var presenter: PaymentTypePresenter? = null

    private var adapter: PaymentTypeAdapter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PaymentTypeLayoutBinding.inflate(inflater)
    }

    override fun PaymentTypeLayoutBinding.setupLayout() {
        adapter = PaymentTypeAdapter().also { paymentTypeAdapter ->
            paymentTypeAdapter.setItemClickInterface { methods ->
                presenter?.savePayment(methods)
                // The result is set before `onBackPressed` so the caller sees RESULT_OK when this
                // screen closes.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().onBackPressed()
            }
        }

        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.setHasFixedSize(false)
        // Lets an enclosing scrolling container handle scrolling instead of the list.
        recycler.isNestedScrollingEnabled = false

        backArrow.onSingleClick { onBackClick() }
    }

    override fun providePresenter() {
        Injector.getApplicationComponent()
                .plus(PaymentTypeModule())
                .inject(this)
        presenter?.bindView(this)
        // `!!` throws if injection left the presenter null.
        val payments = presenter!!.loadPayment()
        // `removePortmone` is applied to the loaded list before it reaches the adapter; any return
        // value is not used.
        payments.removePortmone()
        val currentPayment = presenter!!.currentPayment
        adapter?.setData(payments, currentPayment)
    }

    override fun unbindPresenter() {
        presenter?.unbindView(this)
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun getScreenTagForStatistic(): String {
        return "Выбор способа оплаты"
    }

    /**
     * Protected so subclasses can reuse the same back behaviour.
     */
    protected fun onBackClick() {
        requireActivity().onBackPressed()
    }

    @dagger.Module
    class PaymentTypeModule {

        @ActivityScope
        @Provides
        fun providePresenter(checkOutMemoryRepository: CheckOutMemoryRepository,
                             preferences: ObbevikPreferences?
        ): PaymentTypePresenter {
            return PaymentTypePresenter(checkOutMemoryRepository, preferences)
        }
    }

    /**
     * Created by `plus(PaymentTypeModule())` in `providePresenter`, which then injects this
     * fragment.
     */
    @ActivityScope
    @Subcomponent(modules = [PaymentTypeModule::class])
    interface PaymentTypeComponent {

        fun inject(fragment: PaymentTypeFragment)
    }
}
