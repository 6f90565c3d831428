/*
 * Lets the user type a new phone number and start the change: the continue button turns orange
 * only when the input holds exactly nine digits, and a click with nine digits asks the presenter
 * to check the full number. providePresenter injects the presenter through the nested Dagger
 * subcomponent, binds this view, and shows the stored current number. It reads phoneValidatorUtil,
 * which is only assigned in setupLayout, so setupLayout must run first or the lateinit access
 * throws. The presenter then calls back into showProgress, hideProgress, displayNetworkErrorDialog
 * or goToPhoneChangeOtpCheck.
 */
package ua.obbevik.view.main.profile.phone_change

import android.content.Intent
import android.view.LayoutInflater

import dagger.Provides
import dagger.Subcomponent

import javax.inject.Inject

import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.PhoneChangeFragmentBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.PhoneValidatorUtil
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.otp_check.OtpCheckActivity

class PhoneChangeFragment : BaseFragment<PhoneChangeFragmentBinding>(), PhoneChangeContract.PhoneChangeView {

    private lateinit var phone: String
    private lateinit var phoneValidatorUtil: PhoneValidatorUtil

    @set:Inject
    lateinit var presenter: PhoneChangePresenter

    /**
     * Digits typed after the phone_mask prefix, counted after spaces are removed, for both the
     * button colour and the submit check.
     */
    private val PHONE_LENGTH = 9

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PhoneChangeFragmentBinding.inflate(inflater)
    }

    override fun PhoneChangeFragmentBinding.setupLayout() {

        phoneValidatorUtil = PhoneValidatorUtil()

        continueBtn.setGray()
        continueBtn.setText(getString(R.string.continue_label))
        continueBtn.onItemClick {
            // The mask inserts spaces, so they are stripped before counting, and null text becomes
            // empty and fails the check.
            phone = phoneEtIcon.getText()?.replace(" ", "") ?: ""
            if (phone.length == PHONE_LENGTH) {
                continueBtn.setLoading(true)
                // The phone_mask prefix, also without spaces, is put before the nine digits so the
                // presenter gets the whole number.
                presenter.checkPhone(getString(R.string.phone_mask).replace(" ", "") + phone)
            }
        }

        phoneEtIcon.setContent(R.drawable.mobile, "", "", getString(R.string.phone_mask))
        phoneEtIcon.setMaxLength(12)
        phoneEtIcon.setInputType("number")
        // The masking callback only changes the button colour, so the click handler repeats the
        // length check before sending.
        phoneValidatorUtil!!.maskPhoneInEditText(phoneEtIcon.getEditText()) { maskedText ->
            if (maskedText.replace(" ", "").length == PHONE_LENGTH) continueBtn.setOrange() else continueBtn.setGray()
        }

        backArrow.onSingleClick {
            onBackClick()
        }
    }

    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(PhoneChangeModule()).inject(this)
        presenter!!.bindView(this)

        val currentPhone = presenter!!.currentPhone
        // substring(4) drops the first four characters of the stored number before masking and
        // throws if it is shorter.
        binding?.curPhoneText?.text = getString(R.string.phone_mask) + " " + phoneValidatorUtil!!.maskPhone(currentPhone.substring(4), " ", " ", " ")
    }

    override fun unbindPresenter() {
        presenter!!.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String {
        return "Изменение номера телефона"
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
        // Also clears the button spinner that the click handler turned on.
        binding?.continueBtn?.setLoading(false)
    }

    override fun displayNetworkErrorDialog(code: Int) {
        // The code is ignored, so every non-success code shows the same dialog.
        showDialog(getString(R.string.errror_on_sms_sending), getString(R.string.so_much_sms))
    }

    override fun goToPhoneChangeOtpCheck(phone: String) {
        val intent = Intent(context, OtpCheckActivity::class.java)
        // The number is passed under the "phone number" key and the event value 3 under "otp
        // event".
        intent.putExtra("phone number", phone)
        intent.putExtra("otp event", 3)
        startActivity(intent)
    }

    /**
     * Built by plus(PhoneChangeModule()) on the application component, and it fills the presenter
     * through its injected setter.
     */
    @Subcomponent(modules = [PhoneChangeModule::class])
    @ActivityScope
    interface PhoneChangeComponent {
        fun inject(fragment: PhoneChangeFragment)
    }

    @dagger.Module
    class PhoneChangeModule {
        @Provides
        @ActivityScope
        fun providePresenter(userRepository: UserRepository, obbevikPreferences: ObbevikPreferences): PhoneChangePresenter {
            return PhoneChangePresenter(userRepository, obbevikPreferences)
        }
    }
}
