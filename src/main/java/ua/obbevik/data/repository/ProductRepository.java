/*
 * Keeps the local Room menu tables in step with ObbevikApi and serves them back to callers.
 * updateAllData drives the sync: one blocking getAll call returns categories with nested dishes,
 * ingredients and modifiers, and the private update helpers flatten these and write them table by
 * table. Each helper replaces its table only when it has something to write. On a city change the
 * cart is rebuilt against the new dish list, and for a signed-in user favorite dishes are fetched
 * and inserted last. Favorite toggles go to the server first and are then mirrored in the dish
 * table, while most other methods read straight through the DAOs.
 */
package ua.obbevik.data.repository;

import androidx.lifecycle.LiveData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import ua.obbevik.data.beans.Category;
import ua.obbevik.data.beans.Dish;
import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.room.dao.CartItemDao;
import ua.obbevik.data.room.dao.CategoryDao;
import ua.obbevik.data.room.dao.DishDao;
import ua.obbevik.data.room.dao.IngredientDao;
import ua.obbevik.data.room.dao.IngredientListDao;
import ua.obbevik.data.room.dao.ModifierDao;
import ua.obbevik.data.room.dao.ModifierListDao;
import ua.obbevik.data.room.entity.CartEntity;
import ua.obbevik.data.room.entity.CategoryEntity;
import ua.obbevik.data.room.entity.DishEntity;
import ua.obbevik.data.room.entity.IngredientEntity;
import ua.obbevik.data.room.entity.IngredientListEntity;
import ua.obbevik.data.room.entity.ModifierEntity;
import ua.obbevik.data.room.entity.ModifierListEntity;
import ua.obbevik.data.room.entity.custom.DishSimple;
import ua.obbevik.data.source.network.ObbevikApi;
import ua.obbevik.tools.AppContants;

/**
 * Single place where menu data from ObbevikApi is written into the Room tables and read back.
 * The network calls here block until the response arrives, so callers must run them off the main
 * thread.
 */
public class ProductRepository {

    /**
     * All collaborators arrive through the injected constructor and no method of this class
     * reassigns them.
     */
    private ObbevikApi obbevikApi;
    private IngredientDao ingredientDao;
    private IngredientListDao ingredientListDao;
    private ModifierDao modifierDao;
    private ModifierListDao modifierListDao;
    private CategoryDao categoryDao;
    private DishDao dishDao;
    private CartItemDao cartItemDao;
    private ObbevikPreferences preferences;

    /**
     * Dagger builds instances through ProductRepository_Factory, which passes one value from each
     * of its providers into this constructor.
     */
    @Inject
    public ProductRepository(ObbevikApi obbevikApi, IngredientDao ingredientDao,
                             IngredientListDao ingredientListDao, ModifierDao modifierDao, ModifierListDao modifierListDao,
                             CategoryDao categoryDao, DishDao dishDao, CartItemDao cartItemDao, ObbevikPreferences preferences) {
        this.obbevikApi = obbevikApi;
        this.ingredientDao = ingredientDao;
        this.ingredientListDao = ingredientListDao;
        this.modifierDao = modifierDao;
        this.modifierListDao = modifierListDao;
        this.categoryDao = categoryDao;
        this.dishDao = dishDao;
        this.cartItemDao = cartItemDao;
        this.preferences = preferences;
    }

    /**
     * The server call runs first, so an IOException from it leaves the local flag untouched. On a
     * non-success response sendFavorite skips its local write, but the check below still sets the
     * flag, so the dish table shows the requested state whenever the call itself completes.
     */
    public void changeStatusFavoriteProduct(int id, boolean flagFavorite) throws IOException {
        sendFavorite(id, flagFavorite);
        if (dishDao.isFavorite(id) != flagFavorite) {
            dishDao.updateFavorite(id, flagFavorite);
        }
    }

    public List<IngredientEntity> getAllIngredients() {
        return ingredientDao.getAll();
    }

    public LiveData<List<IngredientEntity>> getIngredientsByIdCategory(int idCategory) {
        return ingredientDao.getByIdCategory(idCategory);
    }

    public List<IngredientEntity> getIngredientsListByCatId(int id) {
        return ingredientDao.getListByIdCategory(id);
    }

    public List<IngredientEntity> getIngredientsListByIdCategory(List<Integer> categoryList) {
        return ingredientDao.getListByIdCategory(categoryList);
    }

    public List<IngredientEntity> getIngredientsListByOwnsIds(List<Integer> ingredientIdList) {
        return ingredientDao.getListByOwnsIds(ingredientIdList);
    }

    public LiveData<List<IngredientEntity>> getIngredientsByIdDish(int idDish) {
        return ingredientDao.getByIdDish(idDish);
    }

    public LiveData<List<ModifierEntity>> getModifiersByIdDish(int idDish) {
        return modifierDao.getByIdDish(idDish);
    }

    public CategoryEntity getCategoryById(int id) {
        return categoryDao.getCategoryById(id);
    }

