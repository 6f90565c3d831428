/*
 * Shows the second checkout step, where the user can add a comment to the order before going on to
 * payment. The step-2 progress bar animates in one direction the first time the layout is set up
 * and the other way on later setups. Comments are written in WriteCommentActivity and returned
 * through onActivityResult. They are then stored by the presenter in the shared checkout
 * repository. Dagger injects the presenter through the nested subcomponent and module, and the
 * phone field is filled from the stored last phone.
 */
package ua.obbevik.view.main.cart.checkout.additional_info

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.ProgressBarAnimation
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.databinding.AdditionalInfoLayoutBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentActivity

class AdditionalInfoFragment : BaseFragment<AdditionalInfoLayoutBinding>(),
    AdditionalInfoContract.AdditionalView {

    companion object {
        const val WRITE_ADDITIONAL_INFO = 1233
    }

    @Inject
    lateinit var presenter: AdditionalInfoPresenter

    lateinit var animation: ProgressBarAnimation

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(AdditionalInfoLayoutBinding.inflate(inflater))
    }

    override fun AdditionalInfoLayoutBinding.setupLayout() {
        checkoutProgress.checkoutProgress1.progress = 100
        // The animation field survives view recreation, for example after coming back from
        // payment. In that case the bar runs backward from 100 to 0; on the first setup it runs
        // forward from 0 to 100.
        if (::animation.isInitialized) {
            checkoutProgress.checkoutProgress2.progress = 100
            animation = ProgressBarAnimation(checkoutProgress.checkoutProgress2, 100.0f, 0.0f)
            animation.duration = BundleConsts.PROGRESS_DURATION
            checkoutProgress.checkoutProgress2.startAnimation(animation)
        } else {
            animation = ProgressBarAnimation(checkoutProgress.checkoutProgress2, 0.0f, 100.0f)
            animation.duration = BundleConsts.PROGRESS_DURATION
            checkoutProgress.checkoutProgress2.startAnimation(animation)
        }
        nameText.text = arguments?.getString("username")
        backArrow.onSingleClick { requireActivity().onBackPressed() }
        addCommentBtn.onSingleClick { onAddCommentClick() }
        changeBtn.onSingleClick { onAddCommentClick() }
        continueBtn.setLoading(false)
        continueBtn.setOrange()
        continueBtn.setText(getString(R.string.in_the_far_away))
        // The animation is stopped and the bar fixed at 100, so the step shows as complete before
        // moving to the payment screen.
        continueBtn.onItemClick {
            checkoutProgress.checkoutProgress2.clearAnimation()
            checkoutProgress.checkoutProgress2.progress = 100
            findNavController().navigate(R.id.paymentFragment)
        }
    }

    /**
     * Opens the comment editor in additional-info mode with the current comment text prefilled,
     * then applies a slide-from-top transition.
     */
    fun onAddCommentClick() {
        val intent = Intent(activity, WriteCommentActivity::class.java)
        intent.putExtra("is additional info", true)
        intent.putExtra("comment", binding?.comment?.text.toString())
        startActivityForResult(intent, WRITE_ADDITIONAL_INFO)
        requireActivity().overridePendingTransition(R.anim.slide_from_top, R.anim.not_anim)
    }

    /**
     * The result is used only when the view binding still exists. A saved comment replaces the add
     * button with the change button and shows the comment block.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding?.let {
            if (requestCode == WRITE_ADDITIONAL_INFO && resultCode == Activity.RESULT_OK) {
                data?.let { itD ->
                    val comment = itD.getStringExtra("comment")
                    presenter.saveComment(comment)
                    it.comment.setText(comment)
                    it.commentBlock.visibility = View.VISIBLE
                    it.changeBtn.visibility = View.VISIBLE
                    it.addCommentBtn.visibility = View.GONE
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The presenter must be injected and bound before the phone field can be filled from it.
     */
    override fun providePresenter() {
        (Injector.getApplicationComponent()
            .plus(AdditionalInfoModule()))
            .inject(this)
        presenter.bindView(this)
        binding?.mobile?.setText(presenter.getPhone())
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    @ActivityScope
    @Subcomponent(modules = [AdditionalInfoModule::class])
    interface AdditionalInfoComponent {
        fun inject(fragment: AdditionalInfoFragment)
    }

    @Module
    class AdditionalInfoModule {
        @Provides
        @ActivityScope
        fun providePresenter(
            checkOutMemoryRepository: CheckOutMemoryRepository,
            obbevikPreferences: ObbevikPreferences
        ): AdditionalInfoPresenter {
            return AdditionalInfoPresenter(checkOutMemoryRepository, obbevikPreferences)
        }
    }

    override fun getScreenTagForStatistic(): String? {
        return "Дополнительная информация при заказе"
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }
}
