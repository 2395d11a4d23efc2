/*
 * Adapts View.OnTouchListener so each touch event goes to a MyTouch callback together with the
 * index fixed at construction.
 */
package app.typographic.typographic.listerners.clickandtouch;

import android.view.MotionEvent;
import android.view.View;

public final class OnTouchListener implements View.OnTouchListener {
    final MyTouch myTouch;
    final int positionOrIndex;

    public interface MyTouch {
        boolean toucher(int i, View view, MotionEvent motionEvent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The callback's result is returned as is, so returning true tells Android the event was
        // consumed.
        return this.myTouch.toucher(this.positionOrIndex, v, event);
    }

    public OnTouchListener(MyTouch myTouch, int index) {
        this.myTouch = myTouch;
        this.positionOrIndex = index;
    }
}
