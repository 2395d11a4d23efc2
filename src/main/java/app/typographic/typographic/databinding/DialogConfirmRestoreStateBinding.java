/*
 * Holds the listener that a bound restore-state view calls on cancel or confirm. The field is
 * protected so the implementing subclass can store and read it.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.listener.OnDialogListener;

public abstract class DialogConfirmRestoreStateBinding extends ViewDataBinding {
    protected OnDialogListener mListener;

    public DialogConfirmRestoreStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
