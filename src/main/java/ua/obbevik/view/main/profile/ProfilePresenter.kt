/*
 * Runs finance loading and logout for the profile screen on the io scheduler with RxJava, and
 * delivers results to the bound view on the main thread. Both operations show progress first. They
 * do their repository and preferences work inside fromCallable, then hide progress and report
 * success or the error through ErrorHandler, but only while the presenter is bound and the view
 * active. Each subscription is added to subscriptionsToUnbind from the Presenter base. The three
 * getters read cached values from ObbevikPreferences synchronously.
 */
package ua.obbevik.view.main.profile

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.domain.beans.Finances
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class ProfilePresenter(
    private val userRepository: UserRepository,
    private val obbevikPreferences: ObbevikPreferences,
    private val cartRepository: CartRepository
) : Presenter<ProfileContract.ProfileView>(), ProfileContract.ProfilePresenter {

    override fun loadBonuses() {
        view()!!.showProgress()

        val loadFinances = Single.fromCallable {
                val finances: Finances = userRepository.getFinances()
                // The bonus total is cached before emission, so getBonuses reflects the latest
                // load even when the view is no longer active to receive it.
                obbevikPreferences.bonuses = finances.bonuses.toInt()
                return@fromCallable finances
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { finances ->
                    if (!isUnbinded() && view()!!.isActive()) {
                        view()!!.passFinancesToView(finances)
                        view()!!.hideProgress()
                    }
                },
                { e ->
                    if (!isUnbinded() && view()!!.isActive()) {
                        view()!!.hideProgress()
                        ErrorHandler.handleError(view(), e)
                    }
                })
        // The disposable is stored so the base Presenter keeps track of this in-flight request.
        subscriptionsToUnbind.add(loadFinances)
    }

    override fun logout() {
        if (view() != null && view()!!.isActive()) {
            view()!!.showProgress()
        }
        // The steps run in order, with the remote logout first; if it throws, no local data is
        // cleared and the error branch runs instead.
        val logout = Flowable.fromCallable {
            val result: Int = userRepository.logout()
            obbevikPreferences.clearStorage()
            cartRepository.clearItemsIncluded()
            cartRepository.clearAllDishes()
            userRepository.clearData()
            result
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.hideProgress()
                    view()!!.logout()
                }
            },
            { e ->
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), e)
                }
            })
        subscriptionsToUnbind.add(logout)
    }

    fun getCityName(): String {
        // A missing city name becomes an empty string, so callers never get null.
        return obbevikPreferences.currentCityName ?: ""
    }

    fun isLogged() : Boolean {
        // The user counts as logged in whenever the stored session data is non-empty.
        return !obbevikPreferences.sessionData.isEmpty()
    }

    fun getBonuses(): Int {
        return obbevikPreferences.bonuses
    }

}
