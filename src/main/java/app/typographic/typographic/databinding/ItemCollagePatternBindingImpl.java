/*
 * Binds a collage pattern tile, a FitCardView whose image is loaded from the pattern's asset file
 * path. Its selected icon is shown or hidden from the numbers list and the item's adapter
 * position. Setters store a value, OR its bit into dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and refreshes only the views that depend on them, and
 * taps on the card go to clicker.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.data.AssetsFile;
import app.typographic.typographic.entities.ui.CollageFeatureUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.UiEnum;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.extensions.ImageExtensions;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public class ItemCollagePatternBindingImpl extends ItemCollagePatternBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    private final FitCardView patternCard;
    private final AppCompatImageView patternImage;
    private final AppCompatImageView selectedIcon;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 1 is the view holder, 2 the listener, 4 numbers, 8 the pattern and 16 the full refresh
     * set by invalidateAll; the constructor replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    public ItemCollagePatternBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private ItemCollagePatternBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        patternCard = (FitCardView) bindings[0];
        patternCard.setTag(null);

        patternImage = (AppCompatImageView) bindings[1];
        patternImage.setTag(null);

        selectedIcon = (AppCompatImageView) bindings[2];
        selectedIcon.setTag(null);

        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Ignores id and view, and does nothing until both listener and view holder are set; the
     * position comes from the holder at tap time, not the one used for the selection state.
     */
    @Override
    public final void clicker(int id, View view) {
        OnItemRecyclerViewListener listener = this.listener;
        IViewHolder holder = this.viewHolder;
        if (listener != null && holder != null) {
            listener.onItemClick(holder, holder.getAdapterPosition());
        }
    }

    public void setPattern(CollageFeatureUI.Pattern pattern) {
        this.pattern = pattern;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(IViewHolder model) {
        this.viewHolder = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 2 appears in no check of executeBindings: the listener is read only in clicker, so
     * setting it starts a pass that updates nothing.
     */
    public void setListener(OnItemRecyclerViewListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        IViewHolder holder = this.viewHolder;
        List<Integer> numbers = this.numbers;
        CollageFeatureUI.Pattern pattern = this.pattern;

        // 0x15 is bits 1, 4 and 16. For example, after setNumbers alone dirty = 4: 4 & 0x15 = 4
        // reruns the selection update, while 4 & 0x18 = 0 skips reloading the image. With no view
        // holder the position falls back to 0.
        boolean selectionValid = (dirty & 0x15L) != 0L;
        int adapterPosition = selectionValid && holder != null ? holder.getAdapterPosition() : 0;

        boolean patternValid = (dirty & 0x18L) != 0L;
        // A null pattern or asset file gives a null path, which is still passed to loadImage.
        AssetsFile assetsFile = patternValid && pattern != null ? pattern.getAssetsFile() : null;
        String imagePath = assetsFile != null ? assetsFile.getAssetFilePath() : null;

        // Installed only on a full refresh; the handler object never changes, so later passes
        // leave it in place.
        if ((dirty & 0x10L) != 0L) {
            this.patternCard.setOnClickListener(clickListener);
        }

        if (patternValid) {
            ImageExtensions.loadImage(this.patternImage, imagePath);
        }

        if (selectionValid) {
            BindingAdapter.applyUiState(selectedIcon, adapterPosition, numbers, UiEnum.CHANGE_VISIBLE);
        }
    }

    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 16 alone and drops other pending bits; 16 is in all three checks, so
            // every view is still refreshed.
            dirtyFlags = 16L;
        }
        super.requestRebind();
    }

    /**
     * Routes ids 7, 9, 14 and 3 to the setters, the same ids each setter passes to
     * notifyPropertyChanged; any other id returns false and is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (7 == variableId) {
            setViewHolder((IViewHolder) value);
        } else if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) value);
        } else if (14 == variableId) {
            setNumbers((List<Integer>) value);
        } else if (3 == variableId) {
            setPattern((CollageFeatureUI.Pattern) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
