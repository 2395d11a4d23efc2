/*
 * Contract converting a list of IBrush objects into a list of BrushData, delivered once through a
 * Single.
 */
package app.typographic.typographic.edit_helper.usecase.brushdata;

import app.typographic.typographic.state.entities.BrushData;
import app.typographic.typographic.view.handdraw.p297h.IBrush;

import io.reactivex.Single;

import java.util.List;

public interface GetBrushDataUseCase {
  Single<List<BrushData>> getBrushData(List<IBrush> stateBrushes);
}
