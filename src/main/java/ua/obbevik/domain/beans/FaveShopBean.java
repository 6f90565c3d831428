/*
 * A plain holder for one shop's data, read and written only through its getters and setters, with
 * no checks or derived values. Writing it through Java serialization needs every non-null field's
 * runtime type to be serializable too. Image is, and the objects held in city, workTime and areas,
 * and the list itself, must be as well.
 */
package ua.obbevik.domain.beans;

import java.io.Serializable;
import java.util.List;

import ua.obbevik.data.beans.Area;

/**
 * A shop as the screens show it. Serializable so it can go into a bundle; areas are the corners
 * of its delivery zone, and phoneNumber may hold several numbers separated by commas.
 */
public class FaveShopBean implements Serializable {
    /**
     * Boxed, so null when no id has been set, unlike latitude and longitude below.
     */
    private Integer id;
    private String name;
    private String address;
    private String phoneNumber;
    private String imageSrc;
    /**
     * Latitude and longitude are primitive and default to 0.0 when never set, so an unset position
     * reads as 0, 0.
     */
    private double latitude;
    private double longitude;
    private CityBean city;
    private Image image;
    private WorkTime workTime;
    /**
     * Held as given; setAreas keeps the caller's list reference, so later changes to that list
     * show up here.
     */
    private List<Area> areas;
    /**
     * Both times are boxed Doubles, null when unknown; unboxing them into double without a check
     * throws NullPointerException.
     */
    private Double aproximalDeliveryTime;
    private Double aproximalPickUpTime;
    /**
     * Kept as a String, so any number formatting or parsing is left to the code that uses it.
     */
    private String discountPercentage;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public WorkTime getWorkTime() {
        return workTime;
    }

    public void setWorkTime(WorkTime workTime) {
        this.workTime = workTime;
    }

    public List<Area> getAreas() {
        return areas;
    }

    /**
     * Stores the reference without a copy; setting null leaves the shop with no areas.
     */
    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public Double getAproximalDeliveryTime() {
        return aproximalDeliveryTime;
    }

    public void setAproximalDeliveryTime(Double aproximalDeliveryTime) {
        this.aproximalDeliveryTime = aproximalDeliveryTime;
    }

    public Double getAproximalPickUpTime() {
        return aproximalPickUpTime;
    }

    public void setAproximalPickUpTime(Double aproximalPickUpTime) {
        this.aproximalPickUpTime = aproximalPickUpTime;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }
}
