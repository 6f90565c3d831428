/*
 * Fills the presenter field of an EditUserFragment from a provider when injectMembers runs. The
 * static injectPresenter assigns a presenter the caller already holds.
 */
package ua.obbevik.view.edit_user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserFragment_MembersInjector implements MembersInjector<EditUserFragment> {
  private final Provider<EditUserPresenter> presenterProvider;

  public EditUserFragment_MembersInjector(Provider<EditUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditUserFragment> create(Provider<EditUserPresenter> presenterProvider) {
    return new EditUserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditUserFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditUserFragment instance, EditUserPresenter presenter) {
    // Writes the field directly, so it must not be private, and any presenter already there is
    // replaced.
    instance.presenter = presenter;
  }
}
