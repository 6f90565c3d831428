/*
 * Creates SelectComplexPresenter directly through its injected constructor. The factory holds one
 * provider for each of the four constructor arguments. get() reads them all and forwards the
 * values to newInstance, which calls the constructor in the same argument order.
 */
package ua.obbevik.view.main.menu.select_complex;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.tools.StatisticsTool;

public final class SelectComplexPresenter_Factory implements Factory<SelectComplexPresenter> {
  /**
   * One provider per presenter dependency, read lazily in get() rather than at construction.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public SelectComplexPresenter_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public SelectComplexPresenter get() {
    // Providers are read on every call, so each get() yields a new presenter, with sharing of
    // dependencies left to the providers' own scopes.
    return newInstance(
        productRepositoryProvider.get(),
        cartRepositoryProvider.get(),
        obbevikPreferencesProvider.get(),
        statisticsToolProvider.get());
  }

  /**
   * Static counterpart of the constructor; the arguments must follow the constructor's order.
   */
  public static SelectComplexPresenter_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new SelectComplexPresenter_Factory(
        productRepositoryProvider,
        cartRepositoryProvider,
        obbevikPreferencesProvider,
        statisticsToolProvider);
  }

  /**
   * Usable when the four dependencies are already in hand, skipping the providers entirely; the
   * argument order matches the presenter constructor.
   */
  public static SelectComplexPresenter newInstance(ProductRepository productRepository,
      CartRepository cartRepository,
      ObbevikPreferences obbevikPreferences,
      StatisticsTool statisticsTool) {
    return new SelectComplexPresenter(
        productRepository,
        cartRepository,
        obbevikPreferences,
        statisticsTool);
  }
}
