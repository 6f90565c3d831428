/*
 * Matches a map point against a list of shops and their delivery polygons, and turns points and
 * place ids into geocoded addresses. The public properties coordinates and shops are read when
 * each search runs, so callers set them before asking for a nearest shop, a zone check or a
 * geocode. Distance searches keep the smallest point-to-shop distance in meters, and zone checks
 * run PolyUtil over each shop's areas. Geocoding runs on Dispatchers.IO and hands results back
 * through callbacks posted to Dispatchers.Main. checkHasShopsInCurrentCity chains a Places lookup,
 * two reverse geocodes and a distance test per city, and counts replies to decide when to report
 * no shops.
 */
package ua.obbevik.tools

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.obbevik.domain.beans.CityBean

/**
 * The context only builds the locale, geocoder and Places client below; Places.createClient throws
 * unless Places was initialized first, so construction must come after that setup.
 */
class LocationTool(
    context: Context,
    var coordinates: LatLng = LatLng(0.0, 0.0),
    var shops: List<FaveShopBeanWithBoolean> = listOf()
) {

    companion object {
        /**
         * Street name that the coordinate-based findAddressByPoint treats as no address.
         */
        const val UNNAMED_ROAD = "Unnamed Road"

        @JvmStatic
        fun getAddressLine(address: Address? = null): String {
            // Returns an empty string when the address or its street is null.
            address?.thoroughfare ?: return ""
            var addressLine: String
            if (address.thoroughfare == null) {
                addressLine = address.featureName
            } else {
                // Builds "locality, street number", falling back to adminArea when locality is
                // null or empty; locality "City", street "Main St" and number "5" give "City, Main
                // St 5", and with no number the result is "City, Main St ".
                var localityString = if (address.locality != null && address.locality.isNotEmpty()) {
                    address.locality + ", "
                } else {
                    address.adminArea + ", "
                }
                localityString += if (address.thoroughfare != null && address.thoroughfare.isNotEmpty()) {
                    address.thoroughfare + " "
                } else {
                    ""
                }
                localityString += if (address.subThoroughfare == null || address.subThoroughfare.isNullOrEmpty()) {
                    ""
                } else {
                    address.subThoroughfare
                }
                addressLine = localityString
            }
            return addressLine
        }
    }

    private val locale: Locale = LocaleHelper.getCurrentLocale(context)
    /**
     * Addresses come back in this locale, which sets the language of the locality names compared
     * in checkCameraEnterCity.
     */
    private val geocoder: Geocoder = Geocoder(context, locale)
    private val placesClient: PlacesClient = Places.createClient(context)

    /**
     * находим ближайший адрес с открытой точкой
     */
    fun findNearestShopWithWorkTime(): FaveShopBeanWithBoolean? {

        var minDistance = kotlin.Double.POSITIVE_INFINITY
        var isDeliveryAvailable: FaveShopBeanWithBoolean? = null

        // находим ближайший адрес
        for (shop in shops) {
            // With both segment ends at shop.position the segment is a single point, so this is
            // the distance in meters from coordinates to the shop.
            val distanceToAddress =
                PolyUtil.distanceToLine(coordinates, shop.position, shop.position)
            // Only shops that pass checkWorkTime compete; strict less-than keeps the earlier shop
            // on a tie, and the result is null when shops is empty or none qualify.
            if (distanceToAddress < minDistance && DatePickingParser().checkWorkTime(shop.workTime)) {
                minDistance = distanceToAddress
                isDeliveryAvailable = shop
            }
        }

        return isDeliveryAvailable
    }

    fun findNearestShop(): FaveShopBeanWithBoolean? {

        var minDistance = kotlin.Double.POSITIVE_INFINITY
        var deliverySpot: FaveShopBeanWithBoolean? = null
        // находим ближайшуюдоставку
        for (shop in shops) {
            // A shop whose zone contains the point is returned at once, even over a closer shop;
            // nearest-by-distance is only the fallback when no zone contains the point.
            if (PolyUtil.containsLocation(
                    coordinates,
                    shop.areas.map { area -> area.toLatLng() },
                    false
                )
            ) {
                return shop
            }

            val distanceToAddress =
                PolyUtil.distanceToLine(coordinates, shop.position, shop.position)
            if (distanceToAddress < minDistance) {
                minDistance = distanceToAddress
                deliverySpot = shop
            }
        }

        return deliverySpot
    }

    fun findNearestShopInArea(): FaveShopBeanWithBoolean? {

        var minDistance = kotlin.Double.POSITIVE_INFINITY
        var deliverySpot: FaveShopBeanWithBoolean? = null
        // Only used as a flag: it ends up holding the polygon of the last shop whose zone contains
        // the point, or null when none does.
        var areaCoordinates: List<LatLng>? = null


        // находим область, в которой находится пользователь
        for (shop in shops) {
            val areas = shop.areas.map { area -> area.toLatLng() }
            if (PolyUtil.containsLocation(this.coordinates, areas, false)) {
                areaCoordinates = areas
            }
        }

        // находим ближайшую доставку в данной области
        for (shop in shops) {
            val distanceToAddress =
                PolyUtil.distanceToLine(
                    this.coordinates,
                    shop.position,
                    shop.position
                )
            // When some zone contains the point, only shops whose own zone contains it compete;
            // otherwise every shop does, so the result is the nearest covering shop or else the
            // nearest shop overall.
            val containsCoordinates = if (areaCoordinates == null) true else
                PolyUtil.containsLocation(
                    this.coordinates,
                    shop.areas.map { area -> area.toLatLng() },
                    false
                )
            if (distanceToAddress < minDistance && containsCoordinates) {
                minDistance = distanceToAddress
                deliverySpot = shop
            }
        }
        return deliverySpot
    }

    fun findAddressByPoint(
        onAddressFound: (address: Address) -> Unit,
        onUnknownAddress: () -> Unit
    ) {
        // coordinates is read inside the coroutine, so a change made before the IO job runs is
        // picked up.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Asks for at most one result; when the geocoder returns null, neither callback
                // runs.
                val addresses: List<Address>? = geocoder.getFromLocation(
                    coordinates.latitude,
                    coordinates.longitude,
                    1
                )
                if (addresses != null) {
                    if (addresses.isNotEmpty()) {
                        val address = addresses[0]
                        // An address with no street or with UNNAMED_ROAD is reported as unknown,
                        // so onAddressFound here only sees a named street.
                        when {
                            address.thoroughfare == null -> {
                                invokeUnknownAddressOnMainThread(onUnknownAddress)
                            }
                            address.thoroughfare == UNNAMED_ROAD -> {
                                invokeUnknownAddressOnMainThread(onUnknownAddress)
                            }
                            else -> {
                                invokeAddressOnMainThread(onAddressFound, address)
                            }
                        }
                    } else {
                        invokeUnknownAddressOnMainThread(onUnknownAddress)
                    }
                }
            } catch (ex: IOException) {
                // Geocoder I/O failures also end in onUnknownAddress on the main thread.
                invokeUnknownAddressOnMainThread(onUnknownAddress)
                ex.printStackTrace()
            }
        }
    }

    private fun invokeUnknownAddressOnMainThread(onUnknownAddress: () -> Unit): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            onUnknownAddress()
        }
    }

    private fun invokeAddressOnMainThread(
        onAddressFound: (address: Address) -> Unit,
        address: Address
    ): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            onAddressFound(address)
        }
    }

    fun findAddressByPoint(
        latLng: LatLng,
        onAddressFound: (address: Address) -> Unit,
        onUnknownAddress: () -> Unit
    ): Job {
        // Unlike the overload above, any first address is passed through without a street check;
        // the returned Job covers only the IO step, since each callback is launched as its own
        // Main job.
        return GlobalScope.launch(Dispatchers.IO) {
            try {
                val addresses: List<Address>? = geocoder.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1
                )
                if (addresses != null) {
                    if (addresses.isNotEmpty()) {
                        val address = addresses[0]
                        invokeAddressOnMainThread(onAddressFound, address)
                    } else {
                        invokeUnknownAddressOnMainThread(onUnknownAddress)
                    }
                }
            } catch (ex: IOException) {
                invokeUnknownAddressOnMainThread(onUnknownAddress)
                ex.printStackTrace()
            }
        }
    }

    /**
     * проверяет попадает ли местоположение пользователя в зону доставки по оффлайн шаблону координат
     */
    fun containsLocation(shop: FaveShopBeanWithBoolean): Boolean {
        // PolyUtil closes the polygon itself, so the last area point need not repeat the first;
        // false selects non-geodesic edges.
        val polygon = shop.areas.map { area -> area.toLatLng() }
        return PolyUtil.containsLocation(
            coordinates.latitude,
            coordinates.longitude,
            polygon,
            false
        )
    }

    /**
     * ищет данные по идентификатору города
     */

    fun getDataByCityId(
        googleCityId: String,
        placeFields: List<Place.Field>,
        onSuccess: (place: Place) -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        // Only the listed fields are fetched, and Task listeners added without an executor run on
        // the main thread, so both callbacks arrive there.
        val request = FetchPlaceRequest.newInstance(googleCityId, placeFields)
        val task = placesClient.fetchPlace(request)

        task.addOnSuccessListener { response ->
            onSuccess(response.place)
        }.addOnFailureListener { exception: Exception ->
            onFailure(exception)
        }
    }

    private fun findAddressByCityId(
        googleCityId: String,
        onAddressFound: (address: Address) -> Unit,
        onError: () -> Unit
    ) {
        // A missing latLng, a failed fetch and an unknown address all end in onError, so each city
        // yields at most one callback.
        getDataByCityId(googleCityId, listOf(Place.Field.LAT_LNG),
            onSuccess = { place: Place ->
                val latLng = place.latLng

                latLng?.let {
                    // let returns the non-null Job, so the elvis branch runs only when latLng is
                    // null.
                    findAddressByPoint(latLng, onAddressFound, onError)
                } ?: onError()
            },
            onFailure = { exception: Exception ->
                exception.printStackTrace()
                onError()
            }
        )
    }

    /**
     * проверяет, есть ли заведения в текущей зоне или в одном из городов списка;
     * onNoShops вызывается, когда ответил последний город и совпадений не найдено
     */
    fun checkHasShopsInCurrentCity(
        cities: List<CityBean>,
        onHasShops: () -> Unit,
        onNoShops: () -> Unit
    ) {
        // Responses arrive on the main thread and in any order, so counter counts answered cities.
        var counter = 0
        var cityFound = false
        // Every reply counts; the last city to answer, with no city matched, fires onNoShops.
        fun replied() {
            // The check comes before the increment: with three cities the replies see counter 0, 1
            // and 2, and only the third, seeing 2 == size - 1, fires onNoShops while cityFound is
            // still false. With an empty list no request is sent and neither callback fires.
            if (!cityFound && counter == cities.size - 1) {
                onNoShops()
            }
            counter += 1
        }
        // A zone hit leaves the whole method through the non-local return, so no city requests are
        // sent.
        this.shops.forEach { shop ->
            if (containsLocation(shop)) {
                onHasShops()
                return
            }
        }

        for (city in cities) {
            // Each city's place id becomes an address, then the current coordinates are reverse
            // geocoded again through the street-checking overload and compared with it; a point on
            // an unnamed road therefore counts as a miss for every city. cityFound lets onHasShops
            // fire at most once, while every answer still advances the counter.
            findAddressByCityId(city.googleCityId,
                onAddressFound = { cityAddress ->
                    findAddressByPoint(
                        onAddressFound = { address: Address ->
                            if (checkCameraEnterCity(cityAddress, address) && !cityFound) {
                                onHasShops()
                                cityFound = true
                            }
                            replied()

                        },
                        onUnknownAddress = { replied() }
                    )
                },
                onError = { replied() }
            )
        }
    }

    /**
     * считаем, что камера в городе, если совпадает населённый пункт или расстояние меньше 10 км
     */
    private fun checkCameraEnterCity(cityAddress: Address, currentAddress: Address): Boolean {
        val cityPosition = LatLng(cityAddress.latitude, cityAddress.longitude)
        val currentPosition = LatLng(currentAddress.latitude, currentAddress.longitude)
        // Kotlin == is null-safe, so two addresses that both lack a locality count as the same
        // city.
        val equalsCities = currentAddress.locality == cityAddress.locality

        val distanceBetween = SphericalUtil.computeDistanceBetween(cityPosition, currentPosition)

        // Distance is in meters: points 8 km apart in different localities match, 12 km apart do
        // not.
        return equalsCities || distanceBetween < 10000
    }

    /**
     * проверяет, попадает ли текущая точка в зону доставки хотя бы одного заведения
     */
    fun defineAccessZone(): Boolean {
        // Returns true on the first shop whose zone contains coordinates, false when shops is
        // empty or no zone contains the point.
        this.shops.forEach { shop ->
            if (containsLocation(shop)) {
                return true
            }
        }
        return false
    }
}
