/*
 * Fills the presenter field of a SelectComplexFragment from a provider; injectMembers asks the
 * provider for a presenter on every call and hands it to the static setter.
 */
package ua.obbevik.view.main.menu.select_complex;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectComplexFragment_MembersInjector implements MembersInjector<SelectComplexFragment> {
  private final Provider<SelectComplexPresenter> presenterProvider;

  public SelectComplexFragment_MembersInjector(Provider<SelectComplexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectComplexFragment> create(
      Provider<SelectComplexPresenter> presenterProvider) {
    return new SelectComplexFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectComplexFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SelectComplexFragment instance, SelectComplexPresenter presenter) {
    // Writes the field directly, so the fragment's presenter field must be visible to this
    // package; no null check is made here.
    instance.presenter = presenter;
  }
}
