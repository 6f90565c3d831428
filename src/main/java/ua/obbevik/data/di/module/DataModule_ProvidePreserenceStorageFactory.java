/*
 * Lets the dependency graph build ObbevikPreferences on demand from a DataModule and a Context
 * provider. Both get() and any caller that already holds a Context go through the static
 * providePreserenceStorage, which makes the module call and checks the result.
 */
package ua.obbevik.data.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;

/**
 * Supplies ObbevikPreferences through DataModule.providePreserenceStorage. A Context is taken
 * from the provider on every get(), and nothing is cached here.
 */
public final class DataModule_ProvidePreserenceStorageFactory implements Factory<ObbevikPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreserenceStorageFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ObbevikPreferences get() {
    return providePreserenceStorage(module, contextProvider.get());
  }

  public static DataModule_ProvidePreserenceStorageFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePreserenceStorageFactory(module, contextProvider);
  }

  public static ObbevikPreferences providePreserenceStorage(DataModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so no consumer of this
    // factory is handed a null preferences object.
    return Preconditions.checkNotNullFromProvides(instance.providePreserenceStorage(context));
  }
}
