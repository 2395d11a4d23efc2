/*
 * Contract that takes an editor view and a background view together and emits the resulting Files
 * through an Observable.
 */
package app.typographic.typographic.edit_helper.p196c.p197a0;

import app.typographic.typographic.view.fit.background.FitBackgroundView;
import app.typographic.typographic.view.fit.editor.FitBackgroundEditorView;

import io.reactivex.Observable;

import java.io.File;

public interface FitBackgroundExportHelper {

  Observable<File> exportFitBackground(FitBackgroundEditorView fitBackgroundEditorView,
      FitBackgroundView fitBackgroundView);
}
