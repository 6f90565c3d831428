/*
 * Resolves a DeliveryPresenter through the fragment's DeliveryModule. Each get() takes the current
 * UserRepository and ObbevikPreferences from their providers and forwards them to the module's
 * providePresenter. The factory keeps only the module and the two providers.
 */
package ua.obbevik.view.main.profile.delivery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

/**
 * Builds the delivery presenter through DeliveryModule.providePresenter from a UserRepository and
 * ObbevikPreferences.
 */
public final class DeliveryFragment_DeliveryModule_ProvidePresenterFactory implements Factory<DeliveryPresenter> {
  private final DeliveryFragment.DeliveryModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public DeliveryFragment_DeliveryModule_ProvidePresenterFactory(
      DeliveryFragment.DeliveryModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public DeliveryPresenter get() {
    // Providers are read on every call, repository before preferences, matching the module
    // method's parameters.
    return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  /**
   * Does the same as the constructor and only wraps it.
   */
  public static DeliveryFragment_DeliveryModule_ProvidePresenterFactory create(
      DeliveryFragment.DeliveryModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new DeliveryFragment_DeliveryModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider);
  }

  public static DeliveryPresenter providePresenter(DeliveryFragment.DeliveryModule instance,
      UserRepository userRepository, ObbevikPreferences obbevikPreferences) {
    // checkNotNullFromProvides turns a null returned by the module into an immediate
    // NullPointerException, so the failure surfaces here and not later in the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences));
  }
}
