/*
 * Supplies a ShopSelectionPresenter through the fragment's ShopSelectionModule. create stores the
 * module and three providers without calling them. Each get() resolves the checkout memory
 * repository, the user repository and the preferences, then hands them to the static
 * providePresenter. That method calls the module's own providePresenter and rejects a null result.
 */
package ua.obbevik.view.main.cart.checkout.shop_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class ShopSelectionFragment_ShopSelectionModule_ProvidePresenterFactory implements Factory<ShopSelectionPresenter> {
  private final ShopSelectionFragment.ShopSelectionModule module;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  public ShopSelectionFragment_ShopSelectionModule_ProvidePresenterFactory(
      ShopSelectionFragment.ShopSelectionModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider, Provider<ObbevikPreferences> preferencesProvider) {
    this.module = module;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ShopSelectionPresenter get() {
    // Providers are resolved anew on every call, so any reuse of a presenter comes from the module
    // or the providers.
    return providePresenter(module, checkOutMemoryRepositoryProvider.get(), repositoryProvider.get(), preferencesProvider.get());
  }

  public static ShopSelectionFragment_ShopSelectionModule_ProvidePresenterFactory create(
      ShopSelectionFragment.ShopSelectionModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider, Provider<ObbevikPreferences> preferencesProvider) {
    return new ShopSelectionFragment_ShopSelectionModule_ProvidePresenterFactory(module, checkOutMemoryRepositoryProvider, repositoryProvider, preferencesProvider);
  }

  public static ShopSelectionPresenter providePresenter(
      ShopSelectionFragment.ShopSelectionModule instance,
      CheckOutMemoryRepository checkOutMemoryRepository, UserRepository repository,
      ObbevikPreferences preferences) {
    // Throws NullPointerException if the module method returns null, so a presenter obtained this
    // way is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(checkOutMemoryRepository, repository, preferences));
  }
}
