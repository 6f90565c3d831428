/*
 * Injects a notifications fragment by taking a presenter from the provider and handing it to the
 * fragment's setPresenter method, rather than writing a field directly.
 */
package ua.obbevik.view.main.home.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsFragment_MembersInjector(Provider<NotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // The provider is asked on every injection, so whether two fragments share one presenter
    // depends only on how that provider is scoped.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(NotificationsFragment instance,
      NotificationsPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
