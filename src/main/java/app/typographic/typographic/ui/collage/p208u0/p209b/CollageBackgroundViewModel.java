/*
 * BindViewModel subclass that declares no members, inheriting every behavior from BindViewModel.
 */
package app.typographic.typographic.ui.collage.p208u0.p209b;

import com.base.ui.mvvm.BindViewModel;

public final class CollageBackgroundViewModel extends BindViewModel {
}
