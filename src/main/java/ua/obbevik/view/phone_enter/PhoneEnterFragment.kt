/*
 * Runs the phone-number screen. The user types the local part after a fixed `+380` prefix. The
 * continue button turns orange only when there are nine digits and the terms box is ticked, and a
 * click repeats that same check before asking the presenter to verify the number. The presenter
 * then reports back through the view callbacks: OTP navigation, guest navigation, data
 * re-download, progress and error dialogs. The nested Dagger subcomponent and module build the
 * presenter. `providePresenter` injects it and binds this view, and `unbindPresenter` releases it.
 */
package ua.obbevik.view.phone_enter

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomDialogFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog.CityDialogFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.databinding.PhoneEnterFragmentBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.service.DownloadDataService
import ua.obbevik.tools.PartialUrlInTextClickTool
import ua.obbevik.tools.PhoneValidatorUtil
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.otp_check.OtpCheckActivity
import ua.obbevik.view.terms.TermsActivity

class PhoneEnterFragment :
    BaseFragment<PhoneEnterFragmentBinding>(), PhoneEnterContract.PhoneEnterView {

    @Inject
    lateinit var presenter: PhoneEnterPresenter

    private var phone: String? = null
    /**
     * Nine digits after the country code, counted once spaces are removed. For example, "67 123 45
     * 67" becomes "671234567", which is 9.
     */
    private val PHONE_LENGTH = 9
    private var isGuestIsBack = false

    companion object {
        const val IS_GUEST_IS_BACK = "is guest is back"
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PhoneEnterFragmentBinding.inflate(inflater)
    }

    override fun PhoneEnterFragmentBinding.setupLayout() {
        // The activity copies its intent extras into these arguments.
        arguments?.let {
            isGuestIsBack = it.getBoolean(IS_GUEST_IS_BACK, false)
        }

        phoneEtIcon.setContent(
            R.drawable.mobile,
            "", "", "+380"
        )
        // A limit of 12 characters leaves room for the 9 digits plus the spaces the mask may
        // insert.
        phoneEtIcon.setMaxLength(12)
        phoneEtIcon.setInputType("number")
        textWithUrl.text = Html.fromHtml(getString(R.string.press_place_request))
        PartialUrlInTextClickTool().setPartialClickToView(textWithUrl) {
            val intent = Intent(context, TermsActivity::class.java)
            intent.putExtra("url string", it)
            startActivity(intent)
        }
        textWithUrl.setLinkTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.url
            )
        )
        continueBtn.setGray()
        continueBtn.text = getString(R.string.continue_label)
        // The click fires even while the button is gray, which is why the length and terms check
        // is repeated here. `setIsGuest(false)` runs even when that check fails.
        continueBtn.onItemClick {
            presenter.setIsGuest(false)
            phone = phoneEtIcon.text.toString().replace(" ", "")
            if (phone?.length == PHONE_LENGTH && termsCheckBox.isChecked) {
                sendOtpRequest()
            }
        }
        // This is called with the masked text on each change and keeps the button colour in step
        // with the click rule.
        PhoneValidatorUtil().maskPhoneInEditText(phoneEtIcon.getEditText()) {
            if (it.replace(" ", "").length == PHONE_LENGTH && termsCheckBox.isChecked)
                continueBtn.setOrange()
            else
                continueBtn.setGray()
        }

        // The listener ignores its parameters and reads the phone field and the checkbox directly.
        termsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (phoneEtIcon.text?.replace(" ", "")?.length == PHONE_LENGTH && termsCheckBox.isChecked)
                continueBtn.setOrange()
            else
                continueBtn.setGray()
        }

        // Set after the listener is attached, so that if this changes the state, the button colour
        // is recomputed.
        termsCheckBox.isChecked = true

        guestEnterBtn.onSingleClick {
            onGuestClick()
        }
    }

    fun onGuestClick() {
        // Clears the local database before the first-open check that leads into guest mode.
        presenter.clearDB()
        presenter.checkFirstOpen()
    }

    private fun checkCityPicked() {
        if (presenter.cityIsNotPicked()) {
            view?.post {
                val beginCitiesListFragment = CityDialogFragment.newInstance {
                }

                beginCitiesListFragment.isCancelable = false
                beginCitiesListFragment.show(childFragmentManager)
            }
        }
    }

    /**
     * The full number is the `phone_mask` resource with its spaces removed, followed by the
     * digits. For example, "+380" and "671234567" give "+380671234567".
     */
    private fun sendOtpRequest() {
        // The spinner stays on until `goToOtpCheck` or `hideProgress` turns it off.
        binding?.continueBtn?.setLoading(true)
        presenter.checkPhone(
            ("${getString(R.string.phone_mask).replace(" ", "")}$phone")
        )
    }

    override fun redownloadAppData() {
        activity?.startService(Intent(context, DownloadDataService::class.java))
    }

    override fun openGuestType(isFirst: Boolean) {
        // When this screen was opened so a guest could come back, it simply returns to the
        // previous screen instead of starting a new main screen.
        if (isGuestIsBack) {
            activity?.onBackPressed()
        } else {
            val intent = Intent(activity, MainActivity::class.java)
            presenter.setIsGuest(true)
            intent.putExtra("is guest", true)
            intent.putExtra("isFirstOpen", isFirst)
            startActivity(intent)
            activity?.finish()
        }
    }

    override fun goToOtpCheck(phone: String, isRegistration: Boolean) {
        val intent = Intent(context, OtpCheckActivity::class.java)
        intent.putExtra("phone number", phone)
        // The OTP screen receives 1 for registration and 2 for any other case.
        intent.putExtra("otp event", if (isRegistration) 1 else 2)
        startActivity(intent)
        binding?.continueBtn?.setLoading(false)
    }

    override fun providePresenter() {
        // Each call builds a new subcomponent, so the presenter is re-created and injected before
        // `bindView`.
        Injector.getApplicationComponent().plus(PhoneEnterModule()).inject(this)
        presenter.bindView(this)
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun displayNetworkErrorDialog(code: Int) {
        val bundle = Bundle()
        val header: String
        val message: String
        // 412 shows the too-many-attempts text and 422 shows the wrong-number text. Every other
        // code, including ordinary failures, gets the generic text.
        when(code) {
            412 -> {
                header = getString(R.string.so_many_trying)
                message = getString(R.string.try_in_30_mins)

            }
            422 -> {
                header = getString(R.string.wrong_telephone_number)
                message = getString(R.string.try_other_number)
            }
            else -> {
                header = getString(R.string.enknown_error)
                message = getString(R.string.check_internet_and_retry)
            }
        }
        bundle.putString("header", header)
        bundle.putString("message", message)
        bundle.putString("button", getString(R.string.ok))
        val newFragment = CustomDialogFragment.newInstance()
        newFragment.setArguments(bundle)
        // Nothing is shown if the fragment is detached from its activity.
        activity?.supportFragmentManager?.let {
            newFragment.show(it, "dialog")
        }
    }

    /**
     * Within one subcomponent instance the scope keeps a single presenter, which the module builds
     * from the four injected dependencies.
     */
    @ActivityScope
    @Subcomponent(modules = [PhoneEnterModule::class])
    interface PhoneEnterComponent {
        fun inject(fragment: PhoneEnterFragment)
    }

    @Module
    class PhoneEnterModule {
        @Provides
        @ActivityScope
        fun providePresenter(
            obbevikPreferences: ObbevikPreferences,
            userRepository: UserRepository,
            cartRepository: CartRepository,
            productRepository: ProductRepository
        ): PhoneEnterPresenter {
            return PhoneEnterPresenter(obbevikPreferences, userRepository, cartRepository, productRepository)
        }
    }

    override fun getScreenTagForStatistic(): String {
        // This fixed Russian label is the screen tag sent to statistics.
        return "Ввод номера телефона"
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        // Also resets the button spinner started by `sendOtpRequest`, so a failed check does not
        // leave it loading.
        hideBigProgress()
        binding?.continueBtn?.setLoading(false)
    }


}
