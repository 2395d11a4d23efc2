/*
 * Callback contract invoked when the app locale changes or is reset.
 */
package p382f.p383a.p384a.language;

public interface OnLocaleChangedListener {

    void onLocaleChanged();

    void onLocaleReset();
}
