/*
 * Offers a shared instance and a static showMessage taking text; its body is empty.
 */
package app.typographic.typographic.utils;

public final class DevAlertUtils {
    public static final DevAlertUtils instance = new DevAlertUtils();

    private DevAlertUtils() {}

    @SuppressWarnings("WeakerAccess")
    public static void showMessage(String text) {
    }
}
