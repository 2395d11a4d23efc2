/*
 * Contract computing an export Size from a target width and a view Size.
 */
package app.typographic.typographic.edit_helper.p196c.p201w;

import android.util.Size;

public interface GetExportSizeByWidthUseCase {

  Size getExportSizeByWidth(int targetWidthStatic, Size bitmapViewSize);
}
