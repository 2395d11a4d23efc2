/*
 * Abstract binding base that exposes a seek bar and a SwitchCompat as public fields, plus a
 * protected view model slot that the subclass setter fills. Its constructor receives the layout's
 * guideline, RecyclerView and text views as well, but stores only the two widgets after passing
 * the root and the local field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p252e.BorderViewModel;

public abstract class FragmentTextBorderBinding extends ViewDataBinding {
    public final app.typographic.typographic.view.ISeekBar seekBar;
    public final androidx.appcompat.widget.SwitchCompat switchView;
    protected BorderViewModel mViewModel;

    public FragmentTextBorderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline, androidx.recyclerview.widget.RecyclerView recyclerView
        , app.typographic.typographic.view.ISeekBar seekBar, androidx.appcompat.widget.SwitchCompat switchView
        , com.base.view.textview.ITextView tvSize, com.base.view.textview.ITextView tvx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.switchView = switchView;
    }

}
