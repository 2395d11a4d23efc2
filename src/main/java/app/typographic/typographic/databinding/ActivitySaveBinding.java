/*
 * Declares the typed view references and the two bindable variables of the save screen; the
 * concrete subclass maps the inflated layout and passes each view to this constructor. Only part
 * of the views the constructor receives are kept as public fields. mViewModel and mActivity are
 * assigned by the subclass setters and read during its binding pass.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.save.SaveActivity;
import app.typographic.typographic.ui.save.SaveViewModel;

import com.base.view.textview.ITextView;

public abstract class ActivitySaveBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardSaveAction;
    @NonNull
    public final CardView cardShareAction;
    @NonNull
    public final AppCompatImageView imageFallback;
    @NonNull
    public final FrameLayout frameDetail;
    @NonNull
    public final AppCompatImageView imageBack;
    @NonNull
    public final View lineDividerDetail;
    @NonNull
    public final LinearLayout linearToolbarActions;
    @NonNull
    public final View toolbarContainer;
    @NonNull
    public final ITextView tvSaveState;
    @Bindable
    protected SaveViewModel mViewModel;
    /**
     * Assigned by the subclass setter, which notifies property id 9; the subclass reads it when a
     * click arrives.
     */
    @Bindable
    protected SaveActivity mActivity;


    /**
     * _localFieldCount is the number of observable slots the subclass uses; the save subclass
     * passes 3, one for each LiveData it watches.
     */
    public ActivitySaveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardSaveAction
            , CardView cardShareAction
            , ConstraintLayout layoutMain
            , AppCompatImageView imageFallback
            , FrameLayout frameDetail
            , Group groupToolbarAction
            , AppCompatImageView imageBack
            , View lineDividerDetail
            , LinearLayout linearToolbarActions
            , RecyclerView listView
            , View toolbarContainer
            , ITextView tvMess
            , ITextView tvSaveState
    ) {
        // Runs first so the base binding is set up with the root and slot count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSaveAction = cardSaveAction;
        this.cardShareAction = cardShareAction;
        this.imageFallback = imageFallback;
        this.frameDetail = frameDetail;
        this.imageBack = imageBack;
        this.lineDividerDetail = lineDividerDetail;
        this.linearToolbarActions = linearToolbarActions;
        this.toolbarContainer = toolbarContainer;
        this.tvSaveState = tvSaveState;
    }
}
