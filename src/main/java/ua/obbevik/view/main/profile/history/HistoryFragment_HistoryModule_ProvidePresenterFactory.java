/*
 * Supplies a HistoryPresenter by resolving a UserRepository from its provider and passing it to
 * providePresenter on HistoryFragment.HistoryModule, and it rejects a null result. Unlike the
 * feedback and question factories, it needs only the repository and no preferences.
 */
package ua.obbevik.view.main.profile.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class HistoryFragment_HistoryModule_ProvidePresenterFactory implements Factory<HistoryPresenter> {
  private final HistoryFragment.HistoryModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public HistoryFragment_HistoryModule_ProvidePresenterFactory(
      HistoryFragment.HistoryModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HistoryPresenter get() {
    // The repository provider is consulted on every call.
    return providePresenter(module, userRepositoryProvider.get());
  }

  public static HistoryFragment_HistoryModule_ProvidePresenterFactory create(
      HistoryFragment.HistoryModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new HistoryFragment_HistoryModule_ProvidePresenterFactory(module, userRepositoryProvider);
  }

  public static HistoryPresenter providePresenter(
      HistoryFragment.HistoryModule instance,
      UserRepository userRepository) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository));
  }
}
