package kotlinx.android.synthetic.main.activity_shape_cutout

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.view.shape.ShapeView

// Views of layout/activity_shape_cutout.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Activity.layoutContent: ConstraintLayout get() = findViewById(R.id.layoutContent)
val Activity.imageBackground: ImageView get() = findViewById(R.id.imageBackground)
val Activity.shapeView: ShapeView get() = findViewById(R.id.shapeView)
val Activity.recyclerViewShape: RecyclerView get() = findViewById(R.id.recyclerViewShape)
