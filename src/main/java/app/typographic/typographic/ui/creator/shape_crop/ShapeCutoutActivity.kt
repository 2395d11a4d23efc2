/*
 * Lets the user pick a shape from a horizontal single-selection list and cut the background image
 * to that shape. Picking a shape makes the view model load its bitmap, which comes back through
 * `shapeEvent` and is set on `shapeView`. `startCutout` combines the background drawable, the
 * shape and the shape view's size into a cutout result, showing the loading dialog through
 * `loadingEvent` while it runs. On success, an interstitial ad may be shown first, and the file
 * path is then returned to the launching fragment under the same extra key that `launch` uses for
 * input.
 */
package app.typographic.typographic.ui.creator.shape_crop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.edit_helper.usecase.cutout.GenerateCutoutImageUseCase
import app.typographic.typographic.edit_helper.usecase.cutout.GenerateCutoutImageUseCase.CutoutResult
import app.typographic.typographic.edit_helper.usecase.cutout.GenerateCutoutImageUseCase.CutoutResult.Failed as CutoutFailure
import app.typographic.typographic.edit_helper.usecase.cutout.GenerateCutoutImageUseCase.CutoutResult.Success as CutoutSuccess
import app.typographic.typographic.edit_helper.usecase.cutout.GenerateCutoutImageUseCaseImpl
import app.typographic.typographic.entities.ui.ShapeCutoutUI
import app.typographic.typographic.ext.postCompletable
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.utils.MinimumDelayTransformer
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.showToast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_shape_cutout.*

