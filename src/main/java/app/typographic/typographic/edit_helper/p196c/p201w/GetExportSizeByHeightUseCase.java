/*
 * Contract computing an export Size from a target height and a view Size.
 */
package app.typographic.typographic.edit_helper.p196c.p201w;

import android.util.Size;

public interface GetExportSizeByHeightUseCase {

  Size getExportSizeByHeight(int targetHeightStatic, Size bitmapViewSize);
}
