/*
 * Creates PhoneEnterPresenter objects for Dagger through the presenter's constructor, taking
 * preferences and the user, cart and product repositories. get() asks each of the four providers
 * for a value on every call and forwards the values to newInstance, which always builds a new
 * presenter. The factory keeps only the providers and never a presenter, so no presenter is reused
 * between get() calls.
 */
package ua.obbevik.view.phone_enter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class PhoneEnterPresenter_Factory implements Factory<PhoneEnterPresenter> {
  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public PhoneEnterPresenter_Factory(Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public PhoneEnterPresenter get() {
    return newInstance(obbevikPreferencesProvider.get(), userRepositoryProvider.get(), cartRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static PhoneEnterPresenter_Factory create(
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new PhoneEnterPresenter_Factory(obbevikPreferencesProvider, userRepositoryProvider, cartRepositoryProvider, productRepositoryProvider);
  }

  public static PhoneEnterPresenter newInstance(ObbevikPreferences obbevikPreferences,
      UserRepository userRepository, CartRepository cartRepository,
      ProductRepository productRepository) {
    // Arguments follow the constructor order: preferences, user repository, cart repository,
    // product repository. All four types differ, so a reordering would fail to compile rather than
    // mix up values.
    return new PhoneEnterPresenter(obbevikPreferences, userRepository, cartRepository, productRepository);
  }
}
