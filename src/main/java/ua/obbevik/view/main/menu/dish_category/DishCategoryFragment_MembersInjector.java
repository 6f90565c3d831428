/*
 * Injects a dish category fragment by assigning a presenter from the provider directly to the
 * fragment's presenter field. The field must therefore be accessible from this package.
 */
package ua.obbevik.view.main.menu.dish_category;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DishCategoryFragment_MembersInjector implements MembersInjector<DishCategoryFragment> {
  private final Provider<DishCategoryPresenter> presenterProvider;

  public DishCategoryFragment_MembersInjector(
      Provider<DishCategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DishCategoryFragment> create(
      Provider<DishCategoryPresenter> presenterProvider) {
    return new DishCategoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DishCategoryFragment instance) {
    // The presenter is fetched once per injection, so re-injecting the same fragment replaces its
    // presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DishCategoryFragment instance,
      DishCategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
