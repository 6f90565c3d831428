/*
 * Builds a CartRepository on demand for dependency injection. The factory holds one provider for
 * each constructor argument: the API client, the three DAOs, the preferences and the OkHttpClient.
 * get() reads all six providers and passes the values to newInstance, which simply calls the
 * CartRepository constructor. Nothing is cached, so each get() creates a new repository, while
 * whether its dependencies are shared is decided by how the providers are scoped. The static
 * create is just another way to build the factory itself.
 */
package ua.obbevik.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.room.dao.CartItemDao;
import ua.obbevik.data.room.dao.IncludedItemsDao;
import ua.obbevik.data.room.dao.ModifierDao;
import ua.obbevik.data.source.network.ObbevikApi;

public final class CartRepository_Factory implements Factory<CartRepository> {
  private final Provider<ObbevikApi> obbevikApiProvider;

  private final Provider<CartItemDao> cartItemDaoProvider;

  private final Provider<ModifierDao> modifierDaoProvider;

  private final Provider<IncludedItemsDao> includedItemsDaoProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does not create any
   * dependency yet.
   */
  public CartRepository_Factory(Provider<ObbevikApi> obbevikApiProvider,
      Provider<CartItemDao> cartItemDaoProvider, Provider<ModifierDao> modifierDaoProvider,
      Provider<IncludedItemsDao> includedItemsDaoProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.obbevikApiProvider = obbevikApiProvider;
    this.cartItemDaoProvider = cartItemDaoProvider;
    this.modifierDaoProvider = modifierDaoProvider;
    this.includedItemsDaoProvider = includedItemsDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CartRepository get() {
    // Provider order here must match the constructor's parameter order. The three DAO types
    // differ, so a mix-up among them fails to compile instead of silently wiring the wrong DAO.
    return newInstance(obbevikApiProvider.get(), cartItemDaoProvider.get(), modifierDaoProvider.get(), includedItemsDaoProvider.get(), preferencesProvider.get(), okHttpClientProvider.get());
  }

  public static CartRepository_Factory create(Provider<ObbevikApi> obbevikApiProvider,
      Provider<CartItemDao> cartItemDaoProvider, Provider<ModifierDao> modifierDaoProvider,
      Provider<IncludedItemsDao> includedItemsDaoProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CartRepository_Factory(obbevikApiProvider, cartItemDaoProvider, modifierDaoProvider, includedItemsDaoProvider, preferencesProvider, okHttpClientProvider);
  }

  /**
   * Plain constructor call with no null check, unlike the module factories. Any argument passed
   * here reaches CartRepository unchanged.
   */
  public static CartRepository newInstance(ObbevikApi obbevikApi, CartItemDao cartItemDao,
      ModifierDao modifierDao, IncludedItemsDao includedItemsDao,
      ObbevikPreferences preferences, OkHttpClient okHttpClient) {
    return new CartRepository(obbevikApi, cartItemDao, modifierDao, includedItemsDao, preferences, okHttpClient);
  }
}
