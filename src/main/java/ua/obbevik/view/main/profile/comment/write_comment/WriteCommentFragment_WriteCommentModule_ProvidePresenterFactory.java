/*
 * Resolves a WriteCommentPresenter through the fragment's WriteCommentModule. Each get() takes the
 * current UserRepository from its provider and passes it to the module's providePresenter. Unlike
 * the comment presenter, this one needs no preferences.
 */
package ua.obbevik.view.main.profile.comment.write_comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class WriteCommentFragment_WriteCommentModule_ProvidePresenterFactory implements Factory<WriteCommentPresenter> {
  private final WriteCommentFragment.WriteCommentModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public WriteCommentFragment_WriteCommentModule_ProvidePresenterFactory(
      WriteCommentFragment.WriteCommentModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public WriteCommentPresenter get() {
    return providePresenter(module, userRepositoryProvider.get());
  }

  public static WriteCommentFragment_WriteCommentModule_ProvidePresenterFactory create(
      WriteCommentFragment.WriteCommentModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new WriteCommentFragment_WriteCommentModule_ProvidePresenterFactory(module, userRepositoryProvider);
  }

  public static WriteCommentPresenter providePresenter(WriteCommentFragment.WriteCommentModule instance,
      UserRepository userRepository) {
    // Throws a NullPointerException if the module returns null, so callers of get() never receive
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository));
  }
}
