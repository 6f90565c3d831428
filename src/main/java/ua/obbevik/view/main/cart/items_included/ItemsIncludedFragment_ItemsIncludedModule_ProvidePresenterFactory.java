/*
 * Supplies ItemsIncludedPresenter instances through ItemsIncludedModule.providePresenter, which
 * takes a CartRepository, ObbevikPreferences and a CheckOutMemoryRepository. The constructor and
 * create() only store the module and the three providers. get() reads each provider in turn and
 * passes the values, plus the module, to the static providePresenter, which throws if the module
 * returns null.
 */
package ua.obbevik.view.main.cart.items_included;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;

public final class ItemsIncludedFragment_ItemsIncludedModule_ProvidePresenterFactory implements Factory<ItemsIncludedPresenter> {
  /**
   * The module method decides how the presenter is built; this factory adds nothing beyond the
   * null check.
   */
  private final ItemsIncludedFragment.ItemsIncludedModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public ItemsIncludedFragment_ItemsIncludedModule_ProvidePresenterFactory(ItemsIncludedFragment.ItemsIncludedModule module, Provider<CartRepository> cartRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public ItemsIncludedPresenter get() {
    // Providers are read in the order cart, preferences, check-out memory, matching the module
    // method's parameters. A provider that throws stops the call before the module is reached.
    return providePresenter(module, cartRepositoryProvider.get(), obbevikPreferencesProvider.get(), checkOutMemoryRepositoryProvider.get());
  }

  public static ItemsIncludedFragment_ItemsIncludedModule_ProvidePresenterFactory create(ItemsIncludedFragment.ItemsIncludedModule module, Provider<CartRepository> cartRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new ItemsIncludedFragment_ItemsIncludedModule_ProvidePresenterFactory(module, cartRepositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider);
  }

  public static ItemsIncludedPresenter providePresenter(ItemsIncludedFragment.ItemsIncludedModule instance, CartRepository cartRepository, ObbevikPreferences obbevikPreferences, CheckOutMemoryRepository checkOutMemoryRepository) {
    // Static so a caller that already holds the dependencies can skip the providers; a null from
    // the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(cartRepository, obbevikPreferences, checkOutMemoryRepository));
  }
}
