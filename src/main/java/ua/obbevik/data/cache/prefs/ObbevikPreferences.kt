/*
 * Wraps one private SharedPreferences file as typed properties and helpers for session, user,
 * city, shop, address, referral, rating and order state. Each getter reads straight from the
 * preferences with a fixed default. Each setter writes through one shared editor, flushed either
 * synchronously with commit or asynchronously with apply. Doubles are kept as raw long bits and
 * the selected address as Gson JSON. clearStorage wipes everything but can first snapshot city and
 * shop entries and write them back.
 */
package ua.obbevik.data.cache.prefs

import android.content.Context
import android.location.Address

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.Locale
import java.util.concurrent.TimeUnit

import ua.obbevik.data.beans.LocalAddressBean
import ua.obbevik.extention.logUnlimited

class ObbevikPreferences(context: Context) {

    /**
     * Minimum gap before isRateUsTimePassed reports true; 7 days is 604,800,000 ms.
     */
    private val RATE_US_INTERVAL_DAYS: Long = 7

    private val PREFS_NAME_VALUE = "obbevik_prefs"

    private val sharedPreferences = context.getSharedPreferences(PREFS_NAME_VALUE, Context.MODE_PRIVATE)

    /**
     * Single editor shared by every setter; any apply or commit flushes all edits pending on it,
     * not only the caller's own.
     */
    private val preferencesEditor = sharedPreferences.edit()

    /**
     * These key strings are what is stored on disk, spaces included; changing one makes values
     * saved under the old key unreadable here.
     */
    private val SESSION_DATA = "session_data"

    private val LANGUAGE_KEY = "language"

    private val CURRENT_USER_ID = "current_user_id"
    private val CURRENT_CITY_ID = "current_city_id"
    private val CURRENT_CITY_NAME = "current_city_name"
    private val IS_FIRST_LOGIN = "first login"
    private val IS_GUEST = "is guest"
    private val TIMER_FOR_SMS_RESEND = "TIMER FOR SMS RESEND"
    private val LAST_PHONE = "LAST PHONE"
    private val LAST_SHOP_NAME = "last shop name"
    private val LAST_SHOP_ID = "last shop id"
    private val NEAREST_SHOP_ID = "nearest shop id"
    private val IS_REGISTRATION_FINISHED = "is_registration_finished"
    private val INCLUDED_CHECKED = "included checked"
    private val BONUSES = "bonuses"
    private val SELECTED_ADDRESS = "selected_address"
    private val ITEMS_INCLUDED_CASH = "item included cash"
    private val REFERRAL_LINK = "referral link"
    private val INVITED_BY = "invited by"
    private val MY_REF_CODE = "ref code"
    private val SHOW_CONGRATULATION_ON_REGISTER = "show congratulation"
    private val MESSAGES_COUNTER = "message counter"
    private val NEED_RATE = "need rate"
    private val LAST_RATE_TIME = "last_rate_time"
    private val DISH_FROM_PUSH_ID = "dish from push id"
    private val PAYMENT_TYPE = "payment_type"
    private val IS_PICKUP = "isPickup"
    private val NEAR_SHOP_NAME = "near shop"
    private val LATITUDE = "latitude"
    private val LONGITUDE = "longitude"
    private val HAS_DISCOUNT = "has_discount"
    private val IS_CITY_CHANGED = "city_changed"
    private val LAST_SUGGESTION_DIALOG_SHOW_TIME = "last_suggestion_dialog_show_time"
    private val SUGGESTION_DIALOG_SHOW_COUNT = "is_suggestion_dialog_shown"
    private val ACTIVE_ORDERS_DATA = "active_orders_data"
    private val ACTIVE_ORDERS_TYPE = "active_orders_types"

