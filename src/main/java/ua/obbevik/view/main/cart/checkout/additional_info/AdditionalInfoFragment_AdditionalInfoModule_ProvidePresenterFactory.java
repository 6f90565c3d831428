/*
 * Supplies the additional-info presenter through the fragment's module. get() takes the checkout
 * memory repository and the preferences from their providers and passes them, with the stored
 * module, to the static providePresenter. That method calls the module and throws if it returns
 * null. No user repository is involved.
 */
package ua.obbevik.view.main.cart.checkout.additional_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;

public final class AdditionalInfoFragment_AdditionalInfoModule_ProvidePresenterFactory implements Factory<AdditionalInfoPresenter> {
  /**
   * Module whose instance method creates the presenter; each get() calls it again, so any reuse of
   * presenters is up to the module.
   */
  private final AdditionalInfoFragment.AdditionalInfoModule module;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public AdditionalInfoFragment_AdditionalInfoModule_ProvidePresenterFactory(
      AdditionalInfoFragment.AdditionalInfoModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.module = module;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public AdditionalInfoPresenter get() {
    return providePresenter(module, checkOutMemoryRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static AdditionalInfoFragment_AdditionalInfoModule_ProvidePresenterFactory create(
      AdditionalInfoFragment.AdditionalInfoModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new AdditionalInfoFragment_AdditionalInfoModule_ProvidePresenterFactory(
        module, checkOutMemoryRepositoryProvider, obbevikPreferencesProvider);
  }

  public static AdditionalInfoPresenter providePresenter(
      AdditionalInfoFragment.AdditionalInfoModule instance,
      CheckOutMemoryRepository checkOutMemoryRepository,
      ObbevikPreferences obbevikPreferences) {
    // Throws NullPointerException when the module returns null, so a null presenter is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(checkOutMemoryRepository, obbevikPreferences));
  }
}
