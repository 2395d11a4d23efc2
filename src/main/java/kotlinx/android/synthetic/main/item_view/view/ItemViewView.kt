package kotlinx.android.synthetic.main.item_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.typographic.typographic.R
import com.base.view.textview.ITextView

// Views of layout/item_view.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val View.imIconLeft: ImageView get() = findViewById(R.id.imIconLeft)
val View.textLabelLeft: TextView get() = findViewById(R.id.textLabelLeft)
val View.imIcon: ImageView get() = findViewById(R.id.imIcon)
val View.card_color: CardView get() = findViewById(R.id.card_color)
val View.textLabel: ITextView get() = findViewById(R.id.tvTitle)
