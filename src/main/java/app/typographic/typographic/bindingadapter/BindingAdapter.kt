/*
 * Static helpers, each marked @JvmStatic, push nullable state into views. Images are loaded
 * through Glide with a filter, transparency or rotation transform, item views get icons, titles
 * and lock badges, and background state is forwarded to IBackgroundImageView. Most helpers return
 * at once on null, so a missing value leaves the view as it was. The only shared state is
 * imageTargets, which keeps one CTarget per creator FrameLayout. Repeated image bindings on that
 * layout go through the same target, and a colour binding can cancel a pending image load. Glide
 * loads run asynchronously, and CTarget sizes the frame only when the bitmap arrives.
 */
package app.typographic.typographic.bindingadapter

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.BackgroundStore
import app.typographic.typographic.entities.data.Color
import app.typographic.typographic.entities.data.ColorGradient
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.entities.type.BrushType
import app.typographic.typographic.entities.ui.FeatureUI
import app.typographic.typographic.ext.setLayoutSize
import app.typographic.typographic.helpers.p163n1.RotationTransform
import app.typographic.typographic.helpers.p163n1.StringSignatureKey
import app.typographic.typographic.helpers.p164o1.BackgroundViewSizeProvider
import app.typographic.typographic.manager.ImageCacheManager
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.state.entities.StateBackgroundBlackWhite
import app.typographic.typographic.state.entities.StateBackgroundFrame
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.state.entities.StateBackgroundPerspective
import app.typographic.typographic.sysutils.UiEnum
import app.typographic.typographic.transformation.GPUTransformation
import app.typographic.typographic.transformation.TransparentBGTransformation
import app.typographic.typographic.ui.creator.hand_draw.Rotation
import app.typographic.typographic.utils.BackgroundViewUtils
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.view.GradientPreviewView
import app.typographic.typographic.view.IBackgroundImageView
import app.typographic.typographic.view.ItemBrushView
import app.typographic.typographic.view.ItemView
import app.typographic.typographic.view.StickerPreviewView
import app.typographic.typographic.view.ZoomStickerView

import com.base.extensions.container
import com.base.extensions.gone
import com.base.extensions.invisible
import com.base.extensions.load
import com.base.extensions.visible
import com.base.helper.typeface.TypefaceHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import com.base.utils.ScreenUtils
import com.base.view.textview.ITextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference
import java.util.WeakHashMap

import p382f.p448g.p449a.p452j.Sticker

object BindingAdapter {

    /**
     * Weak keys let a detached FrameLayout be collected, and weak values mean a lookup can return
     * an empty reference. In that case bindCreatorBackground makes a new target. Keeping one
     * target per layout is what lets a colour binding find and clear an image load that is still
     * running.
     */
    private val imageTargets = WeakHashMap<FrameLayout, WeakReference<CTarget>>()

    @JvmStatic
    fun loadImageUrl(view: ImageView, url: String?) {
        // A null url returns before load, so the image already shown stays in place.
        url ?: return
        view.load(url)
    }

    @JvmStatic
    fun loadFilteredImage(view: ImageView, filter: Filter?, preloadTask: String?) {
        filter ?: return
        // Both values are needed because preloadTask is the load model (the source string), and
        // filter supplies the GPU transformation.
        if (preloadTask == null) return

        // The signature joins the source string with filter.cacheKey, so one photo shown under two
        // filters gets two separate disk-cache entries. With DiskCacheStrategy.ALL, Glide can then
        // reuse both the source and each filtered result without mixing them.
        val options = RequestOptions()
            .transform(GPUTransformation(filter))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(StringSignatureKey(preloadTask, filter.cacheKey))

        Glide.with(view)
            .load(preloadTask)
            .apply(options)
            .dontAnimate()
            .into(view)
    }

    @JvmStatic
    fun loadTransparentBackground(view: ImageView, url: String?) {
        url ?: return

        val context = view.context
        // Disk caching is off here, so each load runs TransparentBGTransformation again. The
        // signature is keyed on the url alone.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .signature(StringSignatureKey(url))
            .transform(TransparentBGTransformation(context))

        Glide.with(view.context)
            .load(url)
            .apply(options)
            .into(view)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView, url: Any?) {
        url ?: return
        // R.drawable.im_placeholder is shown until the real image arrives.
        view.load(url, R.drawable.im_placeholder)
    }

