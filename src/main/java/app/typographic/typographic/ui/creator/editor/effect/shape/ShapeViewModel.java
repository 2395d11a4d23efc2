/*
 * Adds no members; every behaviour it has comes from BindViewModel.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape;

import com.base.ui.mvvm.BindViewModel;

public final class ShapeViewModel extends BindViewModel {
}
