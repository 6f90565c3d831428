/*
 * Shows the menu screen: a vertical list of top-level dish categories, a horizontal snapping
 * carousel of shops, the user's address line and a pickup/courier toggle. providePresenter builds
 * a Dagger subcomponent, binds this view to the presenter and starts loading shops and categories.
 * The presenter answers through the view methods. passShops stores the shop list, resolves
 * coordinates, and uses LocationTool to turn them into an address and a delivery-zone check.
 * displayShops then reorders and marks the selected shop. The fields isPickup, latitude, longitude
 * and listShop are shared state that these callbacks read and rewrite.
 */
package ua.obbevik.view.main.menu.dish_category

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.content.res.Resources
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng

import dagger.Provides
import dagger.Subcomponent

import javax.inject.Inject

import org.parceler.Parcels

import ua.obbevik.R
import ua.obbevik.adapters.CategoryMenuAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomDialogFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.IDataFromDialogListener
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.databinding.DishCategoryFragmentBinding
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.beans.FaveShopBean
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.logUnlimited
import ua.obbevik.extention.removeAllItemDecorations
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.DatePickingParser
import ua.obbevik.tools.FaveShopBeanWithBoolean
import ua.obbevik.tools.LocationTool
import ua.obbevik.tools.onSingleClick
import ua.obbevik.tools.TopMarginItemDecoration
import ua.obbevik.view.shop_map.MainMapActivity

class DishCategoryFragment : BaseFragment<DishCategoryFragmentBinding>(), DishCategoryContract.DishCategoryView, IDataFromDialogListener {

