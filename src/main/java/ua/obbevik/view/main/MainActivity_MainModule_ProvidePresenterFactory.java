/*
 * Produces a MainPresenter by handing a user repository, a cart repository, a product repository
 * and preferences to the providePresenter method of a MainModule instance. The constructor and
 * create only store the module and the providers. Each get call resolves the providers in turn,
 * then delegates to the module. The static providePresenter rejects a null result, so
 * misconfiguration surfaces at injection time.
 */
package ua.obbevik.view.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class MainActivity_MainModule_ProvidePresenterFactory implements Factory<MainPresenter> {
  /**
   * The same module instance is reused for every presenter this factory produces.
   */
  private final MainActivity.MainModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public MainActivity_MainModule_ProvidePresenterFactory(MainActivity.MainModule module, Provider<UserRepository> userRepositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public MainPresenter get() {
    // Arguments follow the module method's parameter order: users, cart, products, then
    // preferences.
    return providePresenter(module, userRepositoryProvider.get(), cartRepositoryProvider.get(), productRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static MainActivity_MainModule_ProvidePresenterFactory create(MainActivity.MainModule module, Provider<UserRepository> userRepositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new MainActivity_MainModule_ProvidePresenterFactory(module, userRepositoryProvider, cartRepositoryProvider, productRepositoryProvider, obbevikPreferencesProvider);
  }

  public static MainPresenter providePresenter(MainActivity.MainModule instance, UserRepository userRepository, CartRepository cartRepository, ProductRepository productRepository, ObbevikPreferences obbevikPreferences) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, cartRepository, productRepository, obbevikPreferences));
  }
}
