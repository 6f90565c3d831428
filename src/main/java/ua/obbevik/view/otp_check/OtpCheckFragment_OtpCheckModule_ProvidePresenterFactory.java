/*
 * Supplies OtpCheckPresenter instances for Dagger by delegating to the providePresenter method of
 * an OtpCheckFragment.OtpCheckModule rather than calling a constructor. The constructor stores the
 * module and three providers. Each get() call asks every provider once, in the order user
 * repository, preferences, check-out memory repository, and passes the results with the module to
 * the static providePresenter. That static method calls the module and checks the result, so it
 * can also be used with dependencies that are already resolved.
 */
package ua.obbevik.view.otp_check;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class OtpCheckFragment_OtpCheckModule_ProvidePresenterFactory implements Factory<OtpCheckPresenter> {
  private final OtpCheckFragment.OtpCheckModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public OtpCheckFragment_OtpCheckModule_ProvidePresenterFactory(OtpCheckFragment.OtpCheckModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public OtpCheckPresenter get() {
    // Nothing is cached between calls, so each get() asks all three providers again.
    return providePresenter(module, userRepositoryProvider.get(), obbevikPreferencesProvider.get(), checkOutMemoryRepositoryProvider.get());
  }

  public static OtpCheckFragment_OtpCheckModule_ProvidePresenterFactory create(OtpCheckFragment.OtpCheckModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new OtpCheckFragment_OtpCheckModule_ProvidePresenterFactory(module, userRepositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider);
  }

  public static OtpCheckPresenter providePresenter(OtpCheckFragment.OtpCheckModule instance,
      UserRepository userRepository, ObbevikPreferences obbevikPreferences, CheckOutMemoryRepository checkOutMemoryRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null,
    // so the failure shows here instead of as a null presenter in the fragment; a non-null value
    // is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userRepository, obbevikPreferences, checkOutMemoryRepository));
  }
}
