/*
 * Shops appear as clustered markers with their delivery zones drawn as polygons, and also in a
 * bottom-sheet list. Each camera stop resolves the centre to an address. It then chains through
 * callbacks: a found address goes to checkHasShops, then the city check, then checkHasDelivery for
 * the zone, and each step sets canSave and the button colour. An unknown address or a city without
 * shops clears canSave. ShopsPresenter delivers shops through passShopsToView; MainMapPresenter
 * holds the delivery type, cities and saved address.
 */
package ua.obbevik.view.shop_map

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.LocationListener
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.IBaseView.Companion.DIALOG_EVENT
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.databinding.ActivityMainMapBinding
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.CustomClusterRender
import ua.obbevik.tools.FaveShopBeanWithBoolean
import ua.obbevik.tools.LocationTool
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.menu.dish_category.ShopsAdapter
import ua.obbevik.view.main.shops.ShopsContract
import ua.obbevik.view.main.shops.ShopsPresenter
import ua.obbevik.view.phone_enter.PhoneEnterActivity

/**
 * Map where the user picks a city and a delivery address: on first start from the splash, from
 * the menu (for result) and from checkout. Each time the camera stops, the address under its
 * centre is looked up and checked against the cities' shops and delivery zones; continue saves it.
 */
class MainMapActivity : BaseActivity<ActivityMainMapBinding>(), MainMapContract, ShopsContract.ShopsView {

