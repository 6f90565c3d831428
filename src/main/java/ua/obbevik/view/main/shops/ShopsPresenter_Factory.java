/*
 * Dagger factory that constructs a ShopsPresenter directly through its constructor, without a
 * module, using a UserRepository, ObbevikPreferences and a CheckOutMemoryRepository. create()
 * wraps the three providers, and get() reads all three and hands them to the static newInstance,
 * which calls the constructor.
 */
package ua.obbevik.view.main.shops;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class ShopsPresenter_Factory implements Factory<ShopsPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public ShopsPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public ShopsPresenter get() {
    // No caching happens here: every get() reads all three providers and returns a newly built
    // presenter.
    return newInstance(
        userRepositoryProvider.get(),
        obbevikPreferencesProvider.get(),
        checkOutMemoryRepositoryProvider.get());
  }

  public static ShopsPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new ShopsPresenter_Factory(
        userRepositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider);
  }

  /**
   * Parameter order mirrors the ShopsPresenter constructor. A constructor can never return null,
   * so unlike the module factory's providePresenter, no null check is needed here.
   */
  public static ShopsPresenter newInstance(
      UserRepository userRepository,
      ObbevikPreferences obbevikPreferences,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    return new ShopsPresenter(
        userRepository, obbevikPreferences, checkOutMemoryRepository);
  }
}
