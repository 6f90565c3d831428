/*
 * Keeps the user's checkout choices in memory between screens and turns them into a CheckOut
 * request. Screens set the public fields, the payment and delivery method lists and the pay token.
 * preparedOrder then reads all of this on each access. selfDelivery decides which delivery slug is
 * searched for, and paymentType decides which payment type is searched for. Both method lists must
 * be filled before preparedOrder is read. If they are not, no delivery method is set and payment
 * falls back to CASH_ID. clearRepo resets the per-order choices so the same instance can serve the
 * next order.
 */
package ua.obbevik.data.repository

import ua.obbevik.data.beans.DeliveryMethods
import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.data.beans.cart.CartResponce
import ua.obbevik.data.beans.check_out.CheckOut
import ua.obbevik.data.beans.check_out.DeliveryInfo
import ua.obbevik.data.beans.check_out.PaymentInfo
import ua.obbevik.data.beans.history.ClientInfo
import ua.obbevik.data.beans.profile.LastKnownUserAddressData
import ua.obbevik.domain.beans.AddressEntity

class CheckOutMemoryRepository {

    /**
     * Controls which slug preparedOrder looks for: true searches for PICKUP and false searches for
     * COURIER.
     */
    var selfDelivery = true
    //courier, pickup

    var isNotCall: Boolean = false
    /**
     * Copied into DeliveryInfo.isSaveAddress only when the pickup method is chosen.
     */
    var needToSaveShopByDefault: Boolean? = null
    var isDeferred: Boolean = false
    var deliveryTime: String? = null
    var paymentId: Int? = null
    var shopForDelivery: Int? = null
    var promocode: String? = null
    var addressEntity: AddressEntity? = null
    var cart: CartResponce? = null
    var longitude: Double? = null
    var latitude: Double? = null
    /**
     * Stays -1 until setOrderId is called; clearRepo does not reset it.
     */
    private var orderId: Int = -1
    fun getOrderId() = orderId
    fun setOrderId(id: Int) { orderId = id }

    var name: String? = null
    var phone: String? = null
    var bonusesUsed: Int? = null
    var summForBack: String? = null
    var comment: String? = null
    /**
     * Must equal some PaymentMethods.type for preparedOrder to find a payment id; otherwise the
     * cash fallback is used.
     */
    private var paymentType: String = CASH
    fun getPaymentType() = paymentType
    fun setPaymentType(type: String) { paymentType = type }
    var needToPayByBudubonuses: Boolean? = null
    var faveShopName: String? = null

    private var isSaveAddress: Boolean = true

    private var paymentMethods: List<PaymentMethods> = mutableListOf()

    /**
     * Edits the caller's list in place, dropping only the first "apple_pay" entry, then keeps that
     * same list. The break right after remove is required, because taking the next element from
     * the for-each iterator after a removal would throw ConcurrentModificationException.
     */
    fun setPaymentMethods(paymentMethods: MutableList<PaymentMethods>) {
        for (method in paymentMethods) {
            if (method.type == "apple_pay") {
                paymentMethods.remove(method)
                break
            }
        }
        this.paymentMethods = paymentMethods
    }

    var lastKnownUserLocation: LastKnownUserAddressData? = null
    private var deliveryMethods: List<DeliveryMethods> = mutableListOf()
    fun getDeliveryMethods() = deliveryMethods
    fun setDeliveryMethods(methods: List<DeliveryMethods>) { deliveryMethods = methods }
    var isZoneDelivery: Boolean = true
    private var googlePayToken :String? = null

    fun setSaveAddress(needToSave: Boolean) {
        isSaveAddress = needToSave
    }

    fun getPaymentMethods() = paymentMethods

    /**
     * Does not touch orderId, the payment and delivery method lists, googlePayToken, isSaveAddress
     * or lastKnownUserLocation, so these survive into the next order.
     */
    fun clearRepo() {
        bonusesUsed = null
        selfDelivery = true
        isDeferred = false
        needToSaveShopByDefault = null
        deliveryTime = null
        shopForDelivery = null
        addressEntity = null
        comment = null
        paymentType = CASH
        summForBack = null
        promocode = null
        isNotCall = false
        paymentId = null
        needToPayByBudubonuses = null
        faveShopName = null
        name = null
        phone = null

        cart = null
        latitude = null
        longitude = null
        isZoneDelivery = true
    }

    /**
     * Returns the first method whose slug is "courier". If there is none, it returns a freshly
     * built DeliveryMethods(), so callers never get null.
     */
    fun getCourier(): DeliveryMethods {
        var result = DeliveryMethods()
        for (method in deliveryMethods) {
            if (COURIER == method.slug){
                result = method
                break
            }
        }
        return result
    }

    fun setPayToken(token:String?){
        googlePayToken = token
    }

