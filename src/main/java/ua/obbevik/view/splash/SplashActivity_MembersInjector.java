/*
 * Fills the presenter and statistics tool fields of a SplashActivity by direct assignment. Each
 * injectMembers call takes one value from each provider, presenter first. The static helpers let a
 * caller set either field with a value it already has.
 */
package ua.obbevik.view.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.obbevik.tools.StatisticsTool;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashPresenter> presenterProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.presenterProvider = presenterProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, statisticsToolProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectStatisticsTool(instance, statisticsToolProvider.get());
  }

  public static void injectPresenter(
      SplashActivity instance, SplashPresenter presenter) {
    // This is a direct field write, not a setter, so the activity's presenter field must remain
    // visible to this package for the assignment to compile.
    instance.presenter = presenter;
  }

  public static void injectStatisticsTool(
      SplashActivity instance, StatisticsTool statisticsTool) {
    instance.statisticsTool = statisticsTool;
  }
}
