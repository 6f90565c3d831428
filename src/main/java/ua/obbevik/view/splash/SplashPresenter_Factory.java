/*
 * Creates SplashPresenter objects by calling the constructor directly with preferences and a
 * statistics tool taken from two providers. get resolves both providers on each call and passes
 * the values to newInstance. create is a static shorthand for the constructor, and no module or
 * null check is involved.
 */
package ua.obbevik.view.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.tools.StatisticsTool;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<ObbevikPreferences> preferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public SplashPresenter_Factory(
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.preferencesProvider = preferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each get returns a new presenter, so any sharing has to come from how this factory itself is
    // wrapped or scoped.
    return newInstance(preferencesProvider.get(), statisticsToolProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new SplashPresenter_Factory(preferencesProvider, statisticsToolProvider);
  }

  public static SplashPresenter newInstance(
      ObbevikPreferences obbevikPreferences, StatisticsTool statisticsTool) {
    return new SplashPresenter(obbevikPreferences, statisticsTool);
  }
}
