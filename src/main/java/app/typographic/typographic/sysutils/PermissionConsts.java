/*
 * Holds the permission name arrays requested for storage and media access.
 */
package app.typographic.typographic.sysutils;

public final class PermissionConsts {

    private static final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * The shared static array itself is returned, so a caller that writes into it changes it for
     * every later caller.
     */
    public static final String[] getStoragePermissions() {
        return storagePermissions;
    }

    private static final String[] permissions33 = { "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO" };

    /**
     * Returns the media-read permission set, kept separate from the storage pair.
     */
    public static final String[] checkPermission33() {
        return permissions33;
    }

}
