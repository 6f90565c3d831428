/*
 * Dagger members injector that copies an ObbevikPreferences instance from a provider into
 * ObbeVikApplication's protected field. injectMembers asks the provider for a value on each call
 * and passes it to the static setter, which a generated component can also call directly.
 */
package ua.obbevik;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;

public final class ObbeVikApplication_MembersInjector implements MembersInjector<ObbeVikApplication> {
    private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

    public ObbeVikApplication_MembersInjector(Provider<ObbevikPreferences> obbevikPreferencesProvider) {
        this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    }

    public static MembersInjector<ObbeVikApplication> create(Provider<ObbevikPreferences> obbevikPreferencesProvider) {
        return new ObbeVikApplication_MembersInjector(obbevikPreferencesProvider);
    }

    @Override
    public void injectMembers(ObbeVikApplication instance) {
        // The binding's scope decides whether repeated calls share one preferences instance.
        injectObbevikPreferences(instance, obbevikPreferencesProvider.get());
    }

    public static void injectObbevikPreferences(ObbeVikApplication instance,
            ObbevikPreferences obbevikPreferences) {
        instance.obbevikPreferences = obbevikPreferences;
    }
}
