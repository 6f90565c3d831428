/*
 * Builds a ProductRepository on demand by pulling an AppDatabase, an ObbevikApi and
 * ObbevikPreferences from their providers and passing them to DataModule.provideProductRepository.
 * Each get() asks every provider again, so whether instances are shared depends on how those
 * providers are scoped, not on this class. The static create and the constructor produce the same
 * factory. The static provideProductRepository holds the module call and the non-null check, so it
 * can also be used without a factory instance.
 */
package ua.obbevik.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.data.room.AppDatabase;
import ua.obbevik.data.source.network.ObbevikApi;

public final class DataModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final DataModule module;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ObbevikApi> obbevikApiProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  public DataModule_ProvideProductRepositoryFactory(DataModule module,
      Provider<AppDatabase> databaseProvider, Provider<ObbevikApi> obbevikApiProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.obbevikApiProvider = obbevikApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProductRepository get() {
    // Providers are read in the order database, API, preferences, which matches the parameter
    // order of provideProductRepository.
    return provideProductRepository(module, databaseProvider.get(), obbevikApiProvider.get(), preferencesProvider.get());
  }

  public static DataModule_ProvideProductRepositoryFactory create(DataModule module,
      Provider<AppDatabase> databaseProvider, Provider<ObbevikApi> obbevikApiProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    return new DataModule_ProvideProductRepositoryFactory(module, databaseProvider, obbevikApiProvider, preferencesProvider);
  }

  public static ProductRepository provideProductRepository(DataModule instance,
      AppDatabase database, ObbevikApi obbevikApi, ObbevikPreferences preferences) {
    // A null from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRepository(database, obbevikApi, preferences));
  }
}
