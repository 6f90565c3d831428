/*
 * Dagger factory for CartRepository: it keeps the module and providers for the database, API
 * client, preferences and OkHttp client, and each get() resolves them in that order before calling
 * the static helper. That helper forwards to DataModule.provideCartRepository and throws on a null
 * result.
 */
package ua.obbevik.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.room.AppDatabase;
import ua.obbevik.data.source.network.ObbevikApi;

public final class DataModule_ProvideCartRepositoryFactory implements Factory<CartRepository> {
  private final DataModule module;

  /**
   * Supplies the AppDatabase from which the module takes the cart, modifier and included-items
   * DAOs.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ObbevikApi> obbevikApiProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<OkHttpClient> okhttpClientProvider;

  public DataModule_ProvideCartRepositoryFactory(DataModule module,
      Provider<AppDatabase> databaseProvider, Provider<ObbevikApi> obbevikApiProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<OkHttpClient> okhttpClientProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.obbevikApiProvider = obbevikApiProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.okhttpClientProvider = okhttpClientProvider;
  }

  @Override
  public CartRepository get() {
    // No CartRepository is kept here, so each call resolves all four providers and runs the module
    // method again.
    return provideCartRepository(module, databaseProvider.get(), obbevikApiProvider.get(), obbevikPreferencesProvider.get(), okhttpClientProvider.get());
  }

  public static DataModule_ProvideCartRepositoryFactory create(DataModule module,
      Provider<AppDatabase> databaseProvider, Provider<ObbevikApi> obbevikApiProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<OkHttpClient> okhttpClientProvider) {
    return new DataModule_ProvideCartRepositoryFactory(module, databaseProvider, obbevikApiProvider, obbevikPreferencesProvider, okhttpClientProvider);
  }

  /**
   * Static entry that takes instances directly; its parameter order follows
   * DataModule.provideCartRepository.
   */
  public static CartRepository provideCartRepository(DataModule instance, AppDatabase database,
      ObbevikApi obbevikApi, ObbevikPreferences obbevikPreferences,
      OkHttpClient okhttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartRepository(database, obbevikApi, obbevikPreferences, okhttpClient));
  }
}
