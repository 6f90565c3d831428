/*
 * Builds a new WriteCommentPresenter on each get() by passing the repository from the provider to
 * the presenter's constructor.
 */
package ua.obbevik.view.main.profile.comment.write_comment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class WriteCommentPresenter_Factory implements Factory<WriteCommentPresenter> {
  private final Provider<UserRepository> repositoryProvider;

  public WriteCommentPresenter_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WriteCommentPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static WriteCommentPresenter_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new WriteCommentPresenter_Factory(repositoryProvider);
  }

  /**
   * Static form for callers that already hold a repository.
   */
  public static WriteCommentPresenter newInstance(UserRepository repository) {
    return new WriteCommentPresenter(repository);
  }
}
