/*
 * Builds ItemsIncludedPresenter objects through the presenter's own constructor, taking a
 * CartRepository, ObbevikPreferences and a CheckOutMemoryRepository from three providers. get()
 * reads the providers and hands their values to the static newInstance. That method calls the
 * constructor without a null check, which sets this path apart from the module factory in the same
 * package.
 */
package ua.obbevik.view.main.cart.items_included;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;

public final class ItemsIncludedPresenter_Factory implements Factory<ItemsIncludedPresenter> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public ItemsIncludedPresenter_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public ItemsIncludedPresenter get() {
    // Nothing is cached, so a new presenter comes back on every call; providers are queried in
    // constructor-parameter order.
    return newInstance(cartRepositoryProvider.get(), obbevikPreferencesProvider.get(), checkOutMemoryRepositoryProvider.get());
  }

  public static ItemsIncludedPresenter_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new ItemsIncludedPresenter_Factory(cartRepositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider);
  }

  public static ItemsIncludedPresenter newInstance(CartRepository cartRepository,
      ObbevikPreferences obbevikPreferences,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    // Can be called directly with dependencies already in hand, bypassing the providers entirely.
    return new ItemsIncludedPresenter(cartRepository, obbevikPreferences, checkOutMemoryRepository);
  }
}
