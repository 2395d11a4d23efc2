package android.app.wallpaper;

/**
 * Test-only: an SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in a method
 * signature. Android 35 (the tests' SDK) lacks it, so WallpaperManager could not load at all.
 */
public final class WallpaperDescription {
}
