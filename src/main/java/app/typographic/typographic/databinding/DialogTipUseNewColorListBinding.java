/*
 * Abstract binding for the new-color-list tip dialog. Its constructor receives two cards and a
 * close text. The two cards are kept as public fields, and a dialog field is declared for a
 * subclass to set.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.TipUseNewColorListDialog;

import com.base.view.textview.ITextView;

public abstract class DialogTipUseNewColorListBinding extends ViewDataBinding {

    public DialogTipUseNewColorListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardFirst
            , CardView cardSecond
            , ITextView textClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both cards are exposed as public final fields, so callers can reach them without looking
        // them up by id.
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
    }

    @NonNull
    public final CardView cardFirst;

    @NonNull
    public final CardView cardSecond;

    /**
     * Protected, so a subclass binding can set it and call into the dialog.
     */
    protected TipUseNewColorListDialog dialog;
}
