/*
 * Stateless singleton dialog listener that forwards every button click, with the dialog and the
 * button code, unchanged to SelectColorDialog.dismissDialog.
 */
package app.typographic.typographic.edit_helper.dialogs;

import android.content.DialogInterface;

public final class SelectColorConfirmListener implements DialogInterface.OnClickListener {
  public static final SelectColorConfirmListener instance = new SelectColorConfirmListener();
  private SelectColorConfirmListener() {

  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    SelectColorDialog.dismissDialog(dialog, which);
  }
}
