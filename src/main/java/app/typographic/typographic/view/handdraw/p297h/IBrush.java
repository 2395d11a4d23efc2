package app.typographic.typographic.view.handdraw.p297h;

import android.graphics.Canvas;

import app.typographic.typographic.state.entities.BrushData;

/**
 * Takes touch positions as floats, while setSize takes an int.
 */
public interface IBrush {
    void touchDown(float x, float y);

    void touchMove(float x, float y);

    void touchUp(float x, float y);

    void draw(Canvas canvas);

    void setSize(int size);

    BrushData getBrushData();
}
