/*
 * Category parsed from server JSON with Gson, together with its dishes, and the starting point for
 * turning one category into Room rows. toDaoObject builds the category row with the ids of its
 * dishes and of their ingredients. The other mapping methods go through getDishes() and delegate
 * to each Dish, collecting dish rows, dish–ingredient and dish–modifier join rows, and ingredient
 * and modifier rows with duplicates removed. Every mapping method iterates over dishes, so the
 * products key must be present in the parsed JSON.
 */
package ua.obbevik.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ua.obbevik.data.room.entity.CategoryEntity;
import ua.obbevik.data.room.entity.DishEntity;
import ua.obbevik.data.room.entity.IngredientEntity;
import ua.obbevik.data.room.entity.IngredientListEntity;
import ua.obbevik.data.room.entity.ModifierEntity;
import ua.obbevik.data.room.entity.ModifierListEntity;

/**
 * Bean representing dish`s category.
 */
public class Category{

    @SerializedName("priority")
    @Expose
    private int priority;
    /**
     * Children and parent arrive as lists of strings and are passed unchanged to the category
     * entity.
     */
    @SerializedName("children")
    @Expose
    private ArrayList<String> children;
    @SerializedName("parent")
    @Expose
    private ArrayList<String> parent;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Read from the JSON key background.
     */
    @SerializedName("background")
    @Expose
    private String imageBack;

    /**
     * Filled from the JSON key products.
     */
    @SerializedName("products")
    @Expose
    private List<Dish> dishes;

    public Category() {
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public ArrayList<String> getParent() {
        return parent;
    }

    public void setParent(ArrayList<String> parent) {
        this.parent = parent;
    }

    public ArrayList<String> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<String> children) {
        this.children = children;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getImageBack() {
        return imageBack;
    }

    public List<Dish> getDishes() {
        return dishes;
    }

    /**
     * getId() is unboxed for the comparison, so a null id throws here; true only for ids 28 and
     * 29.
     */
    private boolean isDessertOrBeverageFake(){
        return getId() == 28 || getId() == 29 ? true : false;
    }

    /**
     * Keeps dish order and any repeated ids.
     */
    private ArrayList<Integer> getDishesIds(List<Dish> dishes){
        ArrayList<Integer> ids = new ArrayList<>();
        for(Dish dish : dishes){
            ids.add(dish.getId());
        }
        return ids;
    }

    /**
     * The set merges an ingredient id that appears in several dishes into one entry; each dish's
     * ingredients list must be non-null.
     */
    private ArrayList<Integer> getIngredientsIds(List<Dish> dishes){
        Set<Integer> ids = new HashSet<>();
        for(Dish dish : dishes){
            for (Ingredient ingredient : dish.getIngredients()){
                ids.add(ingredient.getId());
            }
        }
        // The result's order follows the HashSet, not the order of the dishes.
        return new ArrayList<>(ids);
    }


    //Functions to mapping bean to entity objects

    /**
     * Getting out {@link CategoryEntity} from object {@link Category}
     */
    public CategoryEntity toDaoObject() {
        // Both id lists are built from dishes at call time.
        return new CategoryEntity(getId(), getIngredientsIds(dishes),
                getDishesIds(dishes), getName(), getImage(), getImageBack(),
                isDessertOrBeverageFake(), children, parent,getPriority());
    }

    public List<DishEntity> dishesToDaoObject() {
        List<DishEntity> list = new ArrayList<>();
        for (Dish d : getDishes()) {
            // Clears the favorite flag on each dish bean before mapping, so every stored dish row
            // starts out not favorite and the beans themselves are changed.
            d.setFlagFavorite(false);
            // Passes this category's id so each dish row points back to it.
            list.add(d.toDaoObject(getId()));
        }

        return list;
    }

    /**
     * Getting out all {@link IngredientListEntity} from object {@link Category}
     */
    public List<IngredientListEntity> ingredientsListToDaoObject() {
        // One join row per dish–ingredient pair, so an ingredient shared by two dishes gives two
        // rows.
        List<IngredientListEntity> list = new ArrayList<>();
        for (Dish d : getDishes()) {
            list.addAll(d.ingredientsListToDaoObject());
        }

        return list;
    }

    /**
     * Getting out all {@link IngredientEntity} from object {@link Category}
     */
    public List<IngredientEntity> ingredientsToDaoObject() {
        // Duplicates across dishes are removed only as far as IngredientEntity's equals and
        // hashCode treat them as equal.
        Set<IngredientEntity> set = new HashSet<>();
        for (Dish d : getDishes()) {
            set.addAll(d.ingredientsToDaoObject());
        }

        return new ArrayList<>(set);
    }

    /**
     * Getting out all {@link ModifierListEntity} from object {@link Category}
     */
    public List<ModifierListEntity> modifiersListToDaoObject() {
        // One join row per dish–modifier pair, with no merging.
        List<ModifierListEntity> list = new ArrayList<>();
        for (Dish d : getDishes()) {
            list.addAll(d.modifiersListToDaoObject());
        }

        return list;
    }

    /**
     * Getting out all {@link ModifierEntity} from object {@link Category}
     */
    public List<ModifierEntity> modifiersToDaoObject() {
        // Merges modifiers shared between dishes according to ModifierEntity's equals and
        // hashCode.
        Set<ModifierEntity> set = new HashSet<>();
        for (Dish d : getDishes()) {
            set.addAll(d.modifiersToDaoObject());
        }

        return new ArrayList<>(set);
    }
}
