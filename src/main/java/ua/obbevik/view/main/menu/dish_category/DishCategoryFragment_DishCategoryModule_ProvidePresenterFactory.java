/*
 * Supplies the dish category presenter by resolving four dependencies from their providers and
 * passing them, together with the fragment's module, to the module's providePresenter method. The
 * module instance is held for the factory's whole life, while the product repository, user
 * repository, preferences and checkout memory repository are fetched afresh on every get().
 * Whether those objects are shared across presenters therefore depends on how each provider is
 * scoped. The static providePresenter lets a caller skip the providers and supply resolved values
 * directly.
 */
package ua.obbevik.view.main.menu.dish_category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class DishCategoryFragment_DishCategoryModule_ProvidePresenterFactory implements Factory<DishCategoryPresenter> {
  /**
   * Every presenter this factory returns is built by this one module object.
   */
  private final DishCategoryFragment.DishCategoryModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public DishCategoryFragment_DishCategoryModule_ProvidePresenterFactory(
      DishCategoryFragment.DishCategoryModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public DishCategoryPresenter get() {
    // Providers are resolved in the same order as the module method's parameters: product
    // repository, user repository, preferences, then checkout memory repository.
    return providePresenter(module, productRepositoryProvider.get(), userRepositoryProvider.get(), preferencesProvider.get(), checkOutMemoryRepositoryProvider.get());
  }

  public static DishCategoryFragment_DishCategoryModule_ProvidePresenterFactory create(
      DishCategoryFragment.DishCategoryModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new DishCategoryFragment_DishCategoryModule_ProvidePresenterFactory(module, productRepositoryProvider, userRepositoryProvider, preferencesProvider, checkOutMemoryRepositoryProvider);
  }

  public static DishCategoryPresenter providePresenter(
      DishCategoryFragment.DishCategoryModule instance, ProductRepository productRepository,
      UserRepository userRepository, ObbevikPreferences preferences,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    // A null result from the module method causes a NullPointerException here instead of reaching
    // the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(productRepository, userRepository, preferences, checkOutMemoryRepository));
  }
}
