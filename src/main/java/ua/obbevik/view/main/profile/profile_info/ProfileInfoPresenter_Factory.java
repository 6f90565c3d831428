/*
 * Dagger factory that creates a ProfileInfoPresenter straight through its constructor, with no
 * module involved; it takes the same UserRepository and ObbevikPreferences dependencies as the
 * module-based factory.
 */
package ua.obbevik.view.main.profile.profile_info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class ProfileInfoPresenter_Factory implements Factory<ProfileInfoPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public ProfileInfoPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public ProfileInfoPresenter get() {
    // Nothing is cached here: each get() builds a new presenter from whatever the two providers
    // return at that moment.
    return newInstance(userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static ProfileInfoPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new ProfileInfoPresenter_Factory(userRepositoryProvider, obbevikPreferencesProvider);
  }

  /**
   * Argument order follows the presenter constructor, repository first and then preferences, and a
   * constructor call cannot yield null.
   */
  public static ProfileInfoPresenter newInstance(
      UserRepository userRepository, ObbevikPreferences obbevikPreferences) {
    return new ProfileInfoPresenter(userRepository, obbevikPreferences);
  }
}
