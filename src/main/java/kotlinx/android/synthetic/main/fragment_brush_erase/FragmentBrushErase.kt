package kotlinx.android.synthetic.main.fragment_brush_erase

import androidx.fragment.app.Fragment
import app.typographic.typographic.R
import app.typographic.typographic.view.ISeekBar

// Views of layout/fragment_brush_erase.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Fragment.seekBarSize: ISeekBar get() = requireView().findViewById(R.id.seekBarSize)
