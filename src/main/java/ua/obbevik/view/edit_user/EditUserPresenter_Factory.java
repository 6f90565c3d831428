/*
 * Creates an EditUserPresenter by calling its constructor with four dependencies taken from
 * providers. Unlike the module-based factory in this package, it uses no module and applies no
 * null check, because a constructor cannot return null. get calls newInstance, and newInstance
 * always uses new, so every get call returns a distinct presenter even when the dependencies it
 * receives are shared. newInstance is the direct path when the dependencies are already at hand.
 */
package ua.obbevik.view.edit_user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.PlaceAutocompleteStorage;
import ua.obbevik.domain.repository.UserRepository;

public final class EditUserPresenter_Factory implements Factory<EditUserPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs, so building the factory does
   * not create any dependency.
   */
  public EditUserPresenter_Factory(Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider, Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.placeAutocompleteStorageProvider = placeAutocompleteStorageProvider;
  }

  @Override
  public EditUserPresenter get() {
    // Providers are resolved in the order of the constructor's parameters. Each of them may hand
    // back either a shared or a fresh object, depending on how it is bound.
    return newInstance(userRepositoryProvider.get(), obbevikPreferencesProvider.get(), checkOutMemoryRepositoryProvider.get(), placeAutocompleteStorageProvider.get());
  }

  public static EditUserPresenter_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider, Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider) {
    return new EditUserPresenter_Factory(userRepositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider, placeAutocompleteStorageProvider);
  }

  public static EditUserPresenter newInstance(UserRepository userRepository, ObbevikPreferences obbevikPreferences, CheckOutMemoryRepository checkOutMemoryRepository, PlaceAutocompleteStorage placeAutocompleteStorage) {
    // Argument order must match EditUserPresenter's constructor exactly; a swap between parameters
    // of different types would not compile.
    return new EditUserPresenter(userRepository, obbevikPreferences, checkOutMemoryRepository, placeAutocompleteStorage);
  }
}
