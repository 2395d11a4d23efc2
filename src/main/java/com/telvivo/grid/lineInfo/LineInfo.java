/*
 * Common Parcelable type for the line info records, so QueShotInfo can keep them in one list.
 */
package com.telvivo.grid.lineInfo;

import android.os.Parcelable;

public interface LineInfo extends Parcelable {
}
