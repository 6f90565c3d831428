/*
 * Supplies NewsPresenter instances by asking a NewsFragment.NewsModule to build one from a
 * UserRepository, which is fetched from its provider on each get call. The static providePresenter
 * works with a module and repository that the caller passes in. It throws rather than returning
 * null when the module yields no presenter.
 */
package ua.obbevik.view.main.profile.news.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class NewsFragment_NewsModule_ProvidePresenterFactory implements Factory<NewsPresenter> {
  private final NewsFragment.NewsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public NewsFragment_NewsModule_ProvidePresenterFactory(NewsFragment.NewsModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewsPresenter get() {
    return providePresenter(module, userRepositoryProvider.get());
  }

  public static NewsFragment_NewsModule_ProvidePresenterFactory create(NewsFragment.NewsModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new NewsFragment_NewsModule_ProvidePresenterFactory(module, userRepositoryProvider);
  }

  public static NewsPresenter providePresenter(NewsFragment.NewsModule instance,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository));
  }
}
