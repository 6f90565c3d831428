/*
 * Supplies a DishDetailPresenter for the dish detail fragment. On each get() it resolves a product
 * repository, cart repository, preferences and a StatisticsTool from their providers and hands
 * them, with DishDetailFragment.DishDetailModule, to that module's providePresenter method. The
 * module instance is fixed for the factory's life, while the dependencies are resolved afresh each
 * time.
 */
package ua.obbevik.view.main.menu.dish_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.tools.StatisticsTool;

public final class DishDetailFragment_DishDetailModule_ProvidePresenterFactory implements Factory<DishDetailPresenter> {
  /**
   * Every presenter from this factory comes from this one module object.
   */
  private final DishDetailFragment.DishDetailModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public DishDetailFragment_DishDetailModule_ProvidePresenterFactory(
      DishDetailFragment.DishDetailModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public DishDetailPresenter get() {
    // The arguments are resolved in the module method's parameter order: product repository, cart
    // repository, preferences, statistics tool.
    return providePresenter(module, productRepositoryProvider.get(), cartRepositoryProvider.get(), obbevikPreferencesProvider.get(), statisticsToolProvider.get());
  }

  public static DishDetailFragment_DishDetailModule_ProvidePresenterFactory create(
      DishDetailFragment.DishDetailModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new DishDetailFragment_DishDetailModule_ProvidePresenterFactory(module, productRepositoryProvider, cartRepositoryProvider, obbevikPreferencesProvider, statisticsToolProvider);
  }

  public static DishDetailPresenter providePresenter(
      DishDetailFragment.DishDetailModule instance, ProductRepository productRepository,
      CartRepository cartRepository, ObbevikPreferences obbevikPreferences,
      StatisticsTool statisticsTool) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(productRepository, cartRepository, obbevikPreferences, statisticsTool));
  }
}
