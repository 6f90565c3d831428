/*
 * Builds a payment presenter by calling its constructor directly, with the same five dependencies
 * the module factory uses but without any module. get() takes the checkout memory repository, user
 * repository, cart repository, preferences and statistics tool from their providers and passes
 * them to newInstance. newInstance always creates a new presenter.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;
import ua.obbevik.tools.StatisticsTool;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public PaymentPresenter_Factory(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Resolution order follows the constructor's parameter order, and each call resolves all five
    // providers again.
    return newInstance(
        checkOutMemoryRepositoryProvider.get(),
        repositoryProvider.get(),
        cartRepositoryProvider.get(),
        obbevikPreferencesProvider.get(),
        statisticsToolProvider.get());
  }

  /**
   * Only stores the providers, so creating the factory resolves no dependency.
   */
  public static PaymentPresenter_Factory create(
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new PaymentPresenter_Factory(
        checkOutMemoryRepositoryProvider,
        repositoryProvider,
        cartRepositoryProvider,
        obbevikPreferencesProvider,
        statisticsToolProvider);
  }

  /**
   * Static, so a caller holding all five dependencies can build the presenter without providers;
   * the argument order here is the constructor's.
   */
  public static PaymentPresenter newInstance(
      CheckOutMemoryRepository checkOutMemoryRepository,
      UserRepository repository,
      CartRepository cartRepository,
      ObbevikPreferences obbevikPreferences,
      StatisticsTool statisticsTool) {
    // Calls new every time, so two get() calls never return the same presenter.
    return new PaymentPresenter(
        checkOutMemoryRepository,
        repository,
        cartRepository,
        obbevikPreferences,
        statisticsTool);
  }
}
