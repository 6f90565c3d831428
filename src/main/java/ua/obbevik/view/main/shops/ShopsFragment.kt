/*
 * Shows shops either as clustered markers with delivery-area polygons on a Google map or as a
 * list, and lets the user pick one, either to open its info screen or, in selection mode, to hand
 * it back to the calling activity as a result. The presenter loads the shops and calls
 * passShopsToView. Drawing happens in proceedMap, which needs the shop list and a location
 * permission. It is reached from the map-ready callback, from passShopsToView, from the permission
 * result and from onResume, because the map and the data arrive in either order. The MapView needs
 * every lifecycle event forwarded to it, and onStop clears the map, so onResume draws it again.
 * The address field is filled from the address selection screen, from a device location fix or
 * from the chosen shop.
 */
package ua.obbevik.view.main.shops

import android.Manifest
import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.io.Serializable
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.LocationEditText
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomDialogFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.IDataFromDialogListener
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.databinding.ShopsFragmentBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.CustomClusterRender
import ua.obbevik.tools.CustomClusterRenderer
import ua.obbevik.tools.DatePickingParser
import ua.obbevik.tools.FaveShopBeanWithBoolean
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.cart.checkout.address_selection.AddressSelectionFragment

/**
 * Implements the presenter's view contract, and also IDataFromDialogListener so that the confirm
 * dialog used in selection mode can call back into passData.
 */
class ShopsFragment : BaseFragment<ShopsFragmentBinding>(), ShopsContract.ShopsView, IDataFromDialogListener {

    companion object {
        /**
         * Holds only fine location. The navigate button uses it when its permission check fails,
         * while the other requests ask for fine and coarse location together.
         */
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        /**
         * Argument key. When true, the screen runs in selection mode: it shows the back arrow and
         * returns the chosen shop through setResult instead of navigating to the shop's info
         * screen.
         */
        const val SHOP_SELECTION = "shop selection"
    }

    private var shopSelection = false

    /**
     * Holds the last fix from locationListener. It is set just before the camera moves to that
     * fix.
     */
    private var currentPosition: LatLng? = null
    /**
     * A new instance is created on each tap of the address field's right icon and placed into
     * shop_container.
     */
    private lateinit var selectedAddress: AddressSelectionFragment
    /**
     * Set from the address selection result. handleSetAddress reads it, so calling that method
     * before any result arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var address: Address
    private var locationManager: LocationManager? = null
    /**
     * Set by goToShopInfo. setSelectedShop reads it, so goToShopInfo must run first.
     */
    private var currentFaveShopWithBoolean: FaveShopBeanWithBoolean? = null
    private var datePickingParser: DatePickingParser? = null
    /**
     * True while list mode is shown. proceedMap checks it to restore list mode after a redraw.
     */
    private var isOnList: Boolean = false
    /**
     * Target offset for navigateBtn in setupAdressBottom. It stays 0 in this file, so the button
     * animates back to translationY 0.
     */
    private var bottomMenuHeight: Int = 0
    private var clusterManager: ClusterManager<FaveShopBeanWithBoolean>? = null
    private var googleMap: GoogleMap? = null
    /**
     * Null until passShopsToView runs. proceedMap returns early while it is null.
     */
    private var shopWithBooleans: List<FaveShopBeanWithBoolean>? = null
    /**
     * Id of the marker tapped last, or -1 before any tap. passShopsToView uses it to mark that
     * shop again when the shops are reloaded.
     */
    private var lastSelectedShop: Int = -1
    /**
     * Starting coordinates. setSelectedShop overwrites both with the camera target, and they are
     * nullable because the map may be absent at that point.
     */
    private var defaultLat: Float? = 46.47244f
    private var defaultLng: Float? = 30.74137f
    /**
     * Filled by drawDeliveryPolygons and kept so that a marker tap can restyle every polygon as
     * unselected.
     */
    private val polygons = arrayListOf<Polygon>()


