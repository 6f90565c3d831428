/*
 * Dagger members injector that gives a ShopsFragment its ShopsPresenter by passing the provider's
 * value to setPresenter.
 */
package ua.obbevik.view.main.shops;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopsFragment_MembersInjector implements MembersInjector<ShopsFragment> {
  private final Provider<ShopsPresenter> presenterProvider;

  public ShopsFragment_MembersInjector(Provider<ShopsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopsFragment> create(
      Provider<ShopsPresenter> presenterProvider) {
    return new ShopsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopsFragment instance) {
    // injectMembers only fetches from the provider and delegates to the static injectSetPresenter,
    // so both paths end in the same setPresenter call.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(ShopsFragment instance, ShopsPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
