/*
 * Gson-mapped promotion of an order: its text, discount and id, a chosenGift held as an OrderItem
 * and a list of GiftChoice options. No method links chosenGift to giftChoices, so the chosen gift
 * need not appear in the list.
 */
package ua.obbevik.data.beans.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialOffer {
    @SerializedName("promotion")
    @Expose
    private String promotion;
    @SerializedName("discount")
    @Expose
    private double discount;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("chosenGift")
    @Expose
    private OrderItem chosenGift;
    /**
     * Starts as null rather than an empty list, so an offer whose JSON lacks giftChoices returns
     * null from the getter and callers must check before iterating.
     */
    @SerializedName("giftChoices")
    @Expose
    private List<GiftChoice> giftChoices = null;

    public List<GiftChoice> getGiftChoices() {
        return giftChoices;
    }

    public void setGiftChoices(List<GiftChoice> giftChoices) {
        this.giftChoices = giftChoices;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public OrderItem getChosenGift() {
        return chosenGift;
    }

    public void setChosenGift(OrderItem chosenGift) {
        this.chosenGift = chosenGift;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * Takes an int and widens it into the double field, so a value set here always has no
     * fractional part, while one read from JSON can have one.
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }
}