    /**
     * Builds a new CheckOut on every read, so changes to the fields made between reads are
     * reflected.
     */
    val preparedOrder: CheckOut get() {
        return CheckOut().apply checkOut@{
            comment = this@CheckOutMemoryRepository.comment
            payData = googlePayToken

            deliveryInfo = DeliveryInfo().apply {
                // Only the first method with the wanted slug is applied. If none matches,
                // deliveryMethod and the shop or address fields stay at DeliveryInfo's defaults.
                checkDeliveryMethod@ for (deliveryM in deliveryMethods) {
                    val slug = deliveryM.slug
                    if (selfDelivery) {
                        if (PICKUP == slug) {
                            preparePickupMethod( this, deliveryM)
                            break@checkDeliveryMethod
                        }
                    } else {
                        if (COURIER == slug) {
                            prepareCourierMethod( this, deliveryM)
                            break@checkDeliveryMethod
                        }
                    }
                }

                // These are set whichever delivery method matched, including when none did.
                deferred = this@CheckOutMemoryRepository.isDeferred
                deliveryTime = this@CheckOutMemoryRepository.deliveryTime
                doNotCallback = this@CheckOutMemoryRepository.isNotCall
                // For pickup this is the only place address is filled. For courier it repeats what
                // prepareCourierMethod already set.
                addressEntity?.let {
                    address = it?.id
                }
            }

            paymentInfo = PaymentInfo().apply {
                // Example: paymentType "cash" with methods [liqpay id 3, cash id 1] skips the
                // first entry, then sets chargeFrom = summForBack and paymentMethod = 1. A
                // matching type that the when below does not list leaves paymentMethod null, so
                // the loop goes on.
                checkPaymentMethod@ for (paymentM in paymentMethods) {
                    val type = paymentM.type
                    if (paymentType == type){
                        when (type) {
                            CASH -> {
                                chargeFrom = this@CheckOutMemoryRepository.summForBack
                                paymentMethod = paymentM.id
                                break@checkPaymentMethod
                            }
                            LIQPAY -> {
                                paymentMethod = paymentM.id
                                break@checkPaymentMethod
                            }
                            OFFLINE_CARD -> {
                                paymentMethod = paymentM.id
                                break@checkPaymentMethod
                            }
                            PORTMONE_GOOGLE_PAY ->{
                                paymentMethod = paymentM.id
                                break@checkPaymentMethod
                            }
                            LIQPAY_GOOGLE_PAY->{
                                paymentMethod = paymentM.id
                                break@checkPaymentMethod
                            }
                        }
                    }
                }
                // Reached when no listed method matched paymentType; the order then goes as cash
                // with CASH_ID and asks for a callback in its comment.
                if (paymentMethod == null){
                    // The note is attached to the order comment
                    val paymentNote = "${this@CheckOutMemoryRepository.comment ?: ""}\n Перезвонить для уточнения способа оплаты"
                    // Writes to the outer CheckOut through the checkOut label, replacing the
                    // comment copied at the start of the builder. A null comment yields a note
                    // that begins with the line break.
                    this@checkOut.comment = paymentNote
                    paymentMethod = CASH_ID
                }
                // Copied whether or not a payment method was found.
                usedBonusesCount = this@CheckOutMemoryRepository.bonusesUsed
            }

            clientInfo = ClientInfo().apply {
                name = this@CheckOutMemoryRepository.name
                phone = this@CheckOutMemoryRepository.phone
            }
        }
    }

    /**
     * Pickup takes its save flag from needToSaveShopByDefault, not from isSaveAddress.
     */
    private fun preparePickupMethod(deliveryInfo: DeliveryInfo, deliveryM: DeliveryMethods) {
        deliveryInfo.apply {
            selectedShop = this@CheckOutMemoryRepository.shopForDelivery
            deliveryMethod = deliveryM.id
            isSaveAddress = this@CheckOutMemoryRepository.needToSaveShopByDefault
        }
    }

    /**
     * Each address part is null when addressEntity is null. The save flag here comes from
     * setSaveAddress, which defaults to true.
     */
    private fun prepareCourierMethod(deliveryInfo: DeliveryInfo, deliveryM: DeliveryMethods) {
        deliveryInfo.apply {
            deliveryMethod = deliveryM.id
            street = addressEntity?.street
            entrance = addressEntity?.entrance
            flat = addressEntity?.room
            floor = addressEntity?.floor
            house = addressEntity?.house
            intercomCode = addressEntity?.intercomCode
            latitude = this@CheckOutMemoryRepository.latitude
            longitude = this@CheckOutMemoryRepository.longitude
            address = addressEntity?.id
            isSaveAddress = this@CheckOutMemoryRepository.isSaveAddress
        }
    }

    companion object {
        const val CASH = "cash"
        const val LIQPAY = "liqpay"
        const val OFFLINE_CARD = "offline_card"
        const val COURIER = "courier"
        const val PICKUP = "pickup"
        const val APPLE_PAY = "apple_pay"
        /**
         * Payment method id used when no listed method matches paymentType.
         */
        const val CASH_ID = 1
        const val PORTMONE_GOOGLE_PAY = "portmone_google_pay"
        const val LIQPAY_GOOGLE_PAY = "liqpay_google_pay"
    }

}
