/*
 * Dagger factory for UserRepositoryImpl with three providers: the API, the in-memory checkout
 * repository and the notifications DAO. create wraps the providers and get() resolves each one and
 * passes the values to newInstance, which calls the constructor in the same argument order.
 * Sharing of these dependencies across instances depends on the providers' scopes.
 */
package ua.obbevik.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.room.dao.NotificationsDao;
import ua.obbevik.data.source.network.ObbevikApi;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<ObbevikApi> obbevikApiProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  public UserRepositoryImpl_Factory(Provider<ObbevikApi> obbevikApiProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<NotificationsDao> notificationsDaoProvider) {
    this.obbevikApiProvider = obbevikApiProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // A new UserRepositoryImpl is built on every call, with each provider consulted once per call.
    return newInstance(obbevikApiProvider.get(), checkOutMemoryRepositoryProvider.get(), notificationsDaoProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<ObbevikApi> obbevikApiProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<NotificationsDao> notificationsDaoProvider) {
    return new UserRepositoryImpl_Factory(obbevikApiProvider, checkOutMemoryRepositoryProvider, notificationsDaoProvider);
  }

  public static UserRepositoryImpl newInstance(ObbevikApi obbevikApi,
      CheckOutMemoryRepository checkOutMemoryRepository, NotificationsDao notificationsDao) {
    return new UserRepositoryImpl(obbevikApi, checkOutMemoryRepository, notificationsDao);
  }
}
