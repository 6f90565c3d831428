/*
 * Builds HistoryDetailsPresenter through its constructor, taking a user repository, the
 * preferences store and a cart repository from three providers. get() fetches one value from each
 * provider and hands them to newInstance, which calls the constructor directly. create only wraps
 * the providers. No null check is applied, since a constructor call cannot yield null.
 */
package ua.obbevik.view.main.profile.history.history_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class HistoryDetailsPresenter_Factory implements Factory<HistoryDetailsPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public HistoryDetailsPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public HistoryDetailsPresenter get() {
    // A new presenter is built on each call. Any reuse has to come from whatever holds this
    // factory.
    return newInstance(userRepositoryProvider.get(), obbevikPreferencesProvider.get(), cartRepositoryProvider.get());
  }

  public static HistoryDetailsPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new HistoryDetailsPresenter_Factory(userRepositoryProvider, obbevikPreferencesProvider, cartRepositoryProvider);
  }

  public static HistoryDetailsPresenter newInstance(UserRepository userRepository,
      ObbevikPreferences obbevikPreferences, CartRepository cartRepository) {
    // The arguments go straight to the constructor in the same order they arrive.
    return new HistoryDetailsPresenter(userRepository, obbevikPreferences, cartRepository);
  }
}
