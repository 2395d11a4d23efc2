package kotlinx.android.synthetic.main.fragment_background_layer

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.view.ISeekBar

// Views of layout/fragment_background_layer.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Fragment.seekBarOpacity: ISeekBar get() = requireView().findViewById(R.id.S0)
val Fragment.recyclerViewGroup: RecyclerView get() = requireView().findViewById(R.id.r0)
