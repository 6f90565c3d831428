/*
 * Static helper that stores the chosen language in app preferences and applies it to a context's
 * resource configuration. init must run before changeLanguage or wrapLanguage, since both use the
 * shared preferences field; wrapLanguage re-applies the saved language after calling
 * DateParseUtility.recreate.
 */
package ua.obbevik.tools;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;

public class LocaleHelper {
  public static final String LANGUAGE_UK = "uk";
  public static final String LANGUAGE_RU = "ru";
  private static ObbevikPreferences simpleDataStorage;

  public static void init(ObbevikPreferences sharedPreferences) {
    simpleDataStorage = sharedPreferences;
  }

  /**
   * Saves the language first, then changes the default locale and the configuration only when lang
   * is non-empty and differs from the first current locale; updateConfiguration runs either way.
   */
  public static void changeLanguage(Context context, String lang) {
    // Only Russian and Ukrainian are stored; anything else is saved as Ukrainian.
    String savedLang = lang.equals(LANGUAGE_RU) ? LANGUAGE_RU : LANGUAGE_UK;
    simpleDataStorage.setCurrentLanguage(savedLang);

    Configuration conf = context.getResources().getConfiguration();
    Locale sysLocale = getSystemLocale(conf);
    // Example: lang "ru" with a "uk" system locale sets Locale("ru") as the default and in the
    // config; lang "ru" with a "ru" system locale leaves both unchanged.
    if (!lang.isEmpty() && !sysLocale.getLanguage().equals(lang)) {
      Locale locale = new Locale(lang);
      Locale.setDefault(locale);
      setSystemLocale(conf, locale);
    }
    context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
  }

  public static void wrapLanguage(Context context) {
    DateParseUtility.recreate(context);
    changeLanguage(context, simpleDataStorage.getCurrentLanguage());
  }

  public static Locale getSystemLocaleLegacy(Configuration config) {
    return config.locale;
  }

  public static Locale getSystemLocale(Configuration config) {
    return config.getLocales().get(0);
  }

  private static void setSystemLocaleLegacy(Configuration config, Locale locale) {
    config.locale = locale;
  }

  public static String getCurrentSystemLanguage(Context context) {
    return getCurrentLocale(context).getLanguage();
  }

  public static Locale getCurrentLocale(Context context) {
    return getSystemLocale(context.getResources().getConfiguration());
  }

  private static void setSystemLocale(Configuration config, Locale locale) {
    config.setLocale(locale);
  }
}
