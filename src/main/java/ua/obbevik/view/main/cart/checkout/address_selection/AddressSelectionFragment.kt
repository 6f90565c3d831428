/*
 * Lets the user pick an address from saved entries, from Places autocomplete predictions, or from
 * a separate map screen. Typing is debounced by a TextWatcher, and after one quiet second the
 * recycler switches to the recent-address adapter (empty text) or to the prediction adapter (four
 * or more characters). The chosen address goes back by one of three routes, decided by the launch
 * arguments: a fragment result under "IS_FROM_MAP_REQUEST_KEY", an activity result carrying an
 * "address" extra, or a detour through EditUserActivity. providePresenter injects the presenter
 * through a Dagger subcomponent and binds it, and saved addresses come back through
 * passAdressesToView. The isFromMap and isShops flags, read in setupLayout, steer both view
 * visibility and result routing.
 */
package ua.obbevik.view.main.cart.checkout.address_selection

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import ua.obbevik.R
import ua.obbevik.adapters.PlaceAutocompleteRecyclerAdapter
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.repository.PlaceAutocompleteStorage
import ua.obbevik.databinding.AddressSelectionLayoutBinding
import ua.obbevik.domain.beans.AddressEntity
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.edit_user.EditUserActivity
import ua.obbevik.view.main.cart.checkout.address_on_map.AddressOnMapActivity
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the view of the presenter contract; the presenter pushes progress, address lists and
 * found addresses back through the overrides below.
 */
