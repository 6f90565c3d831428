/*
 * Menu item parsed from JSON with Gson, whose mapping methods turn it and its nested ingredients
 * and modifiers into Room rows. Category calls toDaoObject with its own id, so the dish row
 * records its category. The package-private list methods produce join rows keyed by this dish's
 * id, and the set methods produce the ingredient and modifier rows themselves. Prices arrive as
 * integers and are divided by 100 for the entity. The mappers iterate over ingredients and
 * modifiers without null checks, so both lists must be present in the JSON.
 */
package ua.obbevik.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ua.obbevik.data.room.entity.DishEntity;
import ua.obbevik.data.room.entity.IngredientEntity;
import ua.obbevik.data.room.entity.IngredientListEntity;
import ua.obbevik.data.room.entity.ModifierEntity;
import ua.obbevik.data.room.entity.ModifierListEntity;

/**
 * Bean representing dish. flagFavorite - indicates dish in Favorites
 */
public class Dish {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Passed straight into the dish entity's position column.
     */
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("imageLarge")
    @Expose
    private String imageLarge;
    @SerializedName("imageSmall")
    @Expose
    private String imageSmall;
    @SerializedName("promotionalItem")
    @Expose
    private Boolean promotionalItem;
    /**
     * Integer amount divided by 100 in toDaoObject, so 12550 is stored as 125.5; a missing price
     * makes toDaoObject throw when unboxing.
     */
    @SerializedName("price")
    @Expose
    private Integer price;

    /**
     * Read through getOldPrice, which turns a missing value into 0.
     */
    @SerializedName("oldPrice")
    @Expose
    private Integer oldPrice;

    @SerializedName("isLunch")
    @Expose
    private boolean isLunch;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("wasabiCount")
    @Expose
    private Integer wasabiCount;
    @SerializedName("gingerCount")
    @Expose
    private Integer gingerCount;
    @SerializedName("soySauceCount")
    @Expose
    private Integer soySauceCount;
    @SerializedName("numberOfPieces")
    @Expose
    private Integer numberOfPieces;
    @SerializedName("weight")
    @Expose
    private Integer weight;
    @SerializedName("ingredients")
    @Expose
    private List<Ingredient> ingredients = null;
    @SerializedName("modifiers")
    @Expose
    private List<Modifier> modifiers = null;
    /**
     * Parsed from inFavorites, but Category.dishesToDaoObject resets it to false before mapping.
     */
    @SerializedName("inFavorites")
    @Expose
    private boolean flagFavorite = false;//indicated dish in Favorites

    @SerializedName("isDessert")
    @Expose
    protected boolean isDessert = false;

    @SerializedName("productProperties")
    @Expose
    protected ProductProperties productProperties = null;

    /**
     * Parent category when the JSON nests one; the mappers do not use it.
     */
    @SerializedName("category")
    @Expose
    private Category category = null;

    public ProductProperties getProductProperties() {
        return productProperties;
    }

    public void setProductProperties(ProductProperties productProperties) {
        this.productProperties = productProperties;
    }

    public void setFlagFavorite(boolean flagFavorite) {
        this.flagFavorite = flagFavorite;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public boolean isDessert() {
        return isDessert;
    }

    public void setDessert(boolean dessert) {
        isDessert = dessert;
    }

    public boolean isLunch() {
        return isLunch;
    }

    public void setLunch(boolean lunch) {
        isLunch = lunch;
    }

    public Dish() {
    }

    /**
     * Null becomes 0, so toDaoObject can divide the old price without a null check.
     */
    public Integer getOldPrice() {
        return oldPrice == null ? 0 : oldPrice;
    }

    public void setOldPrice(Integer oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public String getImageLarge() {
        return imageLarge;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getPromotionalItem() {
        return promotionalItem;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getWasabiCount() {
        return wasabiCount;
    }

    public Integer getGingerCount() {
        return gingerCount;
    }

    public Integer getSoySauceCount() {
        return soySauceCount;
    }

    public Integer getNumberOfPieces() {
        return numberOfPieces;
    }

    public Integer getWeight() {
        return weight;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public List<Modifier> getModifiers() {
        return modifiers;
    }

    public boolean isFlagFavorite() {
        return flagFavorite;
    }

    /**
     * Joins the lowercased ingredient names with ", ", skipping null names: Rice and Salmon give
     * "rice, salmon", and no names give an empty string.
     */
    private String createIngridientsList() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Ingredient i : this.ingredients) {
            if (i.getName() != null) {
                stringBuilder.append(i.getName().toLowerCase()).append(", ");
            }
        }
        String s = stringBuilder.toString();
        // Removes the trailing ", " left by the last append; the length check keeps an empty
        // result from going negative.
        return (s.length() > 0 ? s.substring(0, s.length() - 2) : s);
    }

    /**
     * Getting out {@link DishEntity} from object {@link Dish}
     */
    public DishEntity toDaoObject(int idCategory) {
        // The entity receives !isLunch rather than isLunch, and modifiers.isEmpty() marks a dish
        // with no modifiers; a null modifiers list throws here.
        return new DishEntity(getId(), idCategory, getName(), getDescription(),
                createIngridientsList(), imageSmall, imageLarge,
                (getOldPrice() / 100.0), (getPrice() / 100.0), getWeight(),
                getNumberOfPieces(), !isLunch, isFlagFavorite(), modifiers.isEmpty(),
                getType(), isDessert(), productProperties, position);
    }

    /**
     * Getting out all joined {@link IngredientListEntity} for this object
     * {@link Dish}
     */
    List<IngredientListEntity> ingredientsListToDaoObject() {
        // Each row pairs this dish's id with one ingredient id, so ingredient order and repeats
        // are kept.
        List<IngredientListEntity> list = new ArrayList<>();
        for (Ingredient i : this.getIngredients()) {
            list.add(i.toDaoObject(this.getId()));
        }
        return list;
    }

    /**
     * Getting out all {@link IngredientEntity} for this object {@link Dish}
     */
    Set<IngredientEntity> ingredientsToDaoObject() {
        // Rows that IngredientEntity counts as equal are stored once.
        Set<IngredientEntity> set = new HashSet<>();
        for (Ingredient i : this.getIngredients()) {
            set.add(i.toDaoObject());
        }
        return set;
    }

    /**
     * Getting out all joined {@link ModifierListEntity} for this object
     * {@link Dish}
     */
    List<ModifierListEntity> modifiersListToDaoObject() {
        // Each row pairs this dish's id with one modifier id.
        List<ModifierListEntity> list = new ArrayList<>();
        for (Modifier i : this.getModifiers()) {
            list.add(i.toDaoObject(this.getId()));
        }

        return list;
    }

    /**
     * Getting out all {@link ModifierEntity} for this object {@link Dish}
     */
    Set<ModifierEntity> modifiersToDaoObject() {
        // Rows that ModifierEntity counts as equal are stored once.
        Set<ModifierEntity> set = new HashSet<>();
        for (Modifier i : this.getModifiers()) {
            set.add(i.toDaoObject());
        }

        return set;
    }
}
