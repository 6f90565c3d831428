/*
 * Gson bean for a user's finance data: the list of orders with total spending and bonus balance,
 * all left null when their keys are missing from the JSON.
 */
package ua.obbevik.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Finances {

    @SerializedName("orders")
    @Expose
    private List<Order> orders = null;
    /**
     * Boxed Double, so callers must handle null when the key is absent.
     */
    @SerializedName("totalSpend")
    @Expose
    private Double totalSpend;
    @SerializedName("bonuses")
    @Expose
    private Double bonuses;

    public Double getTotalSpend() {
        return totalSpend;
    }

    public void setTotalSpend(Double totalSpend) {
        this.totalSpend = totalSpend;
    }

    public Double getBonuses() {
        return bonuses;
    }

    public void setBonuses(Double bonuses) {
        this.bonuses = bonuses;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
