/*
 * Finds the saved city and a delivery method off the main thread and hands both to the view as one
 * DeliveryPair. The lookup runs on the io scheduler and the result is delivered on the main
 * thread. Both the success and error paths do nothing once the presenter is unbound or the view is
 * inactive. The disposable is kept in subscriptionsToUnbind.
 */
package ua.obbevik.view.main.profile.delivery

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.beans.DeliveryMethods
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class DeliveryPresenter
    @Inject constructor(private val userRepository: UserRepository,
                        private val obbevikPreferences: ObbevikPreferences):
        Presenter<DeliveryContract.DeliveryView>(), DeliveryContract.DeliveryPresenter {


    fun loadCity() {
        view()?.showProgress()
        val disposable = Flowable.fromCallable {
            // A null city list becomes empty, which leads to the default CityBean below.
            val cities = userRepository.cities ?: listOf()
            val savedCityId = obbevikPreferences.currentCityId
            val methods: List<DeliveryMethods> = userRepository.methods
            // The last method is the fallback, and the loop replaces it with the last method whose
            // slug is "courier". An empty list throws here, and fromCallable routes that error to
            // the error handler.
            var method: DeliveryMethods = methods[methods.size - 1]
            methods.forEach {
                if (it.slug == "courier")
                    method = it
            }
            // If no city matches the saved id, an empty CityBean is passed on.
            var city: CityBean = CityBean()
            for (item in cities) {
                if (item.id == savedCityId){
                    city = item
                    break
                }
            }
            DeliveryPair(city, method)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->
                    if (isUnbinded()) return@subscribe
                    view()?.let {
                        if (!it.isActive()) return@subscribe
                        view()?.passCityToView(pair)
                        view()?.hideProgress()
                    }
                }) { error ->
                    if (isUnbinded()) return@subscribe
                    view()?.let {
                        if (!it.isActive()) return@subscribe
                        view()?.hideProgress()
                        ErrorHandler.handleError(view(), error)
                    }
                }
        subscriptionsToUnbind.add(disposable)
    }
}
