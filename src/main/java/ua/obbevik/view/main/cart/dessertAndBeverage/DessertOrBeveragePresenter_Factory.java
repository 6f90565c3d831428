/*
 * Creates DessertOrBeveragePresenter objects by calling its constructor directly with a
 * ProductRepository and a CartRepository. Unlike the module-based factory in this package, it does
 * not route through DessertAndBeverageModule and applies no null check.
 */
package ua.obbevik.view.main.cart.dessertAndBeverage;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;

public final class DessertOrBeveragePresenter_Factory implements Factory<DessertOrBeveragePresenter> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public DessertOrBeveragePresenter_Factory(Provider<ProductRepository> productRepositoryProvider, Provider<CartRepository> cartRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public DessertOrBeveragePresenter get() {
    // Nothing is cached, so each call builds a new presenter; the providers are asked in
    // constructor order, product repository first.
    return newInstance(productRepositoryProvider.get(), cartRepositoryProvider.get());
  }

  public static DessertOrBeveragePresenter_Factory create(Provider<ProductRepository> productRepositoryProvider, Provider<CartRepository> cartRepositoryProvider) {
    return new DessertOrBeveragePresenter_Factory(productRepositoryProvider, cartRepositoryProvider);
  }

  public static DessertOrBeveragePresenter newInstance(ProductRepository productRepository, CartRepository cartRepository) {
    // Argument order must match the presenter constructor: product repository, then cart
    // repository.
    return new DessertOrBeveragePresenter(productRepository, cartRepository);
  }
}
