/*
 * Injects a LiqPayPresenter into a LiqPayFragment. It passes a value taken from the presenter
 * provider to the fragment's setPresenter.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiqPayFragment_MembersInjector implements MembersInjector<LiqPayFragment> {
  private final Provider<LiqPayPresenter> presenterProvider;

  public LiqPayFragment_MembersInjector(Provider<LiqPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiqPayFragment> create(
      Provider<LiqPayPresenter> presenterProvider) {
    return new LiqPayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiqPayFragment instance) {
    // The provider is asked on each injection, so calling injectMembers again replaces the
    // fragment's presenter with whatever the provider gives then.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(LiqPayFragment instance, LiqPayPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
