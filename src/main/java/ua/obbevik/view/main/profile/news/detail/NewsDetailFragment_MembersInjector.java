/*
 * Sets a NewsDetailPresenter on an existing NewsDetailFragment by calling its setPresenter method,
 * taking the presenter from a provider at injection time. The static injectSetPresenter does the
 * same with a presenter the caller already holds.
 */
package ua.obbevik.view.main.profile.news.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<NewsDetailPresenter> presenterProvider;

  public NewsDetailFragment_MembersInjector(Provider<NewsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<NewsDetailPresenter> presenterProvider) {
    return new NewsDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    // Each injectMembers call asks the provider again, so injecting a fragment twice may set a
    // different presenter.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(NewsDetailFragment instance,
      NewsDetailPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
