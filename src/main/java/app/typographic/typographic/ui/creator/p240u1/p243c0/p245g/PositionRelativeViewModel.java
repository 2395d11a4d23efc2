/*
 * Declares a BindViewModel subclass that adds no fields or methods of its own.
 */
package app.typographic.typographic.ui.creator.p240u1.p243c0.p245g;

import com.base.ui.mvvm.BindViewModel;

public final class PositionRelativeViewModel extends BindViewModel {

}
