/*
 * Supplies a PaymentTypePresenter to the fragment's PaymentTypeModule. It passes in a
 * CheckOutMemoryRepository and ObbevikPreferences, both resolved from providers on each get. The
 * static providePresenter makes the module call and rejects a null result. create only bundles the
 * module with the two providers.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;

public final class PaymentTypeFragment_PaymentTypeModule_ProvidePresenterFactory implements Factory<PaymentTypePresenter> {
  /**
   * One module instance is held for the factory's whole life and reused on every get.
   */
  private final PaymentTypeFragment.PaymentTypeModule module;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<ObbevikPreferences> preferencesProvider;

  public PaymentTypeFragment_PaymentTypeModule_ProvidePresenterFactory(
      PaymentTypeFragment.PaymentTypeModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    this.module = module;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PaymentTypePresenter get() {
    // Both providers are resolved on every get, so the presenter's dependencies follow those
    // providers' scoping.
    return providePresenter(module, checkOutMemoryRepositoryProvider.get(), preferencesProvider.get());
  }

  public static PaymentTypeFragment_PaymentTypeModule_ProvidePresenterFactory create(
      PaymentTypeFragment.PaymentTypeModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> preferencesProvider) {
    return new PaymentTypeFragment_PaymentTypeModule_ProvidePresenterFactory(module, checkOutMemoryRepositoryProvider, preferencesProvider);
  }

  public static PaymentTypePresenter providePresenter(PaymentTypeFragment.PaymentTypeModule instance,
      CheckOutMemoryRepository checkOutMemoryRepository,
      ObbevikPreferences preferences) {
    // The module method decides which presenter is built. checkNotNullFromProvides throws if it
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(checkOutMemoryRepository, preferences));
  }
}