class ShapeCutoutActivity : IBindingActivity<ShapeCutoutViewModel>(
    R.layout.activity_shape_cutout,
    ShapeCutoutViewModel::class.java
), OnItemRecyclerViewListener {

    // Null until `setupRecycler` runs, which is why every access uses safe calls.
    private var adapter: ISelectionAdapter<ShapeCutoutUI.Item>? = null
    private val loadingDialog by lazy(LoadingDialogFactory())
    private val useCase by lazy(CutoutUseCaseFactory)
    // Holds the latest cutout subscription so that `onDestroy` can dispose it. Disposing also
    // triggers `doOnDispose`, which posts `false` to hide the loading dialog.
    private var cutoutDisposable: Disposable? = null

    override fun getVisibleContentView(): View = layoutContent

    override fun onDestroy() {
        cutoutDisposable?.dispose()
        super.onDestroy()
    }

    override fun onItemClick(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Tapping the already selected shape does nothing, so its bitmap is not reloaded.
        if (adapter?.isSelected(position) == true) return

        adapter?.getItemAtPosition(position)?.let { item ->
            adapter?.changeSelect(position)
            viewModel.loadShapeBitmap(item.data.assetFilePath)
        }
    }

    override fun onViewReady(
        binding: ViewDataBinding,
        savedInstanceState: Bundle?
    ) {
        setupRecycler()
        observeViewModel()
        // This runs after the recycler and observers are set up. If the transition extra is
        // missing, the activity finishes.
        readIntentData()
    }

    private fun setupRecycler() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(this, RecyclerView.HORIZONTAL))
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
        // The creator maps `ShapeCutoutUI.Item` rows to the `item_shape_cutout` layout through
        // `ItemCreator`.
        builder.creators.put(ShapeCutoutUI.Item::class.java, ItemCreator(R.layout.item_shape_cutout))
        adapter = builder
            .addPreviewLiveData(viewModel.shapes)
            .attachTo<ShapeCutoutUI.Item>(this, recyclerViewShape) as ISelectionAdapter<ShapeCutoutUI.Item>?
        adapter?.changeSelect(0, false)
    }

    private fun readIntentData() {
        val transitionData = intent.getParcelableExtra<ShapeCutoutDataTransition.NewEditTransition>(
            "extrasTransitionData"
        )
        // The extra is read with the same key that `launch` writes. A null value skips
        // `initFromTransition` and finishes the activity.
        transitionData
            ?.let(viewModel::initFromTransition)
            ?: finish()
    }

    private fun observeViewModel() {
        viewModel.shapeEvent.observe(this, Observer { bindShape(this, it) })
        viewModel.loadingEvent.observe(this, Observer { toggleLoading(this, it) })
    }

    // The size is captured from `shapeView` at call time. The method returns silently when the
    // background has no drawable or no shape is set. The cutout Single is subscribed only after
    // the post completable completes.
    fun startCutout() {
        val completable = imageBackground.postCompletable()
        val cutoutUseCase = useCase
        val size = Size(shapeView.width, shapeView.height)
        val bitmap = imageBackground.drawable?.toBitmap() ?: return
        val shapeItem = shapeView.shapeItem ?: return
        completable
            .andThen(
                cutoutUseCase.generateCutout(
                    size,
                    bitmap,
                    shapeItem
                )
            )
            .toObservable().compose(MinimumDelayTransformer<CutoutResult>(500L)).singleOrError()
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe { showProgress(this, it) }
            .doOnSuccess { hideProgressOnSuccess(this, it) }
            .doOnError { hideProgressOnError(this, it) }
            .doOnDispose { viewModel.loadingEvent.post(false) }
            .subscribe({ handleResult(this, it) }, {
                // Any error from the stream ends here with a generic toast. A `CutoutFailure`
                // result instead shows its own message through `handleResult`.
                logError(it)
                showToast(getString(R.string.error_cut_out_bad_config))
            })
            .also { cutoutDisposable = it }
    }

    companion object {

        /**
         * The activity is started from the fragment with request code 119, so the fragment
         * receives the result. Nothing happens when the fragment has no context.
         */
        fun launch(
            target: Fragment,
            data: ShapeCutoutDataTransition.NewEditTransition
        ) {
            target.context?.let { context ->
                Intent(context, ShapeCutoutActivity::class.java).apply {
                    putExtra("extrasTransitionData", data)
                }.let { intent ->
                    target.startActivityForResult(intent, 119)
                }
            }
        }

        private fun showProgress(
            activity: ShapeCutoutActivity,
            disposable: Disposable
        ) {
            // Loading is shown on subscribe and hidden on success, error or dispose, so each exit
            // path of `startCutout` clears it.
            activity.viewModel.loadingEvent.post(true)
        }

        private fun hideProgressOnSuccess(
            activity: ShapeCutoutActivity,
            result: CutoutResult
        ) {
            activity.viewModel.loadingEvent.post(false)
        }

        private fun hideProgressOnError(
            activity: ShapeCutoutActivity,
            error: Throwable
        ) {
            activity.viewModel.loadingEvent.post(false)
        }

        private fun handleResult(
            activity: ShapeCutoutActivity,
            result: CutoutResult
        ) {
            when (result) {
                is CutoutSuccess -> activity.showAdThenFinish(result)
                is CutoutFailure -> showToast(result.message)
            }
        }

        @JvmStatic
        fun logError(error: Throwable) = error.printStackTrace()

        private fun bindShape(
            activity: ShapeCutoutActivity,
            prepared: ShapeCutoutViewModel.PrepareShapeData
        ) {
            activity.shapeView.setShape(prepared.bitmap)
        }

        private fun toggleLoading(
            activity: ShapeCutoutActivity,
            isShow: Boolean
        ) {
            // Dismissing first prevents repeated `true` events from stacking dialogs. A `false`
            // event only dismisses.
            activity.loadingDialog.dismissIfShowing()
            if (isShow) activity.loadingDialog.show()
        }

        private fun finishWithResult(
            activity: ShapeCutoutActivity,
            result: CutoutSuccess
        ) {
            Intent().apply {
                // The result carries only the cutout file's absolute path, under the same extra
                // key that the input used.
                putExtra(
                    "extrasTransitionData",
                    ShapeCutoutDataTransition.ResultTransition(result.file.absolutePath)
                )
            }
                .let { intent ->
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
        }
    }

    // Without an ad the result is returned right away; otherwise the ad callback returns it.
    private fun showAdThenFinish(result: CutoutSuccess) {
        // A `true` return means the ad is showing, so `AdCallback` will finish later. Otherwise
        // the activity finishes now unless it is already finishing.
        PremiumHelperUtils.showInterstitialAd(this, AdCallback(result))
            .takeIf { isAdShowing -> !isAdShowing && !isFinishing }
            ?.also { finishWithResult(this, result) }
    }

    // Both dismissal and failure to show end in `finishWithResult`, so the cutout result is
    // returned either way.
    inner class AdCallback(private val result: CutoutSuccess) :
        FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            finishWithResult(this@ShapeCutoutActivity, result)
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            finishWithResult(this@ShapeCutoutActivity, result)
        }
    }

    // Builds binding view holders from the given layout and passes the click listener through, so
    // row taps reach `onItemClick`.
    class ItemCreator(
        private val layoutRes: Int
    ) : ICreator {

        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> =
            IBindingViewHolder(
                parent.createBinding(layoutRes),
                listener
            )
    }

    // Used with `lazy`, so each activity instance creates one use case implementation on first use
    // in `startCutout`.
    private object CutoutUseCaseFactory : () -> GenerateCutoutImageUseCase {
        override fun invoke(): GenerateCutoutImageUseCase = GenerateCutoutImageUseCaseImpl()
    }

    // It is an inner class so the dialog can be built with this activity as its context.
    private inner class LoadingDialogFactory : () -> LoadingDialog {
        override fun invoke(): LoadingDialog = LoadingDialog(this@ShapeCutoutActivity)
    }
}
