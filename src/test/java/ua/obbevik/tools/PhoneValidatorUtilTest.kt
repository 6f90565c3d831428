/*
 * Types a phone number one character at a time into a masked EditText and checks the shown text
 * and what the callback received after each change.
 */
package ua.obbevik.tools

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ua.obbevik.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class PhoneValidatorUtilTest {

    @Test
    fun numberIsMaskedAsItIsTypedAndStopsAtNineDigits() {
        val editText = EditText(RuntimeEnvironment.getApplication())
        val masked = mutableListOf<String>()
        // The callback is given the masked text after each change.
        PhoneValidatorUtil().maskPhoneInEditText(editText) { masked.add(it) }

        "5012345678".forEach { editText.append(it.toString()) }

        // Ten digits are typed, but only nine are kept: the trailing 8 is dropped.
        assertEquals("50 123 45 67", editText.text.toString())
        // After the third digit, the mask has added the first space: "50 1".
        assertEquals("50 1", masked[2])
        assertEquals("50 123 45 67", masked.last())
    }
}
