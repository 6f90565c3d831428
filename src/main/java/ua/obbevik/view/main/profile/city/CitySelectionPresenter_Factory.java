/*
 * Builds CitySelectionPresenter through its constructor from four dependencies, each taken from a
 * provider: the preferences, the user repository, the cart repository and the checkout memory
 * repository. get() resolves every provider on each call and passes the values to newInstance, so
 * each call yields a new presenter. Unlike the fragment module's factory, this path has no null
 * check on its result, because a constructor cannot return null.
 */
package ua.obbevik.view.main.profile.city;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class CitySelectionPresenter_Factory implements Factory<CitySelectionPresenter> {
  private final Provider<ObbevikPreferences> preferencesProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public CitySelectionPresenter_Factory(Provider<ObbevikPreferences> preferencesProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public CitySelectionPresenter get() {
    // Argument order follows the constructor: preferences, user repository, cart repository, then
    // checkout memory repository.
    return newInstance(preferencesProvider.get(), repositoryProvider.get(), cartRepositoryProvider.get(), checkOutMemoryRepositoryProvider.get());
  }

  public static CitySelectionPresenter_Factory create(
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    // Wraps the four providers without resolving any of them.
    return new CitySelectionPresenter_Factory(preferencesProvider, repositoryProvider, cartRepositoryProvider, checkOutMemoryRepositoryProvider);
  }

  public static CitySelectionPresenter newInstance(ObbevikPreferences preferences,
      UserRepository repository, CartRepository cartRepository,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    // The one place this factory constructs the presenter; both get() and callers that already
    // hold the dependencies go through it.
    return new CitySelectionPresenter(preferences, repository, cartRepository, checkOutMemoryRepository);
  }
}
