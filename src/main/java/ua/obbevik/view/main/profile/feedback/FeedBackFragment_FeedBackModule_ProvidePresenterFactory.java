/*
 * Supplies a FeedBackPresenter by delegating to the fragment's FeedBackModule. When get is called,
 * it pulls a UserRepository and an ObbevikPreferences from their providers and passes them to the
 * module's providePresenter, and it rejects a null result. The constructor and create only store
 * the module and the two providers, so no dependency is resolved until get runs.
 */
package ua.obbevik.view.main.profile.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class FeedBackFragment_FeedBackModule_ProvidePresenterFactory implements Factory<FeedBackPresenter> {
  private final FeedBackFragment.FeedBackModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public FeedBackFragment_FeedBackModule_ProvidePresenterFactory(
      FeedBackFragment.FeedBackModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // Both providers are queried on every call, and whether they return the same instances each
    // time depends on their own scoping.
    return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static FeedBackFragment_FeedBackModule_ProvidePresenterFactory create(
      FeedBackFragment.FeedBackModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new FeedBackFragment_FeedBackModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider);
  }

  public static FeedBackPresenter providePresenter(
      FeedBackFragment.FeedBackModule instance,
      UserRepository userRepository,
      ObbevikPreferences obbevikPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null presenter from this path.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences));
  }
}
