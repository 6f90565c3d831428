/*
 * Sets the dialog fragment's preferences field from a provider. injectMembers takes an
 * ObbevikPreferences from the provider on each call and passes it to the static setter, which
 * writes the field directly. create builds an injector around a provider, and the static setter
 * can also be called with an instance obtained elsewhere.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;

public final class RateUsInStoreDialogFragment_MembersInjector implements MembersInjector<RateUsInStoreDialogFragment> {
  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public RateUsInStoreDialogFragment_MembersInjector(
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  public static MembersInjector<RateUsInStoreDialogFragment> create(
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new RateUsInStoreDialogFragment_MembersInjector(obbevikPreferencesProvider);
  }

  @Override
  public void injectMembers(RateUsInStoreDialogFragment instance) {
    // The provider is asked again on every call, so whether fragments share one instance depends
    // on the provider's scope.
    injectObbevikPreferences(instance, obbevikPreferencesProvider.get());
  }

  public static void injectObbevikPreferences(RateUsInStoreDialogFragment instance,
      ObbevikPreferences obbevikPreferences) {
    // Writes the field directly, so it must be visible from this package.
    instance.obbevikPreferences = obbevikPreferences;
  }
}
