/*
 * Has no members of its own and relies wholly on BindViewModel.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p269h;

import com.base.ui.mvvm.BindViewModel;

public final class BlackWhiteViewModel extends BindViewModel {
}
