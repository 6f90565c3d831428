/*
 * Builds the dish-list presenter for Dagger by passing four dependencies, each taken from a
 * provider, to a method on DishListFragment.DishListModule. create wires the module and providers
 * into a factory. get resolves each provider and delegates to providePresenter, which makes the
 * module call and rejects a null result.
 */
package ua.obbevik.view.main.menu.dish_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.tools.StatisticsTool;

public final class DishListFragment_DishListModule_ProvidePresenterFactory implements Factory<DishListPresenter> {
  /**
   * The module instance whose providePresenter method decides which presenter object is returned.
   */
  private final DishListFragment.DishListModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public DishListFragment_DishListModule_ProvidePresenterFactory(
      DishListFragment.DishListModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public DishListPresenter get() {
    // Each call takes fresh values from all four providers and calls the module again. This
    // factory keeps no presenter of its own, so any reuse comes from the providers or the module.
    return providePresenter(module, productRepositoryProvider.get(), cartRepositoryProvider.get(), preferencesProvider.get(), statisticsToolProvider.get());
  }

  public static DishListFragment_DishListModule_ProvidePresenterFactory create(
      DishListFragment.DishListModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new DishListFragment_DishListModule_ProvidePresenterFactory(module, productRepositoryProvider, cartRepositoryProvider, preferencesProvider, statisticsToolProvider);
  }

  public static DishListPresenter providePresenter(DishListFragment.DishListModule instance,
      ProductRepository productRepository, CartRepository cartRepository,
      ObbevikPreferences preferences, StatisticsTool statisticsTool) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter fails here instead of reaching the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(productRepository, cartRepository, preferences, statisticsTool));
  }
}
