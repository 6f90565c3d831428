/*
 * Builds NewsPresenter objects straight from their constructor, passing a UserRepository taken
 * from the provider on each get. newInstance does the same for a given repository, and create only
 * wraps the provider.
 */
package ua.obbevik.view.main.profile.news.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public NewsPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewsPresenter get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static NewsPresenter_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new NewsPresenter_Factory(userRepositoryProvider);
  }

  public static NewsPresenter newInstance(UserRepository userRepository) {
    return new NewsPresenter(userRepository);
  }
}
