/*
 * Supplies PhoneEnterPresenter instances for Dagger by delegating to
 * PhoneEnterFragment.PhoneEnterModule.providePresenter. The constructor keeps the module and four
 * providers for preferences and for the user, cart and product repositories. get() reads each
 * provider once per call, in that order, and hands the values with the module to the static
 * providePresenter. The static create builds the factory. The static providePresenter can be
 * called directly with dependencies that are already resolved.
 */
package ua.obbevik.view.phone_enter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class PhoneEnterFragment_PhoneEnterModule_ProvidePresenterFactory implements Factory<PhoneEnterPresenter> {
  private final PhoneEnterFragment.PhoneEnterModule module;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public PhoneEnterFragment_PhoneEnterModule_ProvidePresenterFactory(PhoneEnterFragment.PhoneEnterModule module,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public PhoneEnterPresenter get() {
    // The factory holds no dependency values of its own, so every get() asks all four providers
    // anew.
    return providePresenter(module, obbevikPreferencesProvider.get(), userRepositoryProvider.get(), cartRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static PhoneEnterFragment_PhoneEnterModule_ProvidePresenterFactory create(
      PhoneEnterFragment.PhoneEnterModule module, Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new PhoneEnterFragment_PhoneEnterModule_ProvidePresenterFactory(module, obbevikPreferencesProvider, userRepositoryProvider, cartRepositoryProvider, productRepositoryProvider);
  }

  public static PhoneEnterPresenter providePresenter(PhoneEnterFragment.PhoneEnterModule instance,
      ObbevikPreferences obbevikPreferences, UserRepository userRepository,
      CartRepository cartRepository, ProductRepository productRepository) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException,
    // so a null presenter never reaches the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(obbevikPreferences, userRepository, cartRepository, productRepository));
  }
}
