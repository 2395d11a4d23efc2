/*
 * Declares the abstract binding for the text template screen, which holds the bindable
 * TextTemplateViewModel that FragmentTextTemplateBindingImpl sets and reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.texttemplate.TextTemplateViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentTextTemplateBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass's setViewModel can assign it and its executeBindings can read
     * the loading live data.
     */
    @Nullable
    @Bindable
    protected TextTemplateViewModel viewModel;


    /**
     * _localFieldCount is the number of observed fields and is passed on to ViewDataBinding; the
     * subclass passes 1.
     */
    public FragmentTextTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, RecyclerView vbRecycler, ISeekBar vbSeekBar, SwitchCompat vbSwitcher, ITextView textView0, ITextView vbHeader) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
