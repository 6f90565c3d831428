/*
 * Generic listener through which an adapter reports an item and its selected state.
 */
package ua.obbevik.adapters;

public interface ItemSelectionCallback<T> {
    void onItemSelected(T t, boolean isSelected);
}
