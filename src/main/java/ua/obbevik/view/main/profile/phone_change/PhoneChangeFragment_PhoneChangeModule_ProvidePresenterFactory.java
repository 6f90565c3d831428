/*
 * Supplies PhoneChangePresenter instances by handing a UserRepository and an ObbevikPreferences to
 * the providePresenter method of a PhoneChangeFragment.PhoneChangeModule. Both dependencies are
 * fetched from their providers on every get call, the repository first. The static
 * providePresenter throws instead of returning null when the module produces no presenter.
 */
package ua.obbevik.view.main.profile.phone_change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class PhoneChangeFragment_PhoneChangeModule_ProvidePresenterFactory implements Factory<PhoneChangePresenter> {
  private final PhoneChangeFragment.PhoneChangeModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public PhoneChangeFragment_PhoneChangeModule_ProvidePresenterFactory(
      PhoneChangeFragment.PhoneChangeModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public PhoneChangePresenter get() {
    // Argument order must match the module method, with the repository first and the preferences
    // second. The two are distinct types, so a swap would not compile.
    return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static PhoneChangeFragment_PhoneChangeModule_ProvidePresenterFactory create(
      PhoneChangeFragment.PhoneChangeModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new PhoneChangeFragment_PhoneChangeModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider);
  }

  public static PhoneChangePresenter providePresenter(PhoneChangeFragment.PhoneChangeModule instance,
      UserRepository userRepository, ObbevikPreferences obbevikPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences));
  }
}
