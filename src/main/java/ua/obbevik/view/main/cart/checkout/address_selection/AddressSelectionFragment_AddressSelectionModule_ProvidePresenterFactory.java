/*
 * Supplies an AddressSelectionPresenter through the fragment's AddressSelectionModule. create only
 * stores the module and four providers and calls none of them. Each get() asks every provider for
 * an instance in a fixed order, then passes them to the static providePresenter. That method
 * delegates to the module's own providePresenter and rejects a null result. Whether repeated get()
 * calls return the same presenter depends on the module and the providers, not on this factory.
 */
package ua.obbevik.view.main.cart.checkout.address_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.PlaceAutocompleteStorage;
import ua.obbevik.domain.repository.UserRepository;

public final class AddressSelectionFragment_AddressSelectionModule_ProvidePresenterFactory implements Factory<AddressSelectionPresenter> {
  /**
   * This module instance's providePresenter method decides how the presenter is built.
   */
  private final AddressSelectionFragment.AddressSelectionModule module;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  public AddressSelectionFragment_AddressSelectionModule_ProvidePresenterFactory(
      AddressSelectionFragment.AddressSelectionModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    this.module = module;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.placeAutocompleteStorageProvider = placeAutocompleteStorageProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddressSelectionPresenter get() {
    // Providers are resolved on each call, not once at construction. Dependency lookups therefore
    // happen only when a presenter is requested.
    return providePresenter(module, checkOutMemoryRepositoryProvider.get(), repositoryProvider.get(), placeAutocompleteStorageProvider.get(), preferencesProvider.get());
  }

  public static AddressSelectionFragment_AddressSelectionModule_ProvidePresenterFactory create(
      AddressSelectionFragment.AddressSelectionModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    return new AddressSelectionFragment_AddressSelectionModule_ProvidePresenterFactory(module, checkOutMemoryRepositoryProvider, repositoryProvider, placeAutocompleteStorageProvider, preferencesProvider);
  }

  public static AddressSelectionPresenter providePresenter(
      AddressSelectionFragment.AddressSelectionModule instance,
      CheckOutMemoryRepository checkOutMemoryRepository, UserRepository repository,
      PlaceAutocompleteStorage placeAutocompleteStorage, ObbevikPreferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null presenter from this route.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(checkOutMemoryRepository, repository, placeAutocompleteStorage, preferences));
  }
}
