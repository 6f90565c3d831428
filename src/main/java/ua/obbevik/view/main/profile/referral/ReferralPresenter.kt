/*
 * Supplies the referral screen with its link and code, using preferences as the cache. The link is
 * only read from and written to preferences. loadRefCode sends a cached code straight to the view,
 * or fetches the profile on the IO scheduler and delivers its referral code on the main thread.
 * The subscription goes into subscriptionsToUnbind. Both callbacks touch the view only while it is
 * bound and active.
 */
package ua.obbevik.view.main.profile.referral

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler
import ua.obbevik.view.main.profile.referral.ReferralContract.IReferralPresenter
import ua.obbevik.view.main.profile.referral.ReferralContract.IReferralView

class ReferralPresenter @Inject constructor(private val simpleStorage: ObbevikPreferences, private val repository: UserRepository) : Presenter<IReferralView>(), IReferralPresenter {

  override fun getRefLink() : String? {
    return simpleStorage.referralLink
  }

  override fun storeReferralLink(link: String){
    simpleStorage.referralLink = link
  }

  override fun loadRefCode() {
    // An empty cached code triggers a profile fetch, and any other value goes to the view at once.
    if (simpleStorage.myRefCode!!.isEmpty()) {
      view()!!.showProgress()
      val disposable: Disposable = Flowable.fromCallable { repository.getProfile() }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ user ->
            simpleStorage.myRefCode = user.referralCode
            if (isUnbinded() == false && view()!!.isActive() == true) {
              view()!!.hideProgress()
              view()!!.onRefCodeLoaded(user.referralCode)
            }
          }, { error: Throwable? ->
            if (isUnbinded() == false && view()!!.isActive() == true) {
              view()!!.hideProgress()
              ErrorHandler.handleError(view()!!, error)
            }
          })
      subscriptionsToUnbind.add(disposable)
    }
    else {
      view()!!.onRefCodeLoaded(simpleStorage.myRefCode!!)
    }

  }
}
