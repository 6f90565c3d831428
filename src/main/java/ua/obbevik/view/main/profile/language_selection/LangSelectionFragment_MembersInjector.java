/*
 * Sets a LangSelectionFragment's presenter by calling setPresenter with a value from the presenter
 * provider.
 */
package ua.obbevik.view.main.profile.language_selection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LangSelectionFragment_MembersInjector implements MembersInjector<LangSelectionFragment> {
  private final Provider<LangSelectionPresenter> presenterProvider;

  public LangSelectionFragment_MembersInjector(
      Provider<LangSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LangSelectionFragment> create(
      Provider<LangSelectionPresenter> presenterProvider) {
    return new LangSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LangSelectionFragment instance) {
    // The provider is read each time, so re-injecting one fragment replaces its presenter with the
    // provider's current result.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(LangSelectionFragment instance,
      LangSelectionPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
