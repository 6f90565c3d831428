/*
 * Supplies CommentPresenter instances through its constructor. get() reads the repository and
 * preferences providers and passes them to newInstance, which calls the constructor. Each call
 * builds a new presenter.
 */
package ua.obbevik.view.main.profile.comment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

/**
 * Builds CommentPresenter by calling its constructor directly, without CommentModule. It needs a
 * UserRepository and ObbevikPreferences.
 */
public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public CommentPresenter_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public CommentPresenter get() {
    return newInstance(repositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static CommentPresenter_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new CommentPresenter_Factory(repositoryProvider, obbevikPreferencesProvider);
  }

  /**
   * Static, so code that already holds the two dependencies can build a presenter without
   * providers.
   */
  public static CommentPresenter newInstance(UserRepository repository,
      ObbevikPreferences obbevikPreferences) {
    return new CommentPresenter(repository, obbevikPreferences);
  }
}
