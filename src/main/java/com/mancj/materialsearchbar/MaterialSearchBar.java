/*
 * Wraps a single-line EditText that fills the bar's width and passes its events to at most one
 * listener. Focus gained or lost goes to onSearchStateChanged. The keyboard's search action or an
 * Enter key press goes to onSearchConfirmed with the current text.
 */
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A search bar: one line of text whose search action (or Enter) confirms the words typed.
 */
public class MaterialSearchBar extends FrameLayout {

    /**
     * Hears the bar: focus taken or left, a search confirmed, a button of the bar pressed.
     */
    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    private final EditText searchEdit;
    /**
     * Null until set; each call to setOnSearchActionListener replaces the previous listener, and
     * passing null stops all callbacks.
     */
    private OnSearchActionListener onSearchActionListener;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setHint(android.R.string.search_go);
        searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            // A hardware Enter arrives with a key event; only its ACTION_DOWN counts, so the
            // matching key-up does not confirm the same search a second time.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            // Returning false leaves any other editor action to the EditText's default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false;
            // getText hands over the live Editable, so a listener that keeps the text should copy
            // it with toString.
            if (onSearchActionListener != null) onSearchActionListener.onSearchConfirmed(searchEdit.getText());
            // The action is consumed even when no listener is set.
            return true;
        });
        searchEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (onSearchActionListener != null) onSearchActionListener.onSearchStateChanged(hasFocus);
        });
        addView(searchEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchActionListener(OnSearchActionListener onSearchActionListener) {
        this.onSearchActionListener = onSearchActionListener;
    }
}
