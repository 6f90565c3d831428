/*
 * Builds BonusPresenter by calling its constructor directly, with the user repository and
 * preferences taken from providers. get() resolves both providers each time and calls newInstance.
 * Since newInstance always runs the constructor, every call yields a new presenter object.
 */
package ua.obbevik.view.main.profile.bonus;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class BonusPresenter_Factory implements Factory<BonusPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public BonusPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public BonusPresenter get() {
    return newInstance(userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static BonusPresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    // Wraps the providers only; nothing is resolved here.
    return new BonusPresenter_Factory(userRepositoryProvider, obbevikPreferencesProvider);
  }

  public static BonusPresenter newInstance(UserRepository userRepository,
      ObbevikPreferences obbevikPreferences) {
    // Plain constructor call, so unlike the module path there is no null check to make.
    return new BonusPresenter(userRepository, obbevikPreferences);
  }
}
