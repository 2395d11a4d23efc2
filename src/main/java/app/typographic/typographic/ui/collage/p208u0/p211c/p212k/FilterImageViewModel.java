/*
 * BindViewModel subclass that declares no members, inheriting every behavior from BindViewModel.
 */
package app.typographic.typographic.ui.collage.p208u0.p211c.p212k;

import com.base.ui.mvvm.BindViewModel;

public final class FilterImageViewModel extends BindViewModel {
}
