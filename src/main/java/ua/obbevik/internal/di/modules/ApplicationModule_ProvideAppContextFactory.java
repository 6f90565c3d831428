/*
 * Dagger factory for the module's Context binding: get delegates to the static provideAppContext,
 * which calls the module method and rejects a null result.
 */
package ua.obbevik.internal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static ApplicationModule_ProvideAppContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, since that provider
    // method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
