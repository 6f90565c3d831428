/*
 * Injects an ObbevikPreferences object into a PhoneEnterActivity for Dagger. injectMembers gets
 * one value from the provider on each call and passes it to the activity's setPreferences method.
 * injectSetPreferences does the same with a value the caller already holds, and create wraps a
 * provider in a new injector.
 */
package ua.obbevik.view.phone_enter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;

public final class PhoneEnterActivity_MembersInjector implements MembersInjector<PhoneEnterActivity> {
  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public PhoneEnterActivity_MembersInjector(
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  public static MembersInjector<PhoneEnterActivity> create(
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new PhoneEnterActivity_MembersInjector(obbevikPreferencesProvider);
  }

  @Override
  public void injectMembers(PhoneEnterActivity instance) {
    injectSetPreferences(instance, obbevikPreferencesProvider.get());
  }

  public static void injectSetPreferences(PhoneEnterActivity instance,
      ObbevikPreferences preferences) {
    instance.setPreferences(preferences);
  }
}
