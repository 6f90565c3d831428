/*
 * Holds the cart as the server prices it, filled by Gson from the keys named in @SerializedName.
 * The getters and setters only read and write the fields. @Expose counts only for a Gson instance
 * set to skip fields without it.
 */
package ua.obbevik.data.beans.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.obbevik.data.beans.history.OrderItem;

/**
 * The server's view of the cart. Prices are ints in hundredths.
 */
public class CartResponce {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Null when the key is missing, because Gson leaves an absent field at its Java default.
     */
    @SerializedName("orderItems")
    @Expose
    private List<OrderItem> orderItems;
    /**
     * Null when the answer has no additions key; callers need a null check before iterating.
     */
    @SerializedName("additions")
    @Expose
    private List<Addition> additions;
    @SerializedName("specialOffer")
    @Expose
    private List<SpecialOffer> specialOffer;
    /**
     * Like deliveryPrice and resultPrice, this stays 0 when the key is missing, so a zero does not
     * prove a free cart.
     */
    @SerializedName("itemsPrice")
    @Expose
    private int itemsPrice;
    @SerializedName("deliveryPrice")
    @Expose
    private int deliveryPrice;
    @SerializedName("resultPrice")
    @Expose
    private int resultPrice;
    /**
     * The server's text about the applied promo code; null when the answer has none.
     */
    @SerializedName("promocodeMessage")
    @Expose
    private String promocodeMessage;
    /**
     * A missing key reads as false.
     */
    @SerializedName("error")
    @Expose
    private boolean error;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public List<Addition> getAdditions() {
        return additions;
    }

    public void setAdditions(List<Addition> additions) {
        this.additions = additions;
    }

    public List<SpecialOffer> getSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(List<SpecialOffer> specialOffer) {
        this.specialOffer = specialOffer;
    }

    public int getItemsPrice() {
        return itemsPrice;
    }

    public void setItemsPrice(int itemsPrice) {
        this.itemsPrice = itemsPrice;
    }

    public int getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(int deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public int getResultPrice() {
        return resultPrice;
    }

    public void setResultPrice(int resultPrice) {
        this.resultPrice = resultPrice;
    }

    public String getPromocodeMessage() {
        return promocodeMessage;
    }

    public void setPromocodeMessage(String promocodeMessage) {
        this.promocodeMessage = promocodeMessage;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
