/*
 * Dagger factory that builds a ReferralPresenter through its constructor, taking preferences and a
 * UserRepository from two providers.
 */
package ua.obbevik.view.main.profile.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

/**
 * The preferences dependency is called simpleStorage here, but it has the same
 * ObbevikPreferences type that the module factory uses.
 */
public final class ReferralPresenter_Factory implements Factory<ReferralPresenter> {
  /**
   * Supplies the first constructor argument; the repository provider supplies the second.
   */
  private final Provider<ObbevikPreferences> simpleStorageProvider;

  private final Provider<UserRepository> repositoryProvider;

  public ReferralPresenter_Factory(
      Provider<ObbevikPreferences> simpleStorageProvider,
      Provider<UserRepository> repositoryProvider) {
    this.simpleStorageProvider = simpleStorageProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferralPresenter get() {
    // Both providers are read once per get(), and newInstance always calls the constructor, so
    // every call yields a new presenter.
    return newInstance(simpleStorageProvider.get(), repositoryProvider.get());
  }

  public static ReferralPresenter_Factory create(
      Provider<ObbevikPreferences> simpleStorageProvider,
      Provider<UserRepository> repositoryProvider) {
    return new ReferralPresenter_Factory(simpleStorageProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a presenter without providers; each
   * call constructs a new one, and the argument order must match the presenter constructor.
   */
  public static ReferralPresenter newInstance(
      ObbevikPreferences simpleStorage, UserRepository repository) {
    return new ReferralPresenter(simpleStorage, repository);
  }
}
