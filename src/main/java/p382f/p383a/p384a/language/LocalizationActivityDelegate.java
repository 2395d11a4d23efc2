package p382f.p383a.p384a.language;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Gives an activity the locale chosen with setLocale (kept in this package's preferences, so it
 * outlives the activity), else the application's. Changing it recreates the activity; an activity
 * that finds the locale changed elsewhere when it resumes is recreated too.
 */
public class LocalizationActivityDelegate {

    private final Activity activity;
    private final List<OnLocaleChangedListener> listeners = new ArrayList<>();
    /** The activity's locale, read when its base context is attached. */
    private Locale locale;
    private Context localizedApplicationContext;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    /** For attachBaseContext: the override configuration with the activity's locale. */
    public Configuration overrideConfiguration(Context newBase) {
        locale = LocaleStore.getLocale(newBase);
        return LocaleStore.configurationOf(locale);
    }

    /** Adds a listener told when the locale changes (onLocaleChanged) or is reset on resume (onLocaleReset). */
    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        listeners.add(listener);
    }

    /** For onCreate: the activity's locale, if attachBaseContext did not read it. */
    public void onCreate() {
        if (locale == null) {
            locale = LocaleStore.getLocale(activity);
        }
    }

    /** For onResume: recreates the activity when the locale was changed elsewhere since it was made. */
    public void onResume(Activity activity) {
        if (locale != null && !locale.equals(LocaleStore.getLocale(activity))) {
            for (OnLocaleChangedListener listener : listeners) {
                listener.onLocaleReset();
            }
            activity.recreate();
        }
    }

    /** The application context with the activity's locale on its resources. */
    public Context getApplicationContext(Context applicationContext) {
        if (locale == null || locale.equals(applicationContext.getResources().getConfiguration().locale)) {
            return applicationContext;
        }
        if (localizedApplicationContext == null) {
            final Resources resources = applicationContext
                    .createConfigurationContext(LocaleStore.configurationOf(locale)).getResources();
            localizedApplicationContext = new ContextWrapper(applicationContext) {
                @Override
                public Resources getResources() {
                    return resources;
                }
            };
        }
        return localizedApplicationContext;
    }

    /** The activity's resources in its locale. */
    public Resources getResources(Resources resources) {
        return locale == null ? resources : LocaleStore.apply(resources, locale);
    }

    public Locale getLocale(Context context) {
        return LocaleStore.getLocale(context);
    }

    /** Keeps the locale and recreates the activity in it; the same locale again does nothing. */
    public void setLocale(Activity activity, Locale locale) {
        if (locale.equals(LocaleStore.getLocale(activity))) {
            return;
        }
        LocaleStore.setLocale(activity, locale);
        this.locale = locale;
        localizedApplicationContext = null;
        for (OnLocaleChangedListener listener : listeners) {
            listener.onLocaleChanged();
        }
        activity.recreate();
    }
}
