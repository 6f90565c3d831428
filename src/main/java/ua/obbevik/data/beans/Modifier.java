/*
 * Modifier parsed from JSON with Gson, mapped the same way as Ingredient. The overload taking a
 * dish id produces a dish–modifier join row, and the no-argument form produces the modifier row
 * itself. Dish calls both for each of its modifiers.
 */
package ua.obbevik.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Random;

import ua.obbevik.data.room.entity.ModifierEntity;
import ua.obbevik.data.room.entity.ModifierListEntity;

public class Modifier {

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
     * Returns an entry from a fixed array of image addresses, using a new Random on each call.
     */
    private String getFakeUriImage() {
        String[] RANDOM = new String[] {
                "https://www.themediterraneandish.com/wp-content/uploads/2017/01/Shakshuka-Recipe-The-Mediterranean-Dish-100.jpg",
                "https://avirtualvegan.com/wp-content/uploads/2016/10/tofu-in-purgatory-2-731x1024.jpg",
                "https://www.washingtonian.com/wp-content/uploads/2018/01/MarcelsBD-2048x1720.jpg"
        };

        Random r = new Random();
        // nextInt(2) yields index 0 or 1.
        return RANDOM[r.nextInt(2)];
    }

    public ModifierListEntity toDaoObject(int idDish) {
        return new ModifierListEntity(idDish, getId());
    }

    public ModifierEntity toDaoObject() {
        return new ModifierEntity(getId(), getName(),image);
    }
}
