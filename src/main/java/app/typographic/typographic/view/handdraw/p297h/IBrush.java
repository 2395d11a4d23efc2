package app.typographic.typographic.view.handdraw.p297h;

import android.graphics.Canvas;

import app.typographic.typographic.state.entities.BrushData;

/**
 * Takes touch positions as floats, while setAlpha takes an int.
 */
public interface IBrush {
    void onDown(float x, float y);

    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void draw(Canvas canvas);

    void setAlpha(int alpha);

    BrushData toBrushData();
}
