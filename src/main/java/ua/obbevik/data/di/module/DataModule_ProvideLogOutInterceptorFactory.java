/*
 * Dagger factory for LogOutInterceptor: get() calls the static helper, which runs
 * DataModule.provideLogOutInterceptor() and throws through checkNotNullFromProvides on null. The
 * factory keeps no instance, so each get() calls the module again.
 */
package ua.obbevik.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.obbevik.data.source.network.interceptor.LogOutInterceptor;

public final class DataModule_ProvideLogOutInterceptorFactory implements Factory<LogOutInterceptor> {
  private final DataModule module;

  public DataModule_ProvideLogOutInterceptorFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public LogOutInterceptor get() {
    return provideLogOutInterceptor(module);
  }

  public static DataModule_ProvideLogOutInterceptorFactory create(DataModule module) {
    return new DataModule_ProvideLogOutInterceptorFactory(module);
  }

  public static LogOutInterceptor provideLogOutInterceptor(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogOutInterceptor());
  }
}
