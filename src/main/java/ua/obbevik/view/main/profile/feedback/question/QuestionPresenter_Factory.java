/*
 * Creates QuestionPresenter objects directly through their constructor, resolving a UserRepository
 * and an ObbevikPreferences from the held providers each time get runs.
 */
package ua.obbevik.view.main.profile.feedback.question;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  public QuestionPresenter_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QuestionPresenter get() {
    // Nothing is cached: every get yields a distinct presenter built from whatever the providers
    // return at that moment.
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static QuestionPresenter_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    return new QuestionPresenter_Factory(repositoryProvider, preferencesProvider);
  }

  public static QuestionPresenter newInstance(UserRepository repository,
      ObbevikPreferences preferences) {
    // This static form skips the providers, so a caller that already holds a repository and
    // preferences can build a presenter with them directly.
    return new QuestionPresenter(repository, preferences);
  }
}
