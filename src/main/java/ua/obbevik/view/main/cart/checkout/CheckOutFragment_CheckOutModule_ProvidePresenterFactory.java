/*
 * Supplies the checkout presenter to Dagger by delegating to the fragment's module. get() takes
 * one instance from each of the three dependency providers and passes them, with the module, to
 * the static providePresenter. That method calls the module and rejects a null result. Each get()
 * asks the providers again, so whether instances are shared depends on how those providers are
 * scoped.
 */
package ua.obbevik.view.main.cart.checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class CheckOutFragment_CheckOutModule_ProvidePresenterFactory implements Factory<CheckOutPresenter> {
  /**
   * Module whose instance method actually builds the presenter, so it is stored and not called
   * statically.
   */
  private final CheckOutFragment.CheckOutModule module;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CheckOutFragment_CheckOutModule_ProvidePresenterFactory(
      CheckOutFragment.CheckOutModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckOutPresenter get() {
    return providePresenter(
        module, checkOutMemoryRepositoryProvider.get(), obbevikPreferencesProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only stores the arguments; no provider is asked for anything until get() runs.
   */
  public static CheckOutFragment_CheckOutModule_ProvidePresenterFactory create(
      CheckOutFragment.CheckOutModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckOutFragment_CheckOutModule_ProvidePresenterFactory(
        module, checkOutMemoryRepositoryProvider, obbevikPreferencesProvider, userRepositoryProvider);
  }

  public static CheckOutPresenter providePresenter(
      CheckOutFragment.CheckOutModule instance,
      CheckOutMemoryRepository checkOutMemoryRepository,
      ObbevikPreferences obbevikPreferences,
      UserRepository userRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // presenter never reaches the fragment.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(checkOutMemoryRepository, obbevikPreferences, userRepository));
  }
}
