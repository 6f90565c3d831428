/*
 * Fills in the presenter of an OtpCheckFragment for Dagger: injectMembers takes one presenter from
 * the provider on each call and hands it to the fragment's setPresenter method, while the static
 * injectSetPresenter does the same with a presenter the caller already holds.
 */
package ua.obbevik.view.otp_check;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpCheckFragment_MembersInjector implements MembersInjector<OtpCheckFragment> {
  private final Provider<OtpCheckPresenter> presenterProvider;

  public OtpCheckFragment_MembersInjector(Provider<OtpCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OtpCheckFragment> create(
      Provider<OtpCheckPresenter> presenterProvider) {
    return new OtpCheckFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OtpCheckFragment instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(OtpCheckFragment instance,
      OtpCheckPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
