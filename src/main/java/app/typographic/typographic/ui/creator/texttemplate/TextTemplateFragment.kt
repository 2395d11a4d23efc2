/*
 * Shows a horizontal list of text design templates, an invert switch and a line-spacing seek bar,
 * and applies them to the selected sticker through the fragment's view model. Each control calls
 * viewModel.renderText with the text, seed and color of the selected sticker. The renderResult
 * observer then either updates an ITextTemplateSticker in place or, when no such sticker is
 * selected, posts a new Template to creatorViewModel.templateEvent. When loading completes or the
 * selected sticker changes, syncWithSticker copies the sticker's type, invert flag and spacing
 * back into the controls. Line spacing is converted to and from seek bar progress by MathUtils
 * over the range 0.005 to 0.3.
 */
package app.typographic.typographic.ui.creator.texttemplate

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.entities.ui.TextTemplateUI
import app.typographic.typographic.manager.UnlockManager
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.provider.Template
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorHost
import app.typographic.typographic.utils.MathUtils
import app.typographic.typographic.utils.Preferences
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.view.ISeekBar

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import com.base.utils.ScreenUtils
import com.base.utils.ToastUtils
import com.base.view.textview.ITextView

import io.reactivex.disposables.CompositeDisposable

import kotlin.math.roundToInt

