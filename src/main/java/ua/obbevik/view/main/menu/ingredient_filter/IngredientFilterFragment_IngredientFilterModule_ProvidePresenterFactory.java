/*
 * Supplies IngredientFilterPresenter by handing a ProductRepository from its provider to
 * IngredientFilterFragment.IngredientFilterModule. get resolves the repository and delegates to
 * the static providePresenter, which calls the module and null-checks the result.
 */
package ua.obbevik.view.main.menu.ingredient_filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.repository.ProductRepository;

public final class IngredientFilterFragment_IngredientFilterModule_ProvidePresenterFactory implements Factory<IngredientFilterPresenter> {
  private final IngredientFilterFragment.IngredientFilterModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  public IngredientFilterFragment_IngredientFilterModule_ProvidePresenterFactory(
      IngredientFilterFragment.IngredientFilterModule module,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public IngredientFilterPresenter get() {
    // A repository is requested and the module is called on every get; nothing is cached here.
    return providePresenter(module, productRepositoryProvider.get());
  }

  public static IngredientFilterFragment_IngredientFilterModule_ProvidePresenterFactory create(
      IngredientFilterFragment.IngredientFilterModule module,
      Provider<ProductRepository> productRepositoryProvider) {
    return new IngredientFilterFragment_IngredientFilterModule_ProvidePresenterFactory(module, productRepositoryProvider);
  }

  public static IngredientFilterPresenter providePresenter(
      IngredientFilterFragment.IngredientFilterModule instance,
      ProductRepository productRepository) {
    // A null return from the module causes a NullPointerException here rather than a null
    // presenter being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(productRepository));
  }
}
