/*
 * Dagger factory for OkHttpClient: get() runs the static helper, which calls
 * DataModule.provideOkhttpProvider() and throws on a null result; no client is kept, so each get()
 * calls the module again.
 */
package ua.obbevik.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkhttpProviderFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  public DataModule_ProvideOkhttpProviderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpProvider(module);
  }

  public static DataModule_ProvideOkhttpProviderFactory create(DataModule module) {
    return new DataModule_ProvideOkhttpProviderFactory(module);
  }

  public static OkHttpClient provideOkhttpProvider(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpProvider());
  }
}
