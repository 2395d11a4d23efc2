package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.edit_helper.dialogs.ErrorDownloadDialog;

/**
 * Abstract base holding the message and the dialog that the Impl subclass reads when it binds.
 */
public abstract class DialogErrorDownloadBinding extends androidx.databinding.ViewDataBinding {
    protected String mMessage;
    protected ErrorDownloadDialog mDialog;

    public DialogErrorDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
