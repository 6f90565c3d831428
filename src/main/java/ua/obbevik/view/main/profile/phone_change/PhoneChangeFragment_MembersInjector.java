/*
 * Gives an existing PhoneChangeFragment its PhoneChangePresenter by calling setPresenter, taking
 * the presenter from a provider each time injectMembers runs. The static injectSetPresenter lets a
 * caller pass a presenter it already has.
 */
package ua.obbevik.view.main.profile.phone_change;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneChangeFragment_MembersInjector implements MembersInjector<PhoneChangeFragment> {
  private final Provider<PhoneChangePresenter> presenterProvider;

  public PhoneChangeFragment_MembersInjector(Provider<PhoneChangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneChangeFragment> create(
      Provider<PhoneChangePresenter> presenterProvider) {
    return new PhoneChangeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneChangeFragment instance) {
    // Because the provider is asked on every call, injecting a fragment again may replace its
    // presenter with another object.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(PhoneChangeFragment instance,
      PhoneChangePresenter presenter) {
    instance.setPresenter(presenter);
  }
}
