/*
 * Image view that runs normal measurement, then sets its height equal to its measured width so it
 * lays out square.
 */
package app.typographic.typographic.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int wMS, int hMS) {
        super.onMeasure(wMS, hMS);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // When measurement yields zero height, width is forced to zero too, so the view collapses
        // to 0x0 rather than a width-sized square.
        if (h == 0) {
            w = 0;
        }

        setMeasuredDimension(w, w);
    }
}
