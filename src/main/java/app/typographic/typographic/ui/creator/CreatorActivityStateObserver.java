/*
 * androidx lifecycle Observer that passes each String it observes to
 * CreatorActivity.showToastMessage; the private constructor keeps INSTANCE as the only object.
 */
package app.typographic.typographic.ui.creator;

import androidx.lifecycle.Observer;

public final class CreatorActivityStateObserver implements Observer<String> {

    public static final CreatorActivityStateObserver INSTANCE = new CreatorActivityStateObserver();

    private CreatorActivityStateObserver() {
    }

    @Override
    public final void onChanged(String message) {
        CreatorActivity.showToastMessage(message);
    }
}
