/*
 * Builds a ShopSelectionPresenter directly through its constructor, without a module. get()
 * resolves three providers and passes them to newInstance. newInstance also accepts ready-made
 * dependencies in constructor order.
 */
package ua.obbevik.view.main.cart.checkout.shop_selection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class ShopSelectionPresenter_Factory implements Factory<ShopSelectionPresenter> {
  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  public ShopSelectionPresenter_Factory(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider, Provider<ObbevikPreferences> preferencesProvider) {
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ShopSelectionPresenter get() {
    // Every call resolves the providers again and produces a new presenter object.
    return newInstance(checkOutMemoryRepositoryProvider.get(), repositoryProvider.get(), preferencesProvider.get());
  }

  public static ShopSelectionPresenter_Factory create(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider, Provider<ObbevikPreferences> preferencesProvider) {
    return new ShopSelectionPresenter_Factory(checkOutMemoryRepositoryProvider, repositoryProvider, preferencesProvider);
  }

  public static ShopSelectionPresenter newInstance(
      CheckOutMemoryRepository checkOutMemoryRepository, UserRepository repository,
      ObbevikPreferences preferences) {
    // A constructor call cannot return null, so no null check follows it.
    return new ShopSelectionPresenter(checkOutMemoryRepository, repository, preferences);
  }
}
