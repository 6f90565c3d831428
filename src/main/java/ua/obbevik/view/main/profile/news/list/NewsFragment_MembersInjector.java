/*
 * Sets a NewsPresenter on an existing NewsFragment through setPresenter, taking the presenter from
 * a provider on each injectMembers call. injectSetPresenter is the static form for a presenter
 * already in hand.
 */
package ua.obbevik.view.main.profile.news.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenter> presenterProvider;

  public NewsFragment_MembersInjector(Provider<NewsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<NewsPresenter> presenterProvider) {
    return new NewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(NewsFragment instance, NewsPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
