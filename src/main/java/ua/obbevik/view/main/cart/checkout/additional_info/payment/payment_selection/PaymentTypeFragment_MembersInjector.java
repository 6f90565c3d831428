/*
 * Injects a PaymentTypePresenter into a PaymentTypeFragment by passing a value from the presenter
 * provider to the fragment's setPresenter.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentTypeFragment_MembersInjector implements MembersInjector<PaymentTypeFragment> {
  private final Provider<PaymentTypePresenter> presenterProvider;

  public PaymentTypeFragment_MembersInjector(
      Provider<PaymentTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentTypeFragment> create(
      Provider<PaymentTypePresenter> presenterProvider) {
    return new PaymentTypeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentTypeFragment instance) {
    // The provider is asked on every injection, so repeating it replaces the fragment's presenter
    // with whatever the provider returns next.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(PaymentTypeFragment instance,
      PaymentTypePresenter presenter) {
    instance.setPresenter(presenter);
  }
}
