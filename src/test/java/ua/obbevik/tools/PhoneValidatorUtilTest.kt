package ua.obbevik.tools

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneValidatorUtilTest {

    @Test
    fun numberIsMaskedAsItIsTypedAndStopsAtNineDigits() {
        val editText = EditText(RuntimeEnvironment.getApplication())
        val masked = mutableListOf<String>()
        PhoneValidatorUtil().maskPhoneInEditText(editText) { masked.add(it) }

        "5012345678".forEach { editText.append(it.toString()) }

        assertEquals("50 123 45 67", editText.text.toString())
        assertEquals("50 1", masked[2])
        assertEquals("50 123 45 67", masked.last())
    }
}
