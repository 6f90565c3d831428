/*
 * Sets a CitySelectionFragment's presenter by taking one instance from the presenter provider and
 * passing it to the fragment's setPresenter method.
 */
package ua.obbevik.view.main.profile.city;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectionFragment_MembersInjector implements MembersInjector<CitySelectionFragment> {
  private final Provider<CitySelectionPresenter> presenterProvider;

  public CitySelectionFragment_MembersInjector(
      Provider<CitySelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CitySelectionFragment> create(
      Provider<CitySelectionPresenter> presenterProvider) {
    return new CitySelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CitySelectionFragment instance) {
    // The provider is resolved once per injected fragment. The static injectSetPresenter also lets
    // a presenter that is already built be set directly, with no provider involved.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(CitySelectionFragment instance,
      CitySelectionPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
