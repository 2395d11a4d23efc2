/*
 * Non-cancelable prompt that asks whether to use the new color list. Once its view is ready, it
 * records that the prompt was shown, then loads the recommended colors on the computation
 * scheduler and previews them in a horizontal list on the UI scheduler. saveChoice stores the
 * answer and dismisses, then opens TipUseNewColorListDialog. The Rx subscription is kept so
 * dismiss() can dispose of it.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.edit
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.pref.SharePreferencesHelper
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.p047ui.mvvm.dialog.BindDialog
import io.reactivex.disposables.Disposable

class AskUseNewColorListDialog(private val activity: Activity) : BindDialog<Any>(activity, R.layout.dialog_ask_use_new_color_list) {

    /**
     * Stays null until loadColorList runs. Disposing it in dismiss() stops a late result from
     * reaching a closed dialog.
     */
    private var subscription: Disposable? = null

    override fun dismiss() {
        subscription?.dispose()
        super.dismiss()
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        SharePreferencesHelper.getPref().edit {
            // Written as soon as the dialog appears, before any answer, so the prompt counts as
            // seen even if the user never chooses. Booleans are stored as the strings "true" or
            // "false".
            putString("prefShowPopupAskUseNewColorList", false.toString())
        }
        binding.setVariable(9, this)
        // Back presses and outside taps cannot close it.
        setCancelable(false)
        loadColorList()
    }

    fun saveChoice(useNewList: Boolean) {
        SharePreferencesHelper.getPref().edit {
            putString("prefUseNewColorList", useNewList.toString())
        }
        dismissAndShowTip()
    }

    private fun loadColorList() {
        subscription = CommonUIDataHelper.getRecommendedColorItems()
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(
                { showColorPreview(it) },
                { it.printStackTrace() }
            )
    }

    private fun showColorPreview(list: List<ColorUI.Item>) {
        IAdapterBuilder().addLayoutManager(
            IManagerHelper.linear(context, LinearLayoutManager.HORIZONTAL)
            )
            .apply {
                creators.put(
                    ColorUI.Item::class.java,
                    ColorItemCreator(R.layout.item_color_item_circle)
                )
            }
            .addPreviewNormalData(list)
            .attachTo<ColorUI.Item>(null, findViewById<RecyclerView>(R.id.v0)!!)
    }

    private fun dismissAndShowTip() {
        dismiss()
        // Skips the follow-up tip when the activity is finishing, since showing a dialog on it can
        // fail.
        if(!activity.isFinishing) TipUseNewColorListDialog(activity).show()
    }

    class ColorItemCreator(@LayoutRes private val layoutRes: Int) : ICreator {
        override fun <R> create(
            group: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(group.createBinding(layoutRes), listener)
        }
    }
}
