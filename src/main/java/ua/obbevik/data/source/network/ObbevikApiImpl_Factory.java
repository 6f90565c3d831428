/*
 * Supplies ObbevikApiImpl to Dagger. get pulls the session and checkout repositories from their
 * providers and passes them to the constructor. create and newInstance offer the same steps as
 * static calls.
 */
package ua.obbevik.data.source.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.SessionRepository;

/**
 * Each get() builds a new ObbevikApiImpl from the providers. Any single-instance scoping is
 * applied outside this class.
 */
public final class ObbevikApiImpl_Factory implements Factory<ObbevikApiImpl> {
  /**
   * The providers are held rather than their values, so each get asks them again and receives
   * whatever instance their own scoping yields.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public ObbevikApiImpl_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public ObbevikApiImpl get() {
    return newInstance(sessionRepositoryProvider.get(), checkOutMemoryRepositoryProvider.get());
  }

  public static ObbevikApiImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new ObbevikApiImpl_Factory(sessionRepositoryProvider, checkOutMemoryRepositoryProvider);
  }

  /**
   * Arguments go straight to the ObbevikApiImpl constructor in the same order: session repository
   * first, then checkout repository.
   */
  public static ObbevikApiImpl newInstance(SessionRepository sessionManager,
      CheckOutMemoryRepository checkOutMemoryRepository) {
    return new ObbevikApiImpl(sessionManager, checkOutMemoryRepository);
  }
}
