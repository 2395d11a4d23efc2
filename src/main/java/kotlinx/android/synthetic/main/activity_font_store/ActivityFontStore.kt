package kotlinx.android.synthetic.main.activity_font_store

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.typographic.typographic.R
import com.google.android.material.tabs.TabLayout

// Views of layout/activity_font_store.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Activity.tlTab: TabLayout get() = findViewById(R.id.i1)
val Activity.vpTab: ViewPager get() = findViewById(R.id.v1)
val Activity.ConstraintFontActivity: ConstraintLayout get() = findViewById(R.id.n)