    /**
     * Receives both the single fixes asked for by the navigate button and the continuous updates
     * started by initLocationListener.
     */
    private val locationListener = object : LocationListener {
        // Centers the camera on the fix at zoom 18 and undoes the loading state set by the
        // navigate button: the loader goes off, the edit icon returns and the prompt text is
        // restored. Nothing happens once the binding is gone.
        override fun onLocationChanged(location: Location) {
            binding?.run {
                currentPosition = LatLng(location.latitude, location.longitude)
                navigateCamera(currentPosition!!, 18f)
                etPutAddress.setText(requireActivity().getString(R.string.enter_address))
                etPutAddress.loader(false)
                etPutAddress.setRightIconVisibility(true)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {

        }
    }

    /**
     * Request code for the location settings resolution started in checkLocation and matched in
     * onActivityResult.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 1025


    /**
     * Filled by the ShopsComponent injection in providePresenter. The setter target lets Dagger
     * assign the lateinit property.
     */
    @set:Inject
    lateinit var presenter: ShopsPresenter


    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ShopsFragmentBinding.inflate(inflater)
    }

    /**
     * The MapView gets its own onCreate with the saved state, and onResume is called right away. A
     * failure of MapsInitializer is only printed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding?.run {
            mapView.onCreate(savedInstanceState)
            mapView.onResume()
            try {
                MapsInitializer.initialize(requireContext())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return view
    }

    /**
     * Reads selection mode from the arguments, starts in map mode and wires the toggle and back
     * buttons.
     */
    override fun ShopsFragmentBinding.setupLayout() {
        datePickingParser = DatePickingParser()

        // If the fragment has no activity, the non-null cast throws.
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        arguments?.let { it ->
            shopSelection = it.getBoolean(SHOP_SELECTION, false)
            if (shopSelection) {
                backArrow.visibility = View.VISIBLE
            } else backArrow.visibility = View.GONE
        }

        // Called here so that the toggle, the address field and its listeners are in map mode
        // before any shop arrives.
        onMapBtnClick()

        continueBtnShops.visibility = View.GONE
        // The back_pressed result brings back the address field and navigate button, which the
        // right-icon tap hid before opening the address selection screen.
        requireActivity().supportFragmentManager.setFragmentResultListener("back_pressed", this@ShopsFragment) { requestKey, _ ->
            when (requestKey) {
                "back_pressed" -> {
                    etPutAddress.visibility = View.VISIBLE
                    navigateBtn.visibility = View.VISIBLE
                }
            }
        }
        apply {
            backArrow.onSingleClick { onBackClick() }
            onMapBtn.onSingleClick { onMapBtnClick() }
            listBtn.onSingleClick { onListBtnClick() }
        }
    }

    fun onBackClick() {
        activity?.onBackPressed()
    }


    /**
     * Handles the address chosen on the selection screen. It hides the continue button and the
     * keyboard, stores the address, writes its label and zooms the camera to it at 18. A result
     * without address_entity changes only the button and the keyboard.
     */
    fun addressSelectionListener(): FragmentResultListener = FragmentResultListener { requestKey, result ->
        when (requestKey) {
            "IS_FROM_MAP_REQUEST_KEY" -> {
                binding?.continueBtnShops?.visibility = View.GONE
                val im = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.hideSoftInputFromWindow(requireView().windowToken, 0)
                result.getParcelable<Address>("address_entity")?.let { parcelableAddress ->
                    address = parcelableAddress
                    handleSetAddress()
                    navigateCamera(LatLng(parcelableAddress.latitude, parcelableAddress.longitude), 18f)
                }
            }
        }
    }

    /**
     * Switches the toggle to map mode. It registers the address result listener again on the
     * activity's fragment manager, which replaces any earlier listener for the same key and drops
     * it when this fragment's lifecycle is destroyed.
     */
    fun onMapBtnClick() {
        binding?.run {
            isOnList = false
            val context = requireContext()

            onMapBtn.background = ContextCompat.getDrawable(context, R.drawable.tomato_full_left_6)
            listBtn.background = ContextCompat.getDrawable(context, R.drawable.tomato_empty_right_6)

            onMapText.setTextColor(ContextCompat.getColor(context, R.color.white))
            listText.setTextColor(ContextCompat.getColor(context, R.color.tomato))

            etPutAddress.visibility = View.VISIBLE
            etPutAddress.setClickableEt(false)
            etPutAddress.setStyle(LocationEditText.ORANGE_STYLE, requireContext())
            etPutAddress.lightRightIcon = R.drawable.edit_white
            etPutAddress.setRightIconVisibility(true)

            requireActivity().supportFragmentManager.setFragmentResultListener("IS_FROM_MAP_REQUEST_KEY",
                    this@ShopsFragment, addressSelectionListener())

            // Opens the address selection screen over shop_container in map and shops mode and
            // adds it to the back stack. The field and the navigate button stay hidden until the
            // back_pressed result shows them again.
            etPutAddress.setOnRightIconClick {
                selectedAddress = AddressSelectionFragment()
                selectedAddress.arguments = bundleOf("is_from_map" to true,
                        "shops" to true)
                etPutAddress.visibility = View.GONE
                navigateBtn.visibility = View.GONE
                requireActivity().supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.shop_container, selectedAddress)
                        .addToBackStack(null)
                        .commit()

            }

            // Requires both fine and coarse location; otherwise only fine location is requested.
            // When both are granted, it asks each provider for one fix and shows the loading
            // state. It then starts continuous updates if GPS and network are both on, or asks the
            // system to turn location on.
            navigateBtn.onSingleClick {
                if (activity != null && (ActivityCompat.checkSelfPermission(activity!!,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(activity!!,
                                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    locationManager?.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, null)
                    locationManager?.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null)
                    etPutAddress.loader(true)
                    etPutAddress.setStyle(LocationEditText.ORANGE_STYLE, requireContext())
                    etPutAddress.setText(requireActivity().getString(R.string.determinating_location))
                    etPutAddress.lightRightIcon = R.drawable.edit_white
                    etPutAddress.setRightIconVisibility(false)
                    if (isLocationOn()) checkPermission() else checkLocation()
                } else {
                    requestPermissions(LOCATION_PERMISSIONS, BundleConsts.LOCATION_PERMISSIONS_REQUEST)
                }
            }
            mapView.visibility = View.VISIBLE
            citiesList.visibility = View.GONE
            navigateBtn.show()
        }
    }

    /**
     * Builds the label from street and house number. For example, thoroughfare Main St with
     * subThoroughfare 12 gives Main St, 12, and a null subThoroughfare gives Main St. Without a
     * thoroughfare it falls back to featureName, and the non-null assertion throws if that is null
     * too. A passed address replaces the stored one first.
     */
    private fun handleSetAddress(ad: Address? = null) {
        ad?.let { it -> address = it }
        val featureName = if (address.thoroughfare == null)
            address.featureName else "${address.thoroughfare}${if (address.subThoroughfare == null) "" else ", ${address.subThoroughfare}"}"
        binding?.etPutAddress?.setText(featureName!!)
    }

    /**
     * Animates the camera instead of jumping, and does nothing while the map is not ready.
     */
    private fun navigateCamera(latLng: LatLng, cameraScale: Float = 18.0f) {
        val latLngCenter = CameraUpdateFactory.newLatLngZoom(latLng, cameraScale)
        googleMap?.animateCamera(latLngCenter, null)
    }


    /**
     * Switches the toggle to list mode: the map, the address field and the navigate button are
     * hidden and the shop list is shown.
     */
    fun onListBtnClick() {
        binding?.run {
            isOnList = true

            val context = requireContext()

            onMapBtn.background = ContextCompat.getDrawable(context, R.drawable.tomato_empty_left_6)
            listBtn.background = ContextCompat.getDrawable(context, R.drawable.tomato_full_right_6)

            onMapText.setTextColor(ContextCompat.getColor(context, R.color.tomato))
            listText.setTextColor(ContextCompat.getColor(context, R.color.white))

            etPutAddress.visibility = View.GONE
            navigateBtn.visibility = View.GONE

            mapView.visibility = View.GONE
            citiesList.visibility = View.VISIBLE
            navigateBtn.hide()
        }
    }


    /**
     * Injects the presenter, binds it and starts loading shops, then prepares the map
     * asynchronously.
     */
    override fun providePresenter() {

        Injector.getApplicationComponent()
                .plus(ShopsModule())
                .inject(this)

        presenter.bindView(this)

        presenter.loadShops(false)

        // The map and the shop data arrive independently. This callback draws if the shops are
        // already here, and passShopsToView draws if the map is already here.
        binding?.mapView?.getMapAsync { mMap ->
            googleMap = mMap
            googleMap?.uiSettings?.isTiltGesturesEnabled = false
            googleMap?.setBuildingsEnabled(false)
            googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json))
            initClusterManager()
            // Without either location permission, both are requested and drawing waits for
            // onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION),
                        BundleConsts.LOCATION_PERMISSIONS_REQUEST)
                return@getMapAsync
            }

            if (shopWithBooleans != null)
                proceedMap()
            // Restores the last address text. A NullPointerException raised on the way is
            // swallowed.
            try {
                if (!presenter.getLastAddress().isNullOrBlank())
                    binding?.etPutAddress?.setText(presenter.getLastAddress() ?: "")
            } catch (e: NullPointerException) {

            }
        }
    }

    /**
     * Builds a new cluster manager and renderer on each call, so the click listeners set here
     * belong to the newest renderer. proceedMap calls it again before adding items.
     */
    private fun initClusterManager() {
        clusterManager = ClusterManager(activity, googleMap)
        val renderer = CustomClusterRenderer(activity, googleMap, clusterManager)
        renderer.minClusterSize = 1
        clusterManager?.setRenderer(renderer)

        // Camera-idle events let the cluster manager recluster after zooming, and marker taps must
        // pass through it for the click listeners below to fire.
        googleMap?.setOnCameraIdleListener(clusterManager)
        googleMap?.setOnMarkerClickListener(clusterManager)
        clusterManager?.setAlgorithm(NonHierarchicalDistanceBasedAlgorithm())
        // Repaints the previously selected markers red and clears every flag, then paints the
        // tapped marker white and flags it. It also resets all polygons to the unselected style,
        // shows the shop's address and raises the continue button. The id is asserted non-null,
        // and returning true consumes the tap.
        clusterManager?.setOnClusterItemClickListener { faveShopWithBoolean ->
            lastSelectedShop = faveShopWithBoolean.id!!

            shopWithBooleans?.let { shops ->
                shops.forEach {
                    if (it.isSelected)
                        renderer.getMarker(it)?.setIcon(CustomClusterRender.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_red_marker))
                    it.isSelected = false
                }
            }

            renderer.getMarker(faveShopWithBoolean)?.setIcon(CustomClusterRender.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_white_marker))

            faveShopWithBoolean.isSelected = true

            polygons.forEach {
                setUnselectedPolygon(it)
            }

            binding?.etPutAddress?.setText(faveShopWithBoolean.address)

            setupAdressBottom(faveShopWithBoolean)
            true
        }
        // Zooms to fit every shop in the tapped cluster with 100 px padding and consumes the tap.
        clusterManager?.setOnClusterClickListener {
            val builder = LatLngBounds.builder()
            for (items in it.items) {
                builder.include(items.position)
            }
            val bounds = builder.build()
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            true
        }
    }

    /**
     * Draws the outline as 5 px dashes with 5 px gaps, with a yellow_5 fill and a yellow stroke.
     * Used both for new polygons and to reset them after a marker tap.
     */
    private fun setUnselectedPolygon(it: Polygon) {
        it.strokePattern = arrayListOf(Dash(5f), Gap(5f))
        it.fillColor = ContextCompat.getColor(requireContext(), R.color.yellow_5)
        it.strokeColor = ContextCompat.getColor(requireContext(), R.color.yellow)
    }

    /**
     * Order matters here. The first pass flags the shop matching lastSelectedShop and shows its
     * continue button, then the map may be redrawn, and the second pass sets the flags from the
     * presenter's saved id. For example, lastSelectedShop 5 and saved id 7 leave shop 5's button
     * shown, but only shop 7 is flagged when the list receives the shops.
     */
    override fun passShopsToView(shopWithBooleans: List<FaveShopBeanWithBoolean>) {

        shopWithBooleans.forEach {
            if (it.id == lastSelectedShop) {
                it.isSelected = true
                setupAdressBottom(it)

            } else {
                it.isSelected = false
            }
        }

        this.shopWithBooleans = shopWithBooleans
        // Draws now only if the map is ready and fine or coarse location is granted; otherwise a
        // later proceedMap call draws.
        googleMap?.let {
            if (ActivityCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                proceedMap()
        }

        val selectedId = presenter.getLastSelectedShopId()
        shopWithBooleans.forEach { faveShopWithBoolean ->
            faveShopWithBoolean.isSelected = faveShopWithBoolean.id == selectedId
        }

        binding?.citiesList?.addShops(shopWithBooleans, shopSelection,
                { faveShopWithBoolean -> goToShopInfo(faveShopWithBoolean) },
                datePickingParser)
    }

    /**
     * Saves the shop as the last chosen one. In selection mode, the confirm dialog must be
     * answered through passData before setSelectedShop runs.
     */
    private fun goToShopInfo(faveShopWithBoolean: FaveShopBeanWithBoolean) {
        presenter.saveLastShop(faveShopWithBoolean)
        currentFaveShopWithBoolean = faveShopWithBoolean
        if (shopSelection) {
            binding?.etPutAddress?.setText(faveShopWithBoolean.address)

            val bundle = Bundle()
            bundle.putString("header", requireActivity().getString(R.string.in_this_shop_discount))
            bundle.putString("message", requireActivity().getString(R.string.amount_will_be_recalculated))
            bundle.putString("button", requireActivity().getString(R.string.okey))


            val myDialogFragment = CustomDialogFragment.newInstance()
            myDialogFragment.setIDataFromDialogListener(this)
            myDialogFragment.arguments = bundle
            activity?.supportFragmentManager?.let { myDialogFragment.show(it, "dialog") }
        } else
            setSelectedShop()
    }

    /**
     * Any dialog answer continues the selection, and the bundle is not read.
     */
    override fun passData(bundle: Bundle) {
        setSelectedShop()
    }

    /**
     * In selection mode, it records whether the shop has a non-empty discountPercentage, saves the
     * shop, returns it under shop info with RESULT_OK and finishes the activity. Otherwise it
     * opens ShopInfo with the shop under the same key. A null current shop is passed on as null.
     */
    private fun setSelectedShop() {
        if (shopSelection) {
            presenter.hasDiscount = !currentFaveShopWithBoolean?.discountPercentage.isNullOrEmpty()
            defaultLat = googleMap?.cameraPosition?.target?.latitude?.toFloat()
            defaultLng = googleMap?.cameraPosition?.target?.longitude?.toFloat()
            currentFaveShopWithBoolean?.let { shop -> presenter.saveLastShop(shop) }
            val intent = Intent()
            intent.putExtra("shop info", currentFaveShopWithBoolean as Serializable?)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } else {
            val bundle = Bundle()
            bundle.putSerializable("shop info", currentFaveShopWithBoolean)
            findNavController().navigate(R.id.ShopInfo, bundle)
        }
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    /**
     * Returns one fixed tag for both the map mode and the list mode.
     */
    override fun getScreenTagForStatistic(): String = "Магазины на карте и список магазинов (это один экран)"

    private fun proceedMap() {
        // The shops may not have come yet; passShopsToView calls this again when they do.
        if (!isActive() || shopWithBooleans == null) return
        binding?.run {
            // Enabling the my-location layer needs fine or coarse location, so the method stops if
            // neither is granted.
            if (ActivityCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // Turns on the my-location layer and its button, and turns off the map toolbar.
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = true
            googleMap?.uiSettings?.isMapToolbarEnabled = false


            try { // hide a built-in map control found by its internal view id
                val locationButton = (mapView.findViewById<View>(
                        Integer.parseInt("1")).parent as View
                        )
                        .findViewById<View>(Integer.parseInt("2"))
                locationButton.visibility = View.GONE
            } catch (ex: ClassCastException) {
                Log.e("Exception", "map is not loaded")
            }

            // A new cluster manager receives the whole list and clusters it at once, then the
            // delivery areas are added. The clear() in onStop has already wiped the previous
            // markers and shapes, which is why onResume leads here.
            initClusterManager()
            clusterManager?.clearItems()
            clusterManager?.addItems(shopWithBooleans)
            clusterManager?.cluster()
            drawDeliveryPolygons()
            // Shows the presenter's saved shop in the address field and centers the camera on it
            // at zoom 18. Its position is asserted non-null.
            shopWithBooleans!!.forEach {
                if (it.id == presenter.getLastSelectedShopId()) {
                    etPutAddress.setText(it.address)
                    navigateCamera(it.position!!, 18f)
                }
            }
            // Puts list mode back after a redraw, so the map stays hidden while the list is open.
            if (isOnList)
                onListBtnClick()
        }
    }

    /**
     * Adds one polygon per shop with a non-empty area list, with the vertices in list order. The
     * shop id goes into the polygon tag and the joints are rounded.
     */
    private fun drawDeliveryPolygons() {
        shopWithBooleans?.forEach { shop ->
            if (shop.areas.isNotEmpty()) {
                val rectOptions = PolygonOptions()
                shop.areas.forEach {
                    rectOptions.add(it.toLatLng())
                }
                googleMap?.addPolygon(rectOptions)?.let {
                    setUnselectedPolygon(it)
                    polygons.add(it)
                    it.tag = shop.id
                    it.strokeJointType = JointType.ROUND
                }
            }
        }
    }


    /**
     * Posting waits for layout after the button becomes visible. Then the continue button slides
     * to translationY 0 and navigateBtn to minus bottomMenuHeight. The click handler is replaced
     * on each call, so it opens the shop passed last.
     */
    private fun setupAdressBottom(faveShopWithBoolean: FaveShopBeanWithBoolean) {
        binding?.let { binding ->
            binding.continueBtnShops.visibility = View.VISIBLE
            binding.navigateBtn.jumpDrawablesToCurrentState()
            binding.continueBtnShops.post {
                animateY(binding.continueBtnShops, 0)
                animateY(binding.navigateBtn, -bottomMenuHeight)
            }
            binding.continueBtnShops.onItemClick { (goToShopInfo(faveShopWithBoolean)) }
        }

    }

    /**
     * Animates from the view's current translationY to the given absolute value over 400 ms, so
     * repeated calls with the same target do not add up.
     */
    private fun animateY(view: View, distanse: Int) {
        val animation = ObjectAnimator.ofFloat(view, "translationY", distanse.toFloat())
        animation.duration = 400
        animation.start()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults:
            IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and grant results are ignored. The current permission state decides
        // whether the map is drawn: fine or coarse location is enough.
        if (ActivityCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            proceedMap()
    }

    /**
     * Forwards the event to the MapView before super. When the map already exists it is drawn
     * again, since onStop cleared it.
     */
    override fun onResume() {
        binding?.run { mapView?.onResume() }
        if (googleMap != null) proceedMap()
        super.onResume()
    }

    override fun onPause() {
        binding?.run { mapView?.onPause() }
        super.onPause()
    }

    override fun onDestroy() {
        // The location updates that the navigate button started end with the screen.
        locationManager?.removeUpdates(locationListener)
        // Forwards destruction to the MapView and clears whatever the map still shows.
        binding?.run { mapView?.onDestroy() }
        if (googleMap != null) {
            googleMap?.run { clear() }
        }
        super.onDestroy()
    }

    /**
     * Removes every marker and polygon from the map; onResume builds them again through
     * proceedMap.
     */
    override fun onStop() {
        binding?.run { mapView?.onStop() }
        if (googleMap != null) {
            googleMap?.run { clear() }
        }
        super.onStop()
    }

    override fun onLowMemory() {
        // The MapView must be told about low memory directly.
        binding?.run { mapView?.onLowMemory() }
        super.onLowMemory()
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }


    /**
     * Starts continuous updates when fine location is granted; otherwise it requests fine and
     * coarse location. The answer reaches onRequestPermissionsResult, which only redraws the map.
     */
    private fun checkPermission() {
        if (isPermissionGranted()) {
            initLocationListener()
        } else {
            requestPermission()
        }
    }

    /**
     * True only when both the GPS and the network providers are enabled. A missing location
     * manager counts as off, because ?: binds tighter than &&.
     */
    private fun isLocationOn(): Boolean = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
            ?: false && locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false

    /**
     * Checks fine location alone.
     */
    private fun isPermissionGranted(): Boolean = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Clears earlier registrations, then asks both providers for updates with no minimum time and
     * a 10000 m minimum distance. All updates go to locationListener until onDestroy removes it.
     */
    @SuppressLint("MissingPermission")
    private fun initLocationListener() {
        if (isPermissionGranted()) {
            locationManager?.removeUpdates(locationListener)
            locationManager?.run {
                removeUpdates(locationListener)
                requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 10000f, locationListener)
                requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 10000f, locationListener)
            }
        }
    }

    /**
     * Asks for fine and coarse location together. An IllegalAccessError is swallowed.
     */
    private fun requestPermission() {
        try {
            requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION),
                    BundleConsts.LOCATION_PERMISSIONS_REQUEST)
        } catch (e: IllegalAccessError) {

        }
    }

    /**
     * Asks Play services whether high-accuracy location at 1000 ms intervals can be met, with
     * setAlwaysShow(true) marking location as required for the dialog. Success requests
     * permissions, and a resolvable failure opens the system dialog under
     * LOCATION_PERMISSION_REQUEST_CODE. Other failures are dropped.
     */
    private fun checkLocation() {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        var builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
        builder = builder.setAlwaysShow(true)
        val activity = requireActivity()
        val result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
        result.addOnSuccessListener(activity) {
            requestPermission()
        }
        result.addOnFailureListener(activity) { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(activity, LOCATION_PERMISSION_REQUEST_CODE)
                } catch (ignore: IntentSender.SendIntentException) {

                }
            }
        }
    }

    /**
     * Only the settings-resolution code is handled: OK goes on to checkPermission, cancel goes to
     * onLocationLoaded and other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> checkPermission()
                Activity.RESULT_CANCELED -> onLocationLoaded()
                else -> {
                }
            }
        }
    }

    private fun onLocationLoaded() {

    }


    /**
     * Provides one ShopsPresenter per ActivityScope, built from the user, preferences and checkout
     * repositories.
     */
    @Module
    class ShopsModule {
        @Provides
        @ActivityScope
        fun providePresenter(
                userRepository: UserRepository,
                obbevikPreferences: ObbevikPreferences,
                checkOutMemoryRepository: CheckOutMemoryRepository,
        ): ShopsPresenter = ShopsPresenter(
                userRepository,
                obbevikPreferences,
                checkOutMemoryRepository,
        )
    }

    /**
     * Created in providePresenter through plus(ShopsModule()); inject fills this fragment's
     * presenter field.
     */
    @ActivityScope
    @Subcomponent(modules = [ShopsModule::class])
    interface ShopsComponent {
        fun inject(fragment: ShopsFragment)
    }
}
