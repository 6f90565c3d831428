/*
 * Builds a UserRepository on demand from three providers: the API client, the
 * CheckOutMemoryRepository and the AppDatabase. On each get() all three are read afresh and handed
 * to DataModule.provideUserRepository. The static provideUserRepository wraps that call with a
 * non-null check and can be used directly by code that already holds the dependencies. The static
 * create and the constructor differ only in style, and neither stores anything beyond the module
 * and the providers.
 */
package ua.obbevik.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.room.AppDatabase;
import ua.obbevik.data.source.network.ObbevikApi;
import ua.obbevik.domain.repository.UserRepository;

public final class DataModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final DataModule module;

  private final Provider<ObbevikApi> obbevikApiProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<AppDatabase> databaseProvider;

  public DataModule_ProvideUserRepositoryFactory(DataModule module,
      Provider<ObbevikApi> obbevikApiProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.obbevikApiProvider = obbevikApiProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments are passed as API, checkout repository, database, the same order the module method
    // declares. Reordering the providers here would not compile, because each one has a different
    // type.
    return provideUserRepository(module, obbevikApiProvider.get(), checkOutMemoryRepositoryProvider.get(), databaseProvider.get());
  }

  public static DataModule_ProvideUserRepositoryFactory create(DataModule module,
      Provider<ObbevikApi> obbevikApiProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<AppDatabase> databaseProvider) {
    return new DataModule_ProvideUserRepositoryFactory(module, obbevikApiProvider, checkOutMemoryRepositoryProvider, databaseProvider);
  }

  public static UserRepository provideUserRepository(DataModule instance, ObbevikApi obbevikApi,
      CheckOutMemoryRepository checkOutMemoryRepository, AppDatabase database) {
    // Throws instead of returning null if the module method produces no repository.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(obbevikApi, checkOutMemoryRepository, database));
  }
}
