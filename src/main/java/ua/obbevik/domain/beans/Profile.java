/*
 * A mutable holder for the client's profile, set and read only through getters and setters, with
 * no checks or derived values. Along with the flat address fields it keeps a city, a list of
 * address entities and a favourite shop. A new instance has code 0, sex 0 and isSubscribeToNews
 * false, and every object field is null.
 */
package ua.obbevik.domain.beans;

import java.util.List;

/**
 * The client's profile as the screens show it. code is the HTTP status of the request; the flat
 * address fields come from the actual address, and sex 0 is a man. sexInt keeps the raw value,
 * null when none is set.
 */
public class Profile {
    private int code;
    private String name;
    private String email;
    private String birthday;
    /**
     * Primitive, so a Profile whose sex was never set reads 0, the same value as a man.
     */
    private int sex;
    /**
     * A String kept next to the int sex, so it can be null where sex cannot.
     */
    private String sexInt;
    /**
     * Its setter is named setSubscribeToNews, following the JavaBean convention for a boolean
     * field named with an is prefix.
     */
    private boolean isSubscribeToNews;
    private String referralCode;
    /**
     * street through intercomCode are Strings, so a house or floor is not checked to be a number.
     */
    private String street;
    private String house;
    private String room;
    private String entrance;
    private String floor;
    private String intercomCode;
    /**
     * A full CityBean object, where Client keeps only an int cityId.
     */
    private CityBean city;
    /**
     * Holds the client's addresses as a list, apart from the single address spread over the flat
     * fields above; both are set separately and nothing keeps them in step.
     */
    private List<AddressEntity> addressEntities;
    /**
     * The FaveShopBean here is the same shop type the shop screens use, and it is null when none
     * is set.
     */
    private FaveShopBean faveShopBean;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexInt() {
        return sexInt;
    }

    public void setSexInt(String sexInt) {
        this.sexInt = sexInt;
    }

    public boolean isSubscribeToNews() {
        return isSubscribeToNews;
    }

    public void setSubscribeToNews(boolean subscribeToNews) {
        isSubscribeToNews = subscribeToNews;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getIntercomCode() {
        return intercomCode;
    }

    public void setIntercomCode(String intercomCode) {
        this.intercomCode = intercomCode;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public List<AddressEntity> getAddressEntities() {
        return addressEntities;
    }

    public void setAddressEntities(List<AddressEntity> addressEntities) {
        // Keeps the caller's list reference as is, without copying it.
        this.addressEntities = addressEntities;
    }

    public FaveShopBean getFaveShopBean() {
        return faveShopBean;
    }

    public void setFaveShopBean(FaveShopBean faveShopBean) {
        this.faveShopBean = faveShopBean;
    }
}
