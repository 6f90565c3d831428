/*
 * Constructs a MainPresenter straight from its constructor, supplying four dependencies resolved
 * from providers. No module is involved, and get always goes through newInstance, so every call
 * builds a new presenter object. newInstance can be called on its own when the caller already owns
 * the dependencies.
 */
package ua.obbevik.view.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Named preferencesProvider here, while the module-based factory uses
   * obbevikPreferencesProvider; both supply ObbevikPreferences.
   */
  private final Provider<ObbevikPreferences> preferencesProvider;

  public MainPresenter_Factory(Provider<UserRepository> userRepositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ObbevikPreferences> preferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MainPresenter get() {
    // Each provider is queried on every call, in the constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), cartRepositoryProvider.get(), productRepositoryProvider.get(), preferencesProvider.get());
  }

  public static MainPresenter_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ObbevikPreferences> preferencesProvider) {
    return new MainPresenter_Factory(userRepositoryProvider, cartRepositoryProvider, productRepositoryProvider, preferencesProvider);
  }

  public static MainPresenter newInstance(UserRepository userRepository, CartRepository cartRepository, ProductRepository productRepository, ObbevikPreferences preferences) {
    // The argument order is fixed by MainPresenter's constructor.
    return new MainPresenter(userRepository, cartRepository, productRepository, preferences);
  }
}
