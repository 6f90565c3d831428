/*
 * Dagger factory that builds a ProfileInfoPresenter by calling providePresenter on a
 * ProfileInfoModule instance, passing a UserRepository and ObbevikPreferences drawn from their
 * providers. get() pulls both dependencies each time and delegates to the static providePresenter,
 * which rejects a null result from the module method.
 */
package ua.obbevik.view.main.profile.profile_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class ProfileInfoFragment_ProfileInfoModule_ProvidePresenterFactory
    implements Factory<ProfileInfoPresenter> {
  /**
   * Held directly rather than through a provider, because providePresenter is an instance method
   * on the module.
   */
  private final ProfileInfoFragment.ProfileInfoModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public ProfileInfoFragment_ProfileInfoModule_ProvidePresenterFactory(
      ProfileInfoFragment.ProfileInfoModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public ProfileInfoPresenter get() {
    // Repository is resolved before preferences, matching the module method's parameter order.
    return providePresenter(
        module, userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static ProfileInfoFragment_ProfileInfoModule_ProvidePresenterFactory create(
      ProfileInfoFragment.ProfileInfoModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new ProfileInfoFragment_ProfileInfoModule_ProvidePresenterFactory(
        module, userRepositoryProvider, obbevikPreferencesProvider);
  }

  public static ProfileInfoPresenter providePresenter(
      ProfileInfoFragment.ProfileInfoModule instance,
      UserRepository userRepository,
      ObbevikPreferences obbevikPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null presenter from this factory.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(userRepository, obbevikPreferences));
  }
}
