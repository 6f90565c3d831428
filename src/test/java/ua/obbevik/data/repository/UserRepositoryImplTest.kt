/*
 * Runs a JDK HttpServer on a free local port that returns canned status and JSON per request path.
 * It builds UserRepositoryImpl against that server with Retrofit, Gson and LogOutInterceptor. The
 * tests check how profile, shop and order history are mapped into the models the screens read, and
 * that a 401 answer ends in SessionExpiredError. Each test puts its answers in the map before the
 * repository call that requests that path. The NotificationsDao is a dynamic proxy whose every
 * method returns null.
 */
package ua.obbevik.data.repository

import com.google.android.gms.maps.model.LatLng
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ua.obbevik.AppTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.obbevik.data.room.dao.NotificationsDao
import ua.obbevik.data.source.network.ObbevikApi
import ua.obbevik.data.source.network.SessionExpiredError
import ua.obbevik.data.source.network.interceptor.LogOutInterceptor

/** Server answers as JSON, read through Retrofit and Gson and mapped into what the screens show. */
@RunWith(AppTestRunner::class)
class UserRepositoryImplTest {

    /**
     * This maps a request path to the status and body the server sends for it. The server thread
     * reads it; the tests fill it.
     */
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    /**
     * Port 0 lets the system pick a free port, which the repository's base URL reads back from
     * server.address.port. A backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val (code, body) = answers[exchange.requestURI.path] ?: (404 to "{}")
            val bytes = body.toByteArray()
            // The length is that of the encoded bytes, not of the string, so multi-byte characters
            // are counted right.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            // Closing the response body through use() ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        // The server is started while the object is built, before the repository field below is
        // initialised.
        start()
    }

    // Built as ObbevikApiImpl builds it, against the server above.
    private val repository = UserRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(LogOutInterceptor()).build())
            .build().create(ObbevikApi::class.java),
        CheckOutMemoryRepository(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationsDao::class.java)) { _, _, _ -> null } as NotificationsDao
    )

    /**
     * stop(0) shuts the server down without waiting for exchanges in progress, so each test's port
     * is freed at once.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * region repeats the name and zipCode is fixed at 79000. For Lviv, the formatted address is
     * therefore "Lviv, Lviv, 79000".
     */
    private fun city(id: Int, name: String) =
        """{"id":$id,"name":"$name","region":"$name","zipCode":79000,"areas":["Center"],"unservedAreas":[],"googleCityId":"g$id"}"""

    /**
     * from and to are sent as local date-time strings; the tests check them back unchanged.
     */
    private fun day(free: Boolean) = """{"from":"2024-01-01T09:00:00","to":"2024-01-01T21:00:00","isFree":$free}"""

    /**
     * The shop has two phone numbers in one comma-separated string, three delivery-area points,
     * and its discount as a string. Its week has only Sunday marked free.
     */
    private val shop = """{"id":7,"name":"Shop on Main","address":"Main St 1","phoneNumber":"+380441112233,+380441112234",
        "imageSrc":"http://img/7.png","latitude":49.84,"longitude":24.03,"city":${city(2, "Lviv")},
        "image":{"id":5,"url":"http://img/5.png","description":"front"},
        "areas":[{"latitude":49.8,"longitude":24.0},{"latitude":49.9,"longitude":24.0},{"latitude":49.9,"longitude":24.1}],
        "aproximalDeliveryTime":45.0,"aproximalPickUpTime":15.0,"discountPercentage":"10",
        "workTime":{"Monday":${day(false)},"Tuesday":${day(false)},"Wednesday":${day(false)},"Thursday":${day(false)},
        "Friday":${day(false)},"Saturday":${day(false)},"Sunday":${day(true)}}}"""