class AddressSelectionFragment : BaseFragment<AddressSelectionLayoutBinding>(),
        AddressSelectionContract.AddressSelectionView{

    /**
     * Created in setupLayout; until then onPlaceSelected cannot fetch place details.
     */
    private var placesClient: PlacesClient? = null
    /**
     * Built only inside the placesClient let-block; filtering it starts a prediction query whose
     * result count arrives in predictionFound.
     */
    var placeAutocompleteRecyclerAdapter: PlaceAutocompleteRecyclerAdapter? = null
    /**
     * Holds saved addresses; shown at start and whenever the search text becomes empty.
     */
    var recentlyAdapter: AddressSelectionAdapter? = null
    /**
     * When true, selections return as fragment results, and the map button navigates back instead
     * of opening a new map screen.
     */
    var isFromMap = false
    /**
     * When true, the not-found messages are suppressed, the map button is hidden after a search,
     * and fetched places are returned under the "address_entity" key.
     */
    var isShops = false

    /**
     * Filled by Dagger in providePresenter; it stays null before that, hence the safe calls.
     */
    @set:Inject
    protected var presenter: AddressSelectionPresenter? = null

    override fun initViewBinding(inflater: LayoutInflater) = setBinding(AddressSelectionLayoutBinding.inflate(inflater))

    override fun AddressSelectionLayoutBinding.setupLayout() {
        val autocompleteLayout = this.autocompleteLayout
        if (arguments != null) {
            isFromMap = requireArguments().getBoolean("is_from_map", false)
            if (isFromMap) {
                // The text watcher is attached further down, so this prefill does not itself start
                // a search.
                autocompleteLayout.autocompletePlaces.setText(requireArguments().getString("searched_string", ""))
                selectAddressOnMapBtn.visibility = View.VISIBLE
            }
            isShops = requireArguments().getBoolean("shops", false)
            if (isShops) {
                autocompleteLayout.autocompletePlaces.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.greyish_brown))
                autocompleteLayout.autocompletePlaces.hint = getString(R.string.where_to_deliver)
            }
        }

        autocompleteLayout.background.setWhiteBackground(requireContext())
        autocompleteLayout.background.setContent(R.drawable.location_ico, "", "", "")
        autocompleteLayout.background.setInputType("text")
        // Places must already be initialized before this call, because createClient requires it.
        placesClient = Places.createClient(requireContext())
        // Debounces input: the search runs one second after the last change
        autocompleteLayout.autocompletePlaces.addTextChangedListener(object :
                TextWatcher {
            // One timer is shared by all keystrokes of this watcher, so a new change can cancel
            // the pending search.
            private var timer: CountDownTimer? = null

            override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                // Cancelling first means only the last change fires; typing "Kyiv" with 0.3 s gaps
                // runs one search, one second after the "v".
                timer?.cancel()
                timer = null
                timer = object :
                        CountDownTimer(1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // do nothing
                    }

                    override fun onFinish() {
                        // The timer can finish after the fragment has gone away, so the UI is
                        // touched only while it is active.
                        if (isActive()) {
                            // Texts of one to three characters leave the current adapter
                            // untouched; "Kyi" starts nothing, while "Kyiv" filters.
                            if (s.toString().isEmpty()) {
                                recycler.adapter = recentlyAdapter
                            } else if (s.toString().length >= 4) {
                                placeAutocompleteRecyclerAdapter?.filter?.filter(s.toString())
                                recycler.adapter = placeAutocompleteRecyclerAdapter
                            }
                            // The net effect is that the map button is hidden only when isShops is
                            // set and isFromMap is not.
                            if (isFromMap) {
                                selectAddressOnMapBtn.visibility = View.VISIBLE
                            } else if (isShops) {
                                selectAddressOnMapBtn.visibility = View.GONE
                            } else {
                                selectAddressOnMapBtn.visibility = View.VISIBLE
                            }
                            timer?.cancel()
                        }
                    }
                }.apply { start() }
            }

            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // setup asapter
        recentlyAdapter = AddressSelectionAdapter()
        // A click on a saved address saves it through the presenter and then routes it: as a
        // fragment result in map mode, otherwise as a bare RESULT_OK on the activity.
        recentlyAdapter!!.setItemClickInterface { item: AddressEntity ->
            presenter?.saveAdress(item)
            if (isFromMap) {
                val bundle = Bundle()
                bundle.putParcelable("address_entity", item)
                setFragmentResult("IS_FROM_MAP_REQUEST_KEY", bundle)
                onBackClick()
            } else {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().onBackPressed()
            }
            // Runs after back navigation has already been requested.
            autocompleteLayout.autocompletePlaces.setText(item.toAddress(Locale.getDefault()).toString())
        }
        // With reverseLayout and stackFromEnd together, the first item sits at the bottom and the
        // list grows upward from there.
        val manager = LinearLayoutManager(requireContext()).apply {
            reverseLayout = true
            stackFromEnd = true
        }

        recycler.apply {
            layoutManager = manager
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }

        placesClient?.let {
            placeAutocompleteRecyclerAdapter =
                    PlaceAutocompleteRecyclerAdapter(it, TypeFilter.ADDRESS, object : PlaceAutocompleteRecyclerAdapter.PredictionListener {
                        // Updates are posted to the view so they run on the UI thread; a zero
                        // count shows the not-found hint unless isFromMap is set.
                        override fun predictionFound(count: Int) {
                            if (isActive() && !isShops)
                                autocompleteLayout.noFoundInfo.post {
                                    autocompleteLayout.noFoundError.visibility = View.GONE
                                    if (count == 0 && !isFromMap)
                                        autocompleteLayout.noFoundInfo.visibility = View.VISIBLE
                                    else
                                        autocompleteLayout.noFoundInfo.visibility = View.GONE
                                }
                        }

                        // A failed prediction query shows the error view and hides the not-found
                        // hint.
                        override fun placePredictionError() {
                            if (isActive() && !isShops)
                                autocompleteLayout.noFoundInfo.post {
                                    autocompleteLayout.noFoundError.visibility = View.VISIBLE
                                    autocompleteLayout.noFoundInfo.visibility = View.GONE
                                }
                        }
                    })
        }

        placeAutocompleteRecyclerAdapter?.onPredictionClickListener = object : PlaceAutocompleteRecyclerAdapter.OnPredictionClickListener{
            override fun onPredictionItemClick(item: AutocompletePrediction) {
                onPlaceSelected(item)
            }
        }
        // The saved-address list is what the user sees before typing anything.
        recycler.adapter = recentlyAdapter

        backArrow.onSingleClick {
            onBackClick()
        }

        autocompleteLayout.eraseBtn.onSingleClick {
            onEraseClick()
        }

        selectAddressOnMapBtn.onSingleClick {
            onSelectAddressOnMapClick()
        }
    }

    /**
     * The "back_pressed" result is also emitted after each selection that goes through here, right
     * after the "IS_FROM_MAP_REQUEST_KEY" result.
     */
    protected fun onBackClick() {
        setFragmentResult("back_pressed", Bundle.EMPTY)
        requireActivity().onBackPressed()
    }

    /**
     * Clearing the text triggers the watcher, so one second later the recent-address list is shown
     * again; false is passed to handleKeyboardAppearance.
     */
    protected fun onEraseClick(){
        binding?.let {
            it.autocompleteLayout?.let { autocompleteLayout ->
                autocompleteLayout.noFoundInfo.visibility = View.GONE
                autocompleteLayout.autocompletePlaces.setText("")
                handleKeyboardAppearance(autocompleteLayout.autocompletePlaces, false)
            }
        }

    }

    protected fun onSelectAddressOnMapClick() {
        if (isFromMap) {
            onBackClick()
        } else {
            // The answer comes back in onActivityResult under ADDRESS_MAP_REQUEST.
            startActivityForResult(
                    Intent(
                            requireContext(),
                            AddressOnMapActivity::class.java
                    ), BundleConsts.ADDRESS_MAP_REQUEST)
        }
    }

    /**
     * Fetches ID, name, address and coordinates for the prediction, then builds an
     * android.location.Address with the place name as its thoroughfare and returns it as a
     * fragment result.
     */
    private fun onPlaceSelected(item: AutocompletePrediction){
        binding?.let {
            it.autocompleteLayout?.let { autocompleteLayout ->
                val placeFields =
                        listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
                // Setting the text fires the watcher, so one second later a new query runs if the
                // primary text has four or more characters.
                autocompleteLayout.autocompletePlaces.setText(item.getPrimaryText(null))
                // Places the cursor after the inserted text.
                autocompleteLayout.autocompletePlaces.setSelection(autocompleteLayout.autocompletePlaces.text.length)
                val request =
                        FetchPlaceRequest.builder(item.placeId, placeFields)
                                .build()

                placesClient?.let {
                    it.fetchPlace(request)?.addOnSuccessListener { response ->
                        if (isShops) {
                            val place = response.place
                            val address = Address(Locale.getDefault())
                            // Places without coordinates come back with latitude and longitude at
                            // zero.
                            address.latitude = place.latLng?.latitude ?: 0.0
                            address.longitude = place.latLng?.longitude ?: -0.0
                            address.thoroughfare = place.name
                            val bundle = Bundle()
                            // In shops mode the Address is stored under "address_entity", although
                            // the value is an Address rather than an AddressEntity.
                            bundle.putParcelable("address_entity", address)
                            if (isActive()) {
                                setFragmentResult("IS_FROM_MAP_REQUEST_KEY", bundle)
                                onBackClick()
                            }
                        } else {
                            val place = response.place
                            val address = Address(Locale.getDefault())
                            address.latitude = place.latLng?.latitude ?: 0.0
                            address.longitude = place.latLng?.longitude ?: 0.0
                            address.thoroughfare = place.name
                            val bundle = Bundle()
                            // Outside shops mode the same data goes under the "address" key.
                            bundle.putParcelable("address", address)
                            // Here the result is set and back navigation happens only while the
                            // fragment is active.
                            if (isActive()) {
                                setFragmentResult("IS_FROM_MAP_REQUEST_KEY", bundle)
                                onBackClick()
                            }
                        }
                    }?.addOnFailureListener { Toast.makeText(requireContext(), R.string.enknown_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled child screen leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                BundleConsts.ADDRESS_MAP_REQUEST -> {
                    // With "show recently address" set, the map's address goes on to
                    // EditUserActivity; its OK result then reaches the else branch, which finishes
                    // this activity without data.
                    if (arguments != null && requireArguments().getBoolean("show recently address")) {
                        val address: Address? = data?.getParcelableExtra("address")
                        val intent = Intent(requireContext(), EditUserActivity::class.java)
                        intent.putExtra("is selection other address", true)
                        intent.putExtra("address", address)
                        startActivityForResult(
                                intent,
                                BundleConsts.ADDRESS_EDIT_REQUEST
                        )
                    } else {
                        val activity = (requireActivity() as BaseActivity<*>?)
                        if (activity != null) {
                            val intent = Intent()
                            // Passes the map screen's "address" extra on unchanged, or null if the
                            // map screen returned none.
                            intent.putExtra("address", data?.getParcelableExtra<Address>("address"))
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
                else -> {
                    // Covers every other request code, ADDRESS_EDIT_REQUEST included.
                    val activity = (requireActivity() as BaseActivity<*>?)
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * plus(AddressSelectionModule()) creates the subcomponent, and inject fills the presenter
     * through its setter before bindView.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent()
                .plus(AddressSelectionModule())
                .inject(this)
        presenter?.bindView(this)
        // Saved addresses arrive later through passAdressesToView; without that argument the map
        // button is shown right away unless isFromMap is set.
        if (arguments != null && requireArguments().getBoolean("show recently address")) {
            presenter?.loadAddresses()
        } else {
            if (!isFromMap)
                binding?.selectAddressOnMapBtn?.visibility = View.VISIBLE
        }
    }

    override fun unbindPresenter() {
        // Throws if providePresenter never injected a presenter.
        presenter!!.unbindView(this)
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun passAdressesToView(addressEntities: List<AddressEntity>) {
        // setData replaces the recent list, which is shown when the search text is empty.
        recentlyAdapter?.setData(addressEntities)
        if (!isFromMap)
            binding?.selectAddressOnMapBtn?.visibility = View.VISIBLE
    }

    /**
     * Follows the same three routes as the map result: a fragment result in map mode,
     * EditUserActivity when recent addresses are shown, otherwise an activity result carrying the
     * address.
     */
    override fun onAddressFound(address: Address) {
        val args = arguments
        if (isFromMap) {
            val bundle = Bundle()
            bundle.putParcelable("address", address)
            setFragmentResult("IS_FROM_MAP_REQUEST_KEY", bundle)
            onBackClick()
        } else if (args != null && requireArguments().getBoolean("show recently address")) {
            val intent = Intent(requireContext(), EditUserActivity::class.java)
            intent.putExtra("is selection other address", true)
            intent.putExtra("address", address)
            startActivityForResult(intent, BundleConsts.ADDRESS_EDIT_REQUEST)
        } else {
                val intent = Intent()
                intent.putExtra("address", address)
                val activity = (requireActivity() as BaseActivity<*>?)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
        }
    }

    /**
     * Constant tag that identifies this screen in statistics.
     */
    override fun getScreenTagForStatistic(): String = "Выбор адреса"

    /**
     * Instances come from the application component's plus call, so presenter bindings are scoped
     * to each subcomponent.
     */
    @Subcomponent(modules = [AddressSelectionModule::class])
    @ActivityScope
    interface AddressSelectionComponent {
        fun inject(addressSelectionFragment: AddressSelectionFragment?)
    }

    @Module
    class AddressSelectionModule()  {

        @Provides
        @ActivityScope
        fun providePresenter(
                checkOutMemoryRepository: CheckOutMemoryRepository,
                repository: UserRepository,
                placeAutocompleteStorage: PlaceAutocompleteStorage?,
                preferences: ObbevikPreferences?
        ) = AddressSelectionPresenter(
                checkOutMemoryRepository,
                repository,
                placeAutocompleteStorage,
                preferences
        )
    }
}
