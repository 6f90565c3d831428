/*
 * Declares the HTTP endpoints of the backend as a Retrofit interface. ObbevikApiImpl turns it into
 * a live client, whose Gson converter writes @Body objects and maps as JSON and parses replies
 * into the declared types. The calls cover phone sign-in, cart and checkout, Google Pay and LiqPay
 * payment of orders, paged content, messages, shops and catalog, and profile data. Each method
 * returns an unexecuted Call that the caller runs with execute or enqueue. A Call runs only once,
 * and clone gives a fresh copy for a retry.
 */
package ua.obbevik.data.source.network;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ua.obbevik.data.beans.Category;
import ua.obbevik.data.beans.DeliveryMethods;
import ua.obbevik.data.beans.Dish;
import ua.obbevik.data.beans.FaveShop;
import ua.obbevik.data.beans.Finances;
import ua.obbevik.data.beans.FullUser;
import ua.obbevik.data.beans.Image;
import ua.obbevik.data.beans.PaymentMethods;
import ua.obbevik.data.beans.Question;
import ua.obbevik.data.beans.cart.CartResponce;
import ua.obbevik.data.beans.check_out.CheckOut;
import ua.obbevik.data.beans.check_out.GooglePayRequestModel;
import ua.obbevik.data.beans.comments.CommentsResponse;
import ua.obbevik.data.beans.history.HistoryItem;
import ua.obbevik.data.beans.history.HistoryResponse;
import ua.obbevik.data.beans.history.RecheckoutRequestModel;
import ua.obbevik.data.beans.liqpay.LiqpayBeans;
import ua.obbevik.data.beans.news.NewsItem;
import ua.obbevik.data.beans.news.NewsResponce;
import ua.obbevik.data.beans.profile.City;
import ua.obbevik.data.beans.profile.LastKnownUserAddressData;
import ua.obbevik.data.beans.profile.Profile;
import ua.obbevik.domain.beans.GooglePayData;
import ua.obbevik.domain.beans.LiqpayPaymentStatusData;
import ua.obbevik.domain.beans.NotificationsCount;
import ua.obbevik.domain.beans.NotificationsData;
import ua.obbevik.domain.beans.PrecheckoutResponse;

public interface ObbevikApi {

    /**
     * Gson parses a raw Map reply into nested maps and lists, and every JSON number comes back as
     * a Double. Callers must convert a value before treating it as an int.
     */
    @POST("/api/v1/client/phone")
    Call<Map> sendPhoneChange(@Body Map<String ,String> phone);
    @PATCH("/api/v1/client/phone")
    Call<Map> changePhone(@Body Map<String ,String> phone);
    /**
     * A ResponseBody reply is handed back unparsed, and the caller must close it to release the
     * connection.
     */
    @POST("/api/v1/client/fcm_token")
    Call<ResponseBody> refreshToken(@Body Map<String ,String> token);
    @POST("/api/v1/code/create")
    Call<Map> sendPhone(@Body Map<String ,String> phone);
    @POST("/api/v1/code/resend")
    Call<Map> resendPhone(@Body Map<String ,String> phone);
    @POST("/api/v1/login")
    Call<FullUser> login(@Body Map<String,String> loginData);

    @POST("/api/v1/client/reviews")
    Call<Map> sendComment(@Body Map<String,String> comment);

    /**
     * A Void reply carries only the HTTP status, and any body is discarded.
     */
    @POST("/api/v1/client/logout")
    Call<Void> logout();
    @DELETE("/api/v1/client/profile")
    Call<Void> deleteAccount();
    @POST("/api/v1/service/feedback/app")
    Call<Map> sendAppQuestion(@Body Map<String ,Object> questionAndImages);
    /**
     * Posts to the same URL as payOrderWithGooglePay. The two differ only in the type the reply is
     * parsed into.
     */
    @POST("/api/v1/client/orders/{orderId}/payment/liqpay/google_pay")
    Call<Map> sendLiqpayGooglePayOrder(@Path("orderId") String orderId, @Body GooglePayRequestModel model);

    @POST("/api/v1/client/orders/portmone/google_pay")
    Call<Map> sendPortmoneGooglePayOrder(@Body CheckOut order);

    @POST("/api/v1/client/cart/add")
    Call<CartResponce> sendCart(@Body Map<String ,Object> drinks);
    @POST("/api/v1/client/cart/reset")
    Call<Map> clearCart();
    @POST("/api/v1/client/cart/checkout")
    Call<Map> checkout(@Body CheckOut order);

    /**
     * This path has no leading slash, so Retrofit resolves it against the path of the base URL.
     * The other paths start from the host root, so the two forms give the same URL only when the
     * base URL has no path.
     */
    @POST("api/v1/client/cart/precheckout")
    Call<PrecheckoutResponse> precheckout(@Body CheckOut order);

