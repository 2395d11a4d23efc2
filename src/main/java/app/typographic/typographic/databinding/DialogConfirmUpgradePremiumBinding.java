/*
 * Holds the upgrade-to-premium dialog that a bound view reports to. Only this protected field and
 * a constructor that passes its arguments straight to ViewDataBinding are declared here.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ConfirmUpgradePremiumDialog;

public abstract class DialogConfirmUpgradePremiumBinding extends ViewDataBinding {
    protected ConfirmUpgradePremiumDialog mDialog;

    public DialogConfirmUpgradePremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
