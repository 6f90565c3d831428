/*
 * Sets a HistoryDetailsFragment's presenter by passing a value from the presenter provider to its
 * setPresenter method.
 */
package ua.obbevik.view.main.profile.history.history_details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryDetailsFragment_MembersInjector implements MembersInjector<HistoryDetailsFragment> {
  private final Provider<HistoryDetailsPresenter> presenterProvider;

  public HistoryDetailsFragment_MembersInjector(
      Provider<HistoryDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryDetailsFragment> create(
      Provider<HistoryDetailsPresenter> presenterProvider) {
    return new HistoryDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryDetailsFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(HistoryDetailsFragment instance,
      HistoryDetailsPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