    /**
     * With saveCityAndShop true, city, nearest shop and last shop values are read, the file is
     * cleared, then each is written back. The reads must come first because apply empties the
     * in-memory map at once. Defaults are written back as real entries too: with no city set, id 0
     * and name "" get stored, and hasCurrentCity then returns true.
     */
    fun clearStorage(saveCityAndShop: Boolean = true) {
        if (saveCityAndShop) {
            val cityId = currentCityId
            val cityName = currentCityName
            val nearShopId = nearShopId
            val nearShopName = nearShopName
            val lastShopId = getLastShopId()
            val lastShopName = lastShopName
            preferencesEditor.clear().apply()
            currentCityId = cityId
            currentCityName = cityName
            this.nearShopId = nearShopId
            this.nearShopName = nearShopName
            // A missing last shop becomes -1, which setLastShopId skips, so the key stays absent;
            // passing true keeps a real id from being dropped.
            setLastShopId(lastShopId ?: -1, true)
            this.lastShopName = lastShopName
        } else {
            preferencesEditor.clear().apply()
        }
    }

    /**
     * An absent key yields "", not null; clearPaymentType removes the entry so the getter falls
     * back to "" again.
     */
    var paymentType: String?
        get() = sharedPreferences.getString(PAYMENT_TYPE, "")
        set(type) {
            preferencesEditor.putString(PAYMENT_TYPE, type).apply()
        }

    fun clearPaymentType() {
        preferencesEditor.remove(PAYMENT_TYPE).apply()
    }

    var hasDiscount: Boolean
        get() = sharedPreferences.getBoolean(HAS_DISCOUNT, false)
        set(value) {
            preferencesEditor.putBoolean(HAS_DISCOUNT, value).commit()
        }

    var itemsIncludedCash: String?
        get() = sharedPreferences.getString(ITEMS_INCLUDED_CASH, "")
        set(cash) {
            preferencesEditor.putString(ITEMS_INCLUDED_CASH, cash).commit()
        }

    /**
     * Converts the Android Address to LocalAddressBean and stores it as JSON, with serializeNulls
     * keeping null fields as explicit JSON nulls. A null address throws at the !! before anything
     * is written.
     */
    fun setSelectedAddress(address: Address?) {
        val gsonBuilder = GsonBuilder().apply {
            serializeNulls()
        }
        val gson = gsonBuilder.create()
        val addressString = gson.toJson(LocalAddressBean.fromAddress(address!!))
        preferencesEditor.putString(SELECTED_ADDRESS, addressString).commit()
    }

