package p382f.p383a.p384a.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The locales kept in this package's own preferences: the one the application pins (the default)
 * and the one chosen in an activity, which wins over it.
 */
final class LocaleStore {

    private static final String PREFS_NAME = "localization";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_DEFAULT_LOCALE = "default_locale";

    private LocaleStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static void setDefaultLocale(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_DEFAULT_LOCALE, locale.toLanguageTag()).apply();
    }

    static void setLocale(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
    }

    /** The application's locale: the pinned default, else the device's. */
    static Locale getDefaultLocale(Context context) {
        String tag = prefs(context).getString(KEY_DEFAULT_LOCALE, null);
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /** The activities' locale: the chosen one, else the application's. */
    static Locale getLocale(Context context) {
        String tag = prefs(context).getString(KEY_LOCALE, null);
        return tag == null ? getDefaultLocale(context) : Locale.forLanguageTag(tag);
    }

    /** A configuration that overrides only the locale. */
    static Configuration configurationOf(Locale locale) {
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        return configuration;
    }

    /** Gives these resources the locale when they have another one. */
    @SuppressWarnings("deprecation")
    static Resources apply(Resources resources, Locale locale) {
        Configuration current = resources.getConfiguration();
        if (!locale.equals(current.locale)) {
            Configuration configuration = new Configuration(current);
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
