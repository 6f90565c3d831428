/*
 * Dagger members injector for OrderStatusNotificationService that sets its product repository and
 * its preferences field named inAppStorage. Providers are captured at construction and only
 * queried inside injectMembers, so each injection reads the values the providers give at that
 * moment; the static helpers assign the package-visible fields directly and can be called on their
 * own.
 */
package ua.obbevik.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.ProductRepository;

public final class OrderStatusNotificationService_MembersInjector implements MembersInjector<OrderStatusNotificationService> {
  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Supplies the ObbevikPreferences instance that ends up in the service's inAppStorage field.
   */
  private final Provider<ObbevikPreferences> inAppStorageProvider;

  public OrderStatusNotificationService_MembersInjector(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ObbevikPreferences> inAppStorageProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.inAppStorageProvider = inAppStorageProvider;
  }

  public static MembersInjector<OrderStatusNotificationService> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ObbevikPreferences> inAppStorageProvider) {
    return new OrderStatusNotificationService_MembersInjector(productRepositoryProvider, inAppStorageProvider);
  }

  @Override
  public void injectMembers(OrderStatusNotificationService instance) {
    injectProductRepository(instance, productRepositoryProvider.get());
    // Preferences are injected after the product repository; the two assignments do not depend on
    // each other.
    injectInAppStorage(instance, inAppStorageProvider.get());
  }

  public static void injectProductRepository(OrderStatusNotificationService instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectInAppStorage(OrderStatusNotificationService instance,
      ObbevikPreferences inAppStorage) {
    instance.inAppStorage = inAppStorage;
  }
}
