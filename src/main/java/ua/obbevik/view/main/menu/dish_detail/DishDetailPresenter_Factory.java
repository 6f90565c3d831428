/*
 * Creates DishDetailPresenter objects by calling the presenter's constructor with a product
 * repository, cart repository, preferences and a StatisticsTool. Each of these is fetched from its
 * provider on every get(). The static newInstance builds from already resolved values, and create
 * wraps the four providers in a new factory.
 */
package ua.obbevik.view.main.menu.dish_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.tools.StatisticsTool;

public final class DishDetailPresenter_Factory implements Factory<DishDetailPresenter> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public DishDetailPresenter_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public DishDetailPresenter get() {
    // Since newInstance always calls new, each get() produces a distinct presenter.
    return newInstance(productRepositoryProvider.get(), cartRepositoryProvider.get(), obbevikPreferencesProvider.get(), statisticsToolProvider.get());
  }

  public static DishDetailPresenter_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new DishDetailPresenter_Factory(productRepositoryProvider, cartRepositoryProvider, obbevikPreferencesProvider, statisticsToolProvider);
  }

  public static DishDetailPresenter newInstance(ProductRepository productRepository,
      CartRepository cartRepository, ObbevikPreferences obbevikPreferences,
      StatisticsTool statisticsTool) {
    return new DishDetailPresenter(productRepository, cartRepository, obbevikPreferences, statisticsTool);
  }
}
