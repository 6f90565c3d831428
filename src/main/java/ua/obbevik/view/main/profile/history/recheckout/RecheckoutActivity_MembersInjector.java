/*
 * Sets a RecheckoutActivity's presenter by passing a value from the presenter provider to its
 * setPresenter method.
 */
package ua.obbevik.view.main.profile.history.recheckout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecheckoutActivity_MembersInjector implements MembersInjector<RecheckoutActivity> {
  private final Provider<RecheckoutPresenter> presenterProvider;

  public RecheckoutActivity_MembersInjector(Provider<RecheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecheckoutActivity> create(
      Provider<RecheckoutPresenter> presenterProvider) {
    return new RecheckoutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecheckoutActivity instance) {
    // The provider is read on every call, so re-injecting an activity swaps in whatever the
    // provider returns at that moment.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(RecheckoutActivity instance,
      RecheckoutPresenter presenter) {
    // Goes through the setter rather than a field, so whatever setPresenter does runs as part of
    // injection.
    instance.setPresenter(presenter);
  }
}
