/*
 * Gson-mapped cart add-on record: each field is filled from, and written to, the JSON key named in
 * its @SerializedName, while @Expose keeps it in Gson setups that handle only exposed fields.
 * Setters store values as given with no range checks, so nothing here keeps count between zero and
 * maxCount or ties totalAddPrice to count.
 */
package ua.obbevik.data.beans.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addition {
    @SerializedName("maxCount")
    @Expose
    private int maxCount;
    @SerializedName("maxFreeCount")
    @Expose
    private int maxFreeCount;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Nested object; Gson leaves it null when the key is missing, while the int fields fall back
     * to 0.
     */
    @SerializedName("additionRule")
    @Expose
    private AdditionRule additionRule;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("totalAddPrice")
    @Expose
    private int totalAddPrice;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxFreeCount() {
        return maxFreeCount;
    }

    public void setMaxFreeCount(int maxFreeCount) {
        this.maxFreeCount = maxFreeCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public AdditionRule getAdditionRule() {
        return additionRule;
    }

    public void setAdditionRule(AdditionRule additionRule) {
        this.additionRule = additionRule;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalAddPrice() {
        return totalAddPrice;
    }

    public void setTotalAddPrice(int totalAddPrice) {
        this.totalAddPrice = totalAddPrice;
    }

}
