/*
 * Supplies the payment presenter through the fragment's module, using five dependencies: the
 * checkout memory repository, user repository, cart repository, preferences and statistics tool.
 * get() takes each one from its provider in that order and passes them, with the module, to the
 * static providePresenter. That method forwards them to the module's own providePresenter and
 * throws if the module returns null. create only stores the providers, and nothing is resolved
 * until get() runs.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;
import ua.obbevik.tools.StatisticsTool;

public final class PaymentFragment_PaymentModule_ProvidePresenterFactory implements Factory<PaymentPresenter> {
  /**
   * Module instance that holds the real construction logic; the field is final, so it is never
   * replaced after construction.
   */
  private final PaymentFragment.PaymentModule module;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  /**
   * Provides the UserRepository that becomes the second argument to the module.
   */
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<StatisticsTool> statisticsToolProvider;

  public PaymentFragment_PaymentModule_ProvidePresenterFactory(
      PaymentFragment.PaymentModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    this.module = module;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.statisticsToolProvider = statisticsToolProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Every get() resolves all five providers before calling the module, so a provider that fails
    // stops creation before the module runs.
    return providePresenter(
        module,
        checkOutMemoryRepositoryProvider.get(),
        repositoryProvider.get(),
        cartRepositoryProvider.get(),
        obbevikPreferencesProvider.get(),
        statisticsToolProvider.get());
  }

  /**
   * Static alias for the constructor; it stores the module and providers without calling any of
   * them.
   */
  public static PaymentFragment_PaymentModule_ProvidePresenterFactory create(
      PaymentFragment.PaymentModule module,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<StatisticsTool> statisticsToolProvider) {
    return new PaymentFragment_PaymentModule_ProvidePresenterFactory(
        module,
        checkOutMemoryRepositoryProvider,
        repositoryProvider,
        cartRepositoryProvider,
        obbevikPreferencesProvider,
        statisticsToolProvider);
  }

  public static PaymentPresenter providePresenter(
      PaymentFragment.PaymentModule instance,
      CheckOutMemoryRepository checkOutMemoryRepository,
      UserRepository repository,
      CartRepository cartRepository,
      ObbevikPreferences obbevikPreferences,
      StatisticsTool statisticsTool) {
    // Argument order must match the module method's parameters; checkNotNullFromProvides then
    // throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(
            checkOutMemoryRepository,
            repository,
            cartRepository,
            obbevikPreferences,
            statisticsTool));
  }
}
