package p382f.p383a.p384a.language;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Gives the application the locale set with setLocale, whatever the device's is. It is also the
 * activities' locale until one is chosen through LocalizationActivityDelegate.
 */
public class LocalizationApplicationDelegate {

    private Locale locale;

    public void setLocale(Context context, Locale locale) {
        this.locale = locale;
        LocaleStore.setDefaultLocale(context, locale);
    }

    private Locale localeOf(Context context) {
        if (locale == null) {
            locale = LocaleStore.getDefaultLocale(context);
        }
        return locale;
    }

    /** The base context to attach, its resources in the application's locale. */
    public Context wrap(Context base) {
        return base.createConfigurationContext(LocaleStore.configurationOf(localeOf(base)));
    }

    public Context applicationContext(Context applicationContext) {
        LocaleStore.apply(applicationContext.getResources(), localeOf(applicationContext));
        return applicationContext;
    }

    public Resources resources(Context context, Resources resources) {
        return LocaleStore.apply(resources, localeOf(context));
    }

    /** After a configuration change, puts the application's locale back on its resources. */
    public void update(Context context) {
        LocaleStore.apply(context.getResources(), localeOf(context));
    }
}
