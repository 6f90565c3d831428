/*
 * Shared constants: mostly string keys, plus int request codes, minute and hour bounds, map scale
 * values and fixed coordinates. As interface fields they are implicitly public, static and final,
 * and the primitive and String values are compile-time constants inlined into each class that uses
 * them, so changing one means rebuilding those classes.
 */
package ua.obbevik.data.consts;

public interface BundleConsts {

    /**
     * Pages count from 1 wherever FIRST_PAGE is used; COUNT_PAGES below is a String key, not a
     * number.
     */
    int FIRST_PAGE = 1;

    String COUNT_PAGES = "page_number";

    int NEW_ITEMS = 38;

    int PAGE_LIMIT = 10;

    String SIGNATURE = "signature";

    String HEADER = "header";

    String USERNAME = "username";

    /**
     * Russian-language text rather than an identifier key, as are SPICY, VEGAN, SALE and HIT, so
     * their exact text matters wherever they are compared or shown.
     */
    String NEW = "Новые";

    String INGREDIENTS = "ingredients";

    String SPICY = "Острые";

    String VEGAN = "Вегетарианские";

    String SALE = "Распродажа";

    int MAX_MINUTES = 45;

    int MIN_MINUTES = 0;

    int MIN_MINUTES_COURIER = 45;

    int MAX_HOUR = 24;

    int MIN_HOUR = 0;

    String PRODUCT = "product";

    String ID = "id";

    String ID_CATEGORY = "id_category";

    String HIT = "Хит";
    String ID_DISH = "id_dish";

    String ACTION = "action";

    String IS_SHOPS = "shops";

    String BUTTON = "button";

    int DEFAULT_SCALE = 14;

    int DEFAULT_SCALE_UKRAINE = 5;

    int MARKER_CAMERA_HEIGHT = 18;

    String ADDRESS = "address";

    String PHONE_WERE_CHANGED = "phone were changed";

    String DATA = "data";

    String NEW_STATE = "new_state";

    String MESSAGE = "message";

    String INVITED_BY = "invitedby";
    String OTP_EVENT = "otp event";

    String AUTHORIZATION_ERROR = "authorization error";

    String IS_FROM_MAP = "is_from_map";

    String IS_FROM_MAP_REQUEST_KEY = "IS_FROM_MAP_REQUEST_KEY";

    String ADDRESS_ENTITY = "address_entity";

    String ID_MODIFIER = "id_modifier";

    String PRODUCT_PROPERTIES = "productProperties";

    String SEARCHED_STRING = "searched_string";

    String POSITION = "position";

    String DISH_LIST = "dish_list";

    /**
     * Negative, so it stays apart from FIRST_PAGE, CASH_PAGE and every request code here, all of
     * which are zero or above.
     */
    int UNDEFINED = -1;

    String CATEGORY_LIST = "category_list";

    String COUNT = "count";

    int RC_CITY = 5;

    int RC_FILTER = 4;

    int ADDRESS_MAP_REQUEST = 2;

    int ADDRESS_EDIT_REQUEST = 3;

    int LOCATION_PERMISSIONS_REQUEST = 4;

    int RC_NOTIFICATIONS = 6;

    int RC_DETAILS = 7;

    String MIN_DELIVERY_KEY = "courier";

    String REVIEW_REPLY = "review_reply";

    String TYPE_PARAMETR = "type";

    String COMPLETED = "completed";

    String TYPE_CONST = "type const";

    String CATEGORY_URL = "category_url";

    String CATEGORY = "category";

    String SLIDER_POSITION = "slider position";
    String CURRENT_CITY = "current CITY";

    String ODESSA_CITY_CODE = "65000";
    int COURIER_OFFSET = 60;

    int SELF_DELIVERY_OFFSET = 15;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 fits in an int, but multiplying by 25 days gives
     * 2,160,000,000, past Integer.MAX_VALUE (2,147,483,647), so spans over 24 days need long
     * arithmetic.
     */
    int DAY_IN_MILLIS = 86400000;

    String PHONE_NUMBER = "phone number";
    int CASH_PAGE = 0;
    /**
     * The f suffix here and the (float) casts below all narrow to float, about seven significant
     * digits, so each coordinate is stored as the nearest float.
     */
    float LONGITUDE_UKRAINE = 32.182297f;
    float LATITUDE_UKRAINE = (float) 49.44323;
    float LONGITUDE_ODESSA = (float) 30.74137;
    float LATITUDE_ODESSA = (float) 46.47244;

    String NEWS_BODY = "news_body";
    String NEWS_PUBLISHED = "news_published";
    String NEWS_URL = "news_url";

    String NEWS_TITLE = "news_title";

    String NEWS_FLAG = "news_flag";

    String DISH_OBJECT = "dish_object";

    String KYIV_CITY_CODE = "68000";
    String BLACKSEASK_CITY_CODE = "68000";
    String ODESSA_CITY_ID = "ChIJQ0yGC4oxxkARbBfyjOKPnxI";


    String NEWS_PARAMETR = "news";
    String NEWS_UPDATE_SERVICE = "NewsUpdateService";
    String DEEPLINK_MENU = "obbevik";

    int MARKER_CAMERA_HEIGHT_SHOPS = 11;

    long PROGRESS_DURATION = 1500;
    String IS_REGISTRATION = "is registration";
    String IS_BACKPRESSED = "back_pressed";
    String IS_CHANGE_CITY = "is_change";
    String IN_TRANSIT = "in_transit";
    String IS_LOCALE_CHANGE = "is_local_change";
    String SHOW_RECENTLY_ADDRESS = "show recently address";
    String PROMOTE_CATEGORY = "promote categpry";
}
