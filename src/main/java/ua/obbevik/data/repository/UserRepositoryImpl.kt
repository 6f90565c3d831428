/*
 * Implements the user, notification, news, order-history and payment operations of UserRepository
 * by making blocking Retrofit calls to ObbevikApi and copying the network beans into domain beans.
 * Each network-backed method builds a Call and runs execute() on the calling thread. Most of them
 * turn a non-2xx response into an ApiError built by parseError and thrown as an Error. The Google
 * Pay payment calls instead throw a 3-D Secure error on status 402. Checkout calls send the order
 * held in CheckOutMemoryRepository, so that order must be prepared first, and
 * updatePaymentAndDelivery writes payment and delivery lists back into it. Notifications are
 * cached in NotificationsDao: the server's first page replaces the cache, and page numbers below 1
 * read the cache back.
 */
package ua.obbevik.data.repository

import java.text.DecimalFormat
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import ua.obbevik.data.beans.ApiError
import ua.obbevik.data.beans.DeliveryMethods
import ua.obbevik.data.beans.FaveShop
import ua.obbevik.data.beans.Liqpay3ds
import ua.obbevik.data.beans.Liqpay3dsError
import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.data.beans.Secure3ds
import ua.obbevik.data.beans.Sercure3DSError
import ua.obbevik.data.beans.check_out.GooglePayRequestModel
import ua.obbevik.data.beans.comments.CommentsResponse
import ua.obbevik.data.beans.comments.Reply
import ua.obbevik.data.beans.history.HistoryResponse
import ua.obbevik.data.beans.history.RecheckoutRequestModel
import ua.obbevik.data.beans.news.NewsResponce
import ua.obbevik.data.beans.profile.Adress
import ua.obbevik.data.beans.profile.City
import ua.obbevik.data.beans.profile.LastKnownUserAddressData
import ua.obbevik.data.room.dao.NotificationsDao
import ua.obbevik.data.room.entity.NotificationMessageEntity
import ua.obbevik.data.source.network.ObbevikApi
import ua.obbevik.domain.beans.AddressEntity
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.beans.Client
import ua.obbevik.domain.beans.CommentItem
import ua.obbevik.domain.beans.DayTime
import ua.obbevik.domain.beans.FaveShopBean
import ua.obbevik.domain.beans.Finances
import ua.obbevik.domain.beans.FmcToken
import ua.obbevik.domain.beans.FullUser
import ua.obbevik.domain.beans.GooglePayData
import ua.obbevik.domain.beans.Image
import ua.obbevik.domain.beans.LiqpayPaymentStatusData
import ua.obbevik.domain.beans.NewsItem
import ua.obbevik.domain.beans.NotificationMessage
import ua.obbevik.domain.beans.NotificationsCount
import ua.obbevik.domain.beans.NotificationsData
import ua.obbevik.domain.beans.Order
import ua.obbevik.domain.beans.PrecheckoutResponse
import ua.obbevik.domain.beans.Profile
import ua.obbevik.domain.beans.Question
import ua.obbevik.domain.beans.User
import ua.obbevik.domain.beans.WorkTime
import ua.obbevik.domain.beans.history.HistoryItem
import ua.obbevik.domain.beans.history.HistoryItemProduct
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.logUnlimited

/**
 * Holds no state of its own beyond the injected collaborators. obbevikApi carries every request,
 * checkOutMemoryRepository supplies the prepared order and stores method lists, and
 * notificationsDao holds cached notifications. Every Retrofit call here blocks until the server
 * answers. An IOException thrown by execute() on a transport failure is not caught in this class
 * and reaches the caller.
 */
