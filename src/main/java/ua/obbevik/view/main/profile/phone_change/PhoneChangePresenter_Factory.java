/*
 * Creates PhoneChangePresenter objects by calling its two-argument constructor with a
 * UserRepository and an ObbevikPreferences. get draws both from their providers anew on each call,
 * and newInstance accepts them directly. create only stores the providers, so nothing is resolved
 * until get runs.
 */
package ua.obbevik.view.main.profile.phone_change;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class PhoneChangePresenter_Factory implements Factory<PhoneChangePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public PhoneChangePresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public PhoneChangePresenter get() {
    return newInstance(userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static PhoneChangePresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new PhoneChangePresenter_Factory(userRepositoryProvider, obbevikPreferencesProvider);
  }

  public static PhoneChangePresenter newInstance(UserRepository userRepository,
      ObbevikPreferences obbevikPreferences) {
    // A direct constructor call cannot yield null, so this path skips the null check that the
    // module-provided factory applies.
    return new PhoneChangePresenter(userRepository, obbevikPreferences);
  }
}
