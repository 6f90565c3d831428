/*
 * Produces a LangSelectionPresenter by handing the preferences store to
 * LangSelectionModule.providePresenter. get() reads the preferences provider and calls the module
 * on every request, so each call may return a new presenter. The static create and
 * providePresenter methods allow building the factory or a presenter without an instance.
 */
package ua.obbevik.view.main.profile.language_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;

public final class LangSelectionFragment_LangSelectionModule_ProvidePresenterFactory implements Factory<LangSelectionPresenter> {
  /**
   * The module instance whose providePresenter builds the presenter. Every get() uses this same
   * one.
   */
  private final LangSelectionFragment.LangSelectionModule module;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public LangSelectionFragment_LangSelectionModule_ProvidePresenterFactory(
      LangSelectionFragment.LangSelectionModule module,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.module = module;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public LangSelectionPresenter get() {
    return providePresenter(module, obbevikPreferencesProvider.get());
  }

  public static LangSelectionFragment_LangSelectionModule_ProvidePresenterFactory create(
      LangSelectionFragment.LangSelectionModule module,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new LangSelectionFragment_LangSelectionModule_ProvidePresenterFactory(module, obbevikPreferencesProvider);
  }

  public static LangSelectionPresenter providePresenter(
      LangSelectionFragment.LangSelectionModule instance,
      ObbevikPreferences obbevikPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never get a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(obbevikPreferences));
  }
}
