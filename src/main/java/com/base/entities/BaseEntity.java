/*
 * Parcelable model contract that also supplies a string id through getIdView.
 */
package com.base.entities;

import android.os.Parcelable;

public interface BaseEntity extends Parcelable {
    String getIdView();
}
