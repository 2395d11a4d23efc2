/*
 * Binds a collage main-feature row, a LinearLayout holding an ItemView that shows a feature's icon
 * and text and forwards taps. Each setter stores its value, ORs a bit into dirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * inputs changed. A tap on the ItemView is handled by clicker, which reads the listener and view
 * holder at that moment.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.type.CollageFeature;
import app.typographic.typographic.entities.ui.CollageFeatureUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.view.ItemView;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public class ItemCollageMainFeatureBindingImpl extends ItemCollageMainFeatureBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    private final LinearLayout container;
    private final ItemView featureView;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 1 is the listener, 2 the view holder, 4 the main feature and 8 the full refresh from
     * invalidateAll; the constructor's invalidateAll call replaces the -1 start value with 8.
     */
    private long dirtyFlags = -1L;

    public ItemCollageMainFeatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
    }

    private ItemCollageMainFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (LinearLayout) bindings[0];
        container.setTag(null);

        featureView = (ItemView) bindings[1];
        featureView.setTag(null);

        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Ignores id and view and does nothing until both listener and viewHolder are set; the
     * position is read at tap time, so a row that moved after binding reports its new position.
     */
    @Override
    public final void clicker(int id, View view) {
        OnItemRecyclerViewListener listener = this.listener;
        IViewHolder holder = this.viewHolder;
        if (listener != null && holder != null) {
            listener.onItemClick(holder, holder.getAdapterPosition());
        }
    }

    public void setMainFeature(CollageFeatureUI.MainFeature mainFeature) {
        this.mainFeature = mainFeature;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(IViewHolder model) {
        this.viewHolder = model;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(OnItemRecyclerViewListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Copying and clearing the flags under the lock keeps the bit of a setter that runs during
     * this pass set for the next pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        CollageFeatureUI.MainFeature mainFeature = this.mainFeature;

        // 0xc is bits 4 and 8: after setListener alone dirty = 1, both checks fail and no view is
        // touched, because the listener is read only in clicker. A null main feature or feature
        // leaves icon and text at 0, and those zeros are still passed to the adapter.
        boolean mainFeatureValid = (dirty & 0xcL) != 0L;
        int featureText = 0;
        int featureIcon = 0;
        if (mainFeatureValid) {
            CollageFeature feature = mainFeature != null ? mainFeature.getFeature() : null;
            if (feature != null) {
                featureText = feature.getText();
                featureIcon = feature.getIcon();
            }
        }

        // Only a full refresh installs the handler; it is the same object on every pass, so later
        // passes started by a setter skip it.
        if ((dirty & 8L) != 0L) {
            this.featureView.setOnClickListener(clickListener);
        }

        if (mainFeatureValid) {
            BindingAdapter.bindFeatureIconAndText(featureView, featureIcon, featureText);
        }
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
            // Assigns rather than ORs, so other pending bits are dropped; bit 8 is in both checks
            // above, so every view is still refreshed.
            dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) value);
        } else if (7 == variableId) {
            setViewHolder((IViewHolder) value);
        } else if (3 == variableId) {
            setMainFeature((CollageFeatureUI.MainFeature) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The constructor passes 0 local fields, so no observable field is bound and there is nothing
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
