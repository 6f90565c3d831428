/*
 * Dagger factory that obtains a ReferralPresenter from a ReferralModule. get() pulls
 * ObbevikPreferences and UserRepository from their providers and passes them, together with the
 * module, to the static providePresenter. That method calls the module and rejects null. Here the
 * order is preferences first and repository second, the reverse of the profile info factory.
 */
package ua.obbevik.view.main.profile.referral;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class ReferralFragment_ReferralModule_ProvidePresenterFactory
    implements Factory<ReferralPresenter> {
  private final ReferralFragment.ReferralModule module;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<UserRepository> repositoryProvider;

  public ReferralFragment_ReferralModule_ProvidePresenterFactory(
      ReferralFragment.ReferralModule module,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferralPresenter get() {
    // Both providers are asked on every get(), preferences first and then the repository, in the
    // module method's parameter order.
    return providePresenter(
        module, obbevikPreferencesProvider.get(), repositoryProvider.get());
  }

  public static ReferralFragment_ReferralModule_ProvidePresenterFactory create(
      ReferralFragment.ReferralModule module,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<UserRepository> repositoryProvider) {
    return new ReferralFragment_ReferralModule_ProvidePresenterFactory(
        module, obbevikPreferencesProvider, repositoryProvider);
  }

  public static ReferralPresenter providePresenter(
      ReferralFragment.ReferralModule instance,
      ObbevikPreferences obbevikPreferences,
      UserRepository repository) {
    // A null from the module method raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(obbevikPreferences, repository));
  }
}
