/*
 * Builds a DessertOrBeveragePresenter by handing a ProductRepository and a CartRepository to
 * DessertAndBeverageModule.providePresenter. The constructor and create() only store the module
 * and the two providers. get() reads both providers at call time and passes their values, with the
 * stored module, to the static providePresenter, which rejects a null result.
 */
package ua.obbevik.view.main.cart.dessertAndBeverage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;

public final class DessertOrBeverageFragment_DessertAndBeverageModule_ProvidePresenterFactory implements Factory<DessertOrBeveragePresenter> {
  private final DessertOrBeverageFragment.DessertAndBeverageModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public DessertOrBeverageFragment_DessertAndBeverageModule_ProvidePresenterFactory(DessertOrBeverageFragment.DessertAndBeverageModule module, Provider<ProductRepository> productRepositoryProvider, Provider<CartRepository> cartRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public DessertOrBeveragePresenter get() {
    // Providers are queried here rather than in the constructor, so every get() asks them again,
    // product repository first, then cart repository.
    return providePresenter(module, productRepositoryProvider.get(), cartRepositoryProvider.get());
  }

  /**
   * Static entry that wraps the constructor; nothing is fetched or built until get() is called.
   */
  public static DessertOrBeverageFragment_DessertAndBeverageModule_ProvidePresenterFactory create(DessertOrBeverageFragment.DessertAndBeverageModule module, Provider<ProductRepository> productRepositoryProvider, Provider<CartRepository> cartRepositoryProvider) {
    return new DessertOrBeverageFragment_DessertAndBeverageModule_ProvidePresenterFactory(module, productRepositoryProvider, cartRepositoryProvider);
  }

  public static DessertOrBeveragePresenter providePresenter(DessertOrBeverageFragment.DessertAndBeverageModule instance, ProductRepository productRepository, CartRepository cartRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this factory never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(productRepository, cartRepository));
  }
}
