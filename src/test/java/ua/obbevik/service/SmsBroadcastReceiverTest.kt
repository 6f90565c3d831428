/*
 * Hands SmsBroadcastReceiver SMS Retriever intents with a given status and message text, and
 * collects the codes it passes to its callback.
 */
package ua.obbevik.service

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ua.obbevik.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class SmsBroadcastReceiverTest {

    private fun receive(status: Int, message: String): List<String> {
        val codes = mutableListOf<String>()
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        // onReceive is called directly on this thread, so codes already holds every callback
        // result when it returns.
        SmsBroadcastReceiver { codes.add(it) }.onReceive(RuntimeEnvironment.getApplication(), intent)
        return codes
    }

    @Test
    fun retrievedSmsHandsOnItsFourDigitCode() {
        // The four digits 4821 are taken out of the message text.
        assertEquals(listOf("4821"), receive(CommonStatusCodes.SUCCESS, "Your code: 4821"))
    }

    @Test
    fun timeoutOrMessageWithoutCodeHandsOnNothing() {
        // A TIMEOUT status yields nothing even when the text holds a code; a SUCCESS without
        // digits yields nothing either.
        assertEquals(emptyList<String>(), receive(CommonStatusCodes.TIMEOUT, "Your code: 4821"))
        assertEquals(emptyList<String>(), receive(CommonStatusCodes.SUCCESS, "no code here"))
    }
}
