package kotlinx.android.synthetic.main.item_brush_view.view

import android.view.View
import android.widget.ImageView
import app.typographic.typographic.R

// Views of layout/item_brush_view.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val View.icon: ImageView get() = findViewById(R.id.icon)
