/*
 * Puts a presenter into a DishListFragment that already exists. Each injectMembers call takes one
 * value from the provider and assigns it straight to the fragment's presenter field.
 */
package ua.obbevik.view.main.menu.dish_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DishListFragment_MembersInjector implements MembersInjector<DishListFragment> {
  private final Provider<DishListPresenter> presenterProvider;

  public DishListFragment_MembersInjector(Provider<DishListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DishListFragment> create(
      Provider<DishListPresenter> presenterProvider) {
    return new DishListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DishListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DishListFragment instance, DishListPresenter presenter) {
    // Direct field assignment needs presenter to be visible within this package; making it private
    // would break this line.
    instance.presenter = presenter;
  }
}
