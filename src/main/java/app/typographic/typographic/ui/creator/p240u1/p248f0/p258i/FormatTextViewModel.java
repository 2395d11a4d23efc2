/*
 * Adds no members; all its behaviour comes from BindViewModel itself.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p258i;

import com.base.ui.mvvm.BindViewModel;

public final class FormatTextViewModel extends BindViewModel {
}
