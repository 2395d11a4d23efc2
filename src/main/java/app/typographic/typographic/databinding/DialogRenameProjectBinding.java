/*
 * Abstract binding for the rename-project dialog. It exposes the name field as editText and holds
 * the dialog and photoProject values, which the subclass setters fill in. The subclass reads both
 * when it binds views or handles clicks.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.RenameProjectDialog;
import app.typographic.typographic.entities.data.PhotoProject;

import com.base.view.edittextview.IEditText;

public abstract class DialogRenameProjectBinding extends ViewDataBinding {

    public DialogRenameProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IEditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // editText is kept so the subclass can fill it with the project name and read it back on
        // submit.
        this.editText = editText;
    }

    @Nullable
    public final IEditText editText;

    /**
     * Set by the subclass's setDialog; clicker reads it to dismiss or submit.
     */
    protected RenameProjectDialog dialog;
    /**
     * Set by setPhotoProject; executeBindings reads its project name into editText.
     */
    protected PhotoProject photoProject;
}
