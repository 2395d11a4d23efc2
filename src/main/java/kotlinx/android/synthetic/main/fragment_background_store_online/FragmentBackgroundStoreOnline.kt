package kotlinx.android.synthetic.main.fragment_background_store_online

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import com.base.view.stateview.StateView

// Views of layout/fragment_background_store_online.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Fragment.stateView: StateView get() = requireView().findViewById(R.id.stateView)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.m0)