    @JvmStatic
    fun loadIcon(itemView: ItemView, icon: Any?) {
        icon ?: return
        // The ItemView layout must hold an ImageView with the id imIcon, or findViewById returns
        // null and the call fails.
        val iconView: ImageView = itemView.findViewById(R.id.imIcon)
        iconView.load(icon)
    }

    @JvmStatic
    fun bindFeatureIconAndText(itemView: ItemView, icon: Int?, text: Int?) {
        // Both values are resource ids, and nothing is bound unless both are present.
        if (icon == null || text == null) return

        itemView.findViewById<ImageView>(R.id.imIcon)
            .setImageResource(icon)

        itemView.findViewById<ITextView>(R.id.tvTitle)
            .setText(text)
    }

    @JvmStatic
    fun bindFeatureItem(itemView: ItemView, item: FeatureUI.Item?) {
        item ?: return

        itemView.findViewById<ImageView>(R.id.imIcon)
            .setImageResource(item.feature.iconRes)

        itemView.findViewById<ITextView>(R.id.tvTitle)
            .setText(item.feature.stringRes)

        // The else branch hides the icon, so a recycled item that once showed a lock does not keep
        // it after being bound to an unlocked feature.
        when {
            item.isLock -> itemView.setLeftIconResource(R.drawable.ic_lock)
            else -> itemView.hideLeftIcon()
        }
    }

    @JvmStatic
    fun loadBackgroundItem(imageView: ImageView, backgroundItem: BackgroundStore.Item?) {
        backgroundItem ?: return
        // The thumbnail is a relative path joined to the base url. The second argument is a key
        // built from the item id by ImageCacheManager.
        imageView.load(PremiumHelperUtils.getBaseUrl() + backgroundItem.thumbnail, ImageCacheManager.getThumbnailKey(backgroundItem.id))
    }

    @JvmStatic
    fun setBackgroundData(backgroundLayout: IBackgroundImageView, data: StateBackground?) {
        // Null data is ignored here, while setFrame and setLayer below pass null straight through
        // to the view.
        data ?: return
        backgroundLayout.setBackgroundData(data)
    }

    @JvmStatic
    fun setFrame(backgroundLayout: IBackgroundImageView, frame: StateBackgroundFrame?) {
        backgroundLayout.setFrame(frame)
    }

    @JvmStatic
    fun setLayer(backgroundLayout: IBackgroundImageView, layer: StateBackgroundLayer?) {
        backgroundLayout.setLayer(layer)
    }

    @JvmStatic
    fun setTouchListener(view: View, l: View.OnTouchListener?) {
        l ?: return
        // The wrapper returns whatever l.onTouch returns, so the supplied listener alone decides
        // whether the event is consumed.
        view.setOnTouchListener { v, event ->
            l.onTouch(v, event)
        }
    }

    @JvmStatic
    fun setTitle(itemView: ItemView, title: String?) {
        title ?: return
        itemView.findViewById<ITextView>(R.id.tvTitle)
            .setText(title)
    }

    @JvmStatic
    fun setBrushActivated(itemView: ItemBrushView, brushType: BrushType?, selectedBrush: BrushType?) {
        // A null brushType never activates the view, even when selectedBrush is null too.
        itemView.isActivated = brushType != null && brushType == selectedBrush
    }

    @JvmStatic
    fun bindPaletteColor(view: View, palette: ColorPalette?, index: Int?) {
        if (palette == null || index == null) return

        // An index outside the palette gives null and hides the view. For example, index 5 in a
        // palette of three colours leaves the view gone.
        val color: Color? = palette.colors.elementAtOrNull(index)
        if (color != null) {
            view.visible()
            view.setBackgroundColor(color.value)
            return
        }
        view.gone()
    }

