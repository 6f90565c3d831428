/*
 * Sets the presenter field of a DessertOrBeverageFragment. injectMembers takes one presenter from
 * the stored provider per call and passes it to the static injectPresenter, which can also be
 * called on its own.
 */
package ua.obbevik.view.main.cart.dessertAndBeverage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DessertOrBeverageFragment_MembersInjector implements MembersInjector<DessertOrBeverageFragment> {
  private final Provider<DessertOrBeveragePresenter> presenterProvider;

  public DessertOrBeverageFragment_MembersInjector(Provider<DessertOrBeveragePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DessertOrBeverageFragment> create(
      Provider<DessertOrBeveragePresenter> presenterProvider) {
    return new DessertOrBeverageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DessertOrBeverageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DessertOrBeverageFragment instance,
      DessertOrBeveragePresenter presenter) {
    // Plain field write, so the field must be reachable from this package; a second call replaces
    // the presenter already held.
    instance.presenter = presenter;
  }
}
