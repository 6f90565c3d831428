/*
 * Runs the checkout step where the user chooses pickup or courier delivery, a shop or a delivery
 * address, and an immediate or deferred time, then moves on to the payment screen. The fragment
 * mirrors each choice in its views and hands it to CheckOutPresenter, which holds the checkout
 * state and is asked whether the order is ready before the user may continue. A time choice goes
 * from the date picker to the time picker and then to setDeliveryTime. setDeliveryTime fits the
 * time to the shop's hours for that weekday or to fixed fallback hours, displays it, and sends it
 * to the presenter in server format. All of these steps share one resultCalendar. The click
 * handlers set up in setupLayout call the injected presenter, so they depend on providePresenter
 * having injected it.
 */
package ua.obbevik.view.main.cart.checkout

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.BoundTimePickerDialog
import ua.obbevik.custom.view.EditTextWithIconView
import ua.obbevik.custom.view.ProgressBarAnimation
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomIconDialogFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.databinding.CheckoutBinding
import ua.obbevik.domain.beans.AddressEntity
import ua.obbevik.domain.beans.DayTime
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.logUnlimited
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.DateParseUtility
import ua.obbevik.tools.FaveShopBeanWithBoolean
import ua.obbevik.tools.LocationTool
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.cart.checkout.shop_selection.ShopSelectionActivity
import ua.obbevik.view.shop_map.MainMapActivity

/**
 * Implements CheckOutContract.CheckOutView so the presenter can call back into setPreAddress,
 * dropSelectedShop, updateSelectedTime and the progress methods.
 */
class CheckOutFragment : BaseFragment<CheckoutBinding>(), CheckOutContract.CheckOutView {

    /**
     * The two request codes tell results apart in onActivityResult. The hour bounds are fallbacks,
     * used when no shop is selected or the shop has no hours for that weekday. The minute values
     * are also added as lead time: 45 for courier and 15 for pickup, as getUpdatedResultCalendar
     * and setDeliveryTime show.
     */
    companion object {
        private const val SHOP_SELECTION_REQUEST = 444
        private const val ADDRESS_SELECTION_REQUEST = 445
        private const val MINIMAL_WORK_HOUR = 11
        private const val MAXIMAL_WORK_HOUR = 21
        private const val MINIMAL_WORK_MINUTE = 15
        private const val MAXIMAL_WORK_MINUTE = 45
    }

    /**
     * Filled by Injector in providePresenter through CheckOutModule, so it must not be read before
     * that call.
     */
    @Inject
    lateinit var presenter: CheckOutPresenter

    /**
     * mYear through mMinute and dayOfWeek are scratch copies filled by selectDate and the picker
     * callbacks, and selectTime reads them to rebuild resultCalendar.
     */
    private var mYear: Int = 0
    private var mMonth: Int = 0
    private var mDay: Int = 0
    private var mHour: Int = 0
    private var mMinute: Int = 0
    /**
     * The chosen delivery or pickup moment. setDeliveryTime replaces this reference with whatever
     * calendar it is given, so after a fast-delivery click it is the same object that
     * getUpdatedResultCalendar returned.
     */
    lateinit var resultCalendar: Calendar
    /**
     * Minutes added to a shop's opening time when a pickup time is moved into its hours. It is
     * also the base for the time picker's maximum minute.
     */
    private var timeForDelivery = 15
    private var dayOfWeek: Int = 0

    /**
     * The fragment's own copy of the delivery mode, seeded from presenter.isSelfDelivery() and
     * flipped by the two delivery toggles; changeDeliveryType writes it back to the presenter.
     */
    private var isPickup = false

    private var locationTool: LocationTool? = null

    /**
     * Besides animating, whether it has been initialized marks whether setupLayout has already run
     * once for this fragment instance.
     */
    lateinit var animation: ProgressBarAnimation

    override fun initViewBinding(inflater: LayoutInflater) = setBinding(CheckoutBinding.inflate(inflater))

