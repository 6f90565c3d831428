/*
 * Dagger factory that builds a ProductRepository from nine providers, one for each constructor
 * argument. create stores the providers, get() takes one value from each provider and hands them
 * to newInstance, and newInstance calls the constructor directly. Whether repeated get() calls
 * share the same API, DAO and preference objects depends on how those providers are scoped.
 * newInstance can also be called on its own with ready-made dependencies, bypassing the providers.
 */
package ua.obbevik.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.room.dao.CartItemDao;
import ua.obbevik.data.room.dao.CategoryDao;
import ua.obbevik.data.room.dao.DishDao;
import ua.obbevik.data.room.dao.IngredientDao;
import ua.obbevik.data.room.dao.IngredientListDao;
import ua.obbevik.data.room.dao.ModifierDao;
import ua.obbevik.data.room.dao.ModifierListDao;
import ua.obbevik.data.source.network.ObbevikApi;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  /**
   * Providers are kept rather than their values, so nothing is resolved until get() is called.
   */
  private final Provider<ObbevikApi> obbevikApiProvider;

  private final Provider<IngredientDao> ingredientDaoProvider;

  private final Provider<IngredientListDao> ingredientListDaoProvider;

  private final Provider<ModifierDao> modifierDaoProvider;

  private final Provider<ModifierListDao> modifierListDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<DishDao> dishDaoProvider;

  private final Provider<CartItemDao> cartItemDaoProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  public ProductRepository_Factory(
      Provider<ObbevikApi> obbevikApiProvider,
      Provider<IngredientDao> ingredientDaoProvider,
      Provider<IngredientListDao> ingredientListDaoProvider,
      Provider<ModifierDao> modifierDaoProvider,
      Provider<ModifierListDao> modifierListDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<DishDao> dishDaoProvider,
      Provider<CartItemDao> cartItemDaoProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    this.obbevikApiProvider = obbevikApiProvider;
    this.ingredientDaoProvider = ingredientDaoProvider;
    this.ingredientListDaoProvider = ingredientListDaoProvider;
    this.modifierDaoProvider = modifierDaoProvider;
    this.modifierListDaoProvider = modifierListDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.dishDaoProvider = dishDaoProvider;
    this.cartItemDaoProvider = cartItemDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProductRepository get() {
    // Every call takes a value from each provider and builds a new ProductRepository, with
    // arguments in the same order as the constructor's parameters.
    return newInstance(obbevikApiProvider.get(), ingredientDaoProvider.get(), ingredientListDaoProvider.get(), modifierDaoProvider.get(), modifierListDaoProvider.get(), categoryDaoProvider.get(), dishDaoProvider.get(), cartItemDaoProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory.
   */
  public static ProductRepository_Factory create(
      Provider<ObbevikApi> obbevikApiProvider,
      Provider<IngredientDao> ingredientDaoProvider,
      Provider<IngredientListDao> ingredientListDaoProvider,
      Provider<ModifierDao> modifierDaoProvider,
      Provider<ModifierListDao> modifierListDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<DishDao> dishDaoProvider,
      Provider<CartItemDao> cartItemDaoProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    return new ProductRepository_Factory(obbevikApiProvider, ingredientDaoProvider, ingredientListDaoProvider, modifierDaoProvider, modifierListDaoProvider, categoryDaoProvider, dishDaoProvider, cartItemDaoProvider, preferencesProvider);
  }

  /**
   * Builds the repository straight from already-resolved dependencies, passing them through in
   * order.
   */
  public static ProductRepository newInstance(ObbevikApi obbevikApi,
      IngredientDao ingredientDao, IngredientListDao ingredientListDao, ModifierDao modifierDao,
      ModifierListDao modifierListDao, CategoryDao categoryDao, DishDao dishDao,
      CartItemDao cartItemDao, ObbevikPreferences preferences) {
    return new ProductRepository(obbevikApi, ingredientDao, ingredientListDao, modifierDao, modifierListDao, categoryDao, dishDao, cartItemDao, preferences);
  }
}
