/*
 * Declares the calls the app makes to the server for the client's account, shops, content, orders
 * and payments. Only the method signatures are declared here; an implementation does the network
 * work and fills the domain beans. Many calls return a bare int, while others return beans such as
 * FullUser or Profile, whose code fields carry the HTTP status. Boxed parameters and results, such
 * as Boolean and Integer, may be null, and callers must check them before unboxing.
 */
package ua.obbevik.domain.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import ua.obbevik.data.beans.DeliveryMethods;
import ua.obbevik.data.beans.PaymentMethods;
import ua.obbevik.domain.beans.CityBean;
import ua.obbevik.domain.beans.CommentItem;
import ua.obbevik.domain.beans.FaveShopBean;
import ua.obbevik.domain.beans.Finances;
import ua.obbevik.domain.beans.FullUser;
import ua.obbevik.domain.beans.GooglePayData;
import ua.obbevik.domain.beans.Image;
import ua.obbevik.domain.beans.LiqpayPaymentStatusData;
import ua.obbevik.domain.beans.NewsItem;
import ua.obbevik.domain.beans.NotificationsCount;
import ua.obbevik.domain.beans.NotificationsData;
import ua.obbevik.domain.beans.PrecheckoutResponse;
import ua.obbevik.domain.beans.Profile;
import ua.obbevik.domain.beans.Question;
import ua.obbevik.domain.beans.User;
import ua.obbevik.domain.beans.history.HistoryItem;

/**
 * The client's account, shops, content, orders and payments on the server. Every call blocks until
 * the server answers, so callers run it off the main thread.
 */
public interface UserRepository {
    int sendUserPhone(String phone);

    int sendUserPhoneChange(String phone);

    int resendUserPhone(String phone);

    /**
     * Takes the new number together with a one-time code; it is a separate call from
     * sendUserPhoneChange, which takes only the number.
     */
    int changePhone(String number, String otp);

    /**
     * Returns a FullUser holding the access token, the push token and the Client; refCode is
     * passed along with the phone and SMS code.
     */
    FullUser login(String phone, String smsCode, String refCode);

    int logout();

    int deleteAccount();

    Profile getProfile();

    int saveUserData(User user);

    int subscribeToNews(boolean enabled);

    /**
     * The result is an untyped Map, so callers must cast its keys and values themselves.
     */
    Map<?, ?> updateUserAddressData(String addressData, String houseData, double latitude, double longitude);

    void refreshToken(String token);

    void clearData();

    List<CityBean> getCities();

    /**
     * The flag is a boxed Boolean, so an implementation may receive null as well as true or false.
     */
    List<FaveShopBean> getShops(Boolean dependCity);

    FaveShopBean getShopById(int id);

    List<Question> getQuestions();

    int sendAppQuestion(String mail, String name, String comment, int questionId);

    int sendDynamicQuestion(String mail, String request, String name, int shopId, String comment, int id);

    List<Image> getActions();

    Finances getFinances();

    NotificationsCount getMessagesCount();

    /**
     * Pages are picked by number; the result's getPages can be null, so callers must check it
     * before comparing it with page.
     */
    NotificationsData getMessages(int page);

    boolean readMessage(int id);

    /**
     * Takes a page and a page size; a news entry is fetched alone by a String id through
     * loadNewById.
     */
    List<NewsItem> getNewsList(int page, int limit);

    NewsItem loadNewById(String id);

    /**
     * Returns a kotlin Pair of the history list and a boxed Integer, which may be null.
     */
    Pair<List<HistoryItem>, Integer> loadHistoryList(int page, int limit);

    HistoryItem loadHistoryById(String id);

    /**
     * Takes the order id as a String and the payment method, change amount and bonuses to use as
     * ints, and returns the resulting HistoryItem.
     */
    HistoryItem recheckoutOrder(String orderId, int paymentMethod, int changeFrom, int usedBonuses);

    int payOrder();

    int portmoneGooglePay();

    PrecheckoutResponse precheckoutSale();

    int sendLiqPayGoogle(String orderId, String payData);

    GooglePayData getGooglePayForOrder(String orderId);

    HistoryItem payOrderWithGooglePay(String orderId, String payData);

    LiqpayPaymentStatusData getOrderPaymentStatus(String orderId);

    /**
     * reasons must be an ArrayList, not just any List.
     */
    int rateUs(String orderId, int rating, int delivery, String comment, ArrayList<String> reasons);

    int sendComment(String comment);

    /**
     * Paged like the news list, by page number and page size.
     */
    List<CommentItem> getCommentsList(int page, int limit);

    void updatePaymentAndDelivery();

    List<DeliveryMethods> getMethods();

    DeliveryMethods getCourierDeliveryMethod();

    List<PaymentMethods> getPaymentMethods();
}
