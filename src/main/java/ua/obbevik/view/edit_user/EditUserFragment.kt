/*
 * Shows a form for name, email, birthday, sex and a delivery address, and saves it in one of three
 * modes: registration, editing an existing profile, or choosing another address only.
 * providePresenter injects and binds the presenter, asks it to load the profile and reads the
 * other-address flag from the arguments. The presenter answers through passUserToView, which fills
 * the form for the chosen mode. The continue button validates the form and calls saveUserData or
 * saveOtherAddress, and savingIsGood then decides where to navigate. The fields calendar,
 * birthDateForServer, address, selectedCity and isMan carry the user's choices between the
 * pickers, the activity results and the save step.
 */
package ua.obbevik.view.edit_user

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Parcel
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.Provides
import dagger.Subcomponent
import java.io.IOException
import java.util.Calendar
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.EditTextWithIconView
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.repository.PlaceAutocompleteStorage
import ua.obbevik.databinding.EditUserLayoutBinding
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.beans.Profile
import ua.obbevik.domain.beans.User
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.LocaleHelper
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.profile.referral.ReferralCongratulationActivity

/**
 * Acts as the view side of EditUserContract: the presenter pushes the profile, progress and save
 * outcome in, and the fragment calls the presenter for data and saving.
 */
class EditUserFragment : BaseFragment<EditUserLayoutBinding>(),
    EditUserContract.EditUserView {

    /**
     * Snapshot of the form texts taken in onPause; prepareDateInPicker clears its birthday when
     * the saved year is 1900 or earlier.
     */
    private var fullUser: Profile? = null
    /**
     * Read from the "is registration" argument in passUserToView; it picks the registration layout
     * and, in savingIsGood, the screen to open after a save.
     */
    private var isRegistration: Boolean = false
    /**
     * Set in providePresenter from the IS_SELECTION_OTHER_ADDRESS argument; when true, continue
     * saves only address fields and updateCity leaves the city field untouched.
     */
    private var isSelectingOtherAddress: Boolean = false
    /**
     * Filled by the city picker result (request code 5); when non-null its id is sent as
     * addedCityId instead of presenter.currentCityId.
     */
    private var selectedCity: CityBean? = null

    @Inject
    lateinit var presenter: EditUserPresenter

    /**
     * Numeric sex codes written into User.sex by the continue handler.
     */
    private var WOMAN = 0
    private val MAN = 1
    /**
     * Starts true, is toggled by the man and woman taps and is set from the profile in edit mode.
     */
    var isMan: Boolean = true

    /**
     * Holds the chosen birthday: prepareDateInPicker sets it from the saved profile, the date
     * picker overwrites it, and setDate opens the picker at its date.
     */
    private var calendar = Calendar.getInstance()
    /**
     * Birthday as "day month year" with a 1-based month, e.g. 5 March 1990 gives "5 3 1990"; it
     * stays empty until a saved birthday or a picked date sets it.
     */
    private var birthDateForServer: String = ""
    /**
     * Either the geocoder result or the Address returned by the street picker (request code 3); it
     * supplies coordinates, which fall back to 0.0 while it is null.
     */
    private var address: Address? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = EditUserLayoutBinding.inflate(inflater)
    }

    /**
     * Goes through the activity's back dispatcher so any back handling the activity registers also
     * runs; it does nothing once the fragment is detached.
     */
    fun onBackClick() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Binds the controls once; the mode-specific texts and icons come later from passUserToView,
     * which overrides some of what is set here.
     */
    override fun EditUserLayoutBinding.setupLayout() {
        scrollView.isSmoothScrollingEnabled = true
        // The floor/code row is hidden in every mode; nothing in this class shows it again.
        llFloorCode.visibility = View.GONE

        initContinueBtn(this)

        initAveny(this)
        initHouse(this)
        initCity(this)
        initBirth(this)
        initNameSurname(this)
        initMailEdit(this)

        initDomofon(this)
        initLevel(this)
        initParad(this)

        backArrow.onSingleClick {
            onBackClick()
        }
        backBtn.onSingleClick {
            onBackClick()
        }

        // Only the circles and isMan change here; the sex is read when continue builds the User.
        man.onSingleClick {
            manCircle.visibility = View.VISIBLE
            womanCircle.visibility = View.INVISIBLE

            isMan = true
        }

        woman.onSingleClick {
            manCircle.visibility = View.INVISIBLE
            womanCircle.visibility = View.VISIBLE

            isMan = false
        }
    }

    /**
     * Apartment title and stairs icon; initUiForEdit replaces them in edit mode. Input is limited
     * to 4 characters, like the other short address fields.
     */
    private fun initParad(binding: EditUserLayoutBinding) {

        createMenuItem(binding.paradEdit, R.drawable.stairs, getString(R.string.appartment_text))
        binding.paradEdit.setMaxLength(4)
    }

    private fun initLevel(binding: EditUserLayoutBinding) {

        createMenuItem(binding.levelEdit, R.drawable.level, getString(R.string.level_string))
        binding.levelEdit.setMaxLength(4)
    }

    private fun initDomofon(binding: EditUserLayoutBinding) {

        createMenuItem(binding.domofonEdit, R.drawable.code_domofone, getString(R.string.domofon_level))
        binding.domofonEdit.setMaxLength(4)
    }

    /**
     * Other-address mode checks city and street, geocodes the street, stores the coordinates,
     * saves the address, sets RESULT_OK and leaves at once. Every other mode validates email and
     * name, builds a User and passes it to saveUserData, and the presenter reports the outcome
     * through savingIsGood.
     */
    private fun initContinueBtn(binding: EditUserLayoutBinding) {
        binding.continueBtn.setOrange()
        binding.continueBtn.setLoading(false)
        binding.continueBtn.onItemClick {
            if (isSelectingOtherAddress) {
                // Both fields are checked, so every empty one gets an error mark at once.
                if (addressFilled(binding)) {
                    // Geocoding runs on the calling thread. If the lookup throws IOException or
                    // finds nothing, address becomes null: the typed city and street are sent
                    // instead, and the house below is null.
                    address = specifyCoordinates(binding.avenyEdit.text ?: "")
                    address?.let {
                        presenter.proceedCoordinatesToinMemoryStore(it)
                    }

                    presenter.saveOtherAddress(
                        address?.locality ?: binding.cityPicker.text,
                        address?.thoroughfare ?: binding.avenyEdit.text,
                        address?.subThoroughfare,
                        binding.flatEdit.text,
                        binding.paradEdit.text,
                        binding.levelEdit.text,
                        binding.domofonEdit.text,
                    )

                    // Lets the activity that started this screen see that an address was saved.
                    activity?.setResult(Activity.RESULT_OK)
                    onBackClick()
                }
            } else {
                if (checkIsDataReady()) {
                    // A city picked on this screen wins over presenter.currentCityId, and the
                    // coordinates come from address as it stood before this click, so they are 0.0
                    // when no address was picked.
                    val user = User(
                        sex = if (!isMan) MAN else WOMAN,
                        name = binding.nameSurnameEt.text,
                        email = binding.mailEt.text,
                        birthDate = birthDateForServer,
                        street = binding.avenyEdit.text,
                        house = binding.flatEdit.text,
                        room = binding.flatEdit.text,
                        entrance = binding.paradEdit.text,
                        floor = binding.levelEdit.text,
                        intercomCode = binding.domofonEdit.text,
                        addedCityId = if (selectedCity != null) selectedCity?.id else presenter.currentCityId,
                        longitude = address?.longitude ?: 0.0,
                        latitude = address?.latitude ?: 0.0

                    )
                    specifyCoordinates(binding.avenyEdit.text ?: "")

                    // SAVE user!
                    presenter.saveUserData(user)
                } else {
                    // Failed validation scrolls the form back to its top, posted 100 ms later
                    // rather than at once.
                    binding.scrollView.postDelayed({
                        binding.scrollView.scrollTo(0, 0)
                    }, 100)
                }
            }
        }
    }

    /**
     * Returns false when the city or the street is null or empty, marking each empty field with an
     * error.
     */
    private fun addressFilled(binding: EditUserLayoutBinding): Boolean {
        var isAddressGood = true
        if (binding.cityPicker.text.isNullOrEmpty()) {
            isAddressGood = false
            binding.cityPicker.setError(getString(R.string.is_empty))
        }

        if (binding.avenyEdit.text.isNullOrEmpty()) {
            isAddressGood = false
            binding.avenyEdit.setError(getString(R.string.is_empty))
        }

        return isAddressGood
    }

    /**
     * Looks up the typed text with the app's current locale, asking for at most one match. For
     * example "Main Street" yields the first match, while no match, a null list or an IOException
     * yields null.
     */
    private fun specifyCoordinates(address: String): Address? {
        val geocoder = Geocoder(requireContext(), LocaleHelper.getCurrentLocale(context))
        val addresses: List<Address>?
        try {
            addresses = geocoder.getFromLocationName(address, 1)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        if (addresses != null && addresses.isNotEmpty()) {
            return addresses[0]
        }

        return null
    }

    /**
     * Shared setup for plain text fields: icon and title fill the content, the two other slots get
     * empty strings, and all use the same "visible password" input type.
     */
    private fun createMenuItem(menu: EditTextWithIconView, imageId: Int, title: String) {
        menu.setContent(imageId, "", title, "")
        menu.setInputType("visible password")
    }

    /**
     * The street field is a picker whose tap only shows a hint toast; its text is set in code from
     * the profile, the presenter's selected address or the request code 3 result.
     */
    private fun initAveny(binding: EditUserLayoutBinding) {
        binding.avenyEdit.setContent(R.drawable.street, "", getString(R.string.street), "")
        binding.avenyEdit.setInputType("picker") {
            Toast.makeText(context, R.string.change_street_hint, Toast.LENGTH_SHORT).show()
        }
        binding.avenyEdit.hideDownArrow()
    }

    /**
     * Results other than RESULT_OK are ignored, and so are request codes other than 3 and 5.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Picked address
                3 -> {
                    address = data?.getParcelableExtra("address")
                    address?.let {
                        // Street and house number are joined with a space and nulls are skipped:
                        // "Main" and "5" give "Main 5", and "Main" alone gives "Main".
                        binding?.avenyEdit?.setText(listOfNotNull(address?.thoroughfare, address?.subThoroughfare).joinToString(" "))
                    }
                }

                // Picked city
                5 -> {
                    selectedCity = data?.getSerializableExtra("current CITY") as CityBean
                    // Rewrites the city field with presenter.currentCityName unless in
                    // other-address mode.
                    updateCity()
                }
            }
        }
    }

    /**
     * The house/room field, limited to 4 characters; edit mode swaps its icon.
     */
    private fun initHouse(binding: EditUserLayoutBinding) {
        createMenuItem(binding.flatEdit, R.drawable.house, getString(R.string.room))
        binding.flatEdit.setMaxLength(4)
    }

    /**
     * The city field is a picker whose tap only shows a hint toast; its text comes from
     * updateCity, the profile or the presenter's picked city name.
     */
    private fun initCity(binding: EditUserLayoutBinding) {
        binding.cityPicker.setContent(R.drawable.location_ico, "", getString(R.string.city), "")
        binding.cityPicker.setInputType("picker"
        ) { Toast.makeText(context, R.string.change_city_hint, Toast.LENGTH_SHORT).show() }
        binding.cityPicker.hideDownArrow()
    }

    /**
     * Tapping the birthday field opens the date dialog from setDate.
     */
    private fun initBirth(binding: EditUserLayoutBinding) {
        binding.birthPicker.setContent(R.drawable.birthday, "", getString(R.string.bith_day), "")
        binding.birthPicker.setInputType("picker"
        ) { setDate() }
    }

    private fun initNameSurname(binding: EditUserLayoutBinding) {
        binding.nameSurnameEt.setContent(
            R.drawable.profile_ico,
            "",
            getString(R.string.name_and_surname),
            ""
        )
        binding.nameSurnameEt.setInputType("visible password")
        // Name and surname are limited to 32 characters.
        binding.nameSurnameEt.setMaxLength(32)

        binding.nameSurnameEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A blank or spaces-only name such as "  " puts the continue button into its
                // loading state, and any other text takes it out; each edit also clears the error
                // mark.
                if (binding.nameSurnameEt.text == null || binding.nameSurnameEt.text!!.replace(" ", "").isEmpty()) {
                    binding.continueBtn.setLoading(true)
                } else {
                    binding.continueBtn.setLoading(false)
                }
                binding.nameSurnameEt.setError(null)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun initMailEdit(binding: EditUserLayoutBinding) {
        binding.mailEt.setContent(R.drawable.mail, "", getString(R.string.email), "")
        binding.mailEt.setInputType("visible password")

        // Each edit clears the error mark that checkIsDataReady may have set.
        binding.mailEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.mailEt.setError(null)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Called by the presenter with the loaded profile; registration mode ignores the profile and
     * prefills from the selected address instead.
     */
    override fun passUserToView(profile: Profile) {
        arguments?.let {
            isRegistration = it.getBoolean("is registration", false)
        }
        if (isRegistration) initUiForRegistration() else initUiForEdit(profile)
    }

    /**
     * Fills the form from the saved profile and relabels the buttons and header for editing; the
     * password button is hidden.
     */
    private fun initUiForEdit(profile: Profile) {

        binding?.let {
            it.continueBtn.setText(getString(R.string.save_data))
            createMenuItem(it.paradEdit, R.drawable.parad, getString(R.string.parad_text))

            createMenuItem(it.flatEdit, R.drawable.ic_flat,getString(R.string.room))

            it.nameSurnameEt.setText(profile.name ?: "")
            it.mailEt.setText(profile.email ?: "")
            it.passBtn.visibility = View.GONE
            it.headerText.setText(R.string.edit_data)

            val buf = profile.birthday?.split(" ") ?: listOf()
            val dateInArr = buf.toTypedArray()

            // Birthday is stored as "day month year"
            if (dateInArr.size >= 3) {
                val date = Calendar.getInstance()
                // For "5 3 1990" this sets year 1990, month index 2 and day 5 on a fresh Calendar,
                // then shows it in the device's date format.
                date[dateInArr[2].toInt(), dateInArr[1].toInt() - 1] = dateInArr[0].toInt()
                it.birthPicker.setText(
                    DateUtils.formatDateTime(
                        context,
                        date.timeInMillis,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                    )
                )
            }

            // Requires at least one entry in addressEntities; only the first one is shown.
            it.cityPicker.setText(profile.addressEntities[0].city?.name ?: "")
            // When street is null the field shows a space plus the house, e.g. house "12" gives "
            // 12".
            it.avenyEdit.setText(profile.addressEntities[0].street ?: " ${profile.addressEntities[0].house}")
            it.flatEdit.setText(profile.addressEntities[0].room ?: "")
            // The saved birthday and sex are kept when the form is saved again.
            profile.birthday?.let { birthday -> prepareDateInPicker(birthday) }
            // Profile sex 0 selects the man option; only the matching circle is made visible here.
            isMan = profile.sex == 0
            (if (isMan) it.manCircle else it.womanCircle).visibility = View.VISIBLE
        }
    }

    /**
     * Prefills city, street and house from the presenter's selected address, shows the pass button
     * and hides the back arrow.
     */
    private fun initUiForRegistration() {

        binding?.let {
            val addressToInit = presenter.getSelectedAddress()
            if (addressToInit != null) {
                updateCity()
                it.avenyEdit.setText(addressToInit.thoroughfare)
                it.flatEdit.setText(addressToInit.subThoroughfare)
            }

            it.passBtn.setText(getString(R.string.pass_text))
            it.passBtn.visibility = View.VISIBLE
            // The pass button saves a User holding only the city id, house and street, with no
            // name, email or birthday.
            it.passBtn.setOnClickListener {
                val user = User()
                user.city = presenter.currentCityId
                user.house = binding?.flatEdit?.text ?: ""
                user.street = binding?.avenyEdit?.text ?: ""
                presenter.saveUserData(user)
            }
            it.continueBtn.setText(getString(R.string.save_data))
            it.headerText.setText(R.string.additional_data)
            it.backArrow.visibility = View.GONE
        }
    }


    /**
     * Shows the current calendar date in the device's date format, with the year.
     */
    private fun setInitialDateTime() {

        binding?.let {
            it.birthPicker.setText(
                DateUtils.formatDateTime(
                    context,
                    calendar.timeInMillis,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
            )
        }
    }

    /**
     * Builds the birthday dialog. It opens at calendar's date, the range ends at the current time
     * and the validator rejects later days. Confirming writes the date into calendar,
     * birthDateForServer and the field.
     */
    private fun setDate() {
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText(R.string.bith_day)
        val constraintsBuilderRange = CalendarConstraints.Builder()
        // Dates before 1970 have negative millis, so the dialog then opens at the epoch instead.
        constraintsBuilderRange.setOpenAt(if (calendar.timeInMillis < 0) 0 else calendar.timeInMillis)
        val now = Calendar.getInstance().timeInMillis
        constraintsBuilderRange.setEnd(now)

        constraintsBuilderRange.setValidator(object : CalendarConstraints.DateValidator {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                TODO("Not yet implemented")
            }

            // now is captured when the dialog is built, so any day after that moment is rejected.
            override fun isValid(date: Long): Boolean {
                return !(date > now)
            }
        })

        builder.setCalendarConstraints(constraintsBuilderRange.build())
        builder.setSelection(calendar.timeInMillis)
        val picker = builder.build()
        picker.show(childFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener {
            calendar.timeInMillis = it
            // A picked 7 November 1985 gives "7 11 1985", the same order initUiForEdit parses.
            birthDateForServer =
                "${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.get(Calendar.MONTH) + 1} ${calendar.get(
                    Calendar.YEAR
                )}"
            setInitialDateTime()
        }

    }

    /**
     * Runs after the presenter reports a successful save. Other-address mode saves the address
     * fields again and goes back with RESULT_OK, registration opens the next screen, and editing
     * simply goes back.
     */
    override fun savingIsGood() {
        binding?.let {
            if (isSelectingOtherAddress) {
                presenter.saveOtherAddress(
                    it.cityPicker.text,
                    it.avenyEdit.text,
                    address?.subThoroughfare,
                    it.flatEdit.text,
                    it.paradEdit.text,
                    it.levelEdit.text,
                    it.domofonEdit.text,
                )

                activity?.let {
                    it.setResult(Activity.RESULT_OK)
                }
                activity?.onBackPressed()

            } else if (isRegistration) {
                presenter.setRegistrationFinished()
                // The presenter decides whether the congratulation screen or the main screen comes
                // next; the flags clear the task, so back cannot return to registration.
                val intent = if (presenter.showCongratulation())
                    Intent(context, ReferralCongratulationActivity::class.java)
                else
                    Intent(context, MainActivity::class.java)

                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                // Marks the started screen as reached from registration.
                intent.putExtra("is registration", true)
                startActivity(intent)
                activity?.finish()
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Takes the name from presenter.currentCityName, not from selectedCity.
     */
    private fun updateCity() {
        if (!isSelectingOtherAddress) {
            binding?.cityPicker?.setText(presenter.currentCityName)
        }
    }

    /**
     * Copies the current field texts into fullUser, creating it on first pause.
     */
    override fun onPause() {
        binding?.let {
            if (fullUser == null) fullUser = Profile()
            fullUser?.name = it.nameSurnameEt.text
            fullUser?.email = it.mailEt.text
            fullUser?.street = it.avenyEdit.text
            fullUser?.house = it.levelEdit.text
            fullUser?.room = it.flatEdit.text
            fullUser?.entrance = it.paradEdit.text
            fullUser?.floor = it.levelEdit.text
            fullUser?.intercomCode = it.domofonEdit.text
        }

        super.onPause()
    }

    /**
     * "5 3 1990" sets calendar and shows the formatted date, while a year of 1900 or earlier shows
     * an empty field and clears fullUser's birthday. Input without exactly three parts is shown as
     * it is. In every case birthDateForServer keeps the raw string.
     */
    private fun prepareDateInPicker(birthBuf: String) {
        var model = birthBuf
        birthDateForServer = birthBuf

        val dateInArr = birthBuf.split(" ").toTypedArray()
        if (dateInArr.size == 3) {
            val year = dateInArr[2].toInt()
            if (year > 1900) {
                calendar[Calendar.YEAR] = dateInArr[2].toInt()
                calendar[Calendar.DAY_OF_MONTH] = dateInArr[0].toInt()
                calendar[Calendar.MONTH] = dateInArr[1].toInt() - 1

                model = DateUtils.formatDateTime(
                    context,
                    calendar.timeInMillis,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
            } else {
                model = ""
                fullUser?.birthday = model
            }
        }
        binding?.birthPicker?.setText(model)
    }

    /**
     * Injects through the subcomponent built from EditUserModule, binds the view and then asks for
     * the profile. In other-address mode the city field shows the presenter's picked city name.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent().plus(EditUserModule()).inject(this)
        presenter.bindView(this)

        presenter.loadProfile()

        isSelectingOtherAddress = arguments?.getBoolean(IS_SELECTION_OTHER_ADDRESS, false) ?: false
        if (isSelectingOtherAddress) {
            binding?.cityPicker?.setText(presenter.getPickedCityName())
        }
    }


    /**
     * Requires the email to match EMAIL_REGEX and be at most 63 characters, with the part before
     * "@" at most 64 and the part after it at most 63. The name must match SURNAME_REGEX. Every
     * failing field is marked, and the result is true when there is no binding.
     */
    private fun checkIsDataReady(): Boolean {
        binding?.let {
            var isUserDataOk = true
            val email = "${it.mailEt.text}"
            if (!email.matches(EMAIL_REGEX.toRegex()) || email.length > 63) {
                isUserDataOk = false
                it.mailEt.setError(getString(R.string.wrong_email))
            } else if (email.replace(" ", "").isNotEmpty()) {
                // Local part and domain length limits
                val buf = email.split("@").toTypedArray()
                if (buf.size < 2 || buf[0].length > 64 || buf[1].length > 63) {
                    isUserDataOk = false
                    it.mailEt.setError(getString(R.string.wrong_email))
                }
            }

            val surname = "${it.nameSurnameEt.text}"
            // Accepts one or more Latin or Cyrillic letters, including Ukrainian ones, dots,
            // apostrophes, hyphens and whitespace, so "Anna-Maria O'Neil" passes and "Anna2"
            // fails.
            if (!surname.matches(SURNAME_REGEX.toRegex())) {
                isUserDataOk = false
                it.nameSurnameEt.setError(getString(R.string.wrong_surname))
            }

            return isUserDataOk
        }
        return true
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    /**
     * Fixed tag that names this screen in statistics.
     */
    override fun getScreenTagForStatistic(): String {
        return "Дополнительные данные (редактирование юзера)"
    }

    /**
     * Progress requests from the presenter map to the base class's full-screen progress.
     */
    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    companion object {
        /**
         * Argument key read in providePresenter to turn on other-address mode.
         */
        const val IS_SELECTION_OTHER_ADDRESS = "is selection other address"
        const val EMAIL_REGEX = "^[-!#$%&'*+\\/0-9=?A-Z^_a-z{|}~](\\.?[-!#$%&'*+\\/0-9=?A-Z^_a-z`{|}~])*@[a-zA-Z0-9](-*\\.?[a-zA-Z0-9])*\\.[a-zA-Z](-?[a-zA-Z0-9])+$"
        const val SURNAME_REGEX =  "^[a-zA-ZА-Яа-яЁёЇїІіЄєҐґ.'\\-\\s]+$"
    }

    /**
     * Supplies the presenter with its four repositories, scoped to the activity.
     */
    @dagger.Module
    class EditUserModule {

        @Provides
        @ActivityScope
        fun providePresenter(
            userRepository: UserRepository,
            obbevikPreferences: ObbevikPreferences,
            checkOutMemoryRepository: CheckOutMemoryRepository,
            placeAutocompleteStorage: PlaceAutocompleteStorage
        ): EditUserPresenter {
            return EditUserPresenter(
                userRepository,
                obbevikPreferences,
                checkOutMemoryRepository,
                placeAutocompleteStorage
            )
        }
    }

    @ActivityScope
    @Subcomponent(
        modules = [
            EditUserModule::class]
    )
    /**
     * Reached through the application component's plus(EditUserModule()) call in providePresenter
     * to inject this fragment.
     */
    interface EditUserComponent {
        fun inject(fragment: EditUserFragment)
    }

}
