/*
 * Assigns a CartPresenter to a CartFragment's presenter field from a provider when injectMembers
 * is called; the static injectPresenter sets a presenter the caller supplies.
 */
package ua.obbevik.view.main.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartPresenter> presenterProvider;

  public CartFragment_MembersInjector(Provider<CartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<CartPresenter> presenterProvider) {
    return new CartFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartFragment instance, CartPresenter presenter) {
    // Direct field write, so presenter must not be private; any earlier value is overwritten.
    instance.presenter = presenter;
  }
}
