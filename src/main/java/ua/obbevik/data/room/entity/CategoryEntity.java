/*
 * Holds one category record: its id, name, two image URI strings, a flag, parent and child lists
 * as strings, a priority, the ids of linked dishes and ingredients, and two state flags. The
 * Parceler-marked constructor fills ten fields. isEnabled and isSelected start false and change
 * only through their setters, which is why the Parcelable wrapper sets them after construction.
 * The list getters return the stored lists themselves, so callers that change them change the
 * entity.
 */
package ua.obbevik.data.room.entity;

import java.util.ArrayList;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * BEAN serialization makes Parceler work through the getters, the setters and the constructor
 * marked below.
 */
@Parcel(Parcel.Serialization.BEAN)
public class CategoryEntity {

    private int id;
    private String name;
    private String uriImage;
    private String uriImageBackground;
    private boolean flagDessertOrBeverage;
    /**
     * Related categories are kept as string lists, not ids; when parcelled, null stays distinct
     * from empty.
     */
    private ArrayList<String> children;
    private ArrayList<String> parent;
    private int priority;
    private ArrayList<Integer> dishesIdList;
    private ArrayList<Integer> ingredientsIdList;
    /**
     * Not a constructor argument; starts false until setEnabled is called.
     */
    private boolean isEnabled;
    private boolean isSelected;

    /**
     * The parameter order differs from the field order, and the Parcelable wrapper passes values
     * in this order, so the two must change together.
     */
    @ParcelConstructor
    public CategoryEntity(int id, ArrayList<Integer> ingredientsIdList, ArrayList<Integer> dishesIdList, String name, String uriImage,
                          String uriImageBackground, boolean flagDessertOrBeverage, ArrayList<String> children, ArrayList<String> parent, int priority) {
        this.id = id;
        this.name = name;
        this.uriImage = uriImage;
        this.uriImageBackground = uriImageBackground;
        this.flagDessertOrBeverage = flagDessertOrBeverage;
        this.children = children;
        this.parent = parent;
        this.priority = priority;
        this.dishesIdList = dishesIdList;
        this.ingredientsIdList = ingredientsIdList;
    }


    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<Integer> getIngredientsIdList() {
        return ingredientsIdList;
    }

    public void setIngredientsIdList(ArrayList<Integer> ingredientsIdList) {
        this.ingredientsIdList = ingredientsIdList;
    }

    public ArrayList<Integer> getDishesIdList() {
        return dishesIdList;
    }

    public void setDishesIdList(ArrayList<Integer> dishesIdList) {
        this.dishesIdList = dishesIdList;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUriImage() {
        return uriImage;
    }

    public String getUriImageBackground() {
        return uriImageBackground;
    }

    public boolean isFlagDessertOrBeverage() {
        return flagDessertOrBeverage;
    }

    /**
     * Leaves out the lists, the priority and the two state flags.
     */
    @Override
    public String toString() {
        return "CategoryEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", uriImage='" + uriImage + '\'' +
                ", uriImageBackground='" + uriImageBackground + '\'' +
                ", flagDessertOrBeverage=" + flagDessertOrBeverage +
                '}';
    }
}
