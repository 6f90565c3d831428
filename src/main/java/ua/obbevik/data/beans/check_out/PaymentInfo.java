/*
 * Gson-mapped checkout payment details (bonus count, payment method code and a chargeFrom text),
 * each held under the JSON key named in its annotation.
 */
package ua.obbevik.data.beans.check_out;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentInfo {

    /**
     * A boxed Integer, so null means no value was set; with Gson's default settings a null field
     * is left out of the JSON it writes, where an int would be written as 0.
     */
    @SerializedName("usedBonusesCount")
    @Expose
    private Integer usedBonusesCount;
    @SerializedName("paymentMethod")
    @Expose
    private Integer paymentMethod;
    /**
     * Held as a String here, while PaymentInfoHistory keeps a double under a similar key, so
     * values don't move between the two without conversion.
     */
    @SerializedName("chargeFrom")
    @Expose
    private String chargeFrom;

    public Integer getUsedBonusesCount() {
        return usedBonusesCount;
    }

    public void setUsedBonusesCount(Integer usedBonusesCount) {
        this.usedBonusesCount = usedBonusesCount;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getChargeFrom() {
        return chargeFrom;
    }

    public void setChargeFrom(String chargeFrom) {
        this.chargeFrom = chargeFrom;
    }

}
