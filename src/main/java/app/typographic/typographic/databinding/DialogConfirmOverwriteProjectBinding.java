/*
 * Declares the state of a bound overwrite-project dialog view: the project, a title string and the
 * dialog that receives its clicks. It also declares abstract setters for the title and the
 * project, which a concrete subclass must implement.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.OverwriteProjectDialog;
import app.typographic.typographic.entities.data.PhotoProject;

import com.base.view.textview.ITextView;

public abstract class DialogConfirmOverwriteProjectBinding extends ViewDataBinding {
    protected PhotoProject mProject;
    protected String mTitle;
    protected OverwriteProjectDialog mDialog;

    public DialogConfirmOverwriteProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ITextView bodyLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public abstract void setTitle(String title);

    public abstract void setProject(PhotoProject project);
}