    @Inject
    lateinit var presenter: DishCategoryPresenter
    private var locationManager: LocationManager? = null
    /**
     * True means pickup and false means courier. The value is copied into each shop's isPickup and
     * passed to most presenter calls.
     */
    private var isPickup = true
    /**
     * Latitude and longitude stay at 0.0 until saved coordinates or a location fix replace them.
     * They form the centre point given to each new LocationTool.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var categoryMenuAdapter: CategoryMenuAdapter? = null
    /**
     * Created once and reused, so every displayShops call replaces its click listener and data
     * rather than making a new adapter.
     */
    private val adapterShops = ShopsAdapter()
    /**
     * Replaced by passShops and reordered in place by displayShops. The carousel click handler
     * maps selectedIndex back to this list, so its order must match what the adapter shows.
     */
    private var listShop: MutableList<FaveShopBeanWithBoolean> = mutableListOf()
    /**
     * lateinit, set only in defineAccessZone and displayShops. checkShopsInCity reads it, and
     * reading it before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var locationTool: LocationTool

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. A denial with no rationale to show is treated as final and
     * leads to the settings dialog.
     */
    private val pushNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                displayAccessToSettingsDialog()
            }
        }

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(DishCategoryFragmentBinding.inflate(inflater))
    }

    /**
     * Runs with the binding as receiver, so toolbar, cityView and deliveryView refer to its views
     * directly.
     */
    override fun DishCategoryFragmentBinding.setupLayout() {
        initCategoryRecycler()
        initShopsRecycler()
        toolbar.titleTv.text = getString(R.string.menu)
        // Opens the map in address-setting mode. onActivityResult handles the result, and it acts
        // on any RESULT_OK without checking the request code.
        cityView.root.onSingleClick {
            val intent = Intent(activity, MainMapActivity::class.java)
            intent.putExtra("SET_ADDRESS_RESULT", true)
            intent.putExtra("IS_FROM_MENU", true)
            startActivityForResult(intent, BundleConsts.RC_CITY)
        }
        deliveryView.onCourierRl.onSingleClick {
            switchOnCourier()
        }
        deliveryView.onPickupRl.onSingleClick {
            switchOnPickup()
        }
    }

    private fun initCategoryRecycler() {
        val linearVertical = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // On a click, the clicked position, the category count and the current category list are
        // packed into a Bundle for the category pager destination.
        categoryMenuAdapter = CategoryMenuAdapter(object : CategoryMenuAdapter.RecyclerViewClickListener {
            override fun onClick(position: Int) {
                // Clears the presenter's ingredient filter every time a category is opened.
                presenter.resetIngridientsFilter()
                val bundle = Bundle()
                bundle.putInt("position", position)
                // page_number receives the adapter's item count, the total number of categories,
                // not a page index.
                categoryMenuAdapter?.let { bundle.putInt("page_number", it.itemCount) }
                // The list is added only when it is non-null and non-empty. Otherwise the
                // destination gets no "category_list" key at all.
                if (categoryMenuAdapter?.categoryEntities?.size != null) {
                    if (categoryMenuAdapter?.categoryEntities?.size!! > 0) {
                        bundle.putParcelable("category_list", Parcels.wrap(categoryMenuAdapter?.categoryEntities))
                    }
                }
                this@DishCategoryFragment.findNavController().navigate(R.id.categoryViewPagerFragment, bundle)
            }
        })
        binding?.let {
            with(it.categoryRv) {
                setHasFixedSize(false)
                layoutManager = linearVertical
                adapter = categoryMenuAdapter
                // Earlier decorations are removed first, so running setup again does not stack
                // another top margin on each item.
                removeAllItemDecorations()
                addItemDecoration(TopMarginItemDecoration(25))
            }
        }
    }

    private fun initShopsRecycler() {
        binding?.let { binding ->
            with(binding.shopRv) {
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                // LinearSnapHelper settles the item nearest the centre of the RecyclerView after
                // each fling.
                LinearSnapHelper().attachToRecyclerView(binding.shopRv)
                removeAllItemDecorations()
                // Pads the first and last cards so they can be scrolled to the center of the screen
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // Only the first and last adapter positions get padding. With a single
                        // shop both cases match, and only the left inset is set because position 0
                        // is tested first.
                        when (parent.getChildViewHolder(view).adapterPosition) {
                            0, state.itemCount - 1 -> {
                                val shopWidth = binding.shopRv.resources.getDimension(R.dimen.shop_cards_wigth)
                                val margin = binding.shopRv.resources.getDimension(R.dimen.pad_5)
                                // Uses the full screen width rather than the RecyclerView width.
                                // Example: with a 1080 px screen, a 600 px card and a 10 px pad,
                                // the inset is 540 − 300 − 20 = 220 px.
                                val needMargin = (Resources.getSystem().displayMetrics.widthPixels / 2 - shopWidth / 2 - (margin * 2))
                                if (parent.getChildViewHolder(view).adapterPosition == 0) {
                                    outRect.left = needMargin.toInt()
                                } else {
                                    outRect.right = needMargin.toInt()
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Keeps only entries whose parent is empty, removing the rest through the iterator so the list
     * can be changed during the loop. The caller passes a fresh copy, so the observed LiveData
     * list itself is left untouched.
     */
    override fun populateCategories(categoryEntities: MutableList<CategoryEntity>) {
        val iterator = categoryEntities.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().parent.isNotEmpty()) {
                iterator.remove()
            }
        }
        categoryMenuAdapter?.setData(categoryEntities)
    }

    override fun providePresenter() {
        // Injects the presenter through the subcomponent reached by plus. Every presenter call
        // below depends on this having run first.
        Injector.getApplicationComponent().plus(DishCategoryModule()).inject(this)
        presenter.bindView(this)
        // isPickup still holds its initial true here, because the stored delivery type is read a
        // few lines below.
        presenter.loadShops(isPickup, true)
        // Observes with the fragment as LifecycleOwner. Every non-null emission re-filters and
        // replaces the category list, and null emissions are ignored.
        presenter.fetchCategories().observe(this) { categoryEntityList ->
            categoryEntityList?.let { categoryEntities -> populateCategories(categoryEntities.toMutableList()) }
        }
        // From here on, isPickup reflects the delivery type saved by the presenter, and the toggle
        // and labels are drawn to match.
        isPickup = presenter.getTypeDelivery()
        displayTypeDelivery()
        displayDeliveryText()
        presenter.checkCityIsChanged(isPickup)
        checkPushNotificationPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            var isChange = false
            // "is_change" defaults to false when the Intent is null or lacks the extra.
            data?.let {
                isChange = it.getBooleanExtra("is_change", false)
            }
            presenter.loadShops(isPickup, true)
            presenter.updateData(isPickup, isChange)
            // Recomputes coordinates after reloading, so the address and zone check follow the
            // newly chosen location.
            defineCoordinatesLocation()
        }
    }

    /**
     * Shows the address and restores the delivery toggle, hiding any out-of-zone warning left by
     * hasShops.
     */
    override fun passUserAddress(address: String) {
        binding?.let {
            it.cityView.userAddressTv.text = address
            it.deliveryView.root.visibility = View.VISIBLE
            it.warningDelivery.root.visibility = View.GONE
        }
    }

    /**
     * Asks GPS and the network provider for one fix each. Each fix that arrives goes to
     * locationListener and reruns defineAccessZone, so the zone check can run twice.
     */
    @SuppressLint("MissingPermission")
    private fun findByLocation() {
        showProgress()
        locationManager?.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, null)
        locationManager?.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null)
    }

    /**
     * Falls back to the profile address when the address is null or has no street. Otherwise it
     * shows "city, street building". Example: locality "Lviv", thoroughfare "Shevchenka",
     * subThoroughfare "5" gives "Lviv, Shevchenka 5".
     */
    private fun handleSetAddress(address: Address? = null) {
        if (address?.thoroughfare == null) {
            showProfileAddress()
        } else {
            val addressName: String = if (address.thoroughfare == null) {
                address.featureName
            } else {
                // Stores the address details only when the presenter has no saved coordinate yet.
                if (!presenter.isSaveCoordinate()) {
                    presenter.saveSelectedAddressInfo(address)
                }
                // When locality is null or empty, adminArea is used as the city part instead.
                val city = if (!address.locality.isNullOrEmpty()) {
                    address.locality + ", "
                } else {
                    address.adminArea + ", "
                }
                val street = if (!address.thoroughfare.isNullOrEmpty()) {
                    address.thoroughfare + " "
                } else {
                    ""
                }
                val building = if (!address.subThoroughfare.isNullOrEmpty()) {
                    address.subThoroughfare
                } else {
                    ""
                }
                city + street + building
            }
            binding?.cityView?.userAddressTv?.text = addressName
        }
    }

    /**
     * Does nothing once the view binding is gone. It builds a LocationTool from the current
     * coordinates and a copy of listShop, then resolves the address with handleSetAddress or
     * showProfileAddress as the fallback.
     */
    private fun defineAccessZone() {
        binding?.let { binding ->
            locationTool = LocationTool(
                requireContext(),
                LatLng(latitude, longitude),
                listShop.toList()
            )
            with(locationTool) {
                findAddressByPoint(::handleSetAddress, ::showProfileAddress)
                val assessZoneIsDefined = defineAccessZone()
                // Outside the access zone, the presenter is asked for cities; checkShopsInCity
                // takes such a list and reuses the LocationTool built here. Inside the zone,
                // delivery is shown and saved as possible.
                if (!assessZoneIsDefined) {
                    presenter.loadCities()
                } else {
                    binding.deliveryView.root.visibility = View.VISIBLE
                    binding.warningDelivery.root.visibility = View.GONE
                    presenter.saveOpportunityDelivery(true)
                }
            }
            // Runs whether or not the point lies in the access zone.
            presenter.getLastFaveShop(isPickup)
        }
    }

    override fun checkShopsInCity(listCities: List<CityBean>?) {
        with(locationTool) {
            // Expects a non-null city list, because the !! throws on null. hasShops or hasNotShops
            // is chosen by LocationTool for the current city.
            checkHasShopsInCurrentCity(listCities!!.toList(), ::hasShops, ::hasNotShops)
        }
    }

    private fun hasShops() {
        binding?.let {
            // Acts only while the presenter still reports delivery as possible. It then hides the
            // toggle, shows the out-of-area warning, sets isPickup to true locally and saves
            // delivery as impossible. Later calls change nothing until delivery is saved as
            // possible again.
            if (!presenter.getOpportunityDelivery()) {
                binding?.deliveryView?.root?.visibility = View.GONE
                binding?.warningDelivery?.root?.visibility = View.VISIBLE
                isPickup = true
                binding?.warningDelivery?.titleDelivery?.text = requireContext().getString(R.string.out_of_delivery_area)
                presenter.saveOpportunityDelivery(false)
            }
        }
    }

    private fun hasNotShops() {
        // Sets this fragment as the dialog listener, so the dialog's button reaches passData.
        val fragment = CustomDialogFragment.newInstance()
        val args = Bundle()
        args.putString("header", getString(R.string.sorry_not_shop))
        args.putString("message", getString(R.string.choose_in_list))
        args.putString("button", getString(R.string.chosen_button))
        fragment.setIDataFromDialogListener(this)
        fragment.arguments = args
        val fm = requireActivity().supportFragmentManager
        fragment.show(fm, "dialog")
    }

    private fun defineCoordinatesLocation() {
        if (presenter.isSaveCoordinate()) {
            // A missing saved latitude or longitude becomes 0.0 before the zone check.
            latitude = presenter.getLatitude() ?: 0.0
            longitude = presenter.getLongitude() ?: 0.0
            defineAccessZone()
        } else {
            showProfileAddress()
        }
    }

    private fun showProfileAddress() {
        binding?.let {
            // Guests get a "select location" label and the delivery toggle. Signed-in users have
            // the profile address requested from the presenter for the current delivery type.
            if (presenter.isGuest()) {
                it.cityView.userAddressTv.text = getString(R.string.select_location_label)
                it.deliveryView.root.visibility = View.VISIBLE
                it.warningDelivery.root.visibility = View.GONE
            } else {
                presenter.getAddress(isPickup)
            }
        }
    }

    /**
     * Swaps the carousel for a single shop card and fills its image, work time and address.
     */
    override fun showNextShop(faveShop: FaveShopBean) {
        binding?.let { binding ->
            binding.nextShopForDelivery.root.visibility = View.VISIBLE
            binding.shopRv.visibility = View.GONE
            binding.nextShopForDelivery.selectedIv.visibility = View.GONE
            val dateParser = DatePickingParser()
            Glide.with(requireContext())
                .load(faveShop.imageSrc)
                .centerCrop()
                .into(binding.nextShopForDelivery.image)
            binding.nextShopForDelivery.workTimeTv.text = dateParser.getActualWorkTime(faveShop.workTime, requireContext())
            binding.nextShopForDelivery.addressTv.text = faveShop.address
            // Shown only when the time is non-null and non-zero. toInt truncates, so 24.7 appears
            // as "24". These blocks only set VISIBLE and never hide, so views shown by an earlier
            // call stay visible.
            if (faveShop.aproximalDeliveryTime != null && faveShop.aproximalDeliveryTime != 0.0) {
                binding.nextShopForDelivery.deliveryCourierRl.visibility = View.VISIBLE
                binding.nextShopForDelivery.deliveryCourierTv.text = String.format(getString(R.string.min_one), faveShop.aproximalDeliveryTime?.toInt().toString())
            }
            if (faveShop.aproximalPickUpTime != null && faveShop.aproximalPickUpTime != 0.0) {
                binding.nextShopForDelivery.deliveryPickupRl.visibility = View.VISIBLE
                binding.nextShopForDelivery.deliveryPickupTv.text = String.format(getString(R.string.min_one), faveShop.aproximalPickUpTime?.toInt().toString())
            }
            val discount = faveShop.discountPercentage
            // The discount row appears only for a non-empty percentage string.
            if (!discount.isNullOrEmpty()) {
                binding.nextShopForDelivery.discountRl.visibility = View.VISIBLE
                binding.nextShopForDelivery.discountTv.text = String.format(getString(R.string.discount), faveShop.discountPercentage)
            }
        }
    }

    override fun passShops(shops: MutableList<FaveShopBeanWithBoolean>?) {
        // Expects a non-null list. Coordinates and the zone check are resolved before displayShops
        // reorders the list.
        listShop = shops!!
        defineCoordinatesLocation()
        displayShops()
    }

    override fun displayShops() {
        binding?.let { binding ->
            locationTool = LocationTool(
                requireContext(),
                LatLng(latitude, longitude),
                listShop.toList()
            )
            // If a shop id is already selected, or no nearest working shop is found, the list
            // order is kept and only the shop with that id is marked. Other shops' isSelected
            // flags are not cleared in that branch.
            val defaultShop = locationTool.findNearestShopWithWorkTime()
            if (defaultShop == null || presenter.getSelectedShopId() != null) {
                logUnlimited("===DishCategoryFragment->displayShops->in false presenter.selectedShopId = ${presenter.getSelectedShopId()}")
                listShop.firstOrNull { it.id == presenter.getSelectedShopId() }?.run {
                    isSelected = true
                }
            } else {
                // position stays 0 when no id matches. Example: for [A, B, C] with nearest C at
                // index 2, C is removed, marked selected and reinserted, giving [C, A, B].
                var position = 0
                listShop.forEach {
                    if (it.id == defaultShop.id) {
                        position = listShop.indexOf(it)
                    }
                }
                val isDiscount = !defaultShop.discountPercentage.isNullOrEmpty()
                // Saves the nearest shop's discount flag, name and id in the presenter.
                presenter.saveDiscountInfo(isDiscount)
                listShop.removeAt(position)
                defaultShop.isSelected = true
                listShop.add(0, defaultShop)
                presenter.setNearShopName(defaultShop.name)
                logUnlimited("===DishCategoryFragment->displayShops->in true faveShop.id = ${defaultShop.id}")
                presenter.setNearShopId(defaultShop.id)
            }
            binding.shopRv.visibility = View.VISIBLE
            binding.nextShopForDelivery.root.visibility = View.GONE
            // Every shop gets the current delivery mode before the adapter binds them.
            listShop.forEach { faveShopBeanWithBoolean ->
                faveShopBeanWithBoolean.isPickup = isPickup
            }
            // On a click, the shop is saved with the current mode, only the clicked index is
            // marked selected, and the whole list is handed back to the adapter.
            adapterShops.onShopClickListener = { faveShop, selectedIndex ->
                presenter.saveSelectedShop(faveShop, isPickup)
                listShop.forEachIndexed { index, faveShopBeanWithBoolean ->
                    faveShopBeanWithBoolean.isSelected = index == selectedIndex
                }
                adapterShops.setData(listShop)
            }
            binding.shopRv.adapter = adapterShops
            adapterShops.setData(listShop)
            // Scrolls smoothly to whatever position the adapter reports as selected, once the new
            // data is set.
            val smoothScroller = ScrollToCenterPosition(requireContext())
            smoothScroller.targetPosition = adapterShops.selectedShopPosition
            binding.shopRv.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Public entry for the courier button. It redraws the toggle, applies the tomato label colour,
     * saves the mode and refreshes the data without a change flag.
     */
    fun switchOnCourier() {
        binding?.let {
            // Selects courier mode, then stores it and refreshes the data.
            isPickup = false
            displayTypeDelivery()
            it.nextShopForDelivery.deliveryTv.text = getText(R.string.work_grafic)
            it.nextShopForDelivery.deliveryTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.tomato))
            presenter.saveTypeDelivery(isPickup)
            presenter.updateData(isPickup, false)
        }
    }

    /**
     * Unlike switchOnCourier, it also rewrites isPickup on every shop and redraws the carousel
     * before refreshing.
     */
    fun switchOnPickup() {
        binding?.let {
            isPickup = true
            displayTypeDelivery()
            it.nextShopForDelivery.deliveryTv.text = getText(R.string.work_grafic)
            it.nextShopForDelivery.deliveryTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow))
            presenter.saveTypeDelivery(isPickup)
            listShop.forEach { faveShopBeanWithBoolean ->
                faveShopBeanWithBoolean.isPickup = isPickup
            }
            adapterShops.notifyDataSetChanged()
            presenter.updateData(isPickup, false)
        }
    }

    /**
     * Highlights the active mode's background and white text, and greys out the other one.
     */
    private fun displayTypeDelivery() {
        binding?.let {
            with(it.deliveryView) {
                if (isPickup) {
                    onPickupRl.setBackgroundResource(context.let { R.drawable.ic_pickup_active })
                    onPickupText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    onCourierRl.setBackgroundResource(R.drawable.ic_courier_inactive)
                    onCourierText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyish_brown_three))
                } else {
                    onCourierRl.setBackgroundResource(context.let { R.drawable.ic_courier_active })
                    onCourierText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    onPickupRl.setBackgroundResource(R.drawable.ic_pickup_inactive)
                    onPickupText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyish_brown_three))
                }
            }
        }
    }

    /**
     * Both branches set the same text. Only the colour differs: yellow for pickup, tomato for
     * courier.
     */
    private fun displayDeliveryText() {
        binding?.let {
            if (isPickup) {
                it.nextShopForDelivery.deliveryTv.text = getText(R.string.work_grafic)
                it.nextShopForDelivery.deliveryTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow))
            } else {
                it.nextShopForDelivery.deliveryTv.text = getText(R.string.work_grafic)
                it.nextShopForDelivery.deliveryTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.tomato))
            }
        }
    }

    private fun checkPushNotificationPermission() {
        // Launches the permission request only when notifications are currently disabled for the
        // app.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            pushNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun displayAccessToSettingsDialog() {
        CustomDialogFragment
            .newInstance(
                getString(R.string.attention_label),
                getString(R.string.provide_push_permission_label),
                getString(R.string.go_to_settings_label),
            ) {
                // Opens the system notification settings page for this app's package.
                startActivity(Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, context!!.packageName)
                })
            }
            .show(childFragmentManager, "PushSettingsDialog")
    }

    /**
     * Each fix hides the progress indicator, stores the coordinates and reruns the zone check. The
     * other callbacks do nothing.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            hideProgress()
            latitude = location.latitude
            longitude = location.longitude
            defineAccessZone()
        }

        override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {
        }

        override fun onProviderEnabled(p0: String) {
        }

        override fun onProviderDisabled(p0: String) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending single-update requests, so no fix reaches the listener after the
        // fragment pauses.
        locationManager?.removeUpdates(locationListener)
    }

    override fun unbindPresenter() {
        // Detaches this view from the presenter.
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String =
        "\u0421\u043f\u0438\u0441\u043e\u043a \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0439 \u0432 \u043c\u0435\u043d\u044e"

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun displayDbErrorDialog() {
    }

    /**
     * The bundle is ignored. Any result from the no-shops dialog opens the map screen with no
     * extras.
     */
    override fun passData(bundle: Bundle) {
        startActivity(Intent(requireActivity(), MainMapActivity::class.java))
    }

    /**
     * Builds the presenter from four injected repositories and preferences. It lives in
     * ActivityScope within the subcomponent below.
     */
    @dagger.Module
    class DishCategoryModule() {
        @ActivityScope
        @Provides
        fun providePresenter(
            productRepository: ProductRepository,
            userRepository: UserRepository,
            preferences: ObbevikPreferences,
            checkOutMemoryRepository: CheckOutMemoryRepository,
        ): DishCategoryPresenter {
            return DishCategoryPresenter(productRepository, userRepository, preferences, checkOutMemoryRepository)
        }
    }

    /**
     * Reached through plus(DishCategoryModule()) in providePresenter. Its inject fills the
     * presenter field.
     */
    @ActivityScope
    @Subcomponent(modules = [(DishCategoryModule::class)])
    interface DishCategoryComponent {
        fun inject(fragment: DishCategoryFragment)
    }
}
