/*
 * Produces a home presenter by calling HomeModule.providePresenter with a UserRepository,
 * ObbevikPreferences and a ProductRepository. HomePresenter here is the class in this package, not
 * the nested HomeContract.HomePresenter interface, which would need a qualifier or import. get()
 * fetches all three dependencies and passes them to the static providePresenter, which throws
 * NullPointerException on a null result.
 */
package ua.obbevik.view.main.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class HomeFragment_HomeModule_ProvidePresenterFactory implements Factory<HomePresenter> {
  private final HomeFragment.HomeModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public HomeFragment_HomeModule_ProvidePresenterFactory(HomeFragment.HomeModule module, Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // Order is user repository, preferences, product repository; each get() queries all three
    // providers again.
    return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get(), productRepositoryProvider.get());
  }

  public static HomeFragment_HomeModule_ProvidePresenterFactory create(HomeFragment.HomeModule module, Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new HomeFragment_HomeModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider, productRepositoryProvider);
  }

  public static HomePresenter providePresenter(HomeFragment.HomeModule instance, UserRepository userRepository, ObbevikPreferences obbevikPreferences, ProductRepository productRepository) {
    // Null from the module is turned into an exception here, so this path never hands out a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences, productRepository));
  }
}
