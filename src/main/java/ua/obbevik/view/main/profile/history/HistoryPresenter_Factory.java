/*
 * Builds HistoryPresenter instances through the constructor, taking the UserRepository from its
 * provider whenever get is called.
 */
package ua.obbevik.view.main.profile.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final Provider<UserRepository> repositoryProvider;

  public HistoryPresenter_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryPresenter get() {
    // A new presenter is constructed on every call, and nothing is cached.
    return newInstance(repositoryProvider.get());
  }

  public static HistoryPresenter_Factory create(Provider<UserRepository> repositoryProvider) {
    return new HistoryPresenter_Factory(repositoryProvider);
  }

  public static HistoryPresenter newInstance(UserRepository repository) {
    // This static path serves callers that already hold a repository.
    return new HistoryPresenter(repository);
  }
}
