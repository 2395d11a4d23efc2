package kotlinx.android.synthetic.main.dialog_select_size

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import com.base.view.edittextview.IEditText

// Views of layout/dialog_select_size.xml under the names the code used with the former Kotlin
// synthetic-views plugin, looked up by the ids the layout carries.
val Dialog.editTextView: IEditText get() = findViewById(R.id.u)
val Dialog.editTextOx: IEditText get() = findViewById(R.id.v)
val Dialog.llCustomContainer: LinearLayout get() = findViewById(R.id.g0)
val Dialog.recyclerView: RecyclerView get() = findViewById(R.id.m0)
val Dialog.rgExt: RadioGroup get() = findViewById(R.id.k0)
