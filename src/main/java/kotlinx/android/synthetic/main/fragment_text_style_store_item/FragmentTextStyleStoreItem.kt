package kotlinx.android.synthetic.main.fragment_text_style_store_item

import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R

// Views of layout/fragment_text_style_store_item.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Fragment.b1: AppCompatSpinner get() = requireView().findViewById(R.id.b1)
val Fragment.m0: RecyclerView get() = requireView().findViewById(R.id.m0)
