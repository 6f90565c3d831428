/*
 * Builds NewsDetailPresenter objects by calling its constructor directly with a UserRepository.
 * get pulls the repository from the provider each time, newInstance takes one supplied by the
 * caller, and create only wraps the provider.
 */
package ua.obbevik.view.main.profile.news.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class NewsDetailPresenter_Factory implements Factory<NewsDetailPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public NewsDetailPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewsDetailPresenter get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static NewsDetailPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new NewsDetailPresenter_Factory(userRepositoryProvider);
  }

  public static NewsDetailPresenter newInstance(UserRepository userRepository) {
    // There is no null check here, unlike the module-based factory, because a constructor call
    // cannot return null.
    return new NewsDetailPresenter(userRepository);
  }
}
