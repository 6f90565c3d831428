/*
 * Builds an AddressSelectionPresenter by calling its constructor directly, with no module
 * involved. get() resolves the four providers and passes the results to newInstance. newInstance
 * can also be called on its own with ready-made dependencies. The argument order must match the
 * constructor: checkout memory repository, user repository, autocomplete storage, then
 * preferences.
 */
package ua.obbevik.view.main.cart.checkout.address_selection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.PlaceAutocompleteStorage;
import ua.obbevik.domain.repository.UserRepository;

public final class AddressSelectionPresenter_Factory implements Factory<AddressSelectionPresenter> {
  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public AddressSelectionPresenter_Factory(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.placeAutocompleteStorageProvider = placeAutocompleteStorageProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public AddressSelectionPresenter get() {
    // Each call asks all four providers again and constructs a new presenter object.
    return newInstance(checkOutMemoryRepositoryProvider.get(), repositoryProvider.get(), placeAutocompleteStorageProvider.get(), obbevikPreferencesProvider.get());
  }

  public static AddressSelectionPresenter_Factory create(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new AddressSelectionPresenter_Factory(checkOutMemoryRepositoryProvider, repositoryProvider, placeAutocompleteStorageProvider, obbevikPreferencesProvider);
  }

  public static AddressSelectionPresenter newInstance(
      CheckOutMemoryRepository checkOutMemoryRepository, UserRepository repository,
      PlaceAutocompleteStorage placeAutocompleteStorage,
      ObbevikPreferences obbevikPreferences) {
    // No null check is needed here, since a constructor call never yields null.
    return new AddressSelectionPresenter(checkOutMemoryRepository, repository, placeAutocompleteStorage, obbevikPreferences);
  }
}
