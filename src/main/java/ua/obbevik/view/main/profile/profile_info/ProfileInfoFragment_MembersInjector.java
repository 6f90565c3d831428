/*
 * Dagger members injector that gives a ProfileInfoFragment its presenter by calling the fragment's
 * setPresenter with a value taken from the provider supplied at creation.
 */
package ua.obbevik.view.main.profile.profile_info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInfoFragment_MembersInjector
    implements MembersInjector<ProfileInfoFragment> {
  private final Provider<ProfileInfoPresenter> presenterProvider;

  public ProfileInfoFragment_MembersInjector(
      Provider<ProfileInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileInfoFragment> create(
      Provider<ProfileInfoPresenter> presenterProvider) {
    return new ProfileInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileInfoFragment instance) {
    // A fresh get() runs on every injection, so whether fragments share one presenter depends on
    // how the provider is bound.
    injectSetPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that other injection code can set the presenter without an injector instance; it
   * only forwards to setPresenter.
   */
  public static void injectSetPresenter(
      ProfileInfoFragment instance, ProfileInfoPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
