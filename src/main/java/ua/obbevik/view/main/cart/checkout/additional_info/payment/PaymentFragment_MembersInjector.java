/*
 * Hands the payment fragment its presenter through setPresenter, not a field write, so any logic
 * in that setter runs during injection; each injectMembers call takes one presenter from the
 * provider.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<PaymentPresenter> presenterProvider) {
    return new PaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(PaymentFragment instance, PaymentPresenter presenter) {
    // The fragment's setter decides what else happens when the presenter arrives.
    instance.setPresenter(presenter);
  }
}