    override fun CheckoutBinding.setupLayout() {
        // Keeps an existing selection when the layout is rebuilt, for example on returning from
        // the payment screen, and creates a calendar at the current time only the first time.
        if (!this@CheckOutFragment::resultCalendar.isInitialized) {
            resultCalendar = Calendar.getInstance()
        }
        logUnlimited("===CheckOutFragment->setupLayout->resultCalendar = $resultCalendar")
        // On a repeat setup the first bar is shown full and the second is animated from 100 back
        // to 0. On the first setup the first bar fills from 0 to 100.
        if (this@CheckOutFragment::animation.isInitialized) {
            checkoutProgress.checkoutProgress1.progress = 100
            animation = ProgressBarAnimation(checkoutProgress.checkoutProgress2, 100f, 0f)
            animation.setDuration(BundleConsts.PROGRESS_DURATION)
            checkoutProgress.checkoutProgress2.startAnimation(animation)
        } else {
            animation = ProgressBarAnimation(checkoutProgress.checkoutProgress1, 0f, 100f)
            animation.setDuration(BundleConsts.PROGRESS_DURATION)
            checkoutProgress.checkoutProgress1.startAnimation(animation)
        }

        locationTool = LocationTool(requireContext())
        // In pickup mode the no-courier notice is hidden at once; checkHasDelivery and
        // switchDeliveryTypesView decide it later for courier mode.
        if (isPickup) rightBlockNoCourier.visibility = View.GONE
        // The continue button starts disabled; displayAddress, displayTypeDelivery and the picker
        // callbacks enable it once the mode has what it needs.
        disableBtn()

        createMenuItem(domofonEt, R.drawable.code_domofone, getString(R.string.domofon_level))
        createMenuItem(levelEt, R.drawable.level, getString(R.string.level_string))
        createMenuItem(paradEdit, R.drawable.parad, getString(R.string.parad_text))
        createMenuItem(flatEdit, R.drawable.ic_flat, getString(R.string.room))
        continueBtn.text = getString(R.string.in_the_far_away)
        // Checks run in order and the first failure shows a dialog: a missing shop for
        // self-delivery, a missing address for courier, then a courier address outside the
        // delivery area. Only when all pass is the address saved and the user moved on.
        continueBtn.onItemClick {
            if (!presenter.isPickupReady() && presenter.isSelfDelivery()) {
                val dialog = CustomIconDialogFragment.newInstance(
                    getString(R.string.choose_shop_address), "",
                    R.drawable.ic_red_sad_smail
                )
                dialog.show(childFragmentManager, "Dialog")
            } else if (!presenter.isCourierReady() && !presenter.isSelfDelivery()) {
                val dialog = CustomIconDialogFragment.newInstance(
                    getString(R.string.choose_delivery_address), "",
                    R.drawable.ic_red_sad_smail
                )
                dialog.show(childFragmentManager, "Dialog")
            } else if (!presenter.getOpportunityDelivery() && !isPickup) {
                CustomIconDialogFragment.newInstance(
                    getString(R.string.choose_delivery_address_in_area), "",
                    R.drawable.ic_red_sad_smail
                ).show(childFragmentManager, "Dialog")
            } else {
                // Marks the address to be kept as the default, then saves the four extra address
                // fields as typed (flatEdit, paradEdit, levelEt, domofonEt).
                presenter.setSaveAsDefault(true)
                presenter.saveAddress(
                    flatEdit.text.toString(),
                    paradEdit.text.toString(),
                    levelEt.text.toString(),
                    domofonEt.text.toString()
                )
                // Stops the first bar's fill animation and pins it to 100, so it does not finish
                // animating after navigation starts.
                checkoutProgress.checkoutProgress1.clearAnimation()
                checkoutProgress.checkoutProgress1.progress = 100
                findNavController().navigate(R.id.paymentFragment)
            }
        }
        backArrow onSingleClick {
            activity?.onBackPressed()
        }

        shopSelection.setContent(R.drawable.location_ico, "", getString(R.string.select_shop), "")
        // The shop picker returns its choice through onActivityResult with SHOP_SELECTION_REQUEST
        // and the extra "shop info".
        shopSelection.setInputType("picker") {
            val intent = Intent(activity, ShopSelectionActivity::class.java)
            intent.putExtra("shop selection", true)
            startActivityForResult(intent, SHOP_SELECTION_REQUEST)
        }

        addressSelection.setContent(R.drawable.location_ico, "", getString(R.string.your_address), "")
        // The address comes back through the map screen; onActivityResult then reads it from
        // presenter.getAddressEntity().
        addressSelection.setInputType("picker") {
            val activity = requireActivity()
            MainMapActivity.openFromCheckout(activity)
        }

        timeSelection.setContent(R.drawable.clock, getString(R.string.delivery_date), "", "")
        // Tapping the time field opens the date picker only in deferred mode; in fast mode the
        // time is computed and the tap does nothing.
        timeSelection.setInputType("picker") {
            if (presenter.isDeferred()) {
                selectDate()
            }
        }

        // Clicking onCourierRl puts the fragment into pickup mode, and onPickupRl below puts it
        // into courier mode. Both first reset to fast delivery, so the time is recomputed for the
        // new mode before the views are switched.
        deliveryView.onCourierRl onSingleClick {
            isPickup = true
            fastBtn.performClick()
            switchDeliveryTypesView(deliveryView.onCourierRl)
        }

        deliveryView.onPickupRl onSingleClick {
            isPickup = false
            fastBtn.performClick()
            switchDeliveryTypesView(deliveryView.onPickupRl)
        }

        // Switching to deferred keeps the current resultCalendar and only sends it to the
        // presenter. The user then picks a new time through timeSelection.
        onTimeBtn onSingleClick {
            circleFast.visibility = View.INVISIBLE
            circleTime.visibility = View.VISIBLE
            presenter.setDeferred(true)
            timeSelection.setDeffered(true)
            presenter.setDeliveryTime(DateParseUtility.getRequestServerDateString(resultCalendar))
        }
        // Fast delivery ignores any earlier pick and uses the current time plus the lead time for
        // the current mode, as computed by getUpdatedResultCalendar.
        fastBtn onSingleClick {
            presenter.setDeferred(false)
            circleFast.visibility = View.VISIBLE
            circleTime.visibility = View.INVISIBLE
            timeSelection.setDeffered(false)
            logUnlimited("===setDeliveryTime 1")
            setDeliveryTime(getUpdatedResultCalendar(), checkOrderEligibility = false)
        }
    }

