package ua.obbevik.tools.google_pay

import android.app.Activity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the Google Pay client and the payment request: a card payment in UAH, tokenized by the
 * LiqPay gateway for the given merchant.
 */
object PaymentsUtil {

    fun createPaymentsClient(activity: Activity?): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * price is the total with a dot as decimal separator, e.g. "123.45". Returns null when the
     * request can't be built.
     */
    fun getPaymentDataRequest(price: String, merchantId: String?): JSONObject? {
        return try {
            val tokenization = JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject()
                    .put("gateway", "liqpay")
                    .put("gatewayMerchantId", merchantId))
            val cardPaymentMethod = JSONObject()
                .put("type", "CARD")
                .put("parameters", JSONObject()
                    .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
                    .put("allowedCardNetworks", JSONArray(listOf("MASTERCARD", "VISA"))))
                .put("tokenizationSpecification", tokenization)
            JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
                .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
                .put("transactionInfo", JSONObject()
                    .put("totalPrice", price)
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", "UA")
                    .put("currencyCode", "UAH"))
        } catch (e: JSONException) {
            null
        }
    }
}
