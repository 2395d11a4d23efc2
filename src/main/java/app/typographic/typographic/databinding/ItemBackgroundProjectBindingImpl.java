/*
 * Binds a saved project's thumbnail and name into one card, and sends taps and long presses on
 * that card to a recycler listener. Each setter stores its variable, sets its dirty bit and asks
 * for a rebind. executeBindings later takes the collected bits under the lock and updates only the
 * views whose mask matches. The listener and view holder are never read while binding; both
 * gesture paths read them when the gesture happens, so they can be set in any order relative to
 * the project.
 */
package app.typographic.typographic.databinding;

import android.view.View;

/**
 * Binds a saved project cell: its thumbnail (slot 1) and name (slot 2). A click opens the project
 * and a long click asks for the project menu, both through the listener with the holder's current
 * adapter position.
 */
public class ItemBackgroundProjectBindingImpl extends ItemBackgroundProjectBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra views found only by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final app.typographic.typographic.view.FitCardView mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnLongClickListener mCallback2;

    public ItemBackgroundProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: index 0 the root card, 1 the image and 2 the text,
        // which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        mCallback2 = new android.view.View.OnLongClickListener() {
            @Override
            public boolean onLongClick(android.view.View view) {
                // The return value decides whether the long press is consumed; longClicker returns
                // true only when both the listener and the holder are set.
                return longClicker(view);
            }
        };
        // Replaces the all-ones initial flags with the full-rebind bit 0x8 alone.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock, so a setter called during the pass
            // sets bits for the next pass and does not lose them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.ui.BackgroundTemplateUI.Project project = this.project;
        app.typographic.typographic.entities.data.PhotoProject projectData = null;
        java.lang.String projectDataThumbnailFilePath = null;
        java.lang.String projectDataProjectName = null;

        // 0x9 is the project 0x1 plus full rebind 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null project or null data leaves the path and the name null, and both nulls
                // are still passed to the two adapters below.
                if (project != null) {
                    // read project.data
                    projectData = project.getData();
                }
                if (projectData != null) {
                    // read project.data.thumbnailFilePath, project.data.projectName
                    projectDataThumbnailFilePath = projectData.getThumbnailFilePath();
                    projectDataProjectName = projectData.getProjectName();
                }
        }
        // Listeners are attached only on a full rebind; both variables are read at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The listener bit 0x2 and the holder bit 0x4 are in neither mask, so setting only
            // those changes no view.
            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, projectDataThumbnailFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, projectDataProjectName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0.
        return false;
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        com.base.listener.OnItemRecyclerViewListener listener = this.listener;
        com.base.adapter.recyclerview.viewholder.IBindingViewHolder viewHolder = this.viewHolder;
        // The click does nothing until both the listener and the view holder are set.
        if (listener != null && viewHolder != null) {
            // The position is read at tap time, so it reflects moves made since the last bind.
            listener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    private boolean longClicker(android.view.View callbackArg_0) {
        com.base.listener.OnItemRecyclerViewListener listener = this.listener;
        com.base.adapter.recyclerview.viewholder.IBindingViewHolder viewHolder = this.viewHolder;
        if (listener != null && viewHolder != null) {
            listener.onItemLongClick(viewHolder, viewHolder.getAdapterPosition());
            // Returning true stops Android from also treating the press as a normal click.
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the project, 9 the listener and 7 the view holder. Other ids return false.
        if (3 == variableId) {
            setProject((app.typographic.typographic.entities.ui.BackgroundTemplateUI.Project) variable);
        }
        else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IBindingViewHolder) variable);
        }
        else {
            // A value passed with any other id is ignored, and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters called in a row before the bind runs are merged: for example, setProject and then
     * setViewHolder give 0x5, and only 0x1 matches 0x9.
     */
    public void setProject(app.typographic.typographic.entities.ui.BackgroundTemplateUI.Project Project) {
        this.project = Project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only clicker and longClicker read the listener, and they read it at gesture time, so setting
     * it needs no view update.
     */
    public void setListener(com.base.listener.OnItemRecyclerViewListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IBindingViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): project
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
