/*
 * Extension properties give an Activity typed access to the creator screen's views. Each read runs
 * findViewById again, so nothing is cached, and a read before the layout is set finds no view.
 */
package kotlinx.android.synthetic.main.activity_creator

import android.app.Activity
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.typographic.typographic.R
import app.typographic.typographic.view.IBackgroundImageView
import app.typographic.typographic.view.ZoomStickerView
import com.callaro.layout.zoomablelayout.ZoomableLayout
import com.google.android.material.appbar.AppBarLayout

// Views of layout/activity_creator.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Activity.appBar: AppBarLayout get() = findViewById(R.id.appBarLayout)
/**
 * appBar and appBarLayout both look up appBarLayout, so they return the same view.
 */
val Activity.appBarLayout: AppBarLayout get() = findViewById(R.id.appBarLayout)
val Activity.coordinatorLayout: CoordinatorLayout get() = findViewById(R.id.o)
val Activity.zoomableLayoutContainer: FrameLayout get() = findViewById(R.id.y1)
/**
 * The view is cast to the declared type on each read, so a view of another type at that id fails
 * there.
 */
val Activity.canvasLayout: ZoomableLayout get() = findViewById(R.id.canvasLayout)
val Activity.backgroundImageView: IBackgroundImageView get() = findViewById(R.id.backgroundImageView)
val Activity.stickerView: ZoomStickerView get() = findViewById(R.id.d1)
val Activity.featurePanel: FrameLayout get() = findViewById(R.id.featurePanel)
val Activity.patternFl: FrameLayout get() = findViewById(R.id.patternFl)
