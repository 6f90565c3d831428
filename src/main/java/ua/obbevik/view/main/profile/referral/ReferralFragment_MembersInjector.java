/*
 * Dagger members injector that sets a ReferralFragment's presenter through setPresenter, using the
 * ReferralPresenter supplied by the provider given at creation.
 */
package ua.obbevik.view.main.profile.referral;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralFragment_MembersInjector implements MembersInjector<ReferralFragment> {
  private final Provider<ReferralPresenter> presenterProvider;

  public ReferralFragment_MembersInjector(Provider<ReferralPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferralFragment> create(
      Provider<ReferralPresenter> presenterProvider) {
    return new ReferralFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReferralFragment instance) {
    // The provider is queried on each injectMembers call, so injecting the same fragment twice
    // replaces its presenter with whatever get() returns then.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(
      ReferralFragment instance, ReferralPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
