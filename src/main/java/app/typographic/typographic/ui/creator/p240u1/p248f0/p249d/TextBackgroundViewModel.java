/*
 * Declares a BindViewModel subclass that adds no fields or methods of its own.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p249d;

import com.base.ui.mvvm.BindViewModel;

public final class TextBackgroundViewModel extends BindViewModel {

}
