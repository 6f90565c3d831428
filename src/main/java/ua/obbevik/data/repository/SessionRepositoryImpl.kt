/*
 * Implements SessionRepository as a thin layer over ObbevikPreferences. Session credentials,
 * language and city id are passed straight through to the stored preferences. The shop id is
 * chosen from two stored values depending on whether the order is a pickup.
 */
package ua.obbevik.data.repository

import javax.inject.Inject

import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.repository.SessionRepository
import ua.obbevik.extention.logUnlimited

class SessionRepositoryImpl @Inject constructor(
        private val obbevikPreferences: ObbevikPreferences
) : SessionRepository {
    override fun updateSessionCredentials(credentials: String) {
        this.obbevikPreferences.sessionData = credentials
    }

    override fun getSessionCredentials(): String? {
        return this.obbevikPreferences.sessionData
    }

    override fun getLanguage(): String? = this.obbevikPreferences.currentLanguage

    override fun getCityId(): Int = this.obbevikPreferences.currentCityId

    /**
     * Pickup prefers the last shop id and falls back to nearShopId when that is null. Courier
     * always uses nearShopId. For example, with isPickup = true, lastShopId null and nearShopId 7,
     * the method returns 7.
     */
    override fun getShopId(isPickup: Boolean): Int {
        val shopId = if (isPickup) {
            if (obbevikPreferences.getLastShopId() != null)
                obbevikPreferences.getLastShopId()!!
            else
                obbevikPreferences.nearShopId
        } else obbevikPreferences.nearShopId

        // Logs the flag, the chosen id and a fresh read of the last shop id, so the choice can be
        // traced.
        logUnlimited("===SessionRepositoryImpl->getShopId->isPickup = $isPickup, shopId = $shopId, lastShopId = ${obbevikPreferences.getLastShopId()}")

        return shopId
    }
}
