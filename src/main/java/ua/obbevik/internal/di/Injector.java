/*
 * Keeps the one application-wide Dagger component in a static field, built from an
 * ApplicationModule that wraps the application. initDependencyGraph must run before any
 * getApplicationComponent call. Calling it again replaces the component, so later injections get
 * new @Singleton instances.
 */
package ua.obbevik.internal.di;

import ua.obbevik.ObbeVikApplication;
import ua.obbevik.internal.di.components.ApplicationComponent;
import ua.obbevik.internal.di.components.DaggerApplicationComponent;
import ua.obbevik.internal.di.modules.ApplicationModule;

public class Injector {

    private static ApplicationComponent applicationComponent;

    public static void initDependencyGraph(ObbeVikApplication application) {
        ApplicationModule applicationModule = new ApplicationModule(application);
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(applicationModule)
                .build();
    }

    public static ApplicationComponent getApplicationComponent() {
        // Returns null until initDependencyGraph has run.
        return applicationComponent;
    }

}
