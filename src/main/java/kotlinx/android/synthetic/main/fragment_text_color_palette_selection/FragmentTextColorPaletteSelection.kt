package kotlinx.android.synthetic.main.fragment_text_color_palette_selection

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.view.CreateCustomColorPaletteView

// Views of layout/fragment_text_color_palette_selection.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Fragment.customColorPaletteView: CreateCustomColorPaletteView get() = requireView().findViewById(R.id.customPaletteView)
val Fragment.recyclerViewListColor: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
