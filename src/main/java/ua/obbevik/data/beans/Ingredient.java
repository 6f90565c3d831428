/*
 * Ingredient parsed from JSON with Gson that maps to two Room shapes. The no-argument toDaoObject
 * gives the ingredient row itself, and the overload taking a dish id gives the join row that links
 * the ingredient to that dish. Dish calls both for each of its ingredients.
 */
package ua.obbevik.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Random;

import ua.obbevik.data.room.entity.IngredientEntity;
import ua.obbevik.data.room.entity.IngredientListEntity;

public class Ingredient {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Builds a fixed array of image addresses and returns one of them, picked by a new Random on
     * each call.
     */
    private String getFakeImage() {
        String[] RANDOM = new String[]{
                "https://www.themediterraneandish.com/wp-content/uploads/2017/01/Shakshuka-Recipe-The-Mediterranean-Dish-100.jpg",
                "https://avirtualvegan.com/wp-content/uploads/2016/10/tofu-in-purgatory-2-731x1024.jpg",
                "https://www.washingtonian.com/wp-content/uploads/2018/01/MarcelsBD-2048x1720.jpg",
                "https://www.washingtonian.com/wp-content/uploads/2018/01/pancakeBD-994x1100.jpg",
                "https://www.washingtonian.com/wp-content/uploads/2018/01/lpverdeBD-994x1435.jpg",
                "https://www.washingtonian.com/wp-content/uploads/2018/01/IVYCITYSMOKEHOUSE_004-994x1663.jpg",
                "https://img.wonderhowto.com/img/original/60/06/63611871525913/0/636118715259136006.jpg",
                "https://www.lushusa.com/on/demandware.static/-/Sites-lushcosmetics-export/default/dw25f8cd26/images/ingredients/9696.jpg"
        };

        Random r = new Random();
        // nextInt(7) yields an index from 0 to 6 inclusive.
        return RANDOM[r.nextInt(7)];
    }

    /**
     * Join row pairing the given dish id with this ingredient's id.
     */
    public IngredientListEntity toDaoObject(int idDish) {
        return new IngredientListEntity(idDish, getId());
    }

    /**
     * Ingredient row carrying id, name and image as parsed.
     */
    public IngredientEntity toDaoObject() {
        return new IngredientEntity(getId(), getName(), getImage());
    }
}
