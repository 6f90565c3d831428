/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here
 * serves. Google Pay is a payment service, so this answers unpaid: every payment request ends
 * cancelled. Only tests (code under src/test) may set paidInTests; the app never does. Then the
 * request is paid, and its payment data carries the gateway token built from the request.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsClient {
    public static boolean paidInTests = false;

    PaymentsClient() {
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (!paidInTests) {
            return Tasks.forCanceled();
        }
        try {
            JSONObject json = new JSONObject(request.toJson());
            JSONObject method = json.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            JSONObject tokenization = method.getJSONObject("tokenizationSpecification");
            JSONObject token = new JSONObject(tokenization.getJSONObject("parameters").toString())
                    .put("transactionInfo", json.getJSONObject("transactionInfo"));
            JSONObject paymentData = new JSONObject()
                    .put("apiVersion", json.getInt("apiVersion"))
                    .put("apiVersionMinor", json.optInt("apiVersionMinor"))
                    .put("paymentMethodData", new JSONObject()
                            .put("type", method.getString("type"))
                            .put("tokenizationData", new JSONObject()
                                    .put("type", tokenization.getString("type"))
                                    .put("token", token.toString())));
            return Tasks.forResult(new PaymentData(paymentData.toString()));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
