/*
 * Abstract binding for the background preview layout. It exposes a card and two text views as
 * final fields and holds the BackgroundPreviewFragment and BackgroundPreviewViewModel variables.
 * The implementation reads the view model while binding and the fragment when a card is tapped.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewFragment;
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewViewModel;

import com.base.view.textview.ITextView;

public abstract class FragmentBackgroundStoreDetailBinding extends ViewDataBinding {

    // views
    public final CardView cardView;
    public final ITextView titleText;
    public final ITextView subtitleText;

    // binder variables
    protected BackgroundPreviewFragment fragment;
    protected BackgroundPreviewViewModel viewModel;

    /**
     * Stores the card and the two text views in the order given. The subclass decides which mapped
     * slot fills each parameter, so swapping its arguments swaps these fields.
     */
    public FragmentBackgroundStoreDetailBinding(Object _bindingComponent,
                                                View _root,
                                                int _localFieldCount,
                                                CardView _cardView,
                                                AppCompatImageView previewImage,
                                                ITextView titleText,
                                                ITextView subTitleText) {
        super( _bindingComponent, _root, _localFieldCount);

        this.cardView = _cardView;
        this.titleText = titleText;
        this.subtitleText = subTitleText;
    }

}
