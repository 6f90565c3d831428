/*
 * Produces a MainMapPresenter by delegating to a ShopsModule instance held by the factory, feeding
 * it a user repository, preferences and a check-out memory repository taken from three providers.
 * The constructor and create only store references, so nothing is resolved until get runs. get
 * resolves the three providers in that order and passes the values to the static
 * provideMapPresenter. That method calls the module and refuses a null result.
 */
package ua.obbevik.view.shop_map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class MainMapActivity_ShopsModule_ProvideMapPresenterFactory implements Factory<MainMapPresenter> {
  private final MainMapActivity.ShopsModule module;
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;
  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public MainMapActivity_ShopsModule_ProvideMapPresenterFactory(
      MainMapActivity.ShopsModule module,
      Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public MainMapPresenter get() {
    // No caching happens here: every get resolves all three providers anew and calls the module
    // method again, so repeated calls can yield distinct presenters.
    return provideMapPresenter(
        module,
        repositoryProvider.get(),
        obbevikPreferencesProvider.get(),
        checkOutMemoryRepositoryProvider.get());
  }

  public static MainMapActivity_ShopsModule_ProvideMapPresenterFactory create(
      MainMapActivity.ShopsModule module,
      Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new MainMapActivity_ShopsModule_ProvideMapPresenterFactory(
        module, repositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider);
  }

  public static MainMapPresenter provideMapPresenter(
      MainMapActivity.ShopsModule instance,
      UserRepository userRepository,
      ObbevikPreferences obbevikPreferences,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null presenter is stopped here rather than reaching the activity's setter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMapPresenter(userRepository, obbevikPreferences, checkOutMemoryRepository));
  }
}
