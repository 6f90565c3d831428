/*
 * setupLayout reads the phone and event, shows the masked phone and wires the buttons. The
 * presenter, injected in providePresenter, checks the code and runs the resend countdown, calling
 * back setTimer and finishTimer. A code delivered by the receiver lands in the field, where the
 * same four-digit rule enables continue. The code goes to changeNumber for a phone change and to
 * login otherwise, including registration. otpSuccess then routes by the event value.
 */
package ua.obbevik.view.otp_check

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.util.Date
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.databinding.OtpCheckFragmentBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.service.SmsBroadcastReceiver
import ua.obbevik.tools.PhoneValidatorUtil
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.edit_user.EditUserActivity
import ua.obbevik.view.main.MainActivity

/**
 * SMS code entry for registration (otp event 1), login (2) and phone change (3). The code is read
 * from the SMS by SmsBroadcastReceiver while the screen is started.
 */
class OtpCheckFragment : BaseFragment<OtpCheckFragmentBinding>(), OtpCheckContract.OtpCheckView {

    companion object {
        private const val OTP_LENGTH = 4
        /**
         * In milliseconds, since it is compared with a remaining time computed from Date().time;
         * 60000 is one minute.
         */
        private const val TIMER_DURATION = 60000
        /**
         * Only registration and phone change have constants; login (2) is handled as the default
         * branch.
         */
        private const val REGISTRATION = 1
        private const val PHONE_CHANGE = 3
    }

    @set:Inject
    lateinit var presenter: OtpCheckPresenter

    private var phone = ""
    private var otpEvent = 0

    /**
     * Only fills the field. Sending still needs a tap on continue, which the text watcher enables
     * once four characters are present.
     */
    private val smsBroadcastReceiver = SmsBroadcastReceiver { code ->
        binding?.otpEt?.setText(code)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OtpCheckFragmentBinding.inflate(inflater)
    }

    override fun OtpCheckFragmentBinding.setupLayout() {
        arguments?.let {
            phone = it.getString("phone number", "")
            // Missing keys give an empty phone and event 0, which is then treated like a login.
            otpEvent = it.getInt("otp event", 0)
        }
        headerText.text = getString(R.string.otp_enter_code)
        resendBtn.text = getString(R.string.otp_resend)
        val phoneMask = getString(R.string.phone_mask)
        // The mask with its spaces removed is stripped from the front of the phone, and the rest
        // is grouped. For a phone of that prefix plus "501234567", the text shows the mask, a
        // space and "50 123 45 67".
        phoneNumber.text = phoneMask + " " + PhoneValidatorUtil().maskPhone(
            phone.removePrefix(phoneMask.replace(" ", "")), " ", " ", " "
        )

        otpEt.setContent(R.drawable.mobile, "", "", "")
        otpEt.setMaxLength(OTP_LENGTH)
        otpEt.setInputType("number")
        otpEt.doAfterTextChanged {
            // Only sets the colour; sendCode checks the length again, so a grey button tap does
            // nothing.
            if (it?.length == OTP_LENGTH) continueBtn.setOrange() else continueBtn.setGray()
        }

        continueBtn.setGray()
        continueBtn.onItemClick { sendCode() }

        resendBtn.onSingleClick { presenter.resendSms(phone) }
        backArrow.onSingleClick { requireActivity().onBackPressed() }
        editBtn.onSingleClick { requireActivity().onBackPressed() }

        listenForSms()
    }

    private fun sendCode() {
        val code = binding?.otpEt?.getText() ?: ""
        // A shorter code is ignored silently. Registration and login both go through login; only a
        // phone change uses changeNumber.
        if (code.length == OTP_LENGTH) {
            if (otpEvent == PHONE_CHANGE) presenter.changeNumber(phone, code)
            else presenter.login(phone, code)
        }
    }

    /**
     * The SMS Retriever waits for one message; it is started again after each resend.
     */
    private fun listenForSms() {
        // The returned task is not observed, so a failed start is not reported.
        SmsRetriever.getClient(requireActivity()).startSmsRetriever()
    }

