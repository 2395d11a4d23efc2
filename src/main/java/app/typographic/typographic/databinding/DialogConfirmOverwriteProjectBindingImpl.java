/*
 * Binds the overwrite-project dialog layout. It finds six views, one of them by id rather than by
 * tag, and routes two click callbacks to the dialog's create-new and overwrite handlers. Each of
 * the title, dialog and project setters stores its value, sets its own dirty bit (0x1, 0x2 or 0x4)
 * and requests a rebind. executeBindings then uses the bits to decide what to refresh: the
 * thumbnail view for project changes, the second image view for title changes, and the click
 * callbacks only on a full invalidation (0x8).
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import com.base.extensions.ImageExtensions;
import app.typographic.typographic.edit_helper.dialogs.OverwriteProjectDialog;
import app.typographic.typographic.entities.data.PhotoProject;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.view.RoundedImageView;

import com.base.view.textview.ITextView;

public class DialogConfirmOverwriteProjectBindingImpl extends DialogConfirmOverwriteProjectBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id R.id.p1 is placed at index 5 of the bindings array. That is why
        // mapBindings is asked for six slots and why index 5 is handed to the superclass
        // constructor.
        sViewsWithIds.put(R.id.p1, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final RoundedImageView mboundView1;
    private final RoundedImageView mboundView2;
    private final ITextView mboundView3;
    private final CardView mboundView4;
    // listeners
    private final View.OnClickListener mCallback0;
    private final View.OnClickListener mCallback1;

    public DialogConfirmOverwriteProjectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogConfirmOverwriteProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ITextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so one pass after this call reloads
                // both images and reattaches the callbacks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 11, 9 and 13 select the title, the dialog and the project; an unmatched id returns
        // false and changes nothing.
        if (11 == variableId) {
            setTitle((String) variable);
        }
        else if (9 == variableId) {
            setDialog((OverwriteProjectDialog) variable);
        }
        else if (13 == variableId) {
            setProject((PhotoProject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setProject(PhotoProject Project) {
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setDialog(OverwriteProjectDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so a new dialog refreshes no view; clicker
            // reads mDialog at the moment of the click instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every view in this pass sees the same values
        // even if a setter runs meanwhile. Such a setter has already set its bit again for the
        // next pass.
        String title = mTitle;
        PhotoProject project = mProject;
        String projectThumbnailFilePath = null;

        // Example: after setProject alone the flags are 0x4. 0x4 & 0xc is 0x4, so the path is read
        // and the thumbnail is reloaded. 0x4 & 0x9 and 0x4 & 0x8 are both 0, so the other views
        // are left alone. A null project leaves the path null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (project != null) {
                projectThumbnailFilePath = project.getThumbnailFilePath();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            ImageExtensions.loadImage(this.mboundView1, projectThumbnailFilePath);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageExtensions.loadImage(this.mboundView2, title);
        }
        // The callbacks are final and never change after construction, so only a full invalidation
        // reattaches them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback0);
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        OverwriteProjectDialog dialog;

        // Id 1 comes from the text view's callback and id 2 from the card's; with no dialog set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                dialog = mDialog;
                if (dialog != null) {
                    dialog.onCreateNewClick();
                }
                break;
            }
            case 2: {
                dialog = mDialog;
                if (dialog != null) {
                    dialog.onOverwriteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): dialog
        flag 2 (0x4L): project
        flag 3 (0x8L): null
    flag mapping end*/
}
