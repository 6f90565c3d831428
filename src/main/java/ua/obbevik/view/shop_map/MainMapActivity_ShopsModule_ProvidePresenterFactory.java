/*
 * Produces the ShopsPresenter for the map screen by delegating to the same ShopsModule instance.
 * It needs the same three dependencies as the map presenter factory: user repository, preferences
 * and check-out memory repository. get resolves the providers on every call and forwards the
 * values to the static providePresenter, which calls the module method and rejects a null result.
 * Construction through create or the constructor only stores the references.
 */
package ua.obbevik.view.shop_map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;
import ua.obbevik.view.main.shops.ShopsPresenter;

public final class MainMapActivity_ShopsModule_ProvidePresenterFactory implements Factory<ShopsPresenter> {
  private final MainMapActivity.ShopsModule module;
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;
  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public MainMapActivity_ShopsModule_ProvidePresenterFactory(
      MainMapActivity.ShopsModule module,
      Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public ShopsPresenter get() {
    // The providers are resolved in parameter order each time, so dependencies that are not scoped
    // are rebuilt per call, and so is the presenter the module returns.
    return providePresenter(
        module,
        repositoryProvider.get(),
        obbevikPreferencesProvider.get(),
        checkOutMemoryRepositoryProvider.get());
  }

  public static MainMapActivity_ShopsModule_ProvidePresenterFactory create(
      MainMapActivity.ShopsModule module,
      Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new MainMapActivity_ShopsModule_ProvidePresenterFactory(
        module, repositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider);
  }

  public static ShopsPresenter providePresenter(
      MainMapActivity.ShopsModule instance,
      UserRepository userRepository,
      ObbevikPreferences obbevikPreferences,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    // A null from the module's providePresenter turns into a NullPointerException here, so callers
    // of get can rely on a non-null ShopsPresenter.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(userRepository, obbevikPreferences, checkOutMemoryRepository));
  }
}