    @POST("/api/v1/client/orders/{orderId}/payment/liqpay/google_pay")
    Call<ua.obbevik.domain.beans.history.HistoryItem> payOrderWithGooglePay(@Path("orderId") String orderId, @Body GooglePayRequestModel model);

    @GET("/api/v1/client/orders/{orderId}/payment/liqpay/google_pay/credentials")
    Call<GooglePayData> getGooglePayDataForOrder(@Path("orderId") String orderId);

    @GET("/api/v1/shops/{id}")
    Call<FaveShop> getShopById(@Path("id") int id);

    @POST("/api/v1/client/cart/promocode")
    Call<CartResponce> acceptPromocode(@Body Map<String ,Object> promocode);
    @GET("/api/v1/client/finance")
    Call<Finances> getFinances();
    @GET("/api/v1/client/favorites")
    Call<List<Dish>> getFavorites();
    @POST("/api/v1/client/favorites/{id}")
    Call<Map> addFavorite(@Path("id") int id);
    @DELETE("/api/v1/client/favorites/{id}")
    Call<Map> removeFavorite(@Path("id") int id);
    @GET("/api/v1/client/cart")
    Call<CartResponce> getCart();
    @GET("/api/v1/service/images")
    Call<List<Image>> getActions();
    @GET("/api/v1/client/profile")
    Call<Profile> getProfile();
    /**
     * This and getNewsList, loadHistoryList and getMessages send page and limit as query
     * parameters on every request.
     */
    @GET("/api/v1/content/reviews")
    Call<CommentsResponse> getCommentsList(@Query("page") int page, @Query("limit") int limit);
    @GET("/api/v1/content/news")
    Call<NewsResponce> getNewsList(@Query("page") int page, @Query("limit") int limit);
    @GET("/api/v1/content/news/{id}")
    Call<NewsItem> loadNewById(@Path("id") String id);
    /**
     * Takes the order id as an int, while getLiqpayOrderPaymentStatus and the Google Pay calls
     * take a String for the same path segment.
     */
    @GET("/api/v1/client/orders/{orderId}/payment/liqpay/payment_params")
    Call<LiqpayBeans> getLiqpayData(@Path("orderId") int orderId);
    @GET("/api/v1/client/orders/{orderId}/status")
    Call<LiqpayPaymentStatusData> getLiqpayOrderPaymentStatus(@Path("orderId") String orderId);
    @GET("/api/v1/client/orders")
    Call<HistoryResponse> loadHistoryList(@Query("page") int page, @Query("limit") int limit);
    @GET("/api/v1/client/orders/{order}")
    Call<HistoryItem> loadHistoryById (@Path("order") String order);
    @POST("/api/v1/client/orders/{orderId}/recheckout")
    Call<HistoryItem> recheckoutOrder (@Path("orderId") String orderId, @Body RecheckoutRequestModel model);

    @GET("/api/v1/client/orders/{order}/status")
    Call<Map> getOrderStatusData (@Path("order") String order);

    @GET("/api/v1/client/messages/counts")
    Call<NotificationsCount> getMessagesCount();
    @GET("/api/v1/client/messages")
    Call<NotificationsData> getMessages(@Query("page") int page, @Query("limit") int limit);
    /**
     * This PATCH sends no body: the id in the path alone names the message to mark as read.
     */
    @PATCH("/api/v1/client/messages/{id}/read")
    Call<Void> readMessage (@Path("id") int id);
    @GET("/api/v1/service/questions")
    Call<List<Question>> getQuestions();
    @POST("/api/v1/service/feedback")
    Call<Map> sendDynamicQuestion(@Body Map<String ,Object> answer);

    @GET("/api/v1/shops")
    Call<List<FaveShop>> getShops(@Query("depend_city") String shopPrioritySign);

    @GET("/api/v1/catalog/products/{id}/suggested")
    Call<List<Dish>> getSuggestedProducts (@Path("id") Integer dishId);

    @GET("/api/v1/catalog/products/accompanying")
    Call<List<Dish>> getAccompanionProducts ();

    @GET("/api/v1/catalog/categories/products")
    Call<List<Category>> getAll();

    /**
     * The typed body is sent under its Gson field names, so renaming a field in
     * LastKnownUserAddressData changes the JSON that is sent.
     */
    @PATCH("/api/v1/client/address")
    Call<Map> updateUserAddressData(@Body LastKnownUserAddressData lastKnownAddressData);

    @GET("/api/v1/content/payment_methods")
    Call<List<PaymentMethods>> getPaymentMethods();

    @GET("/api/v1/content/delivery_methods")
    Call<List<DeliveryMethods>> getDeliveryMethods();

    @PATCH("/api/v1/client/profile")
    Call<Map> saveUserData(@Body Map<String, Object> dataMap);

    @POST("/api/v1/client/order/rate")
    Call<Map> rateUs(@Body Map<String, Object> dataMap);

    @GET("/api/v1/service/cities")
    Call<List<City>> getCities();
}
