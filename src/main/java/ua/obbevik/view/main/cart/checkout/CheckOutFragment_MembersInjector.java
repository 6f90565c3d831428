/*
 * Fills a checkout fragment's presenter field after the fragment exists: injectMembers takes one
 * presenter from the provider and assigns it straight to the field, which therefore cannot be
 * private.
 */
package ua.obbevik.view.main.cart.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOutFragment_MembersInjector implements MembersInjector<CheckOutFragment> {
  private final Provider<CheckOutPresenter> presenterProvider;

  public CheckOutFragment_MembersInjector(Provider<CheckOutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckOutFragment> create(Provider<CheckOutPresenter> presenterProvider) {
    return new CheckOutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckOutFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CheckOutFragment instance, CheckOutPresenter presenter) {
    // Writes the field directly, so the fragment must not use presenter before injection has run.
    instance.presenter = presenter;
  }
}
