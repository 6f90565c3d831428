/*
 * Creates dish category presenters by calling the presenter constructor with a product repository,
 * user repository, preferences and checkout memory repository. Each of these is taken from its
 * provider on every get() call. The static newInstance performs the same construction from already
 * resolved values, and create only wraps the four providers in a new factory.
 */
package ua.obbevik.view.main.menu.dish_category;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class DishCategoryPresenter_Factory implements Factory<DishCategoryPresenter> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public DishCategoryPresenter_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public DishCategoryPresenter get() {
    // Because newInstance always calls new, every get() yields a distinct presenter object even
    // when the providers return shared dependencies.
    return newInstance(productRepositoryProvider.get(), userRepositoryProvider.get(), preferencesProvider.get(), checkOutMemoryRepositoryProvider.get());
  }

  public static DishCategoryPresenter_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new DishCategoryPresenter_Factory(productRepositoryProvider, userRepositoryProvider, preferencesProvider, checkOutMemoryRepositoryProvider);
  }

  public static DishCategoryPresenter newInstance(ProductRepository productRepository,
      UserRepository userRepository, ObbevikPreferences preferences,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    return new DishCategoryPresenter(productRepository, userRepository, preferences, checkOutMemoryRepository);
  }
}
