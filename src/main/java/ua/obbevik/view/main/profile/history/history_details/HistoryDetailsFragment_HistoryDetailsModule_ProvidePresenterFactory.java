/*
 * Builds a HistoryDetailsPresenter by passing a user repository, the preferences store and a cart
 * repository to HistoryDetailsModule.providePresenter. Each get() call asks all three providers
 * for a value and calls the module again. So whether one presenter is shared depends on those
 * providers and the module, not on this class. The static create and providePresenter methods let
 * callers build the factory, or a presenter, without holding an instance.
 */
package ua.obbevik.view.main.profile.history.history_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class HistoryDetailsFragment_HistoryDetailsModule_ProvidePresenterFactory implements Factory<HistoryDetailsPresenter> {
  /**
   * The module whose providePresenter method makes the presenter. Every get() goes through this
   * same instance.
   */
  private final HistoryDetailsFragment.HistoryDetailsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public HistoryDetailsFragment_HistoryDetailsModule_ProvidePresenterFactory(
      HistoryDetailsFragment.HistoryDetailsModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public HistoryDetailsPresenter get() {
    // The providers are read in the module method's parameter order: user repository, preferences,
    // cart repository.
    return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get(), cartRepositoryProvider.get());
  }

  public static HistoryDetailsFragment_HistoryDetailsModule_ProvidePresenterFactory create(
      HistoryDetailsFragment.HistoryDetailsModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new HistoryDetailsFragment_HistoryDetailsModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider, cartRepositoryProvider);
  }

  public static HistoryDetailsPresenter providePresenter(
      HistoryDetailsFragment.HistoryDetailsModule instance, UserRepository userRepository,
      ObbevikPreferences obbevikPreferences, CartRepository cartRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never returns a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences, cartRepository));
  }
}
