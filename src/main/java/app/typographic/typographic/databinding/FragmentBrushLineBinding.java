/*
 * Declares the public card, list and seek-bar fields and the protected fragment and view-model
 * slots that FragmentBrushLineBindingImpl fills when binding and reads when a card is tapped.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.hand_draw.brush.line.BrushLineFragment;
import app.typographic.typographic.ui.creator.hand_draw.brush.line.BrushLineViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentBrushLineBinding extends ViewDataBinding {

    @NonNull
    public final CardView colorCard;
    @NonNull
    public final CardView imageCard;
    @NonNull
    public final RecyclerView recyclerColors;
    @NonNull
    public final RecyclerView recyclerImages;
    @NonNull
    public final ISeekBar seekBar;

    /**
     * Read by FragmentBrushLineBindingImpl.clicker at tap time; while it is null, card taps do
     * nothing.
     */
    protected BrushLineFragment fragment;
    /**
     * Supplies the mode and position live data that drive the card colours, the list visibility
     * and the seek-bar progress in the subclass.
     */
    protected BrushLineViewModel viewModel;

    /**
     * The views arrive in the order the subclass casts them from its bindings array; colorCard and
     * imageCard are slots 2 and 3.
     */
    public FragmentBrushLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView colorCard
        , CardView imageCard
        , Guideline guideline
        , RecyclerView recyclerColors
        , RecyclerView recyclerImages
        , ISeekBar seekBar
        , Space spaceRecyclerView
        , ITextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorCard = colorCard;
        this.imageCard = imageCard;
        this.recyclerColors = recyclerColors;
        this.recyclerImages = recyclerImages;
        this.seekBar = seekBar;
    }
}
