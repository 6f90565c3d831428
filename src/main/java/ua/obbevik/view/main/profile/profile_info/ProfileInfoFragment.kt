/*
 * Shows the signed-in user's profile: name, email, gender, birthday, a composed address and a
 * stepped completion bar. providePresenter builds a Dagger subcomponent to inject the presenter,
 * binds this view and requests the profile. The presenter answers through passUserToView, which
 * fills every label and computes the completion percentage. The news switch forwards each change
 * to the presenter, and revertSubcribtion flips it back. Account deletion runs from a confirmation
 * sheet through the presenter to accountDeleted, which restarts at phone entry with a cleared
 * task.
 */
package ua.obbevik.view.main.profile.profile_info

import android.annotation.SuppressLint
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.util.Calendar
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.DeleteAccountBottomSheetDialogFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.ProfileInfoFragmentBinding
import ua.obbevik.domain.beans.Profile
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.phone_enter.PhoneEnterActivity

class ProfileInfoFragment : BaseFragment<ProfileInfoFragmentBinding>(),
    ProfileInfoContract.ProfileInfoView {

    @set:Inject
    lateinit var presenter: ProfileInfoPresenter

    /**
     * setProgress reacts only to these five values. Any other percent leaves all markers dimmed
     * and the empty segment at its previous weight.
     */
    private var PROGRESS_0 = 0
    private val PROGRESS_25 = 25
    private val PROGRESS_50 = 50
    private val PROGRESS_75 = 75
    private val PROGRESS_100 = 100

    /**
     * These hold values from the latest passUserToView call and are read only inside it.
     */
    private var nameS: String? = null
    private var mailS: String? = null
    private var streetS: String? = null
    private var houseS: String? = null
    private var roomS: String? = null
    private var cityS: String? = null
    private var cityId: Int? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProfileInfoFragmentBinding.inflate(inflater)
    }

    override fun ProfileInfoFragmentBinding.setupLayout() {
        editBtn.setOnClickListener { findNavController().navigate(R.id.editProfile) }
        btnDeleteAccount.run {
            setGray()
            onItemClick {
                // The method reference makes confirming in the sheet call onDeleteAccount, which
                // hands deletion to the presenter.
                DeleteAccountBottomSheetDialogFragment(this@ProfileInfoFragment::onDeleteAccount)
                    .show(childFragmentManager, "DeleteDialog")
            }
        }
        backArrow.onSingleClick { onBackClick() }
    }

    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun providePresenter() {
        // Injection must run before the presenter is touched, since the lateinit property throws
        // until it is set.
        Injector.getApplicationComponent().plus(ProfileInfoModule()).inject(this@ProfileInfoFragment)
        presenter.bindView(this)
        presenter.getProfile()

        // Each toggle is passed straight to the presenter. If the presenter calls
        // revertSubcribtion, the switch is flipped back.
        binding?.settingsSwitch?.setSwitcherCallback { state ->
            presenter.subscribeToNews(state)
        }
    }

    override fun revertSubcribtion() {
        binding?.settingsSwitch?.turnItBack()
    }

    /**
     * Dims all five step markers, highlights the one for percent, then splits the bar by weight
     * between progress (completed, fixed at 3) and progressController (empty). For 25 the split is
     * 3 against 9, a quarter filled; for 50 it is 3 against 3; for 75 it is 3 against 1; for 100
     * the empty part is 0; for 0 the completed part is 0.
     */
    private fun setProgress(percent: Int) {
        binding?.run {
            progress1.alpha = .3f
            progress2.alpha = .3f
            progress3.alpha = .3f
            progress4.alpha = .3f
            progress5.alpha = .3f

            progressHeader.text = getString(R.string.complete_for).plus("$percent%")

            var emptyProgressParams = progressController.layoutParams as LinearLayout.LayoutParams
            var completedParams = progress.layoutParams as LinearLayout.LayoutParams
            completedParams.weight = 3f

            when (percent) {
                PROGRESS_0 -> {
                    progress1.alpha = 1f
                    emptyProgressParams.weight = 1f
                    completedParams.weight = 0f
                }
                PROGRESS_25 -> {
                    progress2.alpha = 1f
                    emptyProgressParams.weight = 9f
                }
                PROGRESS_50 -> {
                    progress3.alpha = 1f
                    emptyProgressParams.weight = 3f
                }
                PROGRESS_75 -> {
                    progress4.alpha = 1f
                    emptyProgressParams.weight = 1f
                }
                PROGRESS_100 -> {
                    progress5.alpha = 1f
                    emptyProgressParams.weight = 0f
                }
            }

            // The altered params are assigned back so the layout re-measures with the new weights.
            progressController.layoutParams = emptyProgressParams
            progress.layoutParams = completedParams
        }
    }

    /**
     * Adds 15 when the field is neither null nor empty. A value of only spaces still counts as
     * filled here.
     */
    private fun checkField(field: String?, progressStatus: Int): Int {
        return if (!(field.isNullOrEmpty())) progressStatus + 15 else progressStatus
    }

    @SuppressLint("SetTextI18n", "WrongConstantGetTime, ResourceAsColor")
    override fun passUserToView(fullUser: Profile) {
        binding?.run {
            if (!fullUser.isSubscribeToNews) {
                settingsSwitch.turnOff()
            }
            // Only the first address entry is checked. For the score, three filled fields give 25
            // + 45 = 70, which becomes 70 / 25 * 25 = 50. All five give 100. None give 25, so this
            // path never reaches 0.
            val addressIsOk = if (fullUser.addressEntities?.isNotEmpty() == true) fullUser.addressEntities[0].toString() else null
            // Base of 25 plus 15 per filled field, rounded down to a step of 25
            setProgress(
                (
                    checkField(
                        addressIsOk,
                        checkField(
                            fullUser.sexInt,
                            checkField(
                                fullUser.birthday,
                                checkField(
                                    fullUser.email,
                                    checkField(
                                        fullUser.name,
                                        25
                                    )
                                )
                            )
                        )
                    )
                    ) / 25 * 25
            )

            nameS = fullUser.name
            // A name that is null, empty or only spaces shows the placeholder in grey. Colors are
            // skipped when the fragment has no context.
            if (nameS.isNullOrEmpty() || nameS!!.replace(" ", "").isEmpty()) {
                nameS = getString(R.string.not_selected)
                context?.let { name.setTextColor(ContextCompat.getColor(it, R.color.warm_grey)) }
            } else {
                context?.let { name.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            }

            mailS = fullUser.email
            if (mailS.isNullOrEmpty() || mailS!!.replace(" ", "").isEmpty()) {
                mailS = getString(R.string.not_selected)
                context?.let { mail.setTextColor(ContextCompat.getColor(it, R.color.warm_grey)) }
            } else {
                context?.let { mail.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            }

            // When city is null, cityS and cityId keep whatever an earlier call stored.
            fullUser.city?.let {
                cityS = it.name
                cityId = it.id
            }
            // Presence is decided by sexInt, but the label comes from sex: 0 shows man and any
            // other value shows woman.
            val sType: String? = fullUser.sexInt
            if (sType != null) {
                context?.let { gender.setTextColor(ContextCompat.getColor(it, R.color.white)) }
                gender?.text = getString(
                    if (fullUser.sex == 0)
                        R.string.man
                    else
                        R.string.woman
                )
            } else {
                context?.let { gender.setTextColor(ContextCompat.getColor(it, R.color.warm_grey)) }
                gender?.text = getString(R.string.not_selected)
            }

            if (fullUser.birthday != null) {
                birthday.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                // The birthday is read as day, month and year separated by single spaces. For "5 3
                // 1990" the calendar gets year 1990, month index 2 (Calendar months start at 0)
                // and day 5. Fewer than three parts throws an index error, and non-digits throw
                // NumberFormatException.
                val ss = fullUser.birthday!!.split(" ")
                val calendar = Calendar.getInstance()
                calendar.set(Integer.parseInt(ss[2]), Integer.parseInt(ss[1]) - 1, Integer.parseInt(ss[0]))
                // Only the date and the year are shown, formatted for the device locale, so the
                // current time of day kept by the calendar does not appear.
                val dateString =
                    DateUtils.formatDateTime(
                        context,
                        calendar.timeInMillis,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                    )
                birthday.text = dateString
            } else {
                birthday.setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
                birthday.text = getString(R.string.not_selected)
            }

            streetS = fullUser.street
            houseS = fullUser.house
            roomS = fullUser.room
            name.text = nameS

            mail.text = mailS
            // Builds "city, street, house, room". Each later part is added only when the one
            // before it is non-blank.
            var adressString = StringBuilder()

            // trim { it <= ' ' } strips spaces and control characters, so blank values count as
            // absent.
            if (cityS != null && cityS?.trim { it <= ' ' }?.isEmpty() == false) {
                adressString = adressString.append(getString(R.string.city_with_whitespace)).append(cityS)
            }

            // House and room are shown only when the preceding part is present
            if (streetS != null && streetS?.trim { it <= ' ' }?.isEmpty() == false) {
                adressString = adressString.append(",\n").append(streetS)
                if (houseS != null && houseS?.trim { it <= ' ' }?.isEmpty() == false) {
                    adressString = adressString.append(String.format(getString(R.string.dot_with_house), houseS))
                    if (roomS != null && roomS?.trim { it <= ' ' }?.isEmpty() == false) {
                        adressString = adressString.append(String.format(getString(R.string.dot_with_room), roomS))
                    }
                }
            }

            // If nothing was appended, the placeholder is shown in grey instead of an empty label.
            if (adressString.toString().trim { it <= ' ' }.isEmpty()) {
                adressString = adressString.append(getString(R.string.not_selected))
                adress.setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
            } else {
                adress.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            }

            adress.text = adressString.toString()
        }
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String? = "Детали профиля"

    override fun showProgress() = showBigProgress()

    override fun hideProgress() = hideBigProgress()

    override fun accountDeleted() {
        val intent = Intent(context, PhoneEnterActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every activity in the current task, so Back cannot return
        // to the deleted profile.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

    fun onDeleteAccount() {
        presenter.deleteAccount()
    }

    /**
     * The subcomponent is created fresh in providePresenter, so ActivityScope keeps one presenter
     * per creation, not per app.
     */
    @ActivityScope
    @Subcomponent(modules = [ProfileInfoModule::class])
    interface ProfileInfoComponent {
        fun inject(target: ProfileInfoFragment)
    }

    @Module
    class ProfileInfoModule() {

        /**
         * Repository and preferences come from the parent application component that this
         * subcomponent extends.
         */
        @Provides
        @ActivityScope
        fun providePresenter(
            userRepository: UserRepository,
            obbevikPreferences: ObbevikPreferences
        ): ProfileInfoPresenter =
            ProfileInfoPresenter(
                userRepository,
                obbevikPreferences
            )
    }
}
