/*
 * Resolves a CommentPresenter on demand. Each get() pulls the current values from the repository
 * and preferences providers and hands them to the module's providePresenter method. The factory
 * caches nothing, so whether callers share one presenter depends on how the factory is wrapped.
 */
package ua.obbevik.view.main.profile.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

/**
 * Builds the comment presenter through CommentModule.providePresenter from a UserRepository and
 * ObbevikPreferences.
 */
public final class CommentFragment_CommentModule_ProvidePresenterFactory implements Factory<CommentPresenter> {
  private final CommentFragment.CommentModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public CommentFragment_CommentModule_ProvidePresenterFactory(CommentFragment.CommentModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public CommentPresenter get() {
    // Both providers are asked on every call, repository first, matching the parameter order of
    // the module method.
    return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  /**
   * Does the same as the constructor and only wraps it.
   */
  public static CommentFragment_CommentModule_ProvidePresenterFactory create(
      CommentFragment.CommentModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new CommentFragment_CommentModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider);
  }

  public static CommentPresenter providePresenter(CommentFragment.CommentModule instance,
      UserRepository userRepository, ObbevikPreferences obbevikPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because a provided binding may not be null unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences));
  }
}
