/*
 * Injects a complex dish detail fragment by writing a DishDetailPresenter from the provider into
 * its package-visible presenter field. It uses the same presenter type as the plain dish detail
 * fragment.
 */
package ua.obbevik.view.main.menu.dish_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplexDishDetailFragment_MembersInjector implements MembersInjector<ComplexDishDetailFragment> {
  private final Provider<DishDetailPresenter> presenterProvider;

  public ComplexDishDetailFragment_MembersInjector(
      Provider<DishDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ComplexDishDetailFragment> create(
      Provider<DishDetailPresenter> presenterProvider) {
    return new ComplexDishDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ComplexDishDetailFragment instance) {
    // One provider call per injection; sharing of the presenter is decided by the provider's
    // scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ComplexDishDetailFragment instance,
      DishDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
