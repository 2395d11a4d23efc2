package com.callaro.layout.zoomablelayout.internal;

import android.view.MotionEvent;

class Scale {
    /**
     * The index of the pointer that an ACTION_POINTER_DOWN or ACTION_POINTER_UP action is about.
     */
    static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
