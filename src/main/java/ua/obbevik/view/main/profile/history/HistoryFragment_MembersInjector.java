/*
 * Injects a HistoryPresenter into a HistoryFragment: injectMembers asks the provider for a
 * presenter and passes it to the fragment's setPresenter.
 */
package ua.obbevik.view.main.profile.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<HistoryPresenter> presenterProvider;

  public HistoryFragment_MembersInjector(
      Provider<HistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<HistoryPresenter> presenterProvider) {
    return new HistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(HistoryFragment instance,
      HistoryPresenter presenter) {
    // Each injectMembers call requests a presenter anew, so injecting the same fragment twice
    // hands it a second result from the provider.
    instance.setPresenter(presenter);
  }
}