    @JvmStatic
    fun bindCreatorBackground(background: FrameLayout, type: CreatorBackgroundType?, rotation: Rotation?) {
        type ?: return

        when (type) {
            is CreatorBackgroundType.Color -> {
                val colorView = background.findViewById<AppCompatImageView>(R.id.imBackground)
                // A bitmap load that is still running for this layout is cancelled first.
                // Otherwise CTarget could later draw an old image over the colour and resize the
                // frame.
                imageTargets[background]?.get()?.let { Glide.with(background).clear(it) }
                // The drawable is removed so that an earlier bitmap does not cover the background
                // colour.
                colorView.setImageDrawable(null)
                colorView.setBackgroundColor(type.color)
                // The creator's colour canvas is a square as wide as the screen, fitted here as
                // the hand-draw use cases fit it.
                background.setSquareCanvasSize()
            }
            is CreatorBackgroundType.Transparent -> {
                val colorView = background.findViewById<AppCompatImageView>(R.id.imBackground)
                colorView.setImageResource(R.drawable.transparent_background)
                background.setSquareCanvasSize()
            }
            is CreatorBackgroundType.Image -> {
                // The stored target is reused when it is still alive, so a new Image binding goes
                // into the same CTarget as earlier ones on this layout.
                val target = imageTargets[background]?.get()
                    ?: CTarget(background).also { imageTargets[background] = WeakReference(it) }
                Glide.with(background)
                    .asBitmap()
                    .load(type.path)
                    .transform(RotationTransform(rotation))
                    .into(target)
            }
        }
    }

    private fun FrameLayout.setSquareCanvasSize() {
        // A square as wide as the screen is fitted with computeFittedSize against the hand-draw
        // view height, the same height CTarget uses for images.
        val size = ScreenUtils.getDisplay().widthPixels
        val viewSize = BackgroundViewUtils.instance.computeFittedSize(size, size, BackgroundViewSizeProvider.getHandDrawViewHeight())
        setLayoutSize(viewSize.width, viewSize.height)
    }

    @JvmStatic
    fun setGradient(background: GradientPreviewView, gradient: ColorGradient?) {
        gradient ?: return
        background.setData(gradient)
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean?) {
        // A null value deselects the view.
        view.isSelected = selected ?: false
    }

    @JvmStatic
    fun setActivatedState(itemView: View, condition: Boolean?) {
        // As with setSelected, null means not activated.
        itemView.isActivated = condition ?: false
    }

    @JvmStatic
    fun loadBackgroundThumbnail(background: ImageView, store: BackgroundStore?, ignore: Int?) {
        // ignore is used as the index into store.data and defaults to 0. A null store, null data
        // or an index past the end shows R.drawable.ic_error instead.
        val bg = store?.data?.elementAtOrNull(ignore ?: 0)
        if (bg != null) {
            loadBackgroundItem(background, bg)
        } else {
            background.load(R.drawable.ic_error)
        }
    }

    @JvmStatic
    fun bindStickerViewSize(background: ZoomStickerView, state: StateBackground?) {
        when (state) {
            is ImageBackground -> {
                // If there is no bitmap yet, the view keeps its current size.
                val bitmap = state.currentBitmap ?: return
                val viewSize = BackgroundViewUtils.instance.computeFittedSize (
                    bitmap.width,
                    bitmap.height,
                    BackgroundViewSizeProvider.getMinViewHeight()
                )
                background.setLayoutSize(viewSize.width, viewSize.height)
            }
            is ColorBackground -> {
                // A colour background gets a plain square at screen width, with no fitting against
                // a height limit.
                val size = ScreenUtils.getDisplay().widthPixels
                background.setLayoutSize(size, size)
            }
            else -> Unit
        }
    }

    @JvmStatic
    fun setSticker(view: StickerPreviewView, sticker: Sticker?) {
        sticker ?: return
        view.setSticker(sticker)
    }

    @JvmStatic
    fun setMask(backgroundLayout: IBackgroundImageView, mask: StateBackgroundBlackWhite?) {
        mask ?: return
        backgroundLayout.setMask(mask.type)
    }

    @JvmStatic
    fun setTypefaceByName(textView: TextView, name: String?) {
        name ?: return
        textView.typeface = TypefaceHelper.getOrInitTypeFace(name)
    }

    @JvmStatic
    fun setPerspective(backgroundLayout: IBackgroundImageView, data: StateBackgroundPerspective?) {
        data ?: return
        // The pair is built as vertical first, horizontal second, and setOffset receives the two
        // values in that order as floats.
        val offset = data.vertical to data.horizontal
        backgroundLayout.setOffset(offset.first.toFloat(), offset.second.toFloat())
    }

    @JvmStatic
    fun loadUriWithListener(
        view: ImageView,
        uri: Uri?,
        mView: View?
    ){
        uri ?: return

        val context = view.context
        // Both memory and disk caches are skipped, so the uri is decoded and transformed again on
        // every call.
        val options = RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(TransparentBGTransformation(context))

        val rb = Glide.with(view.context).load(uri).apply(options)
        // The listener only sets mView's alpha to 1 once the image is ready; with a null mView it
        // does nothing.
        rb.listener(GlideListeners(mView))
        rb.into(view)
    }

