/*
 * Dagger factory for the StatisticsTool binding. It holds the module and a Context provider; each
 * get call first resolves the Context through that provider and then passes it through the static
 * helper to the module method, which must not return null.
 */
package ua.obbevik.internal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.tools.StatisticsTool;

public final class ApplicationModule_ProvideFacebookStatisticsToolFactory implements Factory<StatisticsTool> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFacebookStatisticsToolFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticsTool get() {
    // This factory caches nothing itself; each call invokes the module method again with a freshly
    // fetched Context.
    return provideFacebookStatisticsTool(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFacebookStatisticsToolFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFacebookStatisticsToolFactory(module, contextProvider);
  }

  public static StatisticsTool provideFacebookStatisticsTool(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookStatisticsTool(context));
  }
}
