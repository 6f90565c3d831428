/*
 * Drives EditUserActivity against BackendRule's backend. In registration mode, saving leads to
 * MainActivity, whose profile shows the name, email, sex and selected address. Editing from the
 * profile shows the saved values; a new name and a birthday keep the rest. The form refuses an
 * empty name and a malformed email, shows both errors and starts no screen. Each test first signs
 * in and puts the city and the map-picked address in preferences, since the form reads them.
 */
package ua.obbevik.view.edit_user

import android.content.Intent
import android.location.Address
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.custom.view.EditTextWithIconView
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.startedActivity
import ua.obbevik.clickOn
import ua.obbevik.view.main.MainActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class EditUserActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** The form as the code screen opens it after a new client's login, with the place picked on the map. */
    private fun registrationForm(): EditUserActivity {
        backendRule.signIn(preferences)
        // The city and the selected address are what the form's address fields are filled from.
        preferences.currentCityId = 1
        preferences.currentCityName = "Київ"
        preferences.setSelectedAddress(Address(Locale("uk")).apply {
            locality = "Київ"; thoroughfare = "Хрещатик"; subThoroughfare = "22"
        })
        // The "is registration" extra opens the form in registration mode.
        val intent = Intent(RuntimeEnvironment.getApplication(), EditUserActivity::class.java).putExtra("is registration", true)
        val form = Robolectric.buildActivity(EditUserActivity::class.java, intent).setup().get()
        // The street field is filled after setup, so this waits for it.
        idleUntil { form.findViewById<EditTextWithIconView>(R.id.aveny_edit).getText() == "Хрещатик" }
        // Taps within half a second of the device's start are taken for double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return form
    }

    private fun EditUserActivity.field(id: Int) = findViewById<EditTextWithIconView>(id)

    @Test
    fun registrationIsSavedAndShownInTheProfile() {
        // Registered with no birthday picked.
        val form = registrationForm()
        form.field(R.id.name_surname_et).setText("Олена Петренко")
        form.field(R.id.mail_et).setText("olena@example.com")
        form.findViewById<View>(R.id.woman).performClick()
        // The continue button is clicked through callClick.
        form.findViewById<CustomButton>(R.id.continue_btn).callClick()

        // Saving the registration is expected to start MainActivity and mark registration
        // finished.
        val main = startedActivity(form, MainActivity::class.java).get()
        assertTrue(preferences.isRegistrationFinished)
        // Selecting the profile tab and then tapping the "profile" text brings the profile into
        // view.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        idleUntil { main.getString(R.string.profile) in main.visibleTexts() }
        main.clickOn(main.getString(R.string.profile))
        idleUntil { "Олена Петренко" in main.visibleTexts() }
        // This is the address as the profile formats it, with the city and street from the
        // selected address.
        val saved = listOf("olena@example.com", main.getString(R.string.woman), "м. Київ,\nХрещатик, буд. 22, кв. 22")
        assertTrue(main.visibleTexts().containsAll(saved))

        // Edited from the profile: the form shows what was saved, and a new name and birthday keep the rest.
        main.findViewById<View>(R.id.edit_btn).performClick()
        val edit = startedActivity(main, EditUserActivity::class.java).get()
        idleUntil { edit.field(R.id.name_surname_et).getText() == "Олена Петренко" }
        edit.field(R.id.name_surname_et).setText("Олена Коваль")
        edit.field(R.id.birth_picker).performClick()
        // The date picker is a child of the fragment in the container, so it is searched for
        // there.
        val fragment = edit.supportFragmentManager.findFragmentById(R.id.container)!!
        // Idling the looper lets the picker's dialog be shown before its button is found.
        shadowOf(Looper.getMainLooper()).idle()
        // The picker opens at today, which the client confirms.
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        edit.findViewById<CustomButton>(R.id.continue_btn).callClick()
        // Saving the edit finishes the form, which leads back to MainActivity.
        idleUntil { edit.isFinishing }
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.getString(R.string.profile) in main.visibleTexts() }
        main.clickOn(main.getString(R.string.profile))
        idleUntil { "Олена Коваль" in main.visibleTexts() }
        // The expected birthday is today, formatted with date and year, as the profile is expected
        // to show it.
        val birthday = DateUtils.formatDateTime(main, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
        assertTrue(main.visibleTexts().containsAll(saved + birthday))
    }

    @Test
    fun emptyNameAndBadEmailAreRefused() {
        val form = registrationForm()
        // The name is left empty, and the email has no domain after the "@".
        form.field(R.id.mail_et).setText("olena@")
        form.findViewById<CustomButton>(R.id.continue_btn).callClick()
        // The half-second rule above applies here too, so the looper is moved on before the errors
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val shown = form.visibleTexts()
        assertTrue(shown.containsAll(listOf(form.getString(R.string.wrong_surname), form.getString(R.string.wrong_email))))
        // No screen may be started when the input is refused.
        assertNull(shadowOf(form).nextStartedActivity)
    }
}
