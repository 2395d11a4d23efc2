/*
 * Declares the abstract binding for the texture screen. It exposes five seek bars as public fields
 * and holds the bindable TextureViewModel that FragmentTextureBindingImpl sets and reads to drive
 * their progress.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.texture.TextureViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentTextureBinding extends ViewDataBinding {

    /**
     * The seek bars are assigned in parameter order, so seekBarOne is whatever the subclass passes
     * first; FragmentTextureBindingImpl passes array slot 3 here and slots 4, 5, 1 and 2 to the
     * next four.
     */
    @NonNull
    public final ISeekBar seekBarOne;

    @NonNull
    public final ISeekBar seekBarTwo;

    @NonNull
    public final ISeekBar seekBarThree;

    @NonNull
    public final ISeekBar seekBarFour;

    @NonNull
    public final ISeekBar seekBarFive;

    /**
     * Set by the subclass's setViewModel and read in its executeBindings.
     */
    @Nullable
    @Bindable
    protected TextureViewModel viewModel;


    public FragmentTextureBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline
            , RecyclerView vbRecycler
            , ISeekBar vbSeekbarOne
            , ISeekBar vbSeekbarTwo
            , ISeekBar vbSeekbarThree
            , ISeekBar vbSeekbarFour
            , ISeekBar vbSeekbarFive
            , ITextView tvI
            , ITextView textView2
            , ITextView textView3
            , ITextView tvVertical
            , ITextView tvHorizontal
            , ITextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);

        this.seekBarOne = vbSeekbarOne;
        this.seekBarTwo = vbSeekbarTwo;
        this.seekBarThree = vbSeekbarThree;
        this.seekBarFour = vbSeekbarFour;
        this.seekBarFive = vbSeekbarFive;
    }

}