class UserRepositoryImpl @Inject constructor(
        private val obbevikApi: ObbevikApi,
        private val checkOutMemoryRepository: CheckOutMemoryRepository,
        private val notificationsDao: NotificationsDao
) : UserRepository {

    /**
     * Formats amounts after they are divided by 100.0, always with two fraction digits: 12345
     * gives "123.45", 5 gives "0.05" and 0 gives "0.00". DecimalFormat uses the default locale's
     * symbols, so the separator may be a comma. It rounds half-even, so 0.125 becomes "0.12".
     */
    private val twoPlaces = DecimalFormat("0.00")


    /**
     * A null phone is sent as an empty phoneNumber rather than being omitted. The returned status
     * is always in the 200–299 range, because any other status is thrown through parseError.
     */
    override fun sendUserPhone(phone: String?): Int {
        val call: Call<Map<*, *>> = obbevikApi.sendPhone(
                HashMap<String, String>().apply { put("phoneNumber", phone ?: "") })
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * Same request body and error handling as sendUserPhone, sent to the phone-change endpoint.
     */
    override fun sendUserPhoneChange(phone: String?): Int {
        val call: Call<Map<*, *>> = obbevikApi.sendPhoneChange(
                HashMap<String, String>().apply { put("phoneNumber", phone ?: "") })
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * The city filter is sent as "1" only when dependCity is true; false and null both send "0".
     * Unlike most methods here, a failed response is not thrown. An empty list comes back instead,
     * so an error and an empty result look the same to the caller.
     */
    override fun getShops(dependCity: Boolean?): List<FaveShopBean> {
        val call: Call<List<FaveShop>> = obbevikApi.getShops(if (dependCity == true) "1" else "0")
        val response: Response<List<FaveShop>> = call.execute()
        val shops: ArrayList<FaveShopBean> = ArrayList()
        if (!response.isSuccessful) {
            return shops
        }
        // Each shop is mapped through createFaveShopBean. A successful response with no body
        // leaves the list empty.
        response.body()?.forEach {
            shops.add(it.createFaveShopBean())
        }
        return shops
    }

    /**
     * A successful response with no body gives an empty list rather than an error.
     */
    override fun getQuestions(): List<Question> {
        val call: Call<List<ua.obbevik.data.beans.Question>> = obbevikApi.getQuestions()
        val response: Response<List<ua.obbevik.data.beans.Question>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        val questionsNetwork: List<ua.obbevik.data.beans.Question>? = response.body()
        val questions: MutableList<Question> = ArrayList()
        questionsNetwork?.forEach {
            questions.add(Question().apply {
                id = it.id
                logo = it.logo
                title = it.title
                isApp = it.isApp
            })
        }
        return questions
    }

    /**
     * Null text fields are sent as empty strings, while questionId is sent as a number. The map is
     * typed Any? so that both kinds of value fit in one body.
     */
    override fun sendAppQuestion(mail: String?, name: String?, comment: String?, questionId: Int): Int {
        val map: HashMap<String, Any?> = HashMap()
        map["email"] = mail ?: ""
        map["name"] = name ?: ""
        map["question"] = questionId
        map["comment"] = comment ?: ""
        val call: Call<Map<*, *>> = obbevikApi.sendAppQuestion(map)
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * The question id goes under "question" and shopId under "shop". Null strings become empty
     * strings.
     */
    override fun sendDynamicQuestion(mail: String?, request: String?, name: String?, shopId: Int, comment: String?, id: Int): Int {
        val map: HashMap<String, Any?> = HashMap()
        map["email"] = mail ?: ""
        map["name"] = name ?: ""
        map["shop"] = shopId
        map["question"] = id
        map["comment"] = comment ?: ""
        val call: Call<Map<*, *>> = obbevikApi.sendDynamicQuestion(map)
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * categoryId and productId are filled only when the network image links a category or dish;
     * otherwise they keep Image's defaults. A successful empty body gives an empty list.
     */
    override fun getActions(): List<Image> {
        val images: MutableList<Image> = ArrayList()
        val call: Call<List<ua.obbevik.data.beans.Image>?> = obbevikApi.actions
        val response: Response<List<ua.obbevik.data.beans.Image>?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        response.body()?.forEach {
            images.add(Image().apply {
                url = it.src
                id = it.id
                description = it.description
                promocode = it.promocode
                if (it.category != null) categoryId = it.category.id.toInt()
                if (it.dish != null) productId = it.dish.id.toInt()
            })
        }
        return images
    }

    /**
     * A successful response with no body returns a Finances holding its default values instead of
     * failing.
     */
    override fun getFinances(): Finances {
        val finances = Finances()
        val call: Call<ua.obbevik.data.beans.Finances?> = obbevikApi.finances
        val response: Response<ua.obbevik.data.beans.Finances?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        if (response.body() == null) return finances
        return finances.apply {
            bonuses = response.body()!!.bonuses
            totalSpend = response.body()!!.totalSpend
        }
    }

    /**
     * Builds an ApiError from an error response and returns it rather than throwing, so callers
     * write throw parseError(response). string() consumes the error body, so it can be read only
     * once per response. A missing body becomes "", which fails to parse. When the body is not a
     * JSON object, the stack trace is printed and title and message keep ApiError's defaults.
     * optString gives "" for a missing key, so {"title":"X"} yields title X and an empty message.
     */
    private fun parseError(response: Response<*>): Error {
        val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
        val error = ApiError()
        try {
            // The trim predicate strips every leading and trailing character up to and including a
            // space (U+0020), so control characters go as well.
            val jObjError: JSONObject = JSONObject(errorBody.trim { it <= ' ' })
            error.title = jObjError.optString("title")
            error.message = jObjError.optString("message")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return error
    }

    /**
     * Reads a 3-D Secure challenge from a body shaped
     * {"title","message","data":{"actionMPI","paReq","md","termUrl"}} and wraps it in a
     * Sercure3DSError. getJSONObject("data") throws JSONException when data is absent or is not an
     * object. In that case a bare ApiError is returned, without the parsed title and message. Keys
     * missing inside data become empty strings through optString.
     */
    private fun parseSecure3ds(response: Response<*>): Error {
        val errorBody: String = response.errorBody()!!.string()
        try {
            val jObjError = JSONObject(errorBody.trim { it <= ' ' })
            val title: String = jObjError.optString("title")
            val message: String = jObjError.optString("message")
            val data: JSONObject = jObjError.getJSONObject("data")
            return Sercure3DSError(title, message, Secure3ds(data.optString("actionMPI"),
                    data.optString("paReq"),
                    data.optString("md"),
                    data.optString("termUrl")))
        } catch (e: JSONException) {
            return ApiError()
        }
    }

    /**
     * Follows the same pattern as parseSecure3ds for LiqPay. The data object must hold redirectUrl
     * and returnTo, which are placed in a Liqpay3ds inside a Liqpay3dsError. Malformed JSON or a
     * missing data object gives a plain ApiError.
     */
    private fun parseLiqpay3ds(response: Response<*>): Error {
        val errorBody: String = response.errorBody()!!.string()
        try {
            val jObjError = JSONObject(errorBody.trim { it <= ' ' })
            val title: String = jObjError.optString("title")
            val message: String = jObjError.optString("message")
            val data: JSONObject = jObjError.getJSONObject("data")
            return Liqpay3dsError(title, message, Liqpay3ds(data.optString("redirectUrl"),
                    data.optString("returnTo")))
        } catch (e: JSONException) {
            return ApiError()
        }
    }

    /**
     * Returns the server's count bean unchanged. A successful response with no body throws
     * NullPointerException at !!.
     */
    override fun getMessagesCount(): NotificationsCount {
        val call: Call<NotificationsCount> = obbevikApi.messagesCount
        val response: Response<NotificationsCount> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.body()!!
    }

    /**
     * A page number of 1 or more fetches from the server with a page size of 10. A page number of
     * 0 or below returns everything cached in notificationsDao and makes no network call. Only
     * page 1 rewrites the cache, so the cache mirrors the latest first page. Example:
     * getMessages(1) stores the first page, getMessages(2) returns the next page without storing
     * it, and getMessages(0) returns the stored first page.
     */
    override fun getMessages(page: Int): NotificationsData {
        if (page >= 1) {
            val call: Call<NotificationsData> = obbevikApi.getMessages(page, 10) //get fresh data
            val response: Response<NotificationsData> = call.execute()
            if (!response.isSuccessful) {
                throw parseError(response)
            }
            val data: NotificationsData = response.body()!!
            //Save data
            val list: ArrayList<NotificationMessageEntity> = ArrayList()
            // Every item must convert to an entity, or !! throws. The conversion runs before any
            // cache change, so page 1 replaces the cache only after all of its items have
            // converted.
            data.items.forEach { list.add(it.toEntity()!!) }
            if (page == 1) {
                // Deleting before inserting keeps notifications that have gone from the server's
                // first page out of the cache.
                notificationsDao.deleteAll()
                notificationsDao.insertAll(list)
            }
            return response.body()!!
        } else {
            //get old paginated data
            val data: NotificationsData = NotificationsData()
            val list: ArrayList<NotificationMessage?> = ArrayList()
            notificationsDao.getAll().forEach {
                list.add(it.toPojo())
            }
            data.items = list
            return data
        }
    }

    /**
     * Returns true whenever it returns at all; failure is reported only by the thrown error.
     */
    override fun readMessage(id: Int): Boolean {
        val call: Call<Void> = obbevikApi.readMessage(id)
        val response: Response<Void> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return true
    }

    /**
     * Each network entry, null or not, becomes one NewsItem, so the list length matches the
     * server's items. A null entry becomes an empty NewsItem. A missing body or missing items
     * gives an empty list.
     */
    override fun getNewsList(page: Int, limit: Int): List<NewsItem> {
        val newItems: MutableList<NewsItem?> = ArrayList()
        val call: Call<NewsResponce?> = obbevikApi.getNewsList(page, limit)
        val response: Response<NewsResponce?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        val responce: NewsResponce? = response.body()
        if (responce != null && responce.items != null) {
            val items: List<ua.obbevik.data.beans.news.NewsItem?> = responce.items
            for (oNewsItem: ua.obbevik.data.beans.news.NewsItem? in items) {
                newItems.add(convertNewItem(oNewsItem))
            }
        }
        // The cast from MutableList<NewsItem?> holds because convertNewItem never returns null.
        return newItems as List<NewsItem>
    }

    /**
     * Maps text to body and image to url. A null input yields a NewsItem holding only its
     * defaults.
     */
    private fun convertNewItem(oNewsItem: ua.obbevik.data.beans.news.NewsItem?): NewsItem {
        val newsItem: NewsItem = NewsItem()
        if (oNewsItem != null) {
            newsItem.body = oNewsItem.text
            newsItem.published = oNewsItem.published
            newsItem.title = oNewsItem.title
            newsItem.url = oNewsItem.image
        }
        return newsItem
    }

    /**
     * Returns the converted page together with the server's page count. The count is 0 when the
     * body is missing.
     */
    override fun loadHistoryList(page: Int, limit: Int): Pair<List<HistoryItem>, Int> {
        val call: Call<HistoryResponse?> = obbevikApi.loadHistoryList(page, limit)
        val response: Response<HistoryResponse?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        val newHistoryItems: MutableList<HistoryItem?> = ArrayList()
        val historyResponse: HistoryResponse? = response.body()
        val items: List<ua.obbevik.data.beans.history.HistoryItem?>? = historyResponse?.items
        items?.forEach {
            newHistoryItems.add(convertHistoryItem(it))
        }
        // The cast holds because convertHistoryItem never returns null.
        return Pair(newHistoryItems as List<HistoryItem>, if (historyResponse != null) historyResponse!!.pages else 0)
    }

    /**
     * Flattens one order into a history row. A null input gives a HistoryItem whose stateTitle is
     * null and whose other fields keep their defaults. Prices are divided by 100.0 and formatted
     * by twoPlaces, so a resultPrice of 25050 becomes "250.50". deliveryInfo, clientInfo,
     * paymentInfo with its paymentMethod, specialOffer and additions are dereferenced without null
     * checks, so the bean must carry them.
     */
    private fun convertHistoryItem(oHistory: ua.obbevik.data.beans.history.HistoryItem?): HistoryItem {
        val item = HistoryItem(stateTitle = oHistory?.stateTitle)
        if (oHistory != null) {
            item.price = twoPlaces.format(oHistory.resultPrice / 100.0)
            item.date = oHistory.createdAt
            item.type = oHistory.state
            item.id = oHistory.id.toString()
            item.orderId = oHistory.order_id
            item.deliveryPrice = oHistory.deliveryPrice
            item.isPaid = oHistory.isPaid
            item.isCouldRecheckout = oHistory.couldRecheckout
            item.comment = oHistory.comment
            // Delivery type, deferred flag and delivery time are copied only when a delivery
            // method is present. A null deferred flag counts as false.
            if (oHistory.deliveryInfo.deliveryMethod != null) {
                item.deliveryType = oHistory.deliveryInfo.deliveryMethod.slug
                item.isDeferredOrder = oHistory.deliveryInfo.deferred ?: false
                item.deliveryDate = oHistory.deliveryInfo.deliveryTime
            }

            val oClient = oHistory.clientInfo
            item.name = oClient.name
            item.phone = oClient.phone
            val oDeliveryInfo = oHistory.deliveryInfo
            // When a shop is selected, the row shows that shop's address and leaves street, house
            // and room unset. Otherwise it copies street and house, and copies flat into room.
            if (oDeliveryInfo.selectedShop != null) item.adress = oDeliveryInfo.selectedShop.address else {
                item.street = oDeliveryInfo.street
                item.house = oDeliveryInfo.house
                item.room = oDeliveryInfo.flat
            }
            val oPayment = oHistory.paymentInfo
            item.paymentType = oPayment.paymentMethod.title
            item.chargeFrom = oPayment.chargeFrom
            item.bonuses = oPayment.bonuses

            // Only the first special offer's discount is used, and a null discount becomes 0.0.
            // With no offers, discount keeps its default.
            if (oHistory.specialOffer.isNotEmpty()) {
                val specialOffer = oHistory.specialOffer.getOrNull(0)
                item.discount = specialOffer?.discount ?: 0.0
            }

            item.itemsPrice = twoPlaces.format(oHistory.itemsPrice / 100.0)
            //Get Products
            val products: MutableList<HistoryItemProduct> = ArrayList()
            // Appends each offer's chosen gift to the source bean's own orderItems, changing the
            // network bean in place. This has to run before the product loop below, so that the
            // gifts show up among the products.
            oHistory.specialOffer?.forEach {
                oHistory.orderItems?.add(it.chosenGift)
            }
            val builder = StringBuilder()
            // Builds "count name, " for each addition whose count is not zero. For example, counts
            // 2 and 1 for rules named A and B give "2 A, 1 B, ".
            oHistory.additions.forEach { addition ->
                if (addition.count != 0) {
                    builder.append(addition.count).append(" ").append(addition.additionRule.name).append(", ")
                }
            }
            // Drops the trailing ", ", so the example becomes "2 A, 1 B". With no counted
            // additions the builder is empty and itemsIncluded is left unset.
            if (builder.length > 2) {
                item.itemsIncluded = builder.substring(0, builder.length - 2)
            }
            // Null lines are skipped. A line with a product takes its image, name and formatted
            // old price from that product. A line without one uses its own image and name, and its
            // count is replaced by numberOfPieces.
            for (oHItem in oHistory.orderItems) {
                if (oHItem != null) {
                    val product = HistoryItemProduct()
                    product.count = oHItem.count
                    product.price = twoPlaces.format(oHItem.itemPrice / 100.0)
                    if (oHItem.product != null) {
                        product.url = oHItem.product.imageSmall
                        product.name = oHItem.product.name
                        product.oldPrice = twoPlaces.format(oHItem.product.oldPrice / 100.0)
                    } else {
                        product.url = oHItem.imageSmall
                        product.name = oHItem.name
                        product.count = oHItem.numberOfPieces
                    }
                    products.add(product)
                }
            }
            item.historyItemProducts = products
        }

        return item
    }

    /**
     * Sends the order held in checkOutMemoryRepository. The created id is read from the map as a
     * Double and truncated, so 1523.0 becomes 1523. A missing id makes the cast throw, and an
     * absent body returns -1.
     */
    override fun payOrder(): Int {
        val call: Call<Map<*, *>> = obbevikApi.checkout(checkOutMemoryRepository.preparedOrder)
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return if (response.body() != null) {
            // convert returned object to int
            (response.body()!!["id"] as Double).toInt()
        } else -1
    }

    /**
     * Uses the same prepared order and id handling as payOrder. Status 402 is thrown as the result
     * of parseSecure3ds: a Sercure3DSError, or a bare ApiError when its data block cannot be read.
     * Every other failure goes through parseError.
     */
    override fun portmoneGooglePay(): Int {
        val call: Call<Map<*, *>> = obbevikApi.sendPortmoneGooglePayOrder(checkOutMemoryRepository.preparedOrder)
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            if (response.code() == 402) {
                throw parseSecure3ds(response)
            } else {
                throw parseError(response)
            }
        }
        return if (response.body() != null) {
            // convert returned object to int
            (response.body()!!["id"] as Double).toInt()
        } else -1
    }

    /**
     * Posts the prepared order to the precheckout endpoint. An empty successful body is replaced
     * by PrecheckoutResponse(-1, null, null, null), so -1 in the first field marks that case.
     */
    override fun precheckoutSale(): PrecheckoutResponse {
        val call: Call<PrecheckoutResponse?> = obbevikApi.precheckout(checkOutMemoryRepository.preparedOrder)
        val response: Response<PrecheckoutResponse?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return if (response.body() != null) {
            response.body()!!
        } else PrecheckoutResponse(-1, null, null, null)
    }


    /**
     * The response is discarded whether it succeeded or not, and only a transport IOException from
     * execute() reaches the caller. A null token is sent as an empty string.
     */
    override fun refreshToken(mToken: String?) {
        val call: Call<ResponseBody?> = obbevikApi.refreshToken(
                HashMap<String, String>().apply { put("token", mToken ?: "") })
        call.execute()
    }

    /**
     * A missing body on success is passed on as null, which convertHistoryItem turns into an
     * almost empty HistoryItem.
     */
    override fun loadHistoryById(id: String?): HistoryItem {
        val oHistory: ua.obbevik.data.beans.history.HistoryItem?
        val call: Call<ua.obbevik.data.beans.history.HistoryItem?> = obbevikApi.loadHistoryById(id)
        val response: Response<ua.obbevik.data.beans.history.HistoryItem?> = call.execute()
        if (!response.isSuccessful) {
            logUnlimited("===UserRepositoryImpl->loadHistoryById->error there")
            throw parseError(response)
        }
        oHistory = response.body()
        return convertHistoryItem(oHistory)
    }

    /**
     * A successful empty body yields an empty NewsItem through convertNewItem.
     */
    override fun loadNewById(id: String?): NewsItem {
        val oNewsItem: ua.obbevik.data.beans.news.NewsItem?
        val call: Call<ua.obbevik.data.beans.news.NewsItem?> = obbevikApi.loadNewById(id)
        val response: Response<ua.obbevik.data.beans.news.NewsItem?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        oNewsItem = response.body()
        return convertNewItem(oNewsItem)
    }

    /**
     * Reuses the saveUserData endpoint with a single key, so only the news subscription flag is
     * sent.
     */
    override fun subscribeToNews(enabled: Boolean): Int {
        val call: Call<Map<*, *>> = obbevikApi.saveUserData(
                HashMap<String, Any?>().apply { put("subscribe_to_news", enabled) })
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * Optional parts are left out of the body rather than sent empty. Reasons are sent only when
     * non-empty, deliveryRating only when delivery is not -1, and comment only when non-null.
     * Example: rateUs("7", 4, -1, null, null) sends {"order":"7","rating":4}. Passing delivery 5
     * and reasons ["slow"] also adds "deliveryRating":5 and "reasons":["slow"].
     */
    override fun rateUs(orderId: String?, rating: Int, delivery: Int, comment: String?, reasons: ArrayList<String?>?): Int {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["order"] = orderId ?: ""
        hashMap["rating"] = rating
        if ((reasons ?: ArrayList()).isNotEmpty()) {
            hashMap["reasons"] = reasons ?: ArrayList<String?>()
        }
        if (delivery != -1) {
            hashMap["deliveryRating"] = delivery
        }
        comment?.let {
            hashMap["comment"] = comment
        }
        val call: Call<Map<*, *>> = obbevikApi.rateUs(hashMap)
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * Clears only the locally cached notifications; nothing is sent to the server.
     */
    override fun clearData() {
        notificationsDao.deleteAll()
    }

    /**
     * Payment methods are fetched and checked first, so a payment failure throws before the
     * delivery request is made. The delivery response is not checked for success. On a failed
     * status its body is null, so the stored delivery methods stay as they were while payment
     * methods are still saved.
     */
    override fun updatePaymentAndDelivery() {
        val callP: Call<MutableList<PaymentMethods>> = obbevikApi.paymentMethods
        val responseP: Response<MutableList<PaymentMethods>> = callP.execute()
        if (!responseP.isSuccessful) {
            throw parseError(responseP)
        }

        val callD: Call<MutableList<DeliveryMethods>> = obbevikApi.deliveryMethods
        val responseD: Response<MutableList<DeliveryMethods>> = callD.execute()
        if (responseP.body() != null) checkOutMemoryRepository.setPaymentMethods(responseP.body()!!)
        if (responseD.body() != null) checkOutMemoryRepository.setDeliveryMethods(responseD.body()!!)
    }

    /**
     * A null comment is sent as an empty string.
     */
    override fun sendComment(comment: String?): Int {
        val hashMap: HashMap<String, String> = HashMap<String, String>().apply { put("comment", comment ?: "") }
        val call: Call<Map<*, *>> = obbevikApi.sendComment(hashMap)
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * Support replies are optional; without one, the support fields keep CommentItem's defaults. A
     * missing body or missing items gives an empty list.
     */
    override fun getCommentsList(page: Int, limit: Int): List<CommentItem> {
        val comments: MutableList<CommentItem> = ArrayList()
        val call: Call<CommentsResponse?> = obbevikApi.getCommentsList(page, limit)
        val response: Response<CommentsResponse?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        response.body()?.items?.forEach {
            comments.add(CommentItem().apply {
                this.userComment = it.comment
                this.userName = it.name
                this.userPublished = it.createdAt
                val reply: Reply? = it.reply
                if (reply != null) {
                    this.supportComment = reply.comment
                    this.supportName = reply.name
                    this.supportPublished = reply.createdAt
                }
            })
        }
        return comments
    }

    override fun deleteAccount(): Int {
        val call: Call<Void?> = obbevikApi.deleteAccount()
        val response: Response<Void?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * Unlike portmoneGooglePay, this sends the caller's orderId and payData rather than the
     * prepared order. A 402 is thrown as the result of parseLiqpay3ds. Other failures go through
     * parseError, and success returns the status code.
     */
    override fun sendLiqPayGoogle(orderId: String?, payData: String?): Int {
        val requestModel = GooglePayRequestModel(payData ?: "")
        val call: Call<Map<*, *>> = obbevikApi.sendLiqpayGooglePayOrder(orderId, requestModel)
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            if (response.code() == 402) {
                throw parseLiqpay3ds(response)
            } else {
                throw parseError(response)
            }
        }
        return response.code()
    }

    /**
     * Copies each city's fields into a CityBean. A successful empty body gives an empty list.
     */
    override fun getCities(): List<CityBean> {
        val citiesNet: List<City>?
        val cities: MutableList<CityBean> = ArrayList()
        val call: Call<List<City>?> = obbevikApi.getCities()
        val response: Response<List<City>?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        citiesNet = response.body()
        citiesNet?.forEach {
            cities.add(CityBean().apply {
                name = it.name
                id = it.id
                region = it.region
                zipCode = it.zipCode
                areas = it.areas
                unservedAreas = it.unservedAreas
                googleCityId = it.googleCityId
            })
        }
        return cities
    }

    /**
     * The body goes straight to createFaveShopBean, whose !! on the receiver throws
     * NullPointerException when the body is null.
     */
    override fun getShopById(id: Int): FaveShopBean {
        val call: Call<FaveShop?> = obbevikApi.getShopById(id)
        val response: Response<FaveShop?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.body().createFaveShopBean()
    }

    /**
     * Success is judged by the body alone. Any response with a body is returned, whatever its
     * status. A missing body is thrown through parseError, even on a 2xx status, which then yields
     * an ApiError with default title and message.
     */
    override fun getMethods(): List<DeliveryMethods> {
        val call: Call<List<DeliveryMethods>?> = obbevikApi.getDeliveryMethods()
        val response: Response<List<DeliveryMethods>?> = call.execute()
        return if (response.body() != null) {
            response.body()!!
        } else throw parseError(response)
    }

    /**
     * Sends the new number with its one-time code. Nulls become empty strings.
     */
    override fun changePhone(number: String?, otp: String?): Int {
        val call: Call<Map<*, *>> = obbevikApi.changePhone(
                HashMap<String, String>().apply {
                    put("phoneNumber", number ?: "")
                    put("code", otp ?: "")
                })
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * Same body as sendUserPhone, sent to the resend endpoint.
     */
    override fun resendUserPhone(phone: String?): Int {
        val call: Call<Map<*, *>> = obbevikApi.resendPhone(
                HashMap<String, String>().apply { put("phoneNumber", phone ?: "") })
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * Never throws on an HTTP failure; the status code is returned for the caller to inspect.
     */
    override fun logout(): Int {
        val call: Call<Void?> = obbevikApi.logout()
        val response: Response<Void?> = call.execute()
        return response.code()
    }

    /**
     * A body is required on success, because convertProfile asserts that it is non-null. The HTTP
     * status is also stored in profile.code.
     */
    override fun getProfile(): Profile {
        val oProfile: ua.obbevik.data.beans.profile.Profile?
        val call: Call<ua.obbevik.data.beans.profile.Profile?> = obbevikApi.getProfile()
        val response: Response<ua.obbevik.data.beans.profile.Profile?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        oProfile = response.body()
        val profile: Profile = convertProfile(oProfile)
        profile.code = response.code()
        return profile
    }

    /**
     * Every field is put even when it is null, so the body always carries the same thirteen keys.
     */
    override fun saveUserData(user: User): Int {
        val call: Call<Map<*, *>> = obbevikApi.saveUserData(
                HashMap<String, Any?>().apply {
                    put("name", user.name)
                    put("email", user.email)
                    put("street", user.street)
                    put("house", user.house)
                    put("city", user.city)
                    put("room", user.room)
                    put("birthday", user.birthday)
                    put("sex", user.sex)
                    put("entrance", user.entrance)
                    put("floor", user.floor)
                    put("intercomCode", user.intercomCode)
                    put("latitude", user.latitude)
                    put("longitude", user.longitude)
                })
        val response: Response<Map<*, *>> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.code()
    }

    /**
     * Nulls in phone, code and referral code become empty strings, so the referralCode key is
     * always sent. On success with a body, fmcToken and client are always created. Each is filled
     * only when its source part exists, and each order keeps only its total. With no body, only
     * code is set.
     */
    override fun login(phone: String?, smsCode: String?, refCode: String?): FullUser {
        val call: Call<ua.obbevik.data.beans.FullUser?> = obbevikApi.login(
                HashMap<String, String>().apply {
                    put("phoneNumber", phone ?: "")
                    put("code", smsCode ?: "")
                    put("referralCode", refCode ?: "")
                })
        val response: Response<ua.obbevik.data.beans.FullUser?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        val fullUser: FullUser = FullUser().apply {
            code = response.code()
            val user: ua.obbevik.data.beans.FullUser? = response.body()
            if (user != null) {
                accessToken = user.accessToken
                fmcToken = FmcToken().apply {
                    if (user.fmcToken != null) token = user.fmcToken.token
                }
                client = Client().apply {
                    if (user.client != null) {
                        val oClient: ua.obbevik.data.beans.Client = user.client
                        userId = oClient.userId
                        phoneNumber = oClient.phoneNumber
                        this.refCode = oClient.refCode
                        finances = Finances().apply {
                            if (oClient.finances != null) {
                                val oFinanses: ua.obbevik.data.beans.Finances = oClient.finances
                                bonuses = oFinanses.bonuses
                                totalSpend = oFinanses.totalSpend
                                val convertedOrders: MutableList<Order> = ArrayList<Order>()
                                if (oFinanses.orders != null) {
                                    for (order: ua.obbevik.data.beans.Order in oFinanses.orders) {
                                        convertedOrders.add(Order().apply { total = order.total })
                                    }
                                }
                                orders = convertedOrders
                            }
                        }
                        if (oClient.profile != null) {
                            profile = convertProfile(oClient.profile)
                        }
                        // cityId comes from an address that is actual and has a city. When several
                        // qualify, the last one in the list wins; with none, cityId keeps its
                        // default.
                        for (adress: Adress in oClient.adresses) {
                            if (adress.isActual && adress.city != null) cityId = adress.city.id
                        }
                    }
                }
            }
        }
        return fullUser
    }

    /**
     * Never throws on an HTTP failure. Instead the returned map holds "errorCode" with the status
     * and "errorMessage" with the raw error body. A successful empty body gives an empty map, so
     * an errorCode key marks the failure case. Null addressData becomes an empty string, while
     * houseData is passed as it is.
     */
    override fun updateUserAddressData(addressData: String?, houseData: String?, latitude: Double, longitude: Double): Map<*, *> {
        val addressUpdate = LastKnownUserAddressData(addressData
                ?: "", houseData, latitude, longitude)
        val call: Call<Map<*, *>> = obbevikApi.updateUserAddressData(addressUpdate)
        val response: Response<Map<*, *>> = call.execute()
        return if (response.isSuccessful) {
            if (response.body() != null) {
                response.body()!!
            } else emptyMap<Any?, Any?>()
        } else HashMap<String, Any?>().apply {
            put("errorCode", response.code())
            put("errorMessage", response.errorBody()!!.string())
        }
    }

    /**
     * Requires a non-null profile; the first dereference throws otherwise. sex is set from toInt()
     * on the network value, or 0 when that value is null, while sexInt keeps the raw value.
     */
    private fun convertProfile(oProfile: ua.obbevik.data.beans.profile.Profile?): Profile {
        return Profile().apply {
            email = oProfile!!.email
            name = oProfile.name
            birthday = oProfile.birthday
            sex = if (oProfile.sex == null) 0 else oProfile.sex.toInt()
            sexInt = oProfile.sex
            isSubscribeToNews = oProfile.isSubscribeToNews
            referralCode = oProfile.referralCode
            //AddressEntities
            val oAddress: List<Adress>? = oProfile.adresses
            val addressEntities: MutableList<AddressEntity> = ArrayList()
            if (oAddress != null && oAddress.size > 0) {
                // hasActual decides which addresses fill the profile-level fields in the loop
                // below.
                var hasActual = false
                for (adress: Adress in oAddress) {
                    if (adress.isActual) {
                        hasActual = true
                        break
                    }
                }
                // With one actual address, only it sets the profile fields. With none, every
                // address overwrites them in turn, so the last one wins; with several actual, the
                // last actual one wins. Example: addresses A, B and C with only B actual give B's
                // street, and none actual gives C's. Every address is still added to
                // addressEntities.
                for (adress: Adress in oAddress) {
                    val city = CityBean().apply {
                        if (adress.city != null) {
                            this.id = adress.city.id
                            this.name = adress.city.name
                            this.region = adress.city.region
                            this.zipCode = adress.city.zipCode
                        }
                    }
                    // the actual address, or any address when none is marked actual, fills the profile fields
                    if (adress.isActual || !hasActual) {
                        entrance = adress.entrance
                        // floor is overwritten only when present, so in the no-actual case a later
                        // address without a floor keeps an earlier address's floor.
                        if (adress.floor != null) {
                            floor = adress.floor
                        }
                        intercomCode = adress.intercomCode
                        house = adress.house
                        room = adress.room
                        street = adress.street
                        this.city = city
                    }
                    addressEntities.add(AddressEntity().apply {
                        this.isActual = adress.isActual
                        this.city = city
                        this.entrance = adress.entrance
                        if (adress.floor != null) {
                            this.floor = adress.floor
                        }
                        this.house = adress.house
                        this.intercomCode = adress.intercomCode
                        this.room = adress.room
                        this.street = adress.street
                        this.id = adress.id.toLong()
                        this.latitude = adress.latitude
                        this.longitude = adress.longitude
                    })
                }
            }
            this.addressEntities = addressEntities
            //Fave Shop
            val shop: FaveShopBean = FaveShopBean().apply {
                if (oProfile.faveShop != null) {
                    val faveShop: FaveShop = oProfile.faveShop
                    this.address = faveShop.address
                    this.id = faveShop.id
                    this.latitude = faveShop.latitude
                    this.longitude = faveShop.longitude
                    address = faveShop.address
                    phoneNumber = faveShop.phoneNumber
                    image = Image().apply {
                        if (faveShop.image != null) {
                            description = faveShop.image.description
                            id = faveShop.image.id
                            url = faveShop.image.url
                        }
                    }
                    city = CityBean().apply {
                        if (faveShop.city != null) {
                            this.id = faveShop.city.id
                            this.name = faveShop.city.name
                            this.zipCode = faveShop.city.zipCode
                            this.region = faveShop.city.region
                        }
                    }
                }
            }
            faveShopBean = shop
        }
    }

    /**
     * Extension on a nullable FaveShop. The first access uses !!, so a null receiver throws
     * NullPointerException. Each day present in workTime gets its own DayTime, left empty when the
     * server omits that day. When workTime itself is missing, WorkTime keeps its defaults and no
     * days are set. The image is always a non-null Image, filled only when the source has one.
     */
    private fun FaveShop?.createFaveShopBean(): FaveShopBean {
        return FaveShopBean().apply {
            this.address = this@createFaveShopBean!!.address
            this.id = this@createFaveShopBean.id
            this.latitude = this@createFaveShopBean.latitude
            this.city = this@createFaveShopBean.city.toCityBean()
            this.longitude = this@createFaveShopBean.longitude
            address = this@createFaveShopBean.address
            phoneNumber = this@createFaveShopBean.phoneNumber
            name = this@createFaveShopBean.name
            imageSrc = this@createFaveShopBean.imageSrc
            areas = this@createFaveShopBean.areas
            aproximalDeliveryTime = this@createFaveShopBean.aproximalDeliveryTime
            aproximalPickUpTime = this@createFaveShopBean.aproximalPickUpTime
            discountPercentage = this@createFaveShopBean.discountPercentage
            //WorkTime
            val work: WorkTime = WorkTime().apply {
                val oWork: ua.obbevik.data.beans.WorkTime? = this@createFaveShopBean.workTime
                if (oWork != null) {
                    monday = DayTime().apply {
                        if (oWork.monday != null) {
                            from = oWork.monday.from
                            to = oWork.monday.to
                            isFree = oWork.monday.isFree
                        }
                    }
                    tuesday = DayTime().apply {
                        if (oWork.tuesday != null) {
                            from = oWork.tuesday.from
                            to = oWork.tuesday.to
                            isFree = oWork.tuesday.isFree
                        }
                    }
                    wednesday = DayTime().apply {
                        if (oWork.wednesday != null) {
                            from = oWork.wednesday.from
                            to = oWork.wednesday.to
                            isFree = oWork.wednesday.isFree
                        }
                    }
                    thursday = DayTime().apply {
                        if (oWork.thursday != null) {
                            from = oWork.thursday.from
                            to = oWork.thursday.to
                            isFree = oWork.thursday.isFree
                        }
                    }
                    friday = DayTime().apply {
                        if (oWork.friday != null) {
                            from = oWork.friday.from
                            to = oWork.friday.to
                            isFree = oWork.friday.isFree
                        }
                    }
                    saturday = DayTime().apply {
                        if (oWork.saturday != null) {
                            from = oWork.saturday.from
                            to = oWork.saturday.to
                            isFree = oWork.saturday.isFree
                        }
                    }
                    sunday = DayTime().apply {
                        if (oWork.sunday != null) {
                            from = oWork.sunday.from
                            to = oWork.sunday.to
                            isFree = oWork.sunday.isFree
                        }
                    }
                }
            }
            workTime = work
            image = Image().apply {
                if (this@createFaveShopBean.image != null) {
                    description = this@createFaveShopBean.image.description
                    id = this@createFaveShopBean.image.id
                    url = this@createFaveShopBean.image.url
                }
            }
        }
    }

    /**
     * Fetches all delivery methods and returns the first whose slug is exactly "courier". If none
     * matches or the body is empty, the function ends at null!!, which throws
     * NullPointerException.
     */
    override fun getCourierDeliveryMethod(): DeliveryMethods {
        val call: Call<List<DeliveryMethods>?> = obbevikApi.deliveryMethods
        val response: Response<List<DeliveryMethods>?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        response.body()?.forEach {
            if (it.slug == "courier") {
                return it
            }
        }
        return null!!
    }

    /**
     * Returns the server's Google Pay data for the order. A successful empty body throws at !!.
     */
    override fun getGooglePayForOrder(orderId: String?): GooglePayData {
        val call: Call<GooglePayData> = obbevikApi.getGooglePayDataForOrder(orderId)
        val response: Response<GooglePayData> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.body()!!
    }

    /**
     * Unlike recheckoutOrder, the body is already the domain HistoryItem and is returned without
     * convertHistoryItem. A 402 is thrown as the result of parseLiqpay3ds, and other failures go
     * through parseError. A successful empty body throws at !!.
     */
    override fun payOrderWithGooglePay(orderId: String?, payData: String?): HistoryItem {
        val call: Call<HistoryItem?> = obbevikApi.payOrderWithGooglePay(orderId, GooglePayRequestModel(payData
                ?: ""))
        val response: Response<HistoryItem?> = call.execute()
        return if (!response.isSuccessful) {
            if (response.code() == 402) {
                throw parseLiqpay3ds(response)
            } else {
                throw parseError(response)
            }
        } else {
            response.body()!!
        }
    }

    /**
     * Returns the payment status bean unchanged. A successful empty body throws at !!.
     */
    override fun getOrderPaymentStatus(orderId: String?): LiqpayPaymentStatusData {
        val call: Call<LiqpayPaymentStatusData> = obbevikApi.getLiqpayOrderPaymentStatus(orderId)
        val response: Response<LiqpayPaymentStatusData> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.body()!!
    }

    /**
     * Sends the chosen payment method, change amount and bonuses in a RecheckoutRequestModel, then
     * maps the updated order through convertHistoryItem.
     */
    override fun recheckoutOrder(orderId: String?, paymentMethod: Int, changeFrom: Int, usedBonuses: Int): HistoryItem {
        val call: Call<ua.obbevik.data.beans.history.HistoryItem?> = obbevikApi.recheckoutOrder(orderId, RecheckoutRequestModel(paymentMethod, changeFrom, usedBonuses))
        val response: Response<ua.obbevik.data.beans.history.HistoryItem?> = call.execute()
        return if (!response.isSuccessful) {
            throw parseError(response)
        } else {
            convertHistoryItem(response.body())
        }
    }

    /**
     * Fetches the current list without storing it, unlike updatePaymentAndDelivery. A successful
     * empty body throws at !!.
     */
    override fun getPaymentMethods(): List<PaymentMethods> {
        val call: Call<List<PaymentMethods>?> = obbevikApi.paymentMethods
        val response: Response<List<PaymentMethods>?> = call.execute()
        if (!response.isSuccessful) {
            throw parseError(response)
        }
        return response.body()!!
    }

}
