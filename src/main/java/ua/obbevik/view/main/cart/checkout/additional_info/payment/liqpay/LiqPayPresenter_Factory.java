/*
 * Builds LiqPayPresenter instances directly through its constructor. Each get fetches a
 * CartRepository and a UserRepository from the providers. create wraps the two providers in a
 * factory. newInstance builds a presenter from repositories the caller already holds.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class LiqPayPresenter_Factory implements Factory<LiqPayPresenter> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LiqPayPresenter_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LiqPayPresenter get() {
    // Unlike the module factory, this path involves no module, and each get asks both providers
    // again.
    return newInstance(cartRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LiqPayPresenter_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LiqPayPresenter_Factory(cartRepositoryProvider, userRepositoryProvider);
  }

  public static LiqPayPresenter newInstance(CartRepository cartRepository,
      UserRepository userRepository) {
    // A constructor call cannot yield null, so no null check is needed here.
    return new LiqPayPresenter(cartRepository, userRepository);
  }
}
