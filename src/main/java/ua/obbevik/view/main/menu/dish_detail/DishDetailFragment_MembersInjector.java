/*
 * Injects a dish detail fragment by assigning a DishDetailPresenter from the provider to its
 * package-visible presenter field.
 */
package ua.obbevik.view.main.menu.dish_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DishDetailFragment_MembersInjector implements MembersInjector<DishDetailFragment> {
  private final Provider<DishDetailPresenter> presenterProvider;

  public DishDetailFragment_MembersInjector(Provider<DishDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DishDetailFragment> create(
      Provider<DishDetailPresenter> presenterProvider) {
    return new DishDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DishDetailFragment instance) {
    // The provider is asked once per injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DishDetailFragment instance,
      DishDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
