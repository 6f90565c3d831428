/*
 * The camera starts over Ukraine. The user pans the map or jumps to the device location, and each
 * camera stop reverse-geocodes the centre through LocationTool. The lookup's success or failure
 * callback then sets the address, the field text and the button colour. googleMap stays null until
 * getMapAsync delivers it, so the location listener and the idle callback do nothing before then.
 * The MapView receives the activity's lifecycle calls by hand, as a MapView requires.
 */
package ua.obbevik.view.main.cart.checkout.address_on_map

import android.content.Intent
import android.location.Address
import android.location.LocationListener
import android.view.LayoutInflater
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.databinding.AddressOnMapBinding
import ua.obbevik.tools.LocationTool
import ua.obbevik.tools.onSingleClick

/**
 * Picks a delivery address by moving the map under a fixed pointer. The address under the camera
 * centre goes back to the caller under "address".
 */
class AddressOnMapActivity : BaseActivity<AddressOnMapBinding>() {

    private var googleMap: GoogleMap? = null
    private var locationTool: LocationTool? = null
    private var address: Address? = null

    /**
     * Only moves the camera; the idle event that follows the animation triggers the address lookup
     * for the new centre.
     */
    private val locationListener = LocationListener { location ->
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), BundleConsts.MARKER_CAMERA_HEIGHT.toFloat())
        )
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = AddressOnMapBinding.inflate(inflater)
    }

    override fun AddressOnMapBinding.setupLayout() {
        locationTool = LocationTool(this@AddressOnMapActivity)
        etAddressOnMap.setContent(R.drawable.location_ico, "", getString(R.string.enter_address), "")
        etAddressOnMap.setInputType("text")
        continueBtn.setGray()
        continueBtn.onItemClick { onContinueClick() }
        backArrow.onSingleClick { onBackPressed() }
        navigateBtn.onSingleClick { findMyLocation(locationListener) }

        // A null bundle means the map restores no saved state of its own.
        mapView.onCreate(null)
        mapView.getMapAsync { map ->
            googleMap = map
            map.uiSettings.isTiltGesturesEnabled = false
            map.setOnCameraIdleListener { onCameraIdleCallback() }
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(BundleConsts.LATITUDE_UKRAINE.toDouble(), BundleConsts.LONGITUDE_UKRAINE.toDouble()),
                    BundleConsts.DEFAULT_SCALE_UKRAINE.toFloat()
                )
            )
        }
    }

    /**
     * Looks up the street under the camera centre. A point without a named street clears the
     * address and greys the button.
     */
    fun onCameraIdleCallback(target: LatLng? = googleMap?.cameraPosition?.target) {
        val tool = locationTool ?: return
        // The point is stored in the tool before the lookup because findAddressByPoint works on
        // the tool's coordinates. A null target, when there is no map yet, returns without
        // changing anything.
        tool.coordinates = target ?: return
        tool.findAddressByPoint({ found ->
            address = found
            binding?.etAddressOnMap?.setText(LocationTool.getAddressLine(found))
            binding?.continueBtn?.setOrange()
        }, {
            address = null
            binding?.etAddressOnMap?.setText("")
            binding?.continueBtn?.setGray()
        })
    }

    private fun onContinueClick() {
        // With no address found, the click does nothing, which matches the grey button.
        address?.let {
            // Address is Parcelable, so it can travel as an intent extra.
            setResult(RESULT_OK, Intent().putExtra("address", it))
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    /**
     * Teardown calls reach the MapView before super, in the reverse order of onStart and onResume,
     * which call super first.
     */
    override fun onPause() {
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding?.mapView?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding?.mapView?.onDestroy()
        super.onDestroy()
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }
}
