/*
 * Creates DishListPresenter instances by calling its constructor directly with a product
 * repository, cart repository, preferences store and statistics tool. create stores the four
 * providers, and get pulls one value from each in that order. newInstance performs the constructor
 * call and also serves callers that already hold the dependencies.
 */
package ua.obbevik.view.main.menu.dish_list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.tools.StatisticsTool;

public final class DishListPresenter_Factory implements Factory<DishListPresenter> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public DishListPresenter_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public DishListPresenter get() {
    // Providers are read on every call, so each get returns a newly constructed presenter. The
    // argument order must match the constructor's parameter order in newInstance.
    return newInstance(productRepositoryProvider.get(), cartRepositoryProvider.get(), preferencesProvider.get(), statisticsToolProvider.get());
  }

  public static DishListPresenter_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new DishListPresenter_Factory(productRepositoryProvider, cartRepositoryProvider, preferencesProvider, statisticsToolProvider);
  }

  public static DishListPresenter newInstance(ProductRepository productRepository,
      CartRepository cartRepository, ObbevikPreferences preferences,
      StatisticsTool statisticsTool) {
    // Unlike the module-based factory in this package, no null check is applied, because a
    // constructor call cannot yield null.
    return new DishListPresenter(productRepository, cartRepository, preferences, statisticsTool);
  }
}
