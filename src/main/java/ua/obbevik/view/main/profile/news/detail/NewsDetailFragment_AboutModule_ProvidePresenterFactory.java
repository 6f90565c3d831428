/*
 * Supplies NewsDetailPresenter instances through Dagger's Factory interface. It delegates to the
 * providePresenter method of a NewsDetailFragment.AboutModule and takes a UserRepository from its
 * provider on each get call. The static providePresenter lets a caller supply the module and
 * repository directly, and it throws instead of returning null if the module yields no presenter.
 */
package ua.obbevik.view.main.profile.news.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class NewsDetailFragment_AboutModule_ProvidePresenterFactory implements Factory<NewsDetailPresenter> {
  private final NewsDetailFragment.AboutModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public NewsDetailFragment_AboutModule_ProvidePresenterFactory(NewsDetailFragment.AboutModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewsDetailPresenter get() {
    // The repository provider is asked again on every call, so whether the same repository comes
    // back depends on how that provider is scoped.
    return providePresenter(module, userRepositoryProvider.get());
  }

  public static NewsDetailFragment_AboutModule_ProvidePresenterFactory create(
      NewsDetailFragment.AboutModule module, Provider<UserRepository> userRepositoryProvider) {
    return new NewsDetailFragment_AboutModule_ProvidePresenterFactory(module, userRepositoryProvider);
  }

  public static NewsDetailPresenter providePresenter(NewsDetailFragment.AboutModule instance,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository));
  }
}
