/*
 * Supplies a CommentFragment with its presenter by calling the fragment's setPresenter method with
 * a value taken from the provider, so the fragment receives it through a setter and not through a
 * field.
 */
package ua.obbevik.view.main.profile.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<CommentPresenter> presenterProvider;

  public CommentFragment_MembersInjector(Provider<CommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentFragment> create(
      Provider<CommentPresenter> presenterProvider) {
    return new CommentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    // Calls get() once per injection. Whether the same presenter comes back each time depends on
    // the provider.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(CommentFragment instance,
      CommentPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