    /**
     * Called to build and attach the presenter, after which the saved checkout state is loaded
     * into the views.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent().plus(CheckOutModule())
            .inject(this)
        presenter.bindView(this)
        logUnlimited("===CheckOutFragment->providePresenter->")
        // Must come before checkHasDelivery and the clicks below, because they branch on isPickup.
        isPickup = presenter.isSelfDelivery()
        checkHasDelivery()
        presenter.getAddressList()

        presenter.getLastSelectedListModel()
        // Replays the saved timing mode through the existing click handlers, so the same code
        // paths set the circles and the time.
        binding?.let {
            if (presenter.isDeferred()) {
                it.onTimeBtn.performClick()
            } else {
                it.fastBtn.performClick()
            }
        }
        // The button is disabled again after the replayed clicks, because those may have enabled
        // it before any shop or address is confirmed.
        disableBtn()
    }

    /**
     * Shows the minimum order price and, in courier mode with courier delivery off, shows the
     * no-courier block and disables continuing.
     */
    private fun checkHasDelivery() {
        binding?.let {
            // When there is no minimum the value falls back to Int.MAX_VALUE. The value is divided
            // by 100 for display, so 15000 shows as "150".
            val minDeliveryPrice = presenter.getMinDeliveryPrice()?.toInt() ?: Int.MAX_VALUE
            it.minDeliveryPrice.text = getString(R.string.minimum_delivery_price, (minDeliveryPrice / 100).toString())
            val disableDelivery = !presenter.isCourierOn() && !isPickup
            it.rightBlockNoCourier
                .visibility =
                    if (disableDelivery) View.VISIBLE
                    else View.GONE
            if (disableDelivery)
                disableBtn()
        }
    }

    /**
     * Reapplies the delivery type and address views whenever the fragment restarts, but only once
     * one of the toggles has been checked by displayTypeDelivery.
     */
    override fun onStart() {
        binding?.deliveryView?.let {
            if (it.onCourierRl.isChecked || it.onPickupRl.isChecked)
                changeDeliveryType()
        }
        super.onStart()
    }

    /**
     * Rounds mMinute up to the next multiple of five. For example 33 becomes 35 and 37 becomes 40,
     * while 58 becomes 60, which wraps to 0 and moves mHour on by one. Values already ending in 0
     * or 5 are left unchanged.
     */
    private fun recalculateTimeOffset() {
        val minutes = mMinute % 10

        if (minutes < 5 && minutes != 0) {
            mMinute = mMinute / 10 * 10 + 5
        } else if (minutes != 0 && minutes != 5) {
            mMinute = mMinute / 10 * 10 + 10
            if (mMinute == 60) {
                mMinute = 0
                mHour += 1
            }
        }
    }

