/*
 * Builds a SplashPresenter through a SplashModule instance, handing it the preferences and
 * statistics tool resolved from two stored providers. get resolves both providers on every call
 * and routes the values through the static providePresenter, which invokes the module and rejects
 * a null result. Nothing is resolved while the factory is being constructed.
 */
package ua.obbevik.view.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.tools.StatisticsTool;

public final class SplashActivity_SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
  private final SplashActivity.SplashModule module;
  private final Provider<ObbevikPreferences> preferencesProvider;
  private final Provider<StatisticsTool> statisticsToolProvider;

  public SplashActivity_SplashModule_ProvidePresenterFactory(
      SplashActivity.SplashModule module,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public SplashPresenter get() {
    // Preferences are resolved before the statistics tool, matching the module method's parameter
    // order.
    return providePresenter(module, preferencesProvider.get(), statisticsToolProvider.get());
  }

  public static SplashActivity_SplashModule_ProvidePresenterFactory create(
      SplashActivity.SplashModule module,
      Provider<ObbevikPreferences> preferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new SplashActivity_SplashModule_ProvidePresenterFactory(
        module, preferencesProvider, statisticsToolProvider);
  }

  public static SplashPresenter providePresenter(
      SplashActivity.SplashModule instance,
      ObbevikPreferences obbevikPreferences,
      StatisticsTool statisticsTool) {
    // A null returned by the module becomes a NullPointerException here instead of an empty
    // presenter field in the activity.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(obbevikPreferences, statisticsTool));
  }
}
