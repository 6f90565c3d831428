/*
 * Creates a CartPresenter by calling its constructor with six dependencies resolved from
 * providers. No module takes part and no null check is applied, since a constructor cannot return
 * null. get always goes through newInstance, which uses new, so each call builds a separate
 * presenter. newInstance serves callers that already hold all six objects.
 */
package ua.obbevik.view.main.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;
import ua.obbevik.tools.StatisticsTool;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  /**
   * Constructor parameters follow CartPresenter's constructor order, with product fourth and
   * statistics last. The module-based factory in this package uses a different order, so the two
   * cannot share argument lists.
   */
  public CartPresenter_Factory(Provider<CartRepository> cartRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<StatisticsTool> statisticsToolProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public CartPresenter get() {
    // Each of the six providers is resolved once per get call, in the order the constructor
    // expects.
    return newInstance(cartRepositoryProvider.get(), userRepositoryProvider.get(), checkOutMemoryRepositoryProvider.get(), productRepositoryProvider.get(), obbevikPreferencesProvider.get(), statisticsToolProvider.get());
  }

  public static CartPresenter_Factory create(Provider<CartRepository> cartRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<StatisticsTool> statisticsToolProvider) {
    return new CartPresenter_Factory(cartRepositoryProvider, userRepositoryProvider, checkOutMemoryRepositoryProvider, productRepositoryProvider, obbevikPreferencesProvider, statisticsToolProvider);
  }

  public static CartPresenter newInstance(CartRepository cartRepository, UserRepository userRepository, CheckOutMemoryRepository checkOutMemoryRepository, ProductRepository productRepository, ObbevikPreferences obbevikPreferences, StatisticsTool statisticsTool) {
    // Argument positions must match CartPresenter's constructor. For example, swapping the product
    // repository with the preferences here would be a type error.
    return new CartPresenter(cartRepository, userRepository, checkOutMemoryRepository, productRepository, obbevikPreferences, statisticsTool);
  }
}
