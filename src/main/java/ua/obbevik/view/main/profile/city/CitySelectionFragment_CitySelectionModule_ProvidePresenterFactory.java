/*
 * Supplies CitySelectionPresenter instances by resolving four providers and handing the values to
 * the fragment module's providePresenter method. The four are the preferences, the user
 * repository, the cart repository and the checkout memory repository. The providers are held
 * unresolved until get(), which looks up all four again on each call. The static providePresenter
 * checks the module's result, so a null presenter fails at injection rather than later inside the
 * fragment.
 */
package ua.obbevik.view.main.profile.city;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class CitySelectionFragment_CitySelectionModule_ProvidePresenterFactory implements Factory<CitySelectionPresenter> {
    /**
     * Module instance whose providePresenter does the construction; this factory only gathers its
     * arguments.
     */
    private final CitySelectionFragment.CitySelectionModule module;

    private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

    private final Provider<UserRepository> repositoryProvider;

    private final Provider<CartRepository> cartRepositoryProvider;

    private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

    public CitySelectionFragment_CitySelectionModule_ProvidePresenterFactory(CitySelectionFragment.CitySelectionModule module, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<UserRepository> repositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
        this.module = module;
        this.obbevikPreferencesProvider = obbevikPreferencesProvider;
        this.repositoryProvider = repositoryProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    }

    @Override
    public CitySelectionPresenter get() {
        // Argument order must match the module method's parameters: preferences, user repository,
        // cart repository, then checkout memory repository.
        return providePresenter(module, obbevikPreferencesProvider.get(), repositoryProvider.get(), cartRepositoryProvider.get(), checkOutMemoryRepositoryProvider.get());
    }

    public static CitySelectionFragment_CitySelectionModule_ProvidePresenterFactory create(CitySelectionFragment.CitySelectionModule module, Provider<ObbevikPreferences> obbevikPreferencesProvider, Provider<UserRepository> repositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
        // Creates the factory only; no provider is resolved here.
        return new CitySelectionFragment_CitySelectionModule_ProvidePresenterFactory(module, obbevikPreferencesProvider, repositoryProvider, cartRepositoryProvider, checkOutMemoryRepositoryProvider);
    }

    public static CitySelectionPresenter providePresenter(CitySelectionFragment.CitySelectionModule instance, ObbevikPreferences obbevikPreferences, UserRepository repository, CartRepository cartRepository, CheckOutMemoryRepository checkOutMemoryRepository) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(obbevikPreferences, repository, cartRepository, checkOutMemoryRepository));
    }
}
