/*
 * Dagger factory that asks a ShopsModule for a ShopsPresenter and supplies three dependencies: a
 * UserRepository, ObbevikPreferences and a CheckOutMemoryRepository. get() resolves all three
 * providers and hands them, with the module, to the static providePresenter. That method calls the
 * module and turns a null result into an exception. Apart from the extra CheckOutMemoryRepository,
 * it has the same shape as the profile info and referral module factories.
 */
package ua.obbevik.view.main.shops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class ShopsFragment_ShopsModule_ProvidePresenterFactory
    implements Factory<ShopsPresenter> {
  private final ShopsFragment.ShopsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  /**
   * Unlike the other two dependencies, this type is imported from the data layer's repository
   * package rather than the domain package.
   */
  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public ShopsFragment_ShopsModule_ProvidePresenterFactory(
      ShopsFragment.ShopsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public ShopsPresenter get() {
    // Providers are read in a fixed order (user repository, preferences, then checkout
    // repository), matching the module method's parameter order.
    return providePresenter(
        module,
        userRepositoryProvider.get(),
        obbevikPreferencesProvider.get(),
        checkOutMemoryRepositoryProvider.get());
  }

  public static ShopsFragment_ShopsModule_ProvidePresenterFactory create(
      ShopsFragment.ShopsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new ShopsFragment_ShopsModule_ProvidePresenterFactory(
        module,
        userRepositoryProvider,
        obbevikPreferencesProvider,
        checkOutMemoryRepositoryProvider);
  }

  public static ShopsPresenter providePresenter(
      ShopsFragment.ShopsModule instance,
      UserRepository userRepository,
      ObbevikPreferences obbevikPreferences,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so get()
    // either returns a presenter or fails.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(
            userRepository, obbevikPreferences, checkOutMemoryRepository));
  }
}
