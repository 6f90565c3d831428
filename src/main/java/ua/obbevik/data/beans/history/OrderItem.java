/*
 * Gson-mapped order line in the history package: display name and small image, piece count, unit
 * and result prices, quantity and the nested Dish it refers to. The class computes nothing, so
 * priceResult is whatever the JSON held and is not rebuilt from itemPrice times count.
 * SpecialOffer also uses this type for its chosenGift.
 */
package ua.obbevik.data.beans.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ua.obbevik.data.beans.Dish;

public class OrderItem {
    /**
     * numberOfPieces and count come from separate keys; neither is derived from the other here.
     */
    @SerializedName("numberOfPieces")
    @Expose
    private int numberOfPieces;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("imageSmall")
    @Expose
    private String imageSmall;
    /**
     * Full nested Dish; null when the key is absent, so check before reading it.
     */
    @SerializedName("product")
    @Expose
    private Dish product;
    @SerializedName("itemPrice")
    @Expose
    private int itemPrice;
    @SerializedName("priceResult")
    @Expose
    private int priceResult;
    @SerializedName("count")
    @Expose
    private int count;

    public int getNumberOfPieces() {
        return numberOfPieces;
    }

    public void setNumberOfPieces(int numberOfPieces) {
        this.numberOfPieces = numberOfPieces;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public Dish getProduct() {
        return product;
    }

    public void setProduct(Dish product) {
        this.product = product;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getPriceResult() {
        return priceResult;
    }

    public void setPriceResult(int priceResult) {
        this.priceResult = priceResult;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
