/*
 * Supplies a LiqPayPresenter each time it is asked. It takes a CartRepository and a UserRepository
 * from their providers and passes them to the fragment's LiqPayModule. get resolves both providers
 * on every call, then hands them to the static providePresenter. That method calls the module and
 * rejects a null result. create only bundles the module with the two providers.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class LiqPayFragment_LiqPayModule_ProvidePresenterFactory implements Factory<LiqPayPresenter> {
  private final LiqPayFragment.LiqPayModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LiqPayFragment_LiqPayModule_ProvidePresenterFactory(LiqPayFragment.LiqPayModule module,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LiqPayPresenter get() {
    // Both providers are asked again on every get, so whether the repositories are shared depends
    // on how those providers are scoped.
    return providePresenter(module, cartRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LiqPayFragment_LiqPayModule_ProvidePresenterFactory create(
      LiqPayFragment.LiqPayModule module, Provider<CartRepository> cartRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LiqPayFragment_LiqPayModule_ProvidePresenterFactory(module, cartRepositoryProvider, userRepositoryProvider);
  }

  public static LiqPayPresenter providePresenter(LiqPayFragment.LiqPayModule instance,
      CartRepository cartRepository, UserRepository userRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null presenter never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(cartRepository, userRepository));
  }
}
