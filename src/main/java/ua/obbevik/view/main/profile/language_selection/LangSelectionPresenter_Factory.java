/*
 * Builds LangSelectionPresenter through its constructor, using the preferences store taken from
 * the provider.
 */
package ua.obbevik.view.main.profile.language_selection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;

public final class LangSelectionPresenter_Factory implements Factory<LangSelectionPresenter> {
  private final Provider<ObbevikPreferences> preferencesProvider;

  public LangSelectionPresenter_Factory(Provider<ObbevikPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LangSelectionPresenter get() {
    // Reads the provider and calls the constructor on every call. Any sharing of one presenter
    // must come from whatever holds this factory.
    return newInstance(preferencesProvider.get());
  }

  public static LangSelectionPresenter_Factory create(
      Provider<ObbevikPreferences> preferencesProvider) {
    return new LangSelectionPresenter_Factory(preferencesProvider);
  }

  public static LangSelectionPresenter newInstance(ObbevikPreferences preferences) {
    return new LangSelectionPresenter(preferences);
  }
}
