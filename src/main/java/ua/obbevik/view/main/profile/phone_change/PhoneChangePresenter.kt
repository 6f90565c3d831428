/*
 * Sends a phone-change request through UserRepository off the main thread and passes the result to
 * the bound view. A 201 or 204 code opens the OTP check, any other code shows the error dialog,
 * and exceptions go to handleError. Each callback first checks isUnbinded and isActive so no UI
 * call reaches a detached or inactive view. The subscription goes into subscriptionsToUnbind.
 * currentPhone reads the last phone saved in preferences.
 */
package ua.obbevik.view.main.profile.phone_change

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.AppContants
import ua.obbevik.tools.ErrorHandler.handleError

class PhoneChangePresenter @Inject constructor(private val userRepository: UserRepository, private val obbevikPreferences: ObbevikPreferences) : Presenter<PhoneChangeContract.PhoneChangeView?>(), PhoneChangeContract.PhoneChangePresenter {
    override fun checkPhone(phone: String) {
        if (view()!!.isActive) {
            view()!!.showProgress()
        }
        // The blocking repository call runs on the IO scheduler, and its one result code arrives
        // on the main thread.
        val flowable = Flowable.fromCallable { userRepository.sendUserPhoneChange(phone) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = flowable.subscribe({ code: Int ->
            if (!isUnbinded && view()!!.isActive) {
                view()!!.hideProgress()
                if (code == AppContants.CODE_SUCCES_201 || code == AppContants.CODE_SUCCES_204) {
                    view()!!.goToPhoneChangeOtpCheck(phone)
                } else {
                    view()!!.displayNetworkErrorDialog(code)
                }
            }
        }) { err: Throwable ->
            if (!isUnbinded && view()!!.isActive) {
                view()!!.hideProgress()
                handleError(view(), err)
            }
        }
        // Kept so the request can be disposed together with the others when the view unbinds.
        subscriptionsToUnbind.add(disposable!!)
    }

    val currentPhone: String
        get() = obbevikPreferences.lastPhone
}
