/*
 * Builds notifications presenters by calling the presenter's constructor with a user repository
 * fetched from the provider on each get() call. No module is involved, and no null check is
 * applied to the result.
 */
package ua.obbevik.view.main.home.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public NotificationsPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NotificationsPresenter get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static NotificationsPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new NotificationsPresenter_Factory(userRepositoryProvider);
  }

  /**
   * Lets a caller construct the presenter from an already resolved repository, without going
   * through a provider.
   */
  public static NotificationsPresenter newInstance(UserRepository userRepository) {
    return new NotificationsPresenter(userRepository);
  }
}
