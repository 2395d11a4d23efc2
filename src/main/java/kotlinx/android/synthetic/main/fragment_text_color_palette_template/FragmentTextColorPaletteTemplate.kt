package kotlinx.android.synthetic.main.fragment_text_color_palette_template

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R

// Views of layout/fragment_text_color_palette_template.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Fragment.m0: RecyclerView get() = requireView().findViewById(R.id.rvPalettes)
