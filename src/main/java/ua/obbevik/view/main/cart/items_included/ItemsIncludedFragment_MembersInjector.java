/*
 * Puts an ItemsIncludedPresenter into ItemsIncludedFragment's presenter field, taking a value from
 * the stored provider each time injectMembers runs.
 */
package ua.obbevik.view.main.cart.items_included;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemsIncludedFragment_MembersInjector implements MembersInjector<ItemsIncludedFragment> {
  private final Provider<ItemsIncludedPresenter> presenterProvider;

  public ItemsIncludedFragment_MembersInjector(Provider<ItemsIncludedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemsIncludedFragment> create(
      Provider<ItemsIncludedPresenter> presenterProvider) {
    return new ItemsIncludedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ItemsIncludedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ItemsIncludedFragment instance,
      ItemsIncludedPresenter presenter) {
    // Direct field write; calling it again overwrites the presenter the fragment already holds.
    instance.presenter = presenter;
  }
}