    @Test
    fun profileShopAndOrderReachTheScreensAsTheServerSentThem() {
        // Of the two addresses, only id 4 is actual. The checks show that street, house and city
        // on the profile come from that one, not from the first in the list.
        answers["/api/v1/client/profile"] = 200 to """{"name":"Olena","email":"o@example.com","birthday":"5 3 1990",
            "sex":"1","isSubscribeToNews":true,"referralCode":"REF1","faveShop":$shop,"adresses":[
            {"id":3,"isActual":false,"city":${city(1, "Kyiv")},"street":"Old St","house":"1","room":"2","floor":"1"},
            {"id":4,"isActual":true,"city":${city(2, "Lviv")},"street":"Main St","house":"10","room":"5",
             "entrance":"2","floor":"3","intercomCode":"12","latitude":49.8,"longitude":24.0}]}"""
        val profile = repository.profile
        // sex "1" is read both as the Int 1 and as the string "1". The favourite shop keeps its
        // address.
        assertEquals(listOf("Olena", 1, "1", true, "Main St", "10", "Lviv", "Main St 1"),
            listOf(profile.name, profile.sex, profile.sexInt, profile.isSubscribeToNews, profile.street,
                profile.house, profile.city.name, profile.faveShopBean.address))
        // Both addresses are kept in server order, with their ids as Long.
        assertEquals(listOf(3L, 4L), profile.addressEntities.map { it.id })
        assertTrue(profile.addressEntities[1].isActual)

        answers["/api/v1/shops/7"] = 200 to shop
        // This requests /api/v1/shops/7, answered with the same shop JSON the profile embeds.
        val bean = repository.getShopById(7)
        assertEquals(listOf("Shop on Main", "Lviv, Lviv, 79000", "http://img/5.png", "10"),
            listOf(bean.name, bean.city.getFormattedAddress(), bean.image.url, bean.discountPercentage))
        assertEquals("2024-01-01T09:00:00", bean.workTime.monday.from)
        assertTrue(bean.workTime.sunday.isFree)
        // areas[1] is the second point, 49.9 and 24.0.
        assertEquals(LatLng(49.9, 24.0), bean.areas[1].toLatLng())

        // The order has one product and one gift. It has two additions, one with count 0, and
        // prices in hundredths (resultPrice 12345, itemsPrice 50000).
        answers["/api/v1/client/orders/42"] = 200 to """{"createdAt":"2024-05-01T12:00:00","id":42,"order_id":"A-42",
            "clientInfo":{"name":"Olena","phone":"+380501112233"},"state":"000000003","city":2,"stateTitle":"Cooking",
            "orderItems":[{"count":2,"itemPrice":25000,"product":{"id":1,"name":"Roll","imageSmall":"r.png","oldPrice":300}}],
            "paymentInfo":{"usesBonuses":20,"changeFrom":500.0,"paymentMethod":{"id":1,"title":"Cash","type":"cash"}},
            "deliveryInfo":{"deliveryMethod":{"id":2,"slug":"pickup"},"selectedShop":{"address":"Main St 1"},
              "deliveryTime":"2024-05-01T14:00:00","deferred":true},
            "specialOffer":[{"discount":15.5,"chosenGift":{"name":"Gift roll","imageSmall":"g.png","numberOfPieces":8}}],
            "itemsPrice":50000,"resultPrice":12345,"comment":"","deliveryPrice":0,"isPaid":false,"couldRecheckout":true,
            "additions":[{"count":2,"additionRule":{"id":9,"name":"Ginger","price":5.0}},{"count":0,"additionRule":{"id":8,"name":"Wasabi","price":5.0}}]}"""
        val order = repository.loadHistoryById("42")
        // 12345 becomes "123.45" and 50000 becomes "500.00", each divided by 100 with two
        // decimals. Payment, address and delivery type come from the method title, the selected
        // shop and the slug. Only the addition with a count above 0 is listed ("2 Ginger").
        assertEquals(listOf("123.45", "500.00", "Cash", "Main St 1", "pickup", "2 Ginger", "Cooking"),
            listOf(order.price, order.itemsPrice, order.paymentType, order.adress, order.deliveryType,
                order.itemsIncluded, order.stateTitle))
        // The three flags come from deliveryInfo.deferred, couldRecheckout and isPaid.
        assertEquals(listOf(true, true, false), listOf(order.isDeferredOrder, order.isCouldRecheckout, order.isPaid))
        // The gift is listed after the ordered product. Its numberOfPieces, 8, serves as its
        // count.
        assertEquals(listOf("Roll" to 2, "Gift roll" to 8), order.historyItemProducts!!.map { it.name to it.count })
    }

    /**
     * The test passes only if reading the profile throws SessionExpiredError for a 401 answer,
     * with LogOutInterceptor in the client chain.
     */
    @Test(expected = SessionExpiredError::class)
    fun sessionTheServerNoLongerKnowsEndsInSessionExpiredError() {
        answers["/api/v1/client/profile"] = 401 to """{"title":"Unauthorized","message":"Session expired"}"""
        repository.profile
    }
}
