package kotlinx.android.synthetic.main.item_navigation.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.typographic.typographic.R

// Views of layout/item_navigation.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val View.imIcon: ImageView get() = findViewById(R.id.imIcon)
val View.textTitle: TextView get() = findViewById(R.id.textTitle)
