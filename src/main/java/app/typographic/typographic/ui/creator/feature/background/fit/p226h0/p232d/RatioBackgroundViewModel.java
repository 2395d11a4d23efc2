/*
 * Declares no members of its own; all it offers comes from BindViewModel.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p232d;

import com.base.ui.mvvm.BindViewModel;

public final class RatioBackgroundViewModel extends BindViewModel {

}
