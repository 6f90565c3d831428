/*
 * Dagger module supplying component-wide singletons: the application object as a Context, a QR
 * code generator, and a statistics tool built from that same Context.
 */
package ua.obbevik.internal.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ua.obbevik.ObbeVikApplication;
import ua.obbevik.tools.QRCodeGenerator;
import ua.obbevik.tools.StatisticsTool;

@Module
public class ApplicationModule {

  private ObbeVikApplication agroportexApplication;

  public ApplicationModule(ObbeVikApplication application) {
    agroportexApplication = application;
  }

  @Provides
  @Singleton
  public Context provideAppContext() {
    return agroportexApplication;
  }

  @Provides
  @Singleton
  public QRCodeGenerator provideQRCodeGenerator() {
    return new QRCodeGenerator();
  }

  @Provides
  @Singleton
  public StatisticsTool provideFacebookStatisticsTool(Context context) {
    return new StatisticsTool(context);
  }
}