    public LiveData<List<CategoryEntity>> getAllCategories() {
        return categoryDao.getAll();
    }

    public LiveData<List<DishEntity>> getDishes(int categoryId) {
        return dishDao.get(categoryId);
    }

    public LiveData<DishEntity> getDish(int dishId) {
        return dishDao.getOne(dishId);
    }

    /**
     * Blocking network read whose errors from execute reach the caller. A null body yields an
     * empty list. A dish whose category is null is dropped, because the category id is needed to
     * build the entity; three dishes with one uncategorized give two entities.
     */
    public List<DishEntity> getFavoriteDishes() throws Exception {
        List<Dish> dishes = obbevikApi.getFavorites().execute().body();
        List<ua.obbevik.data.room.entity.DishEntity> result = new ArrayList<>();
        if (dishes != null) {
            for (Dish dish : dishes) {
                ua.obbevik.data.beans.Category category = dish.getCategory();
                if (category != null) {
                    result.add(dish.toDaoObject(category.getId()));
                }
            }
        }
        return result;
    }

    public LiveData<List<DishSimple>> getDessertOrBeverageAll() {
        return dishDao.getDessertOrBeverageAll();
    }

    /**
     * Replaces the table by deleting every row and then inserting the given list, so categories
     * absent from the list disappear.
     */
    public void updateAllCategories(List<CategoryEntity> categories) {
        categoryDao.deleteAll();
        categoryDao.insertAll(categories);
    }

    public void updateAllDishes(List<DishEntity> dishEntities) {
        dishDao.deleteAll();
        dishDao.insertAll(dishEntities);
    }

    /**
     * Unlike the other updateAll methods, this one calls no deleteAll before inserting.
     */
    public void updateAllIngredients(List<IngredientEntity> ingredientEntities) {

        ingredientDao.insertAll(ingredientEntities);
    }

    public void updateAllIngredientsList(List<IngredientListEntity> ingredients) {
        ingredientListDao.deleteAll();
        ingredientListDao.insertAll(ingredients);
    }

    public void updateAllModifiers(List<ModifierEntity> modifierEntities) {
        modifierDao.deleteAll();
        modifierDao.insertAll(modifierEntities);
    }

    public void updateAllModifiersList(List<ModifierListEntity> modifiers) {
        modifierListDao.deleteAll();
        modifierListDao.insertAll(modifiers);
    }

    /**
     * The local flag changes only when Retrofit reports a 2xx response, and only when it differs
     * from the stored one, which saves a redundant write.
     */
    public void sendFavorite(int id, boolean flagFavorite) throws IOException {
        Response response;
        if (flagFavorite) {
            response = obbevikApi.addFavorite(id).execute();
        } else {
            response = obbevikApi.removeFavorite(id).execute();
        }
        if (response.isSuccessful()) {
            if (dishDao.isFavorite(id) != flagFavorite) {
                dishDao.updateFavorite(id, flagFavorite);
            }
        }
    }

    public void updateAllData( boolean isChangeCity) throws IOException {
        // A null body, as Retrofit returns for a non-2xx response, skips every update below, so
        // all tables keep their previous rows.
        List<Category> categories = obbevikApi.getAll().execute().body();
        if (categories != null) {
            // Categories are written first and the dish list is built before the cart is rebuilt,
            // because updateDishes matches cart items against that freshly built list.
            updateCategories(categories);
            updateDishes(categories, isChangeCity);
            updateIngredientsList(categories);
            updateIngredients(categories);
            updateModifiersList(categories);
            updateModifiers(categories);
            // Favorites are fetched only when a non-empty current user id is stored. They are
            // inserted after updateDishes has refreshed the dish table. Any failure while fetching
            // or inserting is swallowed, so the menu sync still returns normally.
            if (preferences.getCurrentUserId() != null && !preferences.getCurrentUserId().isEmpty()) {
                try {
                    List<DishEntity> favoriteDishes = getFavoriteDishes();
                    dishDao.insertAll(favoriteDishes);

                } catch (Exception ignored) {
                }
            }
        }
    }

    public List<Dish> getSuggestedProducts(Integer selectedProductId) throws IOException {
        return obbevikApi.getSuggestedProducts(selectedProductId).execute().body();
    }

    public List<Dish> getAccompanionProducts() throws IOException {
        return obbevikApi.getAccompanionProducts().execute().body();
    }

    /**
     * Returns the dishes whose type equals the fixed value passed to getAllByType.
     */
    public List<DishEntity> dishesByNew() {
        return dishDao.getAllByType("Новые");
    }

    public List<DishEntity> dishesByIdList(ArrayList<Integer> id) {
        return dishDao.getListByList(id);
    }

    public List<DishEntity> getDishesListByOwnIds(List<Integer> ids) {
        return dishDao.getListByOwnIds(ids);
    }

    /**
     * An empty source list produces no entities, so the category table is left as it was instead
     * of being cleared.
     */
    public void updateCategories(List<Category> origin) {
        List<CategoryEntity> categories = new ArrayList<>();
        for (Category category : origin) {
            categories.add(category.toDaoObject());
        }
        if (!categories.isEmpty()) {
            updateAllCategories(categories);
        }
    }

