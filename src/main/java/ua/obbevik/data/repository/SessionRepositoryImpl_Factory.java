/*
 * Dagger factory for SessionRepositoryImpl: get() takes the preferences object from its single
 * provider and builds a new instance through newInstance on each call.
 */
package ua.obbevik.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;

public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public SessionRepositoryImpl_Factory(Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    return newInstance(obbevikPreferencesProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new SessionRepositoryImpl_Factory(obbevikPreferencesProvider);
  }

  /**
   * Calls the constructor directly, so tests or other code can supply the preferences without a
   * provider.
   */
  public static SessionRepositoryImpl newInstance(ObbevikPreferences obbevikPreferences) {
    return new SessionRepositoryImpl(obbevikPreferences);
  }
}
