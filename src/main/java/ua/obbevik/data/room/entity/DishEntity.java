/*
 * Holds one dish: its id and category id, text fields, two image URIs, two prices, weight, piece
 * count, several flags, a type string, a position and an optional ProductProperties. All eighteen
 * fields are set through the Parceler-marked constructor, and the Parcelable wrapper rebuilds an
 * instance only through it. A few fields also have setters, namely productProperties, flagDesert,
 * type, position, flagNoModifiers and flagFavorite. The rest cannot be changed after construction.
 */
package ua.obbevik.data.room.entity;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import ua.obbevik.data.beans.ProductProperties;

/**
 * Сущность в бд
 */
@Parcel(Parcel.Serialization.BEAN)
public class DishEntity {

    private int id;
    private int idCategory;
    private String title;
    private String description;
    private String ingredients;
    private String imageUri;
    private String imageBigUri;
    /**
     * Both prices are doubles and are held exactly as passed in; nothing here checks how oldPrice
     * relates to price.
     */
    private double oldPrice;
    private double price;
    private int weight;
    /**
     * Declared before countPieces, but taken as the last constructor argument.
     */
    private int position;
    private int countPieces;
    private boolean flagSimple;
    private boolean flagFavorite;
    private boolean flagNoModifiers;
    private String type;
    private boolean flagDesert;
    private ProductProperties productProperties;

    /**
     * The Parcelable wrapper calls this constructor with arguments in exactly this order, so
     * reordering parameters means changing its read method too.
     */
    @ParcelConstructor
    public DishEntity(int id,
                      int idCategory,
                      String title,
                      String description,
                      String ingredients,
                      String imageUri,
                      String imageBigUri,
                      double oldPrice,
                      double price,
                      int weight,
                      int countPieces,
                      boolean flagSimple,
                      boolean flagFavorite,
                      boolean flagNoModifiers,
                      String type,
                      boolean flagDesert,
                      ProductProperties productProperties, int position) {
        this.id = id;
        this.idCategory = idCategory;
        this.title = title;
        this.description = description;
        this.ingredients = ingredients;
        this.imageUri = imageUri;
        this.imageBigUri = imageBigUri;
        this.oldPrice = oldPrice;
        this.price = price;
        this.weight = weight;
        this.position = position;
        this.countPieces = countPieces;
        this.flagSimple = flagSimple;
        this.flagFavorite = flagFavorite;
        this.flagNoModifiers = flagNoModifiers;
        this.type = type;
        this.flagDesert = flagDesert;
        this.productProperties = productProperties;
    }

    /**
     * May be null; the wrapper writes null through writeParcelable and reads it back as null.
     */
    public void setProductProperties(ProductProperties productProperties) {
        this.productProperties = productProperties;
    }

    public ProductProperties getProductProperties() {
        return productProperties;
    }

    public boolean isFlagDesert() {
        return flagDesert;
    }

    public void setFlagDesert(boolean flagDesert) {
        this.flagDesert = flagDesert;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFlagNoModifiers() {
        return flagNoModifiers;
    }

    public void setFlagNoModifiers(boolean flagNoModifiers) {
        this.flagNoModifiers = flagNoModifiers;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getImageUri() {
        return imageUri;
    }

    public double getPrice() {
        return price;
    }

    public int getWeight() {
        return weight;
    }

    public int getIdCategory() {
        return idCategory;
    }

    public double getOldPrice() {
        return oldPrice;
    }


    /**
     * Uses the get prefix rather than is, and the Parcelable wrapper calls it by this name.
     */
    public boolean getFlagSimple() {
        return flagSimple;
    }

    public boolean isFlagFavorite() {
        return flagFavorite;
    }

    public void setFlagFavorite(boolean flagFavorite) {
        this.flagFavorite = flagFavorite;
    }

    public int getCountPieces() {
        return countPieces;
    }

    public String getImageBigUri() {
        return imageBigUri;
    }

    public String getDescription() {
        return description;
    }
}
