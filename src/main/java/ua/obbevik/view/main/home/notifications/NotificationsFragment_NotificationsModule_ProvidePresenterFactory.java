/*
 * Supplies the notifications presenter by resolving a user repository from its provider on each
 * get() call and passing it, with the fragment's module, to the module's providePresenter method.
 * The module object is fixed for the life of this factory.
 */
package ua.obbevik.view.main.home.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class NotificationsFragment_NotificationsModule_ProvidePresenterFactory implements Factory<NotificationsPresenter> {
  private final NotificationsFragment.NotificationsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public NotificationsFragment_NotificationsModule_ProvidePresenterFactory(
      NotificationsFragment.NotificationsModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Each call resolves the repository anew before delegating to the static method below.
    return providePresenter(module, userRepositoryProvider.get());
  }

  public static NotificationsFragment_NotificationsModule_ProvidePresenterFactory create(
      NotificationsFragment.NotificationsModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new NotificationsFragment_NotificationsModule_ProvidePresenterFactory(module, userRepositoryProvider);
  }

  public static NotificationsPresenter providePresenter(
      NotificationsFragment.NotificationsModule instance, UserRepository userRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller of get() never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository));
  }
}
