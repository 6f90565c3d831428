package ua.obbevik.domain.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of messages and the number of pages; pages stays null for the cached page.
 */
public class NotificationsData {

    @SerializedName("items")
    @Expose
    private List<NotificationMessage> items;
    @SerializedName("pages")
    @Expose
    private Integer pages;

    public List<NotificationMessage> getItems() {
        return items;
    }

    public void setItems(List<NotificationMessage> items) {
        this.items = items;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }
}
