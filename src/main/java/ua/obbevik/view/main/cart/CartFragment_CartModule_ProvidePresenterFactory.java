/*
 * Builds a CartPresenter by passing six dependencies to the providePresenter method of a
 * CartModule instance: cart, user and checkout repositories, preferences, a statistics tool and a
 * product repository. The constructor and create only capture the module and the providers. get
 * resolves every provider afresh and delegates to the module. The static providePresenter turns a
 * null result into an immediate NullPointerException. Whether presenters are shared depends on the
 * module and the providers, not on this class.
 */
package ua.obbevik.view.main.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;
import ua.obbevik.tools.StatisticsTool;

public final class CartFragment_CartModule_ProvidePresenterFactory implements Factory<CartPresenter> {
  /**
   * Kept as a plain reference rather than a Provider, so every get call goes to this same module.
   */
  private final CartFragment.CartModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * The parameter order here, with the product repository last, follows the module method, not
   * CartPresenter's constructor, which takes the product repository fourth.
   */
  public CartFragment_CartModule_ProvidePresenterFactory(CartFragment.CartModule module, Provider<CartRepository> cartRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<StatisticsTool> statisticsToolProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CartPresenter get() {
    // Arguments must line up with CartModule.providePresenter: cart, user, checkout, preferences,
    // statistics, then product. Any mismatch between parameters of different types fails to
    // compile, but reordering parameters of the same type would not be caught.
    return providePresenter(module, cartRepositoryProvider.get(), userRepositoryProvider.get(), checkOutMemoryRepositoryProvider.get(), obbevikPreferencesProvider.get(), statisticsToolProvider.get(), productRepositoryProvider.get());
  }

  public static CartFragment_CartModule_ProvidePresenterFactory create(CartFragment.CartModule module, Provider<CartRepository> cartRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<StatisticsTool> statisticsToolProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new CartFragment_CartModule_ProvidePresenterFactory(module, cartRepositoryProvider, userRepositoryProvider, checkOutMemoryRepositoryProvider, obbevikPreferencesProvider, statisticsToolProvider, productRepositoryProvider);
  }

  public static CartPresenter providePresenter(CartFragment.CartModule instance, CartRepository cartRepository, UserRepository userRepository, CheckOutMemoryRepository checkOutMemoryRepository, ObbevikPreferences obbevikPreferences, StatisticsTool statisticsTool, ProductRepository productRepository) {
    // checkNotNullFromProvides guarantees a non-null CartPresenter to the caller or throws.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(cartRepository, userRepository, checkOutMemoryRepository, obbevikPreferences, statisticsTool, productRepository));
  }
}
