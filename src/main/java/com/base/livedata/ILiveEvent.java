package com.base.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events: each value set or posted reaches the observers once, and a new
 * observer (for example after rotation) does not receive the last event again.
 */
public final class ILiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // Only the first observer to see the event consumes it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    /**
     * Safe off the main thread; the event is delivered on the main thread.
     */
    public void post(T value) {
        postValue(value);
    }

    /**
     * An event without a value (for ILiveEvent<Void>).
     */
    public void post() {
        postValue(null);
    }
}
