package ua.obbevik.tools

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Masks a Ukrainian number without its country code and leading 0, nine digits grouped 2-3-2-2:
 * "501234567" becomes "50 123-45-67" with the separators " ", "-", "-". A number still being typed
 * gets only the separators its digits have reached: "50123" becomes "50 123".
 */
class PhoneValidatorUtil {

    fun maskPhone(phone: String, sep1: String, sep2: String, sep3: String): String {
        val digits = phone.filter { it.isDigit() }.take(PHONE_LENGTH)
        val masked = StringBuilder()
        digits.forEachIndexed { index, digit ->
            when (index) {
                2 -> masked.append(sep1)
                5 -> masked.append(sep2)
                7 -> masked.append(sep3)
            }
            masked.append(digit)
        }
        return masked.toString()
    }

    /**
     * Masks the field with spaces as it is typed, and hands each masked text to onChanged.
     */
    fun maskPhoneInEditText(editText: EditText, onChanged: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            private var masking = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (masking || s == null) return
                val masked = maskPhone(s.toString(), " ", " ", " ")
                if (masked != s.toString()) {
                    masking = true
                    s.replace(0, s.length, masked)
                    editText.setSelection(s.length)
                    masking = false
                }
                onChanged(masked)
            }
        })
    }

    companion object {
        private const val PHONE_LENGTH = 9
    }
}
