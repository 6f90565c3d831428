/*
 * Sets both presenters on a MainMapActivity through its setter methods, taking one value from each
 * Provider per injection. injectMembers fetches and applies the shops presenter first and the map
 * presenter second. The static inject helpers let a caller set a single presenter with a value it
 * already holds, without going through the stored providers.
 */
package ua.obbevik.view.shop_map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.obbevik.view.main.shops.ShopsPresenter;

public final class MainMapActivity_MembersInjector implements MembersInjector<MainMapActivity> {
  private final Provider<ShopsPresenter> shopsPresenterProvider;

  private final Provider<MainMapPresenter> mapPresenterProvider;

  public MainMapActivity_MembersInjector(
      Provider<ShopsPresenter> shopsPresenterProvider,
      Provider<MainMapPresenter> mapPresenterProvider) {
    this.shopsPresenterProvider = shopsPresenterProvider;
    this.mapPresenterProvider = mapPresenterProvider;
  }

  public static MembersInjector<MainMapActivity> create(
      Provider<ShopsPresenter> shopsPresenterProvider,
      Provider<MainMapPresenter> mapPresenterProvider) {
    return new MainMapActivity_MembersInjector(shopsPresenterProvider, mapPresenterProvider);
  }

  @Override
  public void injectMembers(MainMapActivity instance) {
    // Each call asks the providers again, so whether the activity receives a new or a shared
    // presenter depends only on how the supplied providers are scoped.
    injectSetShopsPresenter(instance, shopsPresenterProvider.get());
    injectSetMapPresenter(instance, mapPresenterProvider.get());
  }

  public static void injectSetShopsPresenter(
      MainMapActivity instance, ShopsPresenter shopsPresenter) {
    instance.setShopsPresenter(shopsPresenter);
  }

  public static void injectSetMapPresenter(
      MainMapActivity instance, MainMapPresenter mapPresenter) {
    instance.setMapPresenter(mapPresenter);
  }
}
