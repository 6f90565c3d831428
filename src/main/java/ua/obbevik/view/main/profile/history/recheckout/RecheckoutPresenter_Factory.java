/*
 * Builds RecheckoutPresenter through its constructor, using a UserRepository taken from the
 * provider.
 */
package ua.obbevik.view.main.profile.history.recheckout;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class RecheckoutPresenter_Factory implements Factory<RecheckoutPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RecheckoutPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RecheckoutPresenter get() {
    // A fresh presenter and a fresh provider read on every call. Nothing here caches the result.
    return newInstance(userRepositoryProvider.get());
  }

  public static RecheckoutPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RecheckoutPresenter_Factory(userRepositoryProvider);
  }

  public static RecheckoutPresenter newInstance(UserRepository userRepository) {
    return new RecheckoutPresenter(userRepository);
  }
}
