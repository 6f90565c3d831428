/*
 * Supplies BonusPresenter instances by taking a user repository and preferences from their
 * providers and passing them to the fragment module's providePresenter method. The providers are
 * stored unresolved, and get() looks both up again on each call. It then goes through the static
 * providePresenter, which rejects a null result from the module so that no null presenter reaches
 * the fragment.
 */
package ua.obbevik.view.main.profile.bonus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class BonusFragment_BonusModule_ProvidePresenterFactory implements Factory<BonusPresenter> {
    private final BonusFragment.BonusModule module;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

    public BonusFragment_BonusModule_ProvidePresenterFactory(BonusFragment.BonusModule module, Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    }

    @Override
    public BonusPresenter get() {
        // Providers are read in the order of the module method's parameters: the user repository
        // first, then the preferences.
        return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get());
    }

    /**
     * Builds the factory only; no provider is resolved until get() runs.
     */
    public static BonusFragment_BonusModule_ProvidePresenterFactory create(BonusFragment.BonusModule module, Provider<UserRepository> userRepositoryProvider, Provider<ObbevikPreferences> obbevikPreferencesProvider) {
        return new BonusFragment_BonusModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider);
    }

    public static BonusPresenter providePresenter(BonusFragment.BonusModule instance, UserRepository userRepository, ObbevikPreferences obbevikPreferences) {
        // checkNotNullFromProvides throws a NullPointerException if the module's method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences));
    }
}