    companion object {
        /**
         * With this extra, the back arrow shows and saveAddress returns a result instead of
         * opening phone entry.
         */
        private const val SET_ADDRESS_RESULT = "SET_ADDRESS_RESULT"
        /**
         * Read only together with SET_ADDRESS_RESULT, to keep the delivery-type cards visible.
         */
        private const val IS_FROM_MENU = "IS_FROM_MENU"

        /**
         * First start: after the address is saved the phone entry screen follows.
         */
        fun openFromSplash(activity: Activity) {
            activity.startActivity(Intent(activity, MainMapActivity::class.java).apply {
                // The splash and anything below it are cleared, so nothing sits beneath this
                // screen.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /**
         * Checkout reads the saved address again in its onStart, so no result is awaited.
         */
        fun openFromCheckout(activity: Activity) {
            activity.startActivity(Intent(activity, MainMapActivity::class.java).apply {
                // No IS_FROM_MENU here, so the delivery-type cards are hidden and the saved type
                // stays.
                putExtra(SET_ADDRESS_RESULT, true)
            })
        }
    }

    @set:Inject
    lateinit var shopsPresenter: ShopsPresenter

    @set:Inject
    lateinit var mapPresenter: MainMapPresenter

    /**
     * Passed to the city check on every camera stop, so its contents at that moment decide whether
     * the point counts as a city with shops.
     */
    var cities: ArrayList<CityBean> = arrayListOf()

    /**
     * Set in setupLayout. The location listener and camera callbacks use it, so they must not run
     * before setupLayout.
     */
    private lateinit var locationTool: LocationTool
    private var googleMap: GoogleMap? = null
    private var clusterManager: ClusterManager<FaveShopBeanWithBoolean>? = null
    /**
     * Changed only by a user pick in the list or on the map; it may still be null when saved.
     */
    private var selectedShop: FaveShopBeanWithBoolean? = null
    private var address: Address? = null
    /**
     * Read from the presenter on each access, so it always reflects the last type setTypeDelivery
     * stored.
     */
    private val isPickup get() = mapPresenter.getIsSelfDelivery()
    /**
     * This flag, not the button colour, is what saveAddress checks.
     */
    private var canSave = false
    private val shopsAdapter = ShopsAdapter()

    /**
     * This looks up the device location's address directly. The camera animation then causes
     * another idle lookup of the new centre.
     */
    private val locationListener = LocationListener { location ->
        val latLng = LatLng(location.latitude, location.longitude)
        locationTool.coordinates = latLng
        locationTool.findAddressByPoint(LocationCheckRef(this), LocationUnknownRef(this))
        navigateCamera(latLng, BundleConsts.MARKER_CAMERA_HEIGHT.toFloat())
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityMainMapBinding.inflate(inflater)
    }

    override fun ActivityMainMapBinding.setupLayout() {
        locationTool = LocationTool(this@MainMapActivity)
        // Absent means the first-start flow.
        val isSetAddressResult = intent.getBooleanExtra(SET_ADDRESS_RESULT, false)
        backArrow.visibility = if (isSetAddressResult) View.VISIBLE else View.GONE
        backArrow.onSingleClick { onBackPressed() }
        // From checkout only the courier address is picked; the delivery type was chosen there.
        deliveryMethods.visibility =
            if (isSetAddressResult && !intent.getBooleanExtra(IS_FROM_MENU, false)) View.GONE else View.VISIBLE

        selfDeliveryCard.titleDelivery.text = getString(R.string.pickup)
        deliveryCard.cardCity.onSingleClick { setTypeDelivery(false) }
        selfDeliveryCard.cardCity.onSingleClick { setTypeDelivery(true) }
        outOfDeliveryView.orderSelfdelivery.onSingleClick { setTypeDelivery(true) }
        outOfDeliveryView.updateAddressBtn.onItemClick { outOfDeliveryView.root.visibility = View.GONE }

        continueBtn.setGray()
        continueBtn.onItemClick { saveAddress() }
        navigateBtn.onSingleClick { findMyLocation(locationListener) }

        BottomSheetBehavior.from(bottomSheetShops.root).addBottomSheetCallback(ShopSheetCallback(this))
        bottomSheetShops.rvShops.layoutManager = LinearLayoutManager(this@MainMapActivity)
        bottomSheetShops.rvShops.adapter = shopsAdapter
        // The second callback argument is not used.
        shopsAdapter.onShopClickListener = { shop, _ -> selectShop(shop) }

        mainMapView.onCreate(null)
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(ShopsModule()).inject(this)
        shopsPresenter.bindView(this)
        mapPresenter.bindView(this)
        // Called before cities or map load, so the type icons already match the saved type.
        showTypeDelivery()
        // Cities load only if the binding exists. The callback receives the binding to fill the
        // city views.
        binding?.let { mapPresenter.loadCitesList(ShowErrorRef(this), CitiesLoadedCallback(this, it)) }
        // All shops: no city is known on first start.
        shopsPresenter.loadShops(false)
        // The map may arrive before or after the shops. setupMap and passShopsToView both call
        // showShopsOnMap, which needs both to be present, so whichever arrives last draws the
        // markers.
        binding?.mainMapView?.getMapAsync { setupMap(it) }
    }

    private fun setupMap(map: GoogleMap) {
        googleMap = map
        map.uiSettings.isTiltGesturesEnabled = false
        val manager = ClusterManager<FaveShopBeanWithBoolean>(this, map)
        // The cluster manager passes camera idle on to the renderer, which reports it here.
        manager.setRenderer(CustomClusterRender(this, map, manager, ContextCompat.getColor(this, R.color.tomato), CameraIdleRef(this)))
        manager.setOnClusterItemClickListener { selectShop(it); true }
        // The activity's idle callback is not registered on the map directly; it is reached
        // through the cluster manager.
        map.setOnCameraIdleListener(manager)
        map.setOnMarkerClickListener(manager)
        clusterManager = manager
        showShopsOnMap()
        val position = mapPresenter.getCurrentDeliveryPosition()
        // Exactly (0, 0) is treated as no saved position, and the Ukraine overview is shown
        // instead.
        if (position.latitude == 0.0 && position.longitude == 0.0) {
            navigateCamera(
                LatLng(BundleConsts.LATITUDE_UKRAINE.toDouble(), BundleConsts.LONGITUDE_UKRAINE.toDouble()),
                BundleConsts.DEFAULT_SCALE_UKRAINE.toFloat()
            )
        } else {
            navigateCamera(position, BundleConsts.MARKER_CAMERA_HEIGHT.toFloat())
        }
    }

    private fun navigateCamera(latLng: LatLng, zoom: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    override fun passShopsToView(shops: List<FaveShopBeanWithBoolean>) {
        // Stored in LocationTool because its zone and nearest-shop checks read the shops from
        // there.
        locationTool.shops = shops
        shopsAdapter.setData(shops)
        showShopsOnMap()
    }

    private fun showShopsOnMap() {
        val map = googleMap ?: return
        clusterManager?.run {
            // Clearing before adding keeps repeated calls from stacking duplicate markers.
            clearItems()
            addItems(locationTool.shops)
            cluster()
        }
        // Shops with no area points get no polygon.
        locationTool.shops.filter { it.areas.isNotEmpty() }.forEach { shop ->
            map.addPolygon(
                PolygonOptions().addAll(shop.areas.map { it.toLatLng() })
                    .fillColor(ContextCompat.getColor(this, R.color.yellow_5))
                    .strokeColor(ContextCompat.getColor(this, R.color.yellow))
            )
        }
    }

    private fun selectShop(shop: FaveShopBeanWithBoolean) {
        selectedShop = shop
        // Only shops equal to the picked one are marked; every other shop is unmarked.
        locationTool.shops.forEach { it.isSelected = it == shop }
        // The whole list rebinds because the previously and newly marked rows can be anywhere in
        // it.
        shopsAdapter.notifyDataSetChanged()
        navigateCamera(shop.position, BundleConsts.MARKER_CAMERA_HEIGHT.toFloat())
    }

    fun onCityClick(googleCityId: String) {
        // Only the coordinates are requested. A place without them leaves the camera where it is,
        // and a failed request shows the error dialog.
        locationTool.getDataByCityId(googleCityId, listOf(Place.Field.LAT_LNG), { place ->
            place.latLng?.let { navigateCamera(it, BundleConsts.DEFAULT_SCALE.toFloat()) }
        }, { showError() })
    }

    /**
     * The map calls this with no argument when the camera stops; the target is the camera centre.
     */
    fun onCameraIdleCallback(target: LatLng? = googleMap?.cameraPosition?.target) {
        // A null target returns early and keeps the previous save state.
        locationTool.coordinates = target ?: return
        // Cleared before the lookup, so a result from the previous point cannot be saved for the
        // new one.
        setCanSave(false)
        locationTool.findAddressByPoint(CameraCheckRef(this), CameraUnknownRef(this))
    }

    fun checkHasShops(address: Address) {
        this.address = address
        binding?.etAddressOnMap?.text = LocationTool.getAddressLine(address)
        // Uses the cities loaded so far. Success continues in checkHasDelivery, failure in
        // showNoShopsInCity.
        locationTool.checkHasShopsInCurrentCity(cities, CheckHasDeliveryRef(this), ShowNoShopsRef(this))
    }

    /**
     * The point lies in a city with shops. Courier delivery also needs it inside a delivery zone.
     */
    fun checkHasDelivery() {
        val isZoneDelivery = locationTool.defineAccessZone()
        // Stored even for pickup, so the saved courier availability matches the current point.
        mapPresenter.saveOpportunityDelivery(isZoneDelivery)
        binding?.run {
            yellowCardLayout.root.visibility = View.GONE
            // With pickup and no zone, the panel is hidden and saving is allowed. With courier and
            // no zone, the panel shows and saving stays blocked.
            outOfDeliveryView.root.visibility = if (isZoneDelivery || isPickup) View.GONE else View.VISIBLE
        }
        setCanSave(isZoneDelivery || isPickup)
    }

    fun unknownAddress() {
        // Clearing the address also stops setTypeDelivery from rechecking this point.
        address = null
        binding?.etAddressOnMap?.text = getString(R.string.select_location_label)
        setCanSave(false)
    }

    fun showNoShopsInCity() {
        binding?.run {
            outOfDeliveryView.root.visibility = View.GONE
            yellowCardLayout.root.visibility = View.VISIBLE
            yellowCardLayout.titleDelivery.text = getString(R.string.sorry_not_shop)
        }
        setCanSave(false)
    }

    fun showError() {
        showDialog(getString(R.string.enknown_error), getString(R.string.check_internet_and_retry), DIALOG_EVENT.NOTHING)
    }

    private fun setCanSave(canSave: Boolean) {
        this.canSave = canSave
        // The button is orange when saving is allowed and grey otherwise.
        binding?.continueBtn?.run { if (canSave) setOrange() else setGray() }
    }

    private fun setTypeDelivery(pickup: Boolean) {
        mapPresenter.saveTypeDelivery(pickup)
        showTypeDelivery()
        // The checks depend on the type, so they run again for the current point.
        if (address != null) onCameraIdleCallback(locationTool.coordinates)
    }

    private fun showTypeDelivery() {
        binding?.run {
            // The two cards always show opposite states: one active, one inactive.
            deliveryCard.deliveryImage.setImageResource(if (isPickup) R.drawable.ic_courier_inactive else R.drawable.ic_courier_active)
            selfDeliveryCard.deliveryImage.setImageResource(if (isPickup) R.drawable.ic_pickup_active else R.drawable.ic_pickup_inactive)
        }
    }

    /**
     * Saves city, address, coordinates and nearest shop, then returns to the caller or, on first
     * start, goes on to phone entry.
     */
    private fun saveAddress() {
        // Three guards: an address, canSave and a nearest shop in an area. If any fails, the
        // screen stays open without a message.
        val address = address ?: return
        if (!canSave) return
        val nearShop = locationTool.findNearestShopInArea() ?: return
        val latitude = locationTool.coordinates.latitude
        val longitude = locationTool.coordinates.longitude
        // Read before and after saving, so is_change is true only when this save moved the user to
        // another city.
        val oldCity = mapPresenter.getCurrentCity()
        mapPresenter.saveSelectedAddressInfo(selectedShop, latitude, longitude, nearShop, address)
        // Address street fields may be null when the geocoder returned none.
        mapPresenter.updateUserAddress(address.thoroughfare, address.subThoroughfare, latitude, longitude)
        if (intent.getBooleanExtra(SET_ADDRESS_RESULT, false)) {
            setResult(RESULT_OK, Intent().putExtra("is_change", oldCity != mapPresenter.getCurrentCity()))
        } else {
            // On first start, phone entry opens and this activity finishes, so back does not
            // return here.
            startActivity(Intent(this, PhoneEnterActivity::class.java))
        }
        finish()
    }

    /**
     * The activity's lifecycleScope, which is cancelled when the activity is destroyed.
     */
    override fun getViewLifecycleOwner(): LifecycleCoroutineScope = lifecycleScope

    override fun isActive(): Boolean = active()

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun showNetworkErrorDialog() {
        showDialog(getString(R.string.internet_erro_title), getString(R.string.internet_erro_body), DIALOG_EVENT.NOTHING)
    }

    override fun showSessionExpiredError() {}

    override fun onStart() {
        super.onStart()
        binding?.mainMapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mainMapView?.onResume()
    }

    override fun onPause() {
        // MapView teardown runs before super, mirroring start and resume, which call super first.
        binding?.mainMapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding?.mainMapView?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding?.mainMapView?.onDestroy()
        super.onDestroy()
    }

    override fun unbindPresenter() {
        // Both presenters bound in providePresenter are released together.
        shopsPresenter.unbindView(this)
        mapPresenter.unbindView(this)
    }

    @Module
    class ShopsModule {
        /**
         * Both providers take the same three dependencies. One subcomponent per plus() call gives
         * each presenter one instance per injection.
         */
        @Provides
        @ActivityScope
        fun providePresenter(
            userRepository: UserRepository,
            obbevikPreferences: ObbevikPreferences,
            checkOutMemoryRepository: CheckOutMemoryRepository
        ): ShopsPresenter = ShopsPresenter(userRepository, obbevikPreferences, checkOutMemoryRepository)

        @Provides
        @ActivityScope
        fun provideMapPresenter(
            userRepository: UserRepository,
            obbevikPreferences: ObbevikPreferences,
            checkOutMemoryRepository: CheckOutMemoryRepository
        ): MainMapPresenter = MainMapPresenter(userRepository, obbevikPreferences, checkOutMemoryRepository)
    }

    /**
     * Created through plus(ShopsModule()) in providePresenter; it injects both presenter fields.
     */
    @ActivityScope
    @Subcomponent(modules = [ShopsModule::class])
    interface ShopsComponent {
        fun inject(activity: MainMapActivity)
    }
}
