/*
 * Shows a horizontal, single-selection list of glitch filters for the image path passed in its
 * arguments, and keeps the highlighted item in step with the creator's current transform.
 * onViewReady builds the adapter, then registers the observers, then asks the view model to load
 * filters. Each load event and each transform change re-runs syncSelection. A tap sets or clears
 * the transform, or opens the adjustment activity when the tapped glitch is already applied. That
 * activity's result is written back as a new transform and reapplied through the view model.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape.action.delete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.entities.ui.FilterUI
import app.typographic.typographic.helpers.CenterItemRecyclerViewHelper
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateFilter
import app.typographic.typographic.state.entities.StateTransform
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustActivity
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchFilterTransitionData
import app.typographic.typographic.ui.creator.p240u1.p268w.p279n.ReplaceFragment

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.SnackbarExtensions
import com.base.extensions.ViewExtensions
import com.base.extensions.showSnackBar
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils

class GlitchFilterFragment
   : BindCreatorFeatureFragment<FilterLoadViewModel>(
   R.layout.fragment_creator_filter_glitch,
   FilterLoadViewModel::class.java
),
   OnItemRecyclerViewListener {
   
   companion object factory {
      fun create(imageFilePath: String): GlitchFilterFragment {
         val fragment = GlitchFilterFragment()
         val args = Bundle()
         // This key must match the one imagePath reads back.
         args.putString("extrasDataImage", imageFilePath)
         fragment.arguments = args
         
         return fragment
      }
   }
   
   // Inflates the given layout as a binding and wraps it in a holder that forwards clicks to the
   // listener; it is registered for FilterUI.None rows.
   class NoneCreator(@LayoutRes private val typeId: Int) : ICreator {
      override fun <R> create(
         parent: ViewGroup,
         itemListener: OnItemRecyclerViewListener?
      ): IViewHolder<R> {
         return IBindingViewHolder(
            ViewExtensions.createBinding(parent, typeId),
            itemListener
         )
      }
   }
   
   // Builds glitch rows the same way NoneCreator builds the None row.
   class GlitchCreator(@LayoutRes private val typeId: Int) : ICreator {
      override fun <R> create(
         parent: ViewGroup,
         itemListener: OnItemRecyclerViewListener?
      ): IViewHolder<R> {
         return IBindingViewHolder(
            ViewExtensions.createBinding(parent, typeId),
            itemListener
         )
      }
   }
   
   // Null until setupRecycler runs; the safe calls through it do nothing before then.
   private var adapter: ISelectionAdapter<BaseEntity>? = null
   // Falls back to an empty path when the arguments or the key are missing.
   private val imagePath by lazy { arguments?.getString("extrasDataImage") ?: "" }
   
   private fun onRefreshEvent(ignore: Void?) {
      syncSelection()
   }
   
   private fun onTransformChanged(transform: StateTransform?) {
      syncSelection()
   }
   
   private fun observeData() {
      // Registered after setupRecycler, so the adapter already exists whenever syncSelection runs.
      viewModel.loadedEvent.observe(viewLifecycleOwner, Observer<Void?> { onRefreshEvent(it) })
      creatorViewModel.transformState.observe(viewLifecycleOwner, Observer<StateTransform?> { onTransformChanged(it) })
   }
   
   private fun setupRecycler() {
      adapter = IAdapterBuilder().addLayoutManager(
         IManagerHelper.linear(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
         )
      )
         .apply {
            // Maps each row class to the creator and layout used for it.
            creators[FilterUI.None::class.java] = NoneCreator(R.layout.item_filter_none)
            creators[FilterUI.GlitchItem::class.java] = GlitchCreator(R.layout.item_filter_glitch)
         }
         .setModeSelection(ModeSelection.SINGLE)
         .addPreviewLiveData(viewModel.filterList)
         .addItemTouchListener(this)
         .attachTo<BaseEntity>(viewLifecycleOwner, requireView().findViewById<RecyclerView>(R.id.m0)) as ISelectionAdapter<BaseEntity>
   }
   
   // When the transform is a StateFilter and the list is loaded, it selects the first GlitchItem
   // whose type id equals the filter id. For example, with the list [None, a, b] and filter id b,
   // index 2 is selected. When nothing matches, index is -1. If the list is not loaded, nothing
   // changes. A transform of any other kind, or null, clears the selection.
   private fun syncSelection() {
      (creatorViewModel.transformState.get() as? StateFilter)?.let { s ->
         if (viewModel.filterList.get() != null) {
            val index = viewModel.filterList.get()?.indexOfFirst {
               it is FilterUI.GlitchItem && it.data.type.id == s.id
            } ?: -1
            adapter?.changeSelect(index)
         }
      } ?: run {
         adapter?.clearAllSelection()
      }
   }
   
   override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
      setupRecycler()
      observeData()
      viewModel.loadFilters(imagePath)
   }
   
   override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
      // Filters apply only to an image background; otherwise a snackbar offers the replace
      // feature.
      if (creatorViewModel.isImageBackground()) {
         when (val item = adapter?.getItemAtPosition(position)) {
            is FilterUI.None -> {
               // None clears both the transform and the selection, and returns before the
               // select-and-scroll steps below.
               creatorViewModel.setTransform(null)
               adapter?.clearAllSelection()
               return
            }
            is FilterUI.GlitchItem -> {
               val transform = creatorViewModel.transformState.get() as? StateFilter
               val data = item.data
               // Tapping the glitch that is already applied opens its adjustment screen
               if (transform != null && data.type.id == transform.id) {
                  // Without a raw bitmap, the tap is dropped.
                  val bitmap = (creatorViewModel.currentBackground.get() as? ImageBackground)?.rawBitmap
                     ?: return
                  // 116 is the request code that onActivityResult matches. The applied progress is
                  // passed along so the screen starts from it.
                  GlitchAdjustActivity.start(
                     this@GlitchFilterFragment, bitmap,
                     GlitchFilterTransitionData(
                        Filter.Glitch(data.type, transform.adjustProgress)
                     ), 116
                  )
                  return
               } else {
                  // A different glitch replaces the transform, using that item's own
                  // adjustProgress.
                  creatorViewModel.setTransform(StateFilter(data.type.id, data.adjustProgress))
               }
            }
         }
         // Reached after a new glitch is chosen, and also for a null item or a row of another
         // type; in those cases the selection moves but the transform stays unchanged.
         adapter?.changeSelect(position)
         CenterItemRecyclerViewHelper.scrollToCenter(
            requireView().findViewById<RecyclerView>(R.id.m0), position,
            R.dimen._51sdp, R.dimen._5sdp
         )
      } else {
         view?.showSnackBar(
            ResourceUtils.getStringResource(R.string.error_choose_filter),
            actionName = ResourceUtils.getStringResource(R.string.choose),
            snackbarExtensions = ReplaceClickListener()
         )
      }
   }
   
   inner class ReplaceClickListener : SnackbarExtensions {
      override fun onViewClicked(view: View) {
         creatorViewModel.showFeature(ReplaceFragment.provider())
      }
   }
   
   override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {
      super<OnItemRecyclerViewListener>.onItemLongClick(holder, position)
   }
   
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // Results that are cancelled or carry no data are ignored.
      if (resultCode == Activity.RESULT_OK && data != null) {
         when (requestCode) {
            116 -> {
               // A result without an id is ignored, and a missing progress falls back to 70. The
               // transform is set first, then the filter is reapplied to imagePath.
               data.getStringExtra("extrasAdjustId")?.let {
                  val progress = data.getIntExtra("extrasAdjustProgress", 70)
                  creatorViewModel.setTransform(
                     StateFilter(it, progress)
                  )
                  viewModel.applyFilter(it, progress, imagePath)
               }
            }
         }
      }
   }
}