    /**
     * Only HTTP 200 counts as success. Any other code, including other 2xx codes, throws with the
     * error body text, or with the code when there is no error body. A missing status key yields
     * an empty string, and a status that is not a string fails the cast.
     */
    public String getOrderStatusData(String orderId) throws IOException {
        Response<Map> response = obbevikApi.getOrderStatusData(orderId).execute();
        if (response.code() == AppContants.CODE_SUCCES) {
            Map responseData = response.body();
            if (responseData != null && responseData.containsKey("status")) {
                return (String)responseData.get("status");
            } else {
                return "";
            }
        } else {
            throw new IOException(response.errorBody() != null
                    ? response.errorBody().string() : String.valueOf(response.code()));
        }
    }

    /**
     * Categories with a null dish list contribute nothing; when no category has dishes, the dish
     * table is not replaced.
     */
    private void updateDishes(List<Category> origin, boolean isChangeCity) {
        List<DishEntity> dishes = new ArrayList<>();
        for (Category category : origin) {
            if (category.getDishes() != null) {
                dishes.addAll(category.dishesToDaoObject());
            }
        }
        if (!dishes.isEmpty()) {
            updateAllDishes(dishes);
        }

        // After a city change keep only those cart items whose dishes are in the new menu
        if (isChangeCity) {
            // The cart is read into memory before the table is cleared, because the rebuild below
            // copies from this snapshot.
            List<CartEntity> cart = cartItemDao.getAll();
            cartItemDao.deleteAll();
            // Sets the stored last shop id to -1 whenever the city changes, whether or not any
            // cart item survives.
            preferences.setLastShopId(-1, true);
            // Each old item is re-inserted with its count and modifier id only if its dish id is
            // in the new list. With a cart holding dishes 5 and 9 and a new menu containing only
            // 5, just dish 5 is kept. A dish id listed under two categories matches twice, so
            // insert is called twice for that item. An empty dish list leaves the cart empty.
            for (CartEntity cartEntity : cart) {
                for (DishEntity dishEntity : dishes) {
                    if (cartEntity.getIdDish() == dishEntity.getId()) {
                        cartItemDao.insert(new CartEntity(dishEntity.getId(), cartEntity.getCount(), cartEntity.getIdModifier()));
                    }
                }
            }
        }
    }

    /**
     * Flattens each category's ingredient-list entries and replaces the table only when the result
     * is non-empty; the three helpers below follow the same pattern for ingredients, modifier
     * lists and modifiers.
     */
    private void updateIngredientsList(List<Category> origin) {
        List<IngredientListEntity> ingredients = new ArrayList<>();
        for (Category category : origin) {
            ingredients.addAll(category.ingredientsListToDaoObject());
        }
        if (!ingredients.isEmpty()) {
            updateAllIngredientsList(ingredients);
        }
    }

    /**
     * Goes through updateAllIngredients, so the existing ingredient rows are not deleted before
     * the insert.
     */
    private void updateIngredients(List<Category> origin) {
        List<IngredientEntity> ingredients = new ArrayList<>();
        for (Category category : origin) {
            ingredients.addAll(category.ingredientsToDaoObject());
        }
        if (!ingredients.isEmpty()) {
            updateAllIngredients(ingredients);
        }
    }

    private void updateModifiersList(List<Category> origin) {
        List<ModifierListEntity> modifiers = new ArrayList<>();
        for (Category category : origin) {
            modifiers.addAll(category.modifiersListToDaoObject());
        }
        if (!modifiers.isEmpty()) {
            updateAllModifiersList(modifiers);
        }
    }

    private void updateModifiers(List<Category> origin) {
        List<ModifierEntity> modifiers = new ArrayList<>();
        for (Category category : origin) {
            modifiers.addAll(category.modifiersToDaoObject());
        }
        if (!modifiers.isEmpty()) {
            updateAllModifiers(modifiers);
        }
    }

    /**
     * Applies the same status to every ingredient and every category through each DAO's resetAll.
     */
    public void resetIngridientsFilter(boolean status) {
        ingredientDao.resetAll(status);
        categoryDao.resetAll(status);
    }

    public void clearDishes() {
        dishDao.deleteAll();
    }

    /**
     * Overload taking a single id, which goes to dishDao.getList rather than the list query used
     * by the overload above.
     */
    public List<DishEntity> getDishesListByOwnIds(int parseInt) {
        return dishDao.getList(parseInt);
    }

    /**
     * Inserts without deleting first, so categories already stored and missing from data stay in
     * the table.
     */
    public void updateAllCategoriesNoDelete(List<CategoryEntity> data) {
        categoryDao.insertAll(data);
    }

    public List<ModifierEntity> getModifiersListByIdDish(int dishId) {
        return modifierDao.getListByIdDish(dishId);
    }

    public DishEntity getDishById(int productId) {
        return dishDao.getDishById(productId);
    }
}
