/*
 * Supplies a DishDetailPresenter for the complex dish detail fragment. On each get() it fetches a
 * product repository, cart repository, preferences and a StatisticsTool from their providers and
 * passes them to the module's providePresenter method. It is bound to
 * ComplexDishDetailFragment.DishDetailModule, so this screen can build the same presenter type as
 * the plain dish detail screen through its own module.
 */
package ua.obbevik.view.main.menu.dish_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.tools.StatisticsTool;

public final class ComplexDishDetailFragment_DishDetailModule_ProvidePresenterFactory implements Factory<DishDetailPresenter> {
  private final ComplexDishDetailFragment.DishDetailModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public ComplexDishDetailFragment_DishDetailModule_ProvidePresenterFactory(
      ComplexDishDetailFragment.DishDetailModule module,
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
    // All four providers are asked on every call, in the same order as the module method's
    // parameters.
    return providePresenter(module, productRepositoryProvider.get(), cartRepositoryProvider.get(), obbevikPreferencesProvider.get(), statisticsToolProvider.get());
  }

  public static ComplexDishDetailFragment_DishDetailModule_ProvidePresenterFactory create(
      ComplexDishDetailFragment.DishDetailModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new ComplexDishDetailFragment_DishDetailModule_ProvidePresenterFactory(module, productRepositoryProvider, cartRepositoryProvider, obbevikPreferencesProvider, statisticsToolProvider);
  }

  public static DishDetailPresenter providePresenter(
      ComplexDishDetailFragment.DishDetailModule instance,
      ProductRepository productRepository,
      CartRepository cartRepository,
      ObbevikPreferences obbevikPreferences,
      StatisticsTool statisticsTool) {
    // If the module method returns null, this throws a NullPointerException, so the fragment never
    // receives a null presenter from this path.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(productRepository, cartRepository, obbevikPreferences, statisticsTool));
  }
}
