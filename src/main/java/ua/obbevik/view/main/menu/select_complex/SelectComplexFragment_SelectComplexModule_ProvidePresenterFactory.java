/*
 * Builds SelectComplexPresenter instances through a module method of SelectComplexFragment. The
 * factory keeps the module plus one provider per dependency. get() pulls the product repository,
 * cart repository, preferences and statistics tool from their providers and passes them with the
 * module to providePresenter. providePresenter calls the module and rejects a null result.
 */
package ua.obbevik.view.main.menu.select_complex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.tools.StatisticsTool;

public final class SelectComplexFragment_SelectComplexModule_ProvidePresenterFactory implements Factory<SelectComplexPresenter> {
  /**
   * Module instance whose providePresenter method constructs the presenter; held for the factory's
   * lifetime.
   */
  private final SelectComplexFragment.SelectComplexModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public SelectComplexFragment_SelectComplexModule_ProvidePresenterFactory(SelectComplexFragment.SelectComplexModule module, Provider<ProductRepository> productRepositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<StatisticsTool> statisticsToolProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public SelectComplexPresenter get() {
    // Every call reads all four providers afresh, so whether presenters share dependencies depends
    // on how those providers are scoped.
    return providePresenter(module, productRepositoryProvider.get(), cartRepositoryProvider.get(), obbevikPreferencesProvider.get(), statisticsToolProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static SelectComplexFragment_SelectComplexModule_ProvidePresenterFactory create(SelectComplexFragment.SelectComplexModule module, Provider<ProductRepository> productRepositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<StatisticsTool> statisticsToolProvider) {
    return new SelectComplexFragment_SelectComplexModule_ProvidePresenterFactory(module, productRepositoryProvider, cartRepositoryProvider, obbevikPreferencesProvider, statisticsToolProvider);
  }

  public static SelectComplexPresenter providePresenter(SelectComplexFragment.SelectComplexModule instance, ProductRepository productRepository, CartRepository cartRepository, ObbevikPreferences obbevikPreferences, StatisticsTool statisticsTool) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing presenter fails here instead of later inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(productRepository, cartRepository, obbevikPreferences, statisticsTool));
  }
}
