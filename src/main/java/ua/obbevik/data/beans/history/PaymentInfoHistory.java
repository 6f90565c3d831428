/*
 * Gson-mapped payment summary in the history package, holding bonuses, a chargeFrom amount as a
 * double and a PaymentMethods value.
 */
package ua.obbevik.data.beans.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ua.obbevik.data.beans.PaymentMethods;

public class PaymentInfoHistory {
    /**
     * The field is bonuses but the key is "usesBonuses"; the annotation decides the match, so the
     * field can be renamed while the key must stay as the JSON spells it.
     */
    @SerializedName("usesBonuses")
    @Expose
    private int bonuses;
    /**
     * Read from the key "changeFrom", not "chargeFrom".
     */
    @SerializedName("changeFrom")
    @Expose
    private double chargeFrom;
    @SerializedName("paymentMethod")
    @Expose
    private PaymentMethods paymentMethod;

    public int getBonuses() {
        return bonuses;
    }

    public void setBonuses(int bonuses) {
        this.bonuses = bonuses;
    }

    public PaymentMethods getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethods paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public double getChargeFrom() {
        return chargeFrom;
    }

    public void setChargeFrom(double chargeFrom) {
        this.chargeFrom = chargeFrom;
    }
}
