/*
 * Holds the typed views and bindable variables of the image-selection screen; the concrete
 * subclass maps the layout and passes each view to this constructor. Only the card, back image,
 * selected-items row, state view and toolbar container are kept as fields. mViewModel and
 * mActivity are set by the subclass setters and read during its binding pass.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.collage.select_images.SelectImagesActivity;
import app.typographic.typographic.ui.collage.select_images.SelectImagesViewModel;

import com.base.view.stateview.StateView;

public abstract class ActivitySelectImagesBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final AppCompatImageView imageBack;
    @NonNull
    public final LinearLayout linearSelectedItems;
    @NonNull
    public final StateView stateView;
    @NonNull
    public final View toolbarContainer;
    /**
     * Assigned through the subclass setter, which marks it dirty and notifies property id 18 so
     * the state view is bound again.
     */
    @Bindable
    protected SelectImagesViewModel mViewModel;
    @Bindable
    protected SelectImagesActivity mActivity;


    public ActivitySelectImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardRoot
            , ConstraintLayout layoutMain
            , AppCompatImageView imageBack
            , LinearLayout linearSelectedItems
            , RecyclerView listSelected
            , RecyclerView listView
            , StateView stateView
            , View toolbarContainer
            , TextView tvNext
    ) {
        // Sets up _localFieldCount observer slots; the subclass passes 1, for its single state
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.imageBack = imageBack;
        this.linearSelectedItems = linearSelectedItems;
        this.stateView = stateView;
        this.toolbarContainer = toolbarContainer;
    }
}
