/*
 * Turns DataModule.provideSessionRepo into a factory for SessionRepository, built from the
 * ObbevikPreferences that its provider yields each time get() runs. The static provideSessionRepo
 * makes the module call and rejects a null result.
 */
package ua.obbevik.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.SessionRepository;

public final class DataModule_ProvideSessionRepoFactory implements Factory<SessionRepository> {
  private final DataModule module;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public DataModule_ProvideSessionRepoFactory(DataModule module,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.module = module;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public SessionRepository get() {
    return provideSessionRepo(module, obbevikPreferencesProvider.get());
  }

  public static DataModule_ProvideSessionRepoFactory create(DataModule module,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new DataModule_ProvideSessionRepoFactory(module, obbevikPreferencesProvider);
  }

  public static SessionRepository provideSessionRepo(DataModule instance,
      ObbevikPreferences obbevikPreferences) {
    // checkNotNullFromProvides throws when the module returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepo(obbevikPreferences));
  }
}
