/*
 * Receives SMS Retriever broadcasts and passes a four-digit code from a successfully retrieved
 * message to the optional listener. Broadcasts with another action, a non-success status or no
 * four-digit run are ignored.
 */
package ua.obbevik.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Pattern

class SmsBroadcastReceiver(private val listener: ((String) -> Unit)? = null) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {

      val extras = intent.extras
      val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

      if (status.statusCode == CommonStatusCodes.SUCCESS) {
        val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
        // Only the first four-digit code in the message is passed on
        val pattern = Pattern.compile("\\d{4}")
        val matcher = pattern.matcher(message)
        if (matcher.find()) {
          matcher.group(0)?.let { listener?.invoke(it) }
        }
      }
    }
  }
}
