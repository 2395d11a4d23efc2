/*
 * Supplies every FontCategoryFilter value to an adapter view and shows each entry's previewName in
 * the l1 text view. The closed view and the drop-down rows inflate separate layouts.
 */
package app.typographic.typographic.ui.store.style.p293o

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import app.typographic.typographic.R
import app.typographic.typographic.sysutils.FontCategoryFilter

import com.base.extensions.inflate
import com.base.view.textview.ITextView

class FontFamilyAdapter(
    private val fontFamilies: Array<FontCategoryFilter> = FontCategoryFilter.values()
) : BaseAdapter() {

    override fun getItem(position: Int): FontCategoryFilter = fontFamilies[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = fontFamilies.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as it is and only its text is reset, so it is expected to come
        // from this same drop-down layout.
        val view = convertView ?: parent.inflate(R.layout.item_font_family_dropdown)
        view.findViewById<ITextView>(R.id.l1).text = getItem(position).previewName

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: parent.inflate(R.layout.item_font_family)
        view.findViewById<ITextView>(R.id.l1).text = getItem(position).previewName

        return view
    }

}
