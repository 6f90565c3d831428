/*
 * Runs profile, account and news-subscription requests for a profile screen and reports the
 * results to a bound view, using RxJava. Each request follows the same path: show progress, wrap
 * the repository call in a Flowable subscribed on the io scheduler and observed on the main
 * thread, then add the Disposable to subscriptionsToUnbind. Every callback checks isUnbinded() and
 * the view's isActive before it touches the view. The three requests differ only in how they treat
 * the result: the profile is merged with the city list, account deletion also clears local
 * storage, and a failed news toggle is reverted.
 */
package ua.obbevik.view.main.profile.profile_info

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.beans.Profile
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.AppContants
import ua.obbevik.tools.ErrorHandler

class ProfileInfoPresenter @Inject
constructor(private val userRepository: UserRepository,
            private val obbevikPreferences: ObbevikPreferences) : Presenter<ProfileInfoContract.ProfileInfoView>(), ProfileInfoContract.ProfileInfoPresenter {

    override fun getProfile() {
        // Progress is shown only when the view reports it is active.
        if (with(view()) {this!!.isActive})
            view()!!.showProgress()
        // zip waits for both the profile and the city list and emits one Profile built from them.
        // If either callable throws, the error callback runs instead of the success one.
        val flowable = Flowable.zip<Profile, List<CityBean>, Profile>(Flowable.fromCallable { userRepository.getProfile() },
                Flowable.fromCallable { userRepository.getCities() },
                BiFunction<Profile, List<CityBean>, Profile> { profile,
                                                               cities ->
                    val currentCityId = obbevikPreferences.currentCityId
                    // If the profile's city differs from the selected one, switch to it and drop the old address
                    if (profile.city == null || profile.city.id != currentCityId)
                        // Example: the profile's city id is 3 and currentCityId is 5, so the loop
                        // looks for city 5. If it finds it, the address fields are cleared and the
                        // city is set. If no city has id 5, the profile passes through unchanged.
                        for (city in cities) {
                            if (city.id == currentCityId) {
                                profile.street = null
                                profile.floor = null
                                profile.entrance = null
                                profile.house = null
                                profile.room = null
                                profile.city = city
                                break
                            }
                        }
                    profile
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = flowable.subscribe({ fullUser: Profile ->
            if (!isUnbinded())
                if (with(view()) { this!!.isActive }) {
                    // The profile reaches the view only when its code is CODE_SUCCES or
                    // CODE_SUCCES_201, but progress is hidden for any code.
                    if (fullUser.code == AppContants.CODE_SUCCES || fullUser.code == AppContants.CODE_SUCCES_201)
                        view()!!.passUserToView(fullUser)
                    view()!!.hideProgress()
                }
        }) { throwable: Throwable? ->
            if (!isUnbinded())
                if (with(view()) { this!!.isActive }) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), throwable)
                }
        }
        subscriptionsToUnbind.add(disposable)
    }

    override fun deleteAccount() {
        if (with(view()) {this != null && this.isActive})
            view()!!.showProgress()
        // The local preferences and repository data are cleared only after deleteAccount() returns
        // without throwing. If it throws, nothing is cleared and the error callback runs.
        val flowable = Flowable.fromCallable {
            val deleteAccount = userRepository.deleteAccount()
            obbevikPreferences.clearStorage()
            userRepository.clearData()
            deleteAccount
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = flowable.subscribe({
            if (!isUnbinded())
                // accountDeleted() is called only after progress is hidden, and only when the view
                // is still bound and active.
                if (with(view()) { this!!.isActive }) {
                    view()!!.hideProgress()
                    view()!!.accountDeleted()
                }
        }) { throwable: Throwable? ->
            if (!isUnbinded())
                if (with(view()) { this!!.isActive }) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), throwable)
                }
        }
        subscriptionsToUnbind.add(disposable)
    }

    // Not an override of the contract. It shows progress without checking whether the view is
    // active.
    fun subscribeToNews(enabled: Boolean) {
        view()!!.showProgress()
        val flowable = Flowable.fromCallable { userRepository.subscribeToNews(enabled) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = flowable.subscribe({ code ->
            if (!isUnbinded())
                if (with(view()) { this!!.isActive }) {
                    // Any code other than CODE_SUCCES, CODE_SUCCES_201 included, makes the view
                    // revert the toggle.
                    if (code != AppContants.CODE_SUCCES)
                        view()!!.revertSubcribtion()
                    view()!!.hideProgress()
                }
        }) { throwable: Throwable? ->
            if (!isUnbinded())
                if (with(view()) { this!!.isActive }) {
                    // A thrown error also reverts the toggle before the error is handled.
                    view()!!.revertSubcribtion()
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), throwable)
                }
        }
        subscriptionsToUnbind.add(disposable)

    }
}
