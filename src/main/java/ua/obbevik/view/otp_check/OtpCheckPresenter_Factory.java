/*
 * Builds OtpCheckPresenter instances for Dagger by calling the presenter's constructor directly
 * with a user repository, preferences and a check-out memory repository. get() reads each of the
 * three providers on every call and forwards the values to newInstance, so each call yields a new
 * presenter object. Whether the dependencies are shared between presenters depends on how the
 * providers are scoped. The static create and newInstance let wiring code build the factory or the
 * presenter without going through get().
 */
package ua.obbevik.view.otp_check;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.UserRepository;

public final class OtpCheckPresenter_Factory implements Factory<OtpCheckPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObbevikPreferences> obbevikPreferencesProvider;

  private final Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider;

  public OtpCheckPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.obbevikPreferencesProvider = obbevikPreferencesProvider;
    this.checkOutMemoryRepositoryProvider = checkOutMemoryRepositoryProvider;
  }

  @Override
  public OtpCheckPresenter get() {
    return newInstance(userRepositoryProvider.get(), obbevikPreferencesProvider.get(), checkOutMemoryRepositoryProvider.get());
  }

  public static OtpCheckPresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ObbevikPreferences> obbevikPreferencesProvider,
      Provider<CheckOutMemoryRepository> checkOutMemoryRepositoryProvider) {
    return new OtpCheckPresenter_Factory(userRepositoryProvider, obbevikPreferencesProvider, checkOutMemoryRepositoryProvider);
  }

  public static OtpCheckPresenter newInstance(UserRepository userRepository,
      ObbevikPreferences obbevikPreferences, CheckOutMemoryRepository checkOutMemoryRepository) {
    return new OtpCheckPresenter(userRepository, obbevikPreferences, checkOutMemoryRepository);
  }
}
