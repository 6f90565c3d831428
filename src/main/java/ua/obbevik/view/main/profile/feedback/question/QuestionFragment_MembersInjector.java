/*
 * Injects a QuestionPresenter into a QuestionFragment when injectMembers runs. It takes the
 * presenter from the provider and hands it over through the fragment's setPresenter method rather
 * than writing a field.
 */
package ua.obbevik.view.main.profile.feedback.question;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<QuestionPresenter> presenterProvider;

  public QuestionFragment_MembersInjector(
      Provider<QuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<QuestionPresenter> presenterProvider) {
    return new QuestionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(QuestionFragment instance,
      QuestionPresenter presenter) {
    // The presenter goes through setPresenter, so whatever that method does with it happens during
    // injection, and each injection asks the provider again.
    instance.setPresenter(presenter);
  }
}
