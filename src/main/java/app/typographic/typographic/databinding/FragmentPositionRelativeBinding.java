/*
 * Declares the views and the fragment variable shared by the relative-position screen binding. It
 * holds six image buttons, for top, vertical center, bottom, left, horizontal center and right, as
 * final fields that callers can reach directly, plus a fragment field that a concrete subclass
 * assigns.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p243c0.p245g.PositionRelativeFragment;

public abstract class FragmentPositionRelativeBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView topButton;
    public final androidx.appcompat.widget.AppCompatImageView centerVerticalButton;
    public final androidx.appcompat.widget.AppCompatImageView bottomButton;
    public final androidx.appcompat.widget.AppCompatImageView leftButton;
    public final androidx.appcompat.widget.AppCompatImageView centerHorizontalButton;
    public final androidx.appcompat.widget.AppCompatImageView rightButton;
    /**
     * The target of the button clicks. It is protected so that the implementing class can set it
     * and read it when a click arrives.
     */
    protected PositionRelativeFragment fragment;

    public FragmentPositionRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView topButton
        , androidx.appcompat.widget.AppCompatImageView centerVerticalButton
        , androidx.appcompat.widget.AppCompatImageView bottomButton
        , androidx.appcompat.widget.AppCompatImageView leftButton
        , androidx.appcompat.widget.AppCompatImageView centerHorizontalButton
        , androidx.appcompat.widget.AppCompatImageView rightButton
    ) {
        // The base class receives the count of observed local fields, and the buttons are then
        // stored in the order the parameters list them.
        super(_bindingComponent, _root, _localFieldCount);
        this.topButton = topButton;
        this.centerVerticalButton = centerVerticalButton;
        this.bottomButton = bottomButton;
        this.leftButton = leftButton;
        this.centerHorizontalButton = centerHorizontalButton;
        this.rightButton = rightButton;
    }
}
