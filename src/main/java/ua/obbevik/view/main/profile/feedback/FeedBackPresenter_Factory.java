/*
 * Builds FeedBackPresenter instances through the presenter's constructor, taking a UserRepository
 * and an ObbevikPreferences from the stored providers on each get. The constructor and create only
 * hold the providers, while newInstance is the static path that constructs a presenter from
 * arguments that are already resolved.
 */
package ua.obbevik.view.main.profile.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public FeedBackPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // Each call constructs a new presenter, and no instance is kept between calls.
    return newInstance(userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static FeedBackPresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new FeedBackPresenter_Factory(userRepositoryProvider, obbevikPreferencesProvider);
  }

  public static FeedBackPresenter newInstance(UserRepository userRepository,
      ObbevikPreferences obbevikPreferences) {
    // The arguments go to the constructor in this order: repository first, preferences second.
    return new FeedBackPresenter(userRepository, obbevikPreferences);
  }
}
