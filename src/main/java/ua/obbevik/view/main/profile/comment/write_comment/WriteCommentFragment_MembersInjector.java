/*
 * Supplies a WriteCommentFragment with its presenter by taking one from the provider and passing
 * it to the fragment's setPresenter method.
 */
package ua.obbevik.view.main.profile.comment.write_comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteCommentFragment_MembersInjector implements MembersInjector<WriteCommentFragment> {
  private final Provider<WriteCommentPresenter> presenterProvider;

  public WriteCommentFragment_MembersInjector(
      Provider<WriteCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WriteCommentFragment> create(
      Provider<WriteCommentPresenter> presenterProvider) {
    return new WriteCommentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WriteCommentFragment instance) {
    // One provider lookup per injection. Injecting the same fragment again replaces its presenter
    // through the setter.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(WriteCommentFragment instance,
      WriteCommentPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
