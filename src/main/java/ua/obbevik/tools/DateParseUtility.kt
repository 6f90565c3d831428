/*
 * Converts between server timestamp strings, request date strings and display text through
 * SimpleDateFormat instances shared by one object. Display helpers first parse with the server
 * pattern and then format, and they return an empty string when parsing fails. The two
 * day-and-month formatters start in Russian and are replaced by recreate for the app's current
 * locale, while all the others stay Russian.
 */
package ua.obbevik.tools

import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateParseUtility {

  private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss+SSS"
  private const val HH_MM_FORMAT = "HH:mm"
  private const val DATE_FORMAT = "yyyy.MM.dd, HH:mm"
  private const val DATE_STRING_FORMAT_SHORT = "d MMMM"
  private const val DATE_STRING_FORMAT_LONG = "d MMMM HH:mm"
  private const val SERVER_REQUEST_DATE = "yyyy-MM-dd HH:mm:ss"

  private val DEFAULT_APP_LOCALE = Locale("ru", "RU")

  private val serverDateFormatter = SimpleDateFormat(SERVER_DATE_FORMAT, DEFAULT_APP_LOCALE)
  private val hhmmFormat = SimpleDateFormat(HH_MM_FORMAT, DEFAULT_APP_LOCALE)
  private val dateFormat = SimpleDateFormat(DATE_FORMAT, DEFAULT_APP_LOCALE)
  private var dateStringFormatShort = SimpleDateFormat(DATE_STRING_FORMAT_SHORT, DEFAULT_APP_LOCALE)
  private var dateStringFormatLong = SimpleDateFormat(DATE_STRING_FORMAT_LONG, DEFAULT_APP_LOCALE)
  private val dateFormatCustom = SimpleDateFormat(SERVER_REQUEST_DATE, DEFAULT_APP_LOCALE)

  /**
   * Each call returns a new Calendar.
   */
  fun getCalendarInstance(): Calendar = Calendar.getInstance(DEFAULT_APP_LOCALE)

  @JvmStatic
  fun recreate(context: Context) {
    // Only the short and long day-month formatters follow the app locale; the server, request,
    // time and dotted-date formatters keep the fixed Russian locale. Call this after a language
    // change, before formatting visible dates.
    val locale = Locale.forLanguageTag(LocaleHelper.getCurrentLocale(context).toLanguageTag())
    dateStringFormatShort = SimpleDateFormat(DATE_STRING_FORMAT_SHORT, locale)
    dateStringFormatLong = SimpleDateFormat(DATE_STRING_FORMAT_LONG, locale)
  }

  @Throws(ParseException::class)
  @JvmStatic
  fun getServerTimeInDateFormat(serverTime: String?): Date? {
    // A null input becomes an empty string, which the parser rejects with a ParseException instead
    // of returning null.
    return serverDateFormatter.parse(serverTime ?: "")
  }

  fun getRequestServerDateString(c: Calendar): String {
    return dateFormatCustom.format(c.time)
  }

  @Throws(ParseException::class)
  fun getRequestServerDate(date: String): Date? {
    return dateFormatCustom.parse(date)
  }

  fun formatToDate(serverTime: String): String {
    try {
      return dateFormat.format(getServerTimeInDateFormat(serverTime))
    } catch (ignored: ParseException) {
    }
    return ""
  }

  /**
   * Unlike getServerTimeInDateFormat, this never throws on a null or malformed time; both cases
   * give an empty string.
   */
  fun formatToDateStringShort(serverTime: String?): String {
    var result: String? = null
    try {
      val date = getServerTimeInDateFormat(serverTime ?: "")
      date?.let {
        result = dateStringFormatShort.format(it)
      }
    } catch (ignored: ParseException) {
    }

    return result ?: ""
  }

  fun formatToDateStringLong(date: Date): String {
    return dateStringFormatLong.format(date)
  }

  @JvmStatic
  fun formatToHhMm(serverTime: String): String {
    var result: String? = null
    try {
      val date = getServerTimeInDateFormat(serverTime)
      date?.let {
        result = hhmmFormat.format(it)
      }
    } catch (ignored: ParseException) {

    }

    return result ?: ""
  }
}
