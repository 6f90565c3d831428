/*
 * Builds ProfilePresenter instances through ProfileFragment's module. The factory keeps the module
 * and providers for the user repository, preferences and cart repository. get() reads each
 * provider and hands the values to providePresenter, which delegates to the module and rejects a
 * null result.
 */
package ua.obbevik.view.main.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class ProfileFragment_ProfileModule_ProvidePresenterFactory implements Factory<ProfilePresenter> {
  /**
   * Module whose providePresenter method constructs the presenter.
   */
  private final ProfileFragment.ProfileModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public ProfileFragment_ProfileModule_ProvidePresenterFactory(ProfileFragment.ProfileModule module, Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<CartRepository> cartRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Providers are read in module-parameter order (user repository, preferences, cart repository)
    // and afresh on every call.
    return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get(), cartRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with identical argument order.
   */
  public static ProfileFragment_ProfileModule_ProvidePresenterFactory create(ProfileFragment.ProfileModule module, Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<CartRepository> cartRepositoryProvider) {
    return new ProfileFragment_ProfileModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider, cartRepositoryProvider);
  }

  public static ProfilePresenter providePresenter(ProfileFragment.ProfileModule instance, UserRepository userRepository, ObbevikPreferences obbevikPreferences, CartRepository cartRepository) {
    // A null from the module throws a NullPointerException here, at injection time, rather than
    // surfacing later in the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences, cartRepository));
  }
}
