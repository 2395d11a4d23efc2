/*
 * Abstract base binding for the add-text screen. The constructor passes binding state to
 * ViewDataBinding and keeps only the toolbar container; the toolbar, edit text, tab layout, text
 * view and view pager arguments are not stored.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.typographic.typographic.ui.creator.add_text.AddTextActivity;

import com.base.view.edittextview.IEditText;
import com.base.view.textview.ITextView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAddTextBinding extends ViewDataBinding {
    public final View toolbarContainer;
    /**
     * Set by the subclass's setter and read when a click arrives, so it may be null until an
     * activity is bound.
     */
    protected AddTextActivity addTextActivity;

    public ActivityAddTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout toolbar,
                                  IEditText editText, TabLayout tabLayout, View toolbarContainer, ITextView textView,
                                  ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
    }
}
