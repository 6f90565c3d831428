/*
 * Fills HomeFragment's injected fields from three providers. injectMembers calls the static
 * setters in a fixed order: presenter, then generator, then preferences. Each setter can also be
 * called alone when only one field needs replacing.
 */
package ua.obbevik.view.main.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.tools.QRCodeGenerator;

/**
 * Fills three fields on HomeFragment: presenter, generator (a QRCodeGenerator), and inAppStorage,
 * which holds ObbevikPreferences.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<QRCodeGenerator> generatorProvider;

  /**
   * Supplies the same ObbevikPreferences type that the home presenter factories also take as a
   * dependency.
   */
  private final Provider<ObbevikPreferences> inAppStorageProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider,
      Provider<QRCodeGenerator> generatorProvider,
      Provider<ObbevikPreferences> inAppStorageProvider) {
    this.presenterProvider = presenterProvider;
    this.generatorProvider = generatorProvider;
    this.inAppStorageProvider = inAppStorageProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider,
      Provider<QRCodeGenerator> generatorProvider,
      Provider<ObbevikPreferences> inAppStorageProvider) {
    return new HomeFragment_MembersInjector(presenterProvider, generatorProvider, inAppStorageProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider is asked once per call. If, for example, the generator provider throws,
    // presenter stays set and inAppStorage is left unchanged.
    injectPresenter(instance, presenterProvider.get());
    injectGenerator(instance, generatorProvider.get());
    injectInAppStorage(instance, inAppStorageProvider.get());
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGenerator(HomeFragment instance, QRCodeGenerator generator) {
    instance.generator = generator;
  }

  public static void injectInAppStorage(HomeFragment instance,
      ObbevikPreferences inAppStorage) {
    // Like the other setters, this is a plain field write with no null check, so whatever the
    // provider returns is stored as is.
    instance.inAppStorage = inAppStorage;
  }
}
