package kotlinx.android.synthetic.main.item_font_info.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.typographic.typographic.R

// Views of layout/item_font_info.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val View.q1: AppCompatTextView get() = findViewById(R.id.q1)
val View.w1: CardView get() = findViewById(R.id.w1)
