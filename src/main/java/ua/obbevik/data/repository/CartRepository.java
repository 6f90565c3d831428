/*
 * Keeps the local cart in Room (dish rows keyed by dish and modifier, plus a table of included
 * items) and talks to the server for the remote cart, promocodes, payment data and arbitrary GET
 * calls. Local edits go through the DAOs. toPoJoCart then turns the rows into the list that
 * sendCart posts, and sendCart writes the server's additions back into the included-items table.
 * Each network method calls execute() synchronously, so it blocks the calling thread. Failed cart
 * and promocode calls are turned into ApiError by parseError and thrown.
 */
package ua.obbevik.data.repository;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import ua.obbevik.data.beans.ApiError;
import ua.obbevik.data.beans.Cart;
import ua.obbevik.data.beans.IncludedItem;
import ua.obbevik.data.beans.cart.Addition;
import ua.obbevik.data.beans.cart.CartResponce;
import ua.obbevik.data.beans.liqpay.LiqpayBeans;
import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.room.dao.CartItemDao;
import ua.obbevik.data.room.dao.IncludedItemsDao;
import ua.obbevik.data.room.dao.ModifierDao;
import ua.obbevik.data.room.entity.CartEntity;
import ua.obbevik.data.room.entity.IncludedItemEntity;
import ua.obbevik.data.room.entity.ModifierEntity;
import ua.obbevik.data.room.entity.custom.CartItemFull;
import ua.obbevik.data.room.entity.custom.DishSimple;
import ua.obbevik.data.source.network.ObbevikApi;

public class CartRepository {

    private ObbevikApi obbevikApi;
    private CartItemDao cartItemDao;
    private ModifierDao modifierDao;
    private IncludedItemsDao includedItemsDao;
    private ObbevikPreferences preferences;
    private okhttp3.OkHttpClient okHttpClient;

    @Inject
    public CartRepository(ObbevikApi obbevikApi,
                          CartItemDao cartItemDao,
                          ModifierDao modifierDao,
                          IncludedItemsDao includedItemsDao,
                          ObbevikPreferences preferences,
                          OkHttpClient okHttpClient) {

        this.obbevikApi = obbevikApi;
        this.cartItemDao = cartItemDao;
        this.modifierDao = modifierDao;
        this.includedItemsDao = includedItemsDao;
        this.preferences = preferences;
        this.okHttpClient = okHttpClient;
    }

    public List<ModifierEntity> getAllModifiers() {
        return modifierDao.getAll();
    }

    /**
     * Shortcut for the three-argument form with modifier id 0. The refreshed cart list it returns
     * is discarded.
     */
    public void updateDishInCart(int idDish, int count) {
        updateDishInCart(idDish, count, 0);
    }
    
    public void updateIncluded(int id, int count, String name) {
        includedItemsDao.insert(new IncludedItemEntity(id, count, name));
    }

    /**
     * Scans the whole cart loaded from the DAO and returns the first row whose dish id matches. If
     * a dish is stored under several modifiers, only one of those rows comes back. Null means the
     * dish is not in the cart.
     */
    public CartItemFull getCartItemById(int id) {
        for (CartItemFull cartItemFull: cartItemDao.getCart()) {
            if (cartItemFull.getDishId() == id) {
                return cartItemFull;
            }
        }
        return null;
    }

    /**
     * A count of 0 deletes the row for this dish and modifier, and any other count is handed to
     * insert as a new CartEntity. In both cases the cart is read again and returned. Example: (5,
     * 0, 2) removes dish 5 with modifier 2, while (5, 3, 2) stores a count of 3 for that pair.
     */
    public List<CartItemFull> updateDishInCart(int idDish, int count, int idModif) {
        if (count == 0) {
            cartItemDao.delete(idDish, idModif);
        } else {
            cartItemDao.insert(new CartEntity(idDish, count, idModif));
        }

        return cartItemDao.getCart();
    }

    /**
     * Every pair is written with modifier 0, so an entry whose count is 0 deletes that dish's
     * unmodified row. Example: {12→3, 7→0} sets dish 12 to 3 and removes dish 7.
     */
    public void updateAllDishInCart(SparseIntArray cardItems) {
        for (int i = 0; i < cardItems.size(); i++) {
            int key = cardItems.keyAt(i);
            updateDishInCart(key, cardItems.get(key));
        }
    }

    public LiveData<Integer> getCartSize() {
        return cartItemDao.size();
    }

    /**
     * SparseIntArray.append falls back to put when ids are not ascending, so the order of rows
     * does not matter. If the same dish id appears twice, the later count replaces the earlier one
     * instead of being added to it.
     */
    public SparseIntArray getAllDessertOrBeverageInCart() {
        SparseIntArray cardItems = new SparseIntArray();
        List<CartEntity> entities = cartItemDao.getAllDessertOrBeverage();

        for (CartEntity entity : entities) {
            cardItems.append(entity.getIdDish(), entity.getCount());
        }
        return cardItems;
    }

    public LiveData<Integer> getCountItem(int dishId, int idModif) {
        return cartItemDao.getCountItem(dishId, idModif);
    }

    public int getCountItemInt(int dishId, int idModif) {
        return cartItemDao.getCountItemInt(dishId, idModif);
    }

    public int getCountItemIntNoModifier(int dishId) {
        return cartItemDao.getCountItemIntNoModifier(dishId);
    }

