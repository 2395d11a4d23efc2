/*
 * Returns a fresh mutable list of the layouts for an index, loaded through one shared, lazily
 * created factory.
 */
package p382f.p389c.p390b

import android.content.Context
import p382f.p389c.p391c.CollageLayout

object LayoutsCreator {

  private val factory by lazy {
    LayoutFactory()
  }

  fun createLayouts(context: Context, i: Int): List<CollageLayout> {
    return mutableListOf<CollageLayout>().also {
      it.addAll(factory.loadLayouts(context, i))
    }
  }
}
