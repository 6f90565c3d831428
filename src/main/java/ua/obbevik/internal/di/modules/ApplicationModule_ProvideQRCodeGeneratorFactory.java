/*
 * Dagger factory for the QRCodeGenerator binding; get forwards to the static helper, which invokes
 * the module's provider method and throws on a null result.
 */
package ua.obbevik.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.obbevik.tools.QRCodeGenerator;

public final class ApplicationModule_ProvideQRCodeGeneratorFactory implements Factory<QRCodeGenerator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideQRCodeGeneratorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public QRCodeGenerator get() {
    // This factory caches nothing itself, so each call here builds a new generator through the
    // module.
    return provideQRCodeGenerator(module);
  }

  public static ApplicationModule_ProvideQRCodeGeneratorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideQRCodeGeneratorFactory(module);
  }

  public static QRCodeGenerator provideQRCodeGenerator(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQRCodeGenerator());
  }
}
