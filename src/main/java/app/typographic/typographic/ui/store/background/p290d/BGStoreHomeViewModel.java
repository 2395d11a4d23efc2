/*
 * View model that adds no fields or methods to BindViewModel.
 */
package app.typographic.typographic.ui.store.background.p290d;

import com.base.ui.mvvm.BindViewModel;

public final class BGStoreHomeViewModel extends BindViewModel {
}
