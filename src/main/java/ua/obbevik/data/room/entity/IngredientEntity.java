/*
 * Holds an ingredient's id, name, image string and enabled flag. equals and hashCode cover all
 * four fields, so calling setEnabled changes both. An instance stored in a hash-based set or map
 * and then toggled is no longer found under its new hash.
 */
package ua.obbevik.data.room.entity;

import java.util.Objects;

public class IngredientEntity {

    private int id;
    private String name;
    private String image;
    private boolean isEnabled;

    public IngredientEntity(int id, String name, String image, boolean isEnabled) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.isEnabled = isEnabled;
    }

    /**
     * Leaves isEnabled false.
     */
    public IngredientEntity(int id, String name, String image) {
        this(id, name, image, false);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Changes a field used by equals and hashCode.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison, so an instance of a subclass is never equal to a plain
        // IngredientEntity.
        if (o == null || getClass() != o.getClass()) return false;
        IngredientEntity that = (IngredientEntity) o;
        return id == that.id &&
                isEnabled == that.isEnabled &&
                Objects.equals(name, that.name) &&
                Objects.equals(image, that.image);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null name or image and boxes id and isEnabled.
        return Objects.hash(id, name, image, isEnabled);
    }

    @Override
    public String toString() {
        return "IngredientEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", isEnabled=" + isEnabled +
                '}';
    }
}
