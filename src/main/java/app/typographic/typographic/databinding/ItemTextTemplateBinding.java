/*
 * Abstract base for the text template tile, declaring four bindable values that its subclass sets
 * and reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.TextTemplateUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemTextTemplateBinding extends ViewDataBinding {

    public ItemTextTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Passed together with the holder's adapter position to applyUiState for both marker views;
     * may be null.
     */
    @Nullable
    protected java.util.List<java.lang.Integer> mPositions;
    @Nullable
    protected OnItemRecyclerViewListener mItemListener;
    @Nullable
    protected TextTemplateUI.Item mTextTemplateItem;
    @Nullable
    protected IViewHolder mViewHolder;
}
