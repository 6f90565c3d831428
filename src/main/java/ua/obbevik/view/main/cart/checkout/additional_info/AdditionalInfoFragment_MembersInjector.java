/*
 * Injects the additional-info presenter into an existing fragment: each injectMembers call takes
 * one presenter from the provider and stores it straight into the fragment's presenter field,
 * replacing whatever was there.
 */
package ua.obbevik.view.main.cart.checkout.additional_info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalInfoFragment_MembersInjector implements MembersInjector<AdditionalInfoFragment> {
  private final Provider<AdditionalInfoPresenter> presenterProvider;

  public AdditionalInfoFragment_MembersInjector(Provider<AdditionalInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdditionalInfoFragment> create(
      Provider<AdditionalInfoPresenter> presenterProvider) {
    return new AdditionalInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdditionalInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static form that takes a ready presenter, so no provider is needed to set the field.
   */
  public static void injectPresenter(AdditionalInfoFragment instance, AdditionalInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
