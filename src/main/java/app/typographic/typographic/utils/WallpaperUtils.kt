package app.typographic.typographic.utils

import android.app.WallpaperManager
import android.graphics.Bitmap
import app.typographic.typographic.App
import io.reactivex.Single

object WallpaperUtils {

  /**
   * Sets the bitmap given by the provider as the home screen wallpaper when subscribed. Emits
   * false when the system set no wallpaper; a load or set failure reaches onError.
   */
  fun setWallpaper(bitmapProvider: () -> Bitmap): Single<Boolean> {
    return Single.fromCallable {
      val bitmap = bitmapProvider()
      WallpaperManager.getInstance(App.getAppContext())
          .setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM) != 0
    }
  }
}
