package app.typographic.typographic.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.typographic.typographic.edit_helper.dialogs.AdsItemInformDialog;

/**
 * Abstract base holding the item image and the dialog that the Impl subclass reads when it binds.
 */
public abstract class DialogAdsItemInformBinding extends androidx.databinding.ViewDataBinding {
    protected Drawable mData;
    protected AdsItemInformDialog mDialog;

    public DialogAdsItemInformBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
