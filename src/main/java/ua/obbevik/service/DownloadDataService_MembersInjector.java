/*
 * Dagger members injector that fills DownloadDataService's field-injected repositories. It holds
 * one provider per field; injectMembers pulls a value from each provider and assigns it through
 * the static helpers, which write straight to the service's package-visible fields, so this class
 * has to stay in the service's package.
 */
package ua.obbevik.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class DownloadDataService_MembersInjector implements MembersInjector<DownloadDataService> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DownloadDataService_MembersInjector(Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<DownloadDataService> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DownloadDataService_MembersInjector(productRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(DownloadDataService instance) {
    // Each provider is queried at injection time, not when the injector is constructed.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static helpers let callers set a single field without an injector instance.
   */
  public static void injectProductRepository(DownloadDataService instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectUserRepository(DownloadDataService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
