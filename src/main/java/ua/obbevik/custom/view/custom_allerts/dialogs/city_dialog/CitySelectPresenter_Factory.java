/*
 * Builds CitySelectPresenter instances from two providers, one for the user repository and one for
 * preferences. get resolves both providers on every call and passes the results to newInstance.
 * The static newInstance builds a presenter without providers when both dependencies are already
 * at hand.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public final class CitySelectPresenter_Factory implements Factory<CitySelectPresenter> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public CitySelectPresenter_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public CitySelectPresenter get() {
    // Resolves both dependencies each time, so every get returns a new presenter.
    return newInstance(repositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static CitySelectPresenter_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new CitySelectPresenter_Factory(repositoryProvider, obbevikPreferencesProvider);
  }

  public static CitySelectPresenter newInstance(UserRepository repository,
      ObbevikPreferences obbevikPreferences) {
    return new CitySelectPresenter(repository, obbevikPreferences);
  }
}
