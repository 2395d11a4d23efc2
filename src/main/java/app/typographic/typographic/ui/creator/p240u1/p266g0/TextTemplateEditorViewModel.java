/*
 * Declares nothing itself; all of its behaviour is inherited from BindViewModel.
 */
package app.typographic.typographic.ui.creator.p240u1.p266g0;

import com.base.ui.mvvm.BindViewModel;

public final class TextTemplateEditorViewModel extends BindViewModel {
}
