/*
 * Lets the user pick a city from a list and then either saves it as the app's current city or
 * hands it back to the caller. setupLayout reads the mode flags and wires up the adapter and
 * button. providePresenter injects the presenter and asks for the list. The list arrives in
 * passCitiesToView with the stored city preselected. In normal mode, save starts the data download
 * service and the presenter stores the city, calling routeBack when done. In local-change mode,
 * routeBack returns the choice as an activity result without storing it.
 */
package ua.obbevik.view.main.profile.city

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.io.Serializable
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.databinding.CitySelectionFragmentBinding
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.service.DownloadDataService
import ua.obbevik.tools.onSingleClick

class CitySelectionFragment : BaseFragment<CitySelectionFragmentBinding>(), CitySelectionConract.CitySelectionView {

    private var adapter: CitySelectionAdapter? = null
    /**
     * When true, the chosen city is only returned to the caller and not written to preferences.
     */
    private var isLocalChange: Boolean = false
    private var isRegistration: Boolean = false

    @set:Inject
    var presenter: CitySelectionPresenter? = null

    /**
     * Starts as the stored current city and is replaced on each adapter click; save acts on this
     * value.
     */
    private var selectedCity: CityBean? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CitySelectionFragmentBinding.inflate(inflater)
    }

    override fun CitySelectionFragmentBinding.setupLayout() {
        backArrow.onSingleClick {
            requireActivity().onBackPressed()
        }

        arguments?.let {
            isLocalChange = it.getBoolean("is_local_change", false)
            isRegistration = it.getBoolean("is registration", false)
        }

        adapter = CitySelectionAdapter()

        adapter?.setCityClickInterface {
            selectedCity = it
        }

        cityRecycler.setAdapter(adapter)
        cityRecycler.layoutManager = LinearLayoutManager(activity)
        cityRecycler.setHasFixedSize(false)
        cityRecycler.isNestedScrollingEnabled = false

        okBtn.text = getString(R.string.save_label)

        // In normal mode routeBack is not called here; the presenter calls it after the city is
        // saved.
        okBtn.onItemClick {
            if (!isLocalChange) {
                requireActivity().startService(Intent(context, DownloadDataService::class.java))
                selectedCity?.let {
                    presenter?.setCurrentCity(it)
                }
            } else {
                routeBack()
            }
        }
    }

    override fun getScreenTagForStatistic(): String {
        return "Выбор города"
    }

    override fun routeBack() {
        val resultIntent = Intent()
        // Stored under the key "current CITY"; the cast allows null, so a null is put when no city
        // is selected.
        resultIntent.putExtra("current CITY", selectedCity as Serializable?)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(CitySelectionModule()).inject(this)
        presenter?.bindView(this)
        // The list is requested after bindView, since the presenter calls view()!! straight away
        // to show progress.
        presenter?.getCityList()
    }

    override fun passCitiesToView(cities: List<CityBean>) {
        // The selection is reset from preferences, so a click made before the list arrives is
        // replaced.
        selectedCity = presenter?.getCurrentCity()

        // The adapter only receives data when the stored city has an id.
        selectedCity?.id?.let {
            adapter?.setData(cities, it)
        }
    }

    override fun unbindPresenter() {
        // Uses !!, so calling this before injection has set the presenter throws.
        presenter!!.unbindView(this)
    }

    override fun showProgress() {
        // If baseActivity is null, no progress indicator is shown.
        baseActivity?.showBigProgress()
    }

    override fun hideProgress() {
        baseActivity?.hideBigProgress()
    }

    @Module
    class CitySelectionModule {

        @ActivityScope
        @Provides
        fun providePresenter(
            obbevikPreferences: ObbevikPreferences,
            repository: UserRepository,
            cartRepository: CartRepository,
            checkOutMemoryRepository: CheckOutMemoryRepository?
        ): CitySelectionPresenter {
            return CitySelectionPresenter(obbevikPreferences, repository, cartRepository, checkOutMemoryRepository)
        }

    }

    @ActivityScope
    @Subcomponent(modules = [(CitySelectionModule::class)])
    interface CitySelectionComponent {
        fun inject(fragment: CitySelectionFragment)
    }
}
