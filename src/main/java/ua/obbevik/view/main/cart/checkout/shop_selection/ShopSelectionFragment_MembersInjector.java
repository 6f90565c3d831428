/*
 * Gives an already created ShopSelectionFragment its presenter. injectMembers takes one presenter
 * from the provider on each call and stores it on the fragment.
 */
package ua.obbevik.view.main.cart.checkout.shop_selection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSelectionFragment_MembersInjector implements MembersInjector<ShopSelectionFragment> {
  private final Provider<ShopSelectionPresenter> presenterProvider;

  public ShopSelectionFragment_MembersInjector(
      Provider<ShopSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopSelectionFragment> create(
      Provider<ShopSelectionPresenter> presenterProvider) {
    return new ShopSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopSelectionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShopSelectionFragment instance,
      ShopSelectionPresenter presenter) {
    // Writes the field directly, so presenter must be visible from this package. Nothing else runs
    // on the fragment at injection time.
    instance.presenter = presenter;
  }
}
