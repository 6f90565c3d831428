/*
 * Builds IngredientFilterPresenter directly from its constructor with a ProductRepository. create
 * stores the provider, and get reads it and calls newInstance. Callers that already hold a
 * repository can also use newInstance.
 */
package ua.obbevik.view.main.menu.ingredient_filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.repository.ProductRepository;

public final class IngredientFilterPresenter_Factory implements Factory<IngredientFilterPresenter> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public IngredientFilterPresenter_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public IngredientFilterPresenter get() {
    // Each call constructs a new presenter from a freshly requested repository.
    return newInstance(productRepositoryProvider.get());
  }

  public static IngredientFilterPresenter_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new IngredientFilterPresenter_Factory(productRepositoryProvider);
  }

  public static IngredientFilterPresenter newInstance(ProductRepository productRepository) {
    return new IngredientFilterPresenter(productRepository);
  }
}
