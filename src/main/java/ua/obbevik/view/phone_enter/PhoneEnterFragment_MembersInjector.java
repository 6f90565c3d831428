/*
 * Injects a PhoneEnterPresenter into a PhoneEnterFragment for Dagger, taking one value from the
 * provider on each injectMembers call.
 */
package ua.obbevik.view.phone_enter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneEnterFragment_MembersInjector implements MembersInjector<PhoneEnterFragment> {
  private final Provider<PhoneEnterPresenter> presenterProvider;

  public PhoneEnterFragment_MembersInjector(Provider<PhoneEnterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneEnterFragment> create(
      Provider<PhoneEnterPresenter> presenterProvider) {
    return new PhoneEnterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneEnterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhoneEnterFragment instance,
      PhoneEnterPresenter presenter) {
    // The field is assigned directly rather than through a setter, so the fragment's presenter
    // field must stay visible to this package.
    instance.presenter = presenter;
  }
}
