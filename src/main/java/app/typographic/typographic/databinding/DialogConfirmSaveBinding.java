/*
 * Holds the listener for a bound save-confirmation view. The protected field is set and read by
 * the implementing subclass.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.listener.OnDialogListener;

public abstract class DialogConfirmSaveBinding extends ViewDataBinding {
    protected OnDialogListener mListener;

    public DialogConfirmSaveBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
