/*
 * EditText subclass offering the three standard view constructors, so it can be built in code or
 * inflated from layout XML with attributes and a default style; each constructor ends by passing
 * its attributes, or null, to setup.
 */
package com.base.view.edittextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public final class IEditText extends EditText {
    public IEditText(Context context) {
        super(context);
        setup(null);
    }

    public IEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public IEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(attrs);
    }

    private void setup(AttributeSet set) {}
}
