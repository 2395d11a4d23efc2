/*
 * Declares the typed views and bindable variables of the settings screen: three ItemSetting rows,
 * a title text with its divider line, and a card container. The constructor passes the root and
 * local field count to ViewDataBinding and keeps those six views as public fields. mViewModel and
 * mActivity are protected @Bindable fields for a subclass to assign and read.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.setting.SettingActivity;
import app.typographic.typographic.ui.setting.SettingViewModel;
import app.typographic.typographic.view.ItemSetting;

import com.base.view.textview.ITextView;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final ItemSetting itemSettingFirst;
    @NonNull
    public final ItemSetting itemSettingSecond;
    @NonNull
    public final ItemSetting itemSettingThird;
    @NonNull
    public final View lineDividerSettingTitle;
    @NonNull
    public final ITextView textSettingTitle;
    @NonNull
    public final CardView widgetContainer;
    /**
     * Protected so a subclass can assign and read it; this class declares no setter for it.
     */
    @Bindable
    protected SettingViewModel mViewModel;
    @Bindable
    protected SettingActivity mActivity;


    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView cardBodyScroll
            , CardView cardHeader
            , ItemSetting itemSettingFirst
            , ItemSetting itemSettingSecond
            , ItemSetting itemSettingThird
            , CardView layoutMainBody
            , ConstraintLayout layoutMainHeader
            , View lineDividerSettingTitle
            , ITextView textSubFirst
            , ITextView textSubSecond
            , ITextView textSettingTitle
            , CardView widgetContainer
    ) {
        // Runs first so the base binding is set up with the root and slot count before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSettingFirst = itemSettingFirst;
        this.itemSettingSecond = itemSettingSecond;
        this.itemSettingThird = itemSettingThird;
        this.lineDividerSettingTitle = lineDividerSettingTitle;
        this.textSettingTitle = textSettingTitle;
        this.widgetContainer = widgetContainer;
    }
}
