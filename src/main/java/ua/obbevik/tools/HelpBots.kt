package ua.obbevik.tools

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the shop's help bot in Viber or Telegram. Without the messenger installed, its store page
 * opens instead.
 */
fun Context.startViber() = openHelpBot(AppContants.HELP_VIBER_BOT_LINK, AppContants.HELP_VIBER_MARKET_LINK)

@JvmName("startViberWith")
fun startViber(context: Context) = context.startViber()

fun Context.startTelegram() = openHelpBot(AppContants.HELP_TELEGRAM_BOT_LINK, AppContants.HELP_TELEGRAM_MARKET_LINK)

@JvmName("startTelegramWith")
fun startTelegram(context: Context) = context.startTelegram()

private fun Context.openHelpBot(link: String, marketLink: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)))
    }
}
