/*
 * Runs the phone-entry step of login. checkPhone sends the number through UserRepository on the io
 * scheduler and handles the result code on the main thread. On an accepted code it stores the
 * phone, wipes the cart, product and user data, and opens OTP entry. Any other code opens an error
 * dialog, and thrown errors go to ErrorHandler. Each subscription goes into subscriptionsToUnbind,
 * and each callback checks isUnbinded and isActive before touching the view.
 */
package ua.obbevik.view.phone_enter

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.AppContants
import ua.obbevik.tools.ErrorHandler

class PhoneEnterPresenter @Inject constructor(
    private val obbevikPreferences: ObbevikPreferences,
    private val userRepository: UserRepository,
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository
) : Presenter<PhoneEnterContract.PhoneEnterView>(), PhoneEnterContract.PhoneEnterPresenter {

    override fun checkFirstOpen() {
        // The view gets the stored flag first, and then the flag is set to false. Every call after
        // the first one passes false.
        view()!!.openGuestType(obbevikPreferences.firstLogin)
        obbevikPreferences.firstLogin = false
    }

    override fun checkPhone(phone: String) {
        view()!!.showProgress()
        val disposable =
            Flowable.fromCallable { userRepository.sendUserPhone(phone) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ smsCheckHasUser ->
                    if (!isUnbinded && view()!!.isActive) {
                        // This runs only inside the isUnbinded and isActive guard, so a detached
                        // or inactive view is never touched.
                        view()!!.hideProgress()
                        // Only 201 and 204 are accepted answers
                        if (smsCheckHasUser != AppContants.CODE_SUCCES_201 && smsCheckHasUser != AppContants.CODE_SUCCES_204)
                            // Any code other than the two accepted ones goes to the dialog as it
                            // is.
                            view()!!.displayNetworkErrorDialog(smsCheckHasUser)
                        else {
                            obbevikPreferences.lastPhone = phone
                            // clearDB only starts an asynchronous wipe. goToOtpCheck runs at once
                            // and does not wait for that wipe to finish.
                            clearDB()
                            // The flag is true for 201 and false for 204.
                            view()!!.goToOtpCheck(phone,
                                smsCheckHasUser == AppContants.CODE_SUCCES_201)
                        }
                    }
                }, {
                    if (!isUnbinded && view()!!.isActive) {
                        view()!!.hideProgress()
                        ErrorHandler.handleError(view(), it)
                    }
                })
        // The disposable is registered so that it is disposed when the presenter unbinds.
        subscriptionsToUnbind.add(disposable)
    }

    fun clearDB() {
        val disposable =
            Flowable.fromCallable {
                // The three clears run in order on one io thread. If one throws, the later ones
                // are skipped and the error handler runs, which also hides the progress.
                cartRepository.clearAllDishes()
                productRepository.clearDishes()
                userRepository.clearData()
                // This value is ignored, because the onNext handler below is empty.
                true
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    if (!isUnbinded && view()!!.isActive) {
                        view()!!.hideProgress()
                        ErrorHandler.handleError(view(), it)
                    }
                })
        subscriptionsToUnbind.add(disposable)
    }

    override fun cityIsNotPicked(): Boolean {
        // Returns true when no current city is stored in preferences.
        return !obbevikPreferences.hasCurrentCity()
    }

    fun setIsGuest(isGuest: Boolean) {
        obbevikPreferences.isGuest = isGuest
    }
}
