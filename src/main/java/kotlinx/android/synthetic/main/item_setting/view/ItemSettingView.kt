package kotlinx.android.synthetic.main.item_setting.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.typographic.typographic.R

// Views of layout/item_setting.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val View.imIcon: ImageView get() = findViewById(R.id.imIcon)
val View.textTitle: TextView get() = findViewById(R.id.textTitle)
val View.sw: SwitchCompat get() = findViewById(R.id.sw)
val View.line: View get() = findViewById(R.id.line)
