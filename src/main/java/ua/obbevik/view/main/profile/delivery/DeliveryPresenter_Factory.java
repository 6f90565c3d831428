/*
 * Builds a new DeliveryPresenter on each get() by reading the repository and preferences providers
 * and passing both to the constructor through newInstance.
 */
package ua.obbevik.view.main.profile.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class DeliveryPresenter_Factory implements Factory<DeliveryPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public DeliveryPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public DeliveryPresenter get() {
    return newInstance(userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static DeliveryPresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new DeliveryPresenter_Factory(userRepositoryProvider, obbevikPreferencesProvider);
  }

  /**
   * Static, so a presenter can be built from concrete dependencies without any providers.
   */
  public static DeliveryPresenter newInstance(UserRepository userRepository,
      ObbevikPreferences obbevikPreferences) {
    return new DeliveryPresenter(userRepository, obbevikPreferences);
  }
}