class TextTemplateFragment :
  BindCreatorFeatureFragment<TextTemplateViewModel>(
    R.layout.fragment_text_template,
    TextTemplateViewModel::class.java,
  ), EditorHost {

  companion object {
    /**
     * Each call to createFragment on the returned provider builds a new fragment instance.
     */
    fun createProvider(): FragmentProvider = TextTemplateFragmentProvider()

    class TextTemplateFragmentProvider : FragmentProvider {
      override fun createFragment(): Fragment {
        return TextTemplateFragment()
      }
    }
  }

  private val disposables = CompositeDisposable()
  /**
   * Stays null until setupAdapter runs, and applyTemplate and syncWithSticker reach it only
   * through safe calls, so before that they select and render nothing.
   */
  private var adapter: ISelectionAdapter<TextTemplateUI.Item>? = null

  /**
   * Lazy, so the context is first required when the loading observer shows or dismisses the
   * dialog, while the fragment is attached.
   */
  private val dialog: LoadingDialog by lazy {
    LoadingDialog(requireContext())
  }

  /**
   * Inflates the given layout as a data binding for each row and wraps it with the click listener;
   * setupAdapter registers it for TextTemplateUI.Item.
   */
  class BindingCreator(
    private val layoutRes: Int
  ) : ICreator {
    override fun <R> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
      val binding = parent.createBinding<ViewDataBinding>(layoutRes)
      return IBindingViewHolder(binding, listener)
    }
  }

  inner class ItemClickListener : OnItemRecyclerViewListener {
    override fun onItemClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
      // The adapter position doubles as the template id for the unlock check and applyTemplate.
      selectTemplate(position)
    }
  }

  inner class SeekBarListener : SimpleSeekBarChangeListener() {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
      // Only drags by the user re-render; progress set from code, as in syncWithSticker, is
      // skipped, so syncing never starts a new render.
      if (fromUser) {
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        if (sticker is ITextTemplateSticker) {
          val state = sticker.state
          val generator = TextDesignGenerators.find(state.type) ?: return
          // pushStep is false while dragging, so a Success result updates the sticker without
          // committing; the commit happens once when the drag stops.
          viewModel.renderText(
            state.text,
            state.seed,
            state.stateColor,
            generator,
            invertSwitch.isChecked,
            getLineSpace2(),
            false,
          )
        }
      }
    }

    /**
     * Commits once per drag instead of once per progress change.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
      super.onStopTrackingTouch(seekBar)
      commitChanges()
    }
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
  }

  /**
   * Looked up on every access through requireView, so it is only usable while the fragment's view
   * exists.
   */
  private val invertSwitch: SwitchCompat
    get() = requireView().findViewById(R.id.h1)

  /**
   * The adapter must exist before observers can call syncWithSticker, and loadData runs last so
   * its results reach observers that are already attached.
   */
  override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    setupAdapter()
    setupListeners()
    observeViewModel()
    viewModel.loadData()
  }

  private fun setupListeners() {
    invertSwitch.setOnClickListener { onInvertClick(it as SwitchCompat) }
    requireView().findViewById<ISeekBar>(R.id.O0).setOnSeekBarChangeListener(SeekBarListener())
  }

  private fun observeViewModel() {
    // Both a finished load and a newly selected sticker resync the list, switch and seek bar.
    viewModel.completed.observe(viewLifecycleOwner) {
      syncWithSticker()
    }
    creatorViewModel.selectedSticker.observe(viewLifecycleOwner) {
      syncWithSticker()
    }
    viewModel.renderResult.observe(viewLifecycleOwner) { renderResult ->
      when (renderResult) {
        is TextTemplateViewModel.RenderResult.Success -> {
          val sticker = creatorViewModel.selectedSticker.get()
          // The triggerUndoEvent call follows every successful update, while commitChanges runs
          // only when the render was requested with pushStep true.
          if (sticker is ITextTemplateSticker) {
            sticker.updateTemplate(
              renderResult.bitmap,
              renderResult.text,
              renderResult.seed,
              renderResult.color,
              renderResult.type,
              renderResult.invert,
              renderResult.lineSpacing,
            )
            creatorViewModel.triggerUndoEvent()
            if (renderResult.pushStep) {
              commitChanges()
            }
          } else {
            // With no template sticker selected, a new template is posted in white, whatever color
            // the result carries.
            creatorViewModel.templateEvent.post(
              Template(
                renderResult.text,
                renderResult.seed,
                ColorText(Color.WHITE),
                renderResult.type,
                renderResult.invert,
                renderResult.lineSpacing,
                renderResult.bitmap,
              )
            )
          }
        }
        else -> {
          // Any result other than Success shows the same generic error toast.
          ToastUtils.showToast(getString(R.string.unknown_error_occurred))
        }
      }
    }
    viewModel.loading.observe(viewLifecycleOwner) { loading ->
      if (activity?.isFinishing == true) return@observe
      if (loading) {
        dialog.show()
      } else {
        dialog.dismiss()
      }
    }
    viewModel.errorVisible.observe(viewLifecycleOwner) { visible ->
      if (visible) ToastUtils.showToast(getString(R.string.unknown_error_occurred))
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun setupAdapter() {
    // Horizontal list with single selection; clicks go to ItemClickListener, and the returned
    // adapter is cast unchecked to the selection type.
    val builder = IAdapterBuilder()
      .addLayoutManager(IManagerHelper.linear(requireContext(), LinearLayoutManager.HORIZONTAL))
      .setModeSelection(ModeSelection.SINGLE)
      .addItemListener(ItemClickListener())
    builder.creators[TextTemplateUI.Item::class.java] = BindingCreator(R.layout.item_text_template)
    adapter = builder
      .addPreviewLiveData(viewModel.types)
      .attachTo<TextTemplateUI.Item>(
        viewLifecycleOwner,
        requireView().findViewById<RecyclerView>(R.id.A0),
      ) as ISelectionAdapter<TextTemplateUI.Item>
  }

  /**
   * Two gates apply in turn: the unlock check here, then the premium check in applyTemplate for
   * ids above 5. For example, id 7 unlocked but not premium still opens PremiumActivity2 and shows
   * a toast.
   */
  public fun selectTemplate(id: Int) {
    if (!UnlockManager.MANAGER.isTextTemplateUnlocked(id)) {
      PremiumHelperUtils.openPurchase(requireActivity(), "unlock_sticker_template")
      return
    }
    applyTemplate(id)
  }

  /**
   * The switch has already toggled when the click arrives, so isChecked is the new value; pushStep
   * true commits the result.
   */
  fun onInvertClick(v: SwitchCompat) {
    if (creatorViewModel.selectedSticker.get() is ITextTemplateSticker) {
      val state = (creatorViewModel.selectedSticker.get() as ITextTemplateSticker).state
      val generator = TextDesignGenerators.find(state.type) ?: return
      viewModel.renderText(
        state.text,
        state.seed,
        state.stateColor,
        generator,
        invertSwitch.isChecked,
        getLineSpace2(),
        true,
      )
    }
  }

  public fun commitChanges() {
    creatorViewModel.requestRefresh()
  }

  private fun applyTemplate(id: Int) {
    if (id > 5 && !Preferences.isPremium(requireContext())) {
      requireContext().startActivity(Intent(requireActivity(), PremiumActivity2::class.java))
      Toast.makeText(context, "This feature is only for premium users", Toast.LENGTH_LONG).show()
      return
    }

    // Returns when the adapter is missing or yields no item for this position.
    val item = adapter?.getItemAtPosition(id) ?: return
    val sticker = creatorViewModel.selectedSticker.get()
    // Read before changeSelect below, so a second tap on the current item is detected. For
    // example, seed 3 on a selected item renders with seed 4, while a newly picked item starts at
    // seed 1.
    val isSelected = adapter?.isSelected(id) == true
    if (sticker is ITextTemplateSticker) {
      viewModel.renderText(
        sticker.state.text,
        // tapping the selected template again renders it with the next seed
        if (isSelected) sticker.state.seed + 1 else 1L,
        sticker.state.stateColor,
        item.data,
        invertSwitch.isChecked,
        getLineSpace2(),
        true,
      )
    } else {
      // No template sticker selected: renders placeholder text with seed 1 in white, which the
      // observer turns into a new Template event.
      viewModel.renderText(
        ResourceUtils.getStringResource(R.string.double_tap_edit),
        1L,
        ColorText(Color.WHITE),
        item.data,
        invertSwitch.isChecked,
        getLineSpace2(),
        true,
      )
    }

    // Changes the selection only when the tapped item isn't already selected.
    if (!isSelected) {
      adapter?.changeSelect(id)
    }
    scrollToItem(id)
  }

  private fun syncWithSticker() {
    val sticker = creatorViewModel.selectedSticker.get() ?: return
    if (sticker !is ITextTemplateSticker) return
    val types = viewModel.types.get()
    val colors = viewModel.colors.get()
    if (types == null || colors == null) return

    // Matches list items against the generator for the sticker's type; the index is -1 when none
    // matches, and then no scroll happens.
    val index = types.indexOfFirst { item ->
      item.data == TextDesignGenerators.find(sticker.state.type)
    }
    adapter?.changeSelect(index)
    if (index != -1) {
      scrollToItem(index)
    }

    invertSwitch.isChecked = sticker.state.invert
    // Reverses getLineSpace2, so the stored spacing maps back to the same progress, rounded to an
    // int.
    requireView().findViewById<ISeekBar>(R.id.O0).progress = MathUtils.valueToPercent(
      sticker.state.lineSpace,
      0.005f,
      0.3f,
    ).roundToInt()
  }

  private fun scrollToItem(position: Int) {
    // Width of screen
    val width: Int = ScreenUtils.getDisplay().widthPixels
    // Width 1 item
    val widthItem: Int = ResourceUtils.getDimenPixelOffsetResource(R.dimen._50sdp)
    // Margin
    val margin: Int = ResourceUtils.getDimenPixelOffsetResource(R.dimen._5sdp) * 2

    // Offsets the item so it sits near the screen's center. For example, width 1080, item 150 and
    // margin 30 give l = 465 - 30 = 435; a t1 width of 100 then gives an offset of 385.
    val l: Float = (width - widthItem) / 2.0f - margin
    val x: Float = l - requireView().findViewById<ITextView>(R.id.t1).measuredWidth / 2.0f
    val x1: Int = x.roundToInt()
    val layoutManager: LinearLayoutManager =
      requireView().findViewById<RecyclerView>(R.id.A0).layoutManager as? LinearLayoutManager ?: return
    layoutManager.scrollToPositionWithOffset(position, x1)
  }

  public fun getLineSpace2(): Float {
    val progress = requireView().findViewById<ISeekBar>(R.id.O0).progress
    // Maps progress onto 0.005..0.3, the same range syncWithSticker converts back from, so reading
    // and restoring spacing stay consistent.
    val sb = MathUtils.percentToValue(
      progress.toFloat(),
      0.005f,
      0.3f,
    )
    return sb
  }
}
