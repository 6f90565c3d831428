/*
 * Supplies a QuestionPresenter by calling providePresenter on QuestionFragment.QuestionModule with
 * a UserRepository and an ObbevikPreferences, both resolved from providers when get runs. The
 * constructor and create only store the module and the providers. The static providePresenter
 * accepts arguments that are already resolved and enforces a non-null result.
 */
package ua.obbevik.view.main.profile.feedback.question;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class QuestionFragment_QuestionModule_ProvidePresenterFactory implements Factory<QuestionPresenter> {
  private final QuestionFragment.QuestionModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  public QuestionFragment_QuestionModule_ProvidePresenterFactory(
      QuestionFragment.QuestionModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QuestionPresenter get() {
    // The providers are queried on each call, so the dependencies are looked up only when a
    // presenter is requested.
    return providePresenter(module, userRepositoryProvider.get(), preferencesProvider.get());
  }

  public static QuestionFragment_QuestionModule_ProvidePresenterFactory create(
      QuestionFragment.QuestionModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    return new QuestionFragment_QuestionModule_ProvidePresenterFactory(module, userRepositoryProvider, preferencesProvider);
  }

  public static QuestionPresenter providePresenter(
      QuestionFragment.QuestionModule instance,
      UserRepository userRepository,
      ObbevikPreferences preferences) {
    // If the module returns null, a NullPointerException is raised here instead of a null
    // presenter reaching the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, preferences));
  }
}