    @JvmStatic
    fun setItemLongClickListener(
        itemView: View,
        listener: OnItemRecyclerViewListener?,
        holder: RecyclerView.ViewHolder?
    ) {
        if (listener == null || holder == null) return
        itemView.setOnLongClickListener {
            // adapterPosition is read at the moment of the long press, not when the listener is
            // attached. Returning true consumes the event.
            listener.onItemLongClick(holder, holder.adapterPosition)
            true
        }
    }

    @JvmStatic
    fun applyUiState(
        view: View,
        pos: Int?,
        state: List<Int>?,
        uiFor: UiEnum?
    ) {
        // uiFor is not checked here. A null uiFor falls to the empty else branch below.
        if (pos == null || state == null){
            return
        }

        // Each mode chooses between two looks, using state.container(pos) to pick the branch.
        when(uiFor) {
            UiEnum.ZOOM -> {
                // Any running view Animation is cleared first, then the view scales to 1.2f for a
                // matched position or back to 1f otherwise.
                view.clearAnimation()
                when {
                    state.container(pos) -> {
                        view.animate()
                            .scaleY(1.2f)
                            .scaleX(1.2f)
                            .start()
                    }
                    else -> {
                        view.animate()
                            .scaleY(1f)
                            .scaleX(1f)
                            .start()
                    }
                }
            }
            UiEnum.BACKGROUND -> {
                when {
                    state.container(pos) -> view.setBackgroundColor(
                        ResourceUtils.getColorResource(R.color.black_200)
                    )
                    else -> view.setBackgroundColor(
                        ResourceUtils.getColorResource(R.color.colorNormalBackgroundItem)
                    )
                }
            }
            UiEnum.HIGH_LIGHT -> {

                // Only CardView and ImageView are handled; a view of any other type is left
                // unchanged.
                when(view){
                    is CardView -> {
                        when {
                            state.container(pos) -> view.setCardBackgroundColor(
                                ResourceUtils.getColorResource(R.color.black_200)
                            )
                            else -> view.setCardBackgroundColor(
                                ResourceUtils.getColorResource(R.color.colorLine)
                            )
                        }
                    }
                    is ImageView -> {
                        when {
                            // SRC_IN tints the icon's opaque pixels with a single colour while
                            // keeping its shape.
                            state.container(pos) -> view.setColorFilter(
                                ResourceUtils.getColorResource(R.color.black_200),
                                PorterDuff.Mode.SRC_IN
                            )
                            else -> view.setColorFilter(
                                ResourceUtils.getColorResource(R.color.colorHighLight2),
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                }
            }
            UiEnum.CHANGE_VISIBLE -> {
                when {
                    // invisible() rather than gone() keeps the view's space, so the layout does
                    // not shift as positions change.
                    state.container(pos) -> view.visible()
                    else -> view.invisible()
                }
            }
            // This is the only mode that assigns the result of state.container(pos) directly
            // instead of branching on it.
            UiEnum.ACTIVATED -> view.isActivated = state.container(pos)
            else -> {}
        }
    }

    /**
     * Both callbacks return false, so Glide still performs its default handling and sets the
     * drawable on the target.
     */
    class GlideListeners(private val view: View?): RequestListener<Drawable>{
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val view = this.view ?: return false
            // The view is made fully opaque once the image has loaded.
            view.alpha = 1f
            return false
        }
    }

    /**
     * CTarget receives the bitmap of a creator image background. It resizes the frame to a size
     * computed by computeFittedSize from the bitmap's dimensions and the hand-draw view height,
     * then shows the bitmap in imBackground.
     */
    class CTarget(private val frameLayout: FrameLayout): CustomTarget<Bitmap>(){
        override fun onLoadCleared(placeholder: Drawable?) {
            //Do nothing.
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val viewSize = BackgroundViewUtils.instance.computeFittedSize (
                resource.width,
                resource.height,
                BackgroundViewSizeProvider.getHandDrawViewHeight()
            )
            // The frame is resized before the bitmap is set, so the image is placed into a
            // container that already has its final size.
            frameLayout.setLayoutSize(viewSize.width, viewSize.height)
            val colorView = frameLayout.findViewById<AppCompatImageView>(R.id.imBackground)
            colorView.setImageBitmap(resource)
        }

    }
}
