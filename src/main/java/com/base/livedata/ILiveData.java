/*
 * LiveData with public setters: set and setIfNotNull go through setValue, which LiveData requires
 * on the main thread, while post and postIfNotNull use postValue from any thread, where only the
 * latest pending value is delivered. The IfNotNull variants drop null, so they cannot clear a
 * value.
 */
package com.base.livedata;

import androidx.lifecycle.LiveData;

public final class ILiveData<T> extends LiveData<T> {
    public ILiveData(T value) {
        super(value);
    }

    public ILiveData() {}

    public final T get() {
        return getValue();
    }

    public final void set(T value) {
        setValue(value);
    }

    public final void setIfNotNull(T value) {
        if (value == null) {
            return;
        }
        set(value);
    }

    public final void postIfNotNull(T value) {
        if (value == null) {
            return;
        }
        post(value);
    }

    public final void post(T value) {
        postValue(value);
    }
}
