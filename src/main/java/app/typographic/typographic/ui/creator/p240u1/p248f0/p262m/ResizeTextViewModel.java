/*
 * Groups seven independent Integer ILiveData holders for width, height, scale, offset and
 * rotation; each getter returns its own final field, so every caller shares the same holder, and
 * nothing in this class links any of the values to another.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p262m;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class ResizeTextViewModel extends BindViewModel {
    /**
     * All seven holders are built with the no-argument constructor, unlike the opacity and blur
     * models, which pass a starting value.
     */
    private final ILiveData<Integer> offsetX = new ILiveData();
    private final ILiveData<Integer> rotation = new ILiveData();
    private final ILiveData<Integer> scaleY = new ILiveData();
    private final ILiveData<Integer> width = new ILiveData();
    private final ILiveData<Integer> scaleX = new ILiveData();
    private final ILiveData<Integer> height = new ILiveData();
    private final ILiveData<Integer> offsetY = new ILiveData();

    public final ILiveData<Integer> getWidth() {
        return this.width;
    }

    public final ILiveData<Integer> getHeight() {
        return this.height;
    }

    public final ILiveData<Integer> getScaleX() {
        return this.scaleX;
    }

    public final ILiveData<Integer> getScaleY() {
        return this.scaleY;
    }

    public final ILiveData<Integer> getOffsetX() {
        return this.offsetX;
    }

    public final ILiveData<Integer> getOffsetY() {
        return this.offsetY;
    }

    public final ILiveData<Integer> getRotation() {
        return this.rotation;
    }
}
