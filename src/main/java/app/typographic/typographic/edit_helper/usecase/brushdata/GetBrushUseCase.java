/*
 * Mirrors GetBrushDataUseCase with the types reversed: a BrushData list goes in and an IBrush list
 * comes out once through a Single.
 */
package app.typographic.typographic.edit_helper.usecase.brushdata;

import app.typographic.typographic.state.entities.BrushData;
import app.typographic.typographic.view.handdraw.p297h.IBrush;

import io.reactivex.Single;

import java.util.List;

public interface GetBrushUseCase {

  Single<List<IBrush>> getBrushes(final List<BrushData> brushData);
}
