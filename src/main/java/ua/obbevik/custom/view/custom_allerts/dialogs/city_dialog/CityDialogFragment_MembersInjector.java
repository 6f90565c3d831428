/*
 * Puts a CitySelectPresenter into the city dialog fragment. injectMembers asks the provider for a
 * presenter on each call and hands it to the static setter. The setter assigns the field directly,
 * so the field must be visible from this package.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityDialogFragment_MembersInjector implements MembersInjector<CityDialogFragment> {
  private final Provider<CitySelectPresenter> presenterProvider;

  public CityDialogFragment_MembersInjector(
      Provider<CitySelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CityDialogFragment> create(
      Provider<CitySelectPresenter> presenterProvider) {
    return new CityDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CityDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CityDialogFragment instance,
      CitySelectPresenter presenter) {
    instance.presenter = presenter;
  }
}
