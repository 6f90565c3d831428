/*
 * Gathers string constants in one place so the code that uses these keys shares a single spelling.
 * The values mix camelCase, snake_case and words separated by spaces, so each must be used exactly
 * as written.
 */
package ua.obbevik.data.source.network;

/**
 * static final String constants are inlined into the code that reads them, so a changed value only
 * takes effect there after that code is recompiled.
 */
public class ApiKeyConstants {

    public static final String RESULT_PRICE = "resultPrice";
    public static final String PROMOCODE = "promocode";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String NAME = "name";
    public static final String STREET = "street";
    public static final String ROOM = "room";
    public static final String HOUSE = "house";
    public static final String ENTRANCE = "entrance";
    public static final String FLOOR = "floor";
    public static final String INTERCOM_CODE = "intercomCode";
    public static final String COMMENT = "comment";
    public static final String REFERRAL_CODE = "referralCode";
    public static final String ORDER = "order";
    /**
     * The constant is named CART but its value is items, so search for both when tracing where it
     * is used.
     */
    public static final String CART = "items";
    public static final String QUESTION = "question";
    public static final String SHOP = "shop";
    public static final String TOKEN = "token";
    public static final String RATING = "rating";
    public static final String EMAIL = "email";
    /**
     * This value contains a space, as IS_SALE and RATE_STARS_TYPE do. NEED_RATE and
     * SUBSCRIBE_TO_NEWS use underscores instead, and the two styles do not match each other.
     */
    public static final String IS_GUEST = "is guest";
    public static final String NEED_RATE = "need_rate";
    public static final String DELIVERY_RATING = "deliveryRating";
    public static final String REASONS = "reasons";
    public static final String SEX = "sex";
    public static final String BIRTHDAY = "birthday";
    public static final String CODE = "code";
    public static final String SUBSCRIBE_TO_NEWS = "subscribe_to_news";
    public static final String IS_SALE = "is sale";
    public static final String RATE_STARS_TYPE = "rate stars type";
    public static final String DELIVERY = "delivery";
    public static final String CITY = "city";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
}
