/*
 * Creates HomePresenter objects by calling its constructor directly with a UserRepository,
 * ObbevikPreferences and a ProductRepository read from providers. Unlike HomeModule's factory,
 * newInstance applies no null check, since a constructor cannot return null.
 */
package ua.obbevik.view.main.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<ProductRepository> productRepoProvider;

  public HomePresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<ProductRepository> productRepoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.productRepoProvider = productRepoProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call builds a separate presenter from freshly queried providers, in
    // constructor-parameter order.
    return newInstance(userRepositoryProvider.get(), obbevikPreferencesProvider.get(), productRepoProvider.get());
  }

  public static HomePresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<ProductRepository> productRepoProvider) {
    return new HomePresenter_Factory(userRepositoryProvider, obbevikPreferencesProvider, productRepoProvider);
  }

  public static HomePresenter newInstance(UserRepository userRepository,
      ObbevikPreferences obbevikPreferences, ProductRepository productRepo) {
    // Argument order must follow HomePresenter's constructor: user repository, preferences, then
    // product repository.
    return new HomePresenter(userRepository, obbevikPreferences, productRepo);
  }
}
