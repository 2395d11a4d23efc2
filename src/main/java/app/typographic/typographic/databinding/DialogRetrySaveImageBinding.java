/*
 * Abstract binding for the retry-save-image dialog; it declares the dialog field that the subclass
 * fills in and reads when a click comes in.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.RetrySaveImageDialog;

public abstract class DialogRetrySaveImageBinding extends ViewDataBinding {

    public DialogRetrySaveImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected RetrySaveImageDialog dialog;
}
