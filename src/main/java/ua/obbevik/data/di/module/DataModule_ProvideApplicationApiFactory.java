/*
 * Dagger factory that builds ObbevikApi from DataModule. create() and the constructor only store
 * the module and four providers; get() pulls the session repository, logout interceptor, Context
 * and checkout store in that order and hands them to the static provideApplicationApi, which
 * forwards them to the module.
 */
package ua.obbevik.data.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.source.network.ObbevikApi;
import ua.obbevik.data.source.network.interceptor.LogOutInterceptor;
import ua.obbevik.domain.repository.SessionRepository;

/**
 * Factory for ObbevikApi. Each get() resolves all four providers and calls the module again.
 */
public final class DataModule_ProvideApplicationApiFactory implements Factory<ObbevikApi> {
  private final DataModule module;

  /**
   * Providers rather than instances, so dependencies are built only when get() runs, not when the
   * factory is created.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LogOutInterceptor> logOutInterceptorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public DataModule_ProvideApplicationApiFactory(DataModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LogOutInterceptor> logOutInterceptorProvider, Provider<Context> contextProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.logOutInterceptorProvider = logOutInterceptorProvider;
    this.contextProvider = contextProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public ObbevikApi get() {
    // Every parameter of the module method has a different type, so passing the resolved values in
    // the wrong order fails to compile.
    return provideApplicationApi(module, sessionRepositoryProvider.get(), logOutInterceptorProvider.get(), contextProvider.get(), checkOutMemoryRepositoryProvider.get());
  }

  public static DataModule_ProvideApplicationApiFactory create(DataModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LogOutInterceptor> logOutInterceptorProvider, Provider<Context> contextProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new DataModule_ProvideApplicationApiFactory(module, sessionRepositoryProvider, logOutInterceptorProvider, contextProvider, checkOutMemoryRepositoryProvider);
  }

  /**
   * Callable with ready instances, skipping the providers; checkNotNullFromProvides throws if the
   * module returns null, so a null API never reaches callers.
   */
  public static ObbevikApi provideApplicationApi(DataModule instance,
      SessionRepository sessionRepository, LogOutInterceptor logOutInterceptor, Context context,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationApi(sessionRepository, logOutInterceptor, context, checkOutMemoryRepository));
  }
}
