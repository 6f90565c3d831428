/*
 * Tests the need-help screen, reached from the profile tab or, for a guest, the info tab.
 * `openHelp` waits until the topics show. `type` and `send` fill `EditTextWithIconView` fields and
 * press continue. `send` hands back the activity, so a check can follow in the same expression. A
 * quality question with an order number and a shop reaches the backend as one feedback. Invalid
 * forms show field messages and send nothing. An app problem needs no order number, a guest gets a
 * sign-in dialog, and the bot buttons start view intents.
 */
package ua.obbevik.view.main.profile.feedback

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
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
import ua.obbevik.awaitValue
import ua.obbevik.clickOn
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.custom.view.EditTextWithIconView
import ua.obbevik.dialogTexts
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.pickFromPopup
import ua.obbevik.view.main.MainActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class FeedBackFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** The "need help" screen as the profile tab (or, for a guest, the info tab) opens it. */
    private fun openHelp(tab: Int = R.id.profile): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = tab
        idleUntil { "Потрібна допомога" in main.visibleTexts() }
        main.clickOn("Потрібна допомога")
        idleUntil { "Якість страв" in main.visibleTexts() }
        return main
    }

    /**
     * Sets the field's text directly, with no typing, so each call replaces what the field held
     * before.
     */
    private fun MainActivity.type(field: Int, text: String) = findViewById<EditTextWithIconView>(field).setText(text)

    private fun MainActivity.send(): MainActivity {
        findViewById<CustomButton>(R.id.continue_btn).callClick()
        return this
    }

    @Test
    fun questionAboutAShopReachesTheBackendAndShowsTheSentScreen() {
        backendRule.signIn(preferences)
        val main = openHelp()
        main.clickOn("Якість страв")
        idleUntil { main.findViewById<EditTextWithIconView>(R.id.request_edit)?.isShown == true }
        main.type(R.id.name_edit, "Олена")
        main.type(R.id.mail_edit, "olena@example.com")
        main.type(R.id.request_edit, "1001")
        // The shop picker is waited for only after the order number has been typed.
        idleUntil { main.findViewById<EditTextWithIconView>(R.id.shop_picker).isShown }
        main.findViewById<EditTextWithIconView>(R.id.shop_picker).performClick()
        pickFromPopup("Суші на Берестейському")
        main.send()
        idleUntil { "Відгук надіслано" in main.visibleTexts() }
        // `single()` fails unless exactly one feedback reached the backend.
        val sent = backendRule.backend.feedback().single()
        assertEquals(listOf("Олена", "olena@example.com", "1", "2"),
            listOf("name", "email", "question", "shop").map { sent[it].asString })
        main.findViewById<CustomButton>(R.id.go_to_main_btn).callClick()
        idleUntil { "Потрібна допомога" in main.visibleTexts() }
    }

    @Test
    fun formIsRefusedWithTheFieldsMessagesAndNothingIsSent() {
        backendRule.signIn(preferences)
        val main = openHelp()
        main.clickOn("Якість страв")
        idleUntil { main.findViewById<EditTextWithIconView>(R.id.request_edit)?.isShown == true }
        main.type(R.id.name_edit, "   ")
        // With a blank name and an empty e-mail, one press shows both field messages at once.
        assertTrue(main.send().visibleTexts().containsAll(listOf("Вкажіть e-mail", "Вкажіть ім'я")))
        main.type(R.id.mail_edit, "olena@example")
        // An address with no dot after the at sign gets a format message, not the empty-field one.
        assertTrue("Невірний e-mail" in main.send().visibleTexts())
        main.type(R.id.name_edit, "Олена")
        main.type(R.id.mail_edit, "olena@example.com")
        // Once name and e-mail pass, the missing order number is what blocks the send.
        assertTrue("Вкажіть номер замовлення" in main.send().visibleTexts())
        assertEquals(0, backendRule.backend.feedback().size)
    }

    @Test
    fun appProblemIsSentWithoutAnOrderNumber() {
        backendRule.signIn(preferences)
        val main = openHelp()
        main.clickOn("Робота застосунку")
        idleUntil { main.findViewById<EditTextWithIconView>(R.id.name_edit)?.isShown == true }
        // The app-problem topic hides the order-number field, so the form sends without one.
        assertTrue(!main.findViewById<EditTextWithIconView>(R.id.request_edit).isShown)
        main.type(R.id.name_edit, "Олена")
        main.type(R.id.mail_edit, "olena@example.com")
        main.send()
        idleUntil { "Відгук надіслано" in main.visibleTexts() }
        // The app-problem topic goes as question "3".
        assertEquals("3", backendRule.backend.feedback().single()["question"].asString)
    }

    @Test
    fun guestIsAskedToLogInFirst() {
        val main = openHelp(R.id.info)
        main.clickOn("Якість страв")
        idleUntil { "Увійдіть, щоб залишити відгук" in dialogTexts() }
    }

    @Test
    fun helpBotButtonsOpenTheirChats() {
        val main = openHelp(R.id.info)
        val opened = listOf(R.id.telegram, R.id.viber).map {
            main.findViewById<android.view.View>(it).performClick()
            // Each tap must start an activity; `awaitValue` waits for it and takes it off the
            // queue, so the second button's intent is not mixed with the first's.
            awaitValue { shadowOf(main).nextStartedActivity }.let { intent -> intent.action to intent.dataString }
        }
        assertEquals(listOf(Intent.ACTION_VIEW to "https://t.me/ExampleChatBot",
            Intent.ACTION_VIEW to "viber://pa?chatURI=examplechat"), opened)
    }
}
