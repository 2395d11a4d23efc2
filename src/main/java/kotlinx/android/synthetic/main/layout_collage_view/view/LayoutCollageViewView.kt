package kotlinx.android.synthetic.main.layout_collage_view.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.typographic.typographic.R

// Views of layout/layout_collage_view.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val View.imageBackground: ImageView get() = findViewById(R.id.imageBackground)
val View.collageFrame: FrameLayout get() = findViewById(R.id.collageFrame)
