/*
 * Builds an EditUserPresenter by passing four dependencies to the providePresenter method of an
 * EditUserModule instance. The constructor and create only store the module and the providers.
 * Every get call reads each provider again and then asks the module, so whether the presenter is
 * shared depends on the providers and the module, not on this class. The static providePresenter
 * lets a caller that already holds the four objects skip the providers.
 */
package ua.obbevik.view.edit_user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.PlaceAutocompleteStorage;
import ua.obbevik.domain.repository.UserRepository;

public final class EditUserFragment_EditUserModule_ProvidePresenterFactory implements Factory<EditUserPresenter> {
  /**
   * Held directly rather than behind a Provider, so one module instance serves every get call made
   * on this factory.
   */
  private final EditUserFragment.EditUserModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider;

  public EditUserFragment_EditUserModule_ProvidePresenterFactory(EditUserFragment.EditUserModule module, Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider, Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.placeAutocompleteStorageProvider = placeAutocompleteStorageProvider;
  }

  @Override
  public EditUserPresenter get() {
    // Providers are read in the order of the module method's parameters; if that method's
    // signature changes, this call and providePresenter below must change with it.
    return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get(), checkOutMemoryRepositoryProvider.get(), placeAutocompleteStorageProvider.get());
  }

  public static EditUserFragment_EditUserModule_ProvidePresenterFactory create(EditUserFragment.EditUserModule module, Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider, Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider) {
    return new EditUserFragment_EditUserModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider, placeAutocompleteStorageProvider);
  }

  public static EditUserPresenter providePresenter(EditUserFragment.EditUserModule instance, UserRepository userRepository, ObbevikPreferences obbevikPreferences, CheckOutMemoryRepository checkOutMemoryRepository, PlaceAutocompleteStorage placeAutocompleteStorage) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A missing
    // presenter therefore fails here, when it is provided, instead of later inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences, checkOutMemoryRepository, placeAutocompleteStorage));
  }
}
