/*
 * Creates MainMapPresenter objects by calling their constructor directly with a user repository,
 * preferences and a check-out memory repository drawn from three stored providers. get resolves
 * the providers in constructor-argument order and hands the values to newInstance, while create is
 * a static shorthand for the constructor. Unlike the ShopsModule factory for the same type, no
 * module object is involved and no null check is made.
 */
package ua.obbevik.view.shop_map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class MainMapPresenter_Factory implements Factory<MainMapPresenter> {
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;
  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public MainMapPresenter_Factory(
      Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public MainMapPresenter get() {
    // Every get builds a brand-new presenter from whatever the providers return at that moment.
    return newInstance(
        repositoryProvider.get(),
        obbevikPreferencesProvider.get(),
        checkOutMemoryRepositoryProvider.get());
  }

  public static MainMapPresenter_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new MainMapPresenter_Factory(
        repositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider);
  }

  public static MainMapPresenter newInstance(
      UserRepository repository,
      ObbevikPreferences obbevikPreferences,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    // A constructor call cannot yield null, which is why this path has no not-null precondition.
    return new MainMapPresenter(repository, obbevikPreferences, checkOutMemoryRepository);
  }
}