    override fun onStart() {
        super.onStart()
        // The SMS Retriever broadcast comes from Play services, outside the app, so the receiver
        // is exported. SEND_PERMISSION limits deliveries to senders holding that permission.
        ContextCompat.registerReceiver(
            requireContext(), smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onStop() {
        // Pairs with the registration in onStart. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two must stay in matching lifecycle
        // callbacks.
        requireContext().unregisterReceiver(smsBroadcastReceiver)
        super.onStop()
    }

    /**
     * A timer still running from an earlier visit goes on; otherwise the code was just sent and a
     * full timer starts.
     */
    override fun providePresenter() {
        // Injection must come first because bindView and getRestOfTime use the presenter. plus()
        // builds a new subcomponent, and so a new scoped presenter, on every call.
        Injector.getApplicationComponent().plus(OtpCheckModule()).inject(this)
        presenter.bindView(this)
        // getRestOfTime is taken as an end time in epoch milliseconds. If it lies 25000 ms ahead,
        // the timer runs 25000. If it has passed, the result is zero or less and a full 60000
        // starts.
        val restOfTime = presenter.getRestOfTime() - Date().time
        startTimer(if (restOfTime > 0) restOfTime.toInt() else TIMER_DURATION)
    }

    private fun startTimer(duration: Int) {
        binding?.run {
            // Resend stays hidden while the countdown runs; finishTimer swaps the two views back.
            resendBtn.visibility = View.GONE
            timer.visibility = View.VISIBLE
        }
        presenter.startTimer(
            duration, getString(R.string.otp_resend_in),
            getString(R.string.time_minutes), getString(R.string.time_seconds)
        )
    }

    override fun setTimer(time: String) {
        binding?.timer?.text = time
    }

    override fun finishTimer() {
        binding?.run {
            timer.visibility = View.GONE
            resendBtn.visibility = View.VISIBLE
        }
    }

    /**
     * A resend always restarts a full minute, whatever time was left before.
     */
    override fun codeWereResended() {
        listenForSms()
        startTimer(TIMER_DURATION)
    }

    /**
     * Registration goes on to the profile form, a phone change returns to the profile, and a login
     * opens the main screen on a new task.
     */
    override fun otpSuccess(isFirstOpen: Boolean) {
        // Event 2 and any other value, including the default 0, fall to the else branch and open
        // the main screen.
        when (otpEvent) {
            PHONE_CHANGE -> {
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("phone were changed", true))
                requireActivity().finish()
            }
            REGISTRATION -> {
                presenter.userShouldFinishRegistration()
                startActivity(Intent(context, EditUserActivity::class.java).apply {
                    // CLEAR_TASK with NEW_TASK removes this activity and the rest of the task, so
                    // back cannot return to code entry.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("is registration", true)
                })
            }
            else -> startActivity(Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("isFirstOpen", isFirstOpen)
            })
        }
    }

    /**
     * errorCode is not used; every code shows the same dialog.
     */
    override fun displayNetworkErrorDialog(errorCode: Int?) {
        showDialog(getString(R.string.enknown_error), getString(R.string.check_internet_and_retry))
    }

    override fun unbindPresenter() {
        // The timer stops as the view detaches; on the next bind, providePresenter resumes it from
        // the remaining time.
        presenter.stopTimer()
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String {
        return "Ввод кода из СМС"
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    /**
     * Obtained through plus(OtpCheckModule()) on the application component. ActivityScope gives
     * one presenter per subcomponent instance.
     */
    @ActivityScope
    @Subcomponent(modules = [OtpCheckModule::class])
    interface OtpCheckComponent {
        fun inject(fragment: OtpCheckFragment)
    }

    @Module
    class OtpCheckModule {
        @Provides
        @ActivityScope
        fun providePresenter(
            userRepository: UserRepository,
            obbevikPreferences: ObbevikPreferences,
            checkOutMemoryRepository: CheckOutMemoryRepository
        ): OtpCheckPresenter {
            return OtpCheckPresenter(userRepository, obbevikPreferences, checkOutMemoryRepository)
        }
    }
}