    /**
     * With nothing stored, the default "" reaches Gson, which returns null for empty input;
     * malformed JSON throws and is caught, also giving null.
     */
    fun getSelectedAddress(): LocalAddressBean? {
        try {
            val addressString = sharedPreferences.getString(SELECTED_ADDRESS, "")
            return Gson().fromJson(addressString, LocalAddressBean::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    var messageCounter: Int
        get() = sharedPreferences.getInt(MESSAGES_COUNTER, 0)
        set(messageCounter) {
            preferencesEditor.putInt(MESSAGES_COUNTER, messageCounter).commit()
        }

    var bonuses: Int
        get() = sharedPreferences.getInt(BONUSES, 0)
        set(value) {
            preferencesEditor.putInt(BONUSES, value).commit()
        }

    /**
     * Writes only when isPickup is true and id is not -1; otherwise the stored id is left as it
     * was, e.g. setLastShopId(5, false) keeps the previous value. The log shows the id as passed,
     * before the pickup check.
     */
    fun setLastShopId(id: Int, isPickup: Boolean) {
        var shopId = id
        logUnlimited("===ObbevikPreferences->setLastShopId->id = $id")
        if(!isPickup) shopId = -1
        if (shopId != -1) {
            preferencesEditor.putInt(LAST_SHOP_ID, shopId).commit()
        }
    }

    var lastShopName: String?
        get() = sharedPreferences.getString(LAST_SHOP_NAME, "")
        set(name) {
            preferencesEditor.putString(LAST_SHOP_NAME, name).commit()
        }

    /**
     * -1 is the absent marker, so a stored -1 and a missing key both return null.
     */
    fun getLastShopId(): Int? {
        val value = sharedPreferences.getInt(LAST_SHOP_ID, -1)
        return if (value == -1) null else value
    }

    var isIncludedChecked: Boolean
        get() = sharedPreferences.getBoolean(INCLUDED_CHECKED, false)
        set(value) {
            preferencesEditor.putBoolean(INCLUDED_CHECKED, value).commit()
        }


    /**
     * The default is the device locale language at read time, so it can change between reads until
     * a value is saved.
     */
    var currentLanguage: String?
        get() = sharedPreferences.getString(LANGUAGE_KEY, Locale.getDefault().language)
        set(language) {
            preferencesEditor.putString(LANGUAGE_KEY, language).commit()
        }

    /**
     * SharedPreferences has no double type, so the value is kept as its IEEE 754 raw bits in a
     * long; the default 0L decodes to 0.0.
     */
    var longitude: Double
        get() = Double.fromBits(sharedPreferences.getLong(LONGITUDE, 0L))
        set(longitude) {
            preferencesEditor.putLong(LONGITUDE, longitude.toRawBits()).commit()
        }
    var latitude: Double
        get() = Double.fromBits(sharedPreferences.getLong(LATITUDE, 0L))
        set(latitude) {
            preferencesEditor.putLong(LATITUDE, latitude.toRawBits()).commit()
        }

    var sessionData: String
        get() {
            return sharedPreferences.getString(SESSION_DATA, "") ?: ""
        }
        set(sessionData) {
            preferencesEditor.putString(SESSION_DATA, sessionData).commit()
        }

    /**
     * -1 is the not-set value; clearStorage writes it back explicitly when no shop was saved.
     */
    var nearShopId: Int
        get() = sharedPreferences.getInt(NEAREST_SHOP_ID, -1)
        set(id) {
            logUnlimited("===ObbevikPreferences->setNearestShopId->id = $id")
            preferencesEditor.putInt(NEAREST_SHOP_ID, id).commit()
        }

    var nearShopName: String?
        get() = sharedPreferences.getString(NEAR_SHOP_NAME, "")
        set(value) {
            preferencesEditor.putString(NEAR_SHOP_NAME, value).commit()
        }

    /**
     * Stored under the pickup key, and true when never set.
     */
    var typeDelivery: Boolean
        get() = sharedPreferences.getBoolean(IS_PICKUP, true)
        set(value) {
            preferencesEditor.putBoolean(IS_PICKUP, value).commit()
        }

    /**
     * Defaults to true, so an install that never wrote it reads as finished.
     */
    var isRegistrationFinished: Boolean
        get() = sharedPreferences.getBoolean(IS_REGISTRATION_FINISHED, true)
        set(value) {
            preferencesEditor.putBoolean(IS_REGISTRATION_FINISHED, value).commit()
        }

    var timerResend: Long
        get() = sharedPreferences.getLong(TIMER_FOR_SMS_RESEND, 0L)
        set(timer) {
            preferencesEditor.putLong(TIMER_FOR_SMS_RESEND, timer).commit()
        }

    var lastPhone: String
        get() = sharedPreferences.getString(LAST_PHONE, "")?: ""
        set(phone) {
            preferencesEditor.putString(LAST_PHONE, phone).commit()
        }

    var firstLogin: Boolean
        get() = sharedPreferences.getBoolean(IS_FIRST_LOGIN, true)
        set(value) {
            preferencesEditor.putBoolean(IS_FIRST_LOGIN, value).commit()
        }

    var isGuest: Boolean
        get() = sharedPreferences.getBoolean(IS_GUEST, false)
        set(value) {
            preferencesEditor.putBoolean(IS_GUEST, value).commit()
        }

    var currentUserId: String?
        get() = sharedPreferences.getString(CURRENT_USER_ID, "")
        set(userID) {
            preferencesEditor.putString(CURRENT_USER_ID, userID).commit()
        }

    /**
     * Removing both keys makes hasCurrentCity false; currentCityId then reads 0 and
     * currentCityName "".
     */
    fun clearCurrentCity(){
        preferencesEditor.remove(CURRENT_CITY_ID).apply()
        preferencesEditor.remove(CURRENT_CITY_NAME).apply()
    }

    var currentCityId: Int
        get() = sharedPreferences.getInt(CURRENT_CITY_ID, 0)
        set(id) {
            preferencesEditor.putInt(CURRENT_CITY_ID, id).commit()
        }

    /**
     * Both the id and the name must be present. The getters return 0 and "" when absent, so this
     * is the only way to tell a missing city from a stored one.
     */
    fun hasCurrentCity(): Boolean =  sharedPreferences.contains(CURRENT_CITY_ID) and sharedPreferences.contains(CURRENT_CITY_NAME)

    var currentCityName: String?
        get() = sharedPreferences.getString(CURRENT_CITY_NAME, "")
        set(name) {
            preferencesEditor.putString(CURRENT_CITY_NAME, name).commit()
        }

    /**
     * Same wipe as clearStorage(false), but with commit, so it writes synchronously before
     * returning.
     */
    fun clear() {
        preferencesEditor.clear().commit()
    }

    var referralLink: String?
        get() = sharedPreferences.getString(REFERRAL_LINK, "")
        set(link) {
            preferencesEditor.putString(REFERRAL_LINK, link).commit()
        }

    var invitedBy: String?
        get() = sharedPreferences.getString(INVITED_BY, "")
        set(user) {
            preferencesEditor.putString(INVITED_BY, user).commit()
        }

    var myRefCode: String?
        get() = sharedPreferences.getString(MY_REF_CODE, "")
        set(user) {
            preferencesEditor.putString(MY_REF_CODE, user).commit()
        }

    var showCongratulationOnRegister: Boolean
        get() = sharedPreferences.getBoolean(SHOW_CONGRATULATION_ON_REGISTER, false)
        set(value) {
            preferencesEditor.putBoolean(SHOW_CONGRATULATION_ON_REGISTER, value).commit()
        }

    var needRate: Boolean
        get() = sharedPreferences.getBoolean(NEED_RATE, true)
        set(value) {
            preferencesEditor.putBoolean(NEED_RATE, value).commit()
        }

    fun updateRateUsLastShowTime(){
        preferencesEditor.putLong(LAST_RATE_TIME, System.currentTimeMillis()).commit()
    }

    /**
     * True only when the elapsed time exceeds 604,800,000 ms; with no stored time, lastTime is 0
     * and the result is true. Stored at T, a check at T + 604,800,000 ms gives false, and one
     * millisecond later gives true.
     */
    fun isRateUsTimePassed(): Boolean {
        val lastTime = sharedPreferences.getLong(LAST_RATE_TIME, 0)
        return System.currentTimeMillis() - lastTime > TimeUnit.DAYS.toMillis(RATE_US_INTERVAL_DAYS)
    }

    fun saveDishFromPushId(productId: Int){
        preferencesEditor.putInt(DISH_FROM_PUSH_ID, productId).commit()
    }

    fun getDishFromPushId(): Int {
        return sharedPreferences.getInt(DISH_FROM_PUSH_ID, -1)
    }

    var cityChanged: Boolean
        get() = sharedPreferences.getBoolean(IS_CITY_CHANGED, false)
        set(isChanged) {
            preferencesEditor.putBoolean(IS_CITY_CHANGED, isChanged).apply()
        }

    /**
     * The getter never returns null (default 0L); the setter needs a non-null value and throws on
     * null via !!.
     */
    var suggestionDialogShowTime: Long?
        get() = sharedPreferences.getLong(LAST_SUGGESTION_DIALOG_SHOW_TIME, 0L)
        set(showTime) {
            preferencesEditor.putLong(LAST_SUGGESTION_DIALOG_SHOW_TIME, showTime!!).apply()
        }

    var suggestionDialogShownCount: Int
        get() = sharedPreferences.getInt(SUGGESTION_DIALOG_SHOW_COUNT, 0)
        set(showCount) {
            preferencesEditor.putInt(SUGGESTION_DIALOG_SHOW_COUNT, showCount).apply()
        }

    /**
     * Passing null to putString removes the key, after which getActiveOrdersData returns "[]"
     * again.
     */
    fun updateActiveOrdersData(serializedData: String?) {
        preferencesEditor.putString(ACTIVE_ORDERS_DATA, serializedData).apply()
    }

    /**
     * Defaults to "[]", an empty JSON array, when nothing was stored.
     */
    fun getActiveOrdersData(): String? = sharedPreferences.getString(ACTIVE_ORDERS_DATA, "[]")

    /**
     * Stored and defaulted the same way as the orders data, under its own key.
     */
    fun updateActiveOrdersTypes(serializedData: String?) {
        preferencesEditor.putString(ACTIVE_ORDERS_TYPE, serializedData).apply()
    }

    fun getActiveOrdersTypes(): String? = sharedPreferences.getString(ACTIVE_ORDERS_TYPE, "[]")
}
