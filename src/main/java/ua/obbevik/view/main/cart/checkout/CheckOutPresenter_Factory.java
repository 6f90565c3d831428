/*
 * Builds a checkout presenter by calling its constructor directly, without going through any
 * module. get() takes the memory repository, preferences and user repository from their providers
 * and hands them to newInstance in the order the constructor declares them. Because newInstance
 * always calls new, each get() returns a fresh presenter.
 */
package ua.obbevik.view.main.cart.checkout;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class CheckOutPresenter_Factory implements Factory<CheckOutPresenter> {
  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CheckOutPresenter_Factory(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckOutPresenter get() {
    return newInstance(
        checkOutMemoryRepositoryProvider.get(), obbevikPreferencesProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only stores the providers; creating the factory resolves no dependency.
   */
  public static CheckOutPresenter_Factory create(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckOutPresenter_Factory(
        checkOutMemoryRepositoryProvider, obbevikPreferencesProvider, userRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a presenter without
   * any providers.
   */
  public static CheckOutPresenter newInstance(
      CheckOutMemoryRepository checkOutMemoryRepository,
      ObbevikPreferences obbevikPreferences,
      UserRepository userRepository) {
    return new CheckOutPresenter(checkOutMemoryRepository, obbevikPreferences, userRepository);
  }
}
