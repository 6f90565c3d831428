/*
 * Drives the one-time-code screen: it resends the SMS code, confirms a phone number change, logs
 * in with the code, and runs a countdown shown on the view. Each network call runs on the io
 * scheduler, delivers its result on the main thread and is added to the shared
 * subscriptionsToUnbind. Each result and error callback checks isUnbinded() and then the view's
 * isActive before touching the view. Login also writes the session, user id, ref code and last
 * phone into ObbevikPreferences, and may send a stored location to the server. The countdown's end
 * time is saved in preferences as timerResend, which getRestOfTime reads back.
 */
package ua.obbevik.view.otp_check

import android.os.Bundle
import android.os.CountDownTimer
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.beans.FullUser
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.AppContants
import ua.obbevik.tools.ErrorHandler

class OtpCheckPresenter @Inject constructor(
        private val userRepository: UserRepository,
        private val obbevikPreferences: ObbevikPreferences,
        private val checkOutMemoryRepository: CheckOutMemoryRepository
) : Presenter<OtpCheckContract.OtpCheckView>(), OtpCheckContract.OtpCheckPresenter {
    override fun resendSms(phone: String) {
        // A view must be bound here, because view()!! throws when view() is null. Progress is
        // shown only while the view is active.
        if (view()!!.isActive)
            view()!!.showProgress()
        val flowable = Flowable.fromCallable { userRepository.resendUserPhone(phone) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val subscription = flowable.subscribe(
                { resendResponse ->
                    if (isUnbinded()) {
                        // Once the presenter is unbound, the result is dropped and the view is not
                        // touched.
                        return@subscribe
                    }
                    if (view()!!.isActive) {
                        view()!!.hideProgress()
                        // Only CODE_SUCCES_204 counts as a successful resend. Any other code is
                        // passed to the error dialog as it is.
                        if (resendResponse == AppContants.CODE_SUCCES_204) {
                            view()!!.codeWereResended()
                        } else {
                            view()!!.displayNetworkErrorDialog(resendResponse)
                        }
                    }
                },
                { throwable ->
                    if (isUnbinded()) {
                        return@subscribe
                    }
                    if (view()!!.isActive) {
                        view()!!.hideProgress()
                        ErrorHandler.handleError(view(), throwable)
                    }
                }
        )
        // Added to the shared subscriptionsToUnbind, as every network call in this presenter is.
        subscriptionsToUnbind.add(subscription)
    }

    override fun userShouldFinishRegistration() {
        // Only flips the stored flag; it makes no view call or request.
        obbevikPreferences.isRegistrationFinished = false
    }

    override fun changeNumber(phone: String, otp: String) {
        if (view()!!.isActive)
            view()!!.showProgress()
        val flowable = Flowable.fromCallable { userRepository.changePhone(phone, otp) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val subscription = flowable.subscribe(
                { resendResponse ->
                    if (isUnbinded()) {
                        return@subscribe
                    }
                    if (view()!!.isActive) {
                        view()!!.hideProgress()
                        // A phone change accepts CODE_SUCCES, CODE_SUCCES_201 or CODE_SUCCES_204.
                        // Only then is the new number saved as lastPhone.
                        if (resendResponse == AppContants.CODE_SUCCES || resendResponse == AppContants.CODE_SUCCES_201 || resendResponse == AppContants.CODE_SUCCES_204) {
                            obbevikPreferences.lastPhone = phone
                            val bundle = Bundle()
                            bundle.putBoolean("phone were changed", true)
                            // firstLogin is read before it is cleared, so the first success passes
                            // true and every later success passes false.
                            view()!!.otpSuccess(obbevikPreferences.firstLogin)
                            obbevikPreferences.firstLogin = false
                        } else {
                            view()!!.displayNetworkErrorDialog(resendResponse)
                        }
                    }
                },
                { throwable ->
                    if (isUnbinded()) {
                        return@subscribe
                    }
                    if (view()!!.isActive) {
                        view()!!.hideProgress()
                        ErrorHandler.handleError(view(), throwable)
                    }
                }
        )
        subscriptionsToUnbind.add(subscription)
    }

    override fun login(phone: String, smsCode: String) {
        if (view()!!.isActive)
            view()!!.showProgress()
        // Read on the calling thread, before the work moves to the io scheduler.
        val invitedBy = obbevikPreferences.invitedBy
        // Cities are loaded together with the login; only the user is passed on
        val flowable = Flowable.zip(
                Flowable.fromCallable { userRepository.login(phone, smsCode, invitedBy) },
                Flowable.fromCallable { userRepository.getCities() },
                BiFunction<FullUser, List<CityBean>, FullUser> { user, _ -> user }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { user: FullUser ->
                    if (user.code == AppContants.CODE_SUCCES || user.code == AppContants.CODE_SUCCES_201) {
                        // This map runs on the io scheduler, so the preference writes and
                        // updateUserAddressData happen off the main thread. Only CODE_SUCCES and
                        // CODE_SUCCES_201 store the session data.
                        obbevikPreferences.sessionData = user.getAccessToken()
                        obbevikPreferences.currentUserId = user.client.userId
                        obbevikPreferences.myRefCode = user.client.refCode
                        // CODE_SUCCES_201 sets the congratulation flag, and CODE_SUCCES clears it.
                        obbevikPreferences.showCongratulationOnRegister = if (user.code == AppContants.CODE_SUCCES_201) true else false
                        obbevikPreferences.lastPhone = phone
                        if (checkOutMemoryRepository.lastKnownUserLocation != null) {
                            val location = checkOutMemoryRepository.lastKnownUserLocation
                            userRepository.updateUserAddressData(location!!.address, location.house, location.latitude, location.longitude)
                            // Cleared after it is sent, so the same stored location is not sent
                            // again on a later login.
                            checkOutMemoryRepository.lastKnownUserLocation = null
                        }
                    }
                    // Only the response code goes on to the main-thread subscriber; the user
                    // object stays here.
                    user.code
                }
                .observeOn(AndroidSchedulers.mainThread())
        val subscription = flowable.subscribe(
                { registerResp ->
                    if (isUnbinded()) {
                        return@subscribe
                    }
                    if (view()!!.isActive) {
                        view()!!.hideProgress()
                        // Uses the same two success codes as the map above. Any other code,
                        // including CODE_SUCCES_204, opens the error dialog.
                        if (registerResp == AppContants.CODE_SUCCES || registerResp == AppContants.CODE_SUCCES_201) {
                            view()!!.otpSuccess(obbevikPreferences.firstLogin)
                            obbevikPreferences.firstLogin = false
                        } else {
                            view()!!.displayNetworkErrorDialog(registerResp)
                        }
                    }
                },
                { throwable ->
                    if (isUnbinded()) {
                        return@subscribe
                    }
                    if (view()!!.isActive) {
                        view()!!.hideProgress()
                        ErrorHandler.handleError(view(), throwable)
                    }
                }
        )
        subscriptionsToUnbind.add(subscription)
    }

    /**
     * Holds the countdown most recently created by startTimer. It stays null until startTimer runs
     * with a positive duration while the view is active.
     */
    private var timer: CountDownTimer? = null
    private val TIMER_MILLS_IN_SECOND = 1000
    private val TIMER_SECONDS_IN_MINUTE = 60

    /**
     * Returns the stored absolute end time in epoch milliseconds, not a remaining duration.
     */
    override fun getRestOfTime(): Long = obbevikPreferences.timerResend

    override fun startTimer(timerDuration: Int, pretime: String, min: String, sec: String) {
        // A duration of zero or less, or an inactive view, stores nothing and starts no timer.
        if (timerDuration > 0) {
            if (view()!!.isActive) {
                // timerDuration is treated as milliseconds: it is added to the current epoch time
                // and also passed as the countdown length.
                obbevikPreferences.timerResend = Date().getTime() + timerDuration
                timer = object : CountDownTimer(timerDuration.toLong(), TIMER_MILLS_IN_SECOND.toLong()) {
                    override fun onTick(millisUntilFinished: Long) {
                        // If the view goes away mid-countdown, the timer cancels itself.
                        if (view() == null || !view()!!.isActive) {
                            stopTimer()
                            return
                        }
                        var minutes = ""
                        var seconds = ""
                        // Worked example: 95000 ms gives 95 seconds, so 1 minute and 35 seconds,
                        // and the text is "1"+min+"35"+sec. For 60000 ms the seconds part is 0 and
                        // is left out, giving "1"+min. For 5000 ms it gives "05"+sec.
                        var countDivider: Long = millisUntilFinished / TIMER_MILLS_IN_SECOND
                        val minutesCount: Long = countDivider / TIMER_SECONDS_IN_MINUTE
                        val secondsCount: Long = countDivider % TIMER_SECONDS_IN_MINUTE
                        seconds = secondsCount.toString()
                        if (seconds.length == 1) {
                            seconds = "0$seconds"
                        }
                        if (minutesCount > 0) {
                            minutes += (minutesCount.toString() + min)
                        }
                        if (secondsCount > 0) {
                            minutes += (seconds + sec)
                        }
                        // The view is checked again just before setTimer.
                        if (view() == null || !view()!!.isActive) return
                        view()!!.setTimer(pretime + minutes)

                    }

                    override fun onFinish() {
                        // onFinish checks only for a null view, not isActive.
                        if (view() == null) return
                        view()!!.finishTimer()
                    }
                }
                timer!!.start()
            }
        }
    }

    override fun stopTimer() {
        // This only cancels the countdown. The timer reference and timerResend in preferences are
        // left unchanged.
        if (timer != null) timer!!.cancel()

    }
}
