/*
 * Dialog that lists every Languages value in a single-selection list, with the entry for the
 * current locale preselected. Tapping an unselected row moves the selection. confirmSelection
 * dismisses the dialog, and it calls action with a Locale built from the chosen language's value
 * only when the choice differs from the initial row.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.databinding.DialogChangeLanguageBinding
import app.typographic.typographic.entities.type.Languages
import app.typographic.typographic.entities.ui.LanguageUI
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.p047ui.mvvm.dialog.BindDialog
import java.util.Locale

class ChangeLanguageDialog(context: Context, private val currentLanguage: Locale,
  private val action: (Locale) -> Unit) :
  BindDialog<Any>(
    context,
    R.layout.dialog_change_language
  ) {

  /**
   * Lazy, so the index is computed once; the preselection and confirmSelection compare against the
   * same value.
   */
  private val selectedIndex = lazy { getSelectedLanguageIndex() }
  private var adapter: ISelectionAdapter<LanguageUI.Item>? = null

  override fun onViewReady(binding: ViewDataBinding) {
    super.onViewReady(binding)
    (binding as? DialogChangeLanguageBinding)?.apply {
      setDialog(this@ChangeLanguageDialog)
    }
    setupList()
  }

  inner class ItemClickListener: OnItemRecyclerViewListener {
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
      // Only a tap on a row that is not selected changes the selection.
      adapter?.takeIf { !it.isSelected(position) }?.changeSelect(position)
    }
  }

  class LanguageItemCreator(@LayoutRes private val layoutRes: Int) : ICreator {
    override fun <R> create(
      group: ViewGroup,
      listener: OnItemRecyclerViewListener?
    ): IViewHolder<R> {
      return IBindingViewHolder(group.createBinding(layoutRes), listener)
    }
  }

  /**
   * Falls back to 0 when no entry matches. For example, a locale matching the third entry gives 2,
   * and one matching none gives 0 rather than -1.
   */
  fun getSelectedLanguageIndex(): Int {
    return Languages.values().indexOfFirst { it.value == currentLanguage.language }
      .takeIf { it != -1 }
      ?: 0
  }

  private fun buildLanguageItems(): List<LanguageUI.Item> {
    return Languages.values().map { LanguageUI.Item(it) }
  }

  private fun getInitialIndex(): Int {
    return selectedIndex.value
  }

  private fun setupList() {
    adapter = IAdapterBuilder()
      .setModeSelection(ModeSelection.SINGLE)
      .addLayoutManager(IManagerHelper.linear(context))
      .addItemListener(ItemClickListener())
      .apply {
        creators.put(LanguageUI.Item::class.java, LanguageItemCreator(R.layout.item_language))
      }
      .addPreviewNormalData(buildLanguageItems())
      .attachTo<LanguageUI.Item>(null, findViewById<RecyclerView>(R.id.m0)!!) as ISelectionAdapter<LanguageUI.Item>?

    adapter?.changeSelect(getInitialIndex())
  }

  fun confirmSelection() {
    // With nothing selected, the dialog just closes.
    val selected = adapter?.getSelectedPosition()?.firstOrNull() ?: run { dismiss(); return }
    // Keeping the same language closes the dialog without calling action, so no locale switch is
    // triggered.
    if (selected == getInitialIndex()) {
      dismiss()
      return
    }
    // The row's data is the Languages entry; its value becomes the Locale's language code.
    val language = adapter?.getItemAtPosition(selected)?.data ?: return
    action(Locale(language.value))
    dismiss()
  }
}