    /**
     * Sets up the shop or address block for the current mode and decides whether continuing is
     * allowed.
     */
    private fun displayAddress() {
        binding?.let {
            // In pickup mode the last saved shop name is restored if there is one, the address
            // block and area warning are hidden, and the button is enabled without further checks.
            if (isPickup) {
                val lastAddress = presenter.getLastAddress()
                if (lastAddress?.isNotEmpty() == true) {
                    it.shopSelection.setText(lastAddress)
                }

                it.rightBlock.visibility = View.GONE
                it.addressInfoLl.visibility = View.GONE
                it.leftBlock.visibility = View.VISIBLE
                it.warning.root.visibility = View.GONE
                enableBtn()
            } else {
                // In courier mode a known address is shown, and the button is enabled only if the
                // presenter reports the courier ready and turned on. Otherwise a prompt to choose
                // an address is shown.
                if (presenter.getAddressEntity() != null) {
                    presenter.getAddressEntity()?.let { addressEntity ->
                        setPreAddress(addressEntity)
                        if (presenter.isCourierReady() && presenter.isCourierOn())
                            enableBtn()
                    }
                } else {
                    it.rightBlock.visibility = View.VISIBLE
                    it.addressInfoLl.visibility = View.VISIBLE
                    it.leftBlock.visibility = View.GONE
                    it.addressSelection.setText(requireContext().getString(R.string.choose_your_address))
                }
                // An address outside the delivery area shows the warning and disables continuing,
                // which overrides any enable above.
                if (!presenter.getOpportunityDelivery()) {
                    it.warning.root.visibility = View.VISIBLE
                    it.warning.titleDelivery.text = requireContext().getString(R.string.out_of_delivery_area)
                    disableBtn()
                } else {
                    it.warning.root.visibility = View.GONE
                    if (presenter.isCourierReady() && presenter.isCourierOn())
                        enableBtn()
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are applied; other result codes fall through to the city check below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    SHOP_SELECTION_REQUEST -> {
                        // The cast fails with an exception if the result carries no "shop info"
                        // extra of that type.
                        presenter.setSelectedShop(data?.getSerializableExtra("shop info") as FaveShopBeanWithBoolean)
                        binding?.shopSelection?.setText(presenter.getShopName())
                        enableBtn()
                    }
                    // The chosen address is read from the presenter rather than from the intent,
                    // and the button is enabled only when the courier is ready.
                    ADDRESS_SELECTION_REQUEST -> {
                        presenter.getAddressEntity()?.let { addressEntity ->
                            setPreAddress(addressEntity)
                            if (presenter.isCourierReady())
                                enableBtn()
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, including cancelled ones. If the city changed during selection,
        // the fragment leaves checkout.
        if (presenter.isCityChanged()) {
            activity?.onBackPressed()
        }
    }

    /**
     * Builds the label "city, street house" plus the room suffix. Each part is appended only if
     * the part before it is present, so a room without a house number is never shown.
     */
    override fun setPreAddress(addressEntity: AddressEntity) {
        binding?.let {
            val city = addressEntity.city
            val cityStr = city?.name
            val streetStr = addressEntity.street
            val houseStr = addressEntity.house
            val roomStr = addressEntity.room
            var addressString = StringBuilder()
            // The trim predicate drops spaces and control characters, so a blank or
            // whitespace-only city is treated as missing. For example city "Kyiv", street "Main",
            // house "5" and no room give the city prefix, then "Kyiv, Main 5".
            if (!cityStr?.trim { c -> c <= ' ' }.isNullOrEmpty()) {
                addressString = addressString.append(getString(R.string.city_with_whitespace)).append(cityStr).append(", ")
            }
            if (!streetStr?.trim { c -> c <= ' ' }.isNullOrEmpty()) {
                addressString = addressString.append(streetStr)
                if (!houseStr?.trim { c -> c <= ' ' }.isNullOrEmpty()) {
                    addressString = addressString.append(" ").append(houseStr)
                    if (!roomStr?.trim { c -> c <= ' ' }.isNullOrEmpty()) {
                        addressString = addressString.append(String.format(getString(R.string.dot_with_room), roomStr))
                    }
                }
            }
            it.rightBlock.visibility = View.VISIBLE
            it.addressInfoLl.visibility = View.VISIBLE
            it.leftBlock.visibility = View.GONE
            it.addressSelection.setText(addressString.toString())
        }

    }

    /**
     * Called by the presenter when the selected shop no longer applies; it only clears the shown
     * name.
     */
    override fun dropSelectedShop() {
        binding?.shopSelection?.setText("")
    }

    /**
     * Lets the presenter ask for the current selection to be validated and shown again.
     */
    override fun updateSelectedTime() {
        logUnlimited("===setDeliveryTime 2")
        setDeliveryTime(resultCalendar, checkOrderEligibility = false)
    }

    /**
     * Called after a delivery toggle; the view parameter is not read.
     */
    private fun switchDeliveryTypesView(v: View) {
        binding?.rightBlockNoCourier?.visibility =
            if (presenter.isCourierOn() || isPickup)
                View.GONE
            else View.VISIBLE
        // Disables continuing when courier mode is chosen but courier delivery is off.
        if (!presenter.isCourierOn() && !isPickup)
            disableBtn()
        changeDeliveryType()
        logUnlimited("===setDeliveryTime 3")
        // The time is refreshed after the mode is saved, because setDeliveryTime reads the mode
        // from the presenter and from isPickup.
        setDeliveryTime(resultCalendar, checkOrderEligibility = true)
    }

    /**
     * Saves the mode first so that displayAddress and later presenter checks see the new value.
     */
    private fun changeDeliveryType() {
        presenter.saveTypeDelivery(isPickup)
        displayTypeDelivery()
        displayAddress()
    }

    /**
     * Shows the content area and enables the button, then marks one toggle checked. The button may
     * be disabled again by the displayAddress call that follows.
     */
    private fun displayTypeDelivery() {
        binding?.deliveryView?.let { delivery ->
            binding?.llContent?.visibility = View.VISIBLE
            enableBtn()
            // In pickup mode it is onCourierRl that gets checked, matching the click handlers,
            // which set isPickup to true from onCourierRl.
            if (isPickup) {
                delivery.onPickupRl.isChecked = false
                delivery.onCourierRl.isChecked = true
            } else {
                delivery.onCourierRl.isChecked = false
                delivery.onPickupRl.isChecked = true
            }
        }
    }

    /**
     * Opens the date picker at the current selection. A confirmed date is stored in the scratch
     * fields and leads straight into selectTime.
     */
    private fun selectDate() {
        // Start from the currently selected date and time
        mYear = resultCalendar.get(Calendar.YEAR)
        mMonth = resultCalendar.get(Calendar.MONTH)
        mDay = resultCalendar.get(Calendar.DAY_OF_MONTH)
        dayOfWeek = resultCalendar.get(Calendar.DAY_OF_WEEK)
        mHour = resultCalendar.get(Calendar.HOUR_OF_DAY)
        mMinute = resultCalendar.get(Calendar.MINUTE)

        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        if (presenter.isSelfDelivery()) builder.setTitleText(getString(R.string.self_pick_date))
        else builder.setTitleText(getString(R.string.date_of_delivery))

        val constraintsBuilder = CalendarConstraints.Builder()
            .setOpenAt(resultCalendar.timeInMillis)
        // The allowed range runs from one day before the current moment to eleven days after it.
        // Both setStart/setEnd and the validator use these bounds.
        val yesterday = DateParseUtility.getCalendarInstance()
        val lastValid = yesterday.timeInMillis - TimeUnit.DAYS.toMillis(1)
        val lastInvalid = yesterday.timeInMillis + TimeUnit.DAYS.toMillis(11)
        constraintsBuilder.setStart(lastValid)
        constraintsBuilder.setEnd(lastInvalid)
        constraintsBuilder.setValidator(object : CalendarConstraints.DateValidator {
            override fun isValid(date: Long): Boolean {
                return lastValid <= date && date <= lastInvalid
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                TODO("Not yet implemented")
            }

            override fun describeContents(): Int = 0
        })
        builder.setCalendarConstraints(constraintsBuilder.build())
        builder.setSelection(resultCalendar.timeInMillis)
        val dialog = builder.build()
        dialog.show(childFragmentManager, dialog.toString())
        // Only year, month, day and weekday are taken here; the hour and minute stay as read from
        // resultCalendar until selectTime replaces them.
        dialog.addOnPositiveButtonClickListener {
            val cal = DateParseUtility.getCalendarInstance()
            cal.timeInMillis = it
            mYear = cal.get(Calendar.YEAR)
            mMonth = cal.get(Calendar.MONTH)
            mDay = cal.get(Calendar.DAY_OF_MONTH)
            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
            selectTime()
        }
    }

    /**
     * Shows the field with its icon and title and sets the input type through
     * EditTextWithIconView's string key.
     */
    private fun createMenuItem(menu: EditTextWithIconView, imageId: Int, title: String) {
        menu.setContent(imageId, "", title, "")
        menu.setInputType("visible password")
    }

    /**
     * Opens the time picker for the date picked in selectDate. Bounds are set only for
     * self-delivery or when dayOfWeek is Calendar.MONDAY through WEDNESDAY (2..4).
     */
    private fun selectTime() {
        var enableIntervalMinutes = false
        if (presenter.isSelfDelivery() || dayOfWeek in 2..4) {
            enableIntervalMinutes = true
        }
        // A chosen hour outside the shop's hours for resultCalendar's weekday is ignored without
        // any message. An accepted time is rounded up to five minutes and written into
        // resultCalendar.
        val timeDialog = BoundTimePickerDialog(context, { _, hourOfDay, minute ->
            val minHour = getMinWorkHour()
            val maxHour = getMaxWorkHour()
            if (hourOfDay <= maxHour && minHour <= hourOfDay) {
                mHour = hourOfDay
                mMinute = minute
                recalculateTimeOffset()
                resultCalendar.set(mYear, mMonth, mDay, mHour, mMinute)
                logUnlimited("===CheckOutFragment->selectTime->year = ${resultCalendar.time.time}")
                logUnlimited("===setDeliveryTime 4")
                setDeliveryTime(resultCalendar, checkOrderEligibility = true)
                if (presenter.isCourierReady())
                    enableBtn()
            }
        }, mHour, mMinute, true, mDay, timeForDelivery)
        if (enableIntervalMinutes) {
            timeDialog.setMin(BundleConsts.MIN_HOUR, if (presenter.isSelfDelivery()) BundleConsts.MIN_MINUTES else BundleConsts.MIN_MINUTES_COURIER)
            // With timeForDelivery at 15 the maximum minute is 15 + 45 = 60, because 60 is not
            // greater than 60. A value of 20 would give 20 + 45 = 65, which is over 60, so the
            // maximum becomes 20 - 15 = 5.
            val max = if (timeForDelivery + 45 > 60) timeForDelivery - 15 else timeForDelivery + 45
            timeDialog.setMax(BundleConsts.MAX_HOUR, max)
        }
        timeDialog.show()
    }

    /**
     * Fits the given time to working hours, shows it and sends it to the presenter. If the mode is
     * deferred but the time is too early, it falls back to fast delivery with a dialog.
     */
    private fun setDeliveryTime(resultCalendar: Calendar, checkOrderEligibility: Boolean) {
        var isNeedValidation = false
        // selfDeliveryTime starts as a copy of the selection and is then moved to the earliest
        // time allowed that day, which serves as the fallback time.
        val selfDeliveryTime = DateParseUtility.getCalendarInstance().apply {
            this.time = resultCalendar.time
        }
        this.resultCalendar = resultCalendar

        // Minutes since midnight of the selection as passed in. Later steps compare against this
        // value even after resultCalendar has been moved.
        val selectedTotalMinutes: Int = resultCalendar.get(Calendar.HOUR_OF_DAY) * 60 + resultCalendar.get(Calendar.MINUTE)

        val minWorkHour = getMinWorkHour()
        val maxWorkHour = getMaxWorkHour()
        // Only its weekday and hour are read below: Date.day is the day of the week, so "same day"
        // here means the same weekday.
        val serverTime = Calendar.getInstance()

        // If the selection's hour is at or before opening, the floor becomes opening + 1 at minute
        // 0 for courier when it is that weekday and still before opening, otherwise opening at
        // minute 45. For pickup the floor is opening at minute 15. For example, opening at 11
        // gives 12:00, 11:45 or 11:15.
        if (selfDeliveryTime.time.hours <= minWorkHour) selfDeliveryTime.time =
            if (!isPickup) {
                if (serverTime.time.day == resultCalendar.time.day && serverTime.time.hours < minWorkHour)
                    selfDeliveryTime.time.run {
                        Date(this.year, this.month, this.date, minWorkHour + 1, 0)
                    }
                else
                    selfDeliveryTime.time.run {
                        Date(this.year, this.month, this.date, minWorkHour, MAXIMAL_WORK_MINUTE)
                    }
            } else selfDeliveryTime.time.run {
                Date(this.year, this.month, this.date, minWorkHour, MINIMAL_WORK_MINUTE)
            }
        // True when the selection is earlier than that floor or its hour lies outside
        // minWorkHour..maxWorkHour. For example, a courier selection of 10:30 with opening at 11
        // on another weekday is before 11:45, so this is true.
        val isNeedMinusSevenWithDay = resultCalendar.before(selfDeliveryTime) || resultCalendar.time.hours !in minWorkHour..maxWorkHour
        if (selfDeliveryTime.time.hours <= minWorkHour) selfDeliveryTime.time =
            if (!isPickup) {
                if (serverTime.time.day == resultCalendar.time.day && serverTime.time.hours < minWorkHour) {
                    selfDeliveryTime.time.run {
                        Date(this.year, this.month, this.date, minWorkHour + 1, 0)
                    }
                } else {
                    selfDeliveryTime.time.run {
                        Date(this.year, this.month, this.date, minWorkHour, MAXIMAL_WORK_MINUTE)
                    }
                }
            } else selfDeliveryTime.time.run {
                Date(this.year, this.month, this.date, minWorkHour, MINIMAL_WORK_MINUTE)
            }
        // Repeats the same test against the floor that has just been recomputed.
        val isTimeInPast = (resultCalendar.before(selfDeliveryTime) || resultCalendar.time.hours !in minWorkHour..maxWorkHour).also {
            if (it) {
                logUnlimited("===CheckOutFragment->setDeliveryTime->resultCalendar.before(selfDeliveryTime) = ${resultCalendar.before(selfDeliveryTime)} " +
                        "resultCalendar.time.hours !in minWorkHour..maxWorkHour = ${resultCalendar.time.hours !in minWorkHour..maxWorkHour} " +
                        "!isTimeInPast = true")
            }
        }
        // Labels built from the hours: with the defaults 11 and 21 they read "11:00" and "20:30".
        val minWorkHourString = "$minWorkHour:00"
        val maxWorkHourString = "${(maxWorkHour - 1)}:30"
        logUnlimited("===CheckOutFragment->setDeliveryTime->before isNeedValidation ${resultCalendar}")

        // Move a selected time that falls outside the allowed window to the nearest allowed one
        if (presenter.isSelfDelivery() || resultCalendar.get(Calendar.DAY_OF_WEEK) in 2..4) {
            logUnlimited("===CheckOutFragment->setDeliveryTime->in isNeedValidation")
            // This check applies only to self-delivery or Monday to Wednesday. Deferred selections
            // are left alone. Fast ones past 1485 + timeForDelivery minutes (1500 with the
            // default) move to the next day at MIN_HOUR, and ones below the mode's minimum minutes
            // move to MIN_HOUR the same day.
            isNeedValidation = if (presenter.isDeferred())
                false
            else if (selectedTotalMinutes > 1485 + timeForDelivery) {
                resultCalendar.set(Calendar.HOUR_OF_DAY, BundleConsts.MIN_HOUR)
                resultCalendar.set(Calendar.MINUTE, if (presenter.isSelfDelivery()) BundleConsts.MIN_MINUTES else BundleConsts.MIN_MINUTES_COURIER)
                resultCalendar.add(Calendar.DAY_OF_YEAR, 1)
                true
            } else if (selectedTotalMinutes < if (presenter.isSelfDelivery()) BundleConsts.MIN_MINUTES else BundleConsts.MIN_MINUTES_COURIER) {
                resultCalendar.set(Calendar.HOUR_OF_DAY, BundleConsts.MIN_HOUR)
                resultCalendar.set(Calendar.MINUTE, if (presenter.isSelfDelivery()) BundleConsts.MIN_MINUTES else BundleConsts.MIN_MINUTES_COURIER)
                true
            } else false
            logUnlimited("===CheckOutFragment->setDeliveryTime->after first block $resultCalendar")

            // For pickup with a shop, a selection outside that weekday's hours is moved into them.
            // When opening and closing times are equal, the selection is left as it is.
            if (isPickup) {
                presenter.getSelectedShop()?.let { shop ->
                    getDay(resultCalendar.get(Calendar.DAY_OF_WEEK), shop)?.let { day ->
                        val from = Calendar.getInstance().apply {
                            time = DateParseUtility.getServerTimeInDateFormat(day.from)
                        }
                        val to = Calendar.getInstance().apply {
                            time = DateParseUtility.getServerTimeInDateFormat(day.to)
                        }
                        val fromMinutes = from.get(Calendar.HOUR_OF_DAY) * 60 + from.get(Calendar.MINUTE)
                        val toMinutes = to.get(Calendar.HOUR_OF_DAY) * 60 + to.get(Calendar.MINUTE)
                        if (fromMinutes != toMinutes) {
                            when {
                                // A selection after closing plus timeForDelivery moves to the next
                                // day's opening plus timeForDelivery. With hours 09:00–21:00 and
                                // timeForDelivery 15, a selection of 21:20 is 1280 minutes, which
                                // is more than 1260 + 15 = 1275, so it becomes 09:15 the next day.
                                selectedTotalMinutes > toMinutes + timeForDelivery -> {
                                    resultCalendar.add(Calendar.DAY_OF_YEAR, 1)
                                    val nextDay = getDay(resultCalendar.get(Calendar.DAY_OF_WEEK), shop)
                                    val newFrom = DateParseUtility.getCalendarInstance().apply {
                                        time = DateParseUtility.getServerTimeInDateFormat(nextDay?.from)
                                    }
                                    resultCalendar.set(Calendar.HOUR_OF_DAY, newFrom.get(Calendar.HOUR_OF_DAY))
                                    resultCalendar.set(Calendar.MINUTE, newFrom.get(Calendar.MINUTE) + timeForDelivery)
                                    isNeedValidation = true
                                }
                                // A selection before opening moves to opening plus timeForDelivery
                                // on the same day. For example, 08:30 is 510 minutes, less than
                                // 540, so it becomes 09:15.
                                selectedTotalMinutes < fromMinutes -> {
                                    resultCalendar.set(Calendar.HOUR_OF_DAY, from.get(Calendar.HOUR_OF_DAY))
                                    resultCalendar.set(Calendar.MINUTE, from.get(Calendar.MINUTE) + timeForDelivery)
                                    isNeedValidation = true
                                }
                            }
                            if (isNeedValidation) {
                                if (minWorkHourString.isNotBlank() && maxWorkHourString.isNotBlank()) {
                                    val fromOrder = DateParseUtility.formatToHhMm(day.from)
                                    val toOrder = DateParseUtility.formatToHhMm(day.to)
                                }
                            }
                        }
                    }
                }
            }
        }
        logUnlimited("===CheckOutFragment->setDeliveryTime->after isNeedValid resultCalendar = $resultCalendar")
        binding?.let {
            // A deferred courier order whose selection was below the floor or outside working
            // hours falls back to fast mode. The dialog is shown and the floor time is sent
            // instead.
            val offTimeToastInsteadOfOnError = isNeedMinusSevenWithDay && presenter.isDeferred() && !presenter.isSelfDelivery()
            if (offTimeToastInsteadOfOnError) {
                presenter.setDeferred(false)
                it.circleFast.visibility = View.VISIBLE
                it.circleTime.visibility = View.INVISIBLE
                it.timeSelection.setDeffered(false)
                showDialog(
                    getString(R.string.min_delivery_time_title),
                    getString(R.string.min_delivery_time_message)
                )
                logUnlimited("===CheckOutFragment->setDeliveryTime->1")
                it.timeSelection.setText(DateParseUtility.formatToDateStringLong(selfDeliveryTime.time))
                presenter.setDeliveryTime(DateParseUtility.getRequestServerDateString(selfDeliveryTime))
            } else if (isTimeInPast && presenter.isDeferred() && presenter.isSelfDelivery()) {
                logUnlimited("===CheckOutFragment->setDeliveryTime->selfTimeError=$isTimeInPast" +
                        " presenter.isDeferred() = ${presenter.isDeferred()} presenter.isSelfDelivery() = ${presenter.isSelfDelivery()}")
                // The same fallback for deferred self-delivery, which is tested against the
                // recomputed floor and shows the self-pickup dialog.
                presenter.setDeferred(false)
                it.circleFast.visibility = View.VISIBLE
                it.circleTime.visibility = View.INVISIBLE
                logUnlimited("===CheckOutFragment->setDeliveryTime->2")
                it.timeSelection.setDeffered(false)
                showDialog(
                    getString(R.string.min_self_delivery_time_title),
                    getString(R.string.min_self_delivery_time_message)
                )
                it.timeSelection.setText(DateParseUtility.formatToDateStringLong(selfDeliveryTime.time))
                presenter.setDeliveryTime(DateParseUtility.getRequestServerDateString(selfDeliveryTime))
            } else {
                // In all other cases the possibly adjusted resultCalendar is displayed and sent as
                // is.
                logUnlimited("===CheckOutFragment->setDeliveryTime->3")
                it.timeSelection.setText(DateParseUtility.formatToDateStringLong(resultCalendar.time))
                presenter.setDeliveryTime(DateParseUtility.getRequestServerDateString(resultCalendar))
            }
        }
    }

    /**
     * Closing hour of the selected shop for resultCalendar's weekday, taken from that day's "to"
     * time. Falls back to MAXIMAL_WORK_HOUR when there is no shop or no hours for that day.
     */
    private fun getMaxWorkHour(): Int {
        var maxWorkHour = MAXIMAL_WORK_HOUR
        presenter.getSelectedShop()?.let { shop ->
            getDay(resultCalendar.get(Calendar.DAY_OF_WEEK), presenter.getSelectedShop())?.let { day ->
                val from = Calendar.getInstance().apply {
                    time = DateParseUtility.getServerTimeInDateFormat(day.to)
                }
                maxWorkHour = from.get(Calendar.HOUR_OF_DAY)
            }
        }
        return maxWorkHour
    }

    /**
     * Opening hour read in the same way from that day's "from" time, with MINIMAL_WORK_HOUR as the
     * fallback.
     */
    private fun getMinWorkHour(): Int {
        var minWorkHour = MINIMAL_WORK_HOUR
        presenter.getSelectedShop()?.let { shop ->
            getDay(resultCalendar.get(Calendar.DAY_OF_WEEK), presenter.getSelectedShop())?.let { day ->
                val from = Calendar.getInstance().apply {
                    time = DateParseUtility.getServerTimeInDateFormat(day.from)
                }
                minWorkHour = from.get(Calendar.HOUR_OF_DAY)
            }
        }
        return minWorkHour
    }

    /**
     * Builds the fast-delivery time from now. The shop's opening hour is looked up for
     * resultCalendar's weekday, not for today's.
     */
    private fun getUpdatedResultCalendar(): Calendar {
        val calendarForCurrentTime = DateParseUtility.getCalendarInstance()
        var minWorkHour = MINIMAL_WORK_HOUR
        presenter.getSelectedShop()?.let { shop ->
            getDay(resultCalendar.get(Calendar.DAY_OF_WEEK), presenter.getSelectedShop())?.let { day ->
                val from = Calendar.getInstance().apply {
                    time = DateParseUtility.getServerTimeInDateFormat(day.from)
                }
                minWorkHour = from.get(Calendar.HOUR_OF_DAY)
            }
        }
        // Before opening, the time becomes today at opening, minute 45 for courier or minute 15
        // for pickup; for example opening at 11 gives 11:45 or 11:15.
        if (calendarForCurrentTime.time.hours < minWorkHour) {
            val date = DateParseUtility.getCalendarInstance()
            calendarForCurrentTime.time =
                if (!isPickup) {
                    Date(
                        date.time.year,
                        date.time.month,
                        date.time.date,
                        minWorkHour,
                        MAXIMAL_WORK_MINUTE
                    )
                } else {
                    Date(
                        date.time.year,
                        date.time.month,
                        date.time.date,
                        minWorkHour,
                        MINIMAL_WORK_MINUTE
                    )
                }
        } else {
            // Otherwise the lead time is added, so 14:10 becomes 14:55 for courier and 14:25 for
            // pickup.
            if (!isPickup) {
                calendarForCurrentTime.add(Calendar.MINUTE, MAXIMAL_WORK_MINUTE)
            } else {
                calendarForCurrentTime.add(Calendar.MINUTE, MINIMAL_WORK_MINUTE)
            }
        }
        return calendarForCurrentTime
    }


    /**
     * Maps a Calendar weekday constant to the shop's hours for that day. Any value other than
     * Monday to Saturday gives Sunday's hours, and a null shop or workTime gives null.
     */
    private fun getDay(dayOfWeek: Int, shop: FaveShopBeanWithBoolean?): DayTime? {
        return when (dayOfWeek) {
            Calendar.MONDAY -> shop?.workTime?.monday
            Calendar.TUESDAY -> shop?.workTime?.tuesday
            Calendar.WEDNESDAY -> shop?.workTime?.wednesday
            Calendar.THURSDAY -> shop?.workTime?.thursday
            Calendar.FRIDAY -> shop?.workTime?.friday
            Calendar.SATURDAY -> shop?.workTime?.saturday
            else -> shop?.workTime?.sunday
        }
    }

    /**
     * The colour and the enabled flag are changed together, so the button's look always matches
     * whether it can be clicked.
     */
    private fun enableBtn() {
        binding?.continueBtn?.apply {
            setOrange()
            isEnabled = true
        }
    }

    private fun disableBtn() {
        binding?.continueBtn?.apply {
            setGray()
            isEnabled = false
        }
    }

    /**
     * Detaches this view from the presenter; it pairs with bindView in providePresenter.
     */
    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String = "Способы доставки"

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    /**
     * Dagger subcomponent that injects this fragment with the presenter from CheckOutModule.
     */
    @ActivityScope
    @Subcomponent(modules = [CheckOutModule::class])
    interface CheckOutComponent {
        fun inject(checkOutFragment: CheckOutFragment)
    }

    /**
     * Builds the presenter from the checkout memory repository, preferences and user repository,
     * with one instance per ActivityScope component.
     */
    @Module
    class CheckOutModule {
        @Provides
        @ActivityScope
        fun providePresenter(
            checkOutMemoryRepository: CheckOutMemoryRepository,
            obbevikPreferences: ObbevikPreferences,
            userRepository: UserRepository
        ): CheckOutPresenter =
            CheckOutPresenter(
                checkOutMemoryRepository,
                obbevikPreferences,
                userRepository
            )
    }
}