    public List<CartItemFull> getAllDishesFromCard() {
        return cartItemDao.getCart();
    }

    public LiveData<List<CartItemFull>> getLiveCart() {

        return cartItemDao.getLiveCart();
    }

    public void clearAllDishes() {
        cartItemDao.deleteAll();
    }

    public void clearItemsIncluded() {
        includedItemsDao.setAllZero();
    }

    /**
     * Converts every stored CartEntity into the Cart shape that sendCart posts under "items". An
     * empty table gives an empty list.
     */
    public List<Cart> toPoJoCart() {
        final List<CartEntity> source = cartItemDao.getAll();
        final List<Cart> target = new ArrayList<>();

        for (CartEntity entity : source) {
            target.add(entity.toPoJo());
        }

        return target;
    }

    private List<IncludedItem> toPoJoIncluded() {
        final List<IncludedItemEntity> source = includedItemsDao.getAll();
        final List<IncludedItem> target = new ArrayList<>();

        for (IncludedItemEntity entity : source) {
            target.add(entity.toPoJo());
        }

        return target;
    }

    /**
     * The included items are sent as "additions" only while the preferences flag is set. Retrofit
     * gives a null body for an unsuccessful response, so in that case the write-back is skipped
     * and the error body is parsed instead.
     */
    public CartResponce sendCart(List<Cart> cartPojo) throws IOException, JSONException {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("items", cartPojo);

        if (preferences.isIncludedChecked()) {
            requestBody.put("additions", toPoJoIncluded());
        }

        final Response<CartResponce> response = obbevikApi.sendCart(requestBody).execute();
        if (response.body() != null) {
            // Each addition returned by the server is passed to update, keyed by its addition rule
            // id, with the server's count and name, so the local included items follow the
            // server's view.
            for (Addition addition: response.body().getAdditions()) {
                includedItemsDao.update(
                        new IncludedItemEntity(
                                addition.getAdditionRule().getId(),
                                addition.getCount(),
                                addition.getAdditionRule().getName()
                        ));
            }
        }
        // parseError returns an ApiError that is thrown here, so ApiError is a Throwable and
        // reaches the caller as the failure.
        if (!response.isSuccessful()) {
            throw parseError(response);
        }
        return response.body();
    }


    /**
     * Expects a JSON object with "title", "message" and a "data" array whose elements hold an int
     * "cause". Title and message are set first; a missing "data" array adds no ids. Any
     * JSONException is swallowed, leaving the fields not yet set unset on the returned ApiError.
     */
    private ApiError parseError(Response response) throws IOException {
        // string() reads and consumes the error body, so the body cannot be read a second time
        // after this call.
        String json = response.errorBody().string();
        ApiError apiError = new ApiError();
        try {
            JSONObject pulledUpObject = new JSONObject(json.trim());
            apiError.setTitle(pulledUpObject.getString("title"));
            apiError.setMessage(pulledUpObject.getString("message"));

            // optJSONArray gives null when "data" is missing or is not an array, and that case
            // leaves productIds empty.
            JSONArray dataArray = pulledUpObject.optJSONArray("data");
            List<Integer> productIds = new ArrayList<>();
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    productIds.add(dataArray.getJSONObject(i).getInt("cause"));
                }
            }

            apiError.setProductIds(productIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiError;
    }

    /**
     * Errors are not parsed here: an unsuccessful call gives a null body instead of an exception.
     */
    public LiqpayBeans getLiqpayData(int idOrder) throws IOException {
        return obbevikApi.getLiqpayData(idOrder).execute().body();
    }

    /**
     * Posts {"promocode": code} and returns the updated cart, or throws the parsed ApiError on a
     * non-2xx status.
     */
    public CartResponce acceptPromocode(String code) throws IOException, JSONException {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("promocode", code);

        final Response<CartResponce> response = obbevikApi.acceptPromocode(requestBody).execute();
        if (!response.isSuccessful()) {
            throw parseError(response);
        }

        return response.body();
    }

    public void updateItemsIncluded(List<DishSimple> items) {
        for (DishSimple item: items) {
            updateIncluded(item.getId(), item.getCount(), item.getTitle());
        }
    }

    public List<IncludedItemEntity> allItemsIncluded() {
        return includedItemsDao.getAll();
    }

    /**
     * Reads the cart held by the server, not the local Room rows. An HTTP error surfaces as the
     * thrown ApiError.
     */
    public CartResponce getCart() throws IOException {
        final Response<CartResponce> response = obbevikApi.getCart().execute();

        if (!response.isSuccessful()) {
            throw parseError(response);
        }
        return response.body();

    }

    public void clearDeliveryInfo() {
        preferences.setLastShopId(-1, true);
        preferences.setTypeDelivery(true);
        // The shop name is copied from the stored near-shop name, so it matches whatever that
        // preference held when this call was made.
        preferences.setLastShopName(preferences.getNearShopName());
    }

    public void clearCart() throws IOException {
        // The response is ignored: an HTTP error status passes silently, and only a transport
        // failure throws IOException.
        obbevikApi.clearCart().execute();
    }

    /**
     * Runs a blocking GET through the shared OkHttpClient and returns the raw response, which the
     * caller must close. An unparseable url makes the builder throw IllegalArgumentException
     * before any request is sent.
     */
    public okhttp3.Response doGetCall(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        return okHttpClient.newCall(request).execute();
    }
}
