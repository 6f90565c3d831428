/*
 * Builds PaymentTypePresenter instances through its constructor. Each get fetches a
 * CheckOutMemoryRepository and ObbevikPreferences from the providers. create wraps the two
 * providers in a factory, and newInstance builds a presenter from values already at hand.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;

public final class PaymentTypePresenter_Factory implements Factory<PaymentTypePresenter> {
  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  public PaymentTypePresenter_Factory(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
  }

  @Override
  public PaymentTypePresenter get() {
    // Each get asks both providers again, so a new presenter is built on every call.
    return newInstance(checkOutMemoryRepositoryProvider.get(), obbevikPreferencesProvider.get());
  }

  public static PaymentTypePresenter_Factory create(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider) {
    return new PaymentTypePresenter_Factory(checkOutMemoryRepositoryProvider, obbevikPreferencesProvider);
  }

  public static PaymentTypePresenter newInstance(
      CheckOutMemoryRepository checkOutMemoryRepository,
      ObbevikPreferences obbevikPreferences) {
    // Direct construction, unlike the module factory, involves no module and no null check, since
    // a constructor never returns null.
    return new PaymentTypePresenter(checkOutMemoryRepository, obbevikPreferences);
  }
}
