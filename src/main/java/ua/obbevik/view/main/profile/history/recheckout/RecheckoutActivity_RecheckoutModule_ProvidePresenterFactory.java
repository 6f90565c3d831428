/*
 * Produces a RecheckoutPresenter from a RecheckoutModule and a UserRepository provider. get()
 * reads one repository from the provider and hands it to the module's providePresenter, then
 * checks that the result is not null.
 */
package ua.obbevik.view.main.profile.history.recheckout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.domain.repository.UserRepository;

public final class RecheckoutActivity_RecheckoutModule_ProvidePresenterFactory implements Factory<RecheckoutPresenter> {
  /**
   * The module instance that actually builds the presenter. Every get() uses this same one.
   */
  private final RecheckoutActivity.RecheckoutModule module;

  private final Provider<UserRepository> repositoryProvider;

  public RecheckoutActivity_RecheckoutModule_ProvidePresenterFactory(
      RecheckoutActivity.RecheckoutModule module, Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecheckoutPresenter get() {
    return providePresenter(module, repositoryProvider.get());
  }

  public static RecheckoutActivity_RecheckoutModule_ProvidePresenterFactory create(
      RecheckoutActivity.RecheckoutModule module, Provider<UserRepository> repositoryProvider) {
    return new RecheckoutActivity_RecheckoutModule_ProvidePresenterFactory(module, repositoryProvider);
  }

  public static RecheckoutPresenter providePresenter(RecheckoutActivity.RecheckoutModule instance,
      UserRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, rather
    // than passing null back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository));
  }
}
