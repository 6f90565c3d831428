/*
 * Sets up app-wide services when the process starts: Places with a key from string resources, a
 * default font for inflated views, the dependency graph, Facebook event logging, the locale from
 * injected preferences, and Firebase analytics. It then follows the process lifecycle to keep a
 * foreground/background flag, read through isApplicationInBackground. attachBaseContext installs
 * MultiDex, and the platform runs it before onCreate. The obbevikPreferences field is filled by
 * ObbeVikApplication_MembersInjector through the component's inject call.
 */
package ua.obbevik;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.internal.di.Injector;
import ua.obbevik.tools.LocaleHelper;

public class ObbeVikApplication extends Application {

    @Inject
    protected ObbevikPreferences obbevikPreferences;
    public static boolean IS_WORK_TIME_POPUP_SHOWED = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Starts false in onCreate, so callers see the app as foreground until the first stop event
     * arrives.
     */
    private boolean isApplicationInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        isApplicationInBackground = false;
        // Places has to be initialized before any Places client is created, so this runs first in
        // onCreate.
        Places.initialize(this, getString(R.string.google_maps_key));

        // Views inflated through ViewPump-wrapped contexts get this font unless their fontPath
        // attribute names another one.
        ViewPump.init(
                ViewPump.builder()
                        .addInterceptor(new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder()
                                        .setDefaultFontPath("fonts/fs_elliot_pro.otf")
                                        .setFontAttrId(R.attr.fontPath)
                                        .build()))
                        .build());

        // Order matters: the graph must exist before getApplicationComponent() is used. inject()
        // must run before LocaleHelper.init, which would otherwise receive a null
        // obbevikPreferences.
        Injector.initDependencyGraph(this);
        AppEventsLogger.activateApp(this);
        Injector.getApplicationComponent().inject(this);
        LocaleHelper.init(obbevikPreferences);
        //Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

        // ProcessLifecycleOwner reports start and stop for the process as a whole, so a change
        // between screens does not set the flag.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                isApplicationInBackground = false;
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                isApplicationInBackground = true;
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                isApplicationInBackground = true;
                // The observer detaches itself so the lifecycle holds no further reference to it.
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    public boolean isApplicationInBackground() {
        return isApplicationInBackground;
    }

    /**
     * Returns false in every case and does not read IS_WORK_TIME_POPUP_SHOWED.
     */
    public static boolean isIsWorkTimePopupNeedToShow() {
        return false;
    }
}
